/*
 * Binds a profile list row layout that holds an image view and a title text view. inflate builds
 * it from R.layout.layout_profile_list and can attach it, then bind finds imageViewRight first and
 * textViewListTitle second. It throws a NullPointerException with the resource name of whichever
 * view is missing first.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewRight;

  @NonNull
  public final AppCompatTextView textViewListTitle;

  private LayoutProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewRight, @NonNull AppCompatTextView textViewListTitle) {
    this.rootView = rootView;
    this.imageViewRight = imageViewRight;
    this.textViewListTitle = textViewListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching is done by addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, only imageViewRight is reported, because its lookup runs first.
    missingId: {
      id = R.id.imageViewRight;
      AppCompatImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.textViewListTitle;
      AppCompatTextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTitle == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; the cast is reached only after both lookups pass.
      return new LayoutProfileListBinding((RelativeLayout) rootView, imageViewRight,
          textViewListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

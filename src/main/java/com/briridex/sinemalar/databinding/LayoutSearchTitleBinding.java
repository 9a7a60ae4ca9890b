/*
 * Binds the search section header layout, a RelativeLayout holding a title text view and a see-all
 * text view. bind checks textViewSeeAll, then textViewTitle, and breaks out of the labeled block
 * on the first null so control falls through to the throw. Reaching the return means both were
 * found.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutSearchTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewSeeAll;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private LayoutSearchTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewSeeAll, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewSeeAll = textViewSeeAll;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and read after the block, so when the throw is reached it
    // holds the id whose lookup failed.
    missingId: {
      id = R.id.textViewSeeAll;
      AppCompatTextView textViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting rather than checking means a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      return new LayoutSearchTitleBinding((RelativeLayout) rootView, textViewSeeAll, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

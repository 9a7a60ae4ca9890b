/*
 * Binds the item_profile_list layout: a RelativeLayout root holding a header RelativeLayout and a
 * title text view. The inflate overloads inflate the layout and delegate to bind. bind confirms
 * both children by ID and returns a binding, or throws for the first one missing.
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

public final class ItemProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ItemProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot false keeps the returned view as the
    // layout root. Attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The header is checked first, so when both views are absent the exception names
      // relativeLayoutHeader.
      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemProfileListBinding((RelativeLayout) rootView, relativeLayoutHeader,
          textViewTitle);
    }
    // getResourceName turns the failed int ID into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

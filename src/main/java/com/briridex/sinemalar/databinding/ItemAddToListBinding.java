/*
 * Binds the item_add_to_list layout: a RelativeLayout root holding an image view and a text view
 * for a list name. Both inflate methods end in bind, which looks up both children by id and builds
 * the binding only when both exist.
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

public final class ItemAddToListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewRight;

  @NonNull
  public final AppCompatTextView userListName;

  private ItemAddToListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewRight, @NonNull AppCompatTextView userListName) {
    this.rootView = rootView;
    this.imageViewRight = imageViewRight;
    this.userListName = userListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_add_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddToListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // imageViewRight is checked first, so if both children are missing, the error names
    // imageViewRight.
    missingId: {
      id = R.id.imageViewRight;
      AppCompatImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.userListName;
      AppCompatTextView userListName = ViewBindings.findChildViewById(rootView, id);
      if (userListName == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so missing children are reported before a wrong
      // root type raises ClassCastException.
      return new ItemAddToListBinding((RelativeLayout) rootView, imageViewRight, userListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

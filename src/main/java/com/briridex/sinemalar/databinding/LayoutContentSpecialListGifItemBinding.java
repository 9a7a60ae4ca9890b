/*
 * Wraps one inflated list-item layout, a RelativeLayout holding an image and two text views, so
 * its children can be reached as typed final fields. Both inflate overloads end in bind. bind
 * looks up every child by id and stops at the first one that is missing. After that the binding
 * only hands back the same view references it was built with.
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

public final class LayoutContentSpecialListGifItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSpecialListGifItem;

  @NonNull
  public final AppCompatTextView textViewSpecialListGifItemDescription;

  @NonNull
  public final AppCompatTextView textViewSpecialListItemTitle;

  /**
   * Private, so instances come only from bind, which has already checked that all three children
   * exist.
   */
  private LayoutContentSpecialListGifItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewSpecialListGifItem,
      @NonNull AppCompatTextView textViewSpecialListGifItemDescription,
      @NonNull AppCompatTextView textViewSpecialListItemTitle) {
    this.rootView = rootView;
    this.imageViewSpecialListGifItem = imageViewSpecialListGifItem;
    this.textViewSpecialListGifItemDescription = textViewSpecialListGifItemDescription;
    this.textViewSpecialListItemTitle = textViewSpecialListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentSpecialListGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentSpecialListGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.layout_content_special_list_gif_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentSpecialListGifItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.imageViewSpecialListGifItem;
      AppCompatImageView imageViewSpecialListGifItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpecialListGifItem == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListGifItemDescription;
      AppCompatTextView textViewSpecialListGifItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListGifItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListItemTitle;
      AppCompatTextView textViewSpecialListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new LayoutContentSpecialListGifItemBinding((RelativeLayout) rootView,
          imageViewSpecialListGifItem, textViewSpecialListGifItemDescription,
          textViewSpecialListItemTitle);
    }
    // Example: if only the description view is absent, the first lookup succeeds and the second
    // breaks out. The message then names that resource in the form
    // package:id/textViewSpecialListGifItemDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

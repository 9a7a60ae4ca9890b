/*
 * Wraps a view inflated from R.layout.item_layout_platform_content, whose root is a
 * ConstraintLayout, and exposes one image view, one RelativeLayout and four text views from it.
 * The inflate overloads produce the root view and pass it to bind. bind checks the six children in
 * field order and calls the private constructor only after all are found. Unlike the
 * RelativeLayout-rooted bindings beside it, getRoot and the cast in bind use ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutPlatformContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewContentImage;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final AppCompatTextView textViewContentGenre;

  @NonNull
  public final AppCompatTextView textViewContentOriginalName;

  @NonNull
  public final AppCompatTextView textViewContentRating;

  @NonNull
  public final AppCompatTextView textViewContentTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ItemLayoutPlatformContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewContentImage,
      @NonNull RelativeLayout relativeLayout2,
      @NonNull AppCompatTextView textViewContentGenre,
      @NonNull AppCompatTextView textViewContentOriginalName,
      @NonNull AppCompatTextView textViewContentRating,
      @NonNull AppCompatTextView textViewContentTitle) {
    this.rootView = rootView;
    this.imageViewContentImage = imageViewContentImage;
    this.relativeLayout2 = relativeLayout2;
    this.textViewContentGenre = textViewContentGenre;
    this.textViewContentOriginalName = textViewContentOriginalName;
    this.textViewContentRating = textViewContentRating;
    this.textViewContentTitle = textViewContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPlatformContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPlatformContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_platform_content, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPlatformContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six checks run in field order. For example, a root missing only textViewContentRating passes
    // the first four and exits at the fifth, with id set to R.id.textViewContentRating.
    missingId: {
      id = R.id.imageViewContentImage;
      AppCompatImageView imageViewContentImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textViewContentGenre;
      AppCompatTextView textViewContentGenre = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentGenre == null) {
        break missingId;
      }

      id = R.id.textViewContentOriginalName;
      AppCompatTextView textViewContentOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentOriginalName == null) {
        break missingId;
      }

      id = R.id.textViewContentRating;
      AppCompatTextView textViewContentRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentRating == null) {
        break missingId;
      }

      id = R.id.textViewContentTitle;
      AppCompatTextView textViewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches getRoot's return type. A view whose root has some
      // other type throws ClassCastException here, after all six lookups have succeeded.
      return new ItemLayoutPlatformContentBinding((ConstraintLayout) rootView,
          imageViewContentImage, relativeLayout2, textViewContentGenre, textViewContentOriginalName,
          textViewContentRating, textViewContentTitle);
    }
    // Reached only through a break, when id names a lookup that returned null. getResourceName
    // converts that id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

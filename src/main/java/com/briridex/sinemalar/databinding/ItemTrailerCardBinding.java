/*
 * Builds the item_trailer_card layout, an image with a date and a title text, and binds all three.
 * inflate creates the tree and passes its root to bind. bind looks up the image, then the date,
 * then the title, and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first id that failed.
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

public final class ItemTrailerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTrailerCard;

  @NonNull
  public final AppCompatTextView textViewTrailerCardDate;

  @NonNull
  public final AppCompatTextView textViewTrailerCardTitle;

  /**
   * Private constructor, so callers must go through bind and always get three non-null views.
   */
  private ItemTrailerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewTrailerCard,
      @NonNull AppCompatTextView textViewTrailerCardDate,
      @NonNull AppCompatTextView textViewTrailerCardTitle) {
    this.rootView = rootView;
    this.imageViewTrailerCard = imageViewTrailerCard;
    this.textViewTrailerCardDate = textViewTrailerCardDate;
    this.textViewTrailerCardTitle = textViewTrailerCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and its root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false here makes inflate return the card root instead of the parent, which bind
    // needs for its cast and lookups. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_trailer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, a break leaves it naming the failed view.
      // For example, with the date and title both absent, checking stops at the date, and only
      // textViewTrailerCardDate appears in the message.
      id = R.id.imageViewTrailerCard;
      AppCompatImageView imageViewTrailerCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrailerCard == null) {
        break missingId;
      }

      id = R.id.textViewTrailerCardDate;
      AppCompatTextView textViewTrailerCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerCardDate == null) {
        break missingId;
      }

      id = R.id.textViewTrailerCardTitle;
      AppCompatTextView textViewTrailerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerCardTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups return a view; the cast throws ClassCastException
      // unless the root is a RelativeLayout.
      return new ItemTrailerCardBinding((RelativeLayout) rootView, imageViewTrailerCard,
          textViewTrailerCardDate, textViewTrailerCardTitle);
    }
    // Converts the remaining numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

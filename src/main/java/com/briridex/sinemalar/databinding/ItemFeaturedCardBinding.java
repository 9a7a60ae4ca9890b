/*
 * Binds the item_featured_card layout: a RelativeLayout root holding two image views and three
 * text views, exposed as public final fields. Both inflate overloads create the view tree and pass
 * its root to bind, which finds each child by id in a fixed order and either builds the binding or
 * throws. Since the constructor is private, every instance has all five views present and
 * non-null.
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

public final class ItemFeaturedCardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFeaturedCard;

  @NonNull
  public final AppCompatImageView imageViewFeaturedCardBackground;

  @NonNull
  public final AppCompatTextView textViewFeaturedCardSessions;

  @NonNull
  public final AppCompatTextView textViewFeaturedCardTitle;

  @NonNull
  public final AppCompatTextView textViewOriginalName;

  private ItemFeaturedCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewFeaturedCard,
      @NonNull AppCompatImageView imageViewFeaturedCardBackground,
      @NonNull AppCompatTextView textViewFeaturedCardSessions,
      @NonNull AppCompatTextView textViewFeaturedCardTitle,
      @NonNull AppCompatTextView textViewOriginalName) {
    this.rootView = rootView;
    this.imageViewFeaturedCard = imageViewFeaturedCard;
    this.imageViewFeaturedCardBackground = imageViewFeaturedCardBackground;
    this.textViewFeaturedCardSessions = textViewFeaturedCardSessions;
    this.textViewFeaturedCardTitle = textViewFeaturedCardTitle;
    this.textViewOriginalName = textViewOriginalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so inflate returns the layout root
    // itself, sized with the parent's layout params when a parent is given; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_featured_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedCardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails and breaks out, id still holds the missing
    // view's resource id.
    int id;
    missingId: {
      id = R.id.imageViewFeaturedCard;
      AppCompatImageView imageViewFeaturedCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedCard == null) {
        break missingId;
      }

      id = R.id.imageViewFeaturedCardBackground;
      AppCompatImageView imageViewFeaturedCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFeaturedCardBackground == null) {
        break missingId;
      }

      id = R.id.textViewFeaturedCardSessions;
      AppCompatTextView textViewFeaturedCardSessions = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturedCardSessions == null) {
        break missingId;
      }

      id = R.id.textViewFeaturedCardTitle;
      AppCompatTextView textViewFeaturedCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeaturedCardTitle == null) {
        break missingId;
      }

      id = R.id.textViewOriginalName;
      AppCompatTextView textViewOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemFeaturedCardBinding((RelativeLayout) rootView, imageViewFeaturedCard,
          imageViewFeaturedCardBackground, textViewFeaturedCardSessions, textViewFeaturedCardTitle,
          textViewOriginalName);
    }
    // Reached only by a break: if, say, textViewFeaturedCardSessions and textViewOriginalName are
    // both absent, only the first is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

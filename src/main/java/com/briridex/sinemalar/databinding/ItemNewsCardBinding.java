/*
 * Binds an inflated item_news_card layout to typed fields for a card image, a video image, an
 * inner RelativeLayout, and date and title text views. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and hand it to bind. bind resolves the five
 * children in a fixed order and constructs the instance only when all are found; otherwise it
 * throws a NullPointerException naming the first missing resource. The root itself must be a
 * RelativeLayout.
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

public final class ItemNewsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewNewsCard;

  @NonNull
  public final AppCompatImageView imageViewVideoNews;

  /**
   * A nested layout found by id under the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutNewsCard;

  @NonNull
  public final AppCompatTextView textViewNewsCardDate;

  @NonNull
  public final AppCompatTextView textViewNewsCardTitle;

  private ItemNewsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewNewsCard,
      @NonNull AppCompatImageView imageViewVideoNews,
      @NonNull RelativeLayout relativeLayoutNewsCard,
      @NonNull AppCompatTextView textViewNewsCardDate,
      @NonNull AppCompatTextView textViewNewsCardTitle) {
    this.rootView = rootView;
    this.imageViewNewsCard = imageViewNewsCard;
    this.imageViewVideoNews = imageViewVideoNews;
    this.relativeLayoutNewsCard = relativeLayoutNewsCard;
    this.textViewNewsCardDate = textViewNewsCardDate;
    this.textViewNewsCardTitle = textViewNewsCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the card root that bind expects. attachToParent true with a null parent cannot reach
    // addView, so it needs a real parent.
    View root = inflater.inflate(R.layout.item_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // If imageViewNewsCard is present but imageViewVideoNews is not, id holds
      // R.id.imageViewVideoNews at the break and the message names that id.
      id = R.id.imageViewNewsCard;
      AppCompatImageView imageViewNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsCard == null) {
        break missingId;
      }

      id = R.id.imageViewVideoNews;
      AppCompatImageView imageViewVideoNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoNews == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNewsCard;
      RelativeLayout relativeLayoutNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNewsCard == null) {
        break missingId;
      }

      id = R.id.textViewNewsCardDate;
      AppCompatTextView textViewNewsCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCardDate == null) {
        break missingId;
      }

      id = R.id.textViewNewsCardTitle;
      AppCompatTextView textViewNewsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCardTitle == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the layout root
      // is another view type.
      return new ItemNewsCardBinding((RelativeLayout) rootView, imageViewNewsCard, imageViewVideoNews,
          relativeLayoutNewsCard, textViewNewsCardDate, textViewNewsCardTitle);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to four children of the RelativeLayout inflated from layout_item_playlist: a
 * thumbnail image, a nested RelativeLayout card, and two text views for date and title. Inflation
 * always goes through bind, which checks the children one after another in a set order and stops
 * at the first absent one. A holder therefore only exists when all four were found. The card is a
 * separate field from the root, located among the root's descendants rather than taken from the
 * root.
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

public final class LayoutItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTrailerThumbnail;

  @NonNull
  public final RelativeLayout relativeLayoutTrailerCard;

  @NonNull
  public final AppCompatTextView textViewTrailerDate;

  @NonNull
  public final AppCompatTextView textViewTrailerTitle;

  /**
   * Private, so callers get instances only from bind, which has already checked every view
   * argument for null.
   */
  private LayoutItemPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewTrailerThumbnail,
      @NonNull RelativeLayout relativeLayoutTrailerCard,
      @NonNull AppCompatTextView textViewTrailerDate,
      @NonNull AppCompatTextView textViewTrailerTitle) {
    this.rootView = rootView;
    this.imageViewTrailerThumbnail = imageViewTrailerThumbnail;
    this.relativeLayoutTrailerCard = relativeLayoutTrailerCard;
    this.textViewTrailerDate = textViewTrailerDate;
    this.textViewTrailerTitle = textViewTrailerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for reporting. If the thumbnail and the title are both absent, the
      // exception names imageViewTrailerThumbnail, the first one checked.
      id = R.id.imageViewTrailerThumbnail;
      AppCompatImageView imageViewTrailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrailerThumbnail == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTrailerCard;
      RelativeLayout relativeLayoutTrailerCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTrailerCard == null) {
        break missingId;
      }

      id = R.id.textViewTrailerDate;
      AppCompatTextView textViewTrailerDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerDate == null) {
        break missingId;
      }

      id = R.id.textViewTrailerTitle;
      AppCompatTextView textViewTrailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerTitle == null) {
        break missingId;
      }

      // The root cast is separate from the lookups. A layout whose root is not a RelativeLayout
      // still fails with ClassCastException here, even after every child was found.
      return new LayoutItemPlaylistBinding((RelativeLayout) rootView, imageViewTrailerThumbnail,
          relativeLayoutTrailerCard, textViewTrailerDate, textViewTrailerTitle);
    }
    // getResourceName turns the int ID back into its name. For an ID the resources do not know, it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_layout_artist_detail_image layout: a RelativeLayout root with four image views, a
 * progress bar and three text views, exposed as public final fields. inflate creates the tree and
 * passes its root to bind, which looks up the eight views by id in declaration order. A binding is
 * built only when every lookup succeeds; otherwise bind throws for the first id it could not find,
 * so each instance has all eight views non-null.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutArtistDetailImageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailPlay;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailTrailerThumbnail;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final AppCompatImageView imageViewShare;

  @NonNull
  public final ProgressBar progressBarArtistDetail;

  @NonNull
  public final AppCompatTextView textViewArtistName;

  @NonNull
  public final AppCompatTextView textViewMovieDetailProgressBar;

  @NonNull
  public final AppCompatTextView textViewTitleArtist;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ItemLayoutArtistDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMovieDetailPlay,
      @NonNull AppCompatImageView imageViewMovieDetailTrailerThumbnail,
      @NonNull AppCompatImageView imageViewSearch, @NonNull AppCompatImageView imageViewShare,
      @NonNull ProgressBar progressBarArtistDetail, @NonNull AppCompatTextView textViewArtistName,
      @NonNull AppCompatTextView textViewMovieDetailProgressBar,
      @NonNull AppCompatTextView textViewTitleArtist) {
    this.rootView = rootView;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.imageViewMovieDetailTrailerThumbnail = imageViewMovieDetailTrailerThumbnail;
    this.imageViewSearch = imageViewSearch;
    this.imageViewShare = imageViewShare;
    this.progressBarArtistDetail = progressBarArtistDetail;
    this.textViewArtistName = textViewArtistName;
    this.textViewMovieDetailProgressBar = textViewMovieDetailProgressBar;
    this.textViewTitleArtist = textViewTitleArtist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutArtistDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutArtistDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root is what gets bound; if attachToParent is true
    // it is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_artist_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutArtistDetailImageBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups, so at a break it holds the resource id of the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call at its end and
    // going straight to the throw.
    missingId: {
      id = R.id.imageViewMovieDetailPlay;
      AppCompatImageView imageViewMovieDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPlay == null) {
        break missingId;
      }

      id = R.id.imageViewMovieDetailTrailerThumbnail;
      AppCompatImageView imageViewMovieDetailTrailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailTrailerThumbnail == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      AppCompatImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.progressBarArtistDetail;
      // Typed as a plain ProgressBar; the view with this id must be a ProgressBar or subclass, or
      // the assignment throws ClassCastException.
      ProgressBar progressBarArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarArtistDetail == null) {
        break missingId;
      }

      id = R.id.textViewArtistName;
      AppCompatTextView textViewArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistName == null) {
        break missingId;
      }

      id = R.id.textViewMovieDetailProgressBar;
      AppCompatTextView textViewMovieDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewTitleArtist;
      AppCompatTextView textViewTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleArtist == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though all eight
      // children were found.
      return new ItemLayoutArtistDetailImageBinding((RelativeLayout) rootView,
          imageViewMovieDetailPlay, imageViewMovieDetailTrailerThumbnail, imageViewSearch,
          imageViewShare, progressBarArtistDetail, textViewArtistName,
          textViewMovieDetailProgressBar, textViewTitleArtist);
    }
    // Order decides the message: with imageViewShare and textViewArtistName both absent, the
    // lookups stop at imageViewShare, the fourth, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

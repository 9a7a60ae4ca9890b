/*
 * Gives typed access to the views of the layout_new_movie_detail_image layout, rooted in a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * eight child views by id and hands them to the private constructor. If any lookup returns null,
 * bind throws rather than return a partial object, so each public field of any instance is
 * non-null.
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

public final class LayoutNewMovieDetailImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts it to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMode;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailPlay;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailTrailerThumbnail;

  @NonNull
  public final ProgressBar progressBarMovieDetail;

  @NonNull
  public final AppCompatTextView textViewMovieDetailProgressBar;

  @NonNull
  public final AppCompatTextView textViewMovieGenres;

  @NonNull
  public final AppCompatTextView textViewMovieOriginalNameAndDate;

  @NonNull
  public final AppCompatTextView textViewTitleMovieName;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private LayoutNewMovieDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMode,
      @NonNull AppCompatImageView imageViewMovieDetailPlay,
      @NonNull AppCompatImageView imageViewMovieDetailTrailerThumbnail,
      @NonNull ProgressBar progressBarMovieDetail,
      @NonNull AppCompatTextView textViewMovieDetailProgressBar,
      @NonNull AppCompatTextView textViewMovieGenres,
      @NonNull AppCompatTextView textViewMovieOriginalNameAndDate,
      @NonNull AppCompatTextView textViewTitleMovieName) {
    this.rootView = rootView;
    this.imageViewMode = imageViewMode;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.imageViewMovieDetailTrailerThumbnail = imageViewMovieDetailTrailerThumbnail;
    this.progressBarMovieDetail = progressBarMovieDetail;
    this.textViewMovieDetailProgressBar = textViewMovieDetailProgressBar;
    this.textViewMovieGenres = textViewMovieGenres;
    this.textViewMovieOriginalNameAndDate = textViewMovieOriginalNameAndDate;
    this.textViewTitleMovieName = textViewTitleMovieName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive the root's layout parameters from,
   * and the root comes back detached.
   */
  @NonNull
  public static LayoutNewMovieDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMovieDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the new root. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_new_movie_detail_image, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMovieDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Leaving this labelled block is the only path to the throw below; success returns from inside
    // it.
    missingId: {
      id = R.id.imageViewMode;
      AppCompatImageView imageViewMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMode == null) {
        break missingId;
      }

      // Checks run in a fixed order, so when this view and a later one are both missing, only this
      // id is reported.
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

      id = R.id.progressBarMovieDetail;
      ProgressBar progressBarMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMovieDetail == null) {
        break missingId;
      }

      id = R.id.textViewMovieDetailProgressBar;
      AppCompatTextView textViewMovieDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewMovieGenres;
      AppCompatTextView textViewMovieGenres = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieGenres == null) {
        break missingId;
      }

      id = R.id.textViewMovieOriginalNameAndDate;
      AppCompatTextView textViewMovieOriginalNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieOriginalNameAndDate == null) {
        break missingId;
      }

      id = R.id.textViewTitleMovieName;
      AppCompatTextView textViewTitleMovieName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMovieName == null) {
        break missingId;
      }

      return new LayoutNewMovieDetailImageBinding((RelativeLayout) rootView, imageViewMode,
          imageViewMovieDetailPlay, imageViewMovieDetailTrailerThumbnail, progressBarMovieDetail,
          textViewMovieDetailProgressBar, textViewMovieGenres, textViewMovieOriginalNameAndDate,
          textViewTitleMovieName);
    }
    // id still holds the value from the failed check, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: imageViewMode is found but imageViewMovieDetailPlay is absent, so the block exits
    // at the second check and the message ends with the entry imageViewMovieDetailPlay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the nine child views of the movie detail image layout. Among them are a trailer thumbnail
 * with a play icon, search and share icons, a progress bar with its text, and the title, genres
 * and original-name text views. Callers reach it through inflate, which builds the layout and
 * calls bind on its root, or through bind on an existing root. bind checks each id in order and
 * constructs an instance only when every view exists; the first missing one makes it throw with
 * that id's resource name.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

/**
 * Instances do not change: all fields are final and assigned once, so binding a different root
 * means calling bind again for a new instance.
 */
public final class ItemDetailImageBinding implements ViewBinding {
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

  /**
   * A plain ProgressBar rather than an AppCompat class, so the lookup accepts any ProgressBar
   * under this id.
   */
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
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private ItemDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMovieDetailPlay,
      @NonNull AppCompatImageView imageViewMovieDetailTrailerThumbnail,
      @NonNull AppCompatImageView imageViewSearch, @NonNull AppCompatImageView imageViewShare,
      @NonNull ProgressBar progressBarMovieDetail,
      @NonNull AppCompatTextView textViewMovieDetailProgressBar,
      @NonNull AppCompatTextView textViewMovieGenres,
      @NonNull AppCompatTextView textViewMovieOriginalNameAndDate,
      @NonNull AppCompatTextView textViewTitleMovieName) {
    this.rootView = rootView;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.imageViewMovieDetailTrailerThumbnail = imageViewMovieDetailTrailerThumbnail;
    this.imageViewSearch = imageViewSearch;
    this.imageViewShare = imageViewShare;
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

  @NonNull
  @CheckResult
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout's root is returned rather than the
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_detail_image, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemDetailImageBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id holding
    // the failed lookup.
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

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemDetailImageBinding((RelativeLayout) rootView, imageViewMovieDetailPlay,
          imageViewMovieDetailTrailerThumbnail, imageViewSearch, imageViewShare,
          progressBarMovieDetail, textViewMovieDetailProgressBar, textViewMovieGenres,
          textViewMovieOriginalNameAndDate, textViewTitleMovieName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

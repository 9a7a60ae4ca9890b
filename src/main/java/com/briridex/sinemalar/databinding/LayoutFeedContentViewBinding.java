/*
 * Gives typed access to the views of the feed content layout: an image, a progress bar, three
 * nested RelativeLayouts and four text views. Both inflate overloads inflate
 * R.layout.layout_feed_content_view and pass the root to bind. bind looks up the nine children in
 * a fixed order and stops at the first one that is absent. When all nine are found, it casts the
 * root to RelativeLayout and builds the binding through the private constructor. The references
 * never change after construction, so one instance serves one inflated view tree for as long as
 * the caller keeps it.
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

public final class LayoutFeedContentViewBinding implements ViewBinding {
  /**
   * Stays private; getRoot is the only way out and returns the root as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemContent;

  @NonNull
  public final ProgressBar progressBarMovieDetail;

  /**
   * relativeLayoutAddedItem, relativeLayoutFutureMovieReleaseDate and relativeLayoutProgressBar
   * are children found by id, separate from the root RelativeLayout, and each must exist for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout relativeLayoutAddedItem;

  @NonNull
  public final RelativeLayout relativeLayoutFutureMovieReleaseDate;

  @NonNull
  public final RelativeLayout relativeLayoutProgressBar;

  @NonNull
  public final AppCompatTextView textViewAddedItemSecondTitle;

  @NonNull
  public final AppCompatTextView textViewAddedItemTitle;

  @NonNull
  public final AppCompatTextView textViewFutureMovieReleaseDate;

  @NonNull
  public final AppCompatTextView textViewMovieDetailProgressBar;

  /**
   * Private, so every instance comes from bind, which has already checked each of the nine child
   * arguments for null.
   */
  private LayoutFeedContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewItemContent, @NonNull ProgressBar progressBarMovieDetail,
      @NonNull RelativeLayout relativeLayoutAddedItem,
      @NonNull RelativeLayout relativeLayoutFutureMovieReleaseDate,
      @NonNull RelativeLayout relativeLayoutProgressBar,
      @NonNull AppCompatTextView textViewAddedItemSecondTitle,
      @NonNull AppCompatTextView textViewAddedItemTitle,
      @NonNull AppCompatTextView textViewFutureMovieReleaseDate,
      @NonNull AppCompatTextView textViewMovieDetailProgressBar) {
    this.rootView = rootView;
    this.imageViewItemContent = imageViewItemContent;
    this.progressBarMovieDetail = progressBarMovieDetail;
    this.relativeLayoutAddedItem = relativeLayoutAddedItem;
    this.relativeLayoutFutureMovieReleaseDate = relativeLayoutFutureMovieReleaseDate;
    this.relativeLayoutProgressBar = relativeLayoutProgressBar;
    this.textViewAddedItemSecondTitle = textViewAddedItemSecondTitle;
    this.textViewAddedItemTitle = textViewAddedItemTitle;
    this.textViewFutureMovieReleaseDate = textViewFutureMovieReleaseDate;
    this.textViewMovieDetailProgressBar = textViewMovieDetailProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of this call and done below instead; the parent is only used to
    // resolve the root's layout params.
    View root = inflater.inflate(R.layout.layout_feed_content_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedContentViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id left on the lookup that failed.
    missingId: {
      id = R.id.imageViewItemContent;
      // The lookup covers descendants of rootView only and yields null if no view carries this id.
      AppCompatImageView imageViewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemContent == null) {
        break missingId;
      }

      id = R.id.progressBarMovieDetail;
      ProgressBar progressBarMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMovieDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAddedItem;
      RelativeLayout relativeLayoutAddedItem = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAddedItem == null) {
        break missingId;
      }

      id = R.id.relativeLayoutFutureMovieReleaseDate;
      // Even though the root is itself a RelativeLayout, this lookup cannot return it, because the
      // root is not searched.
      RelativeLayout relativeLayoutFutureMovieReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFutureMovieReleaseDate == null) {
        break missingId;
      }

      id = R.id.relativeLayoutProgressBar;
      RelativeLayout relativeLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewAddedItemSecondTitle;
      AppCompatTextView textViewAddedItemSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedItemSecondTitle == null) {
        break missingId;
      }

      id = R.id.textViewAddedItemTitle;
      AppCompatTextView textViewAddedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewFutureMovieReleaseDate;
      AppCompatTextView textViewFutureMovieReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFutureMovieReleaseDate == null) {
        break missingId;
      }

      id = R.id.textViewMovieDetailProgressBar;
      AppCompatTextView textViewMovieDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieDetailProgressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have passed; a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new LayoutFeedContentViewBinding((RelativeLayout) rootView, imageViewItemContent,
          progressBarMovieDetail, relativeLayoutAddedItem, relativeLayoutFutureMovieReleaseDate,
          relativeLayoutProgressBar, textViewAddedItemSecondTitle, textViewAddedItemTitle,
          textViewFutureMovieReleaseDate, textViewMovieDetailProgressBar);
    }
    // Example: with both progressBarMovieDetail and textViewAddedItemTitle absent, the progress
    // bar is checked first, so id is R.id.progressBarMovieDetail and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_movie_detail_actions layout as a holder of one progress bar and five text
 * views, so callers reach them as fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up every required child before
 * calling the private constructor, so a returned instance has no null fields. A missing child ends
 * binding with a NullPointerException naming the absent resource, and a root that is not a
 * RelativeLayout fails at the cast.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemMovieDetailActionsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarMovieDetail;

  @NonNull
  public final AppCompatTextView textViewAdd;

  @NonNull
  public final AppCompatTextView textViewMakeComment;

  @NonNull
  public final AppCompatTextView textViewMovieDetailProgressBar;

  @NonNull
  public final AppCompatTextView textViewRate;

  @NonNull
  public final AppCompatTextView textViewRateInfo;

  private ItemMovieDetailActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarMovieDetail, @NonNull AppCompatTextView textViewAdd,
      @NonNull AppCompatTextView textViewMakeComment,
      @NonNull AppCompatTextView textViewMovieDetailProgressBar,
      @NonNull AppCompatTextView textViewRate, @NonNull AppCompatTextView textViewRateInfo) {
    this.rootView = rootView;
    this.progressBarMovieDetail = progressBarMovieDetail;
    this.textViewAdd = textViewAdd;
    this.textViewMakeComment = textViewMakeComment;
    this.textViewMovieDetailProgressBar = textViewMovieDetailProgressBar;
    this.textViewRate = textViewRate;
    this.textViewRateInfo = textViewRateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root without parent-derived layout params and
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because LayoutInflater.inflate returns the parent, not
    // the new root, when it attaches, and bind needs the root. The parent only supplies layout
    // params here, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.progressBarMovieDetail;
      ProgressBar progressBarMovieDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMovieDetail == null) {
        break missingId;
      }

      // If the progress bar was found but textViewAdd is absent, id still holds R.id.textViewAdd
      // at the break, so the error names that view; when several are absent, only the first in
      // this order is reported.
      id = R.id.textViewAdd;
      AppCompatTextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewMakeComment;
      AppCompatTextView textViewMakeComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakeComment == null) {
        break missingId;
      }

      id = R.id.textViewMovieDetailProgressBar;
      AppCompatTextView textViewMovieDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      AppCompatTextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewRateInfo;
      AppCompatTextView textViewRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ItemMovieDetailActionsBinding((RelativeLayout) rootView, progressBarMovieDetail,
          textViewAdd, textViewMakeComment, textViewMovieDetailProgressBar, textViewRate,
          textViewRateInfo);
    }
    // Runs only after a break, when id holds the first missing id; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

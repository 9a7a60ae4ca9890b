/*
 * Binds an inflated item_movie_detail_info layout to seven typed fields: a poster image, an expand
 * icon, a shadow view, the summary title, an ExpandableTextView for the summary, and two container
 * layouts. The inflate overloads build the tree and defer to bind, which resolves each child in a
 * fixed order and builds the instance only when all are present. If any lookup fails, bind throws
 * a NullPointerException naming the first missing view's resource, and the root must be a
 * RelativeLayout for the final cast to succeed. Instances are immutable after construction, and
 * this class adds no behaviour to the views it holds.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.briridex.sinemalar.R;

public final class ItemMovieDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View expandableTextViewShadow;

  @NonNull
  public final ImageView imageViewExpandMovieSummary;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailPoster;

  @NonNull
  public final LinearLayout linearLayoutMovieInfo;

  @NonNull
  public final RelativeLayout relativeLayoutExpandableTextView;

  /**
   * Summary text held as the ExpandableTextView class from the at.blogc library; this class never
   * expands or collapses it.
   */
  @NonNull
  public final ExpandableTextView textViewMovieSummary;

  @NonNull
  public final AppCompatTextView textViewTitleMovieSummary;

  private ItemMovieDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View expandableTextViewShadow, @NonNull ImageView imageViewExpandMovieSummary,
      @NonNull AppCompatImageView imageViewMovieDetailPoster,
      @NonNull LinearLayout linearLayoutMovieInfo,
      @NonNull RelativeLayout relativeLayoutExpandableTextView,
      @NonNull ExpandableTextView textViewMovieSummary,
      @NonNull AppCompatTextView textViewTitleMovieSummary) {
    this.rootView = rootView;
    this.expandableTextViewShadow = expandableTextViewShadow;
    this.imageViewExpandMovieSummary = imageViewExpandMovieSummary;
    this.imageViewMovieDetailPoster = imageViewMovieDetailPoster;
    this.linearLayoutMovieInfo = linearLayoutMovieInfo;
    this.relativeLayoutExpandableTextView = relativeLayoutExpandableTextView;
    this.textViewMovieSummary = textViewMovieSummary;
    this.textViewTitleMovieSummary = textViewTitleMovieSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand because an attaching inflate returns the parent instead of the
    // new root, which bind needs. A true attachToParent with a null parent cannot be added, so
    // that combination needs a real parent.
    View root = inflater.inflate(R.layout.item_movie_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // With this order, if both the shadow and the poster are absent, only
      // expandableTextViewShadow is named, because the first break ends the block.
      id = R.id.expandableTextViewShadow;
      View expandableTextViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextViewShadow == null) {
        break missingId;
      }

      id = R.id.imageViewExpandMovieSummary;
      ImageView imageViewExpandMovieSummary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandMovieSummary == null) {
        break missingId;
      }

      id = R.id.imageViewMovieDetailPoster;
      AppCompatImageView imageViewMovieDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPoster == null) {
        break missingId;
      }

      id = R.id.linearLayoutMovieInfo;
      LinearLayout linearLayoutMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMovieInfo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExpandableTextView;
      // This nested RelativeLayout is a child found by id, not the root, so it is a different
      // object from rootView.
      RelativeLayout relativeLayoutExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExpandableTextView == null) {
        break missingId;
      }

      id = R.id.textViewMovieSummary;
      ExpandableTextView textViewMovieSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieSummary == null) {
        break missingId;
      }

      id = R.id.textViewTitleMovieSummary;
      AppCompatTextView textViewTitleMovieSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMovieSummary == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ItemMovieDetailInfoBinding((RelativeLayout) rootView, expandableTextViewShadow,
          imageViewExpandMovieSummary, imageViewMovieDetailPoster, linearLayoutMovieInfo,
          relativeLayoutExpandableTextView, textViewMovieSummary, textViewTitleMovieSummary);
    }
    // Only a break reaches this point, so id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

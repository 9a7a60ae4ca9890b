/*
 * Binds the item_layout_weekly_movie layout: an image view, four text views and the root layout
 * become fields. inflate reads the layout and hands the root to bind. bind looks up the five child
 * views by ID in a fixed order and, when one is missing, throws with the first ID that has no
 * view. The root is stored twice, as rootView and as searchMoviesRelativeLayout.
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

public final class ItemLayoutWeeklyMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMovie;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewMovieActors;

  @NonNull
  public final AppCompatTextView textViewMovieName;

  @NonNull
  public final AppCompatTextView textViewMoviePublishYear;

  @NonNull
  public final AppCompatTextView textViewOriginalName;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ItemLayoutWeeklyMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMovie,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewMovieActors, @NonNull AppCompatTextView textViewMovieName,
      @NonNull AppCompatTextView textViewMoviePublishYear,
      @NonNull AppCompatTextView textViewOriginalName) {
    this.rootView = rootView;
    this.imageViewMovie = imageViewMovie;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewMovieActors = textViewMovieActors;
    this.textViewMovieName = textViewMovieName;
    this.textViewMoviePublishYear = textViewMoviePublishYear;
    this.textViewOriginalName = textViewOriginalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWeeklyMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWeeklyMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root even when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_layout_weekly_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWeeklyMovieBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error code after this block, with id holding the ID that
    // failed.
    missingId: {
      id = R.id.imageViewMovie;
      AppCompatImageView imageViewMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovie == null) {
        break missingId;
      }

      // Taken straight from the root because findChildViewById searches only below it; id is left
      // unchanged, as this step has no lookup that could miss.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewMovieActors;
      // With both the actors and name views missing, the actors ID is the one reported, since it
      // is tried first.
      AppCompatTextView textViewMovieActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieActors == null) {
        break missingId;
      }

      id = R.id.textViewMovieName;
      AppCompatTextView textViewMovieName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieName == null) {
        break missingId;
      }

      id = R.id.textViewMoviePublishYear;
      AppCompatTextView textViewMoviePublishYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoviePublishYear == null) {
        break missingId;
      }

      id = R.id.textViewOriginalName;
      AppCompatTextView textViewOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalName == null) {
        break missingId;
      }

      // Casting the root again here gives the same object as searchMoviesRelativeLayout.
      return new ItemLayoutWeeklyMovieBinding((RelativeLayout) rootView, imageViewMovie,
          searchMoviesRelativeLayout, textViewMovieActors, textViewMovieName,
          textViewMoviePublishYear, textViewOriginalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

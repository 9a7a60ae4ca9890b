/*
 * Binds a movie list item to typed final fields: a poster, two action images, an information
 * block, a year, a summary and a title. Either inflate overload loads
 * R.layout.layout_content_movie_list_item and passes the root to bind. bind finds seven child
 * views in field order and takes the root itself as searchMoviesRelativeLayout. It builds the
 * instance once every lookup succeeds, and otherwise throws with the name of the first view it did
 * not find. Each field is set once in the private constructor and never changes.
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

public final class LayoutContentMovieListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAddToList;

  @NonNull
  public final AppCompatImageView imageViewAnalyzeMovie;

  @NonNull
  public final AppCompatImageView imageViewMoviePoster;

  @NonNull
  public final RelativeLayout relativeLayoutMovieInformation;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root and not from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewItemProduceYear;

  @NonNull
  public final AppCompatTextView textViewMovieSummary;

  @NonNull
  public final AppCompatTextView textViewSpecialListTrailerItemTitle;

  private LayoutContentMovieListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAddToList,
      @NonNull AppCompatImageView imageViewAnalyzeMovie,
      @NonNull AppCompatImageView imageViewMoviePoster,
      @NonNull RelativeLayout relativeLayoutMovieInformation,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewItemProduceYear,
      @NonNull AppCompatTextView textViewMovieSummary,
      @NonNull AppCompatTextView textViewSpecialListTrailerItemTitle) {
    this.rootView = rootView;
    this.imageViewAddToList = imageViewAddToList;
    this.imageViewAnalyzeMovie = imageViewAnalyzeMovie;
    this.imageViewMoviePoster = imageViewMoviePoster;
    this.relativeLayoutMovieInformation = relativeLayoutMovieInformation;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewItemProduceYear = textViewItemProduceYear;
    this.textViewMovieSummary = textViewMovieSummary;
    this.textViewSpecialListTrailerItemTitle = textViewSpecialListTrailerItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentMovieListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentMovieListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the inflater returning the item root instead
    // of parent.
    View root = inflater.inflate(R.layout.layout_content_movie_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentMovieListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Lookups stop at the first miss; with the poster and summary both absent, the error names
      // imageViewMoviePoster, which is checked earlier.
      id = R.id.imageViewAddToList;
      AppCompatImageView imageViewAddToList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToList == null) {
        break missingId;
      }

      id = R.id.imageViewAnalyzeMovie;
      AppCompatImageView imageViewAnalyzeMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnalyzeMovie == null) {
        break missingId;
      }

      id = R.id.imageViewMoviePoster;
      AppCompatImageView imageViewMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoviePoster == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMovieInformation;
      RelativeLayout relativeLayoutMovieInformation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMovieInformation == null) {
        break missingId;
      }

      // The root serves as this view, so it is never reported missing. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first four lookups but before the
      // three text views are checked.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewItemProduceYear;
      // findChildViewById returns the requested type, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here rather than yielding null.
      AppCompatTextView textViewItemProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProduceYear == null) {
        break missingId;
      }

      id = R.id.textViewMovieSummary;
      AppCompatTextView textViewMovieSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieSummary == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListTrailerItemTitle;
      AppCompatTextView textViewSpecialListTrailerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListTrailerItemTitle == null) {
        break missingId;
      }

      // The root is the same object as searchMoviesRelativeLayout, so two constructor arguments
      // point to one view.
      return new LayoutContentMovieListItemBinding((RelativeLayout) rootView, imageViewAddToList,
          imageViewAnalyzeMovie, imageViewMoviePoster, relativeLayoutMovieInformation,
          searchMoviesRelativeLayout, textViewItemProduceYear, textViewMovieSummary,
          textViewSpecialListTrailerItemTitle);
    }
    // getResourceName yields package:type/entry, for example
    // "com.briridex.sinemalar:id/imageViewMoviePoster".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

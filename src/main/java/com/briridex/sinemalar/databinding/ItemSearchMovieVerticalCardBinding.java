/*
 * Wraps the views of the item_search_movie_vertical_card layout in one holder whose fields are
 * fixed once it is built. Both inflate overloads build the view tree and pass its root to bind.
 * Bind can also be called directly on a root inflated elsewhere, so every instance passes through
 * the same lookups. Bind fetches the poster image and four text views by id and reuses the root
 * itself as searchMoviesRelativeLayout. It throws a NullPointerException naming the first required
 * id it cannot find.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemSearchMovieVerticalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final AppCompatTextView moviePublishYear;

  @NonNull
  public final AppCompatTextView originalName;

  /**
   * Holds the very same object as rootView, so this field and getRoot always refer to one view.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewActors;

  private ItemSearchMovieVerticalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPoster, @NonNull AppCompatTextView movieName,
      @NonNull AppCompatTextView moviePublishYear, @NonNull AppCompatTextView originalName,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.imageViewPoster = imageViewPoster;
    this.movieName = movieName;
    this.moviePublishYear = moviePublishYear;
    this.originalName = originalName;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewActors = textViewActors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMovieVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives layout parameters suited to it; the
   * inflater itself never attaches, and addView does that afterwards. When attachToParent is true,
   * parent must not be null, or addView throws.
   */
  @NonNull
  public static ItemSearchMovieVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_movie_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMovieVerticalCardBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.movieName;
      AppCompatTextView movieName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.moviePublishYear;
      AppCompatTextView moviePublishYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moviePublishYear == null) {
        break missingId;
      }

      id = R.id.originalName;
      AppCompatTextView originalName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (originalName == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by casting
      // the root rather than by looking it up.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even when every child was found.
      return new ItemSearchMovieVerticalCardBinding((RelativeLayout) rootView, imageViewPoster,
          movieName, moviePublishYear, originalName, searchMoviesRelativeLayout, textViewActors);
    }
    // Reached only by a break, with id still set to the lookup that returned null; for example, if
    // every view but textViewActors exists, the message names textViewActors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

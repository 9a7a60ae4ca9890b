/*
 * Exposes the item_filmography layout, a RelativeLayout root with a poster image and two text
 * views. inflate creates the tree and hands its root to bind, which finds the poster, movieName
 * and textViewActors by id in that order and throws on the first one missing. The root is exposed
 * twice, through getRoot and as searchMoviesRelativeLayout.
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

public final class ItemFilmographyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  /**
   * Same object as rootView; bind assigns the root directly instead of searching for it.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewActors;

  private ItemFilmographyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPoster, @NonNull AppCompatTextView movieName,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.imageViewPoster = imageViewPoster;
    this.movieName = movieName;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewActors = textViewActors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the layout root is returned; it is added to parent
    // below only on request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_filmography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmographyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.movieName;
      AppCompatTextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      // No lookup or null check here, so this step cannot fail; id still names movieName until the
      // next assignment, which keeps the error message correct.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      return new ItemFilmographyBinding((RelativeLayout) rootView, imageViewPoster, movieName,
          searchMoviesRelativeLayout, textViewActors);
    }
    // Only reached through a break, with id holding the resource id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

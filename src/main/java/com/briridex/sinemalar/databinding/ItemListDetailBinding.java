/*
 * Binds the item_list_detail layout, whose RelativeLayout root holds an edit icon, a poster image
 * and four text views. inflate reads the layout, attaches it only on request, and calls bind. bind
 * searches below the root for six IDs in order and also exposes the root itself as
 * searchMoviesRelativeLayout. It throws with the first ID that has no view.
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

public final class ItemListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass carrying this ID in the layout satisfies
   * it.
   */
  @NonNull
  public final ImageView editItem;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final AppCompatTextView moviePublishYear;

  @NonNull
  public final AppCompatTextView originalName;

  /**
   * Refers to the root object, not to a child, so it and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewActors;

  private ItemListDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView editItem,
      @NonNull ImageView imageViewPoster, @NonNull AppCompatTextView movieName,
      @NonNull AppCompatTextView moviePublishYear, @NonNull AppCompatTextView originalName,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.editItem = editItem;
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
  public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root receives layout parameters built for
    // that parent but stays detached.
    View root = inflater.inflate(R.layout.item_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups for editItem through originalName, then textViewActors, run in that order; a null
    // result breaks out with id still set to the failing ID.
    missingId: {
      id = R.id.editItem;
      ImageView editItem = ViewBindings.findChildViewById(rootView, id);
      if (editItem == null) {
        break missingId;
      }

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

      id = R.id.moviePublishYear;
      AppCompatTextView moviePublishYear = ViewBindings.findChildViewById(rootView, id);
      if (moviePublishYear == null) {
        break missingId;
      }

      id = R.id.originalName;
      AppCompatTextView originalName = ViewBindings.findChildViewById(rootView, id);
      if (originalName == null) {
        break missingId;
      }

      // No lookup is needed for the root, and id is not reassigned, so this step can never be the
      // reported missing view.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in
      // searchMoviesRelativeLayout.
      return new ItemListDetailBinding((RelativeLayout) rootView, editItem, imageViewPoster,
          movieName, moviePublishYear, originalName, searchMoviesRelativeLayout, textViewActors);
    }
    // With textViewActors absent, id equals R.id.textViewActors and the message ends in
    // id/textViewActors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

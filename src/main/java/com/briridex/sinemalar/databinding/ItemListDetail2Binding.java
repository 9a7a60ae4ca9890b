/*
 * Binds the item_list_detail_2 layout: an edit icon, a poster image and four text views under a
 * RelativeLayout root become typed fields. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing root to bind. Both paths end in bind, which finds each
 * view by ID and throws with the resource name of the first missing ID.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemListDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatImageView, so the view carrying this ID must be that class or a subclass; a
   * plain ImageView there fails in bind with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final AppCompatImageView editItem;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final AppCompatTextView moviePublishYear;

  @NonNull
  public final AppCompatTextView originalName;

  @NonNull
  public final AppCompatTextView textViewActors;

  /**
   * Private, so instances come only from bind, and every argument has passed a null check there.
   */
  private ItemListDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView editItem, @NonNull ImageView imageViewPoster,
      @NonNull AppCompatTextView movieName, @NonNull AppCompatTextView moviePublishYear,
      @NonNull AppCompatTextView originalName, @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.editItem = editItem;
    this.imageViewPoster = imageViewPoster;
    this.movieName = movieName;
    this.moviePublishYear = moviePublishYear;
    this.originalName = originalName;
    this.textViewActors = textViewActors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent shapes the root's layout parameters; this call does not attach the
    // root.
    View root = inflater.inflate(R.layout.item_list_detail_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDetail2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Six lookups, each breaking out on null; the last ID tried before a break is the one
    // reported.
    missingId: {
      id = R.id.editItem;
      AppCompatImageView editItem = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all six views were found.
      return new ItemListDetail2Binding((RelativeLayout) rootView, editItem, imageViewPoster,
          movieName, moviePublishYear, originalName, textViewActors);
    }
    // For a missing poster view, id is R.id.imageViewPoster and the message ends in
    // id/imageViewPoster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_movie_classification layout, a RelativeLayout root with one image view. Either
 * inflate overload reads the layout and calls bind, which finds the image view by ID and throws
 * with that ID's name if no view carries it.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemMovieClassificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an AppCompatImageView or a subclass in the layout; another view type with this ID
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewMovieClassification;

  private ItemMovieClassificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMovieClassification) {
    this.rootView = rootView;
    this.imageViewMovieClassification = imageViewMovieClassification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.item_movie_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieClassificationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A single lookup, so a break from this block always leaves id at
    // R.id.imageViewMovieClassification.
    missingId: {
      id = R.id.imageViewMovieClassification;
      AppCompatImageView imageViewMovieClassification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieClassification == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after the image view was found.
      return new ItemMovieClassificationBinding((RelativeLayout) rootView,
          imageViewMovieClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

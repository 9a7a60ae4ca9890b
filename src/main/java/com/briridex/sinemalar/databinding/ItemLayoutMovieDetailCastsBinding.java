/*
 * Wraps a view inflated from R.layout.item_layout_movie_detail_casts, whose only bound child is a
 * RecyclerView. inflate hands the inflated root to bind. bind returns a binding only if that
 * RecyclerView is found and otherwise throws with its resource name.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutMovieDetailCastsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMovieCasts;

  private ItemLayoutMovieDetailCastsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewMovieCasts) {
    this.rootView = rootView;
    this.recyclerViewMovieCasts = recyclerViewMovieCasts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMovieDetailCastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMovieDetailCastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_movie_detail_casts, parent, false);
    if (attachToParent) {
      // Done only when asked. With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMovieDetailCastsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewMovieCasts;
      // With just one lookup, the block has a single failure exit, so a missing RecyclerView
      // always reports R.id.recyclerViewMovieCasts.
      RecyclerView recyclerViewMovieCasts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMovieCasts == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind works only for views whose root has that type.
      // getRoot then returns it without another cast.
      return new ItemLayoutMovieDetailCastsBinding((RelativeLayout) rootView,
          recyclerViewMovieCasts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

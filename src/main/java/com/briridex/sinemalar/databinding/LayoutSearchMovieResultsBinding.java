/*
 * Wraps the inflated search-movie-results layout so callers reach its RelativeLayout root and its
 * RecyclerView through typed fields instead of repeated id lookups. Both inflate overloads lead
 * into bind, which does the single lookup and either builds the holder or throws, so every
 * instance that exists holds a non-null list view.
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

public final class LayoutSearchMovieResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView searchMoviesResultRecyclerView;

  private LayoutSearchMovieResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView searchMoviesResultRecyclerView) {
    this.rootView = rootView;
    this.searchMoviesResultRecyclerView = searchMoviesResultRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMovieResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMovieResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets the inflater use parent only for
    // layout parameters. Attaching happens on the next line, so attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_search_movie_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMovieResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.searchMoviesResultRecyclerView;
      RecyclerView searchMoviesResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMoviesResultRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutSearchMovieResultsBinding((RelativeLayout) rootView,
          searchMoviesResultRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

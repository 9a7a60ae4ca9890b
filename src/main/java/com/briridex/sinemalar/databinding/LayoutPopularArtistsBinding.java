/*
 * Binds the popular artists layout, a RelativeLayout root holding one RecyclerView. inflate builds
 * it from R.layout.layout_popular_artists and can attach it to a parent, and bind finds the
 * RecyclerView by id or throws a NullPointerException carrying the id's resource name.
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

public final class LayoutPopularArtistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPopularArtists;

  private LayoutPopularArtistsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewPopularArtists) {
    this.rootView = rootView;
    this.recyclerViewPopularArtists = recyclerViewPopularArtists;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only sets layout params. addView below
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popular_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularArtistsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewPopularArtists;
      RecyclerView recyclerViewPopularArtists = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularArtists == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after the child
      // lookup has passed.
      return new LayoutPopularArtistsBinding((RelativeLayout) rootView,
          recyclerViewPopularArtists);
    }
    // Reached only through the break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the RelativeLayout root of layout_movie_platforms to its RecyclerView,
 * recyclerViewMoviePlatforms, so callers reach the list through a field. inflate builds the root,
 * optionally adds it to a parent, and hands it to bind. bind resolves the single child or throws a
 * NullPointerException naming its ID.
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

public final class LayoutMoviePlatformsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMoviePlatforms;

  private LayoutMoviePlatformsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewMoviePlatforms) {
    this.rootView = rootView;
    this.recyclerViewMoviePlatforms = recyclerViewMoviePlatforms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoviePlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params. A container that adds
    // the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoviePlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_movie_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoviePlatformsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewMoviePlatforms;
      // A view under this ID that is not a RecyclerView or a subclass makes this typed lookup
      // throw ClassCastException.
      RecyclerView recyclerViewMoviePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoviePlatforms == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-RelativeLayout root that does contain the
      // RecyclerView fails here with ClassCastException.
      return new LayoutMoviePlatformsBinding((RelativeLayout) rootView, recyclerViewMoviePlatforms);
    }
    // Only the break above leads here, so id is always R.id.recyclerViewMoviePlatforms at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the item_thumbnail_view layout, a RelativeLayout root holding a single RecyclerView, and
 * binds a typed reference to that list. inflate delegates to bind, which throws a
 * NullPointerException naming the id if the list is absent.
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

public final class ItemThumbnailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  private ItemThumbnailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView thumbnailRecyclerView) {
    this.rootView = rootView;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_thumbnail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailViewBinding bind(@NonNull View rootView) {
    // With only one required child, a direct check replaces the labelled block the larger bindings
    // use to track which id failed.
    int id = R.id.thumbnailRecyclerView;
    RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (thumbnailRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a RelativeLayout.
    return new ItemThumbnailViewBinding((RelativeLayout) rootView, thumbnailRecyclerView);
  }
}

/*
 * Builds the item_trailers layout, a RelativeLayout around one RecyclerView, and binds the list.
 * inflate hands the inflated root to bind, which throws a NullPointerException with the resource
 * name if trailersRecyclerView is missing.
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

public final class ItemTrailersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView trailersRecyclerView;

  private ItemTrailersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView trailersRecyclerView) {
    this.rootView = rootView;
    this.trailersRecyclerView = trailersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so this returns the layout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_trailers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailersBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check stands in for the labelled block.
    int id = R.id.trailersRecyclerView;
    RecyclerView trailersRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (trailersRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast directly and must be a RelativeLayout.
    return new ItemTrailersBinding((RelativeLayout) rootView, trailersRecyclerView);
  }
}

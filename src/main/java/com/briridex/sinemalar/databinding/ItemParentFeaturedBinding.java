/*
 * Binds the item_parent_featured layout: a ViewPager plus a CircleIndicator from the
 * me.relex.circleindicator library, both under a RelativeLayout root. inflate produces the view
 * tree and bind verifies both children by ID before building the object. Neither method links the
 * indicator to the pager or sets an adapter, so callers must wire them after binding.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.briridex.sinemalar.R;

import me.relex.circleindicator.CircleIndicator;

public final class ItemParentFeaturedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A third-party view type. Because findChildViewById is generic, the lookup is assigned straight
   * to this type and throws ClassCastException if the view with that ID is of another class.
   */
  @NonNull
  public final CircleIndicator viewPagerIndicatorParentFeatured;

  @NonNull
  public final ViewPager viewPagerParentFeatured;

  private ItemParentFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator viewPagerIndicatorParentFeatured,
      @NonNull ViewPager viewPagerParentFeatured) {
    this.rootView = rootView;
    this.viewPagerIndicatorParentFeatured = viewPagerIndicatorParentFeatured;
    this.viewPagerParentFeatured = viewPagerParentFeatured;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. Attaching, when requested,
    // happens through addView afterwards, still with parent-derived layout params.
    View root = inflater.inflate(R.layout.item_parent_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentFeaturedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The indicator is checked before the pager. If both are missing, the reported ID is
      // viewPagerIndicatorParentFeatured.
      id = R.id.viewPagerIndicatorParentFeatured;
      CircleIndicator viewPagerIndicatorParentFeatured = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorParentFeatured == null) {
        break missingId;
      }

      id = R.id.viewPagerParentFeatured;
      ViewPager viewPagerParentFeatured = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParentFeatured == null) {
        break missingId;
      }

      return new ItemParentFeaturedBinding((RelativeLayout) rootView,
          viewPagerIndicatorParentFeatured, viewPagerParentFeatured);
    }
    // Resource name of the failed lookup, e.g. "com.briridex.sinemalar:id/viewPagerParentFeatured".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the RelativeLayout root of layout_item_platforms to an AppCompatImageView and a plain
 * View, platformsIndicatorView, both looked up by ID in bind. The lookups run in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out, and the shared id
 * variable then tells the error path which ID was not found. The two inflate overloads differ only
 * in whether a parent is supplied and whether the root is added to it.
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

public final class LayoutItemPlatformsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPlatform;

  /**
   * Typed as View, so a view of any class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View platformsIndicatorView;

  private LayoutItemPlatformsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewPlatform, @NonNull View platformsIndicatorView) {
    this.rootView = rootView;
    this.imageViewPlatform = imageViewPlatform;
    this.platformsIndicatorView = platformsIndicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlatformsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPlatform;
      AppCompatImageView imageViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlatform == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If both views are absent, only imageViewPlatform is
      // reported, because its check runs first.
      id = R.id.platformsIndicatorView;
      View platformsIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (platformsIndicatorView == null) {
        break missingId;
      }

      return new LayoutItemPlatformsBinding((RelativeLayout) rootView, imageViewPlatform,
          platformsIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

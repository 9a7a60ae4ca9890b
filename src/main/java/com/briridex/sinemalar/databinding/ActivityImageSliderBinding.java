/*
 * Gives typed access to the activity_image_slider layout, a RelativeLayout root holding one
 * ViewPager. inflate builds the tree and passes it to bind, which finds the pager by id and builds
 * the binding. A missing pager throws an exception naming its id, so both fields of a returned
 * instance are non-null.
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

public final class ActivityImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager imageViewPager;

  private ActivityImageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager imageViewPager) {
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than parent; attaching
    // is done by hand below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so a break leaves it pointing at the missing pager for the
    // message below.
    missingId: {
      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityImageSliderBinding((RelativeLayout) rootView, imageViewPager);
    }
    // Example: if imageViewPager is absent, getResourceName yields a package:id/imageViewPager
    // style name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

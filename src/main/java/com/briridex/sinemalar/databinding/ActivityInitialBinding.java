/*
 * Gives typed access to the activity_initial layout: a bottom navigation bar, a LockedViewPager, a
 * search text view and a FrameLayout container under a RelativeLayout root. inflate builds the
 * tree and calls bind, which looks up each child by id in a fixed order and passes them to the
 * private constructor. The root is stored twice, in the private rootView_ returned by getRoot and
 * in the public rootView field. If a child is absent, binding throws with its id name, so every
 * field of a returned instance is non-null.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.LockedViewPager;

public final class ActivityInitialBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
   * which holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  /**
   * Not a looked-up child: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LockedViewPager viewPager;

  private ActivityInitialBinding(@NonNull RelativeLayout rootView_,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull RelativeLayout rootView,
      @NonNull TextView tvSearch, @NonNull LockedViewPager viewPager) {
    this.rootView_ = rootView_;
    this.bottomNavigationView = bottomNavigationView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing child for the
    // exception below.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so it cannot be missing; a non-RelativeLayout
      // root fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LockedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root goes in twice, first as rootView_ and again through the local rootView_ for the
      // public rootView field.
      return new ActivityInitialBinding((RelativeLayout) rootView, bottomNavigationView,
          empowerStickyContainer, rootView_, tvSearch, viewPager);
    }
    // Example: if tvSearch is absent, id is R.id.tvSearch and the message ends with a
    // package:id/tvSearch style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

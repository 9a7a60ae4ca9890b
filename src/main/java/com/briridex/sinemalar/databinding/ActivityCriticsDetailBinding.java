/*
 * Binds the three required child views of the activity_critics_detail layout to typed fields.
 * inflate creates the layout and hands its root to bind. bind finds each ID in order and throws a
 * NullPointerException naming the first one missing, so a returned object never holds a null view.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.views.ContentHeaderActionsView;

public final class ActivityCriticsDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout empowerStickyContainer;

  public final ContentHeaderActionsView headerActionsView;

  public final RecyclerView recyclerViewCritics;

  private ActivityCriticsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull ContentHeaderActionsView headerActionsView,
      @NonNull RecyclerView recyclerViewCritics) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.headerActionsView = headerActionsView;
    this.recyclerViewCritics = recyclerViewCritics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_critics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriticsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id set to that lookup's ID. For example, a missing
    // recyclerViewCritics leaves id at R.id.recyclerViewCritics.
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.headerActionsView;
      ContentHeaderActionsView headerActionsView = ViewBindings.findChildViewById(rootView, id);
      if (headerActionsView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCritics;
      RecyclerView recyclerViewCritics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCritics == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCriticsDetailBinding((RelativeLayout) rootView, empowerStickyContainer,
          headerActionsView, recyclerViewCritics);
    }
    // Resolves the ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required child views of the activity_content_list_detail layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks each ID in order and throws naming the first one that is absent. Callers that
 * already hold an inflated root may call bind directly.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.views.ContentHeaderActionsView;

public final class ActivityContentListDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * If the layout declares a different view class under this ID, the assignment in bind fails with
   * ClassCastException, because the generic lookup result is cast to this type.
   */
  public final ContentHeaderActionsView contentHeaderActions;

  public final FrameLayout empowerStickyContainer;

  public final FrameLayout frameLayoutFullscreenListDetail;

  public final RecyclerView recyclerViewListDetail;

  private ActivityContentListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentHeaderActionsView contentHeaderActions,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull FrameLayout frameLayoutFullscreenListDetail,
      @NonNull RecyclerView recyclerViewListDetail) {
    this.rootView = rootView;
    this.contentHeaderActions = contentHeaderActions;
    this.empowerStickyContainer = empowerStickyContainer;
    this.frameLayoutFullscreenListDetail = frameLayoutFullscreenListDetail;
    this.recyclerViewListDetail = recyclerViewListDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater. When
    // it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_content_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming the missing view,
    // and the throw below reports that name.
    missingId: {
      id = R.id.contentHeaderActions;
      ContentHeaderActionsView contentHeaderActions = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderActions == null) {
        break missingId;
      }

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.frameLayoutFullscreenListDetail;
      FrameLayout frameLayoutFullscreenListDetail = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFullscreenListDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewListDetail;
      RecyclerView recyclerViewListDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityContentListDetailBinding((ConstraintLayout) rootView,
          contentHeaderActions, empowerStickyContainer, frameLayoutFullscreenListDetail,
          recyclerViewListDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

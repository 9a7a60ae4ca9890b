/*
 * Binds the trailer screen's layout under a constraint-layout root: a media3 player view, the
 * frame around it, a list and a frame container. Both inflate paths end in bind, which checks each
 * child id in order and throws naming the first one absent, so a built binding has no null fields.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final FrameLayout playerFrame;

  /**
   * Filled with the root view itself rather than with a looked-up child.
   */
  @NonNull
  public final ConstraintLayout playerRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView trailerInfoRecyclerView;

  private ActivityTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull FrameLayout playerFrame,
      @NonNull ConstraintLayout playerRoot, @NonNull PlayerView playerView,
      @NonNull RecyclerView trailerInfoRecyclerView) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.playerFrame = playerFrame;
    this.playerRoot = playerRoot;
    this.playerView = playerView;
    this.trailerInfoRecyclerView = trailerInfoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and the view is added by hand below. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.playerFrame;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      // Cast rather than looked up, which leaves id unchanged. A root of another type throws
      // ClassCastException here.
      ConstraintLayout playerRoot = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.trailerInfoRecyclerView;
      RecyclerView trailerInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trailerInfoRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view; the root is passed both as rootView
      // and as playerRoot.
      return new ActivityTrailerBinding((ConstraintLayout) rootView, empowerStickyContainer,
          playerFrame, playerRoot, playerView, trailerInfoRecyclerView);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_loading layout, a RelativeLayout root holding one Lottie animation view. inflate
 * reads the layout and passes the root to bind. bind finds the animation view by ID, throws with
 * that ID's name if it is absent, and also exposes the root as relativeLayoutLoading.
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

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutLoading;

  private ItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout relativeLayoutLoading) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.relativeLayoutLoading = relativeLayoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Only one lookup can fail, so the reported ID, if any, is that of lottieAnimationView, giving
    // a name ending in id/lottieAnimationView.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only searches its descendants.
      RelativeLayout relativeLayoutLoading = (RelativeLayout) rootView;

      return new ItemLoadingBinding((RelativeLayout) rootView, lottieAnimationView,
          relativeLayoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_future_movie_subscribe layout: a RelativeLayout root containing a nested
 * RelativeLayout, a Lottie animation view and a text view. inflate builds the tree and hands its
 * root to bind, which finds the three children by id in declaration order and returns a binding
 * only if all exist, otherwise throwing for the first one missing.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ItemFutureMovieSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout looked up by id beneath the root, unlike rootView, which is the view
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout animationViewSubscribe;

  /**
   * Typed as LottieAnimationView, so whatever view carries this id must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationViewSubscribe;

  @NonNull
  public final AppCompatTextView lottieTextSubscribe;

  private ItemFutureMovieSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationViewSubscribe,
      @NonNull LottieAnimationView lottieAnimationViewSubscribe,
      @NonNull AppCompatTextView lottieTextSubscribe) {
    this.rootView = rootView;
    this.animationViewSubscribe = animationViewSubscribe;
    this.lottieAnimationViewSubscribe = lottieAnimationViewSubscribe;
    this.lottieTextSubscribe = lottieTextSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureMovieSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureMovieSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens below only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_future_movie_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureMovieSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationViewSubscribe;
      RelativeLayout animationViewSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (animationViewSubscribe == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewSubscribe;
      LottieAnimationView lottieAnimationViewSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewSubscribe == null) {
        break missingId;
      }

      id = R.id.lottieTextSubscribe;
      AppCompatTextView lottieTextSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lottieTextSubscribe == null) {
        break missingId;
      }

      return new ItemFutureMovieSubscribeBinding((RelativeLayout) rootView, animationViewSubscribe,
          lottieAnimationViewSubscribe, lottieTextSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when any of the three lookups returns null; the message names only the first missing
    // id, e.g. lottieAnimationViewSubscribe if it and lottieTextSubscribe are both absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

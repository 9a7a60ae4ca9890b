/*
 * Gives the rating screen's layout, whose root is a RelativeLayout, typed references to eight
 * child views. inflate builds the tree from R.layout.activity_rate and hands its root to bind.
 * bind finds each child by ID and calls the private constructor only when all are present;
 * otherwise it throws, naming the first absent ID. A returned binding therefore has every field
 * set.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout and looked up under its own ID. It is a separate view from
   * lottieAnimationViewRate.
   */
  @NonNull
  public final RelativeLayout animationView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationViewRate;

  @NonNull
  public final AppCompatTextView lottieText;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final AppCompatTextView movieTitle;

  /**
   * Typed as the MaterialRatingBar class from the imported library. The view under this ID must be
   * that widget, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  private ActivityRateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationView, @NonNull ImageView closeButton,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull LottieAnimationView lottieAnimationViewRate, @NonNull AppCompatTextView lottieText,
      @NonNull ImageView movieImage, @NonNull AppCompatTextView movieTitle,
      @NonNull MaterialRatingBar ratingBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.empowerStickyContainer = empowerStickyContainer;
    this.lottieAnimationViewRate = lottieAnimationViewRate;
    this.lottieText = lottieText;
    this.movieImage = movieImage;
    this.movieTitle = movieTitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated RelativeLayout and not parent. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each check either breaks out with id naming the missing view or falls through to the next
    // lookup. The return at the end of the block is the only way to finish without an exception.
    missingId: {
      id = R.id.animationView;
      RelativeLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewRate;
      LottieAnimationView lottieAnimationViewRate = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewRate == null) {
        break missingId;
      }

      id = R.id.lottieText;
      AppCompatTextView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = R.id.movieImage;
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      AppCompatTextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found. A root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new ActivityRateBinding((RelativeLayout) rootView, animationView, closeButton,
          empowerStickyContainer, lottieAnimationViewRate, lottieText, movieImage, movieTitle,
          ratingBar);
    }
    // getResourceName gives the full name, for example com.briridex.sinemalar:id/ratingBar, which is
    // clearer than the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

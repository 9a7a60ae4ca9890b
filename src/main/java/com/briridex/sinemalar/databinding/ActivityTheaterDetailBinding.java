/*
 * Binds the theatre detail screen's layout to typed fields. These are a toolbar with a back arrow,
 * a title and an image view, a list, an animation view with its container and text, an ad area, a
 * frame container and a nested comment-compose section. Both inflate methods end in bind, which
 * walks the ids in a fixed order, stops at the first absent view and throws with its resource
 * name. The comment section is wrapped in its own binding type, so its children are reached
 * through that object and not through fields here. The relative-layout root is stored twice.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ActivityTheaterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addToFavoritesTheatres;

  @NonNull
  public final AppCompatTextView animationText;

  @NonNull
  public final ImageView arrowBack;

  /**
   * Holds a nested binding rather than a view; its root is the child found under
   * R.id.commentLayout.
   */
  @NonNull
  public final LayoutComposeCommentBinding commentLayout;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatTextView headerTheatreName;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout lottieRootAnimationView;

  @NonNull
  public final RelativeLayout relativeLayoutAd;

  @NonNull
  public final RecyclerView theatreDetailRecyclerView;

  /**
   * Not looked up by id: bind puts the root view itself here, so it matches getRoot().
   */
  @NonNull
  public final RelativeLayout theatreDetailRoot;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityTheaterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addToFavoritesTheatres,
      @NonNull AppCompatTextView animationText, @NonNull ImageView arrowBack,
      @NonNull LayoutComposeCommentBinding commentLayout,
      @NonNull FrameLayout empowerStickyContainer, @NonNull AppCompatTextView headerTheatreName,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout lottieRootAnimationView, @NonNull RelativeLayout relativeLayoutAd,
      @NonNull RecyclerView theatreDetailRecyclerView, @NonNull RelativeLayout theatreDetailRoot,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.addToFavoritesTheatres = addToFavoritesTheatres;
    this.animationText = animationText;
    this.arrowBack = arrowBack;
    this.commentLayout = commentLayout;
    this.empowerStickyContainer = empowerStickyContainer;
    this.headerTheatreName = headerTheatreName;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieRootAnimationView = lottieRootAnimationView;
    this.relativeLayoutAd = relativeLayoutAd;
    this.theatreDetailRecyclerView = theatreDetailRecyclerView;
    this.theatreDetailRoot = theatreDetailRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheaterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_theater_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheaterDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so a break leaves the failing id available to the message
    // code after it.
    int id;
    missingId: {
      id = R.id.addToFavoritesTheatres;
      AppCompatImageView addToFavoritesTheatres = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesTheatres == null) {
        break missingId;
      }

      id = R.id.animationText;
      AppCompatTextView animationText = ViewBindings.findChildViewById(rootView, id);
      if (animationText == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      // Looked up as a plain View because the included layout is bound as a whole on the next
      // line.
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later view
      // turns out to be absent and the method throws.
      LayoutComposeCommentBinding binding_commentLayout = LayoutComposeCommentBinding.bind(commentLayout);

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.headerTheatreName;
      AppCompatTextView headerTheatreName = ViewBindings.findChildViewById(rootView, id);
      if (headerTheatreName == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieRootAnimationView;
      RelativeLayout lottieRootAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieRootAnimationView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAd;
      RelativeLayout relativeLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAd == null) {
        break missingId;
      }

      id = R.id.theatreDetailRecyclerView;
      RecyclerView theatreDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (theatreDetailRecyclerView == null) {
        break missingId;
      }

      // The cast root fills this field with no lookup and no change to id. A root of another type
      // throws ClassCastException here.
      RelativeLayout theatreDetailRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups found their view. rootView goes in twice, once as
      // the root and once as theatreDetailRoot.
      return new ActivityTheaterDetailBinding((RelativeLayout) rootView, addToFavoritesTheatres,
          animationText, arrowBack, binding_commentLayout, empowerStickyContainer,
          headerTheatreName, lottieAnimationView, lottieRootAnimationView, relativeLayoutAd,
          theatreDetailRecyclerView, theatreDetailRoot, toolbar);
    }
    // Names the first absent view in the order above, by resource name, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

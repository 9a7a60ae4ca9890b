/*
 * Gives typed access to the views of the activity_friends layout. It covers the header with its
 * back image and title, a search area with its list, and an animation area with a Lottie view and
 * text. inflate builds the tree and calls bind, which resolves each child by id in a fixed order
 * and passes them to the private constructor. One field is the root itself rather than a looked-up
 * child, so the binding holds that RelativeLayout twice. If a required child is absent, binding
 * stops with an exception naming it, so every field of a returned instance is non-null.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityFriendsBinding implements ViewBinding {
  /**
   * Top of the tree, handed out by getRoot; relativeLayoutSearchUsersRoot refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animationView;

  @NonNull
  public final AppCompatTextView animationViewText;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerViewSearchFriends;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  /**
   * Not a child: bind fills this with the root view itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout relativeLayoutSearchUsersRoot;

  @NonNull
  public final AppCompatTextView textViewHeaderTitle;

  private ActivityFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationView, @NonNull AppCompatTextView animationViewText,
      @NonNull FrameLayout empowerStickyContainer, @NonNull AppCompatImageView imageViewBack,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RecyclerView recyclerViewSearchFriends,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull RelativeLayout relativeLayoutSearch,
      @NonNull RelativeLayout relativeLayoutSearchUsersRoot,
      @NonNull AppCompatTextView textViewHeaderTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewText = animationViewText;
    this.empowerStickyContainer = empowerStickyContainer;
    this.imageViewBack = imageViewBack;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerViewSearchFriends = recyclerViewSearchFriends;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.relativeLayoutSearchUsersRoot = relativeLayoutSearchUsersRoot;
    this.textViewHeaderTitle = textViewHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the layout are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the layout's own root comes back
    // instead of parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the child that was not found; the
    // first miss in this order is the one reported.
    missingId: {
      id = R.id.animationView;
      RelativeLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationViewText;
      AppCompatTextView animationViewText = ViewBindings.findChildViewById(rootView, id);
      if (animationViewText == null) {
        break missingId;
      }

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchFriends;
      RecyclerView recyclerViewSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchFriends == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSearch;
      RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself fills this field and cannot be
      // missing; id keeps its previous value.
      RelativeLayout relativeLayoutSearchUsersRoot = (RelativeLayout) rootView;

      id = R.id.textViewHeaderTitle;
      AppCompatTextView textViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the tree's root is not a RelativeLayout; the
      // same root object is passed as both first and tenth argument.
      return new ActivityFriendsBinding((RelativeLayout) rootView, animationView, animationViewText,
          empowerStickyContainer, imageViewBack, lottieAnimationView, recyclerViewSearchFriends,
          relativeLayoutHeader, relativeLayoutSearch, relativeLayoutSearchUsersRoot,
          textViewHeaderTitle);
    }
    // Example: with recyclerViewSearchFriends absent, id holds R.id.recyclerViewSearchFriends and
    // the message ends with its package:id/recyclerViewSearchFriends style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

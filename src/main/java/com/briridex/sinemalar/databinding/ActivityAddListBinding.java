/*
 * Binds the views of the activity_add_list layout to typed fields, so callers can reach them
 * without their own lookups. A caller either uses one of the inflate overloads, both of which end
 * in bind, or passes an already inflated root straight to bind. bind looks up each required child
 * ID in turn and stops at the first one that is missing, then throws with that ID's resource name.
 * When it succeeds, every field is non-null and stays fixed for the life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ActivityAddListBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and addListRootView holds the same object.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout actionBar;

  public final ImageView addButton;

  /**
   * Not found by an ID lookup: bind fills it by casting the root view itself, so it is always the
   * same object as rootView.
   */
  public final RelativeLayout addListRootView;

  public final AppCompatTextView addedToList;

  public final ImageView arrowBack;

  public final FrameLayout empowerStickyContainer;

  public final RecyclerView listRecyclerView;

  public final LottieAnimationView lottieAnimationView;

  public final RelativeLayout lottieRootAnimationView;

  private ActivityAddListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView addButton,
      @NonNull RelativeLayout addListRootView, @NonNull AppCompatTextView addedToList,
      @NonNull ImageView arrowBack, @NonNull FrameLayout empowerStickyContainer,
      @NonNull RecyclerView listRecyclerView, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout lottieRootAnimationView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addButton = addButton;
    this.addListRootView = addListRootView;
    this.addedToList = addedToList;
    this.arrowBack = arrowBack;
    this.empowerStickyContainer = empowerStickyContainer;
    this.listRecyclerView = listRecyclerView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieRootAnimationView = lottieRootAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, if given, only supplies layout params,
    // and attaching is done by hand below so the root is added once. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break, it still names the lookup that failed.
    int id;
    // Each lookup that returns null breaks out of this block, which skips the constructor call and
    // lands on the throw below. For example, if addButton is missing, id equals R.id.addButton
    // when the block is left, and the message carries that ID's resource name.
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      RelativeLayout addListRootView = (RelativeLayout) rootView;

      id = R.id.addedToList;
      AppCompatTextView addedToList = ViewBindings.findChildViewById(rootView, id);
      if (addedToList == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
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

      return new ActivityAddListBinding((RelativeLayout) rootView, actionBar, addButton,
          addListRootView, addedToList, arrowBack, empowerStickyContainer, listRecyclerView,
          lottieAnimationView, lottieRootAnimationView);
    }
    // getResourceName turns the numeric ID into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

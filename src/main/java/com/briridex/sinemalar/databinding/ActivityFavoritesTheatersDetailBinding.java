/*
 * Binds the five required child views of the activity_favorites_theaters_detail layout to typed
 * fields on a RelativeLayout root. The inflate overloads inflate the layout and call bind. bind
 * looks each ID up in a fixed order and throws naming the first one it does not find, so a
 * successful call leaves every field non-null.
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

import com.briridex.sinemalar.R;

public final class ActivityFavoritesTheatersDetailBinding implements ViewBinding {
  /**
   * No public field exposes the root, so callers reach it only through getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView arrowBack;

  public final FrameLayout empowerStickyContainer;

  public final RecyclerView favoriteTheatersRecyclerView;

  public final AppCompatTextView headerListName;

  public final RelativeLayout toolbar;

  private ActivityFavoritesTheatersDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull FrameLayout empowerStickyContainer,
      @NonNull RecyclerView favoriteTheatersRecyclerView,
      @NonNull AppCompatTextView headerListName, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.empowerStickyContainer = empowerStickyContainer;
    this.favoriteTheatersRecyclerView = favoriteTheatersRecyclerView;
    this.headerListName = headerListName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesTheatersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesTheatersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent by
    // hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_favorites_theaters_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesTheatersDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding its ID. For example, a
    // missing toolbar, the last lookup, leaves id at R.id.toolbar for the message below.
    missingId: {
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

      id = R.id.favoriteTheatersRecyclerView;
      RecyclerView favoriteTheatersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTheatersRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerListName;
      AppCompatTextView headerListName = ViewBindings.findChildViewById(rootView, id);
      if (headerListName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityFavoritesTheatersDetailBinding((RelativeLayout) rootView, arrowBack,
          empowerStickyContainer, favoriteTheatersRecyclerView, headerListName, toolbar);
    }
    // Turns the numeric ID that failed into its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

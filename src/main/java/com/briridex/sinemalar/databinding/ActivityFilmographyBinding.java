/*
 * Gives typed access to the views of the activity_filmography layout. The inflate overloads build
 * the view tree and pass it to bind, which finds each required child by id and hands them to the
 * private constructor, whose final fields keep them. Callers can also call bind directly on a tree
 * they already have. getRoot returns the top RelativeLayout to set as content. If a child is
 * missing, binding stops with an exception naming the first absent id, so every field of a
 * returned instance is non-null.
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

public final class ActivityFilmographyBinding implements ViewBinding {
  /**
   * Top of the tree; private, and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final RecyclerView filmographyDataRecyclerView;

  @NonNull
  public final RecyclerView filmographyTitleRecyclerView;

  @NonNull
  public final AppCompatTextView headerListName;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityFilmographyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowBack,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull RecyclerView filmographyDataRecyclerView,
      @NonNull RecyclerView filmographyTitleRecyclerView,
      @NonNull AppCompatTextView headerListName, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.empowerStickyContainer = empowerStickyContainer;
    this.filmographyDataRecyclerView = filmographyDataRecyclerView;
    this.filmographyTitleRecyclerView = filmographyTitleRecyclerView;
    this.headerListName = headerListName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_filmography, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmographyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; lookups run top to bottom and the first miss ends the block.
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

      id = R.id.filmographyDataRecyclerView;
      RecyclerView filmographyDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filmographyDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.filmographyTitleRecyclerView;
      RecyclerView filmographyTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filmographyTitleRecyclerView == null) {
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

      // Casts the root to RelativeLayout, so a tree with another root type fails here with a
      // ClassCastException.
      return new ActivityFilmographyBinding((RelativeLayout) rootView, arrowBack,
          empowerStickyContainer, filmographyDataRecyclerView, filmographyTitleRecyclerView,
          headerListName, toolbar);
    }
    // Example: if arrowBack is found but empowerStickyContainer is not, id still holds
    // R.id.empowerStickyContainer, getResourceName turns it into a name of the form
    // package:id/empowerStickyContainer, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

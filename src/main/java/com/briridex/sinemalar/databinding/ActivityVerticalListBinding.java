/*
 * Binds a screen made of a toolbar with a back arrow and a title, a vertical list and a frame
 * container, all under a relative-layout root. The two inflate methods inflate the layout and pass
 * its root to bind. bind resolves the five children by id in a fixed order and throws on the first
 * that is absent.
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

public final class ActivityVerticalListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it by casting, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatTextView headerListName;

  @NonNull
  public final RecyclerView recyclerViewVerticalList;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull FrameLayout empowerStickyContainer,
      @NonNull AppCompatTextView headerListName, @NonNull RecyclerView recyclerViewVerticalList,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.empowerStickyContainer = empowerStickyContainer;
    this.headerListName = headerListName;
    this.recyclerViewVerticalList = recyclerViewVerticalList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by hand below; parent still provides layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerticalListBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the id that failed is still readable after the break.
    int id;
    missingId: {
      // Lookups run in this order with id set first, so the earliest missing view in this list is
      // the one reported.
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

      id = R.id.headerListName;
      AppCompatTextView headerListName = ViewBindings.findChildViewById(rootView, id);
      if (headerListName == null) {
        break missingId;
      }

      id = R.id.recyclerViewVerticalList;
      RecyclerView recyclerViewVerticalList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerticalList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five children were found, so every field is non-null.
      return new ActivityVerticalListBinding((RelativeLayout) rootView, arrowBack,
          empowerStickyContainer, headerListName, recyclerViewVerticalList, toolbar);
    }
    // Looks up the resource name of the failing id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

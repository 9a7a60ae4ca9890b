/*
 * Binds a layout with five required children: a FrameLayout, an AppCompatImageView, a
 * RecyclerView, a RelativeLayout and an AppCompatTextView. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves each child by id in a fixed order, casts the root
 * to RelativeLayout and calls the private constructor. If any child is missing, bind stops at the
 * first absent id and throws NullPointerException carrying that id's resource name.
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

import com.briridex.sinemalar.R;

public final class ActivityPlatformsContentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerViewPlatformContents;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewHeaderTitle;

  /**
   * rootView and relativeLayoutHeader are both RelativeLayout, and arguments are positional, so
   * exchanging them at the call in bind would compile but store the root as the header.
   */
  private ActivityPlatformsContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull AppCompatImageView imageViewBack,
      @NonNull RecyclerView recyclerViewPlatformContents,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull AppCompatTextView textViewHeaderTitle) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.imageViewBack = imageViewBack;
    this.recyclerViewPlatformContents = recyclerViewPlatformContents;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewHeaderTitle = textViewHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformsContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached and the root's layout params come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching; when attachToParent is true,
    // the next lines attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_platforms_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformsContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child. For
    // example, if relativeLayoutHeader and textViewHeaderTitle are both missing, only
    // relativeLayoutHeader is reported.
    missingId: {
      id = R.id.empowerStickyContainer;
      // The result's type is inferred from this variable, so a view with the right id but another
      // class throws ClassCastException here instead of the missing-view error.
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlatformContents;
      RecyclerView recyclerViewPlatformContents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatformContents == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewHeaderTitle;
      AppCompatTextView textViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast here, so a root that is not
      // a RelativeLayout fails at this point.
      return new ActivityPlatformsContentsBinding((RelativeLayout) rootView,
          empowerStickyContainer, imageViewBack, recyclerViewPlatformContents,
          relativeLayoutHeader, textViewHeaderTitle);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a header bar's back image and two action images to typed final fields. Either inflate
 * overload loads R.layout.layout_content_header_actions and passes the root to bind. bind finds
 * the three images in a fixed order and builds the instance only when all are present. Otherwise
 * it throws, naming the first image it did not find.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutContentHeaderActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewHeaderAction1;

  @NonNull
  public final AppCompatImageView imageViewHeaderAction2;

  private LayoutContentHeaderActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewHeaderAction1,
      @NonNull AppCompatImageView imageViewHeaderAction2) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewHeaderAction1 = imageViewHeaderAction1;
    this.imageViewHeaderAction2 = imageViewHeaderAction2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentHeaderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no container layout params and is not
    // in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentHeaderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the inflated root, which is attached next only on request.
    View root = inflater.inflate(R.layout.layout_content_header_actions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentHeaderActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // If the back image is found but both action images are missing, the error names
      // imageViewHeaderAction1, because it is checked before imageViewHeaderAction2.
      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderAction1;
      AppCompatImageView imageViewHeaderAction1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderAction1 == null) {
        break missingId;
      }

      id = R.id.imageViewHeaderAction2;
      AppCompatImageView imageViewHeaderAction2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderAction2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any type other than RelativeLayout.
      return new LayoutContentHeaderActionsBinding((RelativeLayout) rootView, imageViewBack,
          imageViewHeaderAction1, imageViewHeaderAction2);
    }
    // Resource names read as package:type/entry, for example
    // "com.briridex.sinemalar:id/imageViewBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

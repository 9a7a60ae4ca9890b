/*
 * Gives the reset-password screen's layout typed references: two edit texts, a button, a back
 * image, a container, a toolbar, and the root itself. inflate builds the tree from
 * R.layout.activity_reset_password and hands its root to bind. bind looks up six children by ID
 * and builds the binding only when all of them exist. resetPasswordRootView is not looked up: it
 * is the root cast to RelativeLayout, so it and getRoot return the same object.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final AppCompatEditText editTextResetPassword;

  @NonNull
  public final AppCompatEditText editTextResetPasswordAgain;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final LinearLayout resetPasswordContainer;

  /**
   * The same object as rootView, exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout resetPasswordRootView;

  @NonNull
  public final RelativeLayout resetPasswordToolbar;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull AppCompatEditText editTextResetPassword,
      @NonNull AppCompatEditText editTextResetPasswordAgain, @NonNull Button resetPassword,
      @NonNull LinearLayout resetPasswordContainer, @NonNull RelativeLayout resetPasswordRootView,
      @NonNull RelativeLayout resetPasswordToolbar) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.editTextResetPassword = editTextResetPassword;
    this.editTextResetPasswordAgain = editTextResetPasswordAgain;
    this.resetPassword = resetPassword;
    this.resetPasswordContainer = resetPasswordContainer;
    this.resetPasswordRootView = resetPasswordRootView;
    this.resetPasswordToolbar = resetPasswordToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root, which bind can then cast. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.editTextResetPassword;
      AppCompatEditText editTextResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextResetPassword == null) {
        break missingId;
      }

      id = R.id.editTextResetPasswordAgain;
      AppCompatEditText editTextResetPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editTextResetPasswordAgain == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      Button resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.resetPasswordContainer;
      LinearLayout resetPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordContainer == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, so this step cannot fail with a missing ID. If the
      // root is not a RelativeLayout, this line throws ClassCastException before the toolbar is
      // checked.
      RelativeLayout resetPasswordRootView = (RelativeLayout) rootView;

      id = R.id.resetPasswordToolbar;
      RelativeLayout resetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordToolbar == null) {
        break missingId;
      }

      // The first and the second-to-last arguments are the same reference. It is passed twice so
      // that the binding fills both the private root and the public field.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, arrowBack,
          editTextResetPassword, editTextResetPasswordAgain, resetPassword, resetPasswordContainer,
          resetPasswordRootView, resetPasswordToolbar);
    }
    // Only the six looked-up IDs can reach this line. For example, if every other view was found,
    // id holds R.id.resetPasswordToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

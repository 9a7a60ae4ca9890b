/*
 * Binds the layout_optional_login_bottom_sheet layout, rooted in a LinearLayout, to three typed
 * fields: a Facebook SDK LoginButton and two LinearLayouts. inflate creates the tree and forwards
 * its root to bind. bind checks the three ids in order and either builds the instance or throws,
 * naming the first absent one.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.briridex.sinemalar.R;

public final class LayoutOptionalLoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButton btnLoginWithFacebook;

  @NonNull
  public final LinearLayout fbLoginButton;

  @NonNull
  public final LinearLayout googleLoginButton;

  /**
   * Called only from bind once all three views are found, so every field is set.
   */
  private LayoutOptionalLoginBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton btnLoginWithFacebook, @NonNull LinearLayout fbLoginButton,
      @NonNull LinearLayout googleLoginButton) {
    this.rootView = rootView;
    this.btnLoginWithFacebook = btnLoginWithFacebook;
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionalLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionalLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_optional_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionalLoginBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLoginWithFacebook;
      // If the view with this id is of another class, the assignment fails with ClassCastException
      // rather than breaking out of the block.
      LoginButton btnLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LinearLayout fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws here.
      return new LayoutOptionalLoginBottomSheetBinding((LinearLayout) rootView,
          btnLoginWithFacebook, fbLoginButton, googleLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

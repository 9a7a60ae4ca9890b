/*
 * Binds the sign-up screen's layout to typed fields: four text-input wrappers, four edit texts and
 * a button under a relative-layout root. Both inflate methods end in bind, and a caller with an
 * already inflated view can call bind directly. bind looks up each child by id in a fixed order
 * and throws at the first one that is absent, so a returned object never holds a null field.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.briridex.sinemalar.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). bind fills it by casting the passed view, so a
   * layout whose root is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutUserEmail;

  @NonNull
  public final TextInputLayout inputLayoutUserName;

  @NonNull
  public final TextInputLayout inputLayoutUserPassword;

  @NonNull
  public final TextInputLayout inputLayoutUserPasswordAgain;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final AppCompatEditText userEmailSignUp;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userPasswordAgain;

  @NonNull
  public final AppCompatEditText userPasswordSignUp;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout inputLayoutUserEmail, @NonNull TextInputLayout inputLayoutUserName,
      @NonNull TextInputLayout inputLayoutUserPassword,
      @NonNull TextInputLayout inputLayoutUserPasswordAgain, @NonNull Button signUpButton,
      @NonNull AppCompatEditText userEmailSignUp, @NonNull AppCompatEditText userName,
      @NonNull AppCompatEditText userPasswordAgain, @NonNull AppCompatEditText userPasswordSignUp) {
    this.rootView = rootView;
    this.inputLayoutUserEmail = inputLayoutUserEmail;
    this.inputLayoutUserName = inputLayoutUserName;
    this.inputLayoutUserPassword = inputLayoutUserPassword;
    this.inputLayoutUserPasswordAgain = inputLayoutUserPasswordAgain;
    this.signUpButton = signUpButton;
    this.userEmailSignUp = userEmailSignUp;
    this.userName = userName;
    this.userPasswordAgain = userPasswordAgain;
    this.userPasswordSignUp = userPasswordSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: parent only supplies layout params, and the view is added by
    // hand below when asked. If attachToParent is true while parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup came back null.
    int id;
    missingId: {
      // Each step stores its id before the lookup, and the steps run in this order. When several
      // views are absent, only the first one here is named in the error, so a missing email
      // wrapper is reported ahead of a missing button.
      id = R.id.inputLayoutUserEmail;
      TextInputLayout inputLayoutUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutUserName;
      TextInputLayout inputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserName == null) {
        break missingId;
      }

      id = R.id.inputLayoutUserPassword;
      TextInputLayout inputLayoutUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutUserPasswordAgain;
      TextInputLayout inputLayoutUserPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserPasswordAgain == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.userEmailSignUp;
      AppCompatEditText userEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (userEmailSignUp == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPasswordAgain;
      AppCompatEditText userPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordAgain == null) {
        break missingId;
      }

      id = R.id.userPasswordSignUp;
      AppCompatEditText userPasswordSignUp = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordSignUp == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, which is what lets every field be
      // non-null.
      return new ActivitySignUpBinding((RelativeLayout) rootView, inputLayoutUserEmail,
          inputLayoutUserName, inputLayoutUserPassword, inputLayoutUserPasswordAgain, signUpButton,
          userEmailSignUp, userName, userPasswordAgain, userPasswordSignUp);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

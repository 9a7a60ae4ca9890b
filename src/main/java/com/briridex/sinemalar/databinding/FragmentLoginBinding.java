/*
 * Holds typed references to the views of the fragment_login layout, so callers can reach the email
 * and password fields, the login button, the social icons and the other labels without their own
 * lookups. Callers get an instance from either inflate method or by passing an already inflated
 * view to bind. Every path ends in bind, which looks up each child by id and passes them all to
 * the private constructor. A binding is built only when every expected child exists; otherwise
 * bind throws, so each public field is non-null once an instance exists.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.briridex.sinemalar.R;

/**
 * Instances never change: every field is final and set once in the constructor, so a binding keeps
 * referring to the views it found when it was built.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is the view bind received and getRoot returns; it is the same object as
   * fragmentLayoutLoginRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLayoutLoginRoot;

  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewGoogle;

  @NonNull
  public final AppCompatImageView imageViewProfileSettings;

  @NonNull
  public final TextInputLayout inputLayoutUserPassword;

  @NonNull
  public final TextInputLayout inputLayoutuserEmail;

  @NonNull
  public final LinearLayout layoutNoLogin;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutPasswordSignUp;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final LinearLayout socialMediaLoginButton;

  @NonNull
  public final TextView textViewPremiumNoAds;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  @NonNull
  public final TextView txtLoginWithAccounts;

  @NonNull
  public final AppCompatTextView txtSignUpProfile;

  @NonNull
  public final AppCompatTextView txtViewLogin;

  @NonNull
  public final AppCompatEditText userEmail;

  @NonNull
  public final AppCompatEditText userPassword;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLayoutLoginRoot, @NonNull ImageView imageViewFacebook,
      @NonNull ImageView imageViewGoogle, @NonNull AppCompatImageView imageViewProfileSettings,
      @NonNull TextInputLayout inputLayoutUserPassword, @NonNull TextInputLayout inputLayoutuserEmail,
      @NonNull LinearLayout layoutNoLogin, @NonNull LinearLayout linearLayoutHeader,
      @NonNull LinearLayout linearLayoutPasswordSignUp, @NonNull AppCompatButton loginButton,
      @NonNull LinearLayout socialMediaLoginButton, @NonNull TextView textViewPremiumNoAds,
      @NonNull AppCompatTextView txtForgotPassword, @NonNull TextView txtLoginWithAccounts,
      @NonNull AppCompatTextView txtSignUpProfile, @NonNull AppCompatTextView txtViewLogin,
      @NonNull AppCompatEditText userEmail, @NonNull AppCompatEditText userPassword) {
    this.rootView = rootView;
    this.fragmentLayoutLoginRoot = fragmentLayoutLoginRoot;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewGoogle = imageViewGoogle;
    this.imageViewProfileSettings = imageViewProfileSettings;
    this.inputLayoutUserPassword = inputLayoutUserPassword;
    this.inputLayoutuserEmail = inputLayoutuserEmail;
    this.layoutNoLogin = layoutNoLogin;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutPasswordSignUp = linearLayoutPasswordSignUp;
    this.loginButton = loginButton;
    this.socialMediaLoginButton = socialMediaLoginButton;
    this.textViewPremiumNoAds = textViewPremiumNoAds;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLoginWithAccounts = txtLoginWithAccounts;
    this.txtSignUpProfile = txtSignUpProfile;
    this.txtViewLogin = txtViewLogin;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given, so the parent only
    // supplies layout params and the addView below does the attaching. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so after a break, id holds the first missing
    // view in this order. For example, if imageViewFacebook is found but imageViewGoogle is not,
    // id is left as R.id.imageViewGoogle and the later views are never searched.
    missingId: {
      // The root itself fills this field without a lookup. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before any child is checked.
      RelativeLayout fragmentLayoutLoginRoot = (RelativeLayout) rootView;

      id = R.id.imageViewFacebook;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. Its generic result takes the variable's type, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      ImageView imageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = R.id.imageViewGoogle;
      ImageView imageViewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoogle == null) {
        break missingId;
      }

      id = R.id.imageViewProfileSettings;
      AppCompatImageView imageViewProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileSettings == null) {
        break missingId;
      }

      id = R.id.inputLayoutUserPassword;
      TextInputLayout inputLayoutUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutuserEmail;
      TextInputLayout inputLayoutuserEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutuserEmail == null) {
        break missingId;
      }

      id = R.id.layoutNoLogin;
      LinearLayout layoutNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLogin == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutPasswordSignUp;
      LinearLayout linearLayoutPasswordSignUp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPasswordSignUp == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.socialMediaLoginButton;
      LinearLayout socialMediaLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLoginButton == null) {
        break missingId;
      }

      id = R.id.textViewPremiumNoAds;
      TextView textViewPremiumNoAds = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumNoAds == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      AppCompatTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtLoginWithAccounts;
      TextView txtLoginWithAccounts = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithAccounts == null) {
        break missingId;
      }

      id = R.id.txtSignUpProfile;
      AppCompatTextView txtSignUpProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUpProfile == null) {
        break missingId;
      }

      id = R.id.txtViewLogin;
      AppCompatTextView txtViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLogin == null) {
        break missingId;
      }

      id = R.id.userEmail;
      AppCompatEditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userPassword;
      AppCompatEditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView is passed twice, as the root
      // and as fragmentLayoutLoginRoot, so both fields name one view.
      return new FragmentLoginBinding((RelativeLayout) rootView, fragmentLayoutLoginRoot,
          imageViewFacebook, imageViewGoogle, imageViewProfileSettings, inputLayoutUserPassword,
          inputLayoutuserEmail, layoutNoLogin, linearLayoutHeader, linearLayoutPasswordSignUp,
          loginButton, socialMediaLoginButton, textViewPremiumNoAds, txtForgotPassword,
          txtLoginWithAccounts, txtSignUpProfile, txtViewLogin, userEmail, userPassword);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

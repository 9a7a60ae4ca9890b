/*
 * Wraps the layout_other_user_profile layout: a RelativeLayout root holding an avatar
 * CircleImageView, a header RelativeLayout, three text views and a plain View. Inflation hands the
 * root to bind, which resolves the six ids in sequence. On the first null, bind breaks out to a
 * single throw; otherwise it builds the instance. The object only stores these references and
 * returns the root from getRoot.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutOtherUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewAvatar;

  /**
   * A nested RelativeLayout found below the root, distinct from rootView although both have that
   * type.
   */
  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewFriendAction;

  @NonNull
  public final AppCompatTextView textViewLevel;

  @NonNull
  public final AppCompatTextView textViewNameSurname;

  /**
   * Typed as plain View, so the binding exposes only View methods for it.
   */
  @NonNull
  public final View viewIndicatorLine;

  private LayoutOtherUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewAvatar, @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull AppCompatTextView textViewFriendAction, @NonNull AppCompatTextView textViewLevel,
      @NonNull AppCompatTextView textViewNameSurname, @NonNull View viewIndicatorLine) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewFriendAction = textViewFriendAction;
    this.textViewLevel = textViewLevel;
    this.textViewNameSurname = textViewNameSurname;
    this.viewIndicatorLine = viewIndicatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs (not the
    // parent) to find the children.
    View root = inflater.inflate(R.layout.layout_other_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      // CircleImageView comes from the de.hdodenhof library. This returns null only when no view
      // below rootView carries imageViewAvatar.
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewFriendAction;
      AppCompatTextView textViewFriendAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewFriendAction == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      AppCompatTextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.textViewNameSurname;
      AppCompatTextView textViewNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameSurname == null) {
        break missingId;
      }

      // The last check: reaching the return below requires all six lookups to have produced views.
      id = R.id.viewIndicatorLine;
      View viewIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLine == null) {
        break missingId;
      }

      return new LayoutOtherUserProfileBinding((RelativeLayout) rootView, imageViewAvatar,
          relativeLayoutHeader, textViewFriendAction, textViewLevel, textViewNameSurname,
          viewIndicatorLine);
    }
    // Example: a layout lacking only viewIndicatorLine passes five checks, breaks at the sixth,
    // and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

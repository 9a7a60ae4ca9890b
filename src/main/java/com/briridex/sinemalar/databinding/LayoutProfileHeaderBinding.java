/*
 * Binds the profile header layout to typed fields. inflate builds the tree from
 * R.layout.layout_profile_header and can add it to a parent, then bind finds seven child views by
 * id in field order and wraps them with the RelativeLayout root. The avatar is a CircleImageView
 * from the de.hdodenhof library; the other children are AppCompat views, a RelativeLayout or a
 * plain View. The first id that finds no view stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewFriends;

  @NonNull
  public final AppCompatImageView imageViewSettings;

  /**
   * A nested RelativeLayout found by id under the root. It is a separate view from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewLevel;

  @NonNull
  public final AppCompatTextView textViewNameSurname;

  @NonNull
  public final View viewIndicatorLine;

  /**
   * Only bind calls this, passing a non-null view for each field.
   */
  private LayoutProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewAvatar, @NonNull AppCompatImageView imageViewFriends,
      @NonNull AppCompatImageView imageViewSettings, @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull AppCompatTextView textViewLevel, @NonNull AppCompatTextView textViewNameSurname,
      @NonNull View viewIndicatorLine) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewFriends = imageViewFriends;
    this.imageViewSettings = imageViewSettings;
    this.relativeLayoutHeader = relativeLayoutHeader;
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
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root's XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break carries the missing id. For example, if only
    // viewIndicatorLine is absent, the first six lookups succeed and the exception names
    // viewIndicatorLine.
    missingId: {
      id = R.id.imageViewAvatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewFriends;
      AppCompatImageView imageViewFriends = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFriends == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      AppCompatImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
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

      id = R.id.viewIndicatorLine;
      View viewIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all seven children are found.
      return new LayoutProfileHeaderBinding((RelativeLayout) rootView, imageViewAvatar,
          imageViewFriends, imageViewSettings, relativeLayoutHeader, textViewLevel,
          textViewNameSurname, viewIndicatorLine);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for one user row in search results: a circular avatar image, an action
 * icon, and name and level text views under a RelativeLayout root. Inflation always ends in bind,
 * which looks up the four ids in order and stops at the first one with no view, reporting its
 * resource name in a NullPointerException. Callers therefore either get a holder with all four
 * fields set or no holder at all.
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

public final class LayoutSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFriendAction;

  @NonNull
  public final CircleImageView imageViewUserAvatar;

  @NonNull
  public final AppCompatTextView textViewUserLevel;

  @NonNull
  public final AppCompatTextView textViewUserName;

  private LayoutSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewFriendAction,
      @NonNull CircleImageView imageViewUserAvatar, @NonNull AppCompatTextView textViewUserLevel,
      @NonNull AppCompatTextView textViewUserName) {
    this.rootView = rootView;
    this.imageViewFriendAction = imageViewFriendAction;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.textViewUserLevel = textViewUserLevel;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true the root is added with addView
    // instead, which throws when parent is null.
    View root = inflater.inflate(R.layout.layout_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewFriendAction;
      AppCompatImageView imageViewFriendAction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFriendAction == null) {
        break missingId;
      }

      id = R.id.imageViewUserAvatar;
      // The avatar is stored as CircleImageView, so a view of another class under this id fails on
      // this assignment with ClassCastException rather than reaching the null check.
      CircleImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }

      id = R.id.textViewUserLevel;
      AppCompatTextView textViewUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLevel == null) {
        break missingId;
      }

      // This view is checked last. If it is the only view absent, the message names
      // textViewUserName; if any earlier view is also absent, the earlier id is reported instead.
      id = R.id.textViewUserName;
      AppCompatTextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      return new LayoutSearchUserBinding((RelativeLayout) rootView, imageViewFriendAction,
          imageViewUserAvatar, textViewUserLevel, textViewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

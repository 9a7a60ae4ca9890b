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

/**
 * Holds typed references to the views of layout_friend_request. Every field is non-null, because
 * bind refuses to build an instance while any of these views is absent.
 */
public final class LayoutFriendRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewUserAvatar;

  @NonNull
  public final AppCompatTextView textViewApproveFriendRequest;

  @NonNull
  public final AppCompatTextView textViewDeleteFriendRequest;

  @NonNull
  public final AppCompatTextView textViewUserName;

  private LayoutFriendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewUserAvatar,
      @NonNull AppCompatTextView textViewApproveFriendRequest,
      @NonNull AppCompatTextView textViewDeleteFriendRequest,
      @NonNull AppCompatTextView textViewUserName) {
    this.rootView = rootView;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.textViewApproveFriendRequest = textViewApproveFriendRequest;
    this.textViewDeleteFriendRequest = textViewDeleteFriendRequest;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, and parent still
    // supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so leaving the label reports exactly the first missing
    // view. Lookups run in field order, which decides the name shown when several are absent.
    missingId: {
      id = R.id.imageViewUserAvatar;
      CircleImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }

      id = R.id.textViewApproveFriendRequest;
      AppCompatTextView textViewApproveFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (textViewApproveFriendRequest == null) {
        break missingId;
      }

      id = R.id.textViewDeleteFriendRequest;
      AppCompatTextView textViewDeleteFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteFriendRequest == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      AppCompatTextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after every child lookup has succeeded.
      return new LayoutFriendRequestBinding((RelativeLayout) rootView, imageViewUserAvatar,
          textViewApproveFriendRequest, textViewDeleteFriendRequest, textViewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

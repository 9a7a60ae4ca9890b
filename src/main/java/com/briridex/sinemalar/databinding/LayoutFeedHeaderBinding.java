/*
 * Gives typed access to the feed header layout: one image view and one title text view under a
 * RelativeLayout root. Both inflate overloads inflate R.layout.layout_feed_header and pass the
 * root to bind. bind finds both children by id, throws on the first one that is missing, and
 * otherwise stores the root and both children once.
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

public final class LayoutFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAddFriend;

  @NonNull
  public final AppCompatTextView textViewTitleHeader;

  private LayoutFeedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAddFriend,
      @NonNull AppCompatTextView textViewTitleHeader) {
    this.rootView = rootView;
    this.imageViewAddFriend = imageViewAddFriend;
    this.textViewTitleHeader = textViewTitleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and, when asked, attaches below, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.layout_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id records the lookup in progress, so after a break it names the missing child.
    missingId: {
      id = R.id.imageViewAddFriend;
      // Only the views below rootView are searched; a missing id gives null.
      AppCompatImageView imageViewAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddFriend == null) {
        break missingId;
      }

      id = R.id.textViewTitleHeader;
      AppCompatTextView textViewTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutFeedHeaderBinding((RelativeLayout) rootView, imageViewAddFriend,
          textViewTitleHeader);
    }
    // Example: if neither child exists, the image view is checked first, so the message names
    // imageViewAddFriend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the feed item header layout: a CircleImageView from the hdodenhof library
 * and one text view under a RelativeLayout root. Both inflate overloads inflate
 * R.layout.layout_feed_item_header and hand the root to bind. bind requires both children by id
 * and then keeps the three references unchanged.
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

public final class LayoutFeedItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so a view with this id of a different class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewAvatar;

  @NonNull
  public final AppCompatTextView textViewAction;

  private LayoutFeedItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewAvatar, @NonNull AppCompatTextView textViewAction) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewAction = textViewAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_feed_item_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block, leaving id on the child that was not found.
    missingId: {
      id = R.id.imageViewAvatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      AppCompatTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is then cast to RelativeLayout.
      return new LayoutFeedItemHeaderBinding((RelativeLayout) rootView, imageViewAvatar,
          textViewAction);
    }
    // Example: if only textViewAction is absent, the avatar check passes and id is
    // R.id.textViewAction when the error is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

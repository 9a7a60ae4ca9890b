/*
 * Binds a feed-entry layout made of a RelativeLayout root, a FeedItemHeaderView from the feed
 * views package and a text view. inflate creates the view tree and passes it to bind, which finds
 * both children by id and then calls the private constructor. If either child is missing, bind
 * throws and names it instead of returning a binding.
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
import com.briridex.sinemalar.pages.feed.views.FeedItemHeaderView;

public final class LayoutFeedAcceptFriendRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedItemHeaderView feedItemHeaderView;

  @NonNull
  public final AppCompatTextView textViewAgo;

  /**
   * Only reachable from bind, after both children have been found.
   */
  private LayoutFeedAcceptFriendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedItemHeaderView feedItemHeaderView, @NonNull AppCompatTextView textViewAgo) {
    this.rootView = rootView;
    this.feedItemHeaderView = feedItemHeaderView;
    this.textViewAgo = textViewAgo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAcceptFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAcceptFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, if any, contributes layout params only; the flag
    // below decides whether to add the view.
    View root = inflater.inflate(R.layout.layout_feed_accept_friend_request, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAcceptFriendRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups: the header first, then the text view; id always holds the one currently being
    // searched.
    missingId: {
      id = R.id.feedItemHeaderView;
      // The view with this id must be a FeedItemHeaderView or a subclass, or the typed assignment
      // throws ClassCastException.
      FeedItemHeaderView feedItemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (feedItemHeaderView == null) {
        break missingId;
      }

      id = R.id.textViewAgo;
      AppCompatTextView textViewAgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgo == null) {
        break missingId;
      }

      return new LayoutFeedAcceptFriendRequestBinding((RelativeLayout) rootView,
          feedItemHeaderView, textViewAgo);
    }
    // Example: if the header is present but textViewAgo is not, id still holds R.id.textViewAgo
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the feed notification layout: a FeedItemHeaderView and one text view under
 * a RelativeLayout root. Both inflate overloads inflate R.layout.layout_feed_notification and pass
 * the root to bind. bind requires both children by id and throws on the first one that is missing.
 * Otherwise it stores all three references once.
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

public final class LayoutFeedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same id name, R.id.feedItemHeaderView, is also looked up by LayoutFeedCommentBinding; each
   * binding searches only beneath its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final FeedItemHeaderView feedItemHeaderView;

  @NonNull
  public final AppCompatTextView textViewNotificationAgo;

  private LayoutFeedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedItemHeaderView feedItemHeaderView,
      @NonNull AppCompatTextView textViewNotificationAgo) {
    this.rootView = rootView;
    this.feedItemHeaderView = feedItemHeaderView;
    this.textViewNotificationAgo = textViewNotificationAgo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the check below attach it, using the parent only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_feed_notification, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks here with id still set, which routes control to the exception
    // below.
    missingId: {
      id = R.id.feedItemHeaderView;
      // Searches rootView's descendants and returns null if none has this id.
      FeedItemHeaderView feedItemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (feedItemHeaderView == null) {
        break missingId;
      }

      id = R.id.textViewNotificationAgo;
      AppCompatTextView textViewNotificationAgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationAgo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once both children are found.
      return new LayoutFeedNotificationBinding((RelativeLayout) rootView, feedItemHeaderView,
          textViewNotificationAgo);
    }
    // Example: if feedItemHeaderView is absent, the check stops at the first lookup and
    // textViewNotificationAgo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a feed-entry layout with a FeedContentView, a FeedItemHeaderView and a text view under a
 * RelativeLayout root. Both inflate overloads end in bind. bind resolves the three children by id,
 * in declaration order, and only then calls the private constructor. A missing child stops bind
 * with an exception naming its id, so callers that receive a binding can use all three fields
 * without null checks.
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
import com.briridex.sinemalar.pages.feed.views.FeedContentView;
import com.briridex.sinemalar.pages.feed.views.FeedItemHeaderView;

public final class LayoutFeedAddToListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a custom feed view, so the layout's view with this id must be a FeedContentView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FeedContentView feedContentView;

  @NonNull
  public final FeedItemHeaderView feedItemHeaderView;

  @NonNull
  public final AppCompatTextView textViewAgo;

  /**
   * Receives the root and the three children in lookup order; only bind calls it.
   */
  private LayoutFeedAddToListBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedContentView feedContentView, @NonNull FeedItemHeaderView feedItemHeaderView,
      @NonNull AppCompatTextView textViewAgo) {
    this.rootView = rootView;
    this.feedContentView = feedContentView;
    this.feedItemHeaderView = feedItemHeaderView;
    this.textViewAgo = textViewAgo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater is told not to attach.
    View root = inflater.inflate(R.layout.layout_feed_add_to_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAddToListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out after any failed search leaves that id for the
    // message below.
    missingId: {
      id = R.id.feedContentView;
      FeedContentView feedContentView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentView == null) {
        break missingId;
      }

      id = R.id.feedItemHeaderView;
      FeedItemHeaderView feedItemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (feedItemHeaderView == null) {
        break missingId;
      }

      id = R.id.textViewAgo;
      AppCompatTextView textViewAgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgo == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutFeedAddToListBinding((RelativeLayout) rootView, feedContentView,
          feedItemHeaderView, textViewAgo);
    }
    // Example: if the content view's id is absent, the very first lookup breaks out, and the
    // message names feedContentView's resource without checking the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

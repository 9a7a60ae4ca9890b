/*
 * Gives typed access to the views of the feed comment layout, so callers look each one up by id
 * only once. Both inflate overloads inflate R.layout.layout_feed_comment and pass the new root to
 * bind. bind finds seven child views by id and requires each one to be present. It then casts the
 * root to RelativeLayout and hands all eight views to the private constructor. A binding therefore
 * exists only when every referenced view was found, and its fields never change after that.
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

import at.blogc.android.views.ExpandableTextView;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.pages.feed.views.FeedContentView;
import com.briridex.sinemalar.pages.feed.views.FeedItemHeaderView;

public final class LayoutFeedCommentBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which narrows the declared return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedContentView feedContentView;

  @NonNull
  public final FeedItemHeaderView feedItemHeaderView;

  @NonNull
  public final RelativeLayout relativeLayoutComment;

  @NonNull
  public final AppCompatTextView textViewAgo;

  /**
   * bind assigns the result of findChildViewById to this exact type, so a view with this id but of
   * another class fails with ClassCastException at that assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final ExpandableTextView textViewComment;

  @NonNull
  public final AppCompatTextView textViewReadMore;

  @NonNull
  public final View viewIndicatorLine;

  private LayoutFeedCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedContentView feedContentView, @NonNull FeedItemHeaderView feedItemHeaderView,
      @NonNull RelativeLayout relativeLayoutComment, @NonNull AppCompatTextView textViewAgo,
      @NonNull ExpandableTextView textViewComment, @NonNull AppCompatTextView textViewReadMore,
      @NonNull View viewIndicatorLine) {
    this.rootView = rootView;
    this.feedContentView = feedContentView;
    this.feedItemHeaderView = feedItemHeaderView;
    this.relativeLayoutComment = relativeLayoutComment;
    this.textViewAgo = textViewAgo;
    this.textViewComment = textViewComment;
    this.textViewReadMore = textViewReadMore;
    this.viewIndicatorLine = viewIndicatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only to build the root's
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_feed_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, while id still holds the
    // resource it was checking; running to the end of the block is the only way a binding is
    // returned.
    missingId: {
      id = R.id.feedContentView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view with this id exists there.
      FeedContentView feedContentView = ViewBindings.findChildViewById(rootView, id);
      if (feedContentView == null) {
        break missingId;
      }

      id = R.id.feedItemHeaderView;
      FeedItemHeaderView feedItemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (feedItemHeaderView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutComment;
      RelativeLayout relativeLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutComment == null) {
        break missingId;
      }

      id = R.id.textViewAgo;
      AppCompatTextView textViewAgo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgo == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      ExpandableTextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewReadMore;
      AppCompatTextView textViewReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadMore == null) {
        break missingId;
      }

      id = R.id.viewIndicatorLine;
      View viewIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLine == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutFeedCommentBinding((RelativeLayout) rootView, feedContentView,
          feedItemHeaderView, relativeLayoutComment, textViewAgo, textViewComment, textViewReadMore,
          viewIndicatorLine);
    }
    // Example: if textViewAgo and textViewReadMore are both absent, the checks run in field order,
    // so id still equals R.id.textViewAgo and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

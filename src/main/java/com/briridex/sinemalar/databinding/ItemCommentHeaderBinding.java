/*
 * Binds the comment header layout, whose RelativeLayout root holds two text views, and keeps both
 * as final fields. inflate creates the layout and passes its root to bind. bind looks up the two
 * views in order and builds an instance only when both exist; otherwise it throws, naming the
 * first missing id.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView commentTitle;

  @NonNull
  public final AppCompatTextView textViewMakeComment;

  private ItemCommentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView commentTitle, @NonNull AppCompatTextView textViewMakeComment) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.textViewMakeComment = textViewMakeComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's root comes back; attaching to parent, when requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.commentTitle;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // If commentTitle was found but this view is missing, id now holds R.id.textViewMakeComment,
      // and that is the name in the error.
      id = R.id.textViewMakeComment;
      AppCompatTextView textViewMakeComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakeComment == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even when both text
      // views were found.
      return new ItemCommentHeaderBinding((RelativeLayout) rootView, commentTitle,
          textViewMakeComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

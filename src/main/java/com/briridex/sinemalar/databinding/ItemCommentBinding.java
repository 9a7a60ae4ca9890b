/*
 * Holds the twelve child views of a comment item layout behind final fields. They include two
 * expandable text views, the like and dislike counts, a delete icon and a round avatar image.
 * inflate builds the layout, adds it to a parent if asked, then calls bind on the root; bind can
 * also be called directly on an existing root. bind checks the views in declaration order and
 * constructs an instance only when all twelve are present; otherwise it throws with the resource
 * name of the first absent id.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.briridex.sinemalar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * comment and spoilerComment share the ExpandableTextView type, and bind treats both as
   * required, so the layout must contain both.
   */
  @NonNull
  public final ExpandableTextView comment;

  @NonNull
  public final RelativeLayout commentArea;

  @NonNull
  public final AppCompatTextView commentDate;

  @NonNull
  public final AppCompatTextView commentReadMore;

  @NonNull
  public final AppCompatTextView commentUserLevel;

  @NonNull
  public final AppCompatTextView commentUserName;

  @NonNull
  public final AppCompatTextView dislikeCount;

  @NonNull
  public final AppCompatImageView imageViewDeleteComment;

  @NonNull
  public final RelativeLayout likeActionsView;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final ExpandableTextView spoilerComment;

  /**
   * Typed as the third-party CircleImageView, so the view under this id must be that class;
   * another class fails with ClassCastException at the lookup.
   */
  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored fields can be
   * null.
   */
  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableTextView comment,
      @NonNull RelativeLayout commentArea, @NonNull AppCompatTextView commentDate,
      @NonNull AppCompatTextView commentReadMore, @NonNull AppCompatTextView commentUserLevel,
      @NonNull AppCompatTextView commentUserName, @NonNull AppCompatTextView dislikeCount,
      @NonNull AppCompatImageView imageViewDeleteComment,
      @NonNull RelativeLayout likeActionsView, @NonNull AppCompatTextView likeCount,
      @NonNull ExpandableTextView spoilerComment, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentArea = commentArea;
    this.commentDate = commentDate;
    this.commentReadMore = commentReadMore;
    this.commentUserLevel = commentUserLevel;
    this.commentUserName = commentUserName;
    this.dislikeCount = dislikeCount;
    this.imageViewDeleteComment = imageViewDeleteComment;
    this.likeActionsView = likeActionsView;
    this.likeCount = likeCount;
    this.spoilerComment = spoilerComment;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root; attaching, if
    // requested, happens on the next line, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    // A break out of this block skips the return below and falls through to the throw, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.comment;
      ExpandableTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentArea;
      RelativeLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.commentDate;
      AppCompatTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentReadMore;
      AppCompatTextView commentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (commentReadMore == null) {
        break missingId;
      }

      id = R.id.commentUserLevel;
      AppCompatTextView commentUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (commentUserLevel == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      AppCompatTextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.dislikeCount;
      AppCompatTextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteComment;
      AppCompatImageView imageViewDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteComment == null) {
        break missingId;
      }

      id = R.id.likeActionsView;
      RelativeLayout likeActionsView = ViewBindings.findChildViewById(rootView, id);
      if (likeActionsView == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.spoilerComment;
      ExpandableTextView spoilerComment = ViewBindings.findChildViewById(rootView, id);
      if (spoilerComment == null) {
        break missingId;
      }

      // Checked last: if only the avatar is absent, the eleven earlier views were found and then
      // discarded, and the error names R.id.userAvatar.
      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemCommentBinding((RelativeLayout) rootView, comment, commentArea, commentDate,
          commentReadMore, commentUserLevel, commentUserName, dislikeCount, imageViewDeleteComment,
          likeActionsView, likeCount, spoilerComment, userAvatar);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_comments layout, whose LinearLayout root holds a make-comment text view, a
 * title text view and a RecyclerView. inflate builds the view tree and passes it to bind. bind
 * takes the root itself as commentsLayout and looks up the other three children by id. If any of
 * them is missing, it throws a NullPointerException with the name of the first one not found.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final AppCompatTextView makeComment;

  @NonNull
  public final AppCompatTextView recyclerViewTitle;

  @NonNull
  public final RecyclerView recyclerview;

  private LayoutCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentsLayout, @NonNull AppCompatTextView makeComment,
      @NonNull AppCompatTextView recyclerViewTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.makeComment = makeComment;
    this.recyclerViewTitle = recyclerViewTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check, even when every child is present.
      LinearLayout commentsLayout = (LinearLayout) rootView;

      id = R.id.makeComment;
      AppCompatTextView makeComment = ViewBindings.findChildViewById(rootView, id);
      if (makeComment == null) {
        break missingId;
      }

      id = R.id.recyclerViewTitle;
      AppCompatTextView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // Checked last: if the RecyclerView and makeComment are both absent, the message names
      // makeComment.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new LayoutCommentsBinding((LinearLayout) rootView, commentsLayout, makeComment,
          recyclerViewTitle, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

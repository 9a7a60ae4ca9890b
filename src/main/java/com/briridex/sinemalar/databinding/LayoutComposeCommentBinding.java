/*
 * Binds the layout_compose_comment layout: a send ImageButton, an EditText for the comment, a
 * spoiler CheckBox and a spoiler text view, and two inner RelativeLayout areas, all under a
 * RelativeLayout root. inflate creates the view tree and hands it to bind. bind looks up six child
 * ids in a fixed order and takes the root itself as llComposeCommentContainer. A fully resolved
 * tree yields a binding whose fields are all non-null; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutComposeCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final CheckBox checkboxSpoiler;

  @NonNull
  public final RelativeLayout commentArea;

  @NonNull
  public final EditText editTextComment;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout llComposeCommentContainer;

  @NonNull
  public final RelativeLayout spoilerArea;

  @NonNull
  public final AppCompatTextView textViewSpoiler;

  private LayoutComposeCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSendComment, @NonNull CheckBox checkboxSpoiler,
      @NonNull RelativeLayout commentArea, @NonNull EditText editTextComment,
      @NonNull RelativeLayout llComposeCommentContainer, @NonNull RelativeLayout spoilerArea,
      @NonNull AppCompatTextView textViewSpoiler) {
    this.rootView = rootView;
    this.btnSendComment = btnSendComment;
    this.checkboxSpoiler = checkboxSpoiler;
    this.commentArea = commentArea;
    this.editTextComment = editTextComment;
    this.llComposeCommentContainer = llComposeCommentContainer;
    this.spoilerArea = spoilerArea;
    this.textViewSpoiler = textViewSpoiler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComposeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComposeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only generates layout params for the root. Attaching happens in addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_compose_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComposeCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the sequence btnSendComment, checkboxSpoiler, commentArea, editTextComment,
    // spoilerArea, textViewSpoiler. If the checkbox and the spoiler text view are both missing,
    // for example, the message names checkboxSpoiler.
    missingId: {
      id = R.id.btnSendComment;
      ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.checkboxSpoiler;
      CheckBox checkboxSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSpoiler == null) {
        break missingId;
      }

      id = R.id.commentArea;
      RelativeLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      // Reached only after the first four children are found. A root that is not a RelativeLayout
      // throws ClassCastException here, before spoilerArea and textViewSpoiler are checked.
      RelativeLayout llComposeCommentContainer = (RelativeLayout) rootView;

      id = R.id.spoilerArea;
      RelativeLayout spoilerArea = ViewBindings.findChildViewById(rootView, id);
      if (spoilerArea == null) {
        break missingId;
      }

      id = R.id.textViewSpoiler;
      AppCompatTextView textViewSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpoiler == null) {
        break missingId;
      }

      return new LayoutComposeCommentBinding((RelativeLayout) rootView, btnSendComment,
          checkboxSpoiler, commentArea, editTextComment, llComposeCommentContainer, spoilerArea,
          textViewSpoiler);
    }
    // The message carries the full resource name, e.g. com.briridex.sinemalar:id/spoilerArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

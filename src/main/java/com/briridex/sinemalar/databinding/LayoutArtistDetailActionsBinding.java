/*
 * Binds the layout_artist_detail_actions layout: a ProgressBar, a text view paired with it, and
 * four more text views for add, comment, rate and rate info, all under a RelativeLayout root. Both
 * inflate overloads end in bind, which resolves the six child ids one at a time in declaration
 * order. If every id is found, bind builds the binding with all fields set. If one is absent, bind
 * stops there and throws a NullPointerException naming that id, so later ids are never looked up.
 * The binding sets no text or visibility; it only exposes the views.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutArtistDetailActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarArtistDetail;

  @NonNull
  public final AppCompatTextView textViewAdd;

  @NonNull
  public final AppCompatTextView textViewArtistDetailProgressBar;

  @NonNull
  public final AppCompatTextView textViewMakeComment;

  @NonNull
  public final AppCompatTextView textViewRate;

  @NonNull
  public final AppCompatTextView textViewRateInfo;

  private LayoutArtistDetailActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarArtistDetail, @NonNull AppCompatTextView textViewAdd,
      @NonNull AppCompatTextView textViewArtistDetailProgressBar,
      @NonNull AppCompatTextView textViewMakeComment, @NonNull AppCompatTextView textViewRate,
      @NonNull AppCompatTextView textViewRateInfo) {
    this.rootView = rootView;
    this.progressBarArtistDetail = progressBarArtistDetail;
    this.textViewAdd = textViewAdd;
    this.textViewArtistDetailProgressBar = textViewArtistDetailProgressBar;
    this.textViewMakeComment = textViewMakeComment;
    this.textViewRate = textViewRate;
    this.textViewRateInfo = textViewRateInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtistDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtistDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which dereferences parent; attachToParent set to
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_artist_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtistDetailActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order decides the reported id: if textViewAdd and textViewRate are both missing, the
    // exception names textViewAdd, the earlier of the two.
    missingId: {
      id = R.id.progressBarArtistDetail;
      ProgressBar progressBarArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarArtistDetail == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      AppCompatTextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewArtistDetailProgressBar;
      AppCompatTextView textViewArtistDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewMakeComment;
      AppCompatTextView textViewMakeComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakeComment == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      AppCompatTextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewRateInfo;
      AppCompatTextView textViewRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateInfo == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of any other type fails here
      // with ClassCastException.
      return new LayoutArtistDetailActionsBinding((RelativeLayout) rootView,
          progressBarArtistDetail, textViewAdd, textViewArtistDetailProgressBar,
          textViewMakeComment, textViewRate, textViewRateInfo);
    }
    // The message carries the full resource name, e.g. com.briridex.sinemalar:id/textViewRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

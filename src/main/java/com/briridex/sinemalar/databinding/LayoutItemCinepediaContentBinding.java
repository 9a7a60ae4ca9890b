package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

/**
 * Binding for layout_item_cinepedia_content. It holds nine required child views, so a missing one
 * is reported at bind time rather than as a later null dereference.
 */
public final class LayoutItemCinepediaContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutProgressBar;

  @NonNull
  public final AppCompatImageView imageViewContent;

  @NonNull
  public final ProgressBar progressBarContent;

  @NonNull
  public final AppCompatTextView textViewContentGenre;

  @NonNull
  public final AppCompatTextView textViewContentOriginalName;

  @NonNull
  public final AppCompatTextView textViewContentSummary;

  @NonNull
  public final AppCompatTextView textViewContentTime;

  @NonNull
  public final AppCompatTextView textViewContentTitle;

  @NonNull
  public final TextView textViewRating;

  /**
   * Private, so every instance comes from bind, which has already verified that all nine arguments
   * are non-null.
   */
  private LayoutItemCinepediaContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutProgressBar, @NonNull AppCompatImageView imageViewContent,
      @NonNull ProgressBar progressBarContent, @NonNull AppCompatTextView textViewContentGenre,
      @NonNull AppCompatTextView textViewContentOriginalName,
      @NonNull AppCompatTextView textViewContentSummary,
      @NonNull AppCompatTextView textViewContentTime,
      @NonNull AppCompatTextView textViewContentTitle, @NonNull TextView textViewRating) {
    this.rootView = rootView;
    this.frameLayoutProgressBar = frameLayoutProgressBar;
    this.imageViewContent = imageViewContent;
    this.progressBarContent = progressBarContent;
    this.textViewContentGenre = textViewContentGenre;
    this.textViewContentOriginalName = textViewContentOriginalName;
    this.textViewContentSummary = textViewContentSummary;
    this.textViewContentTime = textViewContentTime;
    this.textViewContentTitle = textViewContentTitle;
    this.textViewRating = textViewRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCinepediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCinepediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item's root, which bind needs. Attaching
    // happens only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_cinepedia_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCinepediaContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the throw below names the first absent view in this
    // order. Views further down are not checked once one is missing.
    missingId: {
      id = R.id.frameLayoutProgressBar;
      // findChildViewById is generic, so this assignment casts. If the XML element with this ID is
      // not a FrameLayout, ClassCastException is thrown instead of the missing-view error.
      FrameLayout frameLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.imageViewContent;
      AppCompatImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.progressBarContent;
      ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.textViewContentGenre;
      AppCompatTextView textViewContentGenre = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentGenre == null) {
        break missingId;
      }

      id = R.id.textViewContentOriginalName;
      AppCompatTextView textViewContentOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentOriginalName == null) {
        break missingId;
      }

      id = R.id.textViewContentSummary;
      AppCompatTextView textViewContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentSummary == null) {
        break missingId;
      }

      id = R.id.textViewContentTime;
      AppCompatTextView textViewContentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentTime == null) {
        break missingId;
      }

      id = R.id.textViewContentTitle;
      AppCompatTextView textViewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentTitle == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      // The declared type is plain TextView, unlike its AppCompat siblings, and must keep matching
      // the element type in the XML or the assignment cast fails.
      TextView textViewRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRating == null) {
        break missingId;
      }

      // The argument order must follow the constructor parameters. The root cast fails unless the
      // layout's root is a RelativeLayout.
      return new LayoutItemCinepediaContentBinding((RelativeLayout) rootView,
          frameLayoutProgressBar, imageViewContent, progressBarContent, textViewContentGenre,
          textViewContentOriginalName, textViewContentSummary, textViewContentTime,
          textViewContentTitle, textViewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

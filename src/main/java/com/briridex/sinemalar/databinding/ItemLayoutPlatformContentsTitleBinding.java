/*
 * Binds the views of the item_layout_platform_contents_title layout to typed fields, so callers
 * reach them without repeated ID searches. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up one linear layout and nine text views by resource ID and hands them
 * to the private constructor. The first ID without a matching view stops the lookups and ends in
 * an exception that names that resource.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

/**
 * Every public field is final and set once, so an instance reflects the views found at bind time
 * and never follows later changes to the tree.
 */
public final class ItemLayoutPlatformContentsTitleBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the view passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlatformTitles;

  @NonNull
  public final AppCompatTextView textViewPlatformTitle;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleAmazonPrime;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleAppleTVPlus;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleBein;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleBlu;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleDisney;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleMubi;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleNetflix;

  @NonNull
  public final AppCompatTextView textViewPlatformTitleTvPlus;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemLayoutPlatformContentsTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutPlatformTitles,
      @NonNull AppCompatTextView textViewPlatformTitle,
      @NonNull AppCompatTextView textViewPlatformTitleAmazonPrime,
      @NonNull AppCompatTextView textViewPlatformTitleAppleTVPlus,
      @NonNull AppCompatTextView textViewPlatformTitleBein,
      @NonNull AppCompatTextView textViewPlatformTitleBlu,
      @NonNull AppCompatTextView textViewPlatformTitleDisney,
      @NonNull AppCompatTextView textViewPlatformTitleMubi,
      @NonNull AppCompatTextView textViewPlatformTitleNetflix,
      @NonNull AppCompatTextView textViewPlatformTitleTvPlus) {
    this.rootView = rootView;
    this.linearLayoutPlatformTitles = linearLayoutPlatformTitles;
    this.textViewPlatformTitle = textViewPlatformTitle;
    this.textViewPlatformTitleAmazonPrime = textViewPlatformTitleAmazonPrime;
    this.textViewPlatformTitleAppleTVPlus = textViewPlatformTitleAppleTVPlus;
    this.textViewPlatformTitleBein = textViewPlatformTitleBein;
    this.textViewPlatformTitleBlu = textViewPlatformTitleBlu;
    this.textViewPlatformTitleDisney = textViewPlatformTitleDisney;
    this.textViewPlatformTitleMubi = textViewPlatformTitleMubi;
    this.textViewPlatformTitleNetflix = textViewPlatformTitleNetflix;
    this.textViewPlatformTitleTvPlus = textViewPlatformTitleTvPlus;
  }

  /**
   * Returns the object bind received; after the one-argument inflate it has no parent until the
   * caller attaches it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPlatformContentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPlatformContentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it create layout parameters
    // suited to that parent, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_layout_platform_contents_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; addView puts
      // the root after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPlatformContentsTitleBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so control lands on the error code after the block; reaching the return inside means every
    // view was found.
    missingId: {
      id = R.id.linearLayoutPlatformTitles;
      // findChildViewById searches only the root's descendants and returns null when none carries
      // the ID.
      LinearLayout linearLayoutPlatformTitles = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlatformTitles == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.textViewPlatformTitle;
      AppCompatTextView textViewPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitle == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleAmazonPrime;
      AppCompatTextView textViewPlatformTitleAmazonPrime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleAmazonPrime == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleAppleTVPlus;
      AppCompatTextView textViewPlatformTitleAppleTVPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleAppleTVPlus == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleBein;
      AppCompatTextView textViewPlatformTitleBein = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleBein == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleBlu;
      AppCompatTextView textViewPlatformTitleBlu = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleBlu == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleDisney;
      AppCompatTextView textViewPlatformTitleDisney = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleDisney == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleMubi;
      AppCompatTextView textViewPlatformTitleMubi = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleMubi == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleNetflix;
      AppCompatTextView textViewPlatformTitleNetflix = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleNetflix == null) {
        break missingId;
      }

      id = R.id.textViewPlatformTitleTvPlus;
      AppCompatTextView textViewPlatformTitleTvPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformTitleTvPlus == null) {
        break missingId;
      }

      // The inflated layout's root must be a RelativeLayout; any other type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ItemLayoutPlatformContentsTitleBinding((RelativeLayout) rootView,
          linearLayoutPlatformTitles, textViewPlatformTitle, textViewPlatformTitleAmazonPrime,
          textViewPlatformTitleAppleTVPlus, textViewPlatformTitleBein, textViewPlatformTitleBlu,
          textViewPlatformTitleDisney, textViewPlatformTitleMubi, textViewPlatformTitleNetflix,
          textViewPlatformTitleTvPlus);
    }
    // Reached only through a break; getResourceName turns the numeric ID into package:type/entry
    // form, so a missing container yields a name ending in id/linearLayoutPlatformTitles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

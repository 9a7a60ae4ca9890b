/*
 * Holds direct references to the views of the artist detail info layout, so callers read them as
 * fields instead of searching the view tree each time. Callers use one of the two inflate methods,
 * which build the layout and pass its root to bind, or they call bind on a root they already have.
 * bind looks up eleven child views by id in a fixed order and builds an instance only when every
 * one is found; otherwise it throws with the resource name of the first missing id. Every field is
 * final and set once in the private constructor, so an instance keeps the views it was bound to.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Implements ViewBinding so that code working with any binding can get this layout's root through
 * getRoot.
 */
public final class ItemArtistDetailInfoBinding implements ViewBinding {
  /**
   * The root handed to bind, narrowed to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View expandableTextViewShadow;

  @NonNull
  public final AppCompatImageView imageViewArtistDetailPoster;

  @NonNull
  public final ImageView imageViewExpandArtist;

  @NonNull
  public final LinearLayout linearLayoutArtistBiography;

  @NonNull
  public final LinearLayout linearLayoutArtistPersonalInfo;

  @NonNull
  public final RelativeLayout relativeLayoutExpandableTextView;

  /**
   * Typed as the third-party ExpandableTextView, so the view under this id must be that class or a
   * subclass; a view of another class fails with ClassCastException at the lookup rather than
   * coming back null.
   */
  @NonNull
  public final ExpandableTextView textViewArtistDetailBio;

  @NonNull
  public final AppCompatTextView textViewBirthDate;

  @NonNull
  public final AppCompatTextView textViewDeathDate;

  @NonNull
  public final AppCompatTextView textViewNationality;

  @NonNull
  public final AppCompatTextView textViewTitleArtistBiography;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that no
   * argument is null.
   */
  private ItemArtistDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View expandableTextViewShadow, @NonNull AppCompatImageView imageViewArtistDetailPoster,
      @NonNull ImageView imageViewExpandArtist, @NonNull LinearLayout linearLayoutArtistBiography,
      @NonNull LinearLayout linearLayoutArtistPersonalInfo,
      @NonNull RelativeLayout relativeLayoutExpandableTextView,
      @NonNull ExpandableTextView textViewArtistDetailBio,
      @NonNull AppCompatTextView textViewBirthDate, @NonNull AppCompatTextView textViewDeathDate,
      @NonNull AppCompatTextView textViewNationality,
      @NonNull AppCompatTextView textViewTitleArtistBiography) {
    this.rootView = rootView;
    this.expandableTextViewShadow = expandableTextViewShadow;
    this.imageViewArtistDetailPoster = imageViewArtistDetailPoster;
    this.imageViewExpandArtist = imageViewExpandArtist;
    this.linearLayoutArtistBiography = linearLayoutArtistBiography;
    this.linearLayoutArtistPersonalInfo = linearLayoutArtistPersonalInfo;
    this.relativeLayoutExpandableTextView = relativeLayoutExpandableTextView;
    this.textViewArtistDetailBio = textViewArtistDetailBio;
    this.textViewBirthDate = textViewBirthDate;
    this.textViewDeathDate = textViewDeathDate;
    this.textViewNationality = textViewNationality;
    this.textViewTitleArtistBiography = textViewTitleArtistBiography;
  }

  /**
   * Returns the narrowed RelativeLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root's own
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  @CheckResult
  public static ItemArtistDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemArtistDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's root and not the
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_artist_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Can also be called on any root already inflated from this layout; each lookup searches beneath
   * rootView by id.
   */
  @NonNull
  @CheckResult
  public static ItemArtistDetailInfoBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    // A break out of this labelled block skips the return below, so control reaches the throw only
    // when a lookup returned null.
    missingId: {
      id = R.id.expandableTextViewShadow;
      View expandableTextViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextViewShadow == null) {
        break missingId;
      }

      id = R.id.imageViewArtistDetailPoster;
      AppCompatImageView imageViewArtistDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArtistDetailPoster == null) {
        break missingId;
      }

      id = R.id.imageViewExpandArtist;
      ImageView imageViewExpandArtist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandArtist == null) {
        break missingId;
      }

      id = R.id.linearLayoutArtistBiography;
      LinearLayout linearLayoutArtistBiography = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArtistBiography == null) {
        break missingId;
      }

      id = R.id.linearLayoutArtistPersonalInfo;
      LinearLayout linearLayoutArtistPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArtistPersonalInfo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExpandableTextView;
      RelativeLayout relativeLayoutExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExpandableTextView == null) {
        break missingId;
      }

      id = R.id.textViewArtistDetailBio;
      ExpandableTextView textViewArtistDetailBio = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistDetailBio == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      AppCompatTextView textViewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.textViewDeathDate;
      AppCompatTextView textViewDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeathDate == null) {
        break missingId;
      }

      id = R.id.textViewNationality;
      AppCompatTextView textViewNationality = ViewBindings.findChildViewById(rootView, id);
      if (textViewNationality == null) {
        break missingId;
      }

      // Checked last: if the ten views above are found but this one is null, id still holds
      // R.id.textViewTitleArtistBiography, and the exception reports that name.
      id = R.id.textViewTitleArtistBiography;
      AppCompatTextView textViewTitleArtistBiography = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleArtistBiography == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here even when all eleven children were found.
      return new ItemArtistDetailInfoBinding((RelativeLayout) rootView, expandableTextViewShadow,
          imageViewArtistDetailPoster, imageViewExpandArtist, linearLayoutArtistBiography,
          linearLayoutArtistPersonalInfo, relativeLayoutExpandableTextView,
          textViewArtistDetailBio, textViewBirthDate, textViewDeathDate, textViewNationality,
          textViewTitleArtistBiography);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means bind never returns null and no field is left unset for a
    // later access to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

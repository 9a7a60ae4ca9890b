/*
 * Binds an inflated item_movie_detail_movie_information layout whose root is a LinearLayout,
 * exposing a RecyclerView of classifications, a RelativeLayout around them, and five text views.
 * The inflate overloads inflate without attaching and pass the root to bind, which resolves each
 * child in a fixed order and builds the instance only when every lookup succeeds. Unlike the other
 * fields, linearLayoutMovieInfo is not looked up: bind casts rootView to it, so that field and
 * getRoot return the same object. A missing child ends binding with a NullPointerException naming
 * its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemMovieDetailMovieInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a bare RecyclerView; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView classificationsRecyclerView;

  /**
   * Same object as rootView, since bind fills it from the root cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutMovieInfo;

  @NonNull
  public final RelativeLayout relativeLayoutMovieClassifications;

  @NonNull
  public final AppCompatTextView textViewClassification;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewProduceYear;

  @NonNull
  public final AppCompatTextView textViewTitleMovieInfomation;

  @NonNull
  public final AppCompatTextView textViewVisionDate;

  private ItemMovieDetailMovieInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classificationsRecyclerView,
      @NonNull LinearLayout linearLayoutMovieInfo,
      @NonNull RelativeLayout relativeLayoutMovieClassifications,
      @NonNull AppCompatTextView textViewClassification,
      @NonNull AppCompatTextView textViewDuration,
      @NonNull AppCompatTextView textViewProduceYear,
      @NonNull AppCompatTextView textViewTitleMovieInfomation,
      @NonNull AppCompatTextView textViewVisionDate) {
    this.rootView = rootView;
    this.classificationsRecyclerView = classificationsRecyclerView;
    this.linearLayoutMovieInfo = linearLayoutMovieInfo;
    this.relativeLayoutMovieClassifications = relativeLayoutMovieClassifications;
    this.textViewClassification = textViewClassification;
    this.textViewDuration = textViewDuration;
    this.textViewProduceYear = textViewProduceYear;
    this.textViewTitleMovieInfomation = textViewTitleMovieInfomation;
    this.textViewVisionDate = textViewVisionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailMovieInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailMovieInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately because an attaching inflate would return the parent, while
    // bind must receive the inflated root. Calling with attachToParent true therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_movie_detail_movie_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailMovieInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it is missing the error names it even when later
      // views are also missing.
      id = R.id.classificationsRecyclerView;
      RecyclerView classificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classificationsRecyclerView == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here once the RecyclerView was found, before textViewDuration or the
      // others are checked.
      LinearLayout linearLayoutMovieInfo = (LinearLayout) rootView;

      id = R.id.relativeLayoutMovieClassifications;
      RelativeLayout relativeLayoutMovieClassifications = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMovieClassifications == null) {
        break missingId;
      }

      id = R.id.textViewClassification;
      AppCompatTextView textViewClassification = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassification == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      AppCompatTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewProduceYear;
      AppCompatTextView textViewProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewProduceYear == null) {
        break missingId;
      }

      // The id name spells Infomation as the layout declares it; renaming it only here would break
      // the lookup.
      id = R.id.textViewTitleMovieInfomation;
      AppCompatTextView textViewTitleMovieInfomation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMovieInfomation == null) {
        break missingId;
      }

      id = R.id.textViewVisionDate;
      AppCompatTextView textViewVisionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisionDate == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast again for the rootView parameter, giving the
      // same object as linearLayoutMovieInfo.
      return new ItemMovieDetailMovieInformationBinding((LinearLayout) rootView,
          classificationsRecyclerView, linearLayoutMovieInfo, relativeLayoutMovieClassifications,
          textViewClassification, textViewDuration, textViewProduceYear, textViewTitleMovieInfomation,
          textViewVisionDate);
    }
    // Reached only by a break, with id naming the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_theatre_card layout: an edit icon, a plain indicator view, a RecyclerView and
 * three text views under a RelativeLayout root. Inflate builds the tree and always finishes in
 * bind, which can also be called on an existing root. Bind looks up the six children in order and
 * returns the holder. Otherwise it throws a NullPointerException naming the first id that has no
 * match beneath the root.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemTheatreCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEdit;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View indicatorLineSeances;

  @NonNull
  public final RecyclerView seanceInfo;

  @NonNull
  public final AppCompatTextView textViewTheatreAddress;

  @NonNull
  public final AppCompatTextView textViewTheatreName;

  @NonNull
  public final AppCompatTextView theatreTelephone;

  private ItemTheatreCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewEdit, @NonNull View indicatorLineSeances,
      @NonNull RecyclerView seanceInfo, @NonNull AppCompatTextView textViewTheatreAddress,
      @NonNull AppCompatTextView textViewTheatreName,
      @NonNull AppCompatTextView theatreTelephone) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.indicatorLineSeances = indicatorLineSeances;
    this.seanceInfo = seanceInfo;
    this.textViewTheatreAddress = textViewTheatreAddress;
    this.textViewTheatreName = textViewTheatreName;
    this.theatreTelephone = theatreTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheatreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation only. addView attaches the root afterwards
   * when attachToParent is true, and a null parent in that case fails there.
   */
  @NonNull
  public static ItemTheatreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theatre_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheatreCardBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageViewEdit;
      AppCompatImageView imageViewEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.indicatorLineSeances;
      // No cast is applied, so unlike the other lookups this one cannot fail with a
      // ClassCastException; only a missing id stops it.
      View indicatorLineSeances = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineSeances == null) {
        break missingId;
      }

      id = R.id.seanceInfo;
      // Only found and cast here; bind configures none of the views it returns.
      RecyclerView seanceInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (seanceInfo == null) {
        break missingId;
      }

      id = R.id.textViewTheatreAddress;
      AppCompatTextView textViewTheatreAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTheatreAddress == null) {
        break missingId;
      }

      id = R.id.textViewTheatreName;
      AppCompatTextView textViewTheatreName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTheatreName == null) {
        break missingId;
      }

      id = R.id.theatreTelephone;
      AppCompatTextView theatreTelephone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreTelephone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class throws
      // ClassCastException even when all six children are present.
      return new ItemTheatreCardBinding((RelativeLayout) rootView, imageViewEdit, indicatorLineSeances,
          seanceInfo, textViewTheatreAddress, textViewTheatreName, theatreTelephone);
    }
    // With, say, imageViewEdit present but indicatorLineSeances absent, id is
    // R.id.indicatorLineSeances at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the RelativeLayout root of layout_item_theater_card to five children: a right-hand image,
 * an inner RelativeLayout card, and text views for a theater's address, name and phone. bind walks
 * those IDs in that order, reusing one id variable. The first null lookup jumps past the
 * constructor to the error path. On success all five references are non-null and fixed for the
 * holder's life, since every field is final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutItemTheaterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView. The view under imageViewRight must be of that type or a
   * subclass, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewRight;

  @NonNull
  public final RelativeLayout relativeLayoutTheaterCard;

  @NonNull
  public final AppCompatTextView textViewTheaterAddress;

  @NonNull
  public final AppCompatTextView textViewTheaterName;

  @NonNull
  public final AppCompatTextView textViewTheaterPhone;

  private LayoutItemTheaterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewRight,
      @NonNull RelativeLayout relativeLayoutTheaterCard,
      @NonNull AppCompatTextView textViewTheaterAddress,
      @NonNull AppCompatTextView textViewTheaterName,
      @NonNull AppCompatTextView textViewTheaterPhone) {
    this.rootView = rootView;
    this.imageViewRight = imageViewRight;
    this.relativeLayoutTheaterCard = relativeLayoutTheaterCard;
    this.textViewTheaterAddress = textViewTheaterAddress;
    this.textViewTheaterName = textViewTheaterName;
    this.textViewTheaterPhone = textViewTheaterPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTheaterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTheaterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned root is always the card's own
    // RelativeLayout. Any attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.layout_item_theater_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTheaterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are checked in alphabetical order of their names, and that order decides which ID
      // is reported when several are absent.
      id = R.id.imageViewRight;
      AppCompatImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTheaterCard;
      RelativeLayout relativeLayoutTheaterCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTheaterCard == null) {
        break missingId;
      }

      id = R.id.textViewTheaterAddress;
      AppCompatTextView textViewTheaterAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterAddress == null) {
        break missingId;
      }

      id = R.id.textViewTheaterName;
      AppCompatTextView textViewTheaterName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterName == null) {
        break missingId;
      }

      id = R.id.textViewTheaterPhone;
      AppCompatTextView textViewTheaterPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterPhone == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Three of them share the
      // AppCompatTextView type, so a swap between address, name and phone would still compile.
      return new LayoutItemTheaterCardBinding((RelativeLayout) rootView, imageViewRight,
          relativeLayoutTheaterCard, textViewTheaterAddress, textViewTheaterName,
          textViewTheaterPhone);
    }
    // Example: a layout without textViewTheaterPhone passes the first four checks, id ends as
    // R.id.textViewTheaterPhone, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

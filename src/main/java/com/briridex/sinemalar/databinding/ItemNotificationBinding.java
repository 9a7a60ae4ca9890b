/*
 * Holds typed references to the three child views of the item_notification layout (an indicator
 * image, a date text and a title text) under a RelativeLayout root. Both inflate overloads inflate
 * that layout and hand the result to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all three exist; otherwise it throws, naming the first absent ID.
 * Callers then use the public final fields, or getRoot for the whole row, instead of repeating
 * findViewById calls.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewNotificationIndicator;

  @NonNull
  public final AppCompatTextView textViewNotificationDate;

  @NonNull
  public final AppCompatTextView textViewNotificationTitle;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewNotificationIndicator,
      @NonNull AppCompatTextView textViewNotificationDate,
      @NonNull AppCompatTextView textViewNotificationTitle) {
    this.rootView = rootView;
    this.imageViewNotificationIndicator = imageViewNotificationIndicator;
    this.textViewNotificationDate = textViewNotificationDate;
    this.textViewNotificationTitle = textViewNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params
    // while addView does the attaching. This also keeps the returned view the layout's own root
    // rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageViewNotificationIndicator;
      ImageView imageViewNotificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationIndicator == null) {
        break missingId;
      }

      id = R.id.textViewNotificationDate;
      AppCompatTextView textViewNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationDate == null) {
        break missingId;
      }

      id = R.id.textViewNotificationTitle;
      AppCompatTextView textViewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemNotificationBinding((RelativeLayout) rootView,
          imageViewNotificationIndicator, textViewNotificationDate, textViewNotificationTitle);
    }
    // id still holds the lookup that failed, giving e.g.
    // "com.briridex.sinemalar:id/textViewNotificationDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

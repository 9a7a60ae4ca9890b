/*
 * Wraps the RelativeLayout root inflated from layout_item_platform_bottom_sheet together with its
 * textViewTitlePlatform text view, so callers reach that view through a field instead of a lookup.
 * Both inflate overloads end in bind, which resolves the child by ID and either builds the holder
 * or throws. The constructor is private, so bind is the only way an instance is made.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutItemPlatformBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTitlePlatform;

  private LayoutItemPlatformBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewTitlePlatform) {
    this.rootView = rootView;
    this.textViewTitlePlatform = textViewTitlePlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlatformBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlatformBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Passing false
    // keeps the inflater from attaching the root, and the addView below attaches it instead. A
    // true flag with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_platform_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlatformBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewTitlePlatform;
      // The lookup is generic, so a view with this ID that is not an AppCompatTextView fails here
      // with ClassCastException rather than returning null.
      AppCompatTextView textViewTitlePlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePlatform == null) {
        break missingId;
      }

      return new LayoutItemPlatformBottomSheetBinding((RelativeLayout) rootView, textViewTitlePlatform);
    }
    // Reached only through the break above. id still holds the ID that failed, so the message
    // names it in the resource form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

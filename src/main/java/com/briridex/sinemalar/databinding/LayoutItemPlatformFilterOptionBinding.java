/*
 * Holds the RelativeLayout root of layout_item_platform_filter_option and its single text view,
 * textViewFilterOptionTitle. Callers inflate through either overload, and both end in bind. bind
 * performs one ID lookup, then returns a new holder on success or throws a NullPointerException
 * naming the ID. After construction the holder only keeps references and does no further work.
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

public final class LayoutItemPlatformFilterOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewFilterOptionTitle;

  private LayoutItemPlatformFilterOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewFilterOptionTitle) {
    this.rootView = rootView;
    this.textViewFilterOptionTitle = textViewFilterOptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlatformFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params until
    // some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlatformFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_platform_filter_option, parent, false);
    // The inflater never attaches the root; attaching happens only through this addView. The
    // returned binding therefore always wraps the inflated view and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlatformFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewFilterOptionTitle;
      AppCompatTextView textViewFilterOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterOptionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though the child lookup succeeded.
      return new LayoutItemPlatformFilterOptionBinding((RelativeLayout) rootView,
          textViewFilterOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

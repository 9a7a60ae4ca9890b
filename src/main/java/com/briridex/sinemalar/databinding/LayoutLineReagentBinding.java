/*
 * Wraps the RelativeLayout root of layout_line_reagent and holds no child references, so a holder
 * gives typed access to the root only. bind needs no ID lookups and so has no error path for
 * absent views.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briridex.sinemalar.R;

public final class LayoutLineReagentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutLineReagentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineReagentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineReagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_line_reagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineReagentBinding bind(@NonNull View rootView) {
    // The only check is for null. It throws a NullPointerException carrying the parameter name, so
    // the failure points to the argument rather than to a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new LayoutLineReagentBinding((RelativeLayout) rootView);
  }
}

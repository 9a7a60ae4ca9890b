/*
 * Wraps a view inflated from R.layout.item_layout_no_matched_filter_layout and exposes its single
 * text view, textViewNoMatchedSeancesText. The inflate overloads delegate to bind. bind returns a
 * binding when that text view is present under the root and throws otherwise.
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

public final class ItemLayoutNoMatchedFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewNoMatchedSeancesText;

  private ItemLayoutNoMatchedFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewNoMatchedSeancesText) {
    this.rootView = rootView;
    this.textViewNoMatchedSeancesText = textViewNoMatchedSeancesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNoMatchedFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and it is up to the caller to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNoMatchedFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout attributes be resolved against it, while
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_layout_no_matched_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNoMatchedFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewNoMatchedSeancesText;
      // Yields null rather than throwing when the id is absent, and the check below turns that
      // into the labeled exit.
      AppCompatTextView textViewNoMatchedSeancesText = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMatchedSeancesText == null) {
        break missingId;
      }

      return new ItemLayoutNoMatchedFilterLayoutBinding((RelativeLayout) rootView,
          textViewNoMatchedSeancesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

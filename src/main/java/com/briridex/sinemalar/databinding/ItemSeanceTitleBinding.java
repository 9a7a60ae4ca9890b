/*
 * Binds the item_seance_title layout: one AppCompatTextView under a RelativeLayout root. inflate
 * builds the views and calls bind. bind either wraps the root and the text view or throws when the
 * text view's ID is not found.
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

public final class ItemSeanceTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView seancesContentTitle;

  private ItemSeanceTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView seancesContentTitle) {
    this.rootView = rootView;
    this.seancesContentTitle = seancesContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeanceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.item_seance_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeanceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.seancesContentTitle;
      AppCompatTextView seancesContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (seancesContentTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and otherwise throws
      // ClassCastException.
      return new ItemSeanceTitleBinding((RelativeLayout) rootView, seancesContentTitle);
    }
    // With a single lookup, a failure here always reports seancesContentTitle, written as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

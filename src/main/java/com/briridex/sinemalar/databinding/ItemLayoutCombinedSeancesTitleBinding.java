/*
 * Binds the item_layout_combined_seances_title layout, whose RelativeLayout root holds one
 * required text view, combinedFilteredTitle. inflate produces the view tree and passes it to bind,
 * which looks that view up and either builds the instance through the private constructor or
 * throws.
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

public final class ItemLayoutCombinedSeancesTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView combinedFilteredTitle;

  private ItemLayoutCombinedSeancesTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView combinedFilteredTitle) {
    this.rootView = rootView;
    this.combinedFilteredTitle = combinedFilteredTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCombinedSeancesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCombinedSeancesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; attaching is done separately
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_combined_seances_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCombinedSeancesTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the error can name is combinedFilteredTitle.
      id = R.id.combinedFilteredTitle;
      AppCompatTextView combinedFilteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (combinedFilteredTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemLayoutCombinedSeancesTitleBinding((RelativeLayout) rootView,
          combinedFilteredTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_layout_all_comments layout, a RelativeLayout root with one Button, seeAllButton.
 * inflate creates the tree and passes its root to bind, which returns a binding holding both or
 * throws if the button is not found.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutAllCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button seeAllButton;

  private ItemLayoutAllCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button seeAllButton) {
    this.rootView = rootView;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment is done by hand below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_layout_all_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAllCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches below the root by id; a null result sends control to the throw with id still set
      // here.
      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemLayoutAllCommentsBinding((RelativeLayout) rootView, seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

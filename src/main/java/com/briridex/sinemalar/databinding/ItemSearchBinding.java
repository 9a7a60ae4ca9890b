/*
 * Binds the item_search layout: an androidx appcompat SearchView inside a RelativeLayout root.
 * Both inflate overloads inflate the layout and delegate to bind. bind returns a binding only when
 * the search view is found by ID, and throws otherwise.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView. Since the generic lookup is
   * assigned to this type, a view of the framework class with this ID would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final SearchView searchView;

  private ItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs. addView attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when the search view exists. The cast requires a RelativeLayout root.
      return new ItemSearchBinding((RelativeLayout) rootView, searchView);
    }
    // e.g. "com.briridex.sinemalar:id/searchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

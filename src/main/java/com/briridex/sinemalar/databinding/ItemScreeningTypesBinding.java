/*
 * Binds the item_screening_types layout, which wraps a single RecyclerView in a RelativeLayout
 * root. The inflate overloads inflate the layout and pass it to bind. bind returns a binding only
 * if the RecyclerView is found by ID, otherwise it throws. Setting the adapter and layout manager
 * on the list is left to callers.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemScreeningTypesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list inside this item. It is assigned once at bind time and never reassigned, so holders
   * can cache it.
   */
  @NonNull
  public final RecyclerView seancesSpecialTypesRecyclerView;

  private ItemScreeningTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView seancesSpecialTypesRecyclerView) {
    this.rootView = rootView;
    this.seancesSpecialTypesRecyclerView = seancesSpecialTypesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreeningTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreeningTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root that bind casts. Attaching is
    // done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.item_screening_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreeningTypesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.seancesSpecialTypesRecyclerView;
      RecyclerView seancesSpecialTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seancesSpecialTypesRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemScreeningTypesBinding((RelativeLayout) rootView,
          seancesSpecialTypesRecyclerView);
    }
    // e.g. "com.briridex.sinemalar:id/seancesSpecialTypesRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

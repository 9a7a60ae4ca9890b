/*
 * Gives the seance date list layout, a RelativeLayout root holding a FrameLayout and a
 * RecyclerView, typed references to those two child views. inflate builds the tree from
 * R.layout.activity_seance_date_list and passes its root to bind. bind finds both children by ID
 * and throws, naming the first absent one, if either is missing.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivitySeanceDateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  /**
   * Stored as found. This class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewSeancesDates;

  private ActivitySeanceDateListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull RecyclerView recyclerViewSeancesDates) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.recyclerViewSeancesDates = recyclerViewSeancesDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeanceDateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeanceDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the RelativeLayout itself. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_seance_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeanceDateListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If empowerStickyContainer is missing, the check breaks out with id still set to its ID, and
    // the RecyclerView is never looked up. On success the method returns from inside the block.
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewSeancesDates;
      RecyclerView recyclerViewSeancesDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeancesDates == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both lookups, so missing children are reported
      // before a wrong root type would be.
      return new ActivitySeanceDateListBinding((RelativeLayout) rootView, empowerStickyContainer,
          recyclerViewSeancesDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

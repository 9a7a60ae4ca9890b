/*
 * Gives typed access to the activity_list layout, a RelativeLayout root with one vertical
 * RecyclerView. inflate builds the tree and calls bind, which finds the list by id and builds the
 * binding. A missing list throws an exception naming its id, so a returned instance always has
 * both views.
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

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVerticalList;

  private ActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewVerticalList) {
    this.rootView = rootView;
    this.recyclerViewVerticalList = recyclerViewVerticalList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the layout's root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the lookup so the error path can report which view was absent.
      id = R.id.recyclerViewVerticalList;
      RecyclerView recyclerViewVerticalList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerticalList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityListBinding((RelativeLayout) rootView, recyclerViewVerticalList);
    }
    // Example: without recyclerViewVerticalList, the message ends with a
    // package:id/recyclerViewVerticalList style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_layout_filter_combined_seances layout, whose RelativeLayout root contains a
 * CustomGridView from the app's own utils package. inflate creates the tree, and bind looks up
 * that grid and either builds the instance or throws naming its id.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.views.CustomGridView;

public final class ItemLayoutFilterCombinedSeancesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomGridView, so the view with this id has to be that class; any other view type
   * fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CustomGridView seancesRecyclerView;

  private ItemLayoutFilterCombinedSeancesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomGridView seancesRecyclerView) {
    this.rootView = rootView;
    this.seancesRecyclerView = seancesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFilterCombinedSeancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFilterCombinedSeancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is a separate step, so the returned
    // binding wraps the item root.
    View root = inflater.inflate(R.layout.item_layout_filter_combined_seances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFilterCombinedSeancesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup: an absent grid stops bind here, and the error names seancesRecyclerView.
      id = R.id.seancesRecyclerView;
      CustomGridView seancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seancesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemLayoutFilterCombinedSeancesBinding((RelativeLayout) rootView,
          seancesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing grid surfaces as a NullPointerException as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

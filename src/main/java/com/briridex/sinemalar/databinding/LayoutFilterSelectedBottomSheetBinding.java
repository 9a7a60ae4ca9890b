/*
 * Gives typed access to the filter bottom sheet layout: a RecyclerView and a title text view under
 * a RelativeLayout root. Both inflate overloads inflate
 * R.layout.layout_filter_selected_bottom_sheet and pass the root to bind. bind requires both
 * children by id and stores them once.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutFilterSelectedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only stores this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewFilterOptions;

  @NonNull
  public final AppCompatTextView textViewFilterTitle;

  private LayoutFilterSelectedBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewFilterOptions,
      @NonNull AppCompatTextView textViewFilterTitle) {
    this.rootView = rootView;
    this.recyclerViewFilterOptions = recyclerViewFilterOptions;
    this.textViewFilterTitle = textViewFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSelectedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only resolves layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_filter_selected_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSelectedBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break out of this block carries id to the error path below; the return inside the block is
    // reached only when no lookup fails.
    missingId: {
      id = R.id.recyclerViewFilterOptions;
      // The search covers rootView's descendants and gives null for an unknown id.
      RecyclerView recyclerViewFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilterOptions == null) {
        break missingId;
      }

      id = R.id.textViewFilterTitle;
      AppCompatTextView textViewFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new LayoutFilterSelectedBottomSheetBinding((RelativeLayout) rootView,
          recyclerViewFilterOptions, textViewFilterTitle);
    }
    // Example: if the RecyclerView is missing, id stays R.id.recyclerViewFilterOptions and the
    // title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_parent_default layout: a RelativeLayout root containing a RecyclerView, a header
 * RelativeLayout, and title and see-all text views. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four children by ID and either returns a binding holding
 * them all or throws for the first one missing. Because every field is final and checked non-null
 * at bind time, holders can keep one instance per row and reuse its references across rebinds.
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

public final class ItemParentDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewParentDefault;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewSeeAll;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ItemParentDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewParentDefault,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull AppCompatTextView textViewSeeAll,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.recyclerViewParentDefault = recyclerViewParentDefault;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewSeeAll = textViewSeeAll;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent produce correct layout params without
    // attaching. Attaching is then done by the explicit addView, which keeps the inflated root,
    // not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.item_parent_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order. So if both the RecyclerView and the title are absent, the
      // exception names recyclerViewParentDefault, the first check to fail.
      id = R.id.recyclerViewParentDefault;
      RecyclerView recyclerViewParentDefault = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParentDefault == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewSeeAll;
      AppCompatTextView textViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes a RelativeLayout root and
      // otherwise throws ClassCastException.
      return new ItemParentDefaultBinding((RelativeLayout) rootView, recyclerViewParentDefault,
          relativeLayoutHeader, textViewSeeAll, textViewTitle);
    }
    // Names the failed ID, e.g. "com.briridex.sinemalar:id/textViewSeeAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

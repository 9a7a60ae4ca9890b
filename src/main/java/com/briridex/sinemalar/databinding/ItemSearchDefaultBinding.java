/*
 * Binds the item_search_default layout: a RelativeLayout root containing an indicator line, a
 * RecyclerView, a header RelativeLayout, and title and see-all text views. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up all five children in a fixed order and
 * constructs the binding only when every one is present; otherwise it throws for the first one
 * absent. All fields are final and non-null once built, so callers can keep one instance per row
 * and reuse its references.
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

public final class ItemSearchDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup. Only its presence is
   * enforced.
   */
  @NonNull
  public final View indicatorLine;

  @NonNull
  public final RecyclerView recyclerViewSearchParentDefault;

  @NonNull
  public final RelativeLayout relativeLayoutSearchHeader;

  @NonNull
  public final AppCompatTextView textViewSearchSeeAll;

  @NonNull
  public final AppCompatTextView textViewSearchTitle;

  private ItemSearchDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicatorLine, @NonNull RecyclerView recyclerViewSearchParentDefault,
      @NonNull RelativeLayout relativeLayoutSearchHeader,
      @NonNull AppCompatTextView textViewSearchSeeAll,
      @NonNull AppCompatTextView textViewSearchTitle) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.recyclerViewSearchParentDefault = recyclerViewSearchParentDefault;
    this.relativeLayoutSearchHeader = relativeLayoutSearchHeader;
    this.textViewSearchSeeAll = textViewSearchSeeAll;
    this.textViewSearchTitle = textViewSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts. The parent
    // is still used for layout params, and attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.item_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Five lookups run in this order and the first failure wins. With both indicatorLine and
      // textViewSearchTitle missing, for instance, the exception names indicatorLine and the
      // remaining checks never run.
      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchParentDefault;
      RecyclerView recyclerViewSearchParentDefault = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchParentDefault == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSearchHeader;
      RelativeLayout relativeLayoutSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearchHeader == null) {
        break missingId;
      }

      id = R.id.textViewSearchSeeAll;
      AppCompatTextView textViewSearchSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchSeeAll == null) {
        break missingId;
      }

      id = R.id.textViewSearchTitle;
      AppCompatTextView textViewSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchTitle == null) {
        break missingId;
      }

      // Every child was found, so only the root cast remains. It throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemSearchDefaultBinding((RelativeLayout) rootView, indicatorLine,
          recyclerViewSearchParentDefault, relativeLayoutSearchHeader, textViewSearchSeeAll,
          textViewSearchTitle);
    }
    // e.g. "com.briridex.sinemalar:id/relativeLayoutSearchHeader" when the line and the RecyclerView
    // exist but the header does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_search_title layout, whose only required child is textViewSearchTitle, together
 * with its ConstraintLayout root. Both inflate overloads build the tree and end in bind. Bind
 * finds that one child by id and throws a NullPointerException naming it if it is absent;
 * otherwise it returns a holder with final fields.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewSearchTitle;

  private ItemSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewSearchTitle) {
    this.rootView = rootView;
    this.textViewSearchTitle = textViewSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to produce layout parameters for the root; attaching, if asked,
   * happens through addView, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTitleBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textViewSearchTitle;
      AppCompatTextView textViewSearchTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchTitle == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the supplied root is not a ConstraintLayout.
      return new ItemSearchTitleBinding((ConstraintLayout) rootView, textViewSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

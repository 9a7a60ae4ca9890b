/*
 * Binds the city item layout, a LinearLayout root with a single text view, and keeps that view as
 * a field. The inflate methods build the layout and hand its root to bind, which looks up the one
 * child by id and throws with the id's resource name if it is absent.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textViewVerticalListCity;

  private ItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textViewVerticalListCity) {
    this.rootView = rootView;
    this.textViewVerticalListCity = textViewVerticalListCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root; parent only supplies
    // layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.textViewVerticalListCity;
      AppCompatTextView textViewVerticalListCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerticalListCity == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other class throws
      // ClassCastException instead of the missing-view error.
      return new ItemCityBinding((LinearLayout) rootView, textViewVerticalListCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_add_to_list layout, exposing its one AppCompatEditText for a list name under a
 * RelativeLayout root. inflate creates the view tree and hands it to bind. bind requires
 * editTextListName to be present and otherwise throws a NullPointerException carrying that id's
 * resource name.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutAddToListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText editTextListName;

  private LayoutAddToListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editTextListName) {
    this.rootView = rootView;
    this.editTextListName = editTextListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddToListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextListName;
      AppCompatEditText editTextListName = ViewBindings.findChildViewById(rootView, id);
      if (editTextListName == null) {
        break missingId;
      }

      // Reached only once the edit text is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutAddToListBinding((RelativeLayout) rootView, editTextListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

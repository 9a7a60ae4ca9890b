/*
 * Binds the layout_platform_image layout, a RelativeLayout root holding one RecyclerView. inflate
 * builds the tree, and bind finds recyclerViewPlatforms. bind returns a binding holding both
 * views, or throws if that id is absent.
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

public final class LayoutPlatformImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPlatforms;

  private LayoutPlatformImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewPlatforms) {
    this.rootView = rootView;
    this.recyclerViewPlatforms = recyclerViewPlatforms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens next,
    // under attachToParent.
    View root = inflater.inflate(R.layout.layout_platform_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the failure message can only name recyclerViewPlatforms.
   */
  @NonNull
  public static LayoutPlatformImageBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewPlatforms;
      RecyclerView recyclerViewPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatforms == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutPlatformImageBinding((RelativeLayout) rootView, recyclerViewPlatforms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

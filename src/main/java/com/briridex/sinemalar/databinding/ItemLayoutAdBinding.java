/*
 * Binds the item_layout_ad layout: a RelativeLayout root holding one nested RelativeLayout,
 * relativeLayoutAdBanner. inflate creates the tree and hands its root to bind, which looks up the
 * banner by id and throws if it is absent. The root is exposed both through getRoot and as
 * relativeLayoutAdRootView.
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

public final class ItemLayoutAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutAdBanner;

  /**
   * Same object as rootView; bind assigns the root itself without a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutAdRootView;

  private ItemLayoutAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutAdBanner,
      @NonNull RelativeLayout relativeLayoutAdRootView) {
    this.rootView = rootView;
    this.relativeLayoutAdBanner = relativeLayoutAdBanner;
    this.relativeLayoutAdRootView = relativeLayoutAdRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added to parent below only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relativeLayoutAdBanner;
      RelativeLayout relativeLayoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAdBanner == null) {
        break missingId;
      }

      // Cannot fail a null check since it is the given root, but the cast throws
      // ClassCastException if that root is not a RelativeLayout.
      RelativeLayout relativeLayoutAdRootView = (RelativeLayout) rootView;

      return new ItemLayoutAdBinding((RelativeLayout) rootView, relativeLayoutAdBanner,
          relativeLayoutAdRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout_item_platform, holding the root and its single CircleImageView.
 */
public final class LayoutItemPlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewPlatform;

  private LayoutItemPlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewPlatform) {
    this.rootView = rootView;
    this.imageViewPlatform = imageViewPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item's own root as the result. Passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The assignment casts to CircleImageView, so a different element type under this ID throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.imageViewPlatform;
      CircleImageView imageViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlatform == null) {
        break missingId;
      }

      // Reached only when imageViewPlatform was found. The root must still be a RelativeLayout.
      return new LayoutItemPlatformBinding((RelativeLayout) rootView, imageViewPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

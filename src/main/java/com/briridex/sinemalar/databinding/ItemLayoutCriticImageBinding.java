/*
 * Wraps the item_layout_critic_image layout, which needs just one child, the image view
 * imageViewCritic, under a RelativeLayout root. inflate creates the views and calls bind, which
 * finds that image or throws.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutCriticImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found separately in this layout, even though the critic item binding has a field of the same
   * name.
   */
  @NonNull
  public final AppCompatImageView imageViewCritic;

  private ItemLayoutCriticImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewCritic) {
    this.rootView = rootView;
    this.imageViewCritic = imageViewCritic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCriticImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCriticImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the item view; attachToParent true adds it
    // to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_critic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCriticImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is searched, so any missing-view error here names imageViewCritic.
      id = R.id.imageViewCritic;
      AppCompatImageView imageViewCritic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCritic == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemLayoutCriticImageBinding((RelativeLayout) rootView, imageViewCritic);
    }
    // getResourceName maps the numeric id to its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

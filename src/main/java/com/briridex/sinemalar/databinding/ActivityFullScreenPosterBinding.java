/*
 * Gives typed access to the activity_full_screen_poster layout, whose single required child is the
 * poster image under a RelativeLayout root. inflate builds the tree and calls bind, which finds
 * the image by id and throws if it is missing, so a returned instance always holds both views.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityFullScreenPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  private ActivityFullScreenPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPoster) {
    this.rootView = rootView;
    this.imageViewPoster = imageViewPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the layout's own root is returned; parent only shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPosterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path can name it; breaking out of the labeled block
    // skips the return.
    missingId: {
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActivityFullScreenPosterBinding((RelativeLayout) rootView, imageViewPoster);
    }
    // Example: without imageViewPoster, the message ends with a package:id/imageViewPoster style
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

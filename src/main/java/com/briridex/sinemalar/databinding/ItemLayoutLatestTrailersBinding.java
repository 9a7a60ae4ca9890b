/*
 * Wraps a view inflated from R.layout.item_layout_latest_trailers, keeping its root RelativeLayout
 * and typed references to one image view and two text views found inside it. Both inflate
 * overloads end in bind, which looks the children up by id and builds the instance only after
 * every one is found, so the public fields never hold null. Callers that already have an inflated
 * view can call bind directly.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutLatestTrailersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTrailerThumbnail;

  @NonNull
  public final AppCompatTextView textViewTrailerDate;

  @NonNull
  public final AppCompatTextView textViewTrailerTitle;

  private ItemLayoutLatestTrailersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewTrailerThumbnail,
      @NonNull AppCompatTextView textViewTrailerDate,
      @NonNull AppCompatTextView textViewTrailerTitle) {
    this.rootView = rootView;
    this.imageViewTrailerThumbnail = imageViewTrailerThumbnail;
    this.textViewTrailerDate = textViewTrailerDate;
    this.textViewTrailerTitle = textViewTrailerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLatestTrailersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLatestTrailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than the
    // parent, which is what bind needs. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_latest_trailers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLatestTrailersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewTrailerThumbnail;
      AppCompatImageView imageViewTrailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrailerThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewTrailerDate;
      AppCompatTextView textViewTrailerDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerDate == null) {
        break missingId;
      }

      id = R.id.textViewTrailerTitle;
      AppCompatTextView textViewTrailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast expects the layout's root to be a
      // RelativeLayout.
      return new ItemLayoutLatestTrailersBinding((RelativeLayout) rootView,
          imageViewTrailerThumbnail, textViewTrailerDate, textViewTrailerTitle);
    }
    // id still holds the lookup that failed. For example, if only textViewTrailerDate is absent,
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

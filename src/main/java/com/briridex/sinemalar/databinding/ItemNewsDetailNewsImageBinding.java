/*
 * Binds an inflated item_news_detail_news_image layout, a RelativeLayout root with one
 * newsDetailImage; inflate passes the root to bind, which throws a NullPointerException naming
 * that id if it is missing.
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

public final class ItemNewsDetailNewsImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the id name newsDetailImage with ItemNewsDetailImageBinding but is resolved in this
   * layout, and this binding holds no player views.
   */
  @NonNull
  public final AppCompatImageView newsDetailImage;

  private ItemNewsDetailNewsImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView newsDetailImage) {
    this.rootView = rootView;
    this.newsDetailImage = newsDetailImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the root bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_detail_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailNewsImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.newsDetailImage;
      AppCompatImageView newsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException follows.
      return new ItemNewsDetailNewsImageBinding((RelativeLayout) rootView, newsDetailImage);
    }
    // Only one lookup exists, so this always names newsDetailImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_vertical_card_photo layout, whose one referenced child is an AppCompatImageView
 * under a RelativeLayout root. inflate builds the view tree and passes it to bind. bind either
 * finds that image view and wraps it with the root, or throws a NullPointerException carrying the
 * view's resource name.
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

public final class ItemVerticalCardPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewVerticalPhotoCard;

  private ItemVerticalCardPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewVerticalPhotoCard) {
    this.rootView = rootView;
    this.imageViewVerticalPhotoCard = imageViewVerticalPhotoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalCardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalCardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalCardPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, imageViewVerticalPhotoCard is the only id this block can report.
    missingId: {
      id = R.id.imageViewVerticalPhotoCard;
      AppCompatImageView imageViewVerticalPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalPhotoCard == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root of another type that still
      // contains the image view fails with ClassCastException, not with the missing-view error.
      return new ItemVerticalCardPhotoBinding((RelativeLayout) rootView,
          imageViewVerticalPhotoCard);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_photo_gallery_card layout, whose only looked-up child is an AppCompatImageView
 * inside a RelativeLayout root. inflate builds the view tree and calls bind. bind either wraps the
 * root and the image view or throws when the image view is absent.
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

public final class ItemPhotoGalleryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewVerticalPhotoCard;

  private ItemPhotoGalleryCardBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPhotoGalleryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGalleryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view, and addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_photo_gallery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGalleryCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.imageViewVerticalPhotoCard;
      AppCompatImageView imageViewVerticalPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalPhotoCard == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ItemPhotoGalleryCardBinding((RelativeLayout) rootView,
          imageViewVerticalPhotoCard);
    }
    // Only one lookup exists, so a failure here always names imageViewVerticalPhotoCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

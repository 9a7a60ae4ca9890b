/*
 * Binds the item_vertical_card layout: two AppCompatImageView children and a title
 * AppCompatTextView under a RelativeLayout root. A caller gets an instance from inflate, which
 * builds the view tree from the layout and hands it to bind, or by calling bind on a view it
 * already has. bind checks the three ids in declaration order and throws a NullPointerException
 * naming the first one it cannot find. A returned binding therefore has every field non-null.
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

public final class ItemVerticalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewOtherCinema;

  @NonNull
  public final AppCompatImageView imageViewVerticalCard;

  @NonNull
  public final AppCompatTextView textViewVerticalCardTitle;

  private ItemVerticalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewOtherCinema,
      @NonNull AppCompatImageView imageViewVerticalCard,
      @NonNull AppCompatTextView textViewVerticalCardTitle) {
    this.rootView = rootView;
    this.imageViewOtherCinema = imageViewOtherCinema;
    this.imageViewVerticalCard = imageViewVerticalCard;
    this.textViewVerticalCardTitle = textViewVerticalCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When several ids are missing, the one reported is the earliest in this sequence:
    // imageViewOtherCinema, then imageViewVerticalCard, then the title.
    missingId: {
      id = R.id.imageViewOtherCinema;
      AppCompatImageView imageViewOtherCinema = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherCinema == null) {
        break missingId;
      }

      id = R.id.imageViewVerticalCard;
      AppCompatImageView imageViewVerticalCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalCard == null) {
        break missingId;
      }

      id = R.id.textViewVerticalCardTitle;
      AppCompatTextView textViewVerticalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerticalCardTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails here with ClassCastException,
      // and only after all three children were found.
      return new ItemVerticalCardBinding((RelativeLayout) rootView, imageViewOtherCinema,
          imageViewVerticalCard, textViewVerticalCardTitle);
    }
    // The message carries the full resource name, e.g.
    // com.briridex.sinemalar:id/imageViewOtherCinema.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

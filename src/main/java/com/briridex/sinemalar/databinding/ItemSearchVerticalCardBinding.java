/*
 * Wraps the item_search_vertical_card layout: an image and two text views beneath a RelativeLayout
 * root. Inflate creates the tree and delegates to bind, and bind may also be called directly with
 * a root that is already inflated. Bind resolves the three children in a fixed order, stops at the
 * first one absent and throws a NullPointerException with its resource name; otherwise it returns
 * the holder.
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

public final class ItemSearchVerticalCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewVerticalCard;

  @NonNull
  public final AppCompatTextView textViewVerticalCardTitle;

  @NonNull
  public final AppCompatTextView textViewVerticalCardTitleSurname;

  private ItemSearchVerticalCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewVerticalCard,
      @NonNull AppCompatTextView textViewVerticalCardTitle,
      @NonNull AppCompatTextView textViewVerticalCardTitleSurname) {
    this.rootView = rootView;
    this.imageViewVerticalCard = imageViewVerticalCard;
    this.textViewVerticalCardTitle = textViewVerticalCardTitle;
    this.textViewVerticalCardTitleSurname = textViewVerticalCardTitleSurname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemSearchVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemSearchVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVerticalCardBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageViewVerticalCard;
      AppCompatImageView imageViewVerticalCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerticalCard == null) {
        break missingId;
      }

      id = R.id.textViewVerticalCardTitle;
      AppCompatTextView textViewVerticalCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVerticalCardTitle == null) {
        break missingId;
      }

      // Looked up last, so if both text views are missing the exception names
      // textViewVerticalCardTitle, the earlier of the two.
      id = R.id.textViewVerticalCardTitleSurname;
      AppCompatTextView textViewVerticalCardTitleSurname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVerticalCardTitleSurname == null) {
        break missingId;
      }

      return new ItemSearchVerticalCardBinding((RelativeLayout) rootView, imageViewVerticalCard,
          textViewVerticalCardTitle, textViewVerticalCardTitleSurname);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

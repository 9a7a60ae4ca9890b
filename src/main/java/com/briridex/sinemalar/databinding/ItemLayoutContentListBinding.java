/*
 * Exposes the three views of the item_layout_content_list layout, an image and two text views, as
 * typed fields over a RelativeLayout root. A caller either goes through an inflate overload, which
 * delegates to bind, or calls bind directly on a view it already holds. bind finds each child in a
 * fixed order and fails fast, naming the first one that is absent. The fields are final and set
 * only by the private constructor.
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

public final class ItemLayoutContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewContentList;

  @NonNull
  public final AppCompatTextView textViewContentListCardDate;

  @NonNull
  public final AppCompatTextView textViewContentListTitle;

  /**
   * Reached only from bind after all three lookups succeed.
   */
  private ItemLayoutContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewContentList,
      @NonNull AppCompatTextView textViewContentListCardDate,
      @NonNull AppCompatTextView textViewContentListTitle) {
    this.rootView = rootView;
    this.imageViewContentList = imageViewContentList;
    this.textViewContentListCardDate = textViewContentListCardDate;
    this.textViewContentListTitle = textViewContentListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot keeps the return value as the item root with
    // parent-derived layout parameters; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, date, title, and the id left in the variable at a break names the failed
    // one; for example, a layout with the image and title but no date reports
    // textViewContentListCardDate.
    missingId: {
      id = R.id.imageViewContentList;
      AppCompatImageView imageViewContentList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentList == null) {
        break missingId;
      }

      id = R.id.textViewContentListCardDate;
      AppCompatTextView textViewContentListCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentListCardDate == null) {
        break missingId;
      }

      id = R.id.textViewContentListTitle;
      AppCompatTextView textViewContentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentListTitle == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root.
      return new ItemLayoutContentListBinding((RelativeLayout) rootView, imageViewContentList,
          textViewContentListCardDate, textViewContentListTitle);
    }
    // Converts the numeric id into a readable name such as
    // "com.briridex.sinemalar:id/textViewContentListTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the image and the title and description text views of a RelativeLayout
 * list-item layout. The single-argument inflate delegates to the three-argument one, and that one
 * inflates the resource and passes the root to bind. bind resolves the three children in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws and names the
 * missing view.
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

public final class LayoutContentSpecialListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSpecialListItem;

  @NonNull
  public final AppCompatTextView textViewSpecialListItemDescription;

  @NonNull
  public final AppCompatTextView textViewSpecialListItemTitle;

  private LayoutContentSpecialListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewSpecialListItem,
      @NonNull AppCompatTextView textViewSpecialListItemDescription,
      @NonNull AppCompatTextView textViewSpecialListItemTitle) {
    this.rootView = rootView;
    this.imageViewSpecialListItem = imageViewSpecialListItem;
    this.textViewSpecialListItemDescription = textViewSpecialListItemDescription;
    this.textViewSpecialListItemTitle = textViewSpecialListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentSpecialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, and the root's layout params come only from
    // its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentSpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only provides layout params
    // and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_content_special_list_item, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this branch needs a real ViewGroup when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentSpecialListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each search, which is how the code after the block
    // knows which lookup failed.
    missingId: {
      id = R.id.imageViewSpecialListItem;
      AppCompatImageView imageViewSpecialListItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpecialListItem == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListItemDescription;
      AppCompatTextView textViewSpecialListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListItemTitle;
      AppCompatTextView textViewSpecialListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListItemTitle == null) {
        break missingId;
      }

      return new LayoutContentSpecialListItemBinding((RelativeLayout) rootView,
          imageViewSpecialListItem, textViewSpecialListItemDescription,
          textViewSpecialListItemTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

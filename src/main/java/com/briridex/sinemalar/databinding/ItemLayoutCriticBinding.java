/*
 * Provides typed access to the item_layout_critic layout: one image view and two text views, a
 * date and a title, under a RelativeLayout root. Control passes from inflate to bind to the
 * private constructor. bind either fills all three fields or throws, naming the first child it
 * could not find.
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

public final class ItemLayoutCriticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCritic;

  @NonNull
  public final AppCompatTextView textViewCriticCardDate;

  @NonNull
  public final AppCompatTextView textViewCriticTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemLayoutCriticBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewCritic,
      @NonNull AppCompatTextView textViewCriticCardDate,
      @NonNull AppCompatTextView textViewCriticTitle) {
    this.rootView = rootView;
    this.imageViewCritic = imageViewCritic;
    this.textViewCriticCardDate = textViewCriticCardDate;
    this.textViewCriticTitle = textViewCriticTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCriticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCriticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters; attaching happens in the next step,
    // so the returned binding always wraps the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_critic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCriticBinding bind(@NonNull View rootView) {
    int id;
    // Searches run image, date, title; on a break, id still holds the failed one, so a layout
    // missing only textViewCriticCardDate reports that id and skips the title search.
    missingId: {
      id = R.id.imageViewCritic;
      AppCompatImageView imageViewCritic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCritic == null) {
        break missingId;
      }

      id = R.id.textViewCriticCardDate;
      AppCompatTextView textViewCriticCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticCardDate == null) {
        break missingId;
      }

      id = R.id.textViewCriticTitle;
      AppCompatTextView textViewCriticTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemLayoutCriticBinding((RelativeLayout) rootView, imageViewCritic,
          textViewCriticCardDate, textViewCriticTitle);
    }
    // Produces a name like "com.briridex.sinemalar:id/textViewCriticTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

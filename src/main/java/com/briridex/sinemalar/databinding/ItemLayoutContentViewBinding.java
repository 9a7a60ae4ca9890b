/*
 * Typed holder for the item_layout_content_view layout: two image views, a nested RelativeLayout
 * and two text views, all under a RelativeLayout root. inflate builds the tree and calls bind.
 * bind searches the five child ids one after another and stops at the first absent one; otherwise
 * it passes all five to the private constructor. The resulting fields are final and non-null, so
 * callers can use them without checks.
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

public final class ItemLayoutContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewContent;

  @NonNull
  public final AppCompatImageView imageViewVideoNews;

  /**
   * A child layout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayoutImage;

  @NonNull
  public final AppCompatTextView textViewContentDate;

  @NonNull
  public final AppCompatTextView textViewContentTitle;

  private ItemLayoutContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewContent, @NonNull AppCompatImageView imageViewVideoNews,
      @NonNull RelativeLayout relativeLayoutImage, @NonNull AppCompatTextView textViewContentDate,
      @NonNull AppCompatTextView textViewContentTitle) {
    this.rootView = rootView;
    this.imageViewContent = imageViewContent;
    this.imageViewVideoNews = imageViewVideoNews;
    this.relativeLayoutImage = relativeLayoutImage;
    this.textViewContentDate = textViewContentDate;
    this.textViewContentTitle = textViewContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the item view itself; attachToParent true
    // then calls addView on parent, which therefore has to be given.
    View root = inflater.inflate(R.layout.item_layout_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each of the five searches, so after a break it names
    // exactly the view not found and the later views are never searched; for example, a missing
    // relativeLayoutImage stops the search before either text view.
    missingId: {
      id = R.id.imageViewContent;
      AppCompatImageView imageViewContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContent == null) {
        break missingId;
      }

      id = R.id.imageViewVideoNews;
      AppCompatImageView imageViewVideoNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoNews == null) {
        break missingId;
      }

      id = R.id.relativeLayoutImage;
      RelativeLayout relativeLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImage == null) {
        break missingId;
      }

      id = R.id.textViewContentDate;
      AppCompatTextView textViewContentDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentDate == null) {
        break missingId;
      }

      id = R.id.textViewContentTitle;
      AppCompatTextView textViewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a RelativeLayout root.
      return new ItemLayoutContentViewBinding((RelativeLayout) rootView, imageViewContent,
          imageViewVideoNews, relativeLayoutImage, textViewContentDate, textViewContentTitle);
    }
    // Example message: "Missing required view with ID: com.briridex.sinemalar:id/imageViewVideoNews".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops any of these five ids therefore fails at bind time with a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

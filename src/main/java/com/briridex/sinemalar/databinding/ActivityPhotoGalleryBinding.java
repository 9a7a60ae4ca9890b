/*
 * Binds a layout whose five required children are an ImageView, two AppCompatTextViews, a
 * RecyclerView and a RelativeLayout. inflate builds the tree from the layout resource and
 * delegates to bind, which looks up the five children by id in a fixed order and casts the root.
 * The first child not found stops the search at once, and the exception names it; ids after it are
 * not checked.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final AppCompatTextView photoGalleryMovieName;

  @NonNull
  public final RecyclerView photoGalleryRecyclerView;

  @NonNull
  public final RelativeLayout photoGalleryToolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Two parameters are AppCompatTextView and the order is positional, so swapping
   * photoGalleryMovieName and titleText at the call in bind would compile yet wire each field to
   * the other text view.
   */
  private ActivityPhotoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull AppCompatTextView photoGalleryMovieName,
      @NonNull RecyclerView photoGalleryRecyclerView, @NonNull RelativeLayout photoGalleryToolbar,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.photoGalleryMovieName = photoGalleryMovieName;
    this.photoGalleryRecyclerView = photoGalleryRecyclerView;
    this.photoGalleryToolbar = photoGalleryToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the tree detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only supplies layout params; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Search order is declaration order. For example, with titleText and arrowBack both absent,
    // the break happens at arrowBack and only that id is reported.
    missingId: {
      id = R.id.arrowBack;
      // A view with this id but a different class fails the inferred cast here with
      // ClassCastException, not the missing-view message.
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.photoGalleryMovieName;
      AppCompatTextView photoGalleryMovieName = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryMovieName == null) {
        break missingId;
      }

      id = R.id.photoGalleryRecyclerView;
      RecyclerView photoGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.photoGalleryToolbar;
      RelativeLayout photoGalleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryToolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the two text views must not be exchanged.
      return new ActivityPhotoGalleryBinding((RelativeLayout) rootView, arrowBack,
          photoGalleryMovieName, photoGalleryRecyclerView, photoGalleryToolbar, titleText);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_user_profile_list_detail layout, holding typed references to a poster ImageView
 * and four AppCompatTextViews under a RelativeLayout root. Both inflate overloads end in bind,
 * which looks up each child id in a fixed order. If every child is found, bind builds the binding
 * with all fields set; otherwise it stops at the first absent id and throws a NullPointerException
 * naming it. The root itself also serves as searchMoviesRelativeLayout, so that field and rootView
 * point at the same view. All references are final and set once, in the private constructor that
 * only bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemUserProfileListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final AppCompatTextView moviePublishYear;

  @NonNull
  public final AppCompatTextView originalName;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child id.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewActors;

  private ItemUserProfileListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPoster, @NonNull AppCompatTextView movieName,
      @NonNull AppCompatTextView moviePublishYear, @NonNull AppCompatTextView originalName,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.imageViewPoster = imageViewPoster;
    this.movieName = movieName;
    this.moviePublishYear = moviePublishYear;
    this.originalName = originalName;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewActors = textViewActors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it, but attaching is always
    // left false here. The explicit addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_profile_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileListDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order, so if both movieName and originalName are absent, the exception
    // names movieName.
    missingId: {
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.movieName;
      AppCompatTextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.moviePublishYear;
      AppCompatTextView moviePublishYear = ViewBindings.findChildViewById(rootView, id);
      if (moviePublishYear == null) {
        break missingId;
      }

      id = R.id.originalName;
      AppCompatTextView originalName = ViewBindings.findChildViewById(rootView, id);
      if (originalName == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException here, before
      // textViewActors is checked.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      return new ItemUserProfileListDetailBinding((RelativeLayout) rootView, imageViewPoster,
          movieName, moviePublishYear, originalName, searchMoviesRelativeLayout, textViewActors);
    }
    // getResourceName yields a name such as com.briridex.sinemalar:id/movieName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

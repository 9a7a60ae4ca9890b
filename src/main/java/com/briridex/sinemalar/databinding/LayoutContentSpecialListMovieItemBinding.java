/*
 * Binds a richer list-item layout: a poster image, two action images, another image, a nested
 * RelativeLayout and three text views, all found under a RelativeLayout root. Creation runs from
 * inflate to bind to the private constructor, and bind is also the entry point when the root view
 * already exists. The eight lookups run in declaration order. The first missing id aborts the
 * whole binding, so a partly filled instance is never produced. Once built, the public final
 * fields and getRoot return the same view objects for as long as the binding is held.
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

public final class LayoutContentSpecialListMovieItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every child field here, this is assigned once in the constructor and is non-null, because
   * bind refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final AppCompatImageView imageViewAddToList;

  @NonNull
  public final AppCompatImageView imageViewAnalyzeMovie;

  @NonNull
  public final AppCompatImageView imageViewMoviePoster;

  @NonNull
  public final AppCompatImageView imageViewSpecialListItem;

  /**
   * A container child found by id like any leaf view. Its type must be RelativeLayout, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMovieInformation;

  @NonNull
  public final AppCompatTextView textViewItemProduceYear;

  @NonNull
  public final AppCompatTextView textViewSpecialListItemDescription;

  @NonNull
  public final AppCompatTextView textViewSpecialListTrailerItemTitle;

  /**
   * Takes the root plus the eight children in the same order that bind looks them up.
   */
  private LayoutContentSpecialListMovieItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAddToList,
      @NonNull AppCompatImageView imageViewAnalyzeMovie,
      @NonNull AppCompatImageView imageViewMoviePoster,
      @NonNull AppCompatImageView imageViewSpecialListItem,
      @NonNull RelativeLayout relativeLayoutMovieInformation,
      @NonNull AppCompatTextView textViewItemProduceYear,
      @NonNull AppCompatTextView textViewSpecialListItemDescription,
      @NonNull AppCompatTextView textViewSpecialListTrailerItemTitle) {
    this.rootView = rootView;
    this.imageViewAddToList = imageViewAddToList;
    this.imageViewAnalyzeMovie = imageViewAnalyzeMovie;
    this.imageViewMoviePoster = imageViewMoviePoster;
    this.imageViewSpecialListItem = imageViewSpecialListItem;
    this.relativeLayoutMovieInformation = relativeLayoutMovieInformation;
    this.textViewItemProduceYear = textViewItemProduceYear;
    this.textViewSpecialListItemDescription = textViewSpecialListItemDescription;
    this.textViewSpecialListTrailerItemTitle = textViewSpecialListTrailerItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentSpecialListMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentSpecialListMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_content_special_list_movie_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentSpecialListMovieItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in a row; each sets id first, so a break from any of them carries that view's
    // id out of the block.
    missingId: {
      id = R.id.imageViewAddToList;
      AppCompatImageView imageViewAddToList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddToList == null) {
        break missingId;
      }

      id = R.id.imageViewAnalyzeMovie;
      AppCompatImageView imageViewAnalyzeMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnalyzeMovie == null) {
        break missingId;
      }

      id = R.id.imageViewMoviePoster;
      AppCompatImageView imageViewMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoviePoster == null) {
        break missingId;
      }

      id = R.id.imageViewSpecialListItem;
      AppCompatImageView imageViewSpecialListItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpecialListItem == null) {
        break missingId;
      }

      // The nested container is looked up like the image and text views, so removing its id from
      // the layout makes bind fail with its name.
      id = R.id.relativeLayoutMovieInformation;
      RelativeLayout relativeLayoutMovieInformation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMovieInformation == null) {
        break missingId;
      }

      id = R.id.textViewItemProduceYear;
      AppCompatTextView textViewItemProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProduceYear == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListItemDescription;
      AppCompatTextView textViewSpecialListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListTrailerItemTitle;
      AppCompatTextView textViewSpecialListTrailerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListTrailerItemTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutContentSpecialListMovieItemBinding((RelativeLayout) rootView,
          imageViewAddToList, imageViewAnalyzeMovie, imageViewMoviePoster, imageViewSpecialListItem,
          relativeLayoutMovieInformation, textViewItemProduceYear, textViewSpecialListItemDescription,
          textViewSpecialListTrailerItemTitle);
    }
    // Example: if the layout had no view with id imageViewMoviePoster, the first two lookups pass,
    // the third breaks out, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

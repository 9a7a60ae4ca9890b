/*
 * Binds a list-item layout that combines movie details with a trailer area. Under a RelativeLayout
 * root it holds a media3 PlayerView, a thumbnail image with its own container, a player wrapper, a
 * play icon, a poster, an analyze image and three text views. inflate produces the root and bind
 * resolves eleven children by id, in a fixed order, before the private constructor stores them. A
 * single missing child makes bind throw instead of returning a partial binding. The binding only
 * holds references; playback and visibility of the player or thumbnail are handled elsewhere
 * through these fields.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutContentSpecialListTrailerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAnalyzeMovie;

  /**
   * Typed as the platform ImageView rather than AppCompatImageView, unlike the other images, so
   * the layout's view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView imageViewMovieDetailPlay;

  @NonNull
  public final AppCompatImageView imageViewMoviePoster;

  /**
   * The trailer player view is found by id like the rest, so the layout must contain a PlayerView
   * with this id for bind to succeed.
   */
  @NonNull
  public final PlayerView playerTrailer;

  @NonNull
  public final RelativeLayout relativeLayoutMovieInformation;

  /**
   * Wrapper and thumbnail containers are separate fields, so callers can address each container
   * independently of the views inside it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPlayerWrapper;

  @NonNull
  public final RelativeLayout relativeLayoutThumbnail;

  @NonNull
  public final AppCompatTextView textViewItemProduceYear;

  @NonNull
  public final AppCompatTextView textViewSpecialListTrailerItemDescription;

  @NonNull
  public final AppCompatTextView textViewSpecialListTrailerItemTitle;

  @NonNull
  public final AppCompatImageView trailerThumbnail;

  /**
   * Parameters follow the lookup order in bind, with the root first; all eleven must be non-null.
   */
  private LayoutContentSpecialListTrailerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewAnalyzeMovie,
      @NonNull ImageView imageViewMovieDetailPlay,
      @NonNull AppCompatImageView imageViewMoviePoster, @NonNull PlayerView playerTrailer,
      @NonNull RelativeLayout relativeLayoutMovieInformation,
      @NonNull RelativeLayout relativeLayoutPlayerWrapper,
      @NonNull RelativeLayout relativeLayoutThumbnail,
      @NonNull AppCompatTextView textViewItemProduceYear,
      @NonNull AppCompatTextView textViewSpecialListTrailerItemDescription,
      @NonNull AppCompatTextView textViewSpecialListTrailerItemTitle,
      @NonNull AppCompatImageView trailerThumbnail) {
    this.rootView = rootView;
    this.imageViewAnalyzeMovie = imageViewAnalyzeMovie;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.imageViewMoviePoster = imageViewMoviePoster;
    this.playerTrailer = playerTrailer;
    this.relativeLayoutMovieInformation = relativeLayoutMovieInformation;
    this.relativeLayoutPlayerWrapper = relativeLayoutPlayerWrapper;
    this.relativeLayoutThumbnail = relativeLayoutThumbnail;
    this.textViewItemProduceYear = textViewItemProduceYear;
    this.textViewSpecialListTrailerItemDescription = textViewSpecialListTrailerItemDescription;
    this.textViewSpecialListTrailerItemTitle = textViewSpecialListTrailerItemTitle;
    this.trailerThumbnail = trailerThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentSpecialListTrailerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentSpecialListTrailerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_content_special_list_trailer_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentSpecialListTrailerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven steps writes id before searching, so the failure path below always
    // reports the first view that was not found.
    missingId: {
      id = R.id.imageViewAnalyzeMovie;
      AppCompatImageView imageViewAnalyzeMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnalyzeMovie == null) {
        break missingId;
      }

      id = R.id.imageViewMovieDetailPlay;
      // findChildViewById returns a generic type, so a view with this id but of an incompatible
      // class fails at this assignment with ClassCastException rather than returning null.
      ImageView imageViewMovieDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPlay == null) {
        break missingId;
      }

      id = R.id.imageViewMoviePoster;
      AppCompatImageView imageViewMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoviePoster == null) {
        break missingId;
      }

      id = R.id.playerTrailer;
      // If the layout lacks the player, binding stops here and the remaining seven lookups never
      // run.
      PlayerView playerTrailer = ViewBindings.findChildViewById(rootView, id);
      if (playerTrailer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMovieInformation;
      RelativeLayout relativeLayoutMovieInformation = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMovieInformation == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPlayerWrapper;
      RelativeLayout relativeLayoutPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPlayerWrapper == null) {
        break missingId;
      }

      id = R.id.relativeLayoutThumbnail;
      RelativeLayout relativeLayoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewItemProduceYear;
      AppCompatTextView textViewItemProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProduceYear == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListTrailerItemDescription;
      AppCompatTextView textViewSpecialListTrailerItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListTrailerItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListTrailerItemTitle;
      AppCompatTextView textViewSpecialListTrailerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListTrailerItemTitle == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every field has a value and construction can proceed.
      id = R.id.trailerThumbnail;
      AppCompatImageView trailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (trailerThumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutContentSpecialListTrailerItemBinding((RelativeLayout) rootView,
          imageViewAnalyzeMovie, imageViewMovieDetailPlay, imageViewMoviePoster, playerTrailer,
          relativeLayoutMovieInformation, relativeLayoutPlayerWrapper, relativeLayoutThumbnail,
          textViewItemProduceYear, textViewSpecialListTrailerItemDescription,
          textViewSpecialListTrailerItemTitle, trailerThumbnail);
    }
    // Converts the stored id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a trailer list item to typed final fields: a title, a description, a trailer player and a
 * thumbnail area with a play image. It uses the same ids for the play image, player, player
 * wrapper, thumbnail area and thumbnail as LayoutContentListBinding, but different ids for the
 * title and description. Either inflate overload loads
 * R.layout.layout_content_list_trailer_no_direction and hands the root to bind. bind finds the
 * seven child views in a fixed order, and a missing view stops the lookups and raises an
 * exception. The binding keeps only these references, so player and thumbnail behaviour lives in
 * the code that uses it.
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

public final class LayoutContentListTrailerNoDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMovieDetailPlay;

  /**
   * A media3 PlayerView held only as a reference; no player is attached here.
   */
  @NonNull
  public final PlayerView playerTrailer;

  @NonNull
  public final RelativeLayout relativeLayoutPlayerWrapper;

  @NonNull
  public final RelativeLayout relativeLayoutThumbnail;

  @NonNull
  public final AppCompatTextView textViewItemTitle;

  @NonNull
  public final AppCompatTextView textViewSpecialListTrailerItemDescription;

  @NonNull
  public final AppCompatImageView trailerThumbnail;

  private LayoutContentListTrailerNoDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMovieDetailPlay, @NonNull PlayerView playerTrailer,
      @NonNull RelativeLayout relativeLayoutPlayerWrapper,
      @NonNull RelativeLayout relativeLayoutThumbnail, @NonNull AppCompatTextView textViewItemTitle,
      @NonNull AppCompatTextView textViewSpecialListTrailerItemDescription,
      @NonNull AppCompatImageView trailerThumbnail) {
    this.rootView = rootView;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.playerTrailer = playerTrailer;
    this.relativeLayoutPlayerWrapper = relativeLayoutPlayerWrapper;
    this.relativeLayoutThumbnail = relativeLayoutThumbnail;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewSpecialListTrailerItemDescription = textViewSpecialListTrailerItemDescription;
    this.trailerThumbnail = trailerThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentListTrailerNoDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentListTrailerNoDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false makes the inflater return the item root,
    // which bind requires.
    View root = inflater.inflate(R.layout.layout_content_list_trailer_no_direction, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentListTrailerNoDirectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Checks stop at the first miss; if the layout lacks textViewItemTitle and the description
      // view, only textViewItemTitle is named, since it is looked up first.
      id = R.id.imageViewMovieDetailPlay;
      ImageView imageViewMovieDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPlay == null) {
        break missingId;
      }

      id = R.id.playerTrailer;
      // The lookup result takes the declared type, so a view with this id of another class throws
      // ClassCastException instead of being treated as missing.
      PlayerView playerTrailer = ViewBindings.findChildViewById(rootView, id);
      if (playerTrailer == null) {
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

      id = R.id.textViewItemTitle;
      AppCompatTextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewSpecialListTrailerItemDescription;
      // The description view is found through its own id, not through the description id that
      // LayoutContentListBinding uses, so the two layouts do not share this binding.
      AppCompatTextView textViewSpecialListTrailerItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialListTrailerItemDescription == null) {
        break missingId;
      }

      id = R.id.trailerThumbnail;
      AppCompatImageView trailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (trailerThumbnail == null) {
        break missingId;
      }

      // Runs only after all seven children are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutContentListTrailerNoDirectionBinding((RelativeLayout) rootView,
          imageViewMovieDetailPlay, playerTrailer, relativeLayoutPlayerWrapper,
          relativeLayoutThumbnail, textViewItemTitle, textViewSpecialListTrailerItemDescription,
          trailerThumbnail);
    }
    // The message uses the full resource name, for example
    // "com.briridex.sinemalar:id/trailerThumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list header with a title, a description, a trailer player and a thumbnail area with a
 * play image to typed final fields. Either inflate overload loads R.layout.layout_content_list and
 * hands the root to bind. bind finds all seven child views in field order. It builds the instance
 * only when every one is present, and otherwise throws naming the first view not found. The
 * binding holds these references and nothing else, so any player setup or switch between thumbnail
 * and player happens in the code that uses it.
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

public final class LayoutContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMovieDetailPlay;

  /**
   * A media3 PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerTrailer;

  @NonNull
  public final RelativeLayout relativeLayoutPlayerWrapper;

  @NonNull
  public final RelativeLayout relativeLayoutThumbnail;

  @NonNull
  public final AppCompatTextView textViewListDescription;

  @NonNull
  public final AppCompatTextView textViewListTitle;

  @NonNull
  public final AppCompatImageView trailerThumbnail;

  private LayoutContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMovieDetailPlay, @NonNull PlayerView playerTrailer,
      @NonNull RelativeLayout relativeLayoutPlayerWrapper,
      @NonNull RelativeLayout relativeLayoutThumbnail,
      @NonNull AppCompatTextView textViewListDescription,
      @NonNull AppCompatTextView textViewListTitle,
      @NonNull AppCompatImageView trailerThumbnail) {
    this.rootView = rootView;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.playerTrailer = playerTrailer;
    this.relativeLayoutPlayerWrapper = relativeLayoutPlayerWrapper;
    this.relativeLayoutThumbnail = relativeLayoutThumbnail;
    this.textViewListDescription = textViewListDescription;
    this.textViewListTitle = textViewListTitle;
    this.trailerThumbnail = trailerThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with false the inflater returns the inflated root
    // itself, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.layout_content_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Seven lookups run in field order; if relativeLayoutThumbnail and trailerThumbnail are both
      // absent, only relativeLayoutThumbnail is named because it comes first.
      id = R.id.imageViewMovieDetailPlay;
      ImageView imageViewMovieDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPlay == null) {
        break missingId;
      }

      id = R.id.playerTrailer;
      // findChildViewById returns the type the caller asks for, so a view with this id that is not
      // a PlayerView throws ClassCastException here rather than yielding null.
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

      id = R.id.textViewListDescription;
      AppCompatTextView textViewListDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewListDescription == null) {
        break missingId;
      }

      id = R.id.textViewListTitle;
      AppCompatTextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTitle == null) {
        break missingId;
      }

      id = R.id.trailerThumbnail;
      AppCompatImageView trailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (trailerThumbnail == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new LayoutContentListBinding((RelativeLayout) rootView, imageViewMovieDetailPlay,
          playerTrailer, relativeLayoutPlayerWrapper, relativeLayoutThumbnail,
          textViewListDescription, textViewListTitle, trailerThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

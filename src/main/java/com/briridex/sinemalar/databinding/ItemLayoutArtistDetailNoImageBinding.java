/*
 * Wraps the views of the item_layout_artist_detail_no_image layout so callers reach them as typed
 * fields instead of repeated id lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree, bind looks up each required child and either returns
 * a filled instance or throws, and the constructor only stores what bind found. An instance holds
 * four non-null child views plus its RelativeLayout root.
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

public final class ItemLayoutArtistDetailNoImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMovieDetailTrailerThumbnail;

  @NonNull
  public final RelativeLayout movieDetailTrailerArea;

  @NonNull
  public final AppCompatTextView textViewArtistName;

  @NonNull
  public final AppCompatTextView textViewTitleArtist;

  private ItemLayoutArtistDetailNoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewMovieDetailTrailerThumbnail,
      @NonNull RelativeLayout movieDetailTrailerArea,
      @NonNull AppCompatTextView textViewArtistName,
      @NonNull AppCompatTextView textViewTitleArtist) {
    this.rootView = rootView;
    this.imageViewMovieDetailTrailerThumbnail = imageViewMovieDetailTrailerThumbnail;
    this.movieDetailTrailerArea = movieDetailTrailerArea;
    this.textViewArtistName = textViewArtistName;
    this.textViewTitleArtist = textViewTitleArtist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutArtistDetailNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutArtistDetailNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // while inflate still returns the item root; attaching afterwards keeps root pointing at the
    // item rather than at the parent. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_artist_detail_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutArtistDetailNoImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // absent and skips the later lookups; for example, a missing movieDetailTrailerArea is
    // reported and the two text views are never searched.
    missingId: {
      id = R.id.imageViewMovieDetailTrailerThumbnail;
      AppCompatImageView imageViewMovieDetailTrailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailTrailerThumbnail == null) {
        break missingId;
      }

      id = R.id.movieDetailTrailerArea;
      RelativeLayout movieDetailTrailerArea = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailTrailerArea == null) {
        break missingId;
      }

      id = R.id.textViewArtistName;
      AppCompatTextView textViewArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistName == null) {
        break missingId;
      }

      id = R.id.textViewTitleArtist;
      AppCompatTextView textViewTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleArtist == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemLayoutArtistDetailNoImageBinding((RelativeLayout) rootView,
          imageViewMovieDetailTrailerThumbnail, movieDetailTrailerArea, textViewArtistName,
          textViewTitleArtist);
    }
    // Yields the full "package:type/name" form, e.g. "com.briridex.sinemalar:id/textViewArtistName".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a mismatch between the layout and this
    // class fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an artist list item's image and two text views to typed final fields, together with the
 * RelativeLayout root. Either inflate overload loads R.layout.layout_content_artist_list_item and
 * hands the root to bind. bind checks three child views and wraps them with the root.
 * searchMoviesRelativeLayout is not looked up but is the root itself, so it and getRoot() return
 * the same object.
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

public final class LayoutContentArtistListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewArtist;

  /**
   * Holds the same object as rootView; bind sets it from the cast root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewArtistAge;

  @NonNull
  public final AppCompatTextView textViewArtistName;

  private LayoutContentArtistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewArtist, @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewArtistAge,
      @NonNull AppCompatTextView textViewArtistName) {
    this.rootView = rootView;
    this.imageViewArtist = imageViewArtist;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewArtistAge = textViewArtistAge;
    this.textViewArtistName = textViewArtistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can take layout params from it; with false the
    // inflater returns the item root itself.
    View root = inflater.inflate(R.layout.layout_content_artist_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentArtistListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Only three lookups can fail, in this order; if imageViewArtist and textViewArtistName are
      // both absent, only imageViewArtist is named.
      id = R.id.imageViewArtist;
      ImageView imageViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArtist == null) {
        break missingId;
      }

      // Because the root serves as this view, it can never be the reported missing id. A root that
      // is not a RelativeLayout throws ClassCastException here, before the two text views are
      // checked.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewArtistAge;
      AppCompatTextView textViewArtistAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistAge == null) {
        break missingId;
      }

      id = R.id.textViewArtistName;
      AppCompatTextView textViewArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistName == null) {
        break missingId;
      }

      return new LayoutContentArtistListItemBinding((RelativeLayout) rootView, imageViewArtist,
          searchMoviesRelativeLayout, textViewArtistAge, textViewArtistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Pairs the RelativeLayout root of layout_item_popular_artists with a CircleImageView avatar and a
 * text view for the artist's name. bind looks up the avatar first and the text view second. It
 * builds the holder only when both are present, and otherwise throws with the ID of the first one
 * not found. Both inflate overloads produce the root, optionally add it to a parent, then hand it
 * to bind.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemPopularArtistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the circle image view from the de.hdodenhof library. The view under imageViewAvatar
   * must be that class or a subclass, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewAvatar;

  @NonNull
  public final AppCompatTextView textViewArtistNameSurname;

  private LayoutItemPopularArtistsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewAvatar,
      @NonNull AppCompatTextView textViewArtistNameSurname) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewArtistNameSurname = textViewArtistNameSurname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopularArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopularArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. With attachToParent true, a parent must be given or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_popular_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopularArtistsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // Reached only when the avatar was found. If the name view is absent, id now holds its ID,
      // and the error path reports textViewArtistNameSurname rather than the avatar.
      id = R.id.textViewArtistNameSurname;
      AppCompatTextView textViewArtistNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistNameSurname == null) {
        break missingId;
      }

      return new LayoutItemPopularArtistsBinding((RelativeLayout) rootView, imageViewAvatar,
          textViewArtistNameSurname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

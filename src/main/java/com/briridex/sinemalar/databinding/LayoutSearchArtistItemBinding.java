/*
 * Binds one artist search result item. inflate builds it from R.layout.layout_search_artist_item
 * and can attach it, then bind finds an image view and two text views by id and wraps them with
 * the RelativeLayout root. The lookup order is image, then movies text, then name text. The first
 * id with no view stops the lookups and is reported by resource name in a NullPointerException.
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

public final class LayoutSearchArtistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArtist;

  @NonNull
  public final AppCompatTextView textViewArtistMovies;

  @NonNull
  public final AppCompatTextView textViewArtistName;

  /**
   * Private; reached only from bind, once all three views are found.
   */
  private LayoutSearchArtistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewArtist, @NonNull AppCompatTextView textViewArtistMovies,
      @NonNull AppCompatTextView textViewArtistName) {
    this.rootView = rootView;
    this.imageViewArtist = imageViewArtist;
    this.textViewArtistMovies = textViewArtistMovies;
    this.textViewArtistName = textViewArtistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_search_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchArtistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if imageViewArtist exists but textViewArtistMovies does not, the break leaves
    // id as R.id.textViewArtistMovies and textViewArtistName is never looked up.
    missingId: {
      id = R.id.imageViewArtist;
      AppCompatImageView imageViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArtist == null) {
        break missingId;
      }

      id = R.id.textViewArtistMovies;
      AppCompatTextView textViewArtistMovies = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistMovies == null) {
        break missingId;
      }

      id = R.id.textViewArtistName;
      AppCompatTextView textViewArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtistName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the three lookups succeed.
      return new LayoutSearchArtistItemBinding((RelativeLayout) rootView, imageViewArtist,
          textViewArtistMovies, textViewArtistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_layout_born_today layout: an image, two text views
 * and the RelativeLayout root. The root is also exposed a second time as
 * searchMoviesRelativeLayout. inflate creates the tree and hands it to bind, which searches for
 * the three child ids in order. bind then builds the instance through the private constructor, or
 * throws naming the first id not found.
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

public final class ItemLayoutBornTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewArtist;

  /**
   * Refers to the same object that getRoot returns, not to a separate child, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewArtistAge;

  @NonNull
  public final AppCompatTextView textViewArtistName;

  private ItemLayoutBornTodayBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLayoutBornTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBornTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView below does the attaching, so the
    // returned binding always wraps the item root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_born_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBornTodayBinding bind(@NonNull View rootView) {
    int id;
    // No lookup is done for searchMoviesRelativeLayout, so the only ids the error can name are
    // imageViewArtist, textViewArtistAge and textViewArtistName.
    missingId: {
      id = R.id.imageViewArtist;
      ImageView imageViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArtist == null) {
        break missingId;
      }

      // The root view itself is the searchMoviesRelativeLayout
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

      // The root is cast again for the rootView field; both casts yield the same object, and a
      // root that is not a RelativeLayout throws ClassCastException.
      return new ItemLayoutBornTodayBinding((RelativeLayout) rootView, imageViewArtist,
          searchMoviesRelativeLayout, textViewArtistAge, textViewArtistName);
    }
    // The message names the view whose id was last assigned, e.g.
    // "com.briridex.sinemalar:id/textViewArtistAge".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting through NullPointerException makes a layout that lacks one of the three ids fail
    // as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

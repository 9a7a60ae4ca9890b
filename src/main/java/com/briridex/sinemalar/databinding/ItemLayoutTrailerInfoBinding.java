/*
 * Gives typed access to a poster image and three text views in the item_layout_trailer_info
 * layout. An inflate overload reads the layout, optionally adds it to a parent, and passes the
 * root to bind, which finds the four child views by ID or throws, naming the first one that is
 * absent.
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

public final class ItemLayoutTrailerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView movieInfoTitle;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final AppCompatTextView movieTitle;

  @NonNull
  public final AppCompatTextView rating;

  private ItemLayoutTrailerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView movieInfoTitle, @NonNull ImageView moviePoster,
      @NonNull AppCompatTextView movieTitle, @NonNull AppCompatTextView rating) {
    this.rootView = rootView;
    this.movieInfoTitle = movieInfoTitle;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.rating = rating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTrailerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container to resolve its layout parameters
    // against and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTrailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_trailer_info, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTrailerInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A break here means the lookup just tried returned null, and id then names that view for the
    // message below.
    missingId: {
      id = R.id.movieInfoTitle;
      AppCompatTextView movieInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieInfoTitle == null) {
        break missingId;
      }

      id = R.id.moviePoster;
      // The view with this ID must be an ImageView or a subclass; another type fails with
      // ClassCastException rather than with the missing-view message.
      ImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      AppCompatTextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      return new ItemLayoutTrailerInfoBinding((RelativeLayout) rootView, movieInfoTitle, moviePoster,
          movieTitle, rating);
    }
    // For example, with the rating view absent, id equals R.id.rating and the message ends in the
    // resource name id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the item_user_list_detail row, which has a poster, a name, a year, an original name and
 * an actors text, and binds typed references to it. The inflate overloads create the tree and pass
 * its root to bind. bind looks up five children by id and reuses the root itself for
 * searchMoviesRelativeLayout. It builds the binding only when each lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id that failed.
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

public final class ItemUserListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final AppCompatTextView movieName;

  @NonNull
  public final AppCompatTextView moviePublishYear;

  @NonNull
  public final AppCompatTextView originalName;

  /**
   * Set to the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout searchMoviesRelativeLayout;

  @NonNull
  public final AppCompatTextView textViewActors;

  /**
   * Private, so instances only come from bind, where every looked-up view has passed its null
   * check.
   */
  private ItemUserListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPoster, @NonNull AppCompatTextView movieName,
      @NonNull AppCompatTextView moviePublishYear, @NonNull AppCompatTextView originalName,
      @NonNull RelativeLayout searchMoviesRelativeLayout,
      @NonNull AppCompatTextView textViewActors) {
    this.rootView = rootView;
    this.imageViewPoster = imageViewPoster;
    this.movieName = movieName;
    this.moviePublishYear = moviePublishYear;
    this.originalName = originalName;
    this.searchMoviesRelativeLayout = searchMoviesRelativeLayout;
    this.textViewActors = textViewActors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the row root itself. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_user_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is reassigned before each one. If
      // moviePublishYear and textViewActors are both missing, the break happens at
      // moviePublishYear, so that is the name reported.
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.movieName;
      AppCompatTextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.moviePublishYear;
      AppCompatTextView moviePublishYear = ViewBindings.findChildViewById(rootView, id);
      if (moviePublishYear == null) {
        break missingId;
      }

      id = R.id.originalName;
      AppCompatTextView originalName = ViewBindings.findChildViewById(rootView, id);
      if (originalName == null) {
        break missingId;
      }

      // The root is this layout, so there is no lookup and no null check. This cast throws
      // ClassCastException before textViewActors is searched if the root is not a RelativeLayout.
      // id still holds the originalName id here, but any later break first reassigns it.
      RelativeLayout searchMoviesRelativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewActors;
      AppCompatTextView textViewActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewActors == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; searchMoviesRelativeLayout and the cast root
      // are one object.
      return new ItemUserListDetailBinding((RelativeLayout) rootView, imageViewPoster, movieName,
          moviePublishYear, originalName, searchMoviesRelativeLayout, textViewActors);
    }
    // Resolves the id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

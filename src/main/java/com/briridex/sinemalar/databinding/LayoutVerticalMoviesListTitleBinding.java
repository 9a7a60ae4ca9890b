/*
 * Binds the header of a vertical movie list: a RelativeLayout root containing an inner
 * RelativeLayout header, a title text view and an indicator line. bind resolves the indicator
 * line, the header and the title in that order and returns a holder only when all three are
 * present; otherwise it throws, naming the first id that was missing. The inner header is a
 * separate child found by id, distinct from the object getRoot() returns.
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

public final class LayoutVerticalMoviesListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view under this id satisfies the binding, and callers can
   * use only View methods on it.
   */
  @NonNull
  public final View indicatorLineVerticalMoviesList;

  @NonNull
  public final RelativeLayout relativeLayoutVerticalMoviesListHeader;

  @NonNull
  public final AppCompatTextView textViewVerticalMoviesListTitle;

  private LayoutVerticalMoviesListTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicatorLineVerticalMoviesList,
      @NonNull RelativeLayout relativeLayoutVerticalMoviesListHeader,
      @NonNull AppCompatTextView textViewVerticalMoviesListTitle) {
    this.rootView = rootView;
    this.indicatorLineVerticalMoviesList = indicatorLineVerticalMoviesList;
    this.relativeLayoutVerticalMoviesListHeader = relativeLayoutVerticalMoviesListHeader;
    this.textViewVerticalMoviesListTitle = textViewVerticalMoviesListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalMoviesListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a view hierarchy itself
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalMoviesListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vertical_movies_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalMoviesListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indicatorLineVerticalMoviesList;
      View indicatorLineVerticalMoviesList = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineVerticalMoviesList == null) {
        break missingId;
      }

      id = R.id.relativeLayoutVerticalMoviesListHeader;
      // Unlike the indicator, this lookup is assigned to RelativeLayout, so a view of another
      // class under this id throws ClassCastException here rather than the missing-view exception.
      RelativeLayout relativeLayoutVerticalMoviesListHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVerticalMoviesListHeader == null) {
        break missingId;
      }

      id = R.id.textViewVerticalMoviesListTitle;
      AppCompatTextView textViewVerticalMoviesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerticalMoviesListTitle == null) {
        break missingId;
      }

      return new LayoutVerticalMoviesListTitleBinding((RelativeLayout) rootView,
          indicatorLineVerticalMoviesList, relativeLayoutVerticalMoviesListHeader,
          textViewVerticalMoviesListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and the resource name. For example, when only the title is
    // absent, it ends with the resource name of textViewVerticalMoviesListTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

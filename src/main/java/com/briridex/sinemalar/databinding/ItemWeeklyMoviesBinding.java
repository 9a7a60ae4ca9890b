/*
 * Binds the item_weekly_movies layout: a header RelativeLayout with a title text view, a plain
 * View used as an indicator line, and a RecyclerView, all under a RelativeLayout root. inflate
 * produces the view tree and delegates to bind. bind locates the four children by id and either
 * constructs the binding or throws, naming the first id that is absent. The binding only holds
 * references; nothing here sets an adapter or layout manager on recyclerViewWeeklyMovies.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemWeeklyMoviesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View indicatorLineWeekly;

  @NonNull
  public final RecyclerView recyclerViewWeeklyMovies;

  @NonNull
  public final RelativeLayout relativeLayoutWeeklyHeader;

  @NonNull
  public final AppCompatTextView textViewWeeklyMoviesTitle;

  private ItemWeeklyMoviesBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicatorLineWeekly, @NonNull RecyclerView recyclerViewWeeklyMovies,
      @NonNull RelativeLayout relativeLayoutWeeklyHeader,
      @NonNull AppCompatTextView textViewWeeklyMoviesTitle) {
    this.rootView = rootView;
    this.indicatorLineWeekly = indicatorLineWeekly;
    this.recyclerViewWeeklyMovies = recyclerViewWeeklyMovies;
    this.relativeLayoutWeeklyHeader = relativeLayoutWeeklyHeader;
    this.textViewWeeklyMoviesTitle = textViewWeeklyMoviesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weekly_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyMoviesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // indicatorLineWeekly is checked first, then the RecyclerView, the header and the title. If
    // the header and the title are both absent, the message names relativeLayoutWeeklyHeader.
    missingId: {
      id = R.id.indicatorLineWeekly;
      View indicatorLineWeekly = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineWeekly == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeeklyMovies;
      RecyclerView recyclerViewWeeklyMovies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeeklyMovies == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWeeklyHeader;
      RelativeLayout relativeLayoutWeeklyHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWeeklyHeader == null) {
        break missingId;
      }

      id = R.id.textViewWeeklyMoviesTitle;
      AppCompatTextView textViewWeeklyMoviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeeklyMoviesTitle == null) {
        break missingId;
      }

      // The root cast happens only once all four children are found. A non-RelativeLayout root
      // then fails with ClassCastException.
      return new ItemWeeklyMoviesBinding((RelativeLayout) rootView, indicatorLineWeekly,
          recyclerViewWeeklyMovies, relativeLayoutWeeklyHeader, textViewWeeklyMoviesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the item_theatre_detail row and binds typed references to its views. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up seven required children
 * by id and builds an immutable binding only when every one is found. If any child is missing, it
 * throws a NullPointerException that names that child, so a caller gets either all references or
 * an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemTheatreDetailBinding implements ViewBinding {
  /**
   * The inflated root, reachable from outside only through getRoot; bind casts it to
   * RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView expandSeancesButton;

  @NonNull
  public final AppCompatTextView movieOriginalName;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final AppCompatTextView movieTitle;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final RecyclerView seancesRecyclerView;

  @NonNull
  public final AppCompatTextView visionDate;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ItemTheatreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView expandSeancesButton,
      @NonNull AppCompatTextView movieOriginalName, @NonNull ImageView moviePoster,
      @NonNull AppCompatTextView movieTitle, @NonNull AppCompatTextView point,
      @NonNull RecyclerView seancesRecyclerView, @NonNull AppCompatTextView visionDate) {
    this.rootView = rootView;
    this.expandSeancesButton = expandSeancesButton;
    this.movieOriginalName = movieOriginalName;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
    this.point = point;
    this.seancesRecyclerView = seancesRecyclerView;
    this.visionDate = visionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static ItemTheatreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheatreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the parent
    // without adding the view. With attach set to true the inflater would return the parent, not
    // the row root that bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.item_theatre_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheatreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if both movieTitle and point are absent, the checks stop at movieTitle and the
      // message names it.
      id = R.id.expandSeancesButton;
      AppCompatTextView expandSeancesButton = ViewBindings.findChildViewById(rootView, id);
      if (expandSeancesButton == null) {
        break missingId;
      }

      id = R.id.movieOriginalName;
      AppCompatTextView movieOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (movieOriginalName == null) {
        break missingId;
      }

      id = R.id.moviePoster;
      ImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      AppCompatTextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.seancesRecyclerView;
      RecyclerView seancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.visionDate;
      AppCompatTextView visionDate = ViewBindings.findChildViewById(rootView, id);
      if (visionDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemTheatreDetailBinding((RelativeLayout) rootView, expandSeancesButton,
          movieOriginalName, moviePoster, movieTitle, point, seancesRecyclerView, visionDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

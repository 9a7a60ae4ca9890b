/*
 * Builds the item_theatre_movie_seance row, one showtime entry with its indicators and a
 * buy-ticket text, and binds typed references to it. The inflate overloads create the tree and
 * delegate to bind. bind checks five required children in declaration order and builds the binding
 * only when all five exist. Otherwise it throws a NullPointerException naming the first missing
 * one.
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

public final class ItemTheatreMovieSeanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutSingleSeanceIndicator;

  @NonNull
  public final RelativeLayout seanceIndicator;

  @NonNull
  public final AppCompatTextView textViewBuyTicket;

  @NonNull
  public final AppCompatTextView textViewSeanceTime;

  @NonNull
  public final AppCompatTextView textViewSingleSeanceTime;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private ItemTheatreMovieSeanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutSingleSeanceIndicator,
      @NonNull RelativeLayout seanceIndicator, @NonNull AppCompatTextView textViewBuyTicket,
      @NonNull AppCompatTextView textViewSeanceTime,
      @NonNull AppCompatTextView textViewSingleSeanceTime) {
    this.rootView = rootView;
    this.relativeLayoutSingleSeanceIndicator = relativeLayoutSingleSeanceIndicator;
    this.seanceIndicator = seanceIndicator;
    this.textViewBuyTicket = textViewBuyTicket;
    this.textViewSeanceTime = textViewSeanceTime;
    this.textViewSingleSeanceTime = textViewSingleSeanceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row with no parent-derived LayoutParams.
   */
  @NonNull
  public static ItemTheatreMovieSeanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheatreMovieSeanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: it would then return the parent instead of the row
    // root, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.item_theatre_movie_seance, parent, false);
    // parent is nullable in the signature, but this branch needs it non-null; a null parent here
    // throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheatreMovieSeanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If seanceIndicator and
      // textViewBuyTicket are both missing, id still holds seanceIndicator when the break happens,
      // so only that name is reported.
      id = R.id.relativeLayoutSingleSeanceIndicator;
      RelativeLayout relativeLayoutSingleSeanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSingleSeanceIndicator == null) {
        break missingId;
      }

      id = R.id.seanceIndicator;
      RelativeLayout seanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seanceIndicator == null) {
        break missingId;
      }

      id = R.id.textViewBuyTicket;
      AppCompatTextView textViewBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyTicket == null) {
        break missingId;
      }

      id = R.id.textViewSeanceTime;
      AppCompatTextView textViewSeanceTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeanceTime == null) {
        break missingId;
      }

      id = R.id.textViewSingleSeanceTime;
      AppCompatTextView textViewSingleSeanceTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSingleSeanceTime == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; casting the root fails with ClassCastException
      // unless the layout root is a RelativeLayout.
      return new ItemTheatreMovieSeanceBinding((RelativeLayout) rootView,
          relativeLayoutSingleSeanceIndicator, seanceIndicator, textViewBuyTicket, textViewSeanceTime,
          textViewSingleSeanceTime);
    }
    // The id left from the failed step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

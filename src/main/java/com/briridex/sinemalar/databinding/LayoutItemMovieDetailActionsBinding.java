package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

/**
 * Binding for layout_item_movie_detail_actions. It exposes eight required views, each confirmed
 * present under the root before construction.
 */
public final class LayoutItemMovieDetailActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrowSeeSeances;

  @NonNull
  public final LinearLayout linearLayoutMovieActions;

  @NonNull
  public final LinearLayout linearLayoutSeeSeances;

  /**
   * This is a RelativeLayout nested inside the root. It is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSeances;

  @NonNull
  public final AppCompatTextView textViewMovieReleaseDate;

  @NonNull
  public final AppCompatTextView textViewSeeSeances;

  @NonNull
  public final AppCompatTextView textViewTitleAddToList;

  @NonNull
  public final AppCompatTextView textViewTitleFollow;

  private LayoutItemMovieDetailActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewArrowSeeSeances,
      @NonNull LinearLayout linearLayoutMovieActions,
      @NonNull LinearLayout linearLayoutSeeSeances,
      @NonNull RelativeLayout relativeLayoutSeances,
      @NonNull AppCompatTextView textViewMovieReleaseDate,
      @NonNull AppCompatTextView textViewSeeSeances,
      @NonNull AppCompatTextView textViewTitleAddToList,
      @NonNull AppCompatTextView textViewTitleFollow) {
    this.rootView = rootView;
    this.imageViewArrowSeeSeances = imageViewArrowSeeSeances;
    this.linearLayoutMovieActions = linearLayoutMovieActions;
    this.linearLayoutSeeSeances = linearLayoutSeeSeances;
    this.relativeLayoutSeances = relativeLayoutSeances;
    this.textViewMovieReleaseDate = textViewMovieReleaseDate;
    this.textViewSeeSeances = textViewSeeSeances;
    this.textViewTitleAddToList = textViewTitleAddToList;
    this.textViewTitleFollow = textViewTitleFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMovieDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMovieDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root, not parent. An attachToParent of true
    // requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_item_movie_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMovieDetailActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID currently being searched. Breaking out leaves it on the first absent view,
    // which the message then names.
    missingId: {
      id = R.id.imageViewArrowSeeSeances;
      AppCompatImageView imageViewArrowSeeSeances = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowSeeSeances == null) {
        break missingId;
      }

      id = R.id.linearLayoutMovieActions;
      LinearLayout linearLayoutMovieActions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMovieActions == null) {
        break missingId;
      }

      id = R.id.linearLayoutSeeSeances;
      LinearLayout linearLayoutSeeSeances = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeeSeances == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSeances;
      // Found only among descendants of rootView. If the root itself carried this ID, it would not
      // match.
      RelativeLayout relativeLayoutSeances = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSeances == null) {
        break missingId;
      }

      id = R.id.textViewMovieReleaseDate;
      AppCompatTextView textViewMovieReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovieReleaseDate == null) {
        break missingId;
      }

      id = R.id.textViewSeeSeances;
      AppCompatTextView textViewSeeSeances = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeSeances == null) {
        break missingId;
      }

      id = R.id.textViewTitleAddToList;
      AppCompatTextView textViewTitleAddToList = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAddToList == null) {
        break missingId;
      }

      id = R.id.textViewTitleFollow;
      AppCompatTextView textViewTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFollow == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Only the cast of the root to RelativeLayout can
      // still fail.
      return new LayoutItemMovieDetailActionsBinding((RelativeLayout) rootView,
          imageViewArrowSeeSeances, linearLayoutMovieActions, linearLayoutSeeSeances,
          relativeLayoutSeances, textViewMovieReleaseDate, textViewSeeSeances,
          textViewTitleAddToList, textViewTitleFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

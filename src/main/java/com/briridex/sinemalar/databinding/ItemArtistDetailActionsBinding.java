/*
 * Binds the item_artist_detail_actions layout: a RelativeLayout root with a LinearLayout and two
 * text views. Callers get an instance from either inflate method or by calling bind on an existing
 * view. Every route runs the same id lookups, so a binding exists only when all three children are
 * present.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemArtistDetailActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMovieActions;

  @NonNull
  public final AppCompatTextView textViewTitleAddToList;

  @NonNull
  public final AppCompatTextView textViewTitleFollow;

  private ItemArtistDetailActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutMovieActions,
      @NonNull AppCompatTextView textViewTitleAddToList,
      @NonNull AppCompatTextView textViewTitleFollow) {
    this.rootView = rootView;
    this.linearLayoutMovieActions = linearLayoutMovieActions;
    this.textViewTitleAddToList = textViewTitleAddToList;
    this.textViewTitleFollow = textViewTitleFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_artist_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistDetailActionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order linearLayoutMovieActions, textViewTitleAddToList,
    // textViewTitleFollow. For example, if only the last is absent, the first two succeed and id
    // ends as R.id.textViewTitleFollow in the error.
    missingId: {
      id = R.id.linearLayoutMovieActions;
      LinearLayout linearLayoutMovieActions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMovieActions == null) {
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

      // The root is cast after all three lookups, so a missing child is reported before a
      // non-RelativeLayout root would throw ClassCastException.
      return new ItemArtistDetailActionsBinding((RelativeLayout) rootView, linearLayoutMovieActions,
          textViewTitleAddToList, textViewTitleFollow);
    }
    // getResourceName gives the id's full resource name for the NullPointerException message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_search layout, rooted in a RelativeLayout, to typed final fields, including a
 * nested ItemSearchBinding for the view with id includeSearch. inflate inflates the layout and
 * hands its root to bind, and bind can also take an existing view. bind resolves eleven ids in
 * order and turns the includeSearch view into its own binding as soon as it is found. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the tree, also stored as relativeLayoutSearchRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  /**
   * Built by ItemSearchBinding.bind from the view found under id includeSearch, so its fields come
   * from that class.
   */
  @NonNull
  public final ItemSearchBinding includeSearch;

  @NonNull
  public final LinearLayout linearLayoutSearchCategories;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  /**
   * bind fills this with the root view itself, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSearchRoot;

  /**
   * Typed as a plain View, so a view of any kind with this id satisfies bind.
   */
  @NonNull
  public final View searchIndicatorLine;

  @NonNull
  public final AppCompatTextView textViewSearchActors;

  @NonNull
  public final AppCompatTextView textViewSearchAll;

  @NonNull
  public final AppCompatTextView textViewSearchMovies;

  @NonNull
  public final AppCompatTextView textViewSearchSeries;

  @NonNull
  public final AppCompatTextView textViewSearchTheater;

  /**
   * Private: instances come only from bind, after all lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull ItemSearchBinding includeSearch,
      @NonNull LinearLayout linearLayoutSearchCategories,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RelativeLayout relativeLayoutSearch,
      @NonNull RelativeLayout relativeLayoutSearchRoot, @NonNull View searchIndicatorLine,
      @NonNull AppCompatTextView textViewSearchActors,
      @NonNull AppCompatTextView textViewSearchAll,
      @NonNull AppCompatTextView textViewSearchMovies,
      @NonNull AppCompatTextView textViewSearchSeries,
      @NonNull AppCompatTextView textViewSearchTheater) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.includeSearch = includeSearch;
    this.linearLayoutSearchCategories = linearLayoutSearchCategories;
    this.recyclerViewSearch = recyclerViewSearch;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.relativeLayoutSearchRoot = relativeLayoutSearchRoot;
    this.searchIndicatorLine = searchIndicatorLine;
    this.textViewSearchActors = textViewSearchActors;
    this.textViewSearchAll = textViewSearchAll;
    this.textViewSearchMovies = textViewSearchMovies;
    this.textViewSearchSeries = textViewSearchSeries;
    this.textViewSearchTheater = textViewSearchTheater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back detached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, comes back for bind. Setting
   * attachToParent to true needs a non-null parent for addView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException on the first missing id, or with a ClassCastException if the
   * root is not a RelativeLayout.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: a null lookup breaks to the throw with id left at the failed entry. Example:
    // if recyclerViewSearch is missing, the first three lookups pass and the message names
    // recyclerViewSearch.
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.includeSearch;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Called before the remaining lookups, so ItemSearchBinding.bind runs even if a later id
      // here is missing. Whatever it throws propagates from this call, outside the id tracking in
      // this method.
      ItemSearchBinding binding_includeSearch = ItemSearchBinding.bind(includeSearch);

      id = R.id.linearLayoutSearchCategories;
      LinearLayout linearLayoutSearchCategories = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearchCategories == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.relativeLayoutSearch;
      RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      // Cast from the root without updating id, so a wrong root type surfaces as
      // ClassCastException.
      RelativeLayout relativeLayoutSearchRoot = (RelativeLayout) rootView;

      id = R.id.searchIndicatorLine;
      View searchIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (searchIndicatorLine == null) {
        break missingId;
      }

      id = R.id.textViewSearchActors;
      AppCompatTextView textViewSearchActors = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchActors == null) {
        break missingId;
      }

      id = R.id.textViewSearchAll;
      AppCompatTextView textViewSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchAll == null) {
        break missingId;
      }

      id = R.id.textViewSearchMovies;
      AppCompatTextView textViewSearchMovies = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchMovies == null) {
        break missingId;
      }

      id = R.id.textViewSearchSeries;
      AppCompatTextView textViewSearchSeries = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchSeries == null) {
        break missingId;
      }

      id = R.id.textViewSearchTheater;
      AppCompatTextView textViewSearchTheater = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchTheater == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw includeSearch view, and passes the root
      // twice, as rootView and as relativeLayoutSearchRoot.
      return new ActivitySearchBinding((RelativeLayout) rootView, empowerStickyContainer,
          binding_includeSearch, linearLayoutSearchCategories, recyclerViewSearch,
          relativeLayoutSearch, relativeLayoutSearchRoot, searchIndicatorLine,
          textViewSearchActors, textViewSearchAll, textViewSearchMovies, textViewSearchSeries,
          textViewSearchTheater);
    }
    // Names the failed id in package:type/entry form, e.g.
    // com.briridex.sinemalar:id/recyclerViewSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

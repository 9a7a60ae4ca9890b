/*
 * Binds the layout_platforms_filter_bottom_sheet layout: a RelativeLayout root with an apply
 * button, two LinearLayouts and twelve text views. The inflate overloads create the tree and pass
 * its root to bind. bind resolves all fifteen ids in a fixed order before calling the private
 * constructor. The first id that yields null stops the sequence and becomes the exception message,
 * so a returned instance always has every field filled. The class holds no state beyond these view
 * references and sets no listeners or text.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutPlatformsFilterBottomSheetBinding implements ViewBinding {
  /**
   * Holds the outermost view, which getRoot returns and which bind obtains by casting the view it
   * is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonApplyFilter;

  @NonNull
  public final LinearLayout linearLayoutFilters;

  /**
   * The two LinearLayout fields come from separate ids, and bind checks each on its own, so either
   * can be the one reported missing.
   */
  @NonNull
  public final LinearLayout linearLayoutPlatformsFilterBottomSheet;

  /**
   * Seven textViewFilter fields follow, one per id, and bind checks them in the same order they
   * are declared here.
   */
  @NonNull
  public final AppCompatTextView textViewFilterCategory;

  @NonNull
  public final AppCompatTextView textViewFilterCountry;

  @NonNull
  public final AppCompatTextView textViewFilterMovies;

  @NonNull
  public final AppCompatTextView textViewFilterPlatform;

  @NonNull
  public final AppCompatTextView textViewFilterProduceYear;

  @NonNull
  public final AppCompatTextView textViewFilterRanking;

  @NonNull
  public final AppCompatTextView textViewFilterSeries;

  /**
   * Five textViewTitleSeeAll fields complete the set; they are the last ids bind looks up.
   */
  @NonNull
  public final AppCompatTextView textViewTitleSeeAllCategory;

  @NonNull
  public final AppCompatTextView textViewTitleSeeAllCountry;

  @NonNull
  public final AppCompatTextView textViewTitleSeeAllPlatform;

  @NonNull
  public final AppCompatTextView textViewTitleSeeAllProduceYear;

  @NonNull
  public final AppCompatTextView textViewTitleSeeAllSort;

  /**
   * Parameter order mirrors the field order and bind passes arguments in that order, so swapping
   * two same-typed parameters would silently mix up views.
   */
  private LayoutPlatformsFilterBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonApplyFilter, @NonNull LinearLayout linearLayoutFilters,
      @NonNull LinearLayout linearLayoutPlatformsFilterBottomSheet,
      @NonNull AppCompatTextView textViewFilterCategory,
      @NonNull AppCompatTextView textViewFilterCountry,
      @NonNull AppCompatTextView textViewFilterMovies,
      @NonNull AppCompatTextView textViewFilterPlatform,
      @NonNull AppCompatTextView textViewFilterProduceYear,
      @NonNull AppCompatTextView textViewFilterRanking,
      @NonNull AppCompatTextView textViewFilterSeries,
      @NonNull AppCompatTextView textViewTitleSeeAllCategory,
      @NonNull AppCompatTextView textViewTitleSeeAllCountry,
      @NonNull AppCompatTextView textViewTitleSeeAllPlatform,
      @NonNull AppCompatTextView textViewTitleSeeAllProduceYear,
      @NonNull AppCompatTextView textViewTitleSeeAllSort) {
    this.rootView = rootView;
    this.buttonApplyFilter = buttonApplyFilter;
    this.linearLayoutFilters = linearLayoutFilters;
    this.linearLayoutPlatformsFilterBottomSheet = linearLayoutPlatformsFilterBottomSheet;
    this.textViewFilterCategory = textViewFilterCategory;
    this.textViewFilterCountry = textViewFilterCountry;
    this.textViewFilterMovies = textViewFilterMovies;
    this.textViewFilterPlatform = textViewFilterPlatform;
    this.textViewFilterProduceYear = textViewFilterProduceYear;
    this.textViewFilterRanking = textViewFilterRanking;
    this.textViewFilterSeries = textViewFilterSeries;
    this.textViewTitleSeeAllCategory = textViewTitleSeeAllCategory;
    this.textViewTitleSeeAllCountry = textViewTitleSeeAllCountry;
    this.textViewTitleSeeAllPlatform = textViewTitleSeeAllPlatform;
    this.textViewTitleSeeAllProduceYear = textViewTitleSeeAllProduceYear;
    this.textViewTitleSeeAllSort = textViewTitleSeeAllSort;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformsFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the new root, not the parent.
    // The parent, if present, still provides layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_platforms_filter_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the inflated layout surfaces from bind as a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformsFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonApplyFilter;
      // A view with this id but of another class throws ClassCastException at this assignment
      // rather than breaking out.
      AppCompatButton buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.linearLayoutFilters;
      LinearLayout linearLayoutFilters = ViewBindings.findChildViewById(rootView, id);
      // Both LinearLayouts are searched for from rootView, not from each other, so nesting between
      // them does not affect the lookup.
      if (linearLayoutFilters == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlatformsFilterBottomSheet;
      LinearLayout linearLayoutPlatformsFilterBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlatformsFilterBottomSheet == null) {
        break missingId;
      }

      id = R.id.textViewFilterCategory;
      AppCompatTextView textViewFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCategory == null) {
        break missingId;
      }

      id = R.id.textViewFilterCountry;
      AppCompatTextView textViewFilterCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCountry == null) {
        break missingId;
      }

      id = R.id.textViewFilterMovies;
      AppCompatTextView textViewFilterMovies = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterMovies == null) {
        break missingId;
      }

      id = R.id.textViewFilterPlatform;
      AppCompatTextView textViewFilterPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterPlatform == null) {
        break missingId;
      }

      id = R.id.textViewFilterProduceYear;
      AppCompatTextView textViewFilterProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterProduceYear == null) {
        break missingId;
      }

      id = R.id.textViewFilterRanking;
      AppCompatTextView textViewFilterRanking = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterRanking == null) {
        break missingId;
      }

      id = R.id.textViewFilterSeries;
      AppCompatTextView textViewFilterSeries = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterSeries == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeeAllCategory;
      AppCompatTextView textViewTitleSeeAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeeAllCategory == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeeAllCountry;
      AppCompatTextView textViewTitleSeeAllCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeeAllCountry == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeeAllPlatform;
      AppCompatTextView textViewTitleSeeAllPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeeAllPlatform == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeeAllProduceYear;
      AppCompatTextView textViewTitleSeeAllProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeeAllProduceYear == null) {
        break missingId;
      }

      // The last of the fifteen checks: only when it succeeds does control reach the constructor
      // call below.
      id = R.id.textViewTitleSeeAllSort;
      AppCompatTextView textViewTitleSeeAllSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeeAllSort == null) {
        break missingId;
      }

      // The fifteen found views and the cast root go to the constructor; the cast throws if the
      // root is not a RelativeLayout.
      return new LayoutPlatformsFilterBottomSheetBinding((RelativeLayout) rootView,
          buttonApplyFilter, linearLayoutFilters, linearLayoutPlatformsFilterBottomSheet,
          textViewFilterCategory, textViewFilterCountry, textViewFilterMovies,
          textViewFilterPlatform, textViewFilterProduceYear, textViewFilterRanking,
          textViewFilterSeries, textViewTitleSeeAllCategory, textViewTitleSeeAllCountry,
          textViewTitleSeeAllPlatform, textViewTitleSeeAllProduceYear, textViewTitleSeeAllSort);
    }
    // Example: if every view is present except textViewFilterRanking, eight checks pass, the ninth
    // breaks out, and id holds R.id.textViewFilterRanking when resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, such as one ending in
    // id/textViewFilterRanking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

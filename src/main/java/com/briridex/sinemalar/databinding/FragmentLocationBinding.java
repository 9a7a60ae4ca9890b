/*
 * Gives typed access to the views of the fragment_location layout, with the same eleven fields and
 * the same lookup order as FragmentHmsTheaterBinding. Inflation goes through bind, which searches
 * the root for ten required children by id and stops at the first absent one. Otherwise it builds
 * the binding, adding the root cast to RelativeLayout as an extra field. A caller therefore never
 * receives a partly filled binding: every public field refers to a view in the inflated tree.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ImageView emptyArrow;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final RelativeLayout linearLayoutLocationHeader;

  @NonNull
  public final LinearLayout linearLayoutLocationRoot;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final RelativeLayout relativeLayoutEmptyTheaters;

  /**
   * The root view itself, cast in bind; it is identical to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutLocationRoot;

  @NonNull
  public final RelativeLayout relativeLayoutNoSeances;

  @NonNull
  public final AppCompatTextView textViewLocationHeaderCity;

  @NonNull
  public final AppCompatTextView textViewNoSeances;

  /**
   * Private, and called only from bind once all ten lookups have succeeded.
   */
  private FragmentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ImageView emptyArrow,
      @NonNull AppCompatImageView imageViewSearch,
      @NonNull RelativeLayout linearLayoutLocationHeader,
      @NonNull LinearLayout linearLayoutLocationRoot, @NonNull RecyclerView recyclerViewLocation,
      @NonNull RelativeLayout relativeLayoutEmptyTheaters,
      @NonNull RelativeLayout relativeLayoutLocationRoot,
      @NonNull RelativeLayout relativeLayoutNoSeances,
      @NonNull AppCompatTextView textViewLocationHeaderCity,
      @NonNull AppCompatTextView textViewNoSeances) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.emptyArrow = emptyArrow;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutLocationHeader = linearLayoutLocationHeader;
    this.linearLayoutLocationRoot = linearLayoutLocationRoot;
    this.recyclerViewLocation = recyclerViewLocation;
    this.relativeLayoutEmptyTheaters = relativeLayoutEmptyTheaters;
    this.relativeLayoutLocationRoot = relativeLayoutLocationRoot;
    this.relativeLayoutNoSeances = relativeLayoutNoSeances;
    this.textViewLocationHeaderCity = textViewLocationHeaderCity;
    this.textViewNoSeances = textViewNoSeances;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. addView does that below,
    // so callers passing attachToParent true must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup sets id first, so a break always reports the view just searched. For example,
    // with everything up to linearLayoutLocationRoot present but recyclerViewLocation absent, the
    // message reads "Missing required view with ID: <package>:id/recyclerViewLocation".
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.emptyArrow;
      ImageView emptyArrow = ViewBindings.findChildViewById(rootView, id);
      if (emptyArrow == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutLocationHeader;
      RelativeLayout linearLayoutLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocationHeader == null) {
        break missingId;
      }

      id = R.id.linearLayoutLocationRoot;
      LinearLayout linearLayoutLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLocationRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewLocation;
      RecyclerView recyclerViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocation == null) {
        break missingId;
      }

      id = R.id.relativeLayoutEmptyTheaters;
      RelativeLayout relativeLayoutEmptyTheaters = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmptyTheaters == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, since it is the root. For any other root
      // type, the cast fails with ClassCastException before relativeLayoutNoSeances and the two
      // text views are searched.
      RelativeLayout relativeLayoutLocationRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayoutNoSeances;
      RelativeLayout relativeLayoutNoSeances = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNoSeances == null) {
        break missingId;
      }

      id = R.id.textViewLocationHeaderCity;
      AppCompatTextView textViewLocationHeaderCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationHeaderCity == null) {
        break missingId;
      }

      id = R.id.textViewNoSeances;
      AppCompatTextView textViewNoSeances = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoSeances == null) {
        break missingId;
      }

      // The same cast succeeded above, so this call only assembles the binding.
      return new FragmentLocationBinding((RelativeLayout) rootView, appCompatTextView, emptyArrow,
          imageViewSearch, linearLayoutLocationHeader, linearLayoutLocationRoot,
          recyclerViewLocation, relativeLayoutEmptyTheaters, relativeLayoutLocationRoot,
          relativeLayoutNoSeances, textViewLocationHeaderCity, textViewNoSeances);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

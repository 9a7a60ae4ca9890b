/*
 * Gives typed access to the production-year filter layout: a year input field, a LinearLayout of
 * options and three text views under a RelativeLayout root. Both inflate overloads inflate
 * R.layout.layout_filter_produce_year and pass the root to bind. bind looks up the five children
 * in a fixed order and throws a NullPointerException naming the first one that is absent. When all
 * five are present, it casts the root to RelativeLayout and builds the binding through the private
 * constructor. The resulting fields are final, so a new binding is needed for every newly inflated
 * view.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutFilterProduceYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, so bind fails with ClassCastException if the view with this id is
   * a plain text view or another class.
   */
  @NonNull
  public final AppCompatEditText editTextYear;

  /**
   * A LinearLayout found by id beneath the root; bind only stores it and does not touch its
   * children.
   */
  @NonNull
  public final LinearLayout linearLayoutYearOptions;

  @NonNull
  public final AppCompatTextView textViewFilterYear;

  @NonNull
  public final AppCompatTextView textViewFilterYearAfter;

  @NonNull
  public final AppCompatTextView textViewFilterYearBefore;

  /**
   * Private; the only caller is bind, which has already verified that all five children are
   * non-null.
   */
  private LayoutFilterProduceYearBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editTextYear, @NonNull LinearLayout linearLayoutYearOptions,
      @NonNull AppCompatTextView textViewFilterYear,
      @NonNull AppCompatTextView textViewFilterYearAfter,
      @NonNull AppCompatTextView textViewFilterYearBefore) {
    this.rootView = rootView;
    this.editTextYear = editTextYear;
    this.linearLayoutYearOptions = linearLayoutYearOptions;
    this.textViewFilterYear = textViewFilterYear;
    this.textViewFilterYearAfter = textViewFilterYearAfter;
    this.textViewFilterYearBefore = textViewFilterYearBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterProduceYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterProduceYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_filter_produce_year, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterProduceYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block holds the success path; a break skips the return and lands on the error
    // path with id naming the failed lookup.
    missingId: {
      id = R.id.editTextYear;
      // Only descendants of rootView are searched, and null means the id was not found.
      AppCompatEditText editTextYear = ViewBindings.findChildViewById(rootView, id);
      if (editTextYear == null) {
        break missingId;
      }

      id = R.id.linearLayoutYearOptions;
      LinearLayout linearLayoutYearOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYearOptions == null) {
        break missingId;
      }

      id = R.id.textViewFilterYear;
      AppCompatTextView textViewFilterYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterYear == null) {
        break missingId;
      }

      id = R.id.textViewFilterYearAfter;
      AppCompatTextView textViewFilterYearAfter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterYearAfter == null) {
        break missingId;
      }

      id = R.id.textViewFilterYearBefore;
      AppCompatTextView textViewFilterYearBefore = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterYearBefore == null) {
        break missingId;
      }

      // Every lookup has passed by this point; a root that is not a RelativeLayout still throws
      // ClassCastException here.
      return new LayoutFilterProduceYearBinding((RelativeLayout) rootView, editTextYear,
          linearLayoutYearOptions, textViewFilterYear, textViewFilterYearAfter,
          textViewFilterYearBefore);
    }
    // Example: with textViewFilterYearAfter and textViewFilterYearBefore both absent, the After
    // view is checked first, so the message names only textViewFilterYearAfter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

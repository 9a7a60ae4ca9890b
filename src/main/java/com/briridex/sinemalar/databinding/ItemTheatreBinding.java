/*
 * Wraps the item_theatre layout under a LinearLayout root: three LinearLayout sections, four
 * CustomGridView grids and six text views. Both inflate overloads build the tree and hand the root
 * to bind, which can also be used on a root inflated elsewhere. Bind looks up the thirteen
 * children one by one in a fixed sequence and keeps the current id in a local so the failure
 * branch can name it. It returns the holder only when every lookup succeeds. The first missing
 * child ends the search with a NullPointerException, and a child whose class does not match its
 * cast fails with a ClassCastException.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.views.CustomGridView;

public final class ItemTheatreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView goldClassSeances;

  @NonNull
  public final LinearLayout linearLayoutGoldClass;

  @NonNull
  public final LinearLayout linearLayoutTempur;

  @NonNull
  public final LinearLayout linearLayoutVIP;

  @NonNull
  public final CustomGridView seancesGridView;

  @NonNull
  public final CustomGridView tempurSeances;

  @NonNull
  public final AppCompatTextView textViewTheatreAddress;

  @NonNull
  public final AppCompatTextView textViewTheatreName;

  @NonNull
  public final AppCompatTextView textViewTitleGoldClass;

  @NonNull
  public final AppCompatTextView textViewTitleTempur;

  @NonNull
  public final AppCompatTextView textViewTitleVIP;

  @NonNull
  public final AppCompatTextView theatreTelephone;

  @NonNull
  public final CustomGridView vipSeances;

  /**
   * Private, so bind is the only way to build an instance, and the null checks there are what back
   * the NonNull annotations on these fields.
   */
  private ItemTheatreBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView goldClassSeances,
      @NonNull LinearLayout linearLayoutGoldClass, @NonNull LinearLayout linearLayoutTempur,
      @NonNull LinearLayout linearLayoutVIP, @NonNull CustomGridView seancesGridView,
      @NonNull CustomGridView tempurSeances, @NonNull AppCompatTextView textViewTheatreAddress,
      @NonNull AppCompatTextView textViewTheatreName,
      @NonNull AppCompatTextView textViewTitleGoldClass,
      @NonNull AppCompatTextView textViewTitleTempur, @NonNull AppCompatTextView textViewTitleVIP,
      @NonNull AppCompatTextView theatreTelephone, @NonNull CustomGridView vipSeances) {
    this.rootView = rootView;
    this.goldClassSeances = goldClassSeances;
    this.linearLayoutGoldClass = linearLayoutGoldClass;
    this.linearLayoutTempur = linearLayoutTempur;
    this.linearLayoutVIP = linearLayoutVIP;
    this.seancesGridView = seancesGridView;
    this.tempurSeances = tempurSeances;
    this.textViewTheatreAddress = textViewTheatreAddress;
    this.textViewTheatreName = textViewTheatreName;
    this.textViewTitleGoldClass = textViewTitleGoldClass;
    this.textViewTitleTempur = textViewTitleTempur;
    this.textViewTitleVIP = textViewTitleVIP;
    this.theatreTelephone = theatreTelephone;
    this.vipSeances = vipSeances;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root receives no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemTheatreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to derive layout parameters. The root is attached later
   * through addView, and only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static ItemTheatreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theatre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheatreBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of name, so when several children are absent the
      // earliest name is reported; for instance, missing both linearLayoutVIP and vipSeances
      // yields linearLayoutVIP.
      id = R.id.goldClassSeances;
      CustomGridView goldClassSeances = (CustomGridView) ViewBindings.findChildViewById(rootView, id);
      if (goldClassSeances == null) {
        break missingId;
      }

      id = R.id.linearLayoutGoldClass;
      LinearLayout linearLayoutGoldClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGoldClass == null) {
        break missingId;
      }

      id = R.id.linearLayoutTempur;
      LinearLayout linearLayoutTempur = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTempur == null) {
        break missingId;
      }

      id = R.id.linearLayoutVIP;
      LinearLayout linearLayoutVIP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVIP == null) {
        break missingId;
      }

      // Cast to CustomGridView; a view with this id of any other class fails here with a
      // ClassCastException rather than the missing-view error.
      id = R.id.seancesGridView;
      CustomGridView seancesGridView = (CustomGridView) ViewBindings.findChildViewById(rootView, id);
      if (seancesGridView == null) {
        break missingId;
      }

      id = R.id.tempurSeances;
      CustomGridView tempurSeances = (CustomGridView) ViewBindings.findChildViewById(rootView, id);
      if (tempurSeances == null) {
        break missingId;
      }

      id = R.id.textViewTheatreAddress;
      AppCompatTextView textViewTheatreAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTheatreAddress == null) {
        break missingId;
      }

      id = R.id.textViewTheatreName;
      AppCompatTextView textViewTheatreName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTheatreName == null) {
        break missingId;
      }

      id = R.id.textViewTitleGoldClass;
      AppCompatTextView textViewTitleGoldClass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleGoldClass == null) {
        break missingId;
      }

      id = R.id.textViewTitleTempur;
      AppCompatTextView textViewTitleTempur = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTempur == null) {
        break missingId;
      }

      id = R.id.textViewTitleVIP;
      AppCompatTextView textViewTitleVIP = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleVIP == null) {
        break missingId;
      }

      id = R.id.theatreTelephone;
      AppCompatTextView theatreTelephone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreTelephone == null) {
        break missingId;
      }

      // Last lookup, so an error naming vipSeances means all twelve earlier children were found.
      id = R.id.vipSeances;
      CustomGridView vipSeances = (CustomGridView) ViewBindings.findChildViewById(rootView, id);
      if (vipSeances == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if rootView is not a LinearLayout.
      return new ItemTheatreBinding((LinearLayout) rootView, goldClassSeances, linearLayoutGoldClass,
          linearLayoutTempur, linearLayoutVIP, seancesGridView, tempurSeances,
          textViewTheatreAddress, textViewTheatreName, textViewTitleGoldClass, textViewTitleTempur,
          textViewTitleVIP, theatreTelephone, vipSeances);
    }
    // id holds the lookup that broke out; getResourceName converts it to the full
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

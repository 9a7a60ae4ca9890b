/*
 * Wraps the item_theater_detailed_info layout, holding eight text views under a RelativeLayout
 * root that is also exposed as relativeLayoutTheatreInfo. Inflation in either overload ends in
 * bind, which is the single place instances are made because the constructor is private. Bind
 * resolves the children in a fixed order and returns a holder only when all of them are present.
 * The first absent id stops it and is reported in a NullPointerException, and a child of the wrong
 * class fails its cast with a ClassCastException.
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

public final class ItemTheaterDetailedInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView phoneSale;

  /**
   * Set to the root itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutTheatreInfo;

  @NonNull
  public final AppCompatTextView theatre3D;

  @NonNull
  public final AppCompatTextView theatreAdress;

  @NonNull
  public final AppCompatTextView theatreAirCond;

  @NonNull
  public final AppCompatTextView theatreCafe;

  @NonNull
  public final AppCompatTextView theatreDolby;

  @NonNull
  public final AppCompatTextView theatrePark;

  @NonNull
  public final AppCompatTextView theatrePhone;

  private ItemTheaterDetailedInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView phoneSale, @NonNull RelativeLayout relativeLayoutTheatreInfo,
      @NonNull AppCompatTextView theatre3D, @NonNull AppCompatTextView theatreAdress,
      @NonNull AppCompatTextView theatreAirCond, @NonNull AppCompatTextView theatreCafe,
      @NonNull AppCompatTextView theatreDolby, @NonNull AppCompatTextView theatrePark,
      @NonNull AppCompatTextView theatrePhone) {
    this.rootView = rootView;
    this.phoneSale = phoneSale;
    this.relativeLayoutTheatreInfo = relativeLayoutTheatreInfo;
    this.theatre3D = theatre3D;
    this.theatreAdress = theatreAdress;
    this.theatreAirCond = theatreAirCond;
    this.theatreCafe = theatreCafe;
    this.theatreDolby = theatreDolby;
    this.theatrePark = theatrePark;
    this.theatrePhone = theatrePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheaterDetailedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for the root's layout parameters but never attaches; when attachToParent
   * is true the root is added with addView, which needs parent to be non-null.
   */
  @NonNull
  public static ItemTheaterDetailedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theater_detailed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheaterDetailedInfoBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.phoneSale;
      AppCompatTextView phoneSale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSale == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and so cannot return it; this field is
      // filled by casting the root instead. No id is set here because nothing can be missing.
      RelativeLayout relativeLayoutTheatreInfo = (RelativeLayout) rootView;

      // Order matters only for the error: if phoneSale exists but theatre3D and theatrePhone do
      // not, the break happens here and the message names theatre3D.
      id = R.id.theatre3D;
      AppCompatTextView theatre3D = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatre3D == null) {
        break missingId;
      }

      id = R.id.theatreAdress;
      AppCompatTextView theatreAdress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreAdress == null) {
        break missingId;
      }

      id = R.id.theatreAirCond;
      AppCompatTextView theatreAirCond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreAirCond == null) {
        break missingId;
      }

      id = R.id.theatreCafe;
      AppCompatTextView theatreCafe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreCafe == null) {
        break missingId;
      }

      id = R.id.theatreDolby;
      AppCompatTextView theatreDolby = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatreDolby == null) {
        break missingId;
      }

      id = R.id.theatrePark;
      AppCompatTextView theatrePark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatrePark == null) {
        break missingId;
      }

      id = R.id.theatrePhone;
      AppCompatTextView theatrePhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (theatrePhone == null) {
        break missingId;
      }

      // The root is cast a second time here, yielding the same reference as
      // relativeLayoutTheatreInfo.
      return new ItemTheaterDetailedInfoBinding((RelativeLayout) rootView, phoneSale,
          relativeLayoutTheatreInfo, theatre3D, theatreAdress, theatreAirCond, theatreCafe,
          theatreDolby, theatrePark, theatrePhone);
    }
    // Looks up the resource name of whichever id was last assigned before the break, giving a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

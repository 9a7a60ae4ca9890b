/*
 * Binds the activity_seances_hms layout, whose root is a RelativeLayout, to typed final fields so
 * callers reach its views without their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind, which can also be called on an existing view. bind looks up sixteen child
 * views by id in a fixed order and keeps the current id in a local, so the first absent view stops
 * the search and is named in a NullPointerException. Besides the two RecyclerViews and the city
 * and date rows, this layout requires ad, city header and no-seances containers.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivitySeancesHmsBinding implements ViewBinding {
  /**
   * Root of the tree; relativeLayoutSeancesRoot holds this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView customizeTheatersRecyclerView;

  @NonNull
  public final LinearLayout linearLayoutCity;

  @NonNull
  public final LinearLayout linearLayoutDate;

  @NonNull
  public final RelativeLayout relativeLayoutAd;

  @NonNull
  public final RelativeLayout relativeLayoutHeaderCity;

  @NonNull
  public final RelativeLayout relativeLayoutNoSeances;

  /**
   * bind sets this from the root view by a cast and never finds it by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSeancesRoot;

  @NonNull
  public final AppCompatTextView seances;

  @NonNull
  public final AppCompatTextView seancesMovieName;

  @NonNull
  public final RecyclerView seancesRecyclerView;

  @NonNull
  public final RelativeLayout seancesToolbar;

  @NonNull
  public final AppCompatTextView textViewCity;

  @NonNull
  public final AppCompatTextView textViewNoSeances;

  @NonNull
  public final AppCompatTextView textViewSeanceDate;

  @NonNull
  public final AppCompatTextView textViewTitleCity;

  @NonNull
  public final AppCompatTextView textViewTitleSeanceDate;

  /**
   * Reachable only through bind, which passes each argument only after its lookup has succeeded;
   * every field is final.
   */
  private ActivitySeancesHmsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowBack,
      @NonNull RecyclerView customizeTheatersRecyclerView, @NonNull LinearLayout linearLayoutCity,
      @NonNull LinearLayout linearLayoutDate, @NonNull RelativeLayout relativeLayoutAd,
      @NonNull RelativeLayout relativeLayoutHeaderCity,
      @NonNull RelativeLayout relativeLayoutNoSeances,
      @NonNull RelativeLayout relativeLayoutSeancesRoot, @NonNull AppCompatTextView seances,
      @NonNull AppCompatTextView seancesMovieName, @NonNull RecyclerView seancesRecyclerView,
      @NonNull RelativeLayout seancesToolbar, @NonNull AppCompatTextView textViewCity,
      @NonNull AppCompatTextView textViewNoSeances, @NonNull AppCompatTextView textViewSeanceDate,
      @NonNull AppCompatTextView textViewTitleCity,
      @NonNull AppCompatTextView textViewTitleSeanceDate) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.customizeTheatersRecyclerView = customizeTheatersRecyclerView;
    this.linearLayoutCity = linearLayoutCity;
    this.linearLayoutDate = linearLayoutDate;
    this.relativeLayoutAd = relativeLayoutAd;
    this.relativeLayoutHeaderCity = relativeLayoutHeaderCity;
    this.relativeLayoutNoSeances = relativeLayoutNoSeances;
    this.relativeLayoutSeancesRoot = relativeLayoutSeancesRoot;
    this.seances = seances;
    this.seancesMovieName = seancesMovieName;
    this.seancesRecyclerView = seancesRecyclerView;
    this.seancesToolbar = seancesToolbar;
    this.textViewCity = textViewCity;
    this.textViewNoSeances = textViewNoSeances;
    this.textViewSeanceDate = textViewSeanceDate;
    this.textViewTitleCity = textViewTitleCity;
    this.textViewTitleSeanceDate = textViewTitleSeanceDate;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root is left detached
   * for the caller to place.
   */
  @NonNull
  public static ActivitySeancesHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root that bind expects rather
   * than parent; layout params still come from parent when one is given. Setting attachToParent to
   * true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySeancesHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seances_hms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all sixteen ids and whose root is a RelativeLayout. It
   * fails fast on the first id that cannot be found.
   */
  @NonNull
  public static ActivitySeancesHmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block used as a jump: a null result breaks to the throw and leaves id set to the
    // failed lookup. Example: if relativeLayoutAd is absent, the four lookups before it pass, the
    // exception names relativeLayoutAd, and the later ids are never checked.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.customizeTheatersRecyclerView;
      RecyclerView customizeTheatersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customizeTheatersRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCity;
      LinearLayout linearLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCity == null) {
        break missingId;
      }

      id = R.id.linearLayoutDate;
      LinearLayout linearLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDate == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAd;
      RelativeLayout relativeLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAd == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeaderCity;
      RelativeLayout relativeLayoutHeaderCity = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeaderCity == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNoSeances;
      RelativeLayout relativeLayoutNoSeances = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNoSeances == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is not updated, so a root of another type raises
      // ClassCastException instead of the missing-view message.
      RelativeLayout relativeLayoutSeancesRoot = (RelativeLayout) rootView;

      id = R.id.seances;
      AppCompatTextView seances = ViewBindings.findChildViewById(rootView, id);
      if (seances == null) {
        break missingId;
      }

      id = R.id.seancesMovieName;
      AppCompatTextView seancesMovieName = ViewBindings.findChildViewById(rootView, id);
      if (seancesMovieName == null) {
        break missingId;
      }

      id = R.id.seancesRecyclerView;
      RecyclerView seancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.seancesToolbar;
      RelativeLayout seancesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seancesToolbar == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      AppCompatTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewNoSeances;
      AppCompatTextView textViewNoSeances = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoSeances == null) {
        break missingId;
      }

      id = R.id.textViewSeanceDate;
      AppCompatTextView textViewSeanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeanceDate == null) {
        break missingId;
      }

      id = R.id.textViewTitleCity;
      AppCompatTextView textViewTitleCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCity == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeanceDate;
      AppCompatTextView textViewTitleSeanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeanceDate == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; rootView is cast again and passed alongside
      // relativeLayoutSeancesRoot, so both hold one object.
      return new ActivitySeancesHmsBinding((RelativeLayout) rootView, arrowBack,
          customizeTheatersRecyclerView, linearLayoutCity, linearLayoutDate, relativeLayoutAd,
          relativeLayoutHeaderCity, relativeLayoutNoSeances, relativeLayoutSeancesRoot, seances,
          seancesMovieName, seancesRecyclerView, seancesToolbar, textViewCity, textViewNoSeances,
          textViewSeanceDate, textViewTitleCity, textViewTitleSeanceDate);
    }
    // id here is whichever lookup failed; getResourceName turns it into package:type/entry form,
    // e.g. com.briridex.sinemalar:id/relativeLayoutAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_seances layout so callers reach its views through typed final fields
 * instead of their own findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind, and bind can also be called directly on a view that is already inflated. bind
 * resolves sixteen child views by id in a fixed order and builds the instance only when every one
 * is found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout; it is exposed both through getRoot and as
 * relativeLayoutSeancesRoot.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivitySeancesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same LinearLayout object is also handed out as
   * relativeLayoutSeancesRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView customizeTheatersRecyclerView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final LinearLayout linearLayoutCity;

  @NonNull
  public final LinearLayout linearLayoutDate;

  @NonNull
  public final LinearLayout llSeancesContent;

  @NonNull
  public final LinearLayout llSeancesFeatures;

  /**
   * bind fills this with the root view itself rather than by an id lookup, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout relativeLayoutSeancesRoot;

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
   * Private, so instances come only from bind, and only after every view has been found; all
   * fields are final and fixed for the life of the binding.
   */
  private ActivitySeancesBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBack,
      @NonNull RecyclerView customizeTheatersRecyclerView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull LinearLayout linearLayoutCity,
      @NonNull LinearLayout linearLayoutDate, @NonNull LinearLayout llSeancesContent,
      @NonNull LinearLayout llSeancesFeatures, @NonNull LinearLayout relativeLayoutSeancesRoot,
      @NonNull AppCompatTextView seances, @NonNull AppCompatTextView seancesMovieName,
      @NonNull RecyclerView seancesRecyclerView, @NonNull RelativeLayout seancesToolbar,
      @NonNull AppCompatTextView textViewCity, @NonNull AppCompatTextView textViewNoSeances,
      @NonNull AppCompatTextView textViewSeanceDate, @NonNull AppCompatTextView textViewTitleCity,
      @NonNull AppCompatTextView textViewTitleSeanceDate) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.customizeTheatersRecyclerView = customizeTheatersRecyclerView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.linearLayoutCity = linearLayoutCity;
    this.linearLayoutDate = linearLayoutDate;
    this.llSeancesContent = llSeancesContent;
    this.llSeancesFeatures = llSeancesFeatures;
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
   * Narrows the ViewBinding return type so callers get the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * window or container itself.
   */
  @NonNull
  public static ActivitySeancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that it returns the layout's own root, which bind needs,
   * instead of parent; parent still supplies layout params. When attachToParent is true the root
   * is added by addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySeancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds the sixteen required ids. It fails with a
   * NullPointerException naming the first missing id, and with a ClassCastException if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static ActivitySeancesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each null lookup breaks out past the return to the throw below, and id still
    // holds the id that failed. Example: if seancesToolbar is absent, the ten lookups before it
    // succeed, id is R.id.seancesToolbar at the break, and the exception names that entry.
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

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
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

      id = R.id.llSeancesContent;
      LinearLayout llSeancesContent = ViewBindings.findChildViewById(rootView, id);
      if (llSeancesContent == null) {
        break missingId;
      }

      id = R.id.llSeancesFeatures;
      LinearLayout llSeancesFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llSeancesFeatures == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so no id is recorded; a root that is not a
      // LinearLayout throws ClassCastException here rather than producing the missing-view
      // message.
      LinearLayout relativeLayoutSeancesRoot = (LinearLayout) rootView;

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

      // Reached only when all sixteen lookups succeeded; the root is passed twice, as rootView and
      // as relativeLayoutSeancesRoot.
      return new ActivitySeancesBinding((LinearLayout) rootView, arrowBack,
          customizeTheatersRecyclerView, empowerStickyContainer, linearLayoutCity, linearLayoutDate,
          llSeancesContent, llSeancesFeatures, relativeLayoutSeancesRoot, seances, seancesMovieName,
          seancesRecyclerView, seancesToolbar, textViewCity, textViewNoSeances, textViewSeanceDate,
          textViewTitleCity, textViewTitleSeanceDate);
    }
    // Reached only after a break; getResourceName yields the package:type/entry form, e.g.
    // com.briridex.sinemalar:id/seancesToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_hms_theater layout. The inflate overloads build
 * the tree from that layout and hand the root to bind, which looks up ten required children by id,
 * takes the root itself as an eleventh view, and passes them all to the private constructor. A
 * binding exists only when every lookup succeeds, so each public field refers to a view in that
 * tree, and relativeLayoutLocationRoot and getRoot return the same object. The field set and
 * lookup order match FragmentLocationBinding; only the layout resource differs.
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

public final class FragmentHmsTheaterBinding implements ViewBinding {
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
   * Not looked up: bind assigns the cast root view, so this field always equals rootView.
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
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private FragmentHmsTheaterBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHmsTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmsTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false attach flag lets the inflater size the root for that parent
    // without adding it. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hms_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmsTheaterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and stop at the first null: if the first six children are found
    // but relativeLayoutEmptyTheaters is not, id holds R.id.relativeLayoutEmptyTheaters and the
    // exception names it as "<package>:id/relativeLayoutEmptyTheaters".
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

      // The root is cast here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the last three children are checked. There is no id to report,
      // so no missing-id branch follows.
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

      // The root cast repeats the one made above, so it cannot fail once execution gets here.
      return new FragmentHmsTheaterBinding((RelativeLayout) rootView, appCompatTextView, emptyArrow,
          imageViewSearch, linearLayoutLocationHeader, linearLayoutLocationRoot,
          recyclerViewLocation, relativeLayoutEmptyTheaters, relativeLayoutLocationRoot,
          relativeLayoutNoSeances, textViewLocationHeaderCity, textViewNoSeances);
    }
    // Reached only by break, so id always holds the first id that was not found; getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the search results layout: the LinearLayout root, a ViewPager and a
 * TabLayout. inflate always goes through bind, which looks the two children up in turn and throws
 * on the first id that is absent, naming it, so a built instance never holds a null view.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.briridex.sinemalar.R;

public final class LayoutSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayoutSearch;

  @NonNull
  public final ViewPager searchViewPager;

  @NonNull
  public final TabLayout tabs;

  private LayoutSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayoutSearch, @NonNull ViewPager searchViewPager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.searchViewPager = searchViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the root itself, cast before any lookup, so relativeLayoutSearch and getRoot()
      // return the same object. A root of another type fails with ClassCastException before any id
      // is checked.
      LinearLayout relativeLayoutSearch = (LinearLayout) rootView;
      id = R.id.searchViewPager;
      // id is updated before each lookup so that, after a break, the exception below names the
      // view that was not found. With both views absent the message names searchViewPager, because
      // it is checked first.
      ViewPager searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new LayoutSearchResultsBinding((LinearLayout) rootView, relativeLayoutSearch,
          searchViewPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

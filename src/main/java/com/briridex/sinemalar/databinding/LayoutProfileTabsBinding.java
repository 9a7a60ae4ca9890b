/*
 * Binds the profile tabs layout. inflate builds it from R.layout.layout_profile_tabs and can
 * attach it, and bind looks up eight child views by id in field order, then wraps them with the
 * RelativeLayout root. The children are one LinearLayout, two RelativeLayouts, two text views and
 * three plain views. Feed and lists each get a container, a text view and an indicator view, plus
 * one more indicator line view. A lookup that finds no view stops the rest and is reported by
 * resource name in a NullPointerException.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutProfileTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTabs;

  @NonNull
  public final RelativeLayout relativeLayoutUserFeed;

  @NonNull
  public final RelativeLayout relativeLayoutUserLists;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View tabIndicatorFeed;

  @NonNull
  public final View tabIndicatorLists;

  @NonNull
  public final AppCompatTextView textViewUserFeed;

  @NonNull
  public final AppCompatTextView textViewUserLists;

  /**
   * Looked up with the same R.id.viewIndicatorLine as the profile header binding; each binding
   * searches only under its own root.
   */
  @NonNull
  public final View viewIndicatorLine;

  /**
   * Private. bind is the only caller and supplies a non-null view for each field.
   */
  private LayoutProfileTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutTabs, @NonNull RelativeLayout relativeLayoutUserFeed,
      @NonNull RelativeLayout relativeLayoutUserLists, @NonNull View tabIndicatorFeed,
      @NonNull View tabIndicatorLists, @NonNull AppCompatTextView textViewUserFeed,
      @NonNull AppCompatTextView textViewUserLists, @NonNull View viewIndicatorLine) {
    this.rootView = rootView;
    this.linearLayoutTabs = linearLayoutTabs;
    this.relativeLayoutUserFeed = relativeLayoutUserFeed;
    this.relativeLayoutUserLists = relativeLayoutUserLists;
    this.tabIndicatorFeed = tabIndicatorFeed;
    this.tabIndicatorLists = tabIndicatorLists;
    this.textViewUserFeed = textViewUserFeed;
    this.textViewUserLists = textViewUserLists;
    this.viewIndicatorLine = viewIndicatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView attaches it, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed and each sets id first. For example, if tabIndicatorLists is
    // missing, the first four lookups succeed and the exception names tabIndicatorLists, even if
    // later views are also missing.
    missingId: {
      id = R.id.linearLayoutTabs;
      LinearLayout linearLayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabs == null) {
        break missingId;
      }

      id = R.id.relativeLayoutUserFeed;
      RelativeLayout relativeLayoutUserFeed = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUserFeed == null) {
        break missingId;
      }

      id = R.id.relativeLayoutUserLists;
      RelativeLayout relativeLayoutUserLists = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUserLists == null) {
        break missingId;
      }

      id = R.id.tabIndicatorFeed;
      View tabIndicatorFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorFeed == null) {
        break missingId;
      }

      id = R.id.tabIndicatorLists;
      View tabIndicatorLists = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLists == null) {
        break missingId;
      }

      id = R.id.textViewUserFeed;
      AppCompatTextView textViewUserFeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserFeed == null) {
        break missingId;
      }

      id = R.id.textViewUserLists;
      AppCompatTextView textViewUserLists = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLists == null) {
        break missingId;
      }

      id = R.id.viewIndicatorLine;
      View viewIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLine == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight lookups succeed.
      return new LayoutProfileTabsBinding((RelativeLayout) rootView, linearLayoutTabs,
          relativeLayoutUserFeed, relativeLayoutUserLists, tabIndicatorFeed, tabIndicatorLists,
          textViewUserFeed, textViewUserLists, viewIndicatorLine);
    }
    // id still holds the failed lookup, so this names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

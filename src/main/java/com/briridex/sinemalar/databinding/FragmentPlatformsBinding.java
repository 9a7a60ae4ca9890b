/*
 * Gives typed access to the fragment_platforms layout: a RecyclerView, a header RelativeLayout,
 * two text views and the RelativeLayout root. Both inflate methods end in bind, which finds the
 * children by id and builds the binding only when all four are present. Otherwise bind throws,
 * naming the first absent id.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class FragmentPlatformsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCinepedia;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final RelativeLayout relativeLayoutPlatformsRoot;

  @NonNull
  public final AppCompatTextView textViewFilter;

  @NonNull
  public final AppCompatTextView textViewTitleCinepedia;

  private FragmentPlatformsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCinepedia, @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull RelativeLayout relativeLayoutPlatformsRoot,
      @NonNull AppCompatTextView textViewFilter,
      @NonNull AppCompatTextView textViewTitleCinepedia) {
    this.rootView = rootView;
    this.recyclerViewCinepedia = recyclerViewCinepedia;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.relativeLayoutPlatformsRoot = relativeLayoutPlatformsRoot;
    this.textViewFilter = textViewFilter;
    this.textViewTitleCinepedia = textViewTitleCinepedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params; addView attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order below, and the id of the first absent view stays in id when the
    // block is left.
    missingId: {
      id = R.id.recyclerViewCinepedia;
      RecyclerView recyclerViewCinepedia = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCinepedia == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so id is left unchanged. Because this cast
      // comes after the first two lookups, a missing recyclerViewCinepedia or relativeLayoutHeader
      // is reported before a non-RelativeLayout root would throw ClassCastException.
      RelativeLayout relativeLayoutPlatformsRoot = (RelativeLayout) rootView;

      id = R.id.textViewFilter;
      AppCompatTextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewTitleCinepedia;
      AppCompatTextView textViewTitleCinepedia = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCinepedia == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and relativeLayoutPlatformsRoot
      // refer to the same view.
      return new FragmentPlatformsBinding((RelativeLayout) rootView, recyclerViewCinepedia,
          relativeLayoutHeader, relativeLayoutPlatformsRoot, textViewFilter, textViewTitleCinepedia);
    }
    // Resolves the numeric id to its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

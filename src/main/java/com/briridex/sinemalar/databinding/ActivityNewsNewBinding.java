/*
 * Binds a layout holding one list: inflate builds the tree from the layout resource, bind looks
 * the RecyclerView up by id, and the private constructor stores it beside the root. If the list is
 * absent, bind throws NullPointerException naming its id; if the root is not a RelativeLayout, the
 * cast throws ClassCastException.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityNewsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsDetailRecyclerView;

  private ActivityNewsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newsDetailRecyclerView) {
    this.rootView = rootView;
    this.newsDetailRecyclerView = newsDetailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching; attaching is done below, only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_news_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.newsDetailRecyclerView;
      RecyclerView newsDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailRecyclerView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so the stored list is never null.
      return new ActivityNewsNewBinding((RelativeLayout) rootView, newsDetailRecyclerView);
    }
    // Reached only through the break, with id still set to the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_home layout: inflate builds the tree, and bind checks for the
 * one required child, a RecyclerView, before building the binding. The root view is exposed twice,
 * through getRoot and through relativeLayoutHomeRoot.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Always the same object as rootView; bind assigns the cast root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout relativeLayoutHomeRoot;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeRecyclerView,
      @NonNull RelativeLayout relativeLayoutHomeRoot) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.relativeLayoutHomeRoot = relativeLayoutHomeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does any attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // A failure can only come from homeRecyclerView, so the message ends with a name such as
    // "<package>:id/homeRecyclerView".
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout; it runs after
      // the lookup, so a missing child is reported first.
      RelativeLayout relativeLayoutHomeRoot = (RelativeLayout) rootView;

      return new FragmentHomeBinding((RelativeLayout) rootView, homeRecyclerView,
          relativeLayoutHomeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

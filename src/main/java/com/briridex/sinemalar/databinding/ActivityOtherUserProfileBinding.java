/*
 * Binds a layout with two required children, a FrameLayout and a RecyclerView. inflate builds the
 * tree and hands it to bind, which finds both children by id in order and passes them with the
 * cast root to the private constructor. A missing child ends in NullPointerException naming it,
 * and a root that is not a RelativeLayout fails the cast.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityOtherUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final RecyclerView recyclerViewOtherUserProfile;

  private ActivityOtherUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull RecyclerView recyclerViewOtherUserProfile) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.recyclerViewOtherUserProfile = recyclerViewOtherUserProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached and the root's layout params come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflated root, not the parent, is what gets
    // bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so if both children are absent, the error names
    // empowerStickyContainer, the first one tried.
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherUserProfile;
      RecyclerView recyclerViewOtherUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherUserProfile == null) {
        break missingId;
      }

      // Both views were checked non-null above, so the @NonNull fields hold.
      return new ActivityOtherUserProfileBinding((RelativeLayout) rootView,
          empowerStickyContainer, recyclerViewOtherUserProfile);
    }
    // Reached only via a break; id still holds the lookup that failed, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

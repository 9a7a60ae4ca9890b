/*
 * Wraps a view inflated from R.layout.item_layout_news_detail_actions, holding its root and two
 * nested RelativeLayouts. inflate funnels into bind, which finds both children by id, first
 * relativeLayoutMakeComment and then relativeLayoutShare. It builds the binding only when both
 * exist and otherwise throws, naming the first missing one. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutNewsDetailActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutMakeComment;

  @NonNull
  public final RelativeLayout relativeLayoutShare;

  private ItemLayoutNewsDetailActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutMakeComment,
      @NonNull RelativeLayout relativeLayoutShare) {
    this.rootView = rootView;
    this.relativeLayoutMakeComment = relativeLayoutMakeComment;
    this.relativeLayoutShare = relativeLayoutShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNewsDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNewsDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs. Attaching
    // is done by addView below instead.
    View root = inflater.inflate(R.layout.item_layout_news_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNewsDetailActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.relativeLayoutMakeComment;
      RelativeLayout relativeLayoutMakeComment = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMakeComment == null) {
        break missingId;
      }

      // Checked after relativeLayoutMakeComment, so when both are absent only
      // relativeLayoutMakeComment is named in the exception.
      id = R.id.relativeLayoutShare;
      RelativeLayout relativeLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShare == null) {
        break missingId;
      }

      return new ItemLayoutNewsDetailActionsBinding((RelativeLayout) rootView,
          relativeLayoutMakeComment, relativeLayoutShare);
    }
    // getResourceName yields the full name in package:type/entry form, for example one ending in
    // id/relativeLayoutShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

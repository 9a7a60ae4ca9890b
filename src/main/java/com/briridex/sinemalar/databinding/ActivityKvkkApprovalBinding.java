/*
 * Gives typed access to the activity_kvkk_approval layout. It holds two radio groups with their
 * four radio buttons, four explanatory text views, a header with a title and a close image, and a
 * scroll area, all under a LinearLayout root. inflate builds the tree and calls bind, which
 * resolves fourteen children by id in a fixed order and passes them, with the root, to the private
 * constructor. Radio buttons are found from the root, not from their groups, so moving a button
 * within the tree does not affect binding as long as its id stays. A missing id throws, so every
 * field of a returned instance is non-null.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityKvkkApprovalBinding implements ViewBinding {
  /**
   * Top of the tree, a LinearLayout rather than the RelativeLayout used by other layouts in this
   * package; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RadioGroups; its buttons are kept as separate fields, not reached through the
   * group.
   */
  @NonNull
  public final RadioGroup ageRG;

  @NonNull
  public final RadioButton approveBtn;

  @NonNull
  public final RadioGroup approveRG;

  @NonNull
  public final RadioButton elderAgeBtn;

  @NonNull
  public final AppCompatImageView imageViewKvkkClose;

  @NonNull
  public final TextView kvkkApproveInfoTxt;

  @NonNull
  public final TextView kvkkApproveQuestionTxt;

  @NonNull
  public final TextView kvkkApproveTitleTxt;

  @NonNull
  public final TextView kvkkInfoTxt;

  @NonNull
  public final LinearLayout layoutScroll;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final RadioButton notApproveBtn;

  @NonNull
  public final AppCompatTextView txtKvkkTitle;

  @NonNull
  public final RadioButton youngerAgeBtn;

  private ActivityKvkkApprovalBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup ageRG,
      @NonNull RadioButton approveBtn, @NonNull RadioGroup approveRG,
      @NonNull RadioButton elderAgeBtn, @NonNull AppCompatImageView imageViewKvkkClose,
      @NonNull TextView kvkkApproveInfoTxt, @NonNull TextView kvkkApproveQuestionTxt,
      @NonNull TextView kvkkApproveTitleTxt, @NonNull TextView kvkkInfoTxt,
      @NonNull LinearLayout layoutScroll, @NonNull LinearLayout linearLayoutHeader,
      @NonNull RadioButton notApproveBtn, @NonNull AppCompatTextView txtKvkkTitle,
      @NonNull RadioButton youngerAgeBtn) {
    this.rootView = rootView;
    this.ageRG = ageRG;
    this.approveBtn = approveBtn;
    this.approveRG = approveRG;
    this.elderAgeBtn = elderAgeBtn;
    this.imageViewKvkkClose = imageViewKvkkClose;
    this.kvkkApproveInfoTxt = kvkkApproveInfoTxt;
    this.kvkkApproveQuestionTxt = kvkkApproveQuestionTxt;
    this.kvkkApproveTitleTxt = kvkkApproveTitleTxt;
    this.kvkkInfoTxt = kvkkInfoTxt;
    this.layoutScroll = layoutScroll;
    this.linearLayoutHeader = linearLayoutHeader;
    this.notApproveBtn = notApproveBtn;
    this.txtKvkkTitle = txtKvkkTitle;
    this.youngerAgeBtn = youngerAgeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKvkkApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKvkkApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_kvkk_approval, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKvkkApprovalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the fourteen lookups, so after a break it names the first
    // child, in this order, that was not found.
    missingId: {
      id = R.id.ageRG;
      RadioGroup ageRG = ViewBindings.findChildViewById(rootView, id);
      if (ageRG == null) {
        break missingId;
      }

      id = R.id.approveBtn;
      // The search starts at the root, so the button is found wherever it sits under the root,
      // inside approveRG or not.
      RadioButton approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.approveRG;
      RadioGroup approveRG = ViewBindings.findChildViewById(rootView, id);
      if (approveRG == null) {
        break missingId;
      }

      id = R.id.elderAgeBtn;
      RadioButton elderAgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (elderAgeBtn == null) {
        break missingId;
      }

      id = R.id.imageViewKvkkClose;
      AppCompatImageView imageViewKvkkClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKvkkClose == null) {
        break missingId;
      }

      id = R.id.kvkkApproveInfoTxt;
      TextView kvkkApproveInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (kvkkApproveInfoTxt == null) {
        break missingId;
      }

      id = R.id.kvkkApproveQuestionTxt;
      TextView kvkkApproveQuestionTxt = ViewBindings.findChildViewById(rootView, id);
      if (kvkkApproveQuestionTxt == null) {
        break missingId;
      }

      id = R.id.kvkkApproveTitleTxt;
      TextView kvkkApproveTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (kvkkApproveTitleTxt == null) {
        break missingId;
      }

      id = R.id.kvkkInfoTxt;
      TextView kvkkInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (kvkkInfoTxt == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeader;
      LinearLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeader == null) {
        break missingId;
      }

      id = R.id.notApproveBtn;
      RadioButton notApproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (notApproveBtn == null) {
        break missingId;
      }

      id = R.id.txtKvkkTitle;
      AppCompatTextView txtKvkkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtKvkkTitle == null) {
        break missingId;
      }

      id = R.id.youngerAgeBtn;
      RadioButton youngerAgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youngerAgeBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type fails here with
      // ClassCastException.
      return new ActivityKvkkApprovalBinding((LinearLayout) rootView, ageRG, approveBtn, approveRG,
          elderAgeBtn, imageViewKvkkClose, kvkkApproveInfoTxt, kvkkApproveQuestionTxt,
          kvkkApproveTitleTxt, kvkkInfoTxt, layoutScroll, linearLayoutHeader, notApproveBtn,
          txtKvkkTitle, youngerAgeBtn);
    }
    // Example: if only youngerAgeBtn is missing, all thirteen earlier lookups succeed, id ends as
    // R.id.youngerAgeBtn, and the message ends with a package:id/youngerAgeBtn style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

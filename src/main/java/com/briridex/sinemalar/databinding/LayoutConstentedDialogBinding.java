/*
 * Binds a dialog layout's four text views to typed final fields: two that act as buttons, a title
 * and an explanation text. Callers then read these fields instead of searching the view tree.
 * Either inflate overload loads R.layout.layout_constented_dialog and passes the root to bind.
 * bind finds each child view, stops at the first one it cannot find, and otherwise builds the
 * instance through the private constructor. bind also works alone on a root already inflated from
 * the same layout. Each field is set once.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutConstentedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancelGDPR;

  @NonNull
  public final AppCompatTextView buttonConfirmGDPR;

  @NonNull
  public final AppCompatTextView textViewGDPRTitle;

  @NonNull
  public final AppCompatTextView textViewPersonalDataExplanation;

  private LayoutConstentedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonCancelGDPR, @NonNull AppCompatTextView buttonConfirmGDPR,
      @NonNull AppCompatTextView textViewGDPRTitle,
      @NonNull AppCompatTextView textViewPersonalDataExplanation) {
    this.rootView = rootView;
    this.buttonCancelGDPR = buttonCancelGDPR;
    this.buttonConfirmGDPR = buttonConfirmGDPR;
    this.textViewGDPRTitle = textViewGDPRTitle;
    this.textViewPersonalDataExplanation = textViewPersonalDataExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstentedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstentedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent but still return
    // the inflated root rather than parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.layout_constented_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstentedDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both buttons are absent the
      // error names only buttonCancelGDPR.
      id = R.id.buttonCancelGDPR;
      AppCompatTextView buttonCancelGDPR = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelGDPR == null) {
        break missingId;
      }

      id = R.id.buttonConfirmGDPR;
      AppCompatTextView buttonConfirmGDPR = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmGDPR == null) {
        break missingId;
      }

      id = R.id.textViewGDPRTitle;
      AppCompatTextView textViewGDPRTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGDPRTitle == null) {
        break missingId;
      }

      id = R.id.textViewPersonalDataExplanation;
      AppCompatTextView textViewPersonalDataExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalDataExplanation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // four lookups succeeded.
      return new LayoutConstentedDialogBinding((RelativeLayout) rootView, buttonCancelGDPR,
          buttonConfirmGDPR, textViewGDPRTitle, textViewPersonalDataExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

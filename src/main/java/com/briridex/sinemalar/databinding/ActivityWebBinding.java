/*
 * Binds a web screen's layout to typed fields: a header with a back image and a text view, a
 * WebView and a frame container, under a relative-layout root. Both inflate methods inflate the
 * layout and pass its root to bind. bind checks each child id in a fixed order and throws at the
 * first absent one, so a returned binding has no null fields.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Same object as rootWebActivity; getRoot() returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  /**
   * Holds the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout rootWebActivity;

  @NonNull
  public final AppCompatTextView textViewBuyTicket;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull AppCompatImageView imageViewBack,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull RelativeLayout rootWebActivity,
      @NonNull AppCompatTextView textViewBuyTicket, @NonNull WebView webView) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.imageViewBack = imageViewBack;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.rootWebActivity = rootWebActivity;
    this.textViewBuyTicket = textViewBuyTicket;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and is handled by addView below. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still names the failing lookup once a break leaves
    // the block.
    int id;
    missingId: {
      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      // Cast rather than looked up, and id is not touched. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rootWebActivity = (RelativeLayout) rootView;

      id = R.id.textViewBuyTicket;
      AppCompatTextView textViewBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyTicket == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView is passed twice, as the root and as
      // rootWebActivity.
      return new ActivityWebBinding((RelativeLayout) rootView, empowerStickyContainer,
          imageViewBack, relativeLayoutHeader, rootWebActivity, textViewBuyTicket, webView);
    }
    // Resolves the leftover id to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

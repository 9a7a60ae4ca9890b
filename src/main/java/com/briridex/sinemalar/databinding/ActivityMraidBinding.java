/*
 * Inflates or wraps the activity_mraid layout, which holds a WebView, an ImageView and an
 * AppCompatTextView under a RelativeLayout root. Both inflate overloads end in bind. bind takes
 * the root itself as relativeLayoutWebViewRoot and looks up the three other views by id, throwing
 * with the name of the first missing id. The instance is built only after every lookup succeeds.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityMraidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root: bind fills it from rootView rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutWebViewRoot;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView webViewClose;

  @NonNull
  public final AppCompatTextView webViewDuration;

  private ActivityMraidBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutWebViewRoot, @NonNull WebView webView,
      @NonNull ImageView webViewClose, @NonNull AppCompatTextView webViewDuration) {
    this.rootView = rootView;
    this.relativeLayoutWebViewRoot = relativeLayoutWebViewRoot;
    this.webView = webView;
    this.webViewClose = webViewClose;
    this.webViewDuration = webViewDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMraidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMraidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. When attachToParent is true,
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mraid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMraidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a RelativeLayout, before
      // any id lookup runs.
      RelativeLayout relativeLayoutWebViewRoot = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewClose;
      ImageView webViewClose = ViewBindings.findChildViewById(rootView, id);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webViewDuration;
      AppCompatTextView webViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (webViewDuration == null) {
        break missingId;
      }

      return new ActivityMraidBinding((RelativeLayout) rootView, relativeLayoutWebViewRoot, webView,
          webViewClose, webViewDuration);
    }
    // id holds the id whose lookup returned null. For example, it is R.id.webViewClose when only
    // the WebView was found, and the exception then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from R.layout.item_layout_news_detail_content, exposing three text views,
 * a nested RelativeLayout and a WebView from it. Both inflate overloads end in bind, which
 * resolves the five children one after another and only then calls the private constructor, so a
 * binding never exists with some fields unresolved. getRoot returns the RelativeLayout that bind
 * received.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemLayoutNewsDetailContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView newsContent;

  @NonNull
  public final AppCompatTextView newsDate;

  @NonNull
  public final AppCompatTextView newsTitle;

  @NonNull
  public final RelativeLayout relativeLayoutWebView;

  /**
   * Typed as android.webkit.WebView, so callers reach the WebView API without a cast.
   */
  @NonNull
  public final WebView tweetWebView;

  private ItemLayoutNewsDetailContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView newsContent, @NonNull AppCompatTextView newsDate,
      @NonNull AppCompatTextView newsTitle, @NonNull RelativeLayout relativeLayoutWebView,
      @NonNull WebView tweetWebView) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
    this.relativeLayoutWebView = relativeLayoutWebView;
    this.tweetWebView = tweetWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNewsDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with a null parent. attachToParent is false, so the
    // null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNewsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_news_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNewsDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: newsContent, newsDate, newsTitle, relativeLayoutWebView,
    // tweetWebView. If newsDate and tweetWebView are both missing, the block exits at newsDate and
    // tweetWebView is never searched for.
    missingId: {
      id = R.id.newsContent;
      AppCompatTextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.newsDate;
      AppCompatTextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      AppCompatTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWebView;
      RelativeLayout relativeLayoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWebView == null) {
        break missingId;
      }

      id = R.id.tweetWebView;
      WebView tweetWebView = ViewBindings.findChildViewById(rootView, id);
      if (tweetWebView == null) {
        break missingId;
      }

      // All five lookups passed, so every argument is non-null. The root cast needs a
      // RelativeLayout root.
      return new ItemLayoutNewsDetailContentBinding((RelativeLayout) rootView, newsContent, newsDate,
          newsTitle, relativeLayoutWebView, tweetWebView);
    }
    // The message is the fixed prefix followed by the resource name, so a missing tweetWebView is
    // reported by name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

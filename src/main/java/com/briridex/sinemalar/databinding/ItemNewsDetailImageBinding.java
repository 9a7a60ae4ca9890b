/*
 * Binds an inflated item_news_detail_image layout, holding a play icon, a news image, a media3
 * PlayerView, a RelativeLayout around the player, and the root itself. The inflate overloads
 * inflate without attaching and pass the root to bind, which resolves the four children in order
 * and throws a NullPointerException naming the first one missing. relativeLayoutRoot is not looked
 * up but taken by casting rootView, so it and getRoot refer to the same view. This class sets no
 * media or listeners on the player.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemNewsDetailImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewMovieDetailPlay;

  @NonNull
  public final AppCompatImageView newsDetailImage;

  /**
   * Held as the media3 PlayerView; attaching a player to it is left to callers.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout relativeLayoutPlayerWrapper;

  /**
   * Same object as rootView, filled in bind by cast rather than lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  private ItemNewsDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMovieDetailPlay,
      @NonNull AppCompatImageView newsDetailImage, @NonNull PlayerView playerView,
      @NonNull RelativeLayout relativeLayoutPlayerWrapper,
      @NonNull RelativeLayout relativeLayoutRoot) {
    this.rootView = rootView;
    this.imageViewMovieDetailPlay = imageViewMovieDetailPlay;
    this.newsDetailImage = newsDetailImage;
    this.playerView = playerView;
    this.relativeLayoutPlayerWrapper = relativeLayoutPlayerWrapper;
    this.relativeLayoutRoot = relativeLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand since an attaching inflate returns the parent, while bind needs
    // the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // With the play icon present but newsDetailImage absent, id holds R.id.newsDetailImage at
      // the break and the error names it.
      id = R.id.imageViewMovieDetailPlay;
      ImageView imageViewMovieDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMovieDetailPlay == null) {
        break missingId;
      }

      id = R.id.newsDetailImage;
      AppCompatImageView newsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPlayerWrapper;
      RelativeLayout relativeLayoutPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPlayerWrapper == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type causes ClassCastException.
      RelativeLayout relativeLayoutRoot = (RelativeLayout) rootView;

      return new ItemNewsDetailImageBinding((RelativeLayout) rootView, imageViewMovieDetailPlay,
          newsDetailImage, playerView, relativeLayoutPlayerWrapper, relativeLayoutRoot);
    }
    // Reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

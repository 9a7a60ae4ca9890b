/*
 * Binds the fullscreen player layout, whose only required child is a media3 PlayerView with id
 * playerViewFullscreen. inflate builds the tree from R.layout.layout_player_fullscreen, optionally
 * attaches it and hands it to bind, which looks the view up and throws a NullPointerException
 * naming the id if it is absent.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerViewFullscreen;

  private LayoutPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerViewFullscreen) {
    this.rootView = rootView;
    this.playerViewFullscreen = playerViewFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerFullscreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.playerViewFullscreen;
      PlayerView playerViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playerViewFullscreen == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and runs only after the lookup succeeds.
      return new LayoutPlayerFullscreenBinding((ConstraintLayout) rootView, playerViewFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_artist_detail layout to typed fields, including a nested binding
 * for the comment layout. Both inflate overloads end in bind. bind resolves each required child ID
 * in order, wraps the view found for the comment layout in a LayoutComposeCommentBinding, and
 * throws naming the first ID it cannot find. The root itself is stored twice, as rootView and as
 * relativeLayoutArtistDetailRoot.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ActivityArtistDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView addedToList;

  public final RelativeLayout animationView;

  public final RecyclerView artistDetailRecyclerView;

  /**
   * Holds a binding object rather than a view. Its root is the view found under
   * R.id.commentLayout.
   */
  public final LayoutComposeCommentBinding commentLayout;

  public final FrameLayout empowerStickyContainer;

  public final LottieAnimationView lottieAnimationViewComment;

  /**
   * Set by casting the root view, not by a lookup, so it is the same object that getRoot returns.
   */
  public final RelativeLayout relativeLayoutArtistDetailRoot;

  private ActivityArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addedToList, @NonNull RelativeLayout animationView,
      @NonNull RecyclerView artistDetailRecyclerView, @NonNull LayoutComposeCommentBinding commentLayout,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull LottieAnimationView lottieAnimationViewComment,
      @NonNull RelativeLayout relativeLayoutArtistDetailRoot) {
    this.rootView = rootView;
    this.addedToList = addedToList;
    this.animationView = animationView;
    this.artistDetailRecyclerView = artistDetailRecyclerView;
    this.commentLayout = commentLayout;
    this.empowerStickyContainer = empowerStickyContainer;
    this.lottieAnimationViewComment = lottieAnimationViewComment;
    this.relativeLayoutArtistDetailRoot = relativeLayoutArtistDetailRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies layout params. If
    // attachToParent is true, parent must be non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw below with id still set to that step's ID, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.addedToList;
      AppCompatTextView addedToList = ViewBindings.findChildViewById(rootView, id);
      if (addedToList == null) {
        break missingId;
      }

      id = R.id.animationView;
      RelativeLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.artistDetailRecyclerView;
      RecyclerView artistDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      // Looked up as a plain View because the next step wraps it in its own binding class.
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      // Runs before the empowerStickyContainer and lottieAnimationViewComment lookups, so the
      // nested binding has already been built if one of those later lookups fails.
      LayoutComposeCommentBinding binding_commentLayout = LayoutComposeCommentBinding.bind(commentLayout);

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewComment;
      LottieAnimationView lottieAnimationViewComment = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewComment == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout relativeLayoutArtistDetailRoot = (RelativeLayout) rootView;

      return new ActivityArtistDetailBinding((RelativeLayout) rootView, addedToList, animationView,
          artistDetailRecyclerView, binding_commentLayout, empowerStickyContainer,
          lottieAnimationViewComment, relativeLayoutArtistDetailRoot);
    }
    // Converts the failed numeric ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

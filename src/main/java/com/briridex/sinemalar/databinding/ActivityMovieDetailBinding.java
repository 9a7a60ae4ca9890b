/*
 * Inflates or wraps the activity_movie_detail layout and holds its root RelativeLayout, five
 * looked-up child views and one nested LayoutComposeCommentBinding as typed final fields. Both
 * inflate overloads finish in bind. bind resolves each id in field order and builds the instance
 * only when all are present; otherwise it throws with the name of the first missing id. The
 * included comment layout is found as a plain View and then handed to
 * LayoutComposeCommentBinding.bind, so its own children are reached through that nested binding.
 * movieDetailRoot and the private root refer to the same view object.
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

public final class ActivityMovieDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addedToList;

  @NonNull
  public final RelativeLayout animationView;

  /**
   * Sub-binding for the included comment view, created in bind from the view found under
   * R.id.commentLayout rather than from a separate inflate.
   */
  @NonNull
  public final LayoutComposeCommentBinding commentLayout;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationViewComment;

  @NonNull
  public final RecyclerView movieDetailRecyclerView;

  /**
   * Same object as the private root: bind assigns it from rootView instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout movieDetailRoot;

  private ActivityMovieDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addedToList, @NonNull RelativeLayout animationView,
      @NonNull LayoutComposeCommentBinding commentLayout,
      @NonNull FrameLayout empowerStickyContainer,
      @NonNull LottieAnimationView lottieAnimationViewComment,
      @NonNull RecyclerView movieDetailRecyclerView, @NonNull RelativeLayout movieDetailRoot) {
    this.rootView = rootView;
    this.addedToList = addedToList;
    this.animationView = animationView;
    this.commentLayout = commentLayout;
    this.empowerStickyContainer = empowerStickyContainer;
    this.lottieAnimationViewComment = lottieAnimationViewComment;
    this.movieDetailRecyclerView = movieDetailRecyclerView;
    this.movieDetailRoot = movieDetailRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens below, and attachToParent true
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past this block with id still set to the id just tried, and the
    // code after the block names that id in the exception. For example, a missing
    // lottieAnimationViewComment is reported even if later ids are also absent.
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

      id = R.id.commentLayout;
      // Looked up as a plain View. Typed access to its children comes from the nested binding
      // built on the next line, which runs before the remaining ids are checked.
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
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

      id = R.id.movieDetailRecyclerView;
      RecyclerView movieDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailRecyclerView == null) {
        break missingId;
      }

      // There is no lookup for this id: the root itself is used. This cast, like the one in the
      // constructor call, requires the layout's root element to be a RelativeLayout.
      RelativeLayout movieDetailRoot = (RelativeLayout) rootView;

      return new ActivityMovieDetailBinding((RelativeLayout) rootView, addedToList, animationView,
          binding_commentLayout, empowerStickyContainer, lottieAnimationViewComment,
          movieDetailRecyclerView, movieDetailRoot);
    }
    // Only reachable after a break, so id always names a view that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated news-detail view tree in one object whose final fields hold each required
 * child, so callers reach views without repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the tree from the layout resource. bind finds every required
 * child by id and throws an exception naming the first one that is absent. The constructor stores
 * what bind found. The comment area is a nested layout, so it is exposed through its own binding
 * rather than as a raw view, and instances share no state.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.utils.views.ContentHeaderActionsView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Holds references only: creating one does not change any view, and because every field is final,
 * nothing here updates them if the tree is later rebuilt.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Same object as newsRoot, because bind casts the one root view for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addedToList;

  @NonNull
  public final RelativeLayout animationView;

  /**
   * Wraps the view found under R.id.commentLayoutNews in its own binding, so its inner views are
   * reached through this object, not through a View field.
   */
  @NonNull
  public final LayoutComposeCommentBinding commentLayoutNews;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final ImageView imageViewNewsDetailPlay;

  @NonNull
  public final CircleIndicator2 imagesIndicator;

  @NonNull
  public final LottieAnimationView lottieAnimationViewComment;

  @NonNull
  public final RecyclerView newsAndCommentsRecyclerView;

  @NonNull
  public final AppCompatTextView newsContent;

  @NonNull
  public final AppCompatTextView newsDate;

  @NonNull
  public final ContentHeaderActionsView newsDetailContentHeaderActions;

  @NonNull
  public final AppCompatImageView newsDetailImage;

  @NonNull
  public final RecyclerView newsDetailImagesRecyclerview;

  @NonNull
  public final ScrollView newsDetailScrollView;

  /**
   * Not found by id but taken from the root itself, so it is always the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout newsRoot;

  @NonNull
  public final AppCompatTextView newsTitle;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final RelativeLayout playerParentRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout relativeLayoutContent;

  @NonNull
  public final RelativeLayout relativeLayoutImage;

  @NonNull
  public final RelativeLayout relativeLayoutNewsDetailImages;

  @NonNull
  public final RelativeLayout relativeLayoutWebView;

  @NonNull
  public final WebView tweetWebView;

  /**
   * Parameters are positional and many share a type: eight are RelativeLayout and four are
   * AppCompatTextView. Swapping two same-typed arguments in bind would still compile but wire the
   * wrong view to a field, so keep the call in bind in step with this order. Only bind calls this,
   * after checking each view for null.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addedToList, @NonNull RelativeLayout animationView,
      @NonNull LayoutComposeCommentBinding commentLayoutNews,
      @NonNull FrameLayout empowerStickyContainer, @NonNull ImageView imageViewNewsDetailPlay,
      @NonNull CircleIndicator2 imagesIndicator,
      @NonNull LottieAnimationView lottieAnimationViewComment,
      @NonNull RecyclerView newsAndCommentsRecyclerView, @NonNull AppCompatTextView newsContent,
      @NonNull AppCompatTextView newsDate,
      @NonNull ContentHeaderActionsView newsDetailContentHeaderActions,
      @NonNull AppCompatImageView newsDetailImage,
      @NonNull RecyclerView newsDetailImagesRecyclerview,
      @NonNull ScrollView newsDetailScrollView, @NonNull RelativeLayout newsRoot,
      @NonNull AppCompatTextView newsTitle, @NonNull FrameLayout playerFrame,
      @NonNull RelativeLayout playerParentRoot, @NonNull PlayerView playerView,
      @NonNull RelativeLayout relativeLayoutContent,
      @NonNull RelativeLayout relativeLayoutImage,
      @NonNull RelativeLayout relativeLayoutNewsDetailImages,
      @NonNull RelativeLayout relativeLayoutWebView, @NonNull WebView tweetWebView) {
    this.rootView = rootView;
    this.addedToList = addedToList;
    this.animationView = animationView;
    this.commentLayoutNews = commentLayoutNews;
    this.empowerStickyContainer = empowerStickyContainer;
    this.imageViewNewsDetailPlay = imageViewNewsDetailPlay;
    this.imagesIndicator = imagesIndicator;
    this.lottieAnimationViewComment = lottieAnimationViewComment;
    this.newsAndCommentsRecyclerView = newsAndCommentsRecyclerView;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsDetailContentHeaderActions = newsDetailContentHeaderActions;
    this.newsDetailImage = newsDetailImage;
    this.newsDetailImagesRecyclerview = newsDetailImagesRecyclerview;
    this.newsDetailScrollView = newsDetailScrollView;
    this.newsRoot = newsRoot;
    this.newsTitle = newsTitle;
    this.playerFrame = playerFrame;
    this.playerParentRoot = playerParentRoot;
    this.playerView = playerView;
    this.relativeLayoutContent = relativeLayoutContent;
    this.relativeLayoutImage = relativeLayoutImage;
    this.relativeLayoutNewsDetailImages = relativeLayoutNewsDetailImages;
    this.relativeLayoutWebView = relativeLayoutWebView;
    this.tweetWebView = tweetWebView;
  }

  /**
   * Returns the outermost RelativeLayout, the view to hand to setContentView or to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the tree comes back detached, and the inflater has no parent from which to
   * build layout params, so the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // inflater returns the inflated root rather than the parent; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are found.
   * For example, if both newsDate and playerView are absent, id holds R.id.newsDate when the block
   * is left, so only newsDate is named. The root must be a RelativeLayout, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is written just before every lookup, so at any break it holds the id that was just
    // searched for; the block ends in a return, so the throw below runs only after a break.
    missingId: {
      id = R.id.addedToList;
      // The lookup's type is inferred from the variable, so a view with this id but another class
      // fails here with ClassCastException rather than with the missing-view message.
      AppCompatTextView addedToList = ViewBindings.findChildViewById(rootView, id);
      if (addedToList == null) {
        break missingId;
      }

      id = R.id.animationView;
      RelativeLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.commentLayoutNews;
      // Taken as a plain View because the nested layout has its own binding class; the next line
      // wraps it.
      View commentLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (commentLayoutNews == null) {
        break missingId;
      }
      LayoutComposeCommentBinding binding_commentLayoutNews = LayoutComposeCommentBinding.bind(commentLayoutNews);

      id = R.id.empowerStickyContainer;
      FrameLayout empowerStickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (empowerStickyContainer == null) {
        break missingId;
      }

      id = R.id.imageViewNewsDetailPlay;
      ImageView imageViewNewsDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsDetailPlay == null) {
        break missingId;
      }

      id = R.id.imagesIndicator;
      CircleIndicator2 imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewComment;
      LottieAnimationView lottieAnimationViewComment = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewComment == null) {
        break missingId;
      }

      id = R.id.newsAndCommentsRecyclerView;
      RecyclerView newsAndCommentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsAndCommentsRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.newsDetailContentHeaderActions;
      ContentHeaderActionsView newsDetailContentHeaderActions = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailContentHeaderActions == null) {
        break missingId;
      }

      id = R.id.newsDetailImage;
      AppCompatImageView newsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImage == null) {
        break missingId;
      }

      id = R.id.newsDetailImagesRecyclerview;
      RecyclerView newsDetailImagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailImagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.newsDetailScrollView;
      ScrollView newsDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailScrollView == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // obtained by a cast instead of by id.
      RelativeLayout newsRoot = (RelativeLayout) rootView;

      id = R.id.newsTitle;
      AppCompatTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.playerFrame;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.playerParentRoot;
      RelativeLayout playerParentRoot = ViewBindings.findChildViewById(rootView, id);
      if (playerParentRoot == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContent;
      RelativeLayout relativeLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContent == null) {
        break missingId;
      }

      id = R.id.relativeLayoutImage;
      RelativeLayout relativeLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutImage == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNewsDetailImages;
      RelativeLayout relativeLayoutNewsDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNewsDetailImages == null) {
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

      // Argument order must match the constructor exactly; with so many same-typed parameters, a
      // slip here compiles and misbinds silently.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, addedToList, animationView,
          binding_commentLayoutNews, empowerStickyContainer, imageViewNewsDetailPlay,
          imagesIndicator, lottieAnimationViewComment, newsAndCommentsRecyclerView, newsContent,
          newsDate, newsDetailContentHeaderActions, newsDetailImage, newsDetailImagesRecyclerview,
          newsDetailScrollView, newsRoot, newsTitle, playerFrame, playerParentRoot, playerView,
          relativeLayoutContent, relativeLayoutImage, relativeLayoutNewsDetailImages,
          relativeLayoutWebView, tweetWebView);
    }
    // getResourceName turns the bare integer into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

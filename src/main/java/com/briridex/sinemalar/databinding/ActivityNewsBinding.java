/*
 * Inflates or wraps the activity_news layout and exposes its RelativeLayout root, seventeen
 * looked-up child views and one nested LayoutComposeCommentBinding as typed final fields. Both
 * inflate overloads end in bind. bind resolves the ids in the same order as the fields and
 * constructs the binding only when every one is found; the first missing id is turned into its
 * resource name and thrown in a NullPointerException. The included comment layout, found under
 * R.id.commentLayoutNews, is wrapped by LayoutComposeCommentBinding.bind, so its children are
 * reached through that nested object.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briridex.sinemalar.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addedToList;

  @NonNull
  public final RelativeLayout animationView;

  /**
   * Nested binding for the included comment view. Unlike the other public fields, it is a binding
   * object rather than a View.
   */
  @NonNull
  public final LayoutComposeCommentBinding commentLayoutNews;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final LinearLayout linearLayoutNewsRoot;

  @NonNull
  public final LottieAnimationView lottieAnimationViewComment;

  @NonNull
  public final ImageView newsArrowBack;

  @NonNull
  public final AppCompatTextView newsCommentsTitle;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final AppCompatTextView newsDate;

  @NonNull
  public final ImageView newsPoster;

  /**
   * Found by id under the root, so it is a descendant view, not the object returned by getRoot.
   */
  @NonNull
  public final ScrollView newsRoot;

  @NonNull
  public final AppCompatTextView newsTitle;

  @NonNull
  public final AppCompatTextView noCommentFound;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final RelativeLayout relativeLayoutAd;

  @NonNull
  public final RelativeLayout relativeLayoutNewsContent;

  @NonNull
  public final AppCompatTextView textViewAddComment;

  /**
   * Parameters are positional, and several share a type, such as the AppCompatTextView and
   * RelativeLayout ones. Swapping two of them in the call from bind would still compile but would
   * bind the wrong views.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addedToList, @NonNull RelativeLayout animationView,
      @NonNull LayoutComposeCommentBinding commentLayoutNews, @NonNull ImageView imageViewShare,
      @NonNull LinearLayout linearLayoutNewsRoot, @NonNull LottieAnimationView lottieAnimationViewComment,
      @NonNull ImageView newsArrowBack, @NonNull AppCompatTextView newsCommentsTitle,
      @NonNull TextView newsContent, @NonNull AppCompatTextView newsDate,
      @NonNull ImageView newsPoster, @NonNull ScrollView newsRoot, @NonNull AppCompatTextView newsTitle,
      @NonNull AppCompatTextView noCommentFound, @NonNull RecyclerView recyclerViewNews,
      @NonNull RelativeLayout relativeLayoutAd, @NonNull RelativeLayout relativeLayoutNewsContent,
      @NonNull AppCompatTextView textViewAddComment) {
    this.rootView = rootView;
    this.addedToList = addedToList;
    this.animationView = animationView;
    this.commentLayoutNews = commentLayoutNews;
    this.imageViewShare = imageViewShare;
    this.linearLayoutNewsRoot = linearLayoutNewsRoot;
    this.lottieAnimationViewComment = lottieAnimationViewComment;
    this.newsArrowBack = newsArrowBack;
    this.newsCommentsTitle = newsCommentsTitle;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsRoot = newsRoot;
    this.newsTitle = newsTitle;
    this.noCommentFound = noCommentFound;
    this.recyclerViewNews = recyclerViewNews;
    this.relativeLayoutAd = relativeLayoutAd;
    this.relativeLayoutNewsContent = relativeLayoutNewsContent;
    this.textViewAddComment = textViewAddComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build params
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; the manual addView below attaches instead, and
    // it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still set to the id just tried. With eighteen lookups in
    // field order, a layout lacking only noCommentFound passes thirteen checks, sets id to
    // R.id.noCommentFound, breaks, and the exception names that id.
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

      id = R.id.commentLayoutNews;
      // Found as a plain View and then wrapped; LayoutComposeCommentBinding.bind runs before any
      // of the remaining ids are checked.
      View commentLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (commentLayoutNews == null) {
        break missingId;
      }
      LayoutComposeCommentBinding binding_commentLayoutNews = LayoutComposeCommentBinding.bind(commentLayoutNews);

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.linearLayoutNewsRoot;
      LinearLayout linearLayoutNewsRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewsRoot == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewComment;
      LottieAnimationView lottieAnimationViewComment = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewComment == null) {
        break missingId;
      }

      id = R.id.newsArrowBack;
      ImageView newsArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (newsArrowBack == null) {
        break missingId;
      }

      id = R.id.newsCommentsTitle;
      AppCompatTextView newsCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsCommentsTitle == null) {
        break missingId;
      }

      id = R.id.newsContent;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.newsDate;
      AppCompatTextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.newsPoster;
      ImageView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.newsRoot;
      // findChildViewById infers its return type from this assignment. A view of a different type
      // under this id therefore fails here with ClassCastException instead of producing a null.
      ScrollView newsRoot = ViewBindings.findChildViewById(rootView, id);
      if (newsRoot == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      AppCompatTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.noCommentFound;
      AppCompatTextView noCommentFound = ViewBindings.findChildViewById(rootView, id);
      if (noCommentFound == null) {
        break missingId;
      }

      id = R.id.recyclerViewNews;
      RecyclerView recyclerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAd;
      RelativeLayout relativeLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAd == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNewsContent;
      RelativeLayout relativeLayoutNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNewsContent == null) {
        break missingId;
      }

      id = R.id.textViewAddComment;
      AppCompatTextView textViewAddComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddComment == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast requires the layout's root
      // element to be a RelativeLayout.
      return new ActivityNewsBinding((RelativeLayout) rootView, addedToList, animationView,
          binding_commentLayoutNews, imageViewShare, linearLayoutNewsRoot,
          lottieAnimationViewComment, newsArrowBack, newsCommentsTitle, newsContent, newsDate,
          newsPoster, newsRoot, newsTitle, noCommentFound, recyclerViewNews, relativeLayoutAd,
          relativeLayoutNewsContent, textViewAddComment);
    }
    // getResourceName maps the numeric id to its full resource name, so the message shows the id
    // as declared rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

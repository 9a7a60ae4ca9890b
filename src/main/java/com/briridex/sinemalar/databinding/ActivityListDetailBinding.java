/*
 * Inflates or wraps the activity_list_detail layout and exposes its root RelativeLayout and six
 * child views as typed final fields. Callers either use one of the two inflate overloads, both of
 * which end in bind, or call bind directly on a view that is already inflated. bind looks up each
 * view by id in a fixed order and builds the instance only when every lookup succeeds. Otherwise
 * it throws, naming the first missing id. The private constructor sets each field once.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout empowerStickyContainer;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewEditList;

  @NonNull
  public final RecyclerView recyclerViewListItems;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final AppCompatTextView textViewListTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout empowerStickyContainer, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewEditList, @NonNull RecyclerView recyclerViewListItems,
      @NonNull RelativeLayout relativeLayoutHeader, @NonNull AppCompatTextView textViewListTitle) {
    this.rootView = rootView;
    this.empowerStickyContainer = empowerStickyContainer;
    this.imageViewBack = imageViewBack;
    this.imageViewEditList = imageViewEditList;
    this.recyclerViewListItems = recyclerViewListItems;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewListTitle = textViewListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build params
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block reports exactly the first missing view. For example, if
    // imageViewEditList is absent, the first two lookups pass, id becomes R.id.imageViewEditList,
    // the lookup returns null, and the exception names that id.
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

      id = R.id.imageViewEditList;
      AppCompatImageView imageViewEditList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditList == null) {
        break missingId;
      }

      id = R.id.recyclerViewListItems;
      RecyclerView recyclerViewListItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListItems == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewListTitle;
      AppCompatTextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the inflated root to
      // be a RelativeLayout.
      return new ActivityListDetailBinding((RelativeLayout) rootView, empowerStickyContainer,
          imageViewBack, imageViewEditList, recyclerViewListItems, relativeLayoutHeader,
          textViewListTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

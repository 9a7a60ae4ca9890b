/*
 * Binds the empty comments layout, a RelativeLayout root with one text view that is kept as a
 * field. inflate builds the layout and passes its root to bind, which looks the text view up by id
 * and throws with the id's resource name if it is absent.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ItemEmptyCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView noCommentFound;

  private ItemEmptyCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView noCommentFound) {
    this.rootView = rootView;
    this.noCommentFound = noCommentFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static ItemEmptyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ItemEmptyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; parent only supplies layout params,
    // and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_empty_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemEmptyCommentsBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.noCommentFound;
      AppCompatTextView noCommentFound = ViewBindings.findChildViewById(rootView, id);
      if (noCommentFound == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // instead of the missing-view error.
      return new ItemEmptyCommentsBinding((RelativeLayout) rootView, noCommentFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from R.layout.item_layout_movie_detail_cast, keeping its root
 * RelativeLayout plus a CircleImageView and two text views found under it. The one-argument
 * inflate delegates to the three-argument inflate, which delegates to bind. bind resolves each
 * child by id in field order and constructs the instance only after all three resolve, so the
 * final public fields are never null.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutMovieDetailCastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewPerson;

  @NonNull
  public final AppCompatTextView textViewPersonJob;

  @NonNull
  public final AppCompatTextView textViewPersonName;

  private ItemLayoutMovieDetailCastBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewPerson, @NonNull AppCompatTextView textViewPersonJob,
      @NonNull AppCompatTextView textViewPersonName) {
    this.rootView = rootView;
    this.imageViewPerson = imageViewPerson;
    this.textViewPersonJob = textViewPersonJob;
    this.textViewPersonName = textViewPersonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMovieDetailCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMovieDetailCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching happens separately
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_movie_detail_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMovieDetailCastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewPerson;
      // A null result here means the id was not found under rootView, and the check below leaves
      // the block with id still set to R.id.imageViewPerson.
      CircleImageView imageViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPerson == null) {
        break missingId;
      }

      id = R.id.textViewPersonJob;
      AppCompatTextView textViewPersonJob = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonJob == null) {
        break missingId;
      }

      id = R.id.textViewPersonName;
      AppCompatTextView textViewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonName == null) {
        break missingId;
      }

      return new ItemLayoutMovieDetailCastBinding((RelativeLayout) rootView, imageViewPerson,
          textViewPersonJob, textViewPersonName);
    }
    // Turns the failed numeric id into its resource name, so the message names the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

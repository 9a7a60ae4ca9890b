package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

/**
 * Binding for layout_item_movie_platforms: an image, a RecyclerView and a text view, all required.
 */
public final class LayoutItemMoviePlatformsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSeePlatforms;

  @NonNull
  public final RecyclerView recyclerViewMoviePlatforms;

  /**
   * Shares its ID name with a field in LayoutItemMovieDetailActionsBinding. That causes no clash,
   * because lookups here are confined to this layout's root.
   */
  @NonNull
  public final AppCompatTextView textViewSeeSeances;

  private LayoutItemMoviePlatformsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewSeePlatforms,
      @NonNull RecyclerView recyclerViewMoviePlatforms,
      @NonNull AppCompatTextView textViewSeeSeances) {
    this.rootView = rootView;
    this.imageViewSeePlatforms = imageViewSeePlatforms;
    this.recyclerViewMoviePlatforms = recyclerViewMoviePlatforms;
    this.textViewSeeSeances = textViewSeeSeances;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMoviePlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMoviePlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. Attaching, when asked, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_movie_platforms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMoviePlatformsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null one exits the block with id pointing at that
    // view for the exception message.
    missingId: {
      id = R.id.imageViewSeePlatforms;
      AppCompatImageView imageViewSeePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeePlatforms == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoviePlatforms;
      RecyclerView recyclerViewMoviePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoviePlatforms == null) {
        break missingId;
      }

      id = R.id.textViewSeeSeances;
      AppCompatTextView textViewSeeSeances = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeSeances == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element stops being a RelativeLayout.
      return new LayoutItemMoviePlatformsBinding((RelativeLayout) rootView, imageViewSeePlatforms,
          recyclerViewMoviePlatforms, textViewSeeSeances);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

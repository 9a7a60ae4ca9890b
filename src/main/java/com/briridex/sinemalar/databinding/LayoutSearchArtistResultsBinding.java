/*
 * Binds the artist search results layout, a RelativeLayout root with one RecyclerView. inflate
 * builds it from R.layout.layout_search_artist_results and can attach it, and bind finds the
 * RecyclerView by id or throws a NullPointerException naming the missing resource.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutSearchArtistResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView searchArtistsResultRecyclerView;

  private LayoutSearchArtistResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView searchArtistsResultRecyclerView) {
    this.rootView = rootView;
    this.searchArtistsResultRecyclerView = searchArtistsResultRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchArtistResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchArtistResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params. addView attaches the root, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_artist_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchArtistResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchArtistsResultRecyclerView;
      RecyclerView searchArtistsResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistsResultRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which happens only when the RecyclerView lookup
      // succeeds.
      return new LayoutSearchArtistResultsBinding((RelativeLayout) rootView,
          searchArtistsResultRecyclerView);
    }
    // The only way here is the break, so id still holds the RecyclerView's id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

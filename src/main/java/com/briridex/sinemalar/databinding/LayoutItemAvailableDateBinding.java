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

/**
 * Binding for layout_item_available_date. Its only view, textViewAvailableDate, is checked for
 * presence in bind before an instance can exist.
 */
public final class LayoutItemAvailableDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewAvailableDate;

  private LayoutItemAvailableDateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewAvailableDate) {
    this.rootView = rootView;
    this.textViewAvailableDate = textViewAvailableDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAvailableDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAvailableDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, then calling addView only when asked, lets callers such as list adapters
    // defer attachment. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_item_available_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAvailableDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view the block is exited with id still set, and getResourceName turns it into a
    // readable name for the message.
    missingId: {
      id = R.id.textViewAvailableDate;
      AppCompatTextView textViewAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new LayoutItemAvailableDateBinding((RelativeLayout) rootView, textViewAvailableDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

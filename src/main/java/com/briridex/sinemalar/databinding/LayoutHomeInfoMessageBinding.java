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
 * Binding for layout_home_info_message, holding its single required text view alongside the
 * RelativeLayout root.
 */
public final class LayoutHomeInfoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewInfoMessage;

  private LayoutHomeInfoMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewInfoMessage) {
    this.rootView = rootView;
    this.textViewInfoMessage = textViewInfoMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to resolve against. Use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInfoMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search covers only descendants of rootView, never rootView itself. An ID placed on the
    // root alone therefore counts as missing.
    missingId: {
      id = R.id.textViewInfoMessage;
      AppCompatTextView textViewInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is changed away from RelativeLayout.
      return new LayoutHomeInfoMessageBinding((RelativeLayout) rootView, textViewInfoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

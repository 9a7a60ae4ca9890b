/*
 * Typed access to the item_layout_critic_detail_content layout, whose RelativeLayout root holds
 * three text views for content, date and title, and no image. inflate builds the views and hands
 * them to bind. bind looks up the three ids in order and either constructs the binding or throws,
 * naming the first one that is missing.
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

public final class ItemLayoutCriticDetailContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewCriticContent;

  @NonNull
  public final AppCompatTextView textViewCriticDate;

  @NonNull
  public final AppCompatTextView textViewTitleCritic;

  /**
   * Called only from bind once all three text views were found, which is what lets the fields be
   * declared non-null.
   */
  private ItemLayoutCriticDetailContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewCriticContent,
      @NonNull AppCompatTextView textViewCriticDate,
      @NonNull AppCompatTextView textViewTitleCritic) {
    this.rootView = rootView;
    this.textViewCriticContent = textViewCriticContent;
    this.textViewCriticDate = textViewCriticDate;
    this.textViewTitleCritic = textViewTitleCritic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCriticDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCriticDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; attachToParent true adds it to parent
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_critic_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCriticDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // The order is content, date, title, and id always holds the most recently searched id, so a
    // break reports exactly the failing view, e.g. textViewTitleCritic when only the title is
    // absent.
    missingId: {
      id = R.id.textViewCriticContent;
      AppCompatTextView textViewCriticContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticContent == null) {
        break missingId;
      }

      id = R.id.textViewCriticDate;
      AppCompatTextView textViewCriticDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriticDate == null) {
        break missingId;
      }

      id = R.id.textViewTitleCritic;
      AppCompatTextView textViewTitleCritic = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCritic == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemLayoutCriticDetailContentBinding((RelativeLayout) rootView,
          textViewCriticContent, textViewCriticDate, textViewTitleCritic);
    }
    // Example message: "Missing required view with ID: com.briridex.sinemalar:id/textViewCriticDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException for the missing-view case makes the error appear when bind runs
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three text views of one theater search row, title, address and phone,
 * under a RelativeLayout root. The inflate overloads create the view and hand it to bind, which
 * resolves the three ids in a fixed order and either returns a holder with all three set or throws
 * for the first missing one.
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

public final class LayoutSearchTheaterResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTheaterAdress;

  @NonNull
  public final AppCompatTextView textViewTheaterPhone;

  @NonNull
  public final AppCompatTextView textViewTheaterTitle;

  private LayoutSearchTheaterResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView textViewTheaterAdress,
      @NonNull AppCompatTextView textViewTheaterPhone,
      @NonNull AppCompatTextView textViewTheaterTitle) {
    this.rootView = rootView;
    this.textViewTheaterAdress = textViewTheaterAdress;
    this.textViewTheaterPhone = textViewTheaterPhone;
    this.textViewTheaterTitle = textViewTheaterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTheaterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTheaterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can apply its layout parameters. Attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_theater_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTheaterResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run address, phone, title. If phone and title are both absent, id still holds
      // textViewTheaterPhone at the break, and that is the name put in the message.
      id = R.id.textViewTheaterAdress;
      AppCompatTextView textViewTheaterAdress = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterAdress == null) {
        break missingId;
      }

      id = R.id.textViewTheaterPhone;
      AppCompatTextView textViewTheaterPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterPhone == null) {
        break missingId;
      }

      id = R.id.textViewTheaterTitle;
      AppCompatTextView textViewTheaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTheaterTitle == null) {
        break missingId;
      }

      return new LayoutSearchTheaterResultBinding((RelativeLayout) rootView, textViewTheaterAdress,
          textViewTheaterPhone, textViewTheaterTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text reads as
    // a view id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

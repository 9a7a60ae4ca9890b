/*
 * Gives typed access to the views of the fragment_activity layout. The inflate overloads build the
 * view tree from that layout and pass its root to bind, which looks up seven required children by
 * id and hands them, with the root, to the private constructor. Bind is the only caller of that
 * constructor and throws before calling it when any child is absent, so each public field of an
 * instance refers to a view found in the tree. The instance holds nothing else.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button allowNotification;

  @NonNull
  public final RelativeLayout closedNotifications;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  @NonNull
  public final AppCompatTextView txtNotificationsAllow;

  @NonNull
  public final AppCompatTextView txtNotificationsClose;

  /**
   * Private so that only bind creates instances, which keeps the non-null annotations true for
   * every field.
   */
  private FragmentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button allowNotification,
      @NonNull RelativeLayout closedNotifications, @NonNull ImageView lottieAnimationView,
      @NonNull RecyclerView notificationRecyclerview,
      @NonNull AppCompatTextView txtNotificationsAllow,
      @NonNull AppCompatTextView txtNotificationsClose) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.allowNotification = allowNotification;
    this.closedNotifications = closedNotifications;
    this.lottieAnimationView = lottieAnimationView;
    this.notificationRecyclerview = notificationRecyclerview;
    this.txtNotificationsAllow = txtNotificationsAllow;
    this.txtNotificationsClose = txtNotificationsClose;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout; this is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done
    // separately with addView, so the inflater's attach flag stays false, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order and the first null leaves the block: if actionBar and
    // allowNotification exist but closedNotifications does not, id keeps R.id.closedNotifications
    // and the message ends with a name such as "<package>:id/closedNotifications".
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.allowNotification;
      Button allowNotification = ViewBindings.findChildViewById(rootView, id);
      if (allowNotification == null) {
        break missingId;
      }

      id = R.id.closedNotifications;
      RelativeLayout closedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (closedNotifications == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerview;
      RecyclerView notificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.txtNotificationsAllow;
      AppCompatTextView txtNotificationsAllow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationsAllow == null) {
        break missingId;
      }

      id = R.id.txtNotificationsClose;
      AppCompatTextView txtNotificationsClose = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationsClose == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a root of another type, which fails here with ClassCastException.
      return new FragmentActivityBinding((RelativeLayout) rootView, actionBar, allowNotification,
          closedNotifications, lottieAnimationView, notificationRecyclerview, txtNotificationsAllow,
          txtNotificationsClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

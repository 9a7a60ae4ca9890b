/*
 * Gives the premium subscription screen's layout typed references to its views. inflate builds the
 * view tree from R.layout.activity_premium_subscription and passes its root to bind. bind finds
 * each of 21 required child views by ID and calls the private constructor only when all of them
 * are present. Since bind is the only code that constructs an instance and it throws on the first
 * absent view, every public field of a returned binding is set. The root must be a LinearLayout,
 * because bind casts it and getRoot returns it with that type.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class ActivityPremiumSubscriptionBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. When the binding comes from inflate, this
   * is the outermost view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding never switches to a
   * different view later. Each field is found by its own ID somewhere in the tree under the root.
   */
  @NonNull
  public final AppCompatButton buttonBuyMonthly;

  @NonNull
  public final AppCompatButton buttonBuyYearly;

  @NonNull
  public final AppCompatButton buttonRecoverPremium;

  @NonNull
  public final AppCompatImageView imageViewClosePremium;

  @NonNull
  public final AppCompatImageView imageViewPremium;

  @NonNull
  public final RelativeLayout relativeLayoutPremiumHeader;

  @NonNull
  public final RelativeLayout relativeLayoutPremiumMonthly;

  @NonNull
  public final RelativeLayout relativeLayoutPremiumYearly;

  @NonNull
  public final RelativeLayout relativeLayoutRecoverPremium;

  /**
   * The lookups search nested views as well as direct children, so a view placed inside this
   * scroll view is still found starting from the root.
   */
  @NonNull
  public final ScrollView scrollViewPremium;

  @NonNull
  public final AppCompatTextView textViewInformationAboutPremium;

  @NonNull
  public final AppCompatTextView textViewPremiumBuyBefore;

  @NonNull
  public final AppCompatTextView textViewPremiumMonthlyPrice;

  @NonNull
  public final AppCompatTextView textViewPremiumMonthlyTitle;

  @NonNull
  public final AppCompatTextView textViewPremiumNoAds;

  @NonNull
  public final AppCompatTextView textViewPremiumTitle;

  @NonNull
  public final AppCompatTextView textViewPremiumWallet;

  @NonNull
  public final AppCompatTextView textViewPremiumYearlyActualPrice;

  @NonNull
  public final AppCompatTextView textViewPremiumYearlyPrice;

  @NonNull
  public final AppCompatTextView textViewPremiumYearlyTitle;

  @NonNull
  public final AppCompatTextView textViewPrivacyExplanation;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded. The
   * constructor only stores the references, in parameter order.
   */
  private ActivityPremiumSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonBuyMonthly, @NonNull AppCompatButton buttonBuyYearly,
      @NonNull AppCompatButton buttonRecoverPremium,
      @NonNull AppCompatImageView imageViewClosePremium,
      @NonNull AppCompatImageView imageViewPremium,
      @NonNull RelativeLayout relativeLayoutPremiumHeader,
      @NonNull RelativeLayout relativeLayoutPremiumMonthly,
      @NonNull RelativeLayout relativeLayoutPremiumYearly,
      @NonNull RelativeLayout relativeLayoutRecoverPremium, @NonNull ScrollView scrollViewPremium,
      @NonNull AppCompatTextView textViewInformationAboutPremium,
      @NonNull AppCompatTextView textViewPremiumBuyBefore,
      @NonNull AppCompatTextView textViewPremiumMonthlyPrice,
      @NonNull AppCompatTextView textViewPremiumMonthlyTitle,
      @NonNull AppCompatTextView textViewPremiumNoAds, @NonNull AppCompatTextView textViewPremiumTitle,
      @NonNull AppCompatTextView textViewPremiumWallet,
      @NonNull AppCompatTextView textViewPremiumYearlyActualPrice,
      @NonNull AppCompatTextView textViewPremiumYearlyPrice,
      @NonNull AppCompatTextView textViewPremiumYearlyTitle,
      @NonNull AppCompatTextView textViewPrivacyExplanation) {
    this.rootView = rootView;
    this.buttonBuyMonthly = buttonBuyMonthly;
    this.buttonBuyYearly = buttonBuyYearly;
    this.buttonRecoverPremium = buttonRecoverPremium;
    this.imageViewClosePremium = imageViewClosePremium;
    this.imageViewPremium = imageViewPremium;
    this.relativeLayoutPremiumHeader = relativeLayoutPremiumHeader;
    this.relativeLayoutPremiumMonthly = relativeLayoutPremiumMonthly;
    this.relativeLayoutPremiumYearly = relativeLayoutPremiumYearly;
    this.relativeLayoutRecoverPremium = relativeLayoutRecoverPremium;
    this.scrollViewPremium = scrollViewPremium;
    this.textViewInformationAboutPremium = textViewInformationAboutPremium;
    this.textViewPremiumBuyBefore = textViewPremiumBuyBefore;
    this.textViewPremiumMonthlyPrice = textViewPremiumMonthlyPrice;
    this.textViewPremiumMonthlyTitle = textViewPremiumMonthlyTitle;
    this.textViewPremiumNoAds = textViewPremiumNoAds;
    this.textViewPremiumTitle = textViewPremiumTitle;
    this.textViewPremiumWallet = textViewPremiumWallet;
    this.textViewPremiumYearlyActualPrice = textViewPremiumYearlyActualPrice;
    this.textViewPremiumYearlyPrice = textViewPremiumYearlyPrice;
    this.textViewPremiumYearlyTitle = textViewPremiumYearlyTitle;
    this.textViewPrivacyExplanation = textViewPrivacyExplanation;
  }

  /**
   * Narrows ViewBinding's getRoot to return LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout is inflated on its own and not attached anywhere. The
   * layout_ attributes on its root have no parent to be resolved against.
   */
  @NonNull
  public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root and
    // not parent, while parent still supplies its layout params. With true, inflate would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_premium_subscription, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflation, while
      // root still points at the new view.
      parent.addView(root);
    }
    // Inflation and lookup share bind, so a layout missing any required view fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided it holds every required ID and its
   * root is a LinearLayout. If the root is another type, the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPremiumSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check jumps past the constructor call to the error code below, with id still
    // holding the ID that failed. On success the method returns from inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      // Setting id before each lookup is what makes the error message name the right view. For
      // example, if buttonBuyMonthly and buttonBuyYearly are found but buttonRecoverPremium is
      // not, id holds R.id.buttonRecoverPremium when the break happens.
      id = R.id.buttonBuyMonthly;
      AppCompatButton buttonBuyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyMonthly == null) {
        break missingId;
      }

      id = R.id.buttonBuyYearly;
      AppCompatButton buttonBuyYearly = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyYearly == null) {
        break missingId;
      }

      id = R.id.buttonRecoverPremium;
      AppCompatButton buttonRecoverPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPremium == null) {
        break missingId;
      }

      id = R.id.imageViewClosePremium;
      AppCompatImageView imageViewClosePremium = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClosePremium == null) {
        break missingId;
      }

      id = R.id.imageViewPremium;
      AppCompatImageView imageViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPremium == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPremiumHeader;
      RelativeLayout relativeLayoutPremiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPremiumHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPremiumMonthly;
      RelativeLayout relativeLayoutPremiumMonthly = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPremiumMonthly == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPremiumYearly;
      RelativeLayout relativeLayoutPremiumYearly = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPremiumYearly == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRecoverPremium;
      RelativeLayout relativeLayoutRecoverPremium = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecoverPremium == null) {
        break missingId;
      }

      // The lookup order only decides which name is reported when several views are absent. When
      // all of them are present, the order has no effect on the result.
      id = R.id.scrollViewPremium;
      ScrollView scrollViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPremium == null) {
        break missingId;
      }

      id = R.id.textViewInformationAboutPremium;
      AppCompatTextView textViewInformationAboutPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformationAboutPremium == null) {
        break missingId;
      }

      id = R.id.textViewPremiumBuyBefore;
      AppCompatTextView textViewPremiumBuyBefore = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumBuyBefore == null) {
        break missingId;
      }

      id = R.id.textViewPremiumMonthlyPrice;
      AppCompatTextView textViewPremiumMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.textViewPremiumMonthlyTitle;
      AppCompatTextView textViewPremiumMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.textViewPremiumNoAds;
      AppCompatTextView textViewPremiumNoAds = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumNoAds == null) {
        break missingId;
      }

      id = R.id.textViewPremiumTitle;
      AppCompatTextView textViewPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumTitle == null) {
        break missingId;
      }

      id = R.id.textViewPremiumWallet;
      AppCompatTextView textViewPremiumWallet = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumWallet == null) {
        break missingId;
      }

      id = R.id.textViewPremiumYearlyActualPrice;
      AppCompatTextView textViewPremiumYearlyActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumYearlyActualPrice == null) {
        break missingId;
      }

      id = R.id.textViewPremiumYearlyPrice;
      AppCompatTextView textViewPremiumYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumYearlyPrice == null) {
        break missingId;
      }

      id = R.id.textViewPremiumYearlyTitle;
      AppCompatTextView textViewPremiumYearlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumYearlyTitle == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyExplanation;
      AppCompatTextView textViewPrivacyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyExplanation == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The root is cast last, so a missing child view
      // is reported before a wrong root type would be.
      return new ActivityPremiumSubscriptionBinding((LinearLayout) rootView, buttonBuyMonthly,
          buttonBuyYearly, buttonRecoverPremium, imageViewClosePremium, imageViewPremium,
          relativeLayoutPremiumHeader, relativeLayoutPremiumMonthly, relativeLayoutPremiumYearly,
          relativeLayoutRecoverPremium, scrollViewPremium, textViewInformationAboutPremium,
          textViewPremiumBuyBefore, textViewPremiumMonthlyPrice, textViewPremiumMonthlyTitle,
          textViewPremiumNoAds, textViewPremiumTitle, textViewPremiumWallet,
          textViewPremiumYearlyActualPrice, textViewPremiumYearlyPrice, textViewPremiumYearlyTitle,
          textViewPrivacyExplanation);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.briridex.sinemalar:id/buttonBuyYearly, so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point, and any views already found are dropped. The
    // caller gets only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the LinearLayout root of layout_movie_info and eleven AppCompatTextView children, named
 * for director, producer, scenario and writers, duration, production year and a vision date. It
 * also keeps linearLayoutMovieInfo, which refers to the root itself. bind looks up the text views
 * one by one in alphabetical order of ID name and leaves the labeled block at the first null. The
 * single error path then reports that ID. Callers fill the views through the public final fields,
 * and the holder stores nothing else.
 */
package com.briridex.sinemalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.sinemalar.R;

public final class LayoutMovieInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  /**
   * Points to the same object as rootView. bind assigns it from the root instead of searching for
   * it, so this field can never be the cause of an absent-ID error.
   */
  @NonNull
  public final LinearLayout linearLayoutMovieInfo;

  @NonNull
  public final AppCompatTextView movieDetailDirector;

  @NonNull
  public final AppCompatTextView movieDetailProducer;

  @NonNull
  public final AppCompatTextView movieDetailScenario;

  @NonNull
  public final AppCompatTextView produceYear;

  @NonNull
  public final AppCompatTextView textViewDirector;

  @NonNull
  public final AppCompatTextView textViewDuration;

  @NonNull
  public final AppCompatTextView textViewProduceYear;

  @NonNull
  public final AppCompatTextView textViewProducer;

  @NonNull
  public final AppCompatTextView textViewVisionDate;

  @NonNull
  public final AppCompatTextView textViewWriters;

  /**
   * Thirteen parameters, most sharing the AppCompatTextView type. bind must pass them in exactly
   * this order, because a mix-up between same-typed views would still compile and bind text to the
   * wrong view.
   */
  private LayoutMovieInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull LinearLayout linearLayoutMovieInfo,
      @NonNull AppCompatTextView movieDetailDirector,
      @NonNull AppCompatTextView movieDetailProducer,
      @NonNull AppCompatTextView movieDetailScenario, @NonNull AppCompatTextView produceYear,
      @NonNull AppCompatTextView textViewDirector, @NonNull AppCompatTextView textViewDuration,
      @NonNull AppCompatTextView textViewProduceYear, @NonNull AppCompatTextView textViewProducer,
      @NonNull AppCompatTextView textViewVisionDate, @NonNull AppCompatTextView textViewWriters) {
    this.rootView = rootView;
    this.duration = duration;
    this.linearLayoutMovieInfo = linearLayoutMovieInfo;
    this.movieDetailDirector = movieDetailDirector;
    this.movieDetailProducer = movieDetailProducer;
    this.movieDetailScenario = movieDetailScenario;
    this.produceYear = produceYear;
    this.textViewDirector = textViewDirector;
    this.textViewDuration = textViewDuration;
    this.textViewProduceYear = textViewProduceYear;
    this.textViewProducer = textViewProducer;
    this.textViewVisionDate = textViewVisionDate;
    this.textViewWriters = textViewWriters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added explicitly only when asked. The binding therefore
    // always wraps the LinearLayout from layout_movie_info, never the parent.
    View root = inflater.inflate(R.layout.layout_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMovieInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // duration is checked before the root is cast. A root that is not a ViewGroup makes this
      // lookup return null, so the error names duration rather than failing the cast.
      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root is used directly. A lookup by the root's own ID would scan only the root's
      // children and could not match the root itself. A root that is a ViewGroup but not a
      // LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutMovieInfo = (LinearLayout) rootView;

      id = R.id.movieDetailDirector;
      AppCompatTextView movieDetailDirector = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDirector == null) {
        break missingId;
      }

      id = R.id.movieDetailProducer;
      AppCompatTextView movieDetailProducer = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailProducer == null) {
        break missingId;
      }

      id = R.id.movieDetailScenario;
      AppCompatTextView movieDetailScenario = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailScenario == null) {
        break missingId;
      }

      // produceYear and textViewProduceYear are separate required IDs, as are duration and
      // textViewDuration. Removing either of a pair from the layout makes bind throw.
      id = R.id.produceYear;
      AppCompatTextView produceYear = ViewBindings.findChildViewById(rootView, id);
      if (produceYear == null) {
        break missingId;
      }

      id = R.id.textViewDirector;
      AppCompatTextView textViewDirector = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirector == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      AppCompatTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewProduceYear;
      AppCompatTextView textViewProduceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewProduceYear == null) {
        break missingId;
      }

      id = R.id.textViewProducer;
      AppCompatTextView textViewProducer = ViewBindings.findChildViewById(rootView, id);
      if (textViewProducer == null) {
        break missingId;
      }

      id = R.id.textViewVisionDate;
      AppCompatTextView textViewVisionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVisionDate == null) {
        break missingId;
      }

      id = R.id.textViewWriters;
      AppCompatTextView textViewWriters = ViewBindings.findChildViewById(rootView, id);
      if (textViewWriters == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both casts yield the same LinearLayout, so
      // getRoot() and linearLayoutMovieInfo return one object.
      return new LayoutMovieInfoBinding((LinearLayout) rootView, duration, linearLayoutMovieInfo,
          movieDetailDirector, movieDetailProducer, movieDetailScenario, produceYear,
          textViewDirector, textViewDuration, textViewProduceYear, textViewProducer,
          textViewVisionDate, textViewWriters);
    }
    // Example: if textViewWriters, the last one checked, is absent, all ten earlier lookups
    // succeed and the message names textViewWriters alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

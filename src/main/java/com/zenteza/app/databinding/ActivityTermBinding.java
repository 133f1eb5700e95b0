/*
 * Binds the terms layout under a RelativeLayout root: a WebView, a text view, a checkbox, and an
 * accept button inside a button row. Inflation from activity_term always passes through bind. Bind
 * checks the five children in order and throws a NullPointerException naming the first absent one.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTermBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final LinearLayout buttonDiv;

  @NonNull
  public final TextView tc;

  @NonNull
  public final CheckBox tolerated;

  @NonNull
  public final WebView web;

  private ActivityTermBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton accept,
      @NonNull LinearLayout buttonDiv, @NonNull TextView tc, @NonNull CheckBox tolerated,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.accept = accept;
    this.buttonDiv = buttonDiv;
    this.tc = tc;
    this.tolerated = tolerated;
    this.web = web;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflated root and adding happens afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for the error: if accept and web are both missing, the message names accept,
      // since it is checked first.
      id = R.id.accept;
      MaterialButton accept = ViewFinder.findChildViewById(id, rootView);
      if (accept == null) {
        break missingId;
      }

      id = R.id.buttonDiv;
      LinearLayout buttonDiv = ViewFinder.findChildViewById(id, rootView);
      if (buttonDiv == null) {
        break missingId;
      }

      id = R.id.tc;
      TextView tc = ViewFinder.findChildViewById(id, rootView);
      if (tc == null) {
        break missingId;
      }

      id = R.id.tolerated;
      CheckBox tolerated = ViewFinder.findChildViewById(id, rootView);
      if (tolerated == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewFinder.findChildViewById(id, rootView);
      if (web == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ActivityTermBinding((RelativeLayout) rootView, accept, buttonDiv, tc, tolerated,
          web);
    }
    // id is the last value assigned before the break, which is the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

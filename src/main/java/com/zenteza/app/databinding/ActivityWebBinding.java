/*
 * Binds the web layout's WebView and progress bar under a RelativeLayout root. inflate creates the
 * tree from activity_web, and bind resolves both children. If either is absent, bind throws a
 * NullPointerException with its resource name.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;

public final class ActivityWebBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView web;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.web = web;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even when not attaching; with attachToParent true it
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewFinder.findChildViewById(id, rootView);
      if (web == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a RelativeLayout fails the cast.
      return new ActivityWebBinding((RelativeLayout) rootView, progressBar, web);
    }
    // When progressBar is present but web is not, id is R.id.web here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

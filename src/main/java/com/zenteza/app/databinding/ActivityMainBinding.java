/*
 * Binds the main activity layout, exposing a banner container and a fragment host under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. Bind returns a holder
 * only when both children are found and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zenteza.app.R;

public final class ActivityMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final FragmentContainerView container;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.container = container;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation and attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_container;
      RelativeLayout bannerContainer = ViewFinder.findChildViewById(id, rootView);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bannerContainer, container);
    }
    // id still holds the id of the lookup that failed. For example, it is R.id.container when only
    // the banner container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

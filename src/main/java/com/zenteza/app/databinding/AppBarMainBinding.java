/*
 * Exposes the twelve required views of the app bar layout under a RelativeLayout root: toolbar
 * parts, two RecyclerViews, two progress bars and ad views. inflate builds the tree from
 * app_bar_main, and bind resolves each child in declaration order. The holder is built only when
 * every lookup succeeds. The first missing child ends binding with a NullPointerException naming
 * its resource. FragmentPhoneNumberBinding calls bind directly on a nested view, so the same
 * holder is also built for the app bar inside that layout.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteza.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named like its type. Where a simple name could mean either, Java takes the
   * variable, so static members of the type need the qualified name inside this class.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final TextView ad1;

  @NonNull
  public final ImageView addNew;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final ImageView drawerIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private AppBarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull RelativeLayout ad, @NonNull TextView ad1,
      @NonNull ImageView addNew, @NonNull TextView appName, @NonNull ProgressBar bottomProgressBar,
      @NonNull RecyclerView categories, @NonNull ImageView drawerIcon,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.ad = ad;
    this.ad1 = ad1;
    this.addNew = addNew;
    this.appName = appName;
    this.bottomProgressBar = bottomProgressBar;
    this.categories = categories;
    this.drawerIcon = drawerIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in declaration order, so if ad and toolbar are both missing, the error names
      // ad.
      id = R.id.AppBarLayout;
      // After this declaration, AppBarLayout in expression position means this local, not the
      // class.
      AppBarLayout AppBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.ad;
      RelativeLayout ad = ViewFinder.findChildViewById(id, rootView);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad1;
      TextView ad1 = ViewFinder.findChildViewById(id, rootView);
      if (ad1 == null) {
        break missingId;
      }

      id = R.id.addNew;
      ImageView addNew = ViewFinder.findChildViewById(id, rootView);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewFinder.findChildViewById(id, rootView);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewFinder.findChildViewById(id, rootView);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewFinder.findChildViewById(id, rootView);
      if (categories == null) {
        break missingId;
      }

      id = R.id.drawerIcon;
      ImageView drawerIcon = ViewFinder.findChildViewById(id, rootView);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new AppBarMainBinding((RelativeLayout) rootView, AppBarLayout, ad, ad1, addNew,
          appName, bottomProgressBar, categories, drawerIcon, progressBar, recyclerView, title,
          toolbar);
    }
    // For example, a layout lacking only categories reaches here with id equal to R.id.categories,
    // and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the by-country phone-number layout under a RelativeLayout root: an app bar with toolbar,
 * title and drawer icon, a RecyclerView and two progress bars. Its seven ids all appear in
 * AppBarMainBinding as well. This class looks them up directly under its own root rather than
 * through a nested binding. inflate passes the tree from fragment_phone_number_by_country to bind,
 * which checks each id in order and throws a NullPointerException naming the first missing one.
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

public final class FragmentPhoneNumberByCountryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its type's name. Where a simple name could mean either, Java picks the field
   * or local, so static members of the type need the qualified name here.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final ProgressBar bottomProgressBar;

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

  private FragmentPhoneNumberByCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull ProgressBar bottomProgressBar,
      @NonNull ImageView drawerIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.bottomProgressBar = bottomProgressBar;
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
  public static FragmentPhoneNumberByCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberByCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_by_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberByCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups stop at the first failure. With both drawerIcon and recyclerView missing, the
      // message names drawerIcon.
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewFinder.findChildViewById(id, rootView);
      if (bottomProgressBar == null) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even after all lookups succeed.
      return new FragmentPhoneNumberByCountryBinding((RelativeLayout) rootView, AppBarLayout,
          bottomProgressBar, drawerIcon, progressBar, recyclerView, title, toolbar);
    }
    // id holds the failing lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

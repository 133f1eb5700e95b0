/*
 * Binds a drawer layout holding a navigation view and a nested app bar, which is wrapped in its
 * own AppBarMainBinding. Bind finds the nested view by id, delegates its binding, and then checks
 * the navigation view. Failures throw a NullPointerException naming the missing id.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenteza.app.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentPhoneNumberBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigationView;

  private FragmentPhoneNumberBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawer = drawer;
    this.navigationView = navigationView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewFinder.findChildViewById(id, rootView);
      if (appBarMain == null) {
        break missingId;
      }
      // Because binding is delegated, a child missing inside the app bar throws from
      // AppBarMainBinding.bind with that child's name, before navigationView is checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The root itself serves as drawer, so no lookup can fail here. A root that is not a
      // DrawerLayout throws ClassCastException at this line, ahead of the navigationView check.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = ViewFinder.findChildViewById(id, rootView);
      if (navigationView == null) {
        break missingId;
      }

      return new FragmentPhoneNumberBinding((DrawerLayout) rootView, binding_appBarMain, drawer,
          navigationView);
    }
    // Only the app_bar_main or navigationView id can reach here, since the nested binding reports
    // its own failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

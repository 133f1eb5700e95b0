/*
 * Wraps one inflated category row so callers reach its title without looking it up. inflate builds
 * the view tree and hands it to bind, which finds the title by id and fails at once if it is
 * absent.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;

/**
 * Typed reference to the title of row_item_category, one category of the horizontal bar.
 */
public final class RowItemCategoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private RowItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so its layout params come from parent; it is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.row_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCategoryBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = ViewFinder.findChildViewById(id, rootView);
    // A layout without the title view throws here, naming the resource, rather than leaving a null
    // field.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the row's root to be a RelativeLayout.
    return new RowItemCategoryBinding((RelativeLayout) rootView, title);
  }
}

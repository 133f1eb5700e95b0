/*
 * Wraps one inflated phone-number row and holds its avatar, name, number and view-count views for
 * an adapter to fill. inflate creates the row under an optional parent and passes it to bind. bind
 * looks up each view by id in a fixed order and throws on the first one that is missing, so a
 * returned binding always has all four views.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;

/**
 * Typed references to the avatar, name, masked number and view count of row_item_phone_number.
 */
public final class RowItemPhoneNumberBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView views;

  private RowItemPhoneNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView phoneNumber, @NonNull TextView views) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.views = views;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.row_item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If image
      // and name are both absent, only image is reported.
      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewFinder.findChildViewById(id, rootView);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewFinder.findChildViewById(id, rootView);
      if (views == null) {
        break missingId;
      }

      return new RowItemPhoneNumberBinding((RelativeLayout) rootView, image, name, phoneNumber,
          views);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required views of the remove-number screen: a country-code
 * picker and number field beside a remove button, plus toolbar parts. inflate creates the tree
 * from activity_remove_number and defers to bind. Bind looks each view up in a fixed order and
 * builds the holder only when none is missing. The first absent view ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

public final class ActivityRemoveNumberBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText mobileEditTxt;

  @NonNull
  public final RelativeLayout phoneNoWithCode;

  @NonNull
  public final MaterialButton remove;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolBar;

  private ActivityRemoveNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull CountryCodePicker ccp,
      @NonNull EditText mobileEditTxt, @NonNull RelativeLayout phoneNoWithCode,
      @NonNull MaterialButton remove, @NonNull TextView title, @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ccp = ccp;
    this.mobileEditTxt = mobileEditTxt;
    this.phoneNoWithCode = phoneNoWithCode;
    this.remove = remove;
    this.title = title;
    this.toolBar = toolBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets layout params come from the parent;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_remove_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With backButton and
      // remove both absent, only backButton's id appears.
      id = R.id.backButton;
      ImageView backButton = ViewFinder.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewFinder.findChildViewById(id, rootView);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.mobileEditTxt;
      EditText mobileEditTxt = ViewFinder.findChildViewById(id, rootView);
      if (mobileEditTxt == null) {
        break missingId;
      }

      id = R.id.phoneNoWithCode;
      RelativeLayout phoneNoWithCode = ViewFinder.findChildViewById(id, rootView);
      if (phoneNoWithCode == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialButton remove = ViewFinder.findChildViewById(id, rootView);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewFinder.findChildViewById(id, rootView);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityRemoveNumberBinding((RelativeLayout) rootView, backButton, ccp, mobileEditTxt,
          phoneNoWithCode, remove, title, toolBar);
    }
    // Turns the failing numeric id into its resource name, such as the remove id when only that
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

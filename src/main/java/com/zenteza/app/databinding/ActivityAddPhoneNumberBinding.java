/*
 * Holds typed references to the views of the add-phone-number layout, so callers avoid repeated
 * lookups. Both inflate overloads lead into bind. Bind resolves each required child by id under
 * the root and builds the holder only when all nine are found. A missing child ends binding with a
 * NullPointerException whose message carries the resource name. Here the break_null helper
 * produces that exception, where the sibling classes use a labeled block. The root must be a
 * RelativeLayout because bind casts it, and every field is final and set once by the private
 * constructor.
 */
package com.zenteza.app.databinding;

import viewutil.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenteza.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class ActivityAddPhoneNumberBinding {

    /**
     * Private, so callers reach it through getRoot; it is typed RelativeLayout because bind casts
     * the inflated root to that class.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final CountryCodePicker ccp;
    @NonNull public final EditText mobileEditTxt;
    @NonNull public final TextInputEditText name;
    @NonNull public final RelativeLayout phoneNoWithCode;
    @NonNull public final MaterialButton save;
    @NonNull public final Spinner spinnerCategory;
    @NonNull public final TextView title;
    @NonNull public final RelativeLayout toolBar;

    private ActivityAddPhoneNumberBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButton,
            @NonNull CountryCodePicker ccp,
            @NonNull EditText mobileEditTxt,
            @NonNull TextInputEditText name,
            @NonNull RelativeLayout phoneNoWithCode,
            @NonNull MaterialButton save,
            @NonNull Spinner spinnerCategory,
            @NonNull TextView title,
            @NonNull RelativeLayout toolBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ccp = ccp;
        this.mobileEditTxt = mobileEditTxt;
        this.name = name;
        this.phoneNoWithCode = phoneNoWithCode;
        this.save = save;
        this.spinnerCategory = spinnerCategory;
        this.title = title;
        this.toolBar = toolBar;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching separately lets the inflater derive layout params from
        // the parent; if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_add_phone_number, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAddPhoneNumberBinding bind(@NonNull View rootView) {
        // One id variable is reused so the failure report names whichever lookup failed. Checks
        // run top to bottom, so with backButton present and ccp absent the message names the ccp
        // id.
        int id = R.id.backButton;
        ImageView backButton = ViewFinder.findChildViewById(id, rootView);
        // break_null never returns normally, so a null reference never reaches the constructor.
        if (backButton == null) break_null(id, rootView);

        id = R.id.ccp;
        CountryCodePicker ccp = ViewFinder.findChildViewById(id, rootView);
        if (ccp == null) break_null(id, rootView);

        id = R.id.mobileEditTxt;
        EditText mobileEditTxt = ViewFinder.findChildViewById(id, rootView);
        if (mobileEditTxt == null) break_null(id, rootView);

        id = R.id.name;
        TextInputEditText name = ViewFinder.findChildViewById(id, rootView);
        if (name == null) break_null(id, rootView);

        id = R.id.phoneNoWithCode;
        RelativeLayout phoneNoWithCode = ViewFinder.findChildViewById(id, rootView);
        if (phoneNoWithCode == null) break_null(id, rootView);

        id = R.id.save;
        MaterialButton save = ViewFinder.findChildViewById(id, rootView);
        if (save == null) break_null(id, rootView);

        id = R.id.spinner_category;
        Spinner spinnerCategory = ViewFinder.findChildViewById(id, rootView);
        if (spinnerCategory == null) break_null(id, rootView);

        id = R.id.title;
        TextView title = ViewFinder.findChildViewById(id, rootView);
        if (title == null) break_null(id, rootView);

        id = R.id.toolBar;
        RelativeLayout toolBar = ViewFinder.findChildViewById(id, rootView);
        if (toolBar == null) break_null(id, rootView);

        // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
        // every child was found.
        return new ActivityAddPhoneNumberBinding((RelativeLayout) rootView,
                backButton, ccp, mobileEditTxt, name, phoneNoWithCode,
                save, spinnerCategory, title, toolBar);
    }

    // Always throws, naming the missing view.
    private static void break_null(int id, View rootView) {
        // getResourceName yields the package:type/entry form, so the message shows the id's name
        // rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull public RelativeLayout getRoot() { return rootView; }
}

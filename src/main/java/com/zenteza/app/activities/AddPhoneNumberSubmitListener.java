package com.zenteza.app.activities;

import android.view.View;

import coroutines.WorkScope;

public final class AddPhoneNumberSubmitListener implements View.OnClickListener {
    public final AddPhoneNumberActivity activity;
    public final WorkScope scope;

    /**
     * The scope is stored as a WorkScope and handed to onSaveClick with the activity and view on
     * every click.
     */
    public AddPhoneNumberSubmitListener(AddPhoneNumberActivity activity, kotlinx.coroutines.internal.d_2 scope) {
        this.activity = activity;
        this.scope = scope;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddPhoneNumberActivity.onSaveClick(this.activity, this.scope, view);
    }
}

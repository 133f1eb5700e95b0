package com.zenteza.app.activities;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class AddPhoneNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public AddPhoneNumberClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        // kind 0 means back on an AddPhoneNumberActivity. Any other value treats target as a
        // SearchView, so target must match kind or the cast fails.
        switch (kind) {
            case 0:
                AddPhoneNumberActivity.onBackClick((AddPhoneNumberActivity) callback, view);
                return;
            default:
                SearchView.g((SearchView) callback, view);
                return;
        }
    }
}

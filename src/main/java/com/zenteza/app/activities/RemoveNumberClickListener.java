package com.zenteza.app.activities;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class RemoveNumberClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public RemoveNumberClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        // kind 0 means back on a RemoveNumberActivity. Any other value treats target as a
        // SearchView, so target must match kind or the cast fails.
        switch (kind) {
            case 0:
                RemoveNumberActivity.onBackClick((RemoveNumberActivity) callback, view);
                return;
            default:
                SearchView.b((SearchView) callback, view);
                return;
        }
    }
}

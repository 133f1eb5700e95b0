package com.zenteza.app.activities;

import android.view.View;

import coroutines.WorkScope;

public final class RemoveNumberSubmitListener implements View.OnClickListener {
    public final RemoveNumberActivity activity;
    public final WorkScope scope;

    /**
     * The scope is stored as a WorkScope and handed to onRemoveClick with the activity and view on
     * every click.
     */
    public RemoveNumberSubmitListener(RemoveNumberActivity activity, kotlinx.coroutines.internal.d_2 scope) {
        this.activity = activity;
        this.scope = scope;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveNumberActivity.onRemoveClick(this.activity, this.scope, view);
    }
}

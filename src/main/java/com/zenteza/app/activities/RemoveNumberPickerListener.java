package com.zenteza.app.activities;

import com.hbb20.CountryCodePicker;

import registry.StateRegistry;
import values.ValueSource;

/**
 * One object serves both interfaces: owner must be a RemoveNumberActivity for a() and a
 * ValueSource for provide(), otherwise that call throws.
 */
public final class RemoveNumberPickerListener implements CountryCodePicker.h, StateRegistry.Provider {
    public final Object owner;

    public RemoveNumberPickerListener(Object capacity) {
        this.owner = capacity;
    }

    @Override // com.hbb20.CountryCodePicker.h
    public final void a() {
        RemoveNumberActivity.requestEditFocus((RemoveNumberActivity) this.owner);
    }

    @Override // registry.StateRegistry.Provider
    public final Object provide() {
        return ((ValueSource) this.owner).produce();
    }
}

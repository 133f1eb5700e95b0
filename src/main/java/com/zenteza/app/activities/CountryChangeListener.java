package com.zenteza.app.activities;

import com.hbb20.CountryCodePicker;

public final class CountryChangeListener implements CountryCodePicker.h {
    public final Object activity;

    public CountryChangeListener(Object capacity) {
        this.activity = capacity;
    }

    @Override // com.hbb20.CountryCodePicker.h
    public final void a() {
        AddPhoneNumberActivity.requestMobileFocus((AddPhoneNumberActivity) this.activity);
    }
}

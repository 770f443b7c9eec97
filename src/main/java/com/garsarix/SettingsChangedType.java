package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MainUserListener userListener;

    SettingsChangedType(MainUserListener userListener) {
        this.userListener = userListener;
    }
}

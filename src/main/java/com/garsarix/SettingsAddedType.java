package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MainUserListener userListener;

    SettingsAddedType(MainUserListener userListener) {
        this.userListener = userListener;
    }
}

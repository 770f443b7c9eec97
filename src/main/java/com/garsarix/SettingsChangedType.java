/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for changes. It keeps
 * the MainSettingsListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MainSettingsListener userListener;

    SettingsChangedType(MainSettingsListener userListener) {
        this.userListener = userListener;
    }
}

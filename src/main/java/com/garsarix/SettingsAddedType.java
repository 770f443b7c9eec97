/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object>. It keeps a reference
 * to the MainSettingsListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MainSettingsListener userListener;

    SettingsAddedType(MainSettingsListener userListener) {
        this.userListener = userListener;
    }
}

/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for removals. It keeps
 * the MainSettingsListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SettingsRemovedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MainSettingsListener userListener;

    SettingsRemovedType(MainSettingsListener userListener) {
        this.userListener = userListener;
    }
}

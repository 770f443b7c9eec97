/*
 * Type token that makes Firebase read a removed history snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HistoryRemovedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final HistoryChildListener listener;

    HistoryRemovedType(HistoryChildListener listener) {
        this.listener = listener;
    }
}

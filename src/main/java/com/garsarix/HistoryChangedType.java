/*
 * Type token that makes Firebase read a changed history snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HistoryChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final HistoryChildListener listener;

    HistoryChangedType(HistoryChildListener listener) {
        this.listener = listener;
    }
}

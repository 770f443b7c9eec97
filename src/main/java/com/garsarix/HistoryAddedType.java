/*
 * Type token that makes Firebase read an added history snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class HistoryAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final HistoryChildListener listener;

    HistoryAddedType(HistoryChildListener listener) {
        this.listener = listener;
    }
}

/*
 * Type token that makes Firebase read an added record snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class AddedRecordType extends GenericTypeIndicator<HashMap<String, Object>> {
    final RecordChildListener listener;

    AddedRecordType(RecordChildListener listener) {
        this.listener = listener;
    }
}

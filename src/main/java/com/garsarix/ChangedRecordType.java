/*
 * Type token that makes Firebase read a changed record snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChangedRecordType extends GenericTypeIndicator<HashMap<String, Object>> {
    final RecordChildListener listener;

    ChangedRecordType(RecordChildListener listener) {
        this.listener = listener;
    }
}

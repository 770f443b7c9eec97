/*
 * Type token that makes Firebase read a removed record snapshot as a HashMap of String keys to
 * Object values.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class RemovedRecordType extends GenericTypeIndicator<HashMap<String, Object>> {
    final RecordChildListener listener;

    RemovedRecordType(RecordChildListener listener) {
        this.listener = listener;
    }
}

/*
 * Firebase type token for reading each child snapshot as HashMap<String, Object>. It keeps a
 * reference to the SnapshotListListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class SnapshotListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final SnapshotListListener owner;

    SnapshotListTypeToken(SnapshotListListener owner) {
        this.owner = owner;
    }
}

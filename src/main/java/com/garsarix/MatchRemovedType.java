/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for a removed match.
 * It keeps its listener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class MatchRemovedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MatchesChildListener listener;

    MatchRemovedType(MatchesChildListener listener) {
        this.listener = listener;
    }
}

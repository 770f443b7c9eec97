/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for an added match. It
 * keeps its listener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class MatchAddedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MatchesChildListener listener;

    MatchAddedType(MatchesChildListener listener) {
        this.listener = listener;
    }
}

/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for a changed match.
 * It keeps its listener.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class MatchChangedType extends GenericTypeIndicator<HashMap<String, Object>> {
    final MatchesChildListener listener;

    MatchChangedType(MatchesChildListener listener) {
        this.listener = listener;
    }
}

/*
 * Firebase type token that lets getValue return a snapshot as HashMap<String, Object>, keyed by
 * child name.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigMapTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ReferralChildListener owner;

    ConfigMapTypeToken(ReferralChildListener owner) {
        this.owner = owner;
    }
}

/*
 * Firebase type token for reading an added child as HashMap<String, Object>, created per callback.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener owner;

    WalletAddedTypeToken(WalletChildListener owner) {
        this.owner = owner;
    }
}

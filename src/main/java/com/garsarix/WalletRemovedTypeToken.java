/*
 * Firebase type token for reading a removed child as HashMap<String, Object>, created on each
 * removal callback.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener owner;

    WalletRemovedTypeToken(WalletChildListener owner) {
        this.owner = owner;
    }
}

/*
 * Firebase type token for reading a changed child as HashMap<String, Object>, created on each
 * change callback.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class WalletChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final WalletChildListener owner;

    WalletChangedTypeToken(WalletChildListener owner) {
        this.owner = owner;
    }
}

/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. ItemsChildListener uses it
 * to read a removed child into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsChildListener owner;

    ItemsRemovedTypeToken(ItemsChildListener owner) {
        this.owner = owner;
    }
}

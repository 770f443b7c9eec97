/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. ItemsChildListener uses it
 * to read an added child into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsChildListener owner;

    ItemsAddedTypeToken(ItemsChildListener owner) {
        this.owner = owner;
    }
}

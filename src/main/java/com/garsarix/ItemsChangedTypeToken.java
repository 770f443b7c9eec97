/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. ItemsChildListener uses it
 * to read a changed child into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsChildListener owner;

    ItemsChangedTypeToken(ItemsChildListener owner) {
        this.owner = owner;
    }
}

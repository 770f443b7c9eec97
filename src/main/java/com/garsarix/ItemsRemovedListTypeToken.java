/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. This lets Firebase read
 * each item snapshot in ItemsRemovedValueListener into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsRemovedListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsRemovedValueListener owner;

    ItemsRemovedListTypeToken(ItemsRemovedValueListener owner) {
        this.owner = owner;
    }
}

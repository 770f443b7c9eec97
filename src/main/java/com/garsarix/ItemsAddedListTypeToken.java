/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. This lets Firebase read
 * each item snapshot in ItemsAddedValueListener into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsAddedListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsAddedValueListener owner;

    ItemsAddedListTypeToken(ItemsAddedValueListener owner) {
        this.owner = owner;
    }
}

/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. This lets Firebase read
 * each item snapshot in ItemsChangedValueListener into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ItemsChangedListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ItemsChangedValueListener owner;

    ItemsChangedListTypeToken(ItemsChangedValueListener owner) {
        this.owner = owner;
    }
}

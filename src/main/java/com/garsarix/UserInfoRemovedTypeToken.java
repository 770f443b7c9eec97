package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. UserInfoChildListener uses
 * it to read a removed user record into a map.
 */
class UserInfoRemovedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserInfoChildListener owner;

    UserInfoRemovedTypeToken(UserInfoChildListener owner) {
        this.owner = owner;
    }
}

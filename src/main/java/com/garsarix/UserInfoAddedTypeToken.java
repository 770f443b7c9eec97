/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. UserInfoChildListener uses
 * it to read an added user record into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UserInfoAddedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserInfoChildListener owner;

    UserInfoAddedTypeToken(UserInfoChildListener owner) {
        this.owner = owner;
    }
}

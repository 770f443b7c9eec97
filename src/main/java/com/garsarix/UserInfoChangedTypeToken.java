/*
 * GenericTypeIndicator subclass that captures HashMap<String, Object>. UserInfoChildListener uses
 * it to read a changed user record into a map.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UserInfoChangedTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final UserInfoChildListener owner;

    UserInfoChangedTypeToken(UserInfoChildListener owner) {
        this.owner = owner;
    }
}

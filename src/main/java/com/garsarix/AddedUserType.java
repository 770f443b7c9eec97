/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object>. It keeps the
 * LoginUserListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class AddedUserType extends GenericTypeIndicator<HashMap<String, Object>> {
    final LoginUserListener userListener;

    AddedUserType(LoginUserListener userListener) {
        this.userListener = userListener;
    }
}

/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for a changed child.
 * It keeps the LoginUserListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChangedUserType  extends GenericTypeIndicator<HashMap<String, Object>> {
    final LoginUserListener userListener;

    ChangedUserType(LoginUserListener userListener) {
        this.userListener = userListener;
    }
}

/*
 * Type token that lets Firebase's getValue return a HashMap<String, Object> for a removed child.
 * It keeps the LoginUserListener that created it.
 */
package com.garsarix;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class RemovedUserType  extends GenericTypeIndicator<HashMap<String, Object>> {
    final LoginUserListener userListener;

    RemovedUserType(LoginUserListener userListener) {
        this.userListener = userListener;
    }
}

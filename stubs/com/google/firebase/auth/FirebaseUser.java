// Stand-in for Firebase Auth's FirebaseUser (not served here): an account of the in-memory FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    String password;

    FirebaseUser(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public Task<Void> updatePassword(String newPassword) {
        // This always succeeds, unlike Firebase, which can demand a recent sign-in first.
        password = newPassword;
        return Tasks.forResult(null);
    }
}

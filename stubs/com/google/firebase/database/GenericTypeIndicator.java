// Stand-in for Firebase Realtime Database's GenericTypeIndicator (not served here): names the type getValue returns.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}

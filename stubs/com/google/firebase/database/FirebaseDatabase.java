// Stand-in for Firebase Realtime Database (not served here): one in-memory tree for the whole process.
// Writes go into the tree at once; listeners hear of them on the main looper, as Firebase delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree: a node is a TreeMap of its children (so children come in key order) or a leaf value. */
    final TreeMap<String, Object> root = new TreeMap<>();
    final List<DatabaseReference.ChildWatch> childWatches = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastPushTime;
    private int pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new String[0]).child(path);
    }

    void post(Runnable event) {
        mainHandler.post(event);
    }

    /** A key that no other push of this process has, sorting after every earlier one. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now != lastPushTime) {
            lastPushTime = now;
            pushCounter = 0;
        }
        // The key is a timestamp and a counter, unlike Firebase push IDs, which are 20 characters
        // ending in random ones.
        return String.format("-%013d%04d", now, pushCounter++);
    }

    /** Tells each child listener what changed among the children of the node it listens to. */
    void dispatchChanges() {
        for (DatabaseReference.ChildWatch watch : new ArrayList<>(childWatches)) {
            watch.compareAndNotify();
        }
    }
}

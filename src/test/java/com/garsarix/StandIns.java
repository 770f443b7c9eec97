/*
 * Shared helpers for the tests in this package, all static. reset() clears the database and auth
 * singletons by reflection, so the next getInstance builds empty ones. ref() and map() build paths
 * and values in the shape the app's code uses, and read() turns a single-value listener into a
 * synchronous call by idling the main looper right after registering it. waitMillis() lets real
 * time pass for the app's java.util.Timer while it keeps running main-looper work.
 */
package com.garsarix;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Test helpers: a fresh database and auth per test, seeding and reading the database, waiting for timers. */
final class StandIns {
    private StandIns() {
    }

    /** Drops the stand-ins' singletons, so that each test starts with an empty database and no account. */
    static void reset() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class}) {
            // Requires each class to declare a static field named exactly "instance"; otherwise
            // getDeclaredField throws NoSuchFieldException, which reset passes on.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the target object is null; the next getInstance() call then
            // starts from nothing.
            instance.set(null, null);
        }
    }

    /** The reference at getReference(first).child(rest...), the way the app builds its paths. */
    static DatabaseReference ref(String first, String... rest) {
        // With no rest parts the loop does nothing, so ref("") is getReference("") itself, and
        // ref("", "u1") is its child u1.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(first);
        for (String part : rest) {
            ref = ref.child(part);
        }
        return ref;
    }

    /** A map of alternating keys and values. */
    static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the arguments in pairs, so map("a", 1, "b", null) gives {a=1, b=null}; an odd
        // count throws ArrayIndexOutOfBoundsException and a non-String key throws
        // ClassCastException. Null values are kept, and the tests pass them to updateChildren to
        // remove a child.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Reads the node at ref through a single-value listener, as the app does. */
    static Object read(DatabaseReference ref) {
        // A one-element array, because the anonymous listener cannot assign to a local variable of
        // the enclosing method.
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // GenericTypeIndicator<Object> returns the node as plain maps and strings, with no
                // mapping to a class.
                value[0] = snapshot.getValue(new com.google.firebase.database.GenericTypeIndicator<Object>() {
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The event arrives on the main looper; if it has not run after this idle, value[0] is
        // still null and read returns null.
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> readMap(DatabaseReference ref) {
        // The cast is unchecked; a leaf node comes back as a String and fails with
        // ClassCastException once the caller uses it as a Map.
        return (Map<String, Object>) read(ref);
    }

    /** Waits for a java.util.Timer of the app to fire, running the main looper meanwhile. */
    static void waitMillis(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The timer fires on its own thread in real time, so the loop sleeps in short steps and
        // idles between them to run whatever the timer posted to the main looper.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle after the deadline, so work posted during the last sleep still runs before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}

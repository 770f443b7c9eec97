// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path into the in-memory
// tree of FirebaseDatabase. A path is split on '/', and each part names a child as written, the empty
// name included.
package com.google.firebase.database;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Empty parts stay as child names and no character is rejected, unlike Firebase, which
        // drops empty segments and throws on '.', '#', '$', '[' or ']'.
        String[] parts = pathString.split("/", -1);
        String[] longer = Arrays.copyOf(path, path.length + parts.length);
        System.arraycopy(parts, 0, longer, path.length, parts.length);
        return new DatabaseReference(database, longer);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Writes each value at its path below this node (null removes it), then tells the listeners. */
    public void updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                child(e.getKey()).write(e.getValue());
            }
        }
        // Nothing is returned to wait on, unlike Firebase, whose updateChildren gives a
        // Task<Void>.
        database.dispatchChanges();
    }

    /**
     * This returns nothing, unlike Firebase, which returns the listener.
     */
    public void addChildEventListener(ChildEventListener listener) {
        ChildWatch watch = new ChildWatch(listener);
        synchronized (database) {
            database.childWatches.add(watch);
        }
        watch.compareAndNotify();
    }

    /** Stops telling the listener of changes, those already posted to the main looper included. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            for (ChildWatch watch : database.childWatches) {
                watch.removed |= watch.listener == listener;
            }
            database.childWatches.removeIf(watch -> watch.removed);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(getKey(), copy(read()));
        database.post(() -> listener.onDataChange(snapshot));
    }

    private Object read() {
        synchronized (database) {
            Object node = database.root;
            for (String part : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(part);
            }
            return node;
        }
    }

    @SuppressWarnings("unchecked")
    private void write(Object value) {
        TreeMap<String, Object> parent = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = parent.get(path[i]);
            if (!(next instanceof TreeMap)) {
                if (value == null) {
                    return;
                }
                next = new TreeMap<String, Object>();
                parent.put(path[i], next);
            }
            parent = (TreeMap<String, Object>) next;
        }
        if (value == null) {
            parent.remove(path[path.length - 1]);
        } else {
            parent.put(path[path.length - 1], copy(value));
        }
    }

    /** A deep copy in which every map is a TreeMap, so that later writes by the caller do not reach the tree. */
    private static Object copy(Object value) {
        // A List or custom object is kept as the same leaf object, unlike Firebase, which turns it
        // into child nodes.
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            if (e.getValue() != null) {
                copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
        }
        return copy;
    }

    /** One ChildEventListener with the children it has been told of so far. */
    class ChildWatch {
        private final ChildEventListener listener;
        private Map<String, Object> known = new TreeMap<>();
        private volatile boolean removed;

        ChildWatch(ChildEventListener listener) {
            this.listener = listener;
        }

        /**
         * Only added, changed and removed events are raised, never onChildMoved or onCancelled,
         * unlike Firebase, which raises those on reordering or a denied read.
         */
        void compareAndNotify() {
            Object node = copy(read());
            Map<String, Object> now = node instanceof Map ? castMap(node) : new TreeMap<>();
            Map<String, Object> before = known;
            known = now;
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                String previousName = previous;
                if (!before.containsKey(e.getKey())) {
                    deliver(() -> listener.onChildAdded(snapshot, previousName));
                } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                    deliver(() -> listener.onChildChanged(snapshot, previousName));
                }
                previous = e.getKey();
            }
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!now.containsKey(e.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                    deliver(() -> listener.onChildRemoved(snapshot));
                }
            }
        }

        private void deliver(Runnable event) {
            database.post(() -> {
                if (!removed) {
                    event.run();
                }
            });
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> castMap(Object node) {
            return (Map<String, Object>) node;
        }
    }
}

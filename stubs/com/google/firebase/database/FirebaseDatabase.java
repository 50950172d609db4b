/*
 * Only getReference() without a path exists here; the SDK also has getReference(path),
 * setPersistenceEnabled and goOffline.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for firebase-database (not served): one in-memory tree behind every getInstance().
 * Whole numbers are stored as Long, children in Firebase's key order (integer keys first, by
 * value), and listeners are called later on the main thread, never inside the call that adds them.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private Object root;
    private final List<String> listenedPaths = new ArrayList<>();
    private final List<ChildEventListener> childListeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A copy of the value at path, in stored form: TreeMap nodes, Long, Double, String, Boolean. */
    Object read(String path) {
        Object node = root;
        for (String key : split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return store(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<Object> before = new ArrayList<>();
        for (String listened : listenedPaths) {
            before.add(read(listened));
        }
        String[] keys = split(path);
        if (keys.length == 0) {
            root = store(value);
        } else {
            if (!(root instanceof Map)) {
                root = new TreeMap<String, Object>(FirebaseDatabase::compareKeys);
            }
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = (Map<String, Object>) root;
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(node);
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>(FirebaseDatabase::compareKeys);
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            Object stored = store(value);
            if (stored == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], stored);
            }
            // Empty nodes do not exist in Firebase: prune them upwards.
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys[i]);
                node = parents.get(i);
            }
            if (((Map<String, Object>) root).isEmpty()) {
                root = null;
            }
        }
        for (int i = 0; i < listenedPaths.size(); i++) {
            notifyChildren(childListeners.get(i), children(before.get(i)), children(read(listenedPaths.get(i))));
        }
    }

    void listen(String path, ChildEventListener listener) {
        Map<String, Object> existing = children(read(path));
        listenedPaths.add(path);
        childListeners.add(listener);
        notifyChildren(listener, children(null), existing);
    }

    void unlisten(ChildEventListener listener) {
        int index = childListeners.indexOf(listener);
        if (index >= 0) {
            listenedPaths.remove(index);
            childListeners.remove(index);
        }
    }

    private static void notifyChildren(ChildEventListener listener, Map<String, Object> before,
                                       Map<String, Object> after) {
        for (Map.Entry<String, Object> child : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            if (!before.containsKey(child.getKey())) {
                // previousChildName is always null and onChildMoved is never called, where the SDK
                // passes the preceding sibling's key and reports reordering.
                post(() -> listener.onChildAdded(snapshot, null));
            } else if (!before.get(child.getKey()).equals(child.getValue())) {
                post(() -> listener.onChildChanged(snapshot, null));
            }
        }
        for (Map.Entry<String, Object> child : before.entrySet()) {
            if (!after.containsKey(child.getKey())) {
                post(() -> listener.onChildRemoved(new DataSnapshot(child.getKey(), child.getValue())));
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
    }

    /**
     * Splits without checking keys; the SDK rejects paths containing . # $ [ or ] by throwing
     * DatabaseException.
     */
    static String[] split(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** Converts a value as Firebase stores it; null (and an empty map) means no value. */
    static Object store(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase::compareKeys);
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                Object stored = store(child.getValue());
                if (stored != null) {
                    node.put(String.valueOf(child.getKey()), stored);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Float || value instanceof Double) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Lists and plain objects are kept as they are, where the SDK turns a List into a node
        // keyed 0, 1, 2 and an object into a node of its fields.
        return value;
    }

    static int compareKeys(String a, String b) {
        Integer x = asInteger(a);
        Integer y = asInteger(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInteger(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

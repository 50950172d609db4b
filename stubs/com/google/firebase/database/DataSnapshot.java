package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for firebase-database (not served): a copy of the value at one path. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : FirebaseDatabase.split(path)) {
            node = FirebaseDatabase.children(node).get(part);
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), node);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }

    /** The value as HashMap (a node), Long, Double, String or Boolean; null when there is none. */
    public Object getValue() {
        return plain(value);
    }

    /** The value converted to type; a value of another kind throws ClassCastException. */
    public <T> T getValue(Class<T> type) {
        Object plain = plain(value);
        // Only Integer and Double are converted here; the SDK also converts to other types and
        // maps nodes onto plain classes by their fields.
        if (plain instanceof Number && type == Integer.class) {
            plain = ((Number) plain).intValue();
        } else if (plain instanceof Number && type == Double.class) {
            plain = ((Number) plain).doubleValue();
        }
        return type.cast(plain);
    }

    /**
     * Nodes always become HashMap, where the SDK returns a List for array-like integer keys.
     */
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(node).entrySet()) {
            map.put(child.getKey(), plain(child.getValue()));
        }
        return map;
    }
}

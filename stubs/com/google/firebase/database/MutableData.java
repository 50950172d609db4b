package com.google.firebase.database;

/** Stand-in for firebase-database (not served): the value that a transaction reads and sets. */
public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    /** The value converted to type, as DataSnapshot converts it. */
    public <T> T getValue(Class<T> type) {
        return new DataSnapshot(null, value).getValue(type);
    }

    /**
     * Stores any value without checking it, unlike Firebase, which rejects unsupported types.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}

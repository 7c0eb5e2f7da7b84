/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value of one node. */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Map for an object, String, Long, Double or Boolean for a leaf, null where the node is missing. */
    public Object getValue() {
        return value;
    }
}

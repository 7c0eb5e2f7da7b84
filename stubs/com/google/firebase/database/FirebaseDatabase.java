/*
 * Stand-in for Firebase Realtime Database, which no registry serves: only the members that
 * LoginActivity calls. The database is a JSON document (the database's export) read from the URL
 * in the system property firebase.database.url (file: or a server on this machine).
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialised FirebaseApp, unlike Firebase, which throws without one.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The stand-in holds no connection: each listener reads the document when it is added. */
    public void goOnline() {
    }
}

/* Stand-in for Firebase Realtime Database (see FirebaseDatabase): the listener a reference calls. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

// Stand-in for Firebase Realtime Database (not served here): read from the classpath file /firebase-database.json.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}

// Stand-in for Firebase Realtime Database (not served here): read from the classpath file /firebase-database.json.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

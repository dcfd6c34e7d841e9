// Stand-in for Firebase Cloud Messaging (not served here): each topic subscribed to is recorded in logcat.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to " + topic);
        return new Task<Void>(null);
    }
}

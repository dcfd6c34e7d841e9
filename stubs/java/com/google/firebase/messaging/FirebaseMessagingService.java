// Stand-in for Firebase Cloud Messaging (not served here): a service that turns the extras of its start intent into a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike Firebase, which delivers only messages handed on by Google Play services, this
        // stub delivers any start intent's extras, each non-null one stringified.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
            String from = data.get("from");
            onMessageReceived(new RemoteMessage(from, data));
        }
        return START_NOT_STICKY;
    }
}

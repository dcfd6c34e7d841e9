// Stand-in for Firebase Cloud Messaging (not served here): a received message.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
        // Here a Notification is built from the body key alone, while the Firebase Notification
        // also carries a title and other fields.
        if (data != null && data.containsKey("gcm.notification.body")) {
            this.notification = new Notification(data.get("gcm.notification.body"));
        } else {
            this.notification = null;
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

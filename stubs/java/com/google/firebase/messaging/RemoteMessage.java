// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging; only AndroidX-era
// versions are served): one push, with a data payload or a notification (title and body).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /** A data push. */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = null;
    }

    /** A notification push, with no data. */
    public RemoteMessage(String title, String body) {
        this.data = Collections.emptyMap();
        this.notification = new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification, or null for a data push. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging; only AndroidX-era
// versions are served, and the push service can't be reached): the service a push is delivered
// to. Nothing delivers pushes here; a test can call onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A push has arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The install's push token has changed. */
    public void onNewToken(String token) {
    }

    /** Pushes were dropped before delivery. */
    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

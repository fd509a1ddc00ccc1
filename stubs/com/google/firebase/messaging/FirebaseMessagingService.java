/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which cannot be had in the
 * form the app was built against (its members are obfuscated). Only what the app calls is here:
 * {@code a(RemoteMessage)} is onMessageReceived. Nothing delivers messages to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void a(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/**
 * Stand-in for Firebase's FirebaseInstanceIdService (obfuscated members; the class is gone from
 * current Firebase). {@code b()} is onTokenRefresh. Nothing calls it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void b() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

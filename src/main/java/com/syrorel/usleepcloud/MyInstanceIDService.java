/*
 * Overrides b of FirebaseInstanceIdService. Each call opens the private remote_data preferences
 * and builds a "Token:" string from FirebaseInstanceId.f().a() in a local.
 */
package com.syrorel.usleepcloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDService extends FirebaseInstanceIdService {
        @Override
        public void b() {
                SharedPreferences sp	= getSharedPreferences("remote_data", Context.MODE_PRIVATE);

                String s = "Token:" + FirebaseInstanceId.f().a();

        }
}

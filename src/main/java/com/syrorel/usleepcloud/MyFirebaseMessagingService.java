/*
 * Receives push messages and keeps remoteMessage.a().a as a pending message in AppConfig.
 */
package com.syrorel.usleepcloud;

import app.ui.listeners.AppConfig;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void a(RemoteMessage remoteMessage) {
                String s = "onMessageReceived:" + remoteMessage.a().a;

                // Both AppConfig fields are reached through the class name, so they are static and
                // outlive this service.
                AppConfig.pushMessage = remoteMessage.a().a;
                AppConfig.hasPushMessage = true;

        }

}

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (obfuscated members). {@code a()} is
 * getNotification(); the notification's field {@code a} is its text.
 */
package com.google.firebase.messaging;

public class RemoteMessage {

    public static class Notification {
        public final String a;

        public Notification(String a) {
            this.a = a;
        }
    }

    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification a() {
        return notification;
    }
}

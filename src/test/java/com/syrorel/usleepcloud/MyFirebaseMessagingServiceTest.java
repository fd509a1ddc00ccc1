/*
 * Checks that passing a notification message to the service's a method copies the notification
 * text into the static AppConfig.pushMessage and sets AppConfig.hasPushMessage.
 */
package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.listeners.AppConfig;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void storesThePushedMessage() {
        // The flag is static and survives from one test to the next, so it is cleared first;
        // otherwise the last assertion could pass even if the call did nothing.
        AppConfig.hasPushMessage = false;
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.a(new RemoteMessage(new RemoteMessage.Notification("Baby left the mat")));

        assertEquals("Baby left the mat", AppConfig.pushMessage);
        assertTrue(AppConfig.hasPushMessage);
    }
}

package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import app.device.bridge.SleepMatController;
import app.device.bridge.connection.Connection;
import app.res.StringDecoder;
import app.ui.listeners.AppConfig;
import com.huijia.health12.R;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** MainActivity's pages and handlers, reached as a user reaches them after onCreate's stop. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPagesTest {

    private MainActivity activity;

    @Before
    public void start() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent());
        try {
            controller.create();
        } catch (NullPointerException stop) {
            // getSystemService(decode(333)), after every page is built
        }
        activity = controller.get();
    }

    @Test
    public void medicineRowOpensItsPageAndASavedReminderShowsInItsSlot() {
        ListView settings = activity.applySettingsView.findViewById(R.id.listView_SettingMain);
        settings.performItemClick(null, 15, 15);
        assertSame(MainActivity.medicineAlarmTab, activity.contentFrame.getChildAt(0));

        activity.medicineAlarmLine2.performClick();
        View add = MainActivity.medicineAlarmAddView;
        assertSame(add, activity.contentFrame.getChildAt(0));
        ((EditText) add.findViewById(R.id.medicine_name_input)).setText("Aspirin");
        TimePicker picker = add.findViewById(R.id.medicine_timepicker);
        picker.setHour(7);
        picker.setMinute(30);
        add.findViewById(R.id.medicine_save).performClick();

        assertSame(MainActivity.medicineAlarmTab, activity.contentFrame.getChildAt(0));
        assertEquals("Aspirin", activity.medicineName2View.getText().toString());
        assertEquals(450, AppConfig.medicineTime2);
    }

    @Test
    public void apneaAlarmConfirmTellsTheMatAndCloses() {
        List<String> sent = new ArrayList<>();
        // what onCreate sets past its stop, with a link that records what the mat receives
        MainActivity.deviceController = new SleepMatController(activity);
        MainActivity.deviceController.activeDevice = new Connection() {
            public boolean connect() { return true; }
            public void send(String data) { sent.add(data); }
            public void sendBytes(byte[] data) { }
            public boolean disconnect() { return true; }
        };
        activity.alarmMessageView.setText(activity.getString(R.string.mat_status_apnea));
        activity.progressDialog.show();

        activity.progressDialog.findViewById(R.id.dialog_alarm_confirm_button).performClick();

        assertTrue(activity.messageHandler.hasMessages(3));
        assertEquals(List.of("7500FF"), sent);
        assertTrue(MainActivity.alarmCancelled);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void exitPostsMessage12AndEndsTheProcess() throws Exception {
        // the wake lock onCreate creates past its stop
        activity.wakeLock = ((PowerManager) activity.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        activity.wakeLock.acquire();
        activity.showPage();
        CountDownLatch exit = new CountDownLatch(1);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit.countDown();
                throw new SecurityException("exit");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // only the button's own message: message 12 must stay queued
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(exit.await(5, TimeUnit.SECONDS));
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.messageHandler.hasMessages(12));
    }

    @Test
    public void engineerSaveButtonRunsStopThroughItsLayout() {
        Button save = activity.engineerView.findViewById(R.id.btnSave);
        save.performClick();
        assertTrue(activity.running);
        assertEquals(StringDecoder.decode(1394), save.getText().toString());
    }
}

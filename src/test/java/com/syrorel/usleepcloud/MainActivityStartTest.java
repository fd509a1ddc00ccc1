package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.device.bridge.SleepMatController;
import app.device.bridge.model.RecordItem;
import app.res.StringDecoder;
import app.sleep.parser.SleepDataParser;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;

import com.huijia.health12.R;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * MainActivity started as Activity_Welcome_page.startMain starts it: a plain intent, and nothing
 * set beforehand that MainActivity reads. onCreate builds every page in initViews, then stops at
 * the hidden system-service name of getSystemService(decode(333)).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    private MainActivity activity;
    private Throwable startStop;

    @Before
    public void start() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent());
        try {
            controller.create();
        } catch (NullPointerException e) {
            startStop = e;
        }
        activity = controller.get();
    }

    /**
     * Exception type and the first frame of the project's own code, e.g. "X@MainActivity.m", and
     * for a NullPointerException the null it names.
     */
    private static String stop(Runnable call) {
        try {
            call.run();
            return "none";
        } catch (RuntimeException e) {
            for (StackTraceElement f : e.getStackTrace()) {
                if (f.getClassName().startsWith("com.syrorel") || f.getClassName().startsWith("app.")) {
                    String cls = f.getClassName();
                    String at = e.getClass().getSimpleName() + "@" + cls.substring(cls.lastIndexOf('.') + 1)
                            + "." + f.getMethodName();
                    return e instanceof NullPointerException
                            ? at + " " + e.getMessage().replaceAll(".*because \"(.*?)\".*", "$1") : at;
                }
            }
            return e.toString();
        }
    }

    @Test
    public void showsTheMainPageAndSwitchesToTheSleepStatePage() {
        assertEquals("onCreate", startStop.getStackTrace()[0].getMethodName());
        assertTrue(startStop.getMessage().contains("TelephonyManager"));
        assertSame(activity.mainTabView, activity.contentFrame.getChildAt(0));
        assertEquals(View.GONE, activity.deviceLayout7.getVisibility());

        activity.sleepStateButton.performClick();

        assertSame(activity.homeTabView, activity.contentFrame.getChildAt(0));
        assertEquals(View.VISIBLE, activity.deviceLayout7.getVisibility());
        assertEquals(View.GONE, activity.logViewImage.getVisibility());

        // The title bar's back button goes back as the back key does: from a page whose key is
        // hidden (decode(2269), matched by no branch under the stand-in) to the exit question.
        activity.navButton.performClick();
        assertEquals(activity.getString(com.huijia.health12.R.string.comfirm_exit),
                org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void dayWeekMonthFiguresRunUpToTheirHiddenPatternsAndKeys() {
        SleepDbHelper db = activity.dbHelper;
        String day = db.dayformat.format(new Date());
        String key = MainActivity.formatDateKey(day);
        db.addRecord(key + " 01:00:00", key + " 02:30:00", "s1", "N");
        db.addRecord(key + " 02:30:00", key + " 03:00:00", "s2", "N");
        db.saveBreathRecord(day, 3, 12);
        // what CalendarDateChangeListener hands over in day mode
        AppConfig.queryDate = day;
        activity.dateString = day;
        activity.dayMode = true;

        // The day's rows are found; each is then read back by id as decode(1584) + id.
        assertEquals("CursorIndexOutOfBoundsException@SleepDbHelper.getSleepStartTime",
                stop(activity::refreshSleepView));
        // A day without rows takes the placeholder branch up to displayDateFormat; week and month start
        // from dayFormat. No date format field is created anywhere: their patterns are hidden.
        AppConfig.queryDate = "20000101";
        assertEquals("NullPointerException@MainActivity.refreshSleepView this.displayDateFormat", stop(activity::refreshSleepView));
        assertEquals("NullPointerException@MainActivity.refreshWeekStats this.dayFormat", stop(activity::refreshWeekStats));
        assertEquals("NullPointerException@MainActivity.refreshMonthStats this.dayFormat", stop(activity::refreshMonthStats));
        // the breath rows are queried with the SQL text of decode(2228)
        assertEquals("SQLiteException@MainActivity.prepareMomMode", stop(activity::prepareMomMode));
    }

    @Test
    public void settingsDialogConfirmSavesTheTemperatureUnit() {
        activity.settingMainButton.performClick();
        ((ListView) activity.applySettingsView.findViewById(R.id.listView_SettingMain)).performItemClick(null, 2, 2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSharedPreferences(StringDecoder.decode(4230), 0).getInt(StringDecoder.decode(4042), 0));
    }

    @Test
    public void statusFrameReachesTheSleepStatePage() throws Exception {
        activity.sleepStateButton.performClick();
        SleepMatController controller = new SleepMatController(activity);
        controller.eventListener = activity;
        SleepDataParser parser = new SleepDataParser();
        parser.listener = controller;
        parser.parseFrames("010100FF"); // moving
        assertEquals(R.drawable.error_warning_f, activity.babyFrames[0]);
        // the ticker onCreate starts past its stop: its ticks show the state's frame and text
        activity.connectionActive = true;
        activity.cycleEnabled = true;
        activity.new TickerThread().start();
        try {
            for (int i = 0; i < 100 && MainActivity.statusImage.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            activity.connectionActive = false;
        }
        assertEquals(activity.getString(R.string.Manager_abnormal), activity.sleepStateView.getText().toString());
        assertEquals(R.drawable.error_warning_f,
                shadowOf(MainActivity.statusImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clearEmptiesTheRecordsThatEmailSends() {
        activity.deviceItems.add(new RecordItem());
        activity.clear(null);
        assertTrue(activity.deviceItems.isEmpty());
    }

    @Test
    public void recordTabOpensOnToday() {
        activity.sleepRecordButton.performClick();
        assertSame(activity.sleepLogTabView, activity.contentFrame.getChildAt(0));
        assertEquals(MainActivity.formatDateKey(activity.dbHelper.dayformat.format(new Date())), activity.dateKey2);
    }

    @Test
    public void snoringTabOpens() {
        // both features stored as on, so opening the page sends nothing to the (absent) mat
        MainActivity.prefs.edit().putBoolean(StringDecoder.decode(999), true)
                .putBoolean(StringDecoder.decode(1000), true).commit();
        activity.snoringButton.performClick();
        assertSame(activity.auxiliaryTabView, activity.contentFrame.getChildAt(0));
        assertEquals(View.GONE, activity.listLayout.getVisibility());
        assertEquals(activity.getString(R.string.open), activity.sleepBankLabel.getText().toString());
    }
}

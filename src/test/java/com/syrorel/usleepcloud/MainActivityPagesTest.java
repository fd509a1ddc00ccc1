/*
 * Robolectric tests drive MainActivity after a create that throws NullPointerException partway,
 * then click list rows, buttons and dialog buttons and check which page sits in contentFrame, what
 * lands in views and AppConfig, and what the mat is sent. Two helpers take the mat's place.
 * recordingMat puts an in-memory Connection on a fresh SleepMatController. connectLoopbackMat
 * points IotcConnection at a loopback ServerSocket through system properties, so a test holds the
 * mat's end of a real socket and feeds it frames with toApp. idleUntil polls a condition while
 * idling the main looper, so posted work runs. MainActivity, AppConfig and IotcConnection statics
 * outlive a test, so each helper resets what it relies on.
 */
package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import app.device.bridge.SleepMatController;
import app.device.bridge.connection.Connection;
import app.device.bridge.connection.IotcConnection;
import app.res.StringDecoder;
import app.sleep.parser.SleepDataParser;
import app.util.HexUtil;
import app.ui.listeners.AppConfig;
import com.huijia.health12.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Permission;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** MainActivity's pages and handlers, reached as a user reaches them after onCreate's stop. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPagesTest {

    /**
     * Taken from controller.get() even when create threw, so each test starts from an activity
     * whose pages exist but whose later setup never ran.
     */
    private MainActivity activity;

    @Before
    public void start() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent());
        try {
            // Only NullPointerException is caught, so any other failure in create still fails
            // setup.
            controller.create();
        } catch (NullPointerException stop) {
            // getSystemService(decode(333)), after every page is built
        }
        activity = controller.get();
    }

    @Test
    public void medicineRowOpensItsPageAndASavedReminderShowsInItsSlot() {
        ListView settings = activity.applySettingsView.findViewById(R.id.listView_SettingMain);
        // Passes position 15 and id 15 with a null view; the listener must not depend on the
        // clicked view.
        settings.performItemClick(null, 15, 15);
        assertSame(MainActivity.medicineAlarmTab, activity.contentFrame.getChildAt(0));

        activity.medicineAlarmLine2.performClick();
        View add = MainActivity.medicineAlarmAddView;
        assertSame(add, activity.contentFrame.getChildAt(0));
        ((EditText) add.findViewById(R.id.medicine_name_input)).setText("Aspirin");
        TimePicker picker = add.findViewById(R.id.medicine_timepicker);
        // 7 h 30 min is expected back as 7 × 60 + 30 = 450 minutes in AppConfig.medicineTime2.
        picker.setHour(7);
        picker.setMinute(30);
        add.findViewById(R.id.medicine_save).performClick();

        assertSame(MainActivity.medicineAlarmTab, activity.contentFrame.getChildAt(0));
        // Slot 2 fills because the add page was opened from the second line, medicineAlarmLine2.
        assertEquals("Aspirin", activity.medicineName2View.getText().toString());
        assertEquals(450, AppConfig.medicineTime2);
    }

    /**
     * The controller onCreate makes past its stop, with a link that records what the mat receives;
     * raw bytes as "#" and their first byte.
     */
    private List<String> recordingMat() {
        List<String> sent = new ArrayList<>();
        // appContext and eventListener are set before the link is swapped in, so controller
        // callbacks reach this activity.
        MainActivity.appContext = activity;
        MainActivity.deviceController = new SleepMatController(activity);
        MainActivity.deviceController.eventListener = activity;
        // The anonymous Connection reports every connect and disconnect as successful and only
        // records what is sent.
        MainActivity.deviceController.activeDevice = new Connection() {
            public boolean connect() { return true; }
            public void send(String data) { sent.add(data); }
            // Only the first byte is kept, so a chunk is told apart by its fill: a zero chunk
            // records "#0", a chunk of ones "#1".
            public void sendBytes(byte[] data) { sent.add("#" + data[0]); }
            public boolean disconnect() { return true; }
        };
        return sent;
    }

    /**
     * The wake lock, controller and mat connection onCreate makes past its stop, to a BRE mat
     * played on the far side of the IOTC stand-in; returns the mat's end once the app is connected.
     */
    private Socket connectLoopbackMat(ServerSocket mat) throws Exception {
        activity.wakeLock = ((PowerManager) activity.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        activity.wakeLock.acquire();
        // accept waits at most 5 s, so a connect that never arrives fails the test instead of
        // hanging it.
        mat.setSoTimeout(5000);
        // Read by IotcConnection to reach the loopback port; cleared again in
        // forgetTheLoopbackMat.
        System.setProperty("iotc.host", "127.0.0.1");
        System.setProperty("iotc.port", String.valueOf(mat.getLocalPort()));
        SleepMatController.apiToken = "TESTUID0000000000001";
        // Dropping the shared instance makes connectDevice build a new connection with the
        // properties just set, not reuse one from an earlier test.
        IotcConnection.instance = null;
        // Reset first, so the wait below only ends on this connect.
        MainActivity.connected = false;
        MainActivity.deviceController = new SleepMatController(activity);
        MainActivity.deviceController.statusListener = activity;
        MainActivity.deviceController.eventListener = activity;
        // Read the way the rest of the connect path expects it, with decode(338) as the default
        // when the preference is absent.
        MainActivity.characteristicUuid = MainActivity.prefs.getString(StringDecoder.decode(337), StringDecoder.decode(338));
        MainActivity.connectDevice();
        // The accepted socket is the app's session; the test keeps the mat's side.
        Socket link = mat.accept();
        link.setSoTimeout(5000);
        // Accepting alone is not enough: the app marks itself connected later, on the main looper.
        idleUntil(() -> MainActivity.connected);
        return link;
    }

    @Test
    public void apneaAlarmConfirmTellsTheMatAndCloses() {
        List<String> sent = recordingMat();
        // The confirm is checked with the apnea text in the message view; the assertions pin the
        // "7500FF" command it sends.
        activity.alarmMessageView.setText(activity.getString(R.string.mat_status_apnea));
        activity.progressDialog.show();

        activity.progressDialog.findViewById(R.id.dialog_alarm_confirm_button).performClick();

        // The click leaves message 3 queued on messageHandler rather than handled at once.
        assertTrue(activity.messageHandler.hasMessages(3));
        assertEquals(List.of("7500FF"), sent);
        assertTrue(MainActivity.alarmCancelled);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void exitReleasesTheConnectedMatAndEndsTheProcess() throws Exception {
        // Port 0 takes any free port; a backlog of 1 holds the single session this test needs.
        ServerSocket mat = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket link = connectLoopbackMat(mat);
        assertEquals(StringDecoder.decode(1013), ShadowToast.getTextOfLatestToast());
        // Once idled, showPage leaves an alert dialog whose positive button leads to the exit.
        activity.showPage();
        CountDownLatch exit = new CountDownLatch(1);
        // System.exit would end the test JVM; checkExit counts the latch down and throws instead,
        // and the empty checkPermission lets every other check pass.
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
            // Waits up to 5 s for the exit attempt to be reached.
            assertTrue(exit.await(5, TimeUnit.SECONDS));
            assertTrue(activity.messageHandler.hasMessages(12));
            // Runs what is still queued, message 12 included.
            shadowOf(Looper.getMainLooper()).idle();
            // the mat sees its session closed
            InputStream in = link.getInputStream();
            // Reads to end of stream, which only comes once the app closes its side; otherwise the
            // 5 s read timeout throws.
            while (in.read() >= 0) {
            }
            // the disconnect's reconnect is refused: no session is left open
            mat.close();
            // With the server closed the app's reconnect fails, and connectStatus settles at -1.
            idleUntil(() -> AppConfig.connectStatus == -1);
        } finally {
            // Restored in finally so a failing assertion does not leave System.exit blocked for
            // later tests; a second close of the server socket has no effect.
            System.setSecurityManager(null);
            mat.close();
        }
    }

    /** Runs the main looper's posts until done holds, for up to 5 s. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s limit; the condition is tested before each sleep, so a
        // met condition returns at once, and a timeout returns quietly for the caller's assertion
        // to catch.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void presentStatusShowsTheLowBatteryIconAndAMatThatGoesAwayIsReconnected() throws Exception {
        // A backlog of 2 lets the app's reconnect queue while the first session is still being
        // torn down; try-with-resources closes the server on every path.
        try (ServerSocket mat = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            Socket link = connectLoopbackMat(mat);
            toApp(link, 0x01, 0x02, 0x7F, 0xA0, 0xFF); // present
            try {
                idleUntil(() -> activity.lowBatteryImage.getVisibility() == View.VISIBLE);
            } catch (NullPointerException stop) {
                // dateFormat2, past the icon, as the README says
            }
            assertEquals(View.VISIBLE, activity.lowBatteryImage.getVisibility());

            // Cleared before the link closes, so the later wait ends only on the reconnect.
            MainActivity.connected = false;
            link.close();
            idleUntil(() -> activity.lowBatteryImage.getVisibility() == View.INVISIBLE);
            assertEquals(View.INVISIBLE, activity.lowBatteryImage.getVisibility());
            // onDisconnected ends in a reconnect: the mat sees a new session
            Socket again = mat.accept();
            idleUntil(() -> MainActivity.connected);
            assertTrue(MainActivity.connected);
            closeLoopbackMat(again, mat);
        }
    }

    /** The mat's last session goes away and the reconnect that follows is refused: no session is left open. */
    private static void closeLoopbackMat(Socket last, ServerSocket mat) throws Exception {
        // Closing the session and then the server refuses the following reconnect, so the next
        // test starts with no session open.
        last.close();
        mat.close();
        idleUntil(() -> AppConfig.connectStatus == -1);
    }

    @After
    public void forgetTheLoopbackMat() {
        // Cleared so a test that builds its own connection does not reach this test's port.
        System.clearProperty("iotc.host");
        System.clearProperty("iotc.port");
    }

    /** One frame from the mat, as the IOTC stand-in carries it on channel 0. */
    private static void toApp(Socket link, int... frame) throws Exception {
        DataOutputStream out = new DataOutputStream(link.getOutputStream());
        // Channel byte 0, then a big-endian two-byte length, then each value's low 8 bits; a
        // five-value frame goes out as 00 00 05 followed by its five bytes.
        out.writeByte(0);
        out.writeShort(frame.length);
        for (int b : frame) {
            out.writeByte(b);
        }
    }

    @Test
    public void aMatThatComesBackAfterTheDisconnectAlarmGetsItsKeyFrameAndTheAlarmCloses() throws Exception {
        try (ServerSocket mat = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            // the alarm's player, audio manager and vibrator, past onCreate's stop, and the phone's alarm sound
            activity.alarmPlayer = new MediaPlayer();
            activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, activity.alarmSoundUri),
                    new ShadowMediaPlayer.MediaInfo());
            Socket link = connectLoopbackMat(mat);
            // Lets data arrive first, so the closed link below counts as losing a mat that was
            // sending.
            toApp(link, 0x01, 0x00, 0x00, 0xA0, 0xFF); // apnea cleared: data has arrived
            try {
                idleUntil(() -> MainActivity.dataReady);
            } catch (NullPointerException stop) {
                // dateFormat2, past updateSleepState, as the README says
            }
            // Closing the mat's side makes the app raise the disconnection alarm.
            link.close();
            try {
                idleUntil(() -> activity.progressDialog.isShowing());
            } catch (NullPointerException stop) {
                // the hidden bringToFront, past the alarm's dialog and sound
            }
            assertEquals(activity.getString(R.string.mat_disconnection), activity.alarmMessageView.getText().toString());
            assertTrue(activity.progressDialog.isShowing());

            MainActivity.connected = false;
            // Reconnects by hand and waits for the new session, as the first connect did.
            MainActivity.connectDevice();
            Socket again = mat.accept();
            again.setSoTimeout(5000);
            idleUntil(() -> MainActivity.connected);
            DataInputStream fromApp = new DataInputStream(again.getInputStream());
            byte[] frame;
            // Each frame is a channel byte, a two-byte length and a body; frames are skipped until
            // a body starts with 0xB0, and a frame that never comes ends in the 5 s read timeout.
            do { // the stop and flag frames come first
                fromApp.readUnsignedByte();
                frame = new byte[fromApp.readUnsignedShort()];
                fromApp.readFully(frame);
            } while (frame[0] != (byte) 0xB0);
            // Only the first two bytes, B0 00, are compared.
            assertEquals("B000", HexUtil.toHex(Arrays.copyOf(frame, 2)));
            assertFalse(activity.progressDialog.isShowing());
            closeLoopbackMat(again, mat);
        }
    }

    @Test
    public void upgradeDuringAnUploadKeepsItsChunkAndACancelledUpgradeStartsAgain() throws Exception {
        List<String> sent = recordingMat();
        File firmware = File.createTempFile("firmware", ".bin");
        // Bytes 0–1023 and 2048–2099 stay zero and bytes 1024–2047 become 1, so each chunk shows
        // in the record by its first byte.
        byte[] image = new byte[2100]; // chunks 0 and 1 of 1024 bytes, then 52
        Arrays.fill(image, 1024, 2048, (byte) 1);
        Files.write(firmware.toPath(), image);
        // upgradeFirmware reads the image from this path.
        activity.downloadedFilePath = firmware.getPath();
        SleepDataParser parser = new SleepDataParser();
        // Replies parsed here go to the controller recordingMat installed, as if the mat had sent
        // them.
        parser.listener = MainActivity.deviceController;
        // The upgrade header carries the whole image length, 2100.
        String header = "B20300" + HexUtil.toHex(2100, 12) + "FF";
        // Each chunk header carries the chunk length, 1024.
        String chunkHeader = "B2040000" + HexUtil.toHex(1024, 8) + "FF";

        activity.upgradeFirmware(null);
        parser.parseFrames("B2530000FF"); // success: next chunk
        activity.upgradeFirmware(null); // refused while uploading
        parser.parseFrames("B2530000FF");
        activity.cancelSendPacket(null);
        activity.upgradeFirmware(null);
        parser.parseFrames("B2530000FF");

        // The refused call adds nothing between the two chunk headers; cancelSendPacket sends
        // B2040004FF, and the upgrade after it starts again from the header and chunk 0.
        assertEquals(List.of(header, "#0", chunkHeader, "#1", chunkHeader, "B2040004FF",
                header, "#0", chunkHeader), sent);
    }

    @Test
    public void engineerSaveButtonRunsStopThroughItsLayout() {
        Button save = activity.engineerView.findViewById(R.id.btnSave);
        // One click both sets running and relabels the button with the decode(1394) text.
        save.performClick();
        assertTrue(activity.running);
        assertEquals(StringDecoder.decode(1394), save.getText().toString());
    }

    @Test
    public void slowBreathDialogConfirmShowsInItsRow() {
        ListView settings = activity.applySettingsView.findViewById(R.id.listView_SettingMain);
        // Row 6 opens a single-choice dialog; choosing item 0 and confirming must show "open" in
        // the row.
        settings.performItemClick(null, 6, 6);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is rebuilt from the adapter, so the text reflects the adapter's data and not a
        // view left over from before.
        View row = settings.getAdapter().getView(6, null, settings);
        assertEquals(activity.getString(R.string.open),
                ((TextView) row.findViewById(R.id.item_general_status)).getText().toString());
    }

    @Test
    public void wifiInfoFrameFromTheMatReachesTheWifiList() {
        SleepMatController controller = new SleepMatController(activity);
        controller.eventListener = activity;
        SleepDataParser parser = new SleepDataParser();
        parser.listener = controller;
        parser.parseFrames("B14008" + "0141" + "000000000000" + "FF"); // one network, SSID "A"
        // wifiInfoList is static and may hold entries from earlier tests, so only the last one is
        // checked.
        assertEquals("A", MainActivity.wifiInfoList.get(MainActivity.wifiInfoList.size() - 1).ssid);
    }

    @Test
    public void albumPhotoShowsOnTheBabyInfoPhotoAfterAFeedbackPhoto() {
        ((ListView) activity.helpView.findViewById(R.id.listView_SettingMain)).performItemClick(null, 16, 16);
        // On the feedback page reached from help row 16, actionButton1 starts a picker; a bitmap
        // result comes back first, before the baby-info photo is chosen.
        activity.actionButton1.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decode(2184), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        ((ListView) activity.applySettingsView.findViewById(R.id.listView_SettingMain)).performItemClick(null, 4, 4);
        ImageButton photo = activity.babyInfoView.findViewById(R.id.personal_photo);
        photo.performClick();
        // The neutral button is the choice that opens the album picker whose result is delivered
        // below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picture comes back as the result's bitmap extra: a content URI would stop at the
        // hidden scheme names of getPathFromUri.
        Intent result = new Intent().putExtra(StringDecoder.decode(2184), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, result);
        // The 4-pixel bitmap is expected scaled to the screen width from displayMetrics.
        assertEquals(activity.displayMetrics.widthPixels, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }
}

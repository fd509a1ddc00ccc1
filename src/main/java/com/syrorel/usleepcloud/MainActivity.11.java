package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.ExifInterface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LogBuilder;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;
import app.device.data.model.DeviceItem;
import app.res.StringDecoder;
import app.ui.listeners.AppConfig;
import app.ui.listeners.AudioRecorder;
import app.ui.listeners.SleepDbHelper;
import app.video.stream.FrameListener;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Much of the device and mode state is static and shared by every instance. The static get, set
 * and call helpers below give other classes access to instance fields and methods.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
    public static volatile SleepMatController deviceController;
    public static boolean toggleNextOn;
    public static boolean modeEngaged;
    public static String sharedValue;
    public static BluetoothLeService bluetoothService;
    public static BluetoothGattCharacteristic commandCharacteristic;
    public static boolean togglePaused;
    @SuppressLint("HandlerLeak")
    public static Handler modeOnHandler;
    @SuppressLint("HandlerLeak")
    public static Handler modeOffHandler;
    public String headerText;
    public String subtitleText;
    public String captionText;
    public String detailText;
    public String extraText;
    public ImageButton menuButton;
    public boolean isExpanded;
    public ImageButton backButton;
    public ImageButton homeButton;
    public String nameText;
    public String optionText;
    public String pathText;
    public String sleepStartText;
    public String queryText;
    public String lastMessage;
    public String sleepNoteText;
    public String selectedDay;
    public ImageButton playButton;
    public ImageButton pauseButton;
    public ArrayList<byte[]> byteChunks;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public String valueText;
    public ImageButton upButton;
    public ImageButton actionButton1;
    public ImageButton downButton;
    public ImageButton actionButton2;
    public int birthYear;
    public ImageButton actionButton3;
    public int birthMonth;
    public ImageButton actionButton4;
    public int birthDay;
    public ImageButton settingsButton;
    public ImageButton actionButton5;
    public String bodyText;
    public int breathIndex;
    public ImageButton actionButton6;
    public int logIndex;
    public ImageButton actionButton7;
    public int itemCount;
    public String descriptionText;
    public ImageButton shareButton;
    public ImageButton actionButton8;
    public int pageIndex;
    public String entryText;
    public ImageButton actionButton9;
    public Button confirmButton;
    public ImageButton actionButton10;
    public String groupText;
    public Button cancelButton;
    public int selectedIndex;
    public String hintText;
    public Button submitButton;
    public int currentIndex;
    public ImageButton addButton;
    public String infoText;
    public String inputText;
    public String summaryText;
    public String contentText;
    public ImageButton deleteButton;
    public String keyText;
    public String categoryText;
    public ImageButton editButton;
    public String labelText;
    public String lineText;
    public ImageButton saveButton;
    public String messageText;
    public ImageButton refreshButton;
    public String noteText;
    public WifiManager wifiManager;
    public ImageButton closeButton;
    public int retryCount;
    public String promptText;
    public int stepCount;
    public TextView startPeriodText;
    public String quoteText;
    public TextView endPeriodText;
    public String resultText;
    public ArrayList<DeviceItem> deviceItems;
    public ImageButton helpButton;
    public TextView hourView1;
    public String statusText;
    public TextView minuteView1;
    public String titleText;
    public TextView hourView2;
    public LinearLayout topLayout;
    public TextView minuteView2;
    public String displayText;
    public LinearLayout middleLayout;
    public String commentText;
    public LinearLayout bottomLayout;
    public String auxText;
    public TextView statusView;
    public ImageButton infoButton;
    public String remarkText;
    public LinearLayout listLayout;
    public ImageButton moreButton;
    public String zoneText;
    public EditText inputField;
    public int dataIndex;
    public int offsetValue;
    public String modeText;
    public SimpleDateFormat dateFormat3;
    public ArrayList<BreBluetoothInfo> bluetoothDevices;
    public ArrayList<String> stringList;
    public boolean finished;
    public int startValue;
    public int endValue;
    public int limitValue;
    public int stateValue;
    public int chartIndexB;
    public float scaleValue;
    public boolean isChecked;
    public boolean isSelected;
    public boolean isLocked;
    public boolean isPaired;
    public boolean isSynced;
    public boolean isDayMode;
    public boolean isAlarmSet;            //a flag to show if current view is week
    public boolean isMonthMode;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean isWaiting;
    public boolean isSaving;
    public Date recordDate;
    public String dateString;
    public File photoDir;
    public boolean isUploading;
    public boolean isShowing;
    public boolean isStarted;
    public Date targetDate;
    public String[] weekDates;
    public String[] monthDates;
    public int sequenceCount;
    public boolean isStopped;
    public boolean isScanning;
    public boolean isSearching;
    public boolean isConnecting;
    public AudioRecorder player;
    public Boolean isBreathAlert;
    public String dateString2;
    public SleepDbHelper dbHelper;
    public String pendingText;
    public boolean isUpdated;
    @SuppressLint("HandlerLeak")
    public Handler loadHandler;
    @SuppressLint("HandlerLeak")
    public Handler updateHandler;
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler;
    @SuppressLint("HandlerLeak")
    public Handler alertHandler;
    @SuppressLint("HandlerLeak")
    public Handler statusHandler;
    @SuppressLint("HandlerLeak")
    public Handler listHandler;
    public Handler profileHandler;
    @SuppressLint("HandlerLeak")
    public Handler timeLabelHandler;
    @SuppressLint("HandlerLeak")
    public Handler viewHandler;
    @SuppressLint("HandlerLeak")
    public Handler errorHandler2;
    @SuppressLint("HandlerLeak")
    public Handler receiptHandler;
    @SuppressLint("HandlerLeak")
    public Handler syncHandler;

    public static boolean getChecked(MainActivity activity) {
        return activity.isChecked;
    }

    public static Handler getViewHandler(MainActivity activity) {
        return activity.viewHandler;
    }

    /**
     * The view is switched to a software layer on every API level. The SDK version read does not
     * affect the result.
     */
    public static void disableHardwareRendering(View view) {
        int sdkVersion = Build.VERSION.SDK_INT;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public static void callRefreshLists(MainActivity activity) {
        activity.refreshLists();
    }

    public static void callShowReplyHistory(MainActivity activity, int page) {
        activity.showReplyHistory(page);
    }

    /**
     * Like the other set helpers here, this returns the value it stores so the call can sit inside
     * an expression.
     */
    public static boolean setShowing(MainActivity activity, boolean value) {
        activity.isShowing = value;
        return value;
    }

    public static boolean getSelected(MainActivity activity) {
        return activity.isSelected;
    }

    public static boolean getLoading(MainActivity activity) {
        return activity.isLoading;
    }

    public static ImageButton getAddButton(MainActivity activity) {
        return activity.addButton;
    }

    public static boolean setExpanded(MainActivity activity, boolean value) {
        activity.isExpanded = value;
        return value;
    }

    public static ImageButton getMenuButton(MainActivity activity) {
        return activity.menuButton;
    }

    public static AudioRecorder getPlayer(MainActivity activity) {
        return activity.player;
    }

    public static void callUpdateTimeLabels(MainActivity activity) {
        activity.updateTimeLabels();
    }

    public static boolean setUploading(MainActivity activity, boolean value) {
        activity.isUploading = value;
        return value;
    }

    public static boolean getLocked(MainActivity activity) {
        return activity.isLocked;
    }

    public static Handler getSyncHandler(MainActivity activity) {
        return activity.syncHandler;
    }

    public static ImageButton getDeleteButton(MainActivity activity) {
        return activity.deleteButton;
    }

    public static boolean setScanning(MainActivity activity, boolean value) {
        activity.isScanning = value;
        return value;
    }

    // Switches the device indicator on and off every two seconds while the loop flag is set.
    public static void startToggleLoop() {
        StringDecoder.decode(1903);
        StringDecoder.decode(1904);
        StringDecoder.decode(1905);
        StringDecoder.decode(1906);
        // The flag is set before the thread starts so the loop condition already holds on its
        // first check. Clearing AppConfig.toggleLoopRunning ends the thread after its current
        // sleep.
        AppConfig.toggleLoopRunning = true;
        // The first unpaused pass turns the indicator on, and later passes alternate off and on.
        toggleNextOn = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (AppConfig.toggleLoopRunning) {
                    // While paused, the indicator is left as it is and the thread keeps sleeping
                    // in 2-second steps. Unpausing resumes with whichever state toggleNextOn
                    // holds.
                    if (!MainActivity.togglePaused) {
                        if (MainActivity.toggleNextOn) {
                            // deviceController is read again on every pass, so it must be non-null
                            // whenever the loop is running and not paused.
                            MainActivity.deviceController.setIndicatorOn(true);
                            MainActivity.toggleNextOn = false;
                            StringDecoder.decode(3928);
                            StringDecoder.decode(3929);
                            StringDecoder.decode(3930);
                            StringDecoder.decode(3931);
                        } else {
                            MainActivity.deviceController.setIndicatorOn(false);
                            MainActivity.toggleNextOn = true;
                            StringDecoder.decode(3932);
                            StringDecoder.decode(3933);
                            StringDecoder.decode(3934);
                            StringDecoder.decode(3935);
                        }
                    }
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static boolean getPaired(MainActivity activity) {
        return activity.isPaired;
    }

    public static ImageButton getSettingsButton(MainActivity activity) {
        return activity.settingsButton;
    }

    public static ImageButton getEditButton(MainActivity activity) {
        return activity.editButton;
    }

    public static boolean setSaving(MainActivity activity, boolean value) {
        activity.isSaving = value;
        return value;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

    public static boolean getSynced(MainActivity activity) {
        return activity.isSynced;
    }

    public static ImageButton getRightButton(MainActivity activity) {
        return activity.rightButton;
    }

    public static File getPhotoDir(MainActivity activity) {
        return activity.photoDir;
    }

    public static boolean setConnecting(MainActivity activity, boolean value) {
        activity.isConnecting = value;
        return value;
    }

    public static Handler getListHandler(MainActivity activity) {
        return activity.listHandler;
    }

    public static ImageButton getUpButton(MainActivity activity) {
        return activity.upButton;
    }

    public static String getPendingText(MainActivity activity) {
        return activity.pendingText;
    }

    public static String setSharedValue(String sharedValue) {
        MainActivity.sharedValue = sharedValue;
        return sharedValue;
    }

    public static boolean setSearching(MainActivity activity, boolean value) {
        activity.isSearching = value;
        return value;
    }

    public static Handler getLoadHandler(MainActivity activity) {
        return activity.loadHandler;
    }

    public static ImageButton getDownButton(MainActivity activity) {
        return activity.downButton;
    }

    public static ImageButton getSaveButton(MainActivity activity) {
        return activity.saveButton;
    }

    // Rebuilds an eight-character date from its year, month and day parts.
    public static String formatDate(String date) {
        return date.substring(0, 4) + StringDecoder.decode(1580) + date.substring(4, 6) + StringDecoder.decode(1581)
                + date.substring(6, 8);
    }

    public static boolean setWaiting(MainActivity activity, boolean value) {
        activity.isWaiting = value;
        return value;
    }

    public static Handler getUpdateHandler(MainActivity activity) {
        return activity.updateHandler;
    }

    // Returns 90 when the EXIF orientation is 6, otherwise 0.
    public static int getExifRotation(String path) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(StringDecoder.decode(2206), 1);
        StringDecoder.decode(2207);
        String message = StringDecoder.decode(2208) + orientation;
        if (orientation != 6) {
            return 0;
        }
        return 90;
    }

    public static boolean setUpdated(MainActivity activity, boolean value) {
        activity.isUpdated = value;
        return value;
    }

    public static ImageButton getBackButton(MainActivity activity) {
        return activity.backButton;
    }

    public static ImageButton getHelpButton(MainActivity activity) {
        return activity.helpButton;
    }

    public static Handler getRefreshHandler(MainActivity activity) {
        return activity.refreshHandler;
    }

    public static Handler getAlertHandler(MainActivity activity) {
        return activity.alertHandler;
    }

    public static void callRefreshDayNightViews(MainActivity activity) {
        activity.refreshDayNightViews();
    }

    public static int getSequenceCount(MainActivity activity) {
        return activity.sequenceCount;
    }

    public static ImageButton getInfoButton(MainActivity activity) {
        return activity.infoButton;
    }

    public static int incrementSequenceCount(MainActivity activity) {
        // Post-increment, so the old value is returned. For example, a count of 4 returns 4 and
        // leaves 5.
        return activity.sequenceCount++;
    }

    // Maps a mode code to a command byte and writes it to the device characteristic.
    @SuppressLint("NewApi")
    public static void sendModeCommand(int mode) {
        int command = 8;
        if (mode == 5) {
            // Modes 5 and 3 form an on/off pair guarded by modeEngaged, so repeating the same mode
            // is a no-op. The flag flips and the handler is messaged before the service and
            // characteristic are checked, so both happen even when no packet is written.
            if (modeEngaged) {
                return;
            }
            StringDecoder.decode(2017);
            StringDecoder.decode(2018);
            modeEngaged = true;
            // modeOnHandler, and modeOffHandler below, must be assigned before modes 5 or 3 are
            // sent, or this call throws.
            modeOnHandler.sendEmptyMessage(0);
            command = 1;
        } else if (mode == 3) {
            if (!modeEngaged) {
                return;
            }
            StringDecoder.decode(2019);
            StringDecoder.decode(2020);
            modeEngaged = false;
            modeOffHandler.sendEmptyMessage(0);
            command = 2;
        } else {
            int state = AppConfig.connectionState;
            // Mode 1001 sends command 3 only while the connection state is 1, 2 or 3. In any other
            // state it falls through the checks below, matches nothing and returns without
            // writing.
            if (state != 3 && state != 1 && state != 2 || mode != 1001) {
                if (mode == 1002) {
                    StringDecoder.decode(2023);
                    StringDecoder.decode(2024);
                    command = 4;
                } else if (mode == 4) {
                    StringDecoder.decode(2025);
                    StringDecoder.decode(2026);
                    command = 5;
                } else {
                    if (mode == 7) {
                        command = 6;
                        StringDecoder.decode(2027);
                        StringDecoder.decode(2028);
                    } else if (mode == 8) {
                        StringDecoder.decode(2029);
                        StringDecoder.decode(2030);
                        command = 7;
                    } else {
                        // Only mode 9 reaches the write with the default command 8. Any other
                        // unmatched mode returns here.
                        if (mode != 9) {
                            return;
                        }
                        StringDecoder.decode(2031);
                        StringDecoder.decode(2032);
                    }
                }
            } else {
                StringDecoder.decode(2021);
                StringDecoder.decode(2022);
                command = 3;
            }
        }
        // Four-byte packet whose third byte is the command chosen above; for example, mode 7 sends
        // {72, 2, 6, 74} and mode 9 keeps the default 8, giving {72, 2, 8, 74}.
        byte[] packet = {72, 2, (byte) command, 74};
        try {
            // Both the service and the characteristic are static and set elsewhere. Until both are
            // present the command is dropped without retry.
            if (bluetoothService == null) {
                StringDecoder.decode(2033);
                StringDecoder.decode(2034);
                return;
            }
            if (commandCharacteristic == null) {
                StringDecoder.decode(2035);
                StringDecoder.decode(2036);
                return;
            }
            commandCharacteristic.setValue(packet);
            bluetoothService.writeCharacteristic(commandCharacteristic);
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode(2037);
            e.getMessage().toString();
        }
    }

    public static boolean getRefreshing(MainActivity activity) {
        return activity.isRefreshing;
    }

    public static boolean getUploading(MainActivity activity) {
        return activity.isUploading;
    }

    public static ImageButton getMoreButton(MainActivity activity) {
        return activity.moreButton;
    }

    public static boolean getStopped(MainActivity activity) {
        return activity.isStopped;
    }

    public static float getScaleValue(MainActivity activity) {
        return activity.scaleValue;
    }

    public static Handler getStatusHandler(MainActivity activity) {
        return activity.statusHandler;
    }

    public static Date getRecordDate(MainActivity activity) {
        return activity.recordDate;
    }

    public static ImageButton getLeftButton(MainActivity activity) {
        return activity.leftButton;
    }

    public static boolean getStarted(MainActivity activity) {
        return activity.isStarted;
    }

    public static ImageButton getRefreshButton(MainActivity activity) {
        return activity.refreshButton;
    }

    public static Date getTargetDate(MainActivity activity) {
        return activity.targetDate;
    }

    public static ImageButton getCloseButton(MainActivity activity) {
        return activity.closeButton;
    }

    public static ImageButton getHomeButton(MainActivity activity) {
        return activity.homeButton;
    }

    public static ImageButton getPlayButton(MainActivity activity) {
        return activity.playButton;
    }

    public static int getStateValue(MainActivity activity) {
        return activity.stateValue;
    }

    public static ImageButton getPauseButton(MainActivity activity) {
        return activity.pauseButton;
    }

    public static boolean getScanning(MainActivity activity) {
        return activity.isScanning;
    }

    public void loadHourlyStats() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Day mode: fetch 24-hour status for single day
        if (isDayMode) {
            String formattedDate = dateString.substring(0, 4) + StringDecoder.decode(2225) +
                    dateString.substring(4, 6) + StringDecoder.decode(2226) +
                    dateString.substring(6, 8) + StringDecoder.decode(2227);

            Cursor cursor = db.rawQuery(StringDecoder.decode(2228), new String[]{formattedDate});
            int count = cursor.getCount();
            cursor.moveToFirst();

            if (count > 0) {
                // Columns 2 to 25 hold hours 0 to 23. If no row exists, hourlyCounts keeps
                // whatever values it already had.
                for (int hour = 0; hour < 24; hour++) {
                    AppConfig.hourlyCounts[hour] = cursor.getInt(hour + 2);
                }
            }
            cursor.close();
        }
        // Week mode: aggregate weekly data
        else if (isAlarmSet) {
            // weekDates needs seven entries, each at least eight characters long. They are cut
            // into 4-, 2- and 2-character parts.
            for (int day = 0; day < 7; day++) {
                String dayQuery = weekDates[day].substring(0, 4) + StringDecoder.decode(2229) +
                        weekDates[day].substring(4, 6) + StringDecoder.decode(2230) +
                        weekDates[day].substring(6, 8) + StringDecoder.decode(2231);

                Cursor cursor = db.rawQuery(StringDecoder.decode(2232), new String[]{dayQuery});

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int activeHours = 0;

                    // Only hours with a value above zero count toward the divisor, so empty hours
                    // do not pull the average down. For example, hours 4, 0 and 6 give a sum of 10
                    // over 2 active hours, which is 5.
                    for (int hour = 0; hour < 24; hour++) {
                        if (cursor.getInt(hour + 2) > 0) {
                            activeHours++;
                        }
                        // This adds onto the existing entry without clearing it first, so the
                        // slot's value before the loop becomes part of the sum.
                        AppConfig.weekAverages[day] += cursor.getInt(hour + 2);
                    }

                    if (activeHours != 0) {
                        AppConfig.weekAverages[day] /= activeHours;
                    } else {
                        AppConfig.weekAverages[day] = 0;
                    }
                } else {
                    AppConfig.weekAverages[day] = 0;
                }
                cursor.close();
            }
        }
        // Month mode: aggregate monthly data
        else if (isMonthMode) {
            // Days run from 1 to daysInMonth inclusive, so monthDates and monthAverages need
            // daysInMonth + 1 slots. Slot 0 is never touched here.
            for (int day = 1; day < AppConfig.daysInMonth + 1; day++) {
                String query = LogBuilder.buildString(new StringBuilder(), monthDates[day], 2233);

                Cursor cursor = db.rawQuery(StringDecoder.decode(2234), new String[]{query});

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int activeHours = 0;

                    for (int hour = 0; hour < 24; hour++) {
                        if (cursor.getInt(hour + 2) > 0) {
                            activeHours++;
                        }
                        AppConfig.monthAverages[day] += cursor.getInt(hour + 2);
                    }

                    if (activeHours != 0) {
                        AppConfig.monthAverages[day] /= activeHours;
                    } else {
                        AppConfig.monthAverages[day] = 0;
                    }
                } else {
                    AppConfig.monthAverages[day] = 0;
                }
                cursor.close();
            }
        }
    }

    public final void updateTimeLabels() {
        int startHour = AppConfig.startHour;
        int startMinute = AppConfig.startMinute;
        int endHour = AppConfig.endHour;
        int endMinute = AppConfig.endMinute;
        startPeriodText.setText(startHour >= 12 ? getString(R.string.afternoon)
                : getString(R.string.morning));
        // Hours above 12 wrap to 12-hour form. For example, 13 shows as 1, while 12 stays 12 and 0
        // stays 0. The period label uses >= 12, so 12 reads as afternoon.
        setNumberText(startHour > 12 ? startHour % 12 : startHour, hourView1);
        setNumberText(startMinute, minuteView1);
        endPeriodText.setText(endHour >= 12 ? getString(R.string.afternoon)
                : getString(R.string.morning));
        setNumberText(endHour > 12 ? endHour % 12 : endHour, hourView2);
        setNumberText(endMinute, minuteView2);
        // The stored texts keep the 24-hour values through formatNumber2, not the wrapped display
        // hours.
        AppConfig.startTimeText = formatNumber2(AppConfig.startHour) + StringDecoder.decode(891)
                + formatNumber2(AppConfig.startMinute) + StringDecoder.decode(892);
        AppConfig.endTimeText = formatNumber2(AppConfig.endHour) + StringDecoder.decode(893)
                + formatNumber2(AppConfig.endMinute) + StringDecoder.decode(894);
        // The handler is messaged only after both stored texts are set, so its receiver sees the
        // new values.
        timeLabelHandler.sendEmptyMessage(0);
    }

    public void updateSelectedNames() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        String[] values2 = new String[]{StringDecoder.decode(2219)};
        Cursor cursor = db.rawQuery(StringDecoder.decode(2220), values2);
        int cursor_size = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < cursor_size; i++) {
            // Every row whose column 1 differs from dateString2 is updated, with a where clause
            // built by appending that row's column 0 to the decoded text.
            if (!cursor.getString(1).equals(dateString2)) {
                values.put(StringDecoder.decode(2221), StringDecoder.decode(2222));
                db.update(StringDecoder.decode(2223), values,
                        StringDecoder.decode(2224) + cursor.getString(0), null);
            }
            // selectedDay ends up holding the last row's column 1, and errorHandler2 is messaged
            // once per row.
            selectedDay = cursor.getString(1);
            isBreathAlert = true;
            errorHandler2.sendEmptyMessage(0);
            cursor.moveToNext();
        }
        cursor.close();
    }

    public void loadSleepNotes() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] values2 = new String[]{StringDecoder.decode(2143)};
        Cursor cursor = db.rawQuery(StringDecoder.decode(2144), values2);
        int cursor_size = cursor.getCount();
        cursor.moveToFirst();
        // Only the first row is read. With no rows, the fields keep their old values and the
        // handler is not messaged.
        if (cursor_size > 0) {
            sleepStartText = cursor.getString(1);
            lastMessage = cursor.getString(2);
            sleepNoteText = cursor.getString(3);
            receiptHandler.sendEmptyMessage(0);
        }
        cursor.moveToNext();
        cursor.close();
    }

    public void postProfileRefresh() {
        // The message is posted from a new thread. profileHandler delivers it on its own looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.profileHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * actionButton1 keeps its visibility and only has its image reset. Buttons 6 to 10 are hidden,
     * but their images are left as they were.
     */
    public void resetActionButtons() {
        actionButton1.setImageResource(R.drawable.image_add);
        actionButton2.setImageResource(R.drawable.image_add);
        actionButton3.setImageResource(R.drawable.image_add);
        actionButton4.setImageResource(R.drawable.image_add);
        actionButton5.setImageResource(R.drawable.image_add);
        actionButton2.setVisibility(View.INVISIBLE);
        actionButton3.setVisibility(View.INVISIBLE);
        actionButton4.setVisibility(View.INVISIBLE);
        actionButton5.setVisibility(View.INVISIBLE);
        actionButton6.setVisibility(View.INVISIBLE);
        actionButton7.setVisibility(View.INVISIBLE);
        actionButton8.setVisibility(View.INVISIBLE);
        actionButton9.setVisibility(View.INVISIBLE);
        actionButton10.setVisibility(View.INVISIBLE);
    }

    public int getTodayKey() {
        SimpleDateFormat dateFormat3 = new SimpleDateFormat(StringDecoder.decode(1199));
        String currentDateString = dateFormat3.format(new Date());
        // Throws NumberFormatException if the formatted date is not a plain integer or exceeds the
        // int range.
        return Integer.parseInt(currentDateString);
    }

    /**
     * Besides returning the text, this overwrites birthYear, birthMonth, birthDay, breathIndex,
     * chartIndexB and logIndex with the current clock values. breathIndex takes the 0–23 hour.
     */
    public String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added. For example, March gives 3.
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        breathIndex = calendar.get(Calendar.HOUR_OF_DAY);
        chartIndexB = calendar.get(Calendar.MINUTE);
        logIndex = calendar.get(Calendar.SECOND);
        return birthYear + StringDecoder.decode(2210) + formatNumber(birthMonth)
                + StringDecoder.decode(2211) + formatNumber(birthDay) + StringDecoder.decode(2212)
                + formatNumber(breathIndex) + StringDecoder.decode(2213) + formatNumber(chartIndexB)
                + StringDecoder.decode(2214) + formatNumber(logIndex);
    }

    /**
     * Overwrites birthYear, birthMonth and birthDay with today's values as a side effect.
     */
    public String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH) + 1;
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        return birthYear + StringDecoder.decode(2215) + formatNumber(birthMonth)
                + StringDecoder.decode(2216) + formatNumber(birthDay);
    }
}

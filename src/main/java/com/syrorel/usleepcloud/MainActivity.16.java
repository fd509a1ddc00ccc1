package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.bridge.connection.ConnectionListener;
import app.device.bridge.model.RecordItem;
import app.res.StringDecoder;
import app.sleep.parser.MatCommands;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogDayAdapter;
import app.util.LogBuilder;
import app.video.stream.FrameListener;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Main screen. It receives device connection callbacks and video frame callbacks, and it also
 * keeps the sleep log, the event counters and the alert state. The static fields are shared by
 * every instance of this activity.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
    public static Context appContext;
    public static Toast toast;
    public static SharedPreferences prefs;
    public static boolean alarmFlag;
    public ImageView statusImage;
    public String resultText;
    public String deleteTarget;
    public int selectedIndex;
    public String securityCode;
    public Button actionButton;
    public String groupName;
    public Button filterButton;
    public String hostName;
    public Button menuButton;
    public ListView settingListView;
    public ListView motionLogListView;
    public ImageButton deviceSettingsButton;
    public ListView bluetoothListView;
    public ListView logListView;
    public LinearLayout statusLayout;
    public ImageButton closeButton;
    public String recordText;
    public ArrayList<RecordItem> deviceItems;
    public ImageButton stopButton;
    public LinearLayout alertLayout;
    public TextView apneaCountText;
    public TextView motionCountText;
    public LinearLayout bottomLayout;
    public TextView awakeCountText;
    public TextView logCountText;
    public boolean filterOn;
    public String uidText;
    public int eventCount;
    public SleepLogDayAdapter logAdapter;
    public int[] babyFrames;
    public boolean debugMode;
    public SimpleDateFormat dateFormat;
    public String recordName;
    public File dataDir;
    public boolean showMotion;
    public boolean showAwake;
    public boolean showApnea;
    public boolean alertPending;
    public boolean alertShown;
    public boolean alertPlayed;
    public int[] lastIndexes;
    public String[] monthDates;
    public Date lastSaveDate;
    public String statusMessage;
    public String eventTime;
    public SleepDbHelper dbHelper;
    public String accountDir;
    public boolean countingEnabled;
    public ArrayList<String> timeList;
    public int motionCount;
    public int apneaCount;
    public int awakeCount;
    @SuppressLint("HandlerLeak")
    public Handler deleteHandler;

    // Posts a tick to the timer handler at a fixed interval while the timer runs and is not paused.
    public class TimerThread extends Thread {
        public int interval;

        @Override
        public void run() {
            // The loop checks timerRunning before every sleep. If it is already false when the
            // thread starts, run returns without sending any tick. Clearing it stops the loop only
            // after the current sleep ends.
            while (MainActivity.this.timerRunning) {
                try {
                    // An interrupt is printed and then ignored. The thread keeps looping until
                    // timerRunning is cleared.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MainActivity activity = MainActivity.this;
                // While the timer is paused the thread keeps sleeping but sends nothing, so ticks
                // missed during a pause are never sent later.
                if (!activity.timerPaused) {
                    activity.timerHandler.sendEmptyMessage(0);
                }
            }
        }

        public TimerThread(int interval) {
            this.interval = interval;
        }
    }

    public void databaseshow(View view) {
        // Reads columns 0 to 4 of every row, so the table needs at least five columns.
        Cursor cursor = dbHelper.getWritableDatabase().query(StringDecoder.decode(2235), null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < count; i++) {
            LogBuilder.decodedBuilder(2236).append(cursor.getString(4)).append(StringDecoder.decode(2237)).append(cursor.getString(1))
                    .append(StringDecoder.decode(2238)).append(cursor.getString(2)).append(StringDecoder.decode(2239)).append(cursor.getString(0))
                    .append(StringDecoder.decode(2240)).append(cursor.getString(3)).toString();
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public void onDeviceLost() {
        StringDecoder.decode(1246);
        StringDecoder.decode(1247);
        StringDecoder.decode(1248);
        refreshUI();
        if (!AppConfig.deviceDetected) {
            AppConfig.statusText = getString(com.huijia.health12.R.string.not_detected);
        }
        if (!AppConfig.deviceDetected) {
            statusLayout.setVisibility(4);
            alertLayout.setVisibility(4);
        }
        statusImage.setVisibility(4);
    }

    /**
     * Each known event is matched by hash code and then by equals, which guards against hash
     * collisions. An unknown event writes nothing, but the table is still read afterwards.
     */
    public void recordEvent(String event) {
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The row count is taken before any write. This assumes row numbers run from 1 to count
        // without gaps. With 4 rows, a new row gets 5 and an update targets row 4.
        int count = writableDatabase.query(StringDecoder.decode(2068), null, null, null, null, null, StringDecoder.decode(2069)).getCount();
        int hashCode = event.hashCode();
        int eventIndex;
        if (hashCode != -1367724422) {
            if (hashCode != 96891546) {
                if (hashCode == 1097519758 && event.equals(StringDecoder.decode(2071))) {
                    eventIndex = 1;
                } else {
                    eventIndex = -1;
                }
            } else if (event.equals(StringDecoder.decode(2070))) {
                eventIndex = 0;
            } else {
                eventIndex = -1;
            }
        } else if (event.equals(StringDecoder.decode(2072))) {
            eventIndex = 2;
        } else {
            eventIndex = -1;
        }
        if (eventIndex != 0) {
            String table;
            StringBuilder builder;
            int whereKey;
            if (eventIndex != 1) {
                if (eventIndex == 2) {
                    values.put(StringDecoder.decode(2080), Integer.valueOf(3));
                    table = StringDecoder.decode(2081);
                    builder = new StringBuilder();
                    whereKey = 2082;
                    writableDatabase.update(table, values, builder.append(StringDecoder.decode(whereKey)).append(count).toString(), null);
                }
            } else {
                values.put(StringDecoder.decode(2077), Integer.valueOf(2));
                table = StringDecoder.decode(2078);
                builder = new StringBuilder();
                whereKey = 2079;
                writableDatabase.update(table, values, builder.append(StringDecoder.decode(whereKey)).append(count).toString(), null);
            }
        } else {
            // Index 0 opens a new entry with state 1 and the current eventTime. Indexes 1 and 2
            // later set that same latest entry to state 2 or 3.
            values.put(StringDecoder.decode(2073), Integer.valueOf(count + 1));
            values.put(StringDecoder.decode(2074), Integer.valueOf(1));
            values.put(StringDecoder.decode(2075), eventTime);
            writableDatabase.insert(StringDecoder.decode(2076), null, values);
        }
        Cursor cursor = writableDatabase.query(StringDecoder.decode(2083), null, null, null, null, null, StringDecoder.decode(2084));
        int rowCount = cursor.getCount();
        cursor.moveToFirst();
        for (int i = 0; i < rowCount; i++) {
            LogBuilder.decodedBuilder(2085).append(cursor.getString(0)).append(StringDecoder.decode(2086)).append(cursor.getString(1))
                    .append(StringDecoder.decode(2087)).append(cursor.getString(2)).toString();
            cursor.moveToNext();
        }
        cursor.close();
    }

    public void startTimer() {
        // 100 ms gives about ten ticks per second. Each call starts another thread, so two calls
        // give two threads ticking at once.
        new TimerThread(100).start();
    }

    public void email(View view) {
        String body = StringDecoder.decode(1396);
        int index = 0;
        for (RecordItem item : deviceItems) {
            index++;
            // Items alternate between two formats: odd positions use one and even positions use
            // the other.
            int parity = index % 2;
            body = LogBuilder.builderFrom(body)
                    .append(parity == 0 ? String.format(StringDecoder.decode(1397), item.time, item.event, item.value, item.note)
                    : String.format(StringDecoder.decode(1398), item.time, item.event, item.value, item.note)).toString();
        }
        Intent intent = new Intent(StringDecoder.decode(1399));
        intent.setType(StringDecoder.decode(1400));
        intent.putExtra(StringDecoder.decode(1401), StringDecoder.decode(1402));
        // The body is built as HTML and turned into plain text only here, so markup in the formats
        // never reaches the mail text.
        intent.putExtra(StringDecoder.decode(1403), Html.fromHtml(body).toString());
        startActivity(Intent.createChooser(intent, StringDecoder.decode(1404)));
    }

    public final void loadLog() {
        String content = StringDecoder.decode(1819);
        try {
            FileReader reader = new FileReader(dataDir.getAbsolutePath() + StringDecoder.decode(1820) + accountDir + StringDecoder.decode(1821) + AppConfig.deviceCode
                    + StringDecoder.decode(1822) + recordName + StringDecoder.decode(1823));
            while (true) {
                // The file is read one character at a time. If the file is missing or unreadable,
                // content keeps its starting value and only debug mode shows the error.
                int read = reader.read();
                if (read == -1) {
                    break;
                }
                content = content + (char) read;
            }
            reader.close();
            if (debugMode) {
                Toast.makeText(appContext, content, 1).show();
            }
        } catch (Exception e) {
            if (debugMode) {
                Toast.makeText(appContext, e.toString(), 1).show();
            }
        }
        Date saveDate = lastSaveDate;
        int logCount = 0;
        if (saveDate != null) {
            // Rewrite the last entry with the pending save date
            String[] lines = content.split(StringDecoder.decode(1824));
            content = StringDecoder.decode(1825);
            // Every line except the last is written back unchanged.
            for (int i = 0; i < lines.length - 1; i++) {
                content = LogBuilder.appendAndDecode(LogBuilder.builderFrom(content), lines[i], 1826);
            }
            // split returns an empty array when the text holds only separators. This check keeps
            // the last-line rewrite from indexing into it.
            if (lines.length > 0) {
                String[] fields = lines[lines.length - 1].split(StringDecoder.decode(1827));
                StringBuilder builder = LogBuilder.builderFrom(content);
                // The last line keeps fields 0 and 2. Field 1 is replaced with the formatted
                // lastSaveDate. The line must have at least three fields.
                LogBuilder.appendPair(builder, fields[0], 1828);
                LogBuilder.appendDate(dateFormat, lastSaveDate, builder, 1829);
                content = LogBuilder.appendAndDecode(builder, fields[2], 1830);
            }
            try {
                FileWriter writer = new FileWriter(dataDir.getAbsolutePath() + StringDecoder.decode(1831) + accountDir + StringDecoder.decode(1832) + AppConfig.deviceCode
                        + StringDecoder.decode(1833) + recordName + StringDecoder.decode(1834), false);
                writer.write(content);
                writer.close();
            } catch (Exception e) {
                if (debugMode) {
                    Toast.makeText(appContext, e.toString(), 1).show();
                }
            }
            // Cleared so the rewrite happens only once per pending save date.
            lastSaveDate = null;
        }
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        if (!content.equals(StringDecoder.decode(1835))) {
            String[] lines = content.split(StringDecoder.decode(1836));
            logCount = 0;
            for (int i = 0; i < lines.length; i++) {
                String[] fields = lines[i].split(StringDecoder.decode(1837));
                // Each line must have a numeric third field. A non-number throws and stops the
                // whole load.
                int code = Integer.parseInt(fields[2]);
                // Only codes of 20 or more are listed and counted. Lower codes are skipped.
                if (code >= 20) {
                    logCount++;
                    HashMap<String, Object> map = new HashMap<>();
                    map.clear();
                    String key = StringDecoder.decode(1838);
                    StringBuilder builder = new StringBuilder();
                    LogBuilder.appendPair(builder, fields[0], 1839);
                    map.put(key, builder.append(fields[1]).toString());
                    String messageKey;
                    int messageId;
                    if (code == 20) {
                        messageKey = StringDecoder.decode(1840);
                        messageId = com.huijia.health12.R.string.cough_action_notice;
                        map.put(messageKey, getString(messageId));
                    } else {
                        // The last digit chooses the message. For example, 23 gives 3 (want to see
                        // you) and 41 gives 1 (diaper). Remainders 0 and 6 to 9 add an entry that
                        // has only the time.
                        int kind = code % 10;
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    if (kind != 4) {
                                        if (kind == 5) {
                                            messageKey = StringDecoder.decode(1845);
                                            messageId = com.huijia.health12.R.string.help_me;
                                            map.put(messageKey, getString(messageId));
                                        }
                                    } else {
                                        messageKey = StringDecoder.decode(1844);
                                        messageId = com.huijia.health12.R.string.need_water;
                                        map.put(messageKey, getString(messageId));
                                    }
                                } else {
                                    messageKey = StringDecoder.decode(1843);
                                    messageId = com.huijia.health12.R.string.want_to_see_you;
                                    map.put(messageKey, getString(messageId));
                                }
                            } else {
                                messageKey = StringDecoder.decode(1842);
                                messageId = com.huijia.health12.R.string.hungry;
                                map.put(messageKey, getString(messageId));
                            }
                        } else {
                            messageKey = StringDecoder.decode(1841);
                            messageId = com.huijia.health12.R.string.changing_diaper;
                            map.put(messageKey, getString(messageId));
                        }
                    }
                    list.add(map);
                }
            }
            logAdapter = new SleepLogDayAdapter(this, list);
            logListView.setAdapter(logAdapter);
            logAdapter.notifyDataSetChanged();
        } else {
            // Empty content still gets a fresh adapter, so the list is cleared instead of showing
            // the previous data.
            logAdapter = new SleepLogDayAdapter(this, list);
            logListView.setAdapter(logAdapter);
            logAdapter.notifyDataSetChanged();
        }
        logCountText.setText(Integer.toString(logCount));
    }

    @Override
    public void onProgress(int value) {}

    public final void clearPreference(String key) {
        LogBuilder.saveValue(699, prefs.edit(), key);
        // Duration 0 is Toast.LENGTH_SHORT. The 1 used elsewhere is LENGTH_LONG.
        toast = Toast.makeText(appContext, getString(com.huijia.health12.R.string.clear_success), 0);
        toast.show();
    }

    public void resetStatus() {
        statusMessage = StringDecoder.decode(1159);
        alertPending = false;
        alarmFlag = false;
        alertShown = false;
        alertPlayed = false;
        int[] indexes = lastIndexes;
        indexes[0] = -1;
        indexes[1] = -1;
        indexes[0] = -1;
        AppConfig.statusText = getString(com.huijia.health12.R.string.UnknownStatus);
        // All eight animation frames are set to the same still image, chosen by babyType.
        if (AppConfig.babyType.equals(StringDecoder.decode(1160))) {
            int[] frames = babyFrames;
            frames[0] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[1] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[2] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[3] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[4] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[5] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[6] = com.huijia.health12.R.drawable.indeterminate_state_no1;
            frames[7] = com.huijia.health12.R.drawable.indeterminate_state_no1;
        } else {
            int[] frames = babyFrames;
            frames[0] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[1] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[2] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[3] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[4] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[5] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[6] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
            frames[7] = com.huijia.health12.R.drawable.indeterminate_state_no1_f;
        }
        // Visibility 4 is View.INVISIBLE, so the view keeps its layout space. The status area is
        // hidden only when no device is detected, but the alert area is always hidden.
        if (!AppConfig.deviceDetected) {
            statusLayout.setVisibility(4);
        }
        alertLayout.setVisibility(4);
    }

    public void filter(View view) {
        // Each press flips the filter, and the button label follows the new state.
        filterOn ^= true;
        Button button;
        int textKey;
        if (filterOn) {
            button = filterButton;
            textKey = 1405;
        } else {
            button = filterButton;
            textKey = 1406;
        }
        button.setText(StringDecoder.decode(textKey));
    }

    /**
     * Two steps are needed: first the security code is entered, then the delete is confirmed. The
     * delete itself runs in deleteHandler, and only after the second confirm.
     */
    public final void confirmDelete(String target) {
        EditText input = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(com.huijia.health12.R.string.tips_dev_security_code));
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setView(input);
        builder.setPositiveButton(getString(com.huijia.health12.R.string.confirm),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String code = input.getText().toString();
                MainActivity activity = MainActivity.this;
                // These are stored before the second dialog opens, so they stay set even if that
                // dialog is cancelled. In that case no message is sent.
                activity.deleteTarget = target;
                activity.securityCode = code;
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity);
                confirmBuilder.setTitle(MainActivity.this.getString(com.huijia.health12.R.string.confirm_delete));
                confirmBuilder.setIcon(android.R.drawable.ic_dialog_info);
                confirmBuilder.setPositiveButton(MainActivity.this.getString(com.huijia.health12.R.string.confirm),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.deleteHandler.sendEmptyMessage(0);
                    }
                });
                confirmBuilder.setNegativeButton(MainActivity.this.getString(com.huijia.health12.R.string.cancel), null)
                        .show();
            }
        });
        builder.setNegativeButton(getString(com.huijia.health12.R.string.cancel), null).show();
    }

    /**
     * Counts events within a rolling 60-minute window. The alert is raised once the count,
     * including the current event, reaches the stored threshold, which defaults to 5.
     */
    public void checkAlertCount() {
        String prefsName = StringDecoder.decode(1142);
        int index = 0;
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, 0);
        sharedPreferences.edit();
        // The switches are read from the static prefs, but the threshold is read from the store
        // named by prefsName.
        boolean enabled = prefs.getBoolean(StringDecoder.decode(1143), false);
        String mode = prefs.getString(StringDecoder.decode(1144), StringDecoder.decode(1145));
        String option = prefs.getString(StringDecoder.decode(1146), StringDecoder.decode(1147));
        if (enabled && mode.equals(StringDecoder.decode(1148)) && option.equals(StringDecoder.decode(1149)) && countingEnabled) {
            // Cleared on every counted call, so each later count needs countingEnabled to be set
            // again.
            countingEnabled = false;
            // Minutes since the start of the week
            Date date = new Date();
            // getDay returns 0 for Sunday. For example, Tuesday at 14:30 gives 2*1440 + 14*60 + 30
            // = 3720 minutes.
            int dayMinutes = date.getDay() * 1440;
            int hourMinutes = date.getHours() * 60 + dayMinutes;
            int nowMinutes = date.getMinutes() + hourMinutes;
            if (timeList.size() > 0) {
                for (; index < timeList.size(); index++) {
                    if (nowMinutes > Integer.valueOf(timeList.get(index)).intValue() + 60) {
                        // After a removal the index is stepped back, so the element that moved
                        // into this slot is still checked.
                        timeList.remove(index);
                        index--;
                    }
                }
            }
            LogBuilder.decodedBuilder(1150).append(StringDecoder.decode(1151)).append(timeList.size() + 1).append(StringDecoder.decode(1152))
                    .append(sharedPreferences.getInt(StringDecoder.decode(1153), 5)).toString();
            // The current event counts as the +1. With the default of 5, four stored times plus
            // this event raise the alert and empty the list.
            if (timeList.size() + 1 >= sharedPreferences.getInt(StringDecoder.decode(1154), 5)) {
                raiseAlert();
                StringDecoder.decode(1155);
                StringDecoder.decode(1156);
                timeList.clear();
            } else {
                // Stored times are parsed back with Integer.valueOf, so each entry must remain a
                // plain number.
                timeList.add(StringDecoder.decode(1157) + nowMinutes);
            }
        }
    }

    public final void countEvents() {
        awakeCount = 0;
        apneaCount = 0;
        motionCount = 0;
        // Days start at index 1. Slot 0 of monthDates and dayCounts is never read or written here.
        for (int day = 1; day < AppConfig.dayCount; day++) {
            SleepDbHelper helper = this.dbHelper;
            String[] dates = monthDates;
            int recordCount = helper.countRecords(dates[day], dates[day]);
            if (recordCount > 0) {
                int recordId;
                int firstId = recordId = this.dbHelper.firstRecordId(monthDates[day]);
                int awakeInDay = 0;
                int motionInDay = 0;
                int apneaInDay = 0;
                // Record ids are assumed to run without gaps from firstRecordId for recordCount
                // rows.
                for (; recordId < firstId + recordCount; recordId++) {
                    String eventType = this.dbHelper.queryEvent(StringDecoder.decode(1870) + recordId);
                    StringDecoder.decode(1871);
                    String line = StringDecoder.decode(1872) + monthDates[day] + StringDecoder.decode(1873) + eventType;
                    int eventIndex = -1;
                    int hashCode = eventType.hashCode();
                    if (hashCode != -1191476675) {
                        if (hashCode != -1068259250) {
                            if (hashCode == 93027067 && eventType.equals(StringDecoder.decode(1875))) {
                                eventIndex = 1;
                            }
                        } else if (eventType.equals(StringDecoder.decode(1874))) {
                            eventIndex = 0;
                        }
                    } else if (eventType.equals(StringDecoder.decode(1876))) {
                        eventIndex = 2;
                    }
                    if (eventIndex != 0) {
                        if (eventIndex != 1) {
                            if (eventIndex == 2) {
                                apneaCount++;
                                apneaInDay++;
                            }
                        } else {
                            awakeCount++;
                            awakeInDay++;
                        }
                    } else {
                        motionCount++;
                        motionInDay++;
                    }
                    // This is written on every record, so the day ends holding its full count. If
                    // several flags are on, apnea overrides motion, and motion overrides awake.
                    if (showAwake) {
                        AppConfig.dayCounts[day] = awakeInDay;
                    }
                    if (showMotion) {
                        AppConfig.dayCounts[day] = motionInDay;
                    }
                    if (showApnea) {
                        AppConfig.dayCounts[day] = apneaInDay;
                    }
                }
            } else {
                // Days with no records are reset to 0, so values from an earlier run do not
                // remain.
                AppConfig.dayCounts[day] = 0;
            }
        }
        // The totals cover all days in the loop, whatever the show flags are set to.
        awakeCountText.setText(StringDecoder.decode(1877) + awakeCount);
        apneaCountText.setText(StringDecoder.decode(1878) + apneaCount);
        motionCountText.setText(StringDecoder.decode(1879) + motionCount);
    }

    @Override
    public void onErrorCode(int code) {
        String message = StringDecoder.decode(1236) + String.format(StringDecoder.decode(1237), Integer.valueOf(code));
        StringDecoder.decode(1238);
        StringDecoder.decode(1239);
        refreshUI();
    }

    @Override
    public void onStateChanged(int first, int second) {
        StringDecoder.decode(1263);
        StringDecoder.decode(1264);
        int key;
        if (first == 0 && second == 0) {
            StringDecoder.decode(1265);
            key = 1266;
            StringDecoder.decode(key);
        } else if (first == 0 && second == 1) {
            StringDecoder.decode(1267);
            key = 1268;
            StringDecoder.decode(key);
        } else if (first == 1 && second == 0) {
            StringDecoder.decode(1269);
            key = 1270;
            StringDecoder.decode(key);
        } else if (first == 1 && second == 1) {
            StringDecoder.decode(1271);
            key = 1272;
            StringDecoder.decode(key);
        }
        StringDecoder.decode(1273);
        StringDecoder.decode(1274);
        refreshUI();
    }

    public final void showIntervalDialog(String kind) {
        View dialogView = LayoutInflater.from(this).inflate(com.huijia.health12.R.layout.dialog_edittext_typenumber, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(com.huijia.health12.R.string.intertime));
        builder.setView(dialogView);
        builder.setPositiveButton(getString(com.huijia.health12.R.string.confirm),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty or non-numeric input throws NumberFormatException inside this click
                // handler.
                int value = Integer.parseInt(((EditText) dialogView.findViewById(com.huijia.health12.R.id.EdittextTypeNumber))
                        .getText().toString());
                String selected = kind;
                int index;
                // The dialog kind is matched by hash code and then by equals. Index 0 and 1 are
                // the first and second hour. Index 2 and 3 are the first and second minute.
                switch (selected.hashCode()) {
                    case -425665497:
                        if (selected.equals(StringDecoder.decode(3837))) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    case 34184857:
                        if (selected.equals(StringDecoder.decode(3838))) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    case 66931625:
                        if (selected.equals(StringDecoder.decode(3836))) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    case 79860919:
                        if (selected.equals(StringDecoder.decode(3835))) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                Activity activity;
                // Hours must be below 23, minutes below 59
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                if (value < 59) {
                                    AppConfig.secondMinute = value;
                                } else {
                                    activity = MainActivity.this;
                                    Toast.makeText(activity,
                                            activity.getString(com.huijia.health12.R.string.wrong_format), 1).show();
                                }
                            }
                        } else if (value < 59) {
                            AppConfig.firstMinute = value;
                        } else {
                            activity = MainActivity.this;
                            Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), 1)
                                    .show();
                        }
                    } else if (value < 23) {
                        AppConfig.secondHour = value;
                    } else {
                        activity = MainActivity.this;
                        Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), 1)
                                .show();
                    }
                } else if (value < 23) {
                    AppConfig.firstHour = value;
                } else {
                    activity = MainActivity.this;
                    Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), 1).show();
                }
                // Runs even when the value was rejected. In that case the previous setting is
                // applied again unchanged.
                MainActivity.applyTimeSettings(MainActivity.this);
            }
        });
        builder.setNegativeButton(getString(com.huijia.health12.R.string.cancel), null).show();
    }
}

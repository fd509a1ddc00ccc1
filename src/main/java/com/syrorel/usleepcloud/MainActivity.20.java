package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import app.device.core.model.DeviceEntry;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.AudioRecorder;
import app.ui.listeners.SettingsAdapter;

import app.res.StringDecoder;
import app.util.LogBuilder;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Main screen. It receives device connection events, mat commands and video frames through the
 * interfaces it implements, and drives the alarm, settings and photo views.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
    public static String babyName;
    /**
     * Static, so setupTimePicker and onSelect1 read and write it without an instance reference. It
     * must be assigned before either runs, or they throw NullPointerException.
     */
    public static SharedPreferences prefs;
    public Button alarmTimeButton1;
    public Button alarmTimeButton2;
    public Button alarmTimeButton3;
    public Button alarmTimeButton4;
    public View alarmSettingView;
    public TimePicker timePicker;
    public String deviceName;
    public String remark;
    public SettingsAdapter settingsAdapter;
    public ImageButton actionButton1;
    public ImageButton actionButton2;
    public ImageButton actionButton3;
    public ImageButton actionButton4;
    public ImageButton actionButton5;
    public ImageButton actionButton6;
    public ImageButton actionButton7;
    public ImageButton backButton;
    public ImageButton actionButton8;
    public ImageButton actionButton9;
    public ImageButton actionButton10;
    public ListView settingListView;
    public ImageButton homeButton;
    public String macAddress;
    public String phone;
    public WifiManager wifiManager;
    public String accountName;
    public int screenWidth;
    public String deviceType;
    public int screenHeight;
    public FrameLayout contentFrame;
    public FrameLayout overlayFrame;
    public String serverAddress;
    public ArrayList<DeviceEntry> deviceEntries;
    public View navView;
    public View commonProblemView;
    public ImageButton aircareLightButton;
    public LinearLayout alarmPanel;
    public LinearLayout topBar;
    public View engineerView;
    public TextView titleView;
    public LinearLayout bottomBar;
    public PowerManager.WakeLock wakeLock;
    public Button alarmTimeButton6;
    public ImageButton menuButton;
    public Button alarmTimeButton7;
    /**
     * Number of photo slots in use. confirmDeletePhoto reads it to pick which buttons to reset and
     * hide, then lowers it by one.
     */
    public int photoCount;
    public String ssidName;
    public ArrayList<BreBluetoothInfo> bluetoothInfos;
    public File photoDir;
    /**
     * Despite the name, this holds the pending choice for all three on/off dialogs in
     * initSettingsList (movement, mute and picture data). It only reaches AppConfig when the user
     * confirms.
     */
    public boolean isMovementEnabled;
    public AudioRecorder player;
    public String photoName;
    public String appFolderName;

    /**
     * Binds the shared time picker to one alarm slot. buttonId selects which AppConfig field,
     * preference keys and button are updated. Only 1, 2, 3, 4, 6 and 7 are handled. Any other id
     * makes the listener return without storing anything.
     */
    public void setupTimePicker(final int buttonId) {
        this.timePicker =
                (TimePicker) this.alarmSettingView.findViewById(R.id.timePicker_alarm_time);

        // Clearing focus first keeps an edit still pending in the picker from firing the new
        // listener.
        this.timePicker.clearFocus();

        // A TimePicker holds one change listener, so each call replaces the previous one. Only the
        // slot from the latest call is written after that.
        this.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // Converts the picked time to minutes since midnight, in the range 0 to 1439. For
                // example, 14:05 gives 14*60 + 5 = 845.
                int pickerHourMinutes = MainActivity.this.timePicker.getCurrentHour() * 60;
                int alarmMinutes = MainActivity.this.timePicker.getCurrentMinute() + pickerHourMinutes;
                Date now = new Date();
                // The current time is converted the same way so the two can be compared to the
                // minute. Seconds are ignored.
                int nowHourMinutes = now.getHours() * 60;
                int nowMinutes = now.getMinutes() + nowHourMinutes;
                // alarmHour equals getCurrentHour(), recovered from the minute total. For 845 it
                // is 845 / 60 = 14.
                int alarmHour = alarmMinutes / 60;
                String alarmTimeString;
                // The hour text uses four ranges: 0 to 9, 10 to 12, 13 to 21, and 22 to 23. In the
                // last two, 12 is subtracted, so 14 is shown as 2 and 23 as 11. Hours 0 to 12 are
                // shown as they are.
                if (alarmHour < 10) {
                    alarmTimeString = StringDecoder.decode(60) + MainActivity.this.timePicker.getCurrentHour();
                } else if (alarmHour > 9 && alarmHour < 13) {
                    alarmTimeString = StringDecoder.decode(61) + MainActivity.this.timePicker.getCurrentHour();

                } else if (alarmHour > 12 && alarmHour < 22) {
                    alarmTimeString = StringDecoder.decode(62) + (MainActivity.this.timePicker.getCurrentHour().intValue() - 12);

                } else {
                    alarmTimeString = StringDecoder.decode(63) + (MainActivity.this.timePicker.getCurrentHour().intValue() - 12);

                }

                StringBuilder labelBuilder;
                int alarmLabelId;
                // Minutes under 10 take a different decoded prefix (id 64) from the others (id
                // 65). getCurrentMinute() itself is appended without padding.
                if (alarmMinutes % 60 < 10) {
                    labelBuilder = new StringBuilder();
                    alarmLabelId = 64;
                } else {
                    labelBuilder = new StringBuilder();
                    alarmLabelId = 65;
                }

                String alarmLabelText = labelBuilder.append(StringDecoder.decode(alarmLabelId)).append(MainActivity.this.timePicker.getCurrentMinute()).toString();

                Button alarmButton;
                switch (buttonId) {
                    // Slots 1 to 4 also store an enabled flag. They raise the alarm at once if the
                    // chosen time equals the current minute and that slot is enabled. Slots 6 and
                    // 7 only store the minutes.
                    case 1:
                        AppConfig.alarmMinutes1 = alarmMinutes;
                        if (nowMinutes == alarmMinutes && AppConfig.alarmEnabled1) {
                            // Changing the time to the current minute counts as reaching the
                            // alarm. Otherwise that minute could pass without the alarm ever
                            // firing.
                            showAlarm(1002);
                        }

                        LogBuilder.createBuilderFor(66).append(StringDecoder.decode(67)).append(now.getHours()).append(StringDecoder.decode(68)).append(now.getMinutes()).append(StringDecoder.decode(69)).append(alarmTimeString).append(StringDecoder.decode(70)).append(alarmLabelText).toString();
                        // commit() writes synchronously on the UI thread, so the value is on disk
                        // before the button text changes.
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(71), alarmMinutes).putBoolean(StringDecoder.decode(72), AppConfig.alarmEnabled1).commit();
                        alarmButton = MainActivity.this.alarmTimeButton1;
                        labelBuilder = new StringBuilder();
                        // Hours 12 and later wrap the hour text in a different decoded prefix and
                        // suffix pair from hours 0 to 11. The same split is used for every slot.
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(73)).append(alarmTimeString).append(StringDecoder.decode(74));
                        } else {
                            labelBuilder.append(StringDecoder.decode(75)).append(alarmTimeString).append(StringDecoder.decode(76));
                        }
                        break;
                    case 2:
                        AppConfig.alarmMinutes2 = alarmMinutes;
                        if (nowMinutes == alarmMinutes && AppConfig.alarmEnabled2) {
                            showAlarm(1002);
                        }
                        LogBuilder.createBuilderFor(77).append(StringDecoder.decode(78)).append(now.getHours()).append(StringDecoder.decode(79)).append(now.getMinutes()).append(StringDecoder.decode(80)).append(alarmTimeString).append(StringDecoder.decode(81)).append(alarmLabelText).toString();
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(82), alarmMinutes).putBoolean(StringDecoder.decode(83), AppConfig.alarmEnabled2).commit();
                        alarmButton = MainActivity.this.alarmTimeButton2;
                        labelBuilder = new StringBuilder();
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(84)).append(alarmTimeString).append(StringDecoder.decode(85));
                        } else {
                            labelBuilder.append(StringDecoder.decode(86)).append(alarmTimeString).append(StringDecoder.decode(87));
                        }
                        break;
                    case 3:
                        AppConfig.alarmMinutes3 = alarmMinutes;
                        if (nowMinutes == alarmMinutes && AppConfig.alarmEnabled3) {
                            showAlarm(1002);
                        }
                        LogBuilder.createBuilderFor(88).append(StringDecoder.decode(89)).append(now.getHours()).append(StringDecoder.decode(90)).append(now.getMinutes()).append(StringDecoder.decode(91)).append(alarmTimeString).append(StringDecoder.decode(92)).append(alarmLabelText).toString();
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(93), alarmMinutes).putBoolean(StringDecoder.decode(94), AppConfig.alarmEnabled3).commit();
                        alarmButton = MainActivity.this.alarmTimeButton3;
                        labelBuilder = new StringBuilder();
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(95)).append(alarmTimeString).append(StringDecoder.decode(96));
                        } else {
                            labelBuilder.append(StringDecoder.decode(97)).append(alarmTimeString).append(StringDecoder.decode(98));
                        }
                        break;
                    case 4:
                        AppConfig.alarmMinutes4 = alarmMinutes;
                        if (nowMinutes == alarmMinutes && AppConfig.alarmEnabled4) {
                            showAlarm(1002);

                        }
                        LogBuilder.createBuilderFor(99).append(StringDecoder.decode(100)).append(now.getHours()).append(StringDecoder.decode(101)).append(now.getMinutes()).append(StringDecoder.decode(102)).append(alarmTimeString).append(StringDecoder.decode(103)).append(alarmLabelText).toString();
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(104), alarmMinutes).putBoolean(StringDecoder.decode(105), AppConfig.alarmEnabled4).commit();
                        alarmButton = MainActivity.this.alarmTimeButton4;
                        labelBuilder = new StringBuilder();
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(106)).append(alarmTimeString).append(StringDecoder.decode(107));
                        } else {
                            labelBuilder.append(StringDecoder.decode(108)).append(alarmTimeString).append(StringDecoder.decode(109));
                        }
                        break;
                    case 6:
                        AppConfig.alarmMinutes6 = alarmMinutes;
                        // Slot 6 has no enabled flag and no immediate-alarm check, unlike slots 1
                        // to 4.
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(110), alarmMinutes).commit();
                        alarmButton = MainActivity.this.alarmTimeButton6;
                        labelBuilder = new StringBuilder();
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(111)).append(alarmTimeString).append(StringDecoder.decode(112));
                        } else {
                            labelBuilder.append(StringDecoder.decode(113)).append(alarmTimeString).append(StringDecoder.decode(114));
                        }
                        break;
                    case 7:
                        AppConfig.alarmMinutes7 = alarmMinutes;
                        // Slot 7 is handled the same way as slot 6: minutes only.
                        MainActivity.prefs.edit().putInt(StringDecoder.decode(115), alarmMinutes).commit();
                        alarmButton = MainActivity.this.alarmTimeButton7;
                        labelBuilder = new StringBuilder();
                        if (alarmHour >= 12) {
                            labelBuilder.append(StringDecoder.decode(116)).append(alarmTimeString).append(StringDecoder.decode(117));
                        } else {
                            labelBuilder.append(StringDecoder.decode(118)).append(alarmTimeString).append(StringDecoder.decode(119));
                        }
                        break;
                    default:
                        return;
                }

                // alarmButton and labelBuilder are always set by the time this line runs. Every
                // case that reaches it assigns both, and unknown ids have already returned.
                alarmButton.setText(labelBuilder.append(alarmLabelText).toString());
            }
        });
    }

    /**
     * Fills the engineer settings list and opens a dialog for each row. Row 0 edits the baby name.
     * Rows 1 to 3 are on/off toggles.
     */
    public final void initSettingsList() {
        ArrayList<HashMap<String, Object>> settingItems = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> settingMap = new HashMap<String, Object>();
        settingMap.clear();
        settingMap.put(StringDecoder.decode(942), StringDecoder.decode(943));
        settingItems.add(settingMap);
        settingMap.clear();
        settingMap.put(StringDecoder.decode(944), StringDecoder.decode(945));
        settingItems.add(settingMap);
        settingMap.clear();
        settingMap.put(StringDecoder.decode(946), StringDecoder.decode(947));
        settingItems.add(settingMap);
        settingMap.clear();
        settingMap.put(StringDecoder.decode(948), StringDecoder.decode(949));
        settingItems.add(settingMap);
        settingsAdapter = new SettingsAdapter(this, settingItems);
        settingListView = (ListView) engineerView.findViewById(R.id.listView_SettingMain);
        settingListView.setAdapter(settingsAdapter);
        settingsAdapter.notifyDataSetChanged();
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh editor from the named preference file is made on each click and shared
                // by that click's dialog callbacks.
                final SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.decode(5191), Context.MODE_PRIVATE).edit();
                // The four position checks are independent ifs, but at most one can match for a
                // given position.
                if (position == 0) {
                    final EditText input = new EditText(MainActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(StringDecoder.decode(5192));
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setView(input);
                    builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The name is kept in both the static field and AppConfig, then
                            // persisted. An empty entry is stored as is.
                            babyName = input.getText().toString();
                            AppConfig.babyName = babyName;
                            editor.putString(StringDecoder.decode(4196), AppConfig.babyName);
                            editor.commit();
                            settingsAdapter.notifyDataSetChanged();
                        }
                    });
                    // Cancel has no listener, so the name, AppConfig and preferences stay
                    // unchanged.
                    builder.setNegativeButton(getString(R.string.cancel), null).show();
                }
                if (position == 1) {
                    // Item 0 means on and item 1 means off. The radio selection and the which
                    // values in the listener below depend on this order.
                    final String[] items = {getString(R.string.open), getString(R.string.close)};
                    isMovementEnabled = true;
                    int selected = 0;
                    // Preselects the row that matches the current setting, so confirming without
                    // touching the list keeps the current value.
                    if (!AppConfig.movementEnabled) {
                        isMovementEnabled = false;
                        selected = 1;
                    }
                    new AlertDialog.Builder(MainActivity.this).setTitle(StringDecoder.decode(5193))
                            .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Selecting a row only updates the pending choice. Nothing is
                                    // stored until the positive button is pressed.
                                    switch (which) {
                                        case 0:
                                            isMovementEnabled = true;
                                            break;
                                        case 1:
                                            isMovementEnabled = false;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The choice is copied to AppConfig and persisted together, so
                                    // the stored value matches what is in memory.
                                    AppConfig.movementEnabled = isMovementEnabled;
                                    editor.putBoolean(StringDecoder.decode(5072), AppConfig.movementEnabled);
                                    editor.commit();
                                    settingsAdapter.notifyDataSetChanged();
                                }
                            }).setNegativeButton(getString(R.string.cancel), null).show();
                }
                if (position == 2) {
                    final String[] items = {getString(R.string.open), getString(R.string.close)};
                    // The same pending field is reset here from the mute setting. This works
                    // because only one of these dialogs is open at a time.
                    isMovementEnabled = true;
                    int selected = 0;
                    if (!AppConfig.muteEnabled) {
                        isMovementEnabled = false;
                        selected = 1;
                    }
                    new AlertDialog.Builder(MainActivity.this).setTitle(StringDecoder.decode(5194))
                            .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            isMovementEnabled = true;
                                            break;
                                        case 1:
                                            isMovementEnabled = false;
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppConfig.muteEnabled = isMovementEnabled;
                                    editor.putBoolean(StringDecoder.decode(4558), AppConfig.muteEnabled);
                                    editor.commit();
                                    settingsAdapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null).show();
                }
                if (position == 3) {
                    final String[] items = {getString(R.string.open), getString(R.string.close)};
                    // This row follows the same pattern for the picture-data setting.
                    isMovementEnabled = true;
                    int selected = 0;
                    if (!AppConfig.pictureDataEnabled) {
                        isMovementEnabled = false;
                        selected = 1;
                    }
                    new AlertDialog.Builder(MainActivity.this).setTitle(StringDecoder.decode(5195))
                            .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            isMovementEnabled = true;
                                            break;
                                        case 1:
                                            isMovementEnabled = false;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppConfig.pictureDataEnabled = isMovementEnabled;
                                    editor.putBoolean(StringDecoder.decode(4628), AppConfig.pictureDataEnabled);
                                    editor.commit();
                                    settingsAdapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null).show();
                }

            }
        });
    }

    /**
     * Asks before deleting the photo at index. On confirm, it moves each later photo down one
     * slot, resets the button at the old last slot to the add image, hides buttons that are no
     * longer needed, and lowers photoCount. If index is not below photoCount, the move loop does
     * nothing, but the reset, hide and decrement still run.
     */
    public void confirmDeletePhoto(final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Do_you_delete_image))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // shift the remaining photos down by one slot
                        for (int i = index; i < photoCount; i++) {
                            StringBuilder pathBuilder = new StringBuilder();
                            pathBuilder.append(photoDir.getAbsolutePath());
                            pathBuilder.append(StringDecoder.decode(3532));
                            LogBuilder.appendDecoded(pathBuilder, appFolderName, 3533);
                            LogBuilder.appendDecoded(pathBuilder, AppConfig.userFolder, 3534);
                            // Reads the file of slot i + 1 and saves its bitmap as slot i through
                            // saveBitmap. A missing file leaves slot i as it was.
                            File file = new File(pathBuilder.append(AppConfig.photoPrefix).append(photoName).append(i + 1).append(StringDecoder.decode(3535)).toString());
                            if (file.exists()) {
                                Bitmap bm_img = BitmapFactory.decodeFile(file.getAbsolutePath());
                                saveBitmap(bm_img, i);
                                // Only slots 1 to 4 refresh a button here. For slot 0, saveBitmap
                                // runs but no button changes.
                                switch (i) {
                                    case 1:
                                        actionButton1.setImageBitmap(bm_img);
                                        break;
                                    case 2:
                                        actionButton2.setImageBitmap(bm_img);
                                        break;
                                    case 3:
                                        actionButton3.setImageBitmap(bm_img);
                                        break;
                                    case 4:
                                        actionButton4.setImageBitmap(bm_img);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                        // This and the next switch use photoCount before it is lowered, so the
                        // decrement must stay after both.
                        switch (photoCount) {
                            case 1:
                                actionButton1.setImageResource(R.drawable.image_add);
                                break;
                            case 2:
                                actionButton2.setImageResource(R.drawable.image_add);
                                break;
                            case 3:
                                actionButton3.setImageResource(R.drawable.image_add);
                                break;
                            case 4:
                                actionButton4.setImageResource(R.drawable.image_add);
                                break;
                            case 5:
                                actionButton5.setImageResource(R.drawable.image_add);
                                break;

                            default:
                                break;
                        }

                        // Each higher count hides fewer buttons. With 5 photos, only
                        // actionButton10 is hidden. Any other count hides nothing.
                        switch (photoCount) {
                            case 1:
                                actionButton2.setVisibility(View.INVISIBLE);
                                actionButton3.setVisibility(View.INVISIBLE);
                                actionButton4.setVisibility(View.INVISIBLE);
                                actionButton5.setVisibility(View.INVISIBLE);
                                actionButton6.setVisibility(View.INVISIBLE);
                                actionButton7.setVisibility(View.INVISIBLE);
                                actionButton8.setVisibility(View.INVISIBLE);
                                actionButton9.setVisibility(View.INVISIBLE);
                                actionButton10.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                actionButton3.setVisibility(View.INVISIBLE);
                                actionButton4.setVisibility(View.INVISIBLE);
                                actionButton5.setVisibility(View.INVISIBLE);
                                actionButton7.setVisibility(View.INVISIBLE);
                                actionButton8.setVisibility(View.INVISIBLE);
                                actionButton9.setVisibility(View.INVISIBLE);
                                actionButton10.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                actionButton4.setVisibility(View.INVISIBLE);
                                actionButton5.setVisibility(View.INVISIBLE);
                                actionButton8.setVisibility(View.INVISIBLE);
                                actionButton9.setVisibility(View.INVISIBLE);
                                actionButton10.setVisibility(View.INVISIBLE);
                                break;
                            case 4:
                                actionButton5.setVisibility(View.INVISIBLE);
                                actionButton9.setVisibility(View.INVISIBLE);
                                actionButton10.setVisibility(View.INVISIBLE);
                                break;
                            case 5:
                                actionButton10.setVisibility(View.INVISIBLE);
                                break;

                            default:
                                break;
                        }
                        photoCount -= 1;
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The device connection is closed after the framework teardown.
        disconnectDevice();
        StringDecoder.decode(2038);
        StringDecoder.decode(2039);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to showPage instead of finishing the activity. Returning
        // true stops the default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            showPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume. wakeLock must be created before the first onResume, or this
        // throws NullPointerException.
        wakeLock.acquire();
    }

    /**
     * Records which problem view was tapped. problem3 maps to 99, not 3. Other views leave
     * selectedProblem unchanged.
     */
    public void onSelect(View v) {
        switch (v.getId()) {
            case R.id.problem1:
                AppConfig.selectedProblem = 1;

                break;
            case R.id.problem2:
                AppConfig.selectedProblem = 2;

                break;
            case R.id.problem3:
                AppConfig.selectedProblem = 99;

                break;

            default:
                break;

        }
    }

    /**
     * Saves a preference value for the tapped view. problem1 and problem2 also stop the recorder
     * and drop it.
     */
    public void onSelect1(View v) {
        switch (v.getId()) {
            case R.id.problem1:
                LogBuilder.saveValue(925, prefs.edit(), StringDecoder.decode(924));
                if (player != null) {
                    player.stop();
                    player = null;
                }
                break;
            case R.id.problem2:
                LogBuilder.saveValue(927, prefs.edit(), StringDecoder.decode(926));
                if (player != null) {
                    player.stop();
                    player = null;
                }

                break;
            case R.id.problem3:
                LogBuilder.saveValue(929, prefs.edit(), StringDecoder.decode(928));
                // A new recorder starts only when the boolean preference is true and the string
                // preference equals the expected value. Otherwise only the preference is saved.
                if (prefs.getBoolean(StringDecoder.decode(930), false) && prefs.getString(StringDecoder.decode(931), StringDecoder.decode(932)).equals(StringDecoder.decode(933))) {
                    player = new AudioRecorder();
                    player.start();
                }

                break;

            default:
                break;

        }

    }

    /**
     * Brings this activity's task back to the foreground.
     */
    @SuppressLint("NewApi")
    public final void bringToFront() {
        // get(0) throws IndexOutOfBoundsException if getRecentTasks returns an empty list. In that
        // case the task is not moved.
        ActivityManager.RecentTaskInfo taskInfo = ((ActivityManager) getSystemService(StringDecoder.decode(2013)))
                .getRecentTasks(1, 1).get(0);
        int sdkVersion = Build.VERSION.SDK_INT;
        ((ActivityManager) getSystemService(StringDecoder.decode(2014))).moveTaskToFront(getTaskId(), 0);
    }

}

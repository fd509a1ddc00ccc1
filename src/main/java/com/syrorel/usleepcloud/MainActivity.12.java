package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huijia.health12.R;

import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.device.data.cache.CacheStore;
import app.health.monitor.DeviceController;
import app.ui.listeners.AlphaImageTouch;
import app.ui.listeners.AppConfig;
import app.ui.listeners.FormValidateClickListener;
import app.ui.listeners.ModeOneClickListener;
import app.ui.listeners.ModeSwitchClick;
import app.ui.listeners.ModeSwitchClickListener;
import app.ui.listeners.ModeThreeClickListener;
import app.ui.listeners.ModeTwoClickListener;
import app.ui.listeners.ModeTwoClickListener2;
import app.ui.listeners.SelectModeClickListener;
import app.ui.listeners.SettingsAdapter2;
import app.ui.listeners.SleepTabClickListener;
import app.ui.listeners.TabClickListener;
import app.ui.listeners.TabClickListener2;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import app.res.StringDecoder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The static fields are shared by every instance of this activity and outlive any single one. iDM
 * is volatile, so a controller published from another thread is seen by the UI thread without
 * locking.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {

    public static boolean sleepStateVisible;
    public static volatile SleepMatController iDM;
    public static SharedPreferences prefs;
    public static int connectionState;
    public static boolean alarmOn;
    public static boolean isMonitoring2;

    public View helpView;
    public View homeTabView;
    public View sleepLogTabView;
    public View breathscopeTabView;
    public View applySettingsView;
    public View auxiliaryTabView;
    public ImageButton sleepBankButton;
    public ImageButton sleepStateButton;
    public View mainTabView;
    public ImageButton snoringButton;
    public String deviceTagForUpload;
    public ImageView logViewImage;
    public View sleepMainViewAlt;
    public ImageButton settingMainButton;
    public ImageButton sleepRecordButton;
    public int dynamicsMode; // 动态模式
    public String pattern;
    public CacheStore cacheStore;
    public TextView titleText;
    public String timePeriod;
    public String script;
    public SettingsAdapter2 mAdapter;
    public String deviceTag;
    public ImageButton actionButton1;
    public ImageButton actionButton2;
    public ImageButton actionButton3;
    public ImageButton actionButton4;
    public ImageButton actionButton5;
    public ImageButton actionButton6;
    public int noBodyCount;
    public ImageButton actionButton7;
    public TextView dateText2;
    public ImageButton actionButton8;
    public ImageButton actionButton9;
    public ImageButton actionButton10;
    public int wifiUidValue;
    public ListView settingListView;
    public String nickname;
    public ImageButton backButton;
    public LinearLayout deviceLayout7;
    public String cacheKey;
    public LinearLayout bottomBar;
    public ImageView confirmImage;
    public String keyText;
    public ImageButton navButton;
    public int alarmMinute3;
    public int alarmMinute4;
    public FrameLayout contentFrame;
    public String queryText2;
    public String dateKey;
    public View commonProblemView;
    public String dateKey2;
    public View navView;
    public String stateKey;
    public View replyHistoryView;
    public LinearLayout bottomLayout;
    public String dateLabel;
    public String reportTitle;
    public int minuteCounter;
    public boolean connected;
    public Dialog helpDialog;
    public Dialog confirmDialog;
    public int[] babyFrames;
    public int chartMinY;
    public int chartMaxY;
    public String dateString;
    public String reportContent;
    public String deviceModel;
    public String imagePath;
    public String lastMessage;
    public String lastModeKey;
    public String pendingCommand;
    public String pendingMessage;
    public String account;
    public String avatarUrl;
    public String commandText;
    public String selectedDate;
    public String dayText;
    public boolean dynamicsEnabled;
    public boolean alarmEnabled2;
    public boolean isRecording;
    public boolean awaitingAck;
    public boolean canSwitch;
    public boolean flagS;
    public int[] lastIndexes;
    public boolean flagC;
    public int hostClickCount;
    public String calibrationMode;
    public String alarmKey;
    public String photoName;
    public Boolean isHeartRateAlert;
    public int curveIndex;
    public boolean resumed;
    public DeviceController deviceController;
    @SuppressLint("HandlerLeak")
    public Handler stateHandler;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler2;
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler3;
    @SuppressLint("HandlerLeak")
    public Handler pageHandler2;

    /**
     * Builds the 16-row settings list and routes row taps to help pages, dialogs and the problem
     * form.
     */
    public final void initSettingMain() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // All 16 rows hold the same map object, so every row has the same key and value, and a
        // change to one row's map shows in all rows.
        for (int i = 0; i < 16; i++) {
            map.put(StringDecoder.decode(940), getString(R.string.application_setting));
            list.add(map);
        }
        mAdapter = new SettingsAdapter2(this, list);
        settingListView = (ListView) helpView.findViewById(R.id.listView_SettingMain);
        settingListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Rows 1 to 9 each open the common-problem page with their own problem text. Row 11 opens
        // confirmDialog, row 13 opens helpDialog, row 14 shows reply history and row 16 shows the
        // problem-selection form. Rows 0, 10, 12 and 15 do nothing.
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView commonProblem;
                TextView commonProblemContent;
                if (position == 1) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem1));
                    commonProblemContent.setText(getString(R.string.problem_content1));
                } else if (position == 2) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem2));
                    commonProblemContent.setText(getString(R.string.problem_content2));
                } else if (position == 3) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem3));
                    commonProblemContent.setText(getString(R.string.problem_content3));
                } else if (position == 4) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem4));
                    commonProblemContent.setText(getString(R.string.problem_content4));
                } else if (position == 5) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem5));
                    commonProblemContent.setText(getString(R.string.problem_content5));
                } else if (position == 6) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem6));
                    commonProblemContent.setText(getString(R.string.problem_content6));
                } else if (position == 7) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem7));
                    commonProblemContent.setText(getString(R.string.problem_content7));
                } else if (position == 8) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem8));
                    commonProblemContent.setText(getString(R.string.problem_content8));
                } else if (position == 9) {
                    showCommonProblem(MainActivity.this);
                    commonProblem = (TextView) commonProblemView.findViewById(R.id.common_problem);
                    commonProblemContent = (TextView) commonProblemView.findViewById(R.id.common_problem_content);
                    commonProblem.setText(getString(R.string.problem9));
                    commonProblemContent.setText(getString(R.string.problem_content9));
                } else if (position == 11) {
                    confirmDialog.show();
                } else if (position == 13) {
                    helpDialog.show();
                } else if (position == 14) {
                    // Each page switch clears contentFrame first, so it holds exactly one page at
                    // a time.
                    contentFrame.removeAllViews();
                    contentFrame.addView(replyHistoryView);
                    titleText.setText(getString(R.string.reply_history));
                    alarmKey = StringDecoder.decode(5169);
                    // The reply history page is filled from pageHandler2, so the content arrives
                    // after the view is already on screen.
                    pageHandler2.sendEmptyMessage(0);
                } else if (position == 16) {
                    contentFrame.removeAllViews();
                    contentFrame.addView(navView);
                    titleText.setText(getString(R.string.Select_the_problem));
                    alarmKey = StringDecoder.decode(5170);
                    refreshView();
                    // The form counter starts from zero every time the form is opened.
                    minuteCounter = 0;
                    // These listeners are set again on every visit to row 16. Each setter keeps
                    // one listener, so this replaces the previous ones rather than stacking them.
                    confirmImage.setOnClickListener(new FormValidateClickListener(MainActivity.this));
                    confirmImage.setOnTouchListener(new AlphaImageTouch(MainActivity.this));
                    actionButton1.setOnClickListener(new ModeSwitchClick(MainActivity.this));
                    actionButton2.setOnClickListener(new ModeTwoClickListener(MainActivity.this));
                    actionButton3.setOnClickListener(new ModeThreeClickListener(MainActivity.this));
                    actionButton4.setOnClickListener(new ModeSwitchClickListener(MainActivity.this));
                    actionButton5.setOnClickListener(new SleepTabClickListener(MainActivity.this));
                    actionButton6.setOnClickListener(new ModeOneClickListener(MainActivity.this));
                    actionButton7.setOnClickListener(new ModeTwoClickListener2(MainActivity.this));
                    actionButton8.setOnClickListener(new TabClickListener(MainActivity.this));
                    actionButton9.setOnClickListener(new TabClickListener2(MainActivity.this));
                    actionButton10.setOnClickListener(new SelectModeClickListener(MainActivity.this));
                    photoName = deviceModel;
                }
                return;
            }
        });
    }

    // Opens the Wi-Fi UID dialog after the fifth tap.
    public void Remotedelay(View view) {
        hostClickCount++;
        // Taps never expire, so five taps spread over any length of time open the dialog. The
        // count restarts only after the dialog is shown.
        if (hostClickCount >= 5) {
            showWifiDialog();
            hostClickCount = 0;
        }
    }

    public void showWifiDialog() {
        // The layout is inflated with a null parent, so its root layout parameters are not applied
        // until the dialog adds the view.
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_nowwifi, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        builder.setTitle(StringDecoder.decode(696));

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 获取用户输入的内容
                dateText2 = (EditText) dialogView.findViewById(R.id.wifiuid);
                // The field is read only when confirm is tapped. Cancel closes the dialog and
                // leaves wifiUidValue unchanged.
                queryText2 = dateText2.getText().toString();
                try {
                    // Empty input, non-digits and values outside the int range all throw here. A
                    // leading sign is accepted, so negative numbers get through.
                    wifiUidValue = Integer.valueOf(queryText2);
                } catch (NumberFormatException e) {
                    // input is not a number: the previous value stays
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null).show();
    }

    /**
     * Puts the sleep display back into state 5 and clears monitoring flags. It increments
     * noBodyCount on each call.
     */
    public void resetSleepState() {
        resumed = true;
        deviceController.resetRequested = true;
        calibrationMode = StringDecoder.decode(1134);
        noBodyCount++;
        awaitingAck = false;
        flagC = false;

        // The status is pushed only while alarmEnabled2 is set. Otherwise only local state
        // changes.
        if (alarmEnabled2) {
            setStatus(5);
        }

        isMonitoring2 = false;
        Boolean.valueOf(true);
        // canSwitch is set true just above, so the test below depends only on isHeartRateAlert.
        canSwitch = true;
        flagS = false;

        lastIndexes[0] = -1;
        lastIndexes[1] = -1;
        lastIndexes[0] = -1;
        AppConfig.bedLevelText = getString(R.string.Levelbed);
        // Every frame of the baby animation is set to one still image, chosen by gender, so the
        // animation shows no motion.
        if (AppConfig.babyGender.equals(StringDecoder.decode(1135))) {
            babyFrames[0] = R.drawable.no_baby;
            babyFrames[1] = R.drawable.no_baby;
            babyFrames[2] = R.drawable.no_baby;
            babyFrames[3] = R.drawable.no_baby;
            babyFrames[4] = R.drawable.no_baby;
            babyFrames[5] = R.drawable.no_baby;
            babyFrames[6] = R.drawable.no_baby;
            babyFrames[7] = R.drawable.no_baby;
        } else {
            babyFrames[0] = R.drawable.no_baby_f;
            babyFrames[1] = R.drawable.no_baby_f;
            babyFrames[2] = R.drawable.no_baby_f;
            babyFrames[3] = R.drawable.no_baby_f;
            babyFrames[4] = R.drawable.no_baby_f;
            babyFrames[5] = R.drawable.no_baby_f;
            babyFrames[6] = R.drawable.no_baby_f;
            babyFrames[7] = R.drawable.no_baby_f;
        }
        // In compact mode the bottom bar stays as it is. bottomLayout is hidden in both layouts.
        if (!AppConfig.compactMode) {
            bottomBar.setVisibility(View.INVISIBLE);
        }
        bottomLayout.setVisibility(View.INVISIBLE);

        if (AppConfig.alertEnabled) {

            // A recording in progress starts the alert countdown from zero and ends the recording.
            if (isRecording) {
                isHeartRateAlert = true;

                curveIndex = 0;
                isRecording = false;
            }
            // isHeartRateAlert is a Boolean and is unboxed here. If it is null and isRecording is
            // false, this line throws.
            if (canSwitch && isHeartRateAlert) {
                curveIndex++;
                // The countdown goes up by one per call and fires after alertMinutes times 60
                // calls. For example, alertMinutes 3 fires on the 180th call, then the count
                // resets and the alert is cleared.
                if (curveIndex >= (AppConfig.alertMinutes * 60)) {
                    alarmHandler3.sendEmptyMessage(0);
                    isHeartRateAlert = false;
                    curveIndex = 0;
                }
            }
        }

        // A state of 0 goes to 5 through uiHandler2. Any other state except 5 goes through
        // stateHandler and may push a status. A state already at 5 sends nothing, so repeated
        // calls do not repeat messages.
        if (AppConfig.sleepState == 0) {
            AppConfig.sleepState = 5;
            new Date();
            uiHandler2.sendEmptyMessage(0);
        } else if (AppConfig.sleepState != 5) {
            AppConfig.sleepState = 5;
            stateHandler.sendEmptyMessage(0);
            // The status is sent only when alarms are enabled and no alarm is already sounding.
            if (alarmEnabled2 && !alarmOn) {
                setStatus(AppConfig.sleepState);
            }
        }

        alarmMinute3 = 0;
        alarmMinute4 = 0;
        connectionState = 5;

    }

    /**
     * Adds the home page to contentFrame without clearing it first. Android throws if a view that
     * already has a parent is added again, so call this once per view.
     */
    public final void initSleepView() {
        deviceLayout7.setVisibility(View.GONE);
        logViewImage.setVisibility(View.VISIBLE);
        alarmKey = StringDecoder.decode(959);
        // The compact layout has no sleepbank or snoring buttons. Those fields keep their earlier
        // values, and their listeners are attached only in the full layout.
        if (AppConfig.compactMode) {
            contentFrame.addView(sleepMainViewAlt);
            sleepRecordButton = (ImageButton) sleepMainViewAlt.findViewById(R.id.sleep_record);
            settingMainButton = (ImageButton) sleepMainViewAlt.findViewById(R.id.setting_main);
            sleepStateButton = (ImageButton) sleepMainViewAlt.findViewById(R.id.sleep_state);
        } else {
            contentFrame.addView(mainTabView);
            sleepBankButton = (ImageButton) mainTabView.findViewById(R.id.sleepbank);
            sleepStateButton = (ImageButton) mainTabView.findViewById(R.id.sleep_state);
            sleepRecordButton = (ImageButton) mainTabView.findViewById(R.id.sleep_record);
            settingMainButton = (ImageButton) mainTabView.findViewById(R.id.setting_main);
            snoringButton = (ImageButton) mainTabView.findViewById(R.id.snoring);
            prefs.getString(StringDecoder.decode(960), StringDecoder.decode(961)).equals(StringDecoder.decode(962));
        }
        // Each tab handler swaps the single page in contentFrame and sets alarmKey for that page.
        if (!AppConfig.compactMode) {
            sleepBankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentFrame.removeAllViews();
                    contentFrame.addView(breathscopeTabView);
                    deviceLayout7.setVisibility(View.VISIBLE);
                    logViewImage.setVisibility(View.GONE);
                    alarmKey = StringDecoder.decode(3740);
                    titleText.setText(getString(R.string.Health_Dynamics));
                    dynamicsEnabled = true;
                    dynamicsMode = 0;
                    // chartMinY and chartMaxY stay at 40000 and 65535 after this, so on later taps
                    // the first setupChart call already uses those bounds. 65535 is the largest
                    // unsigned 16-bit value.
                    setupChart(chartMinY, chartMaxY);
                    chartMinY = 40000;
                    chartMaxY = 65535;
                    setupChart(chartMinY, chartMaxY);
                    // This reads the static iDM field, which is shared by all instances.
                    MainActivity.iDM.sendModeFlag(true);
                    connected = true;

                }

            });

            // Pressing dims the icon to alpha 126 and releasing restores 255. Returning false lets
            // the button process the touch itself, so the click listener still fires.
            sleepBankButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        sleepBankButton.setImageAlpha(126);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        sleepBankButton.setImageAlpha(255);
                    } else {
                        return false;
                    }
                    return false;
                }
            });

            // Both listeners of the snoring button exist only in the full layout.
            snoringButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contentFrame.removeAllViews();
                    contentFrame.addView(auxiliaryTabView);
                    deviceLayout7.setVisibility(View.VISIBLE);
                    titleText.setText(getString(R.string.snoring));
                    setupSettingsPage();
                    alarmKey = StringDecoder.decode(3396);

                }

            });

            snoringButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        snoringButton.setImageAlpha(126);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        snoringButton.setImageAlpha(255);
                    } else {
                        return false;
                    }
                    return false;
                }
            });
        }
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavButtonClick();
            }
        });
        // The listeners from here on are attached in both layouts. sleepStateButton,
        // sleepRecordButton and settingMainButton are looked up in either branch above.
        sleepStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentFrame.removeAllViews();
                contentFrame.addView(homeTabView);
                deviceLayout7.setVisibility(View.VISIBLE);
                logViewImage.setVisibility(View.GONE);
                alarmKey = StringDecoder.decode(2269);
                titleText.setText(getString(R.string.sleep_state));
                // Opening the sleep-state page clears sleepStateVisible and sets connected.
                sleepStateVisible = false;
                connected = true;
            }

        });

        sleepStateButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sleepStateButton.setImageAlpha(126);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sleepStateButton.setImageAlpha(255);
                } else {
                    return false;
                }
                return false;
            }
        });

        sleepRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record date comes from dateString. dateKey2 and stateKey are both derived
                // from that same date, so they start out equal.
                AppConfig.recordDate = dateString;
                dateKey2 = MainActivity.toDateKey(AppConfig.recordDate);
                stateKey = MainActivity.toDateKey(AppConfig.recordDate);
                refreshCalendarList();
                contentFrame.removeAllViews();
                contentFrame.addView(sleepLogTabView);
                deviceLayout7.setVisibility(View.VISIBLE);
                logViewImage.setVisibility(View.GONE);
                titleText.setText(getString(R.string.sleep_record));
                alarmKey = StringDecoder.decode(123);

            }

        });

        sleepRecordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sleepRecordButton.setImageAlpha(126);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sleepRecordButton.setImageAlpha(255);
                } else {
                    return false;
                }
                return false;
            }
        });

        settingMainButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                LogBuilder.createBuilderFor(5056).append(StringDecoder.decode(5057)).append(prefs.getString(StringDecoder.decode(5058), StringDecoder.decode(5059))).toString();

                contentFrame.removeAllViews();
                contentFrame.addView(applySettingsView);
                deviceLayout7.setVisibility(View.VISIBLE);
                logViewImage.setVisibility(View.GONE);

                alarmKey = StringDecoder.decode(5060);
                titleText.setText(getString(R.string.Apply_settings));
            }

        });

        settingMainButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    settingMainButton.setImageAlpha(126);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    settingMainButton.setImageAlpha(255);
                } else {
                    return false;
                }
                return false;
            }
        });

    }
}

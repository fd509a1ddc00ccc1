package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.device.data.cache.CacheStore;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DataCallback;
import app.ui.listeners.SleepDbHelper;
import app.video.stream.FrameListener;
import app.res.StringDecoder;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {

    public static ImageView statusImage;
    /**
     * This value is shared by all instances and is lowered in place during check windows. Readers
     * elsewhere see the adjusted value.
     */
    public static int apneaThreshold;
    public static SharedPreferences prefs;
    public static int connectionState;
    public static boolean dataReady;
    public static boolean isMonitoring;
    public static boolean shakeDetected;
    public static int calibrationProgress;
    public static int lastIndexValueA;
    public static DataCallback bleCallback;
    public String dateKeyTwo;
    public ImageView alarmIcon;
    public TextView breathRateView;
    public String deviceId2;
    public CacheStore cacheStore;
    public TextView breathRateText;
    public TextView breathRate1Text;
    public TextView breathRate2Text;
    public String dateKey;
    public TextView breathRate3Text;
    public String lastModeKey;
    public int noBodyCount;
    public TextView alarmMessageView;
    public int alarmPhase;
    public int alarmInterval;
    public Button startButton;
    public String userName2;
    public Button actionButton12;
    public int alertCounter;
    public String serverAddress;
    public Button optionButton;
    public int dailyCount;
    public String babyName3;
    public String account2;
    public String alarmText3;
    public String dateKeyOne;
    public String phone;
    public LinearLayout bottomBar;
    public String lastLevelKey1;
    public String accountName2;
    public String babyId;
    public int alarmMinute1;
    public String dayText;
    public int alarmMinute2;
    public File logFile;
    public LinearLayout bottomLayout;
    public String dayLabel;
    public String dateKeyWorkout3;
    public String dateKeyWorkout1;
    public boolean filterEnabled;
    public String dateKeyWorkout2;
    public Boolean hasSavedStats;
    public int lastStatusCode;
    public Dialog progressDialog;
    public int[] babyFrames;
    public SimpleDateFormat dateFormat2;
    public boolean checkFlagA;
    public Date checkTimeA;
    public boolean checkFlagB;
    public Date alarmTime2;
    public boolean awaitingAck;
    public boolean canSwitch;
    public boolean flagS;
    public int[] lastIndexes;
    public boolean flagC;
    public String calibrationMode;
    public Boolean autoConnect;
    public Boolean humidAlert;
    public SleepDbHelper dbHelper;
    public boolean isUploadingData;
    public boolean abnormalAlerted;
    public int alarmLevel;
    public int lastMovement;
    public String phase;
    public boolean isSyncDone;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler2;
    @SuppressLint("HandlerLeak")
    public Handler errorHandler;
    @SuppressLint("HandlerLeak")
    public Handler messageHandler;


    /**
     * Maps one mat status report onto flags, alarm state, frames and text. Runs once per report
     * and keeps its state between calls in fields.
     */
    @Override
    public void setMatStatus(MatStatus status) {

        // While filterEnabled is set, every status update is dropped, including the callback at
        // the end.
        if(filterEnabled) return;
        autoConnect = true;
        getSharedPreferences(StringDecoder.decode(1056), MODE_PRIVATE).edit();
        String msg = StringDecoder.decode(1057) + StringDecoder.decode(1058) + status.heartRate;
        humidAlert.booleanValue();
        // The no-body count restarts only when the mat reports neither awake nor sleeping.
        if (!status.wakeUp && !status.sleeping) {
            noBodyCount = 0;
        }

        // A moving mat takes precedence. Most later branches require !status.moving, so only the
        // present, indeterminate and level branches still run while moving.
        if (status.moving) {
            msg += StringDecoder.decode(1059) + status.breathRate;
            calibrationMode =StringDecoder.decode(1060)+status.breathRate;
            StringDecoder.decode(1061);

            // Each alarm here fires once per flag. isUploadingData is cleared in this method.
            // abnormalAlerted is set again only by a reading that is not moving, so the second
            // alarm repeats at most once per moving episode.
            if (calibrationMode.equals(StringDecoder.decode(1062)) && isUploadingData) {
                AppConfig.statusMessage  = getString(com.huijia.health12.R.string.error1);


                errorHandler.sendEmptyMessage(0);
                isUploadingData = false;


                Message message = new Message();
                message.what = 7;
                messageHandler.sendMessage(message);

                alarmMessageView.setText(getString(com.huijia.health12.R.string.error1));
                progressDialog.show();
                startAlarm();
            }
            if (calibrationMode.equals(StringDecoder.decode(1063)) && abnormalAlerted) {
                AppConfig.statusMessage = getString(com.huijia.health12.R.string.error8);
                errorHandler.sendEmptyMessage(0);

                Message message = new Message();
                message.what = 8;
                messageHandler.sendMessage(message);

                abnormalAlerted = false;

                alarmMessageView.setText(getString(com.huijia.health12.R.string.error8));
                progressDialog.show();
                startAlarm();
            }
            awaitingAck = false;
            flagC = false;

            isMonitoring = false;
            // -1 marks an empty slot. After this reset, three more readings must arrive before
            // isMonitoring can become true again.
            lastIndexes[0] = -1;
            lastIndexes[1] = -1;
            lastIndexes[2] = -1;

            AppConfig.displayText = getString(com.huijia.health12.R.string.Manager_abnormal);
            if(AppConfig.gender.equals(StringDecoder.decode(1064))) {
                // All eight frames are set to the same image, so the animation shows a still
                // picture. babyFrames must hold at least 8 entries.
                babyFrames[0] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[1] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[2] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[3] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[4] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[5] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[6] = com.huijia.health12.R.drawable.error_warning;
                babyFrames[7] = com.huijia.health12.R.drawable.error_warning;
            }else{
                babyFrames[0] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[1] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[2] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[3] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[4] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[5] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[6] = com.huijia.health12.R.drawable.error_warning_f;
                babyFrames[7] = com.huijia.health12.R.drawable.error_warning_f;
            }
            // The UI handler gets a message only on the move away from state 0. From any other
            // state, the code is overwritten silently.
            if(AppConfig.stateCode == 0) {
                AppConfig.stateCode = 5;
                new Date();
                uiHandler2.sendEmptyMessage(0);
            }else if(AppConfig.stateCode != 5)
                AppConfig.stateCode = 5;
            connectionState =8;
        }else {
            abnormalAlerted = true;
        }


        // The branches below are not exclusive. phase and alarmLevel keep the value from the last
        // branch that matches, so reordering them changes the result.
        if (status.present) {
            msg += StringDecoder.decode(1065) + status.present;
            alarmIcon.setVisibility(View.VISIBLE);
            StringDecoder.decode(1066);
            // isSyncDone makes this alarm one-shot until something else sets it again.
            if(isSyncDone){
                Message message = new Message();
                message.what = 11;
                messageHandler.sendMessage(message);
                isSyncDone = false;
                alarmMessageView.setText(getString(com.huijia.health12.R.string.Low_mattress));
                progressDialog.show();
                startAlarm();
            }
        }

        if (status.initializing&& !status.moving) {
            msg += StringDecoder.decode(1067) + status.initializing;
            StringDecoder.decode(1068);
            // Below progress 300, each branch acts at once. At 300 or more, the action is deferred
            // to the dispatch near the end.
            if(calibrationProgress < 300) {
                alarmLevel = 5;
                if(calibrationMode.equals(StringDecoder.decode(1069))||calibrationMode.equals(StringDecoder.decode(1070))) {
                    AppConfig.displayText = getString(com.huijia.health12.R.string.calibration);
                    if(AppConfig.gender.equals(StringDecoder.decode(1071))) {
                        babyFrames[0] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[1] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[2] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[3] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[4] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[5] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[6] = com.huijia.health12.R.drawable.calibration_1;
                        babyFrames[7] = com.huijia.health12.R.drawable.calibration_1;
                    }else{
                        babyFrames[0] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[1] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[2] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[3] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[4] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[5] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[6] = com.huijia.health12.R.drawable.calibration_1_f;
                        babyFrames[7] = com.huijia.health12.R.drawable.calibration_1_f;
                    }
                }
                awaitingAck = true;
                flagC = false;

                isMonitoring = false;
                lastIndexes[0] = -1;
                lastIndexes[1] = -1;
                lastIndexes[2] = -1;
                checkIntervals();
                shakeDetected = false;
                connectionState =2;
            }
        }

        if (status.apneaAlarm && !status.moving) {
            msg += StringDecoder.decode(1072) + status.apneaAlarm;
            phase = StringDecoder.decode(1073);
            StringDecoder.decode(1074);
            if(calibrationProgress < 300) {
                calibrationMode = StringDecoder.decode(1075);

                awaitingAck = false;
                flagC = false;

                isMonitoring = false;
                lastIndexes[0] = -1;
                lastIndexes[1] = -1;
                lastIndexes[2] = -1;
                AppConfig.displayText = getString(com.huijia.health12.R.string.calibration);
                if(AppConfig.gender.equals(StringDecoder.decode(1076))) {
                    babyFrames[0] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[1] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[2] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[3] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[4] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[5] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[6] = com.huijia.health12.R.drawable.calibration_1;
                    babyFrames[7] = com.huijia.health12.R.drawable.calibration_1;
                }else{
                    babyFrames[0] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[1] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[2] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[3] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[4] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[5] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[6] = com.huijia.health12.R.drawable.calibration_1_f;
                    babyFrames[7] = com.huijia.health12.R.drawable.calibration_1_f;
                }
                // bottomBar is hidden only when showBottomBar is false, but bottomLayout is always
                // hidden.
                if(!AppConfig.showBottomBar)
                    bottomBar.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                if(AppConfig.stateCode == 0) {
                    AppConfig.stateCode = 5;
                    new Date();
                    uiHandler2.sendEmptyMessage(0);
                }else if(AppConfig.stateCode != 5)
                    AppConfig.stateCode = 5;
                connectionState =9;
            }
        }

        if ((status.wakeUp || status.sleeping) && !status.moving) {
            phase = StringDecoder.decode(1077);
            msg += StringDecoder.decode(1078) + status.wakeUp;
            StringDecoder.decode(1079);
            alarmLevel = 0;
            lastIndexValueA = 6;
            if(calibrationProgress < 300)
                resetSleepState();
        }

        if (status.cleared && !status.moving) {
            phase = StringDecoder.decode(1080);
            StringDecoder.decode(1081);
            msg += StringDecoder.decode(1082) + status.cleared;
            alarmLevel = 2;
            lastStatusCode = 2;
            if(calibrationProgress < 300)
                handleResume();
        }

        if (status.musicPlaying && !status.moving) {
            phase = StringDecoder.decode(1083);
            msg += StringDecoder.decode(1084) + status.musicPlaying;
            alarmLevel = 14;
            StringDecoder.decode(1085);
            if(calibrationProgress < 300) {
                calibrationMode = StringDecoder.decode(1086);
                awaitingAck = false;
                flagC = false;

                isMonitoring = false;
                Boolean.valueOf(true);
                canSwitch = false;
                flagS = true;
                lastIndexes[0] = -1;
                lastIndexes[1] = -1;
                lastIndexes[2] = -1;

                AppConfig.displayText = getString(com.huijia.health12.R.string.mat_status_awake);
                if(AppConfig.gender.equals(StringDecoder.decode(1087))) {
                    babyFrames[0] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[1] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[2] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[3] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[4] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[5] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[6] = com.huijia.health12.R.drawable.babywakeup;
                    babyFrames[7] = com.huijia.health12.R.drawable.babywakeup;
                }else{
                    babyFrames[0] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[1] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[2] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[3] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[4] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[5] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[6] = com.huijia.health12.R.drawable.babywakeup_f;
                    babyFrames[7] = com.huijia.health12.R.drawable.babywakeup_f;
                }
                if(!AppConfig.showBottomBar)
                    bottomBar.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                if(AppConfig.stateCode == 0) {
                    AppConfig.stateCode = 3;
                    new Date();
                    uiHandler2.sendEmptyMessage(0);
                }else if(AppConfig.stateCode != 3)
                    AppConfig.stateCode = 3;
                connectionState =7;
            }
        }

        if (status.indeterminate) {
            phase = StringDecoder.decode(1088);
            msg += StringDecoder.decode(1089) + status.indeterminate;
            StringDecoder.decode(1090);
            shakeDetected = true;
            alarmLevel = 16;
            if(calibrationProgress < 300)
                updateApneaView();
        }

        if (status.levelAlert ) {
            phase = StringDecoder.decode(1091);
            StringDecoder.decode(1092);
            alarmLevel = 15;
            msg += StringDecoder.decode(1093) + status.levelAlert;

            if(calibrationProgress < 300) {
                resetState();
            }
        }

        // Only non-moving readings with a non-negative shared threshold update the counters, the
        // hourly table and the stability window.
        if (MainActivity.apneaThreshold >= 0 && !status.moving) {
            msg += StringDecoder.decode(1094) + status.signalLevel;
            lastMovement = status.signalLevel;
            final Date date = new Date();
            String dateStr = dateFormat2.format(date);
            String lastDate = prefs.getString(StringDecoder.decode(1095), StringDecoder.decode(1096));

            // Both stored counters restart whenever the new timestamp string differs from the
            // stored one, so the reset period follows dateFormat2's pattern. After a reset, this
            // reading is counted from zero: dailyCount becomes 1 and alertCounter becomes the
            // current threshold.
            if (!lastDate.equals(dateStr)) {
                prefs.edit()
                        .putString(StringDecoder.decode(1097), dateStr)
                        .putInt(StringDecoder.decode(1098), 0)
                        .putInt(StringDecoder.decode(1099), 0)
                        .commit();
                alertCounter = 0;
                dailyCount = 0;
                dailyCount = 0;
            } else {
                dailyCount = prefs.getInt(StringDecoder.decode(1100), 0);
                alertCounter = prefs.getInt(StringDecoder.decode(1101), 0);
            }
            // The sum and count are saved before the check-window adjustments below, so the stored
            // sum uses the threshold as it was on entry.
            dailyCount++;
            alertCounter += MainActivity.apneaThreshold;
            prefs.edit()
                    .putString(StringDecoder.decode(1102), dateStr)
                    .putInt(StringDecoder.decode(1103), dailyCount)
                    .putInt(StringDecoder.decode(1104), alertCounter)
                    .commit();
            // Hour comes from characters 11–12 of the formatted timestamp, so dateFormat2 must
            // give at least 13 characters with a two-digit hour there. The rate is integer
            // division by dailyCount + 1: alertCounter 90 and dailyCount 2 store 90 / 3 = 30.
            // dailyCount is at least 1 here, so the divisor is never below 2.
            saveHourlyRate(dateStr.substring(0, 10), Integer.parseInt(dateStr.substring(11, 13)), alertCounter / (dailyCount + 1));

            // While a check window is open, every reading within 60 000 ms of checkTimeA lowers
            // the shared threshold by 4. The first reading after that clears the flag without
            // lowering it. If both windows are open, one reading lowers it by 8, for example 20 to
            // 12.
            if (checkFlagA) {
                Date date1 = new Date();
                Long time2 =checkTimeA.getTime();
                Long time3 = date1.getTime();
                Long time4 = time3 - time2;
                if (time4 <= 60 * 1000) {
                    MainActivity.apneaThreshold -= 4;
                    new StringBuilder().append(StringDecoder.decode(1105)).append(StringDecoder.decode(1106)).append(Integer.toString(status.signalLevel)).append(StringDecoder.decode(1107)).append(Integer.toString(MainActivity.apneaThreshold)).append(StringDecoder.decode(1108)).append(Long.toString(time4)).toString();
                } else {
                    checkFlagA = false;
                }
            }

            if (checkFlagB){
                Date date1 = new Date();
                Long time2 =alarmTime2.getTime();
                Long time3 = date1.getTime();
                Long time4 = time3 - time2;
                if (time4 <= 60 * 1000) {
                    MainActivity.apneaThreshold -= 4;
                    new StringBuilder().append(StringDecoder.decode(1109)).append(StringDecoder.decode(1110)).append(Integer.toString(status.signalLevel)).append(StringDecoder.decode(1111)).append(Integer.toString(MainActivity.apneaThreshold)).append(StringDecoder.decode(1112)).append(Long.toString(time4)).toString();
                } else {
                    checkFlagB = false;
                }
            }

            // The text views change only when showBottomBar is false. A threshold of 0 shows fixed
            // text and leaves breathRate2Text unchanged.
            if(!AppConfig.showBottomBar) {
                if (MainActivity.apneaThreshold == 0) {
                    breathRateView.setText(StringDecoder.decode(1113));
                    breathRateText.setText(StringDecoder.decode(1114));
                    breathRate1Text.setText(StringDecoder.decode(1115));
                }else {
                    breathRateView.setText(Integer.toString(MainActivity.apneaThreshold));
                    breathRateText.setText(Integer.toString(MainActivity.apneaThreshold));
                    breathRate1Text.setText(StringDecoder.decode(1116) + status.signalLevel);
                    breathRate2Text.setText(StringDecoder.decode(1117) + lastMovement);
                }
            }


            // Keeps the last three readings; they count as stable when they differ by at most 4.
            if (lastIndexes[0] == -1) {
                lastIndexes[0] = MainActivity.apneaThreshold;
            }else if (lastIndexes[1] == -1) {
                lastIndexes[1] = MainActivity.apneaThreshold;
            }else if (lastIndexes[2] == -1) {
                lastIndexes[2] = MainActivity.apneaThreshold;
            }else {
                lastIndexes[0] = lastIndexes[1];
                lastIndexes[1] = lastIndexes[2];
                lastIndexes[2] = MainActivity.apneaThreshold;
                // The -999 and 999 starting values assume readings stay inside that range.
                // Readings 18, 20, 22 have a spread of 4 and count as stable. Readings 18, 20, 23
                // have a spread of 5 and do not.
                int maxIndex = -999;
                int minIndex = 999;
                int index = 0;
                while (index < 3) {
                    if (lastIndexes[index] > maxIndex) {
                        maxIndex = lastIndexes[index];
                    }
                    if (lastIndexes[index] < minIndex) {
                        minIndex = lastIndexes[index];
                    }
                    index++;
                }

                if (maxIndex - minIndex <= 4) {
                    isMonitoring = true;
                } else {
                    isMonitoring = false;
                }
            }
        }

        if (status.brRapid && !status.moving) {
            msg += StringDecoder.decode(1118) + status.brRapid;
            alarmLevel = 17;
            phase = StringDecoder.decode(1119);
        }

        if (status.brSlow && !status.moving) {
            msg += StringDecoder.decode(1120) + status.brSlow;
            alarmLevel = 18;
            phase = StringDecoder.decode(1121);
        }

        // This branch comes after the rapid and slow branches, so alarmLevel 3 overrides 17 and 18
        // whenever either of those matched.
        boolean mold = (status.noBaby || status.brRapid || status.brSlow) && !status.moving;

        if (mold) {
            phase = StringDecoder.decode(1122);
            new StringBuilder().append(msg).append(StringDecoder.decode(1123)).append(status.noBaby).toString();
            StringDecoder.decode(1124);
            alarmLevel = 3;
            if (calibrationProgress < 300) {
                refreshState();
            }

        } else {
            // Alarm minutes are cleared only below progress 300. At 300 or more, clearing depends
            // on the dispatch that follows.
            if(calibrationProgress < 300) {
                alarmMinute1 = 0;
                alarmMinute2 = 0;
            }
        }


       // From a calibration progress of 300 on, the per-branch actions above are skipped. One
       // action is chosen here instead: phase first, then lastStatusCode. 0 resets sleep state, 3
       // refreshes, 5 resets calibration, 15 resets state and 16 updates the apnea view. 17 and 18
       // do nothing, and any other code clears both alarm minutes.
       if (!status.moving && calibrationProgress >= 300) {
            if (phase.equals(StringDecoder.decode(1125))) {
                handleResume();
            }else {
                int code = lastStatusCode;
                if (code != 0) {
                    if (code != 3) {
                        if (code == 5) {
                         resetCalibration();
                        } else if (code != 15) {
                            if (code == 16) {
                                updateApneaView();
                            } else if (code != 17 && code != 18) {
                                alarmMinute1 = 0;
                                alarmMinute2 = 0;
                            }
                        } else {
                            resetState();
                        }

                    } else {
                       refreshState();
                    }
                } else {
                   resetSleepState();
                }
            }
        }

        StringDecoder.decode(1126);
        StringDecoder.decode(1127);
        resetState2();
        // These run after every update, whichever branches matched.
        statusImage.setVisibility(View.VISIBLE);
        breathRate3Text.setText(phase);
        StringDecoder.decode(1128);
        StringDecoder.decode(1129);
        StringDecoder.decode(1130);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(1131));
        sb.append(phase).append(StringDecoder.decode(1132));
        sb.append(calibrationMode).append(StringDecoder.decode(1133));
        sb.append(lastStatusCode).toString();

        // The callback is optional and receives the current calibrationMode string.
        if (bleCallback != null) {
            bleCallback.onStringReceived(calibrationMode);
        }
    }

    @Override
    public void setSleepLog(SleepLog sleepLog) {
    }

    @Override
    public void onError(String error) {
        // dataReady is set even though no data arrived, so the flag alone does not tell an error
        // apart from data.
        String msg = StringDecoder.decode(1046)+error;
        StringDecoder.decode(1047);
        StringDecoder.decode(1048);
        resetState2();
        dataReady = true;
        StringDecoder.decode(1049);
        StringDecoder.decode(1050);
    }

    /**
     * Stores the rate for one hour of a day: updates that hour in the day's row,
     * or inserts a new row with every other hour set to 0.
     */
    public void saveHourlyRate(String dateStr, int hour, int rate) {
        // The query argument is dateStr with a suffix appended, passed as a bound argument. When
        // several rows match, only the first row's column 0 picks the row to update.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        String selection = dateStr + StringDecoder.decode(2057);
        String[] selectionArgs = {selection};

        Cursor cursor = db.rawQuery(StringDecoder.decode(2058), selectionArgs);
        // The cursor is closed in both branches. It must stay open until column 0 has been read
        // for the WHERE clause.
        int count = cursor.getCount();
        cursor.moveToFirst();

        if (count > 0) {
            values.put(StringDecoder.decode(2059) + hour, rate);
            String whereClause = StringDecoder.decode(2061) + cursor.getString(0);
            db.update(StringDecoder.decode(2060), values, whereClause, null);
            cursor.close();

        }else {
            values.put(StringDecoder.decode(2062), dateStr);
            // A new row fills every hourly column, so later updates never find a missing hour.
            for (int i = 0; i < 24; i++) {
                String column = (i == hour) ? (StringDecoder.decode(2063) + hour) : (StringDecoder.decode(2064) + i);
                Integer value = (i == hour) ? rate : 0;
                values.put(column, value);
            }
            values.put(StringDecoder.decode(2065), StringDecoder.decode(2066));
            db.insert(StringDecoder.decode(2067), null, values);
            cursor.close();
        }
    }

    @Override
    public void configureWifi(String ssid, String passwordWifi, int type) {
        String msg = StringDecoder.decode(1275)+ssid+StringDecoder.decode(1276)+passwordWifi+StringDecoder.decode(1277)+type+StringDecoder.decode(1278);
        StringDecoder.decode(1279);
        StringDecoder.decode(1280);
        resetState2();
    }


}

package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.device.bridge.SleepMatController;
import app.device.config.BreErrorCode;
import app.device.bridge.connection.ConnectionListener;
import app.device.bridge.connection.MatType;
import app.sleep.parser.MatCommands;
import app.device.setup.model.DeviceKind;
import app.ui.listeners.AppConfig;
import app.ui.listeners.AudioRecorder;
import app.ui.listeners.SettingsAdapter2;
import app.ui.listeners.SettingsListAdapter;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import app.video.stream.StreamSource;

import graph.view.ChartView;

import lib.text.format.hex.HexUtil;

import app.res.StringDecoder;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity that receives mat connection events, mat command results and stream frames, and keeps
 * per-session mat data in static fields that onConnected resets.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener
{
    // === Static fields ===
    public static volatile SleepMatController deviceController;
    public static SharedPreferences prefs;
    public static boolean classicMatActive;
    public static boolean connecting;
    public static ArrayList<BreWifiInfo> wifiInfoList;
    public static boolean dataReady;
    public static boolean isSyncing;
    public static boolean disconnectNotified;
    public static ArrayList<Integer> heartRateList;
    public static ArrayList<Integer> breathRateList;
    public static int dataIndex;
    public static ArrayList<Integer> sampleSeriesC;
    public static ArrayList<Integer> movementList;
    public static ArrayList<Integer> sampleSeriesE;
    public static int counterX;
    public static int counterY;
    public static boolean flagActive;
    public static int counterB;
    public static int counterC;
    public static int awakeCount;
    public static int counterE;
    public static String characteristicUuid;

    // === Instance fields ===
    public EditText ssidInput;
    public Spinner modeSpinner;
    public TextView statusText;
    public int packetCount;
    public String stateKey;
    public DeviceKind deviceType;
    public SettingsListAdapter settingsListAdapter;
    public SettingsAdapter2 settingsAdapter;
    public LinearLayout breathScopeLayout;
    public String dateKey;
    public ChartView chartView;
    public String dateKey2;
    public int dynamicsMode;
    public ImageButton backButton;
    public int bufferBlocks;
    public String modeKey;
    public String languageKey;
    public Button actionButton;
    public String calibrationMode;
    public String babyId;
    public SharedPreferences preferences;
    public File firmwareDir;
    public String stateKey2;
    public LinearLayout mainLayout;
    public LinearLayout deviceSetLayout;
    public FrameLayout breathFlipper;
    public boolean busy;
    public String currentWifi;
    public String firmwarePath;
    public ArrayList<BreBluetoothInfo> bluetoothDevices;
    public ArrayList<String> uidList;
    public int downloadProgress;
    public Dialog connectingDialog;
    public Dialog disconnectDialog;
    public int chartIndexA;
    public int chartIndexB;
    public int chartIndexC;
    public int chartMinY;
    public int chartMaxY;
    public AudioRecorder player;
    public Boolean autoConnect;
    public String noticeText;
    public Boolean connected;
    public boolean freshConnection;
    public int connectTicks;
    public Date sessionStartDate;
    public Date sessionMarkDate;
    public Date sessionEndDate;
    public int chartWidth;
    public double[] chartValues;
    @SuppressLint("HandlerLeak")
    public Handler listHandler;
    @SuppressLint("HandlerLeak")
    public Handler noticeHandler;

    // Detaches from the stream source and ends the process
    public final void exitApp()
    {
        StreamSource source = AppConfig.streamSource;
        if (source != null)
        {
            source.setInputLevel(0);
            AppConfig.streamSource.setOutputLevel(0);
            AppConfig.streamSource.stop();
            StreamSource current = AppConfig.streamSource;
            // Removal happens only when this activity is registered, so calling exitApp twice is
            // harmless to the listener list.
            if (current.listeners.contains(this))
            {
                current.listeners.remove(this);
            }
        }
        System.out.println(StringDecoder.decode(2006));
        StreamSource.shutdown();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCommandFailed(int type, int errorCode)
    {
        // BreErrorCode.fromCode must return an entry for every errorCode received, because its
        // message is read with no null check.
        String message = StringDecoder.decode(1332) + type + StringDecoder.decode(1333) + errorCode + StringDecoder.decode(1334) + BreErrorCode.fromCode(errorCode).message;
        StringDecoder.decode(1335);
        StringDecoder.decode(1336);
        updateLogView();
    }

    public final void refreshDeviceLists()
    {
        // With background callbacks enabled, the refresh is posted to listHandler as message 0
        // rather than notifying both adapters directly on the calling thread.
        if (AppConfig.backgroundCallbacks)
        {
            listHandler.sendEmptyMessage(0);
        }
        else
        {
            settingsListAdapter.notifyDataSetChanged();
            settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigFailed(int type, int errorCode)
    {
        String message = StringDecoder.decode(1347) + type + StringDecoder.decode(1348) + errorCode + StringDecoder.decode(1349) + BreErrorCode.fromCode(errorCode).message;
        StringDecoder.decode(1350);
        StringDecoder.decode(1351);
        updateLogView();
    }

    @Override
    public void onConnected()
    {
        if (!AppConfig.quietConnect)
        {
            noticeText = StringDecoder.decode(1013);
            noticeHandler.sendEmptyMessage(1);
        }
        // Every per-session series and counter is cleared below before any info, status or key
        // frame is sent, so data from the previous connection never mixes into the new one.
        isSyncing = true;
        connected = true;
        if (disconnectNotified)
        {
            stopAlert();
            disconnectDialog.cancel();
        }
        connectTicks = 0;
        freshConnection = true;
        dataReady = false;
        StringDecoder.decode(1014);
        StringDecoder.decode(1015);
        deviceController.clearData();
        connected = true;
        deviceController.setRecording(false);
        heartRateList.clear();
        breathRateList.clear();
        sampleSeriesC.clear();
        movementList.clear();
        sampleSeriesE.clear();
        dataIndex = 0;
        counterB = 0;
        counterX = 0;
        counterY = 0;
        flagActive = false;
        counterC = 0;
        awakeCount = 0;
        counterE = 0;
        // All three session dates end up referring to the same Date object as sessionStartDate.
        sessionEndDate = sessionMarkDate = sessionStartDate;
        // autoConnect is a Boolean and is unboxed here, so it must be set before the first
        // connection or this throws.
        if (!autoConnect)
        {
            Dialog dialog = connectingDialog;
            if (dialog != null)
            {
                dialog.cancel();
            }
        }
        // Non-BRE mats get separate info and status requests. BRE mats get a single frame carrying
        // the device key instead.
        if (deviceController.connection.matType != MatType.MAT_BRE)
        {
            deviceController.requestInfo();
            StringDecoder.decode(1016);
            StringDecoder.decode(1017);
            StringDecoder.decode(1018);
            updateLogView();
            deviceController.requestStatus();
            StringDecoder.decode(1019);
            StringDecoder.decode(1020);
            StringDecoder.decode(1021);
            updateLogView();
        }
        else
        {
            // The frame is "B000", then deviceKey as hex, then "FF".
            deviceController.connection.send("B000" + ((HexUtil) null).toHex(SleepMatController.deviceKey) + "FF");
        }
        // Only classic mats reset the reconnect count. They start an AudioRecorder only when the
        // stored boolean is true and both stored strings match their expected values.
        if (deviceController.connection.matType == MatType.MAT_CLASSIC)
        {
            classicMatActive = true;
            LogBuilder.createBuilderFor(1022).append(StringDecoder.decode(1023)).append(SleepMatController.deviceId).toString();
            AppConfig.reconnectCount = 0;
            if (prefs.getBoolean(StringDecoder.decode(1024), false) && prefs.getString(StringDecoder.decode(1025), StringDecoder.decode(1026)).equals(StringDecoder.decode(1027))
                    && prefs.getString(StringDecoder.decode(1028), StringDecoder.decode(1029)).equals(StringDecoder.decode(1030)))
            {
                player = new AudioRecorder();
                player.start();
            }
        }
        // Reset the chart once the connection has settled
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (MainActivity.connecting || MainActivity.classicMatActive)
                {
                    MainActivity activity = MainActivity.this;
                    activity.breathScopeLayout.removeView(activity.chartView);
                    activity.chartIndexC = 0;
                    activity.chartIndexB = 0;
                    activity.chartIndexA = 0;
                    // chartValues must hold at least chartWidth * 100 entries. For example,
                    // chartWidth 5 fills slots 0 to 499 with Double.MAX_VALUE.
                    for (int i = 0; i < activity.chartWidth * 100; i++)
                    {
                        activity.chartValues[i] = Double.MAX_VALUE;
                    }
                    // The chart's y range restarts at 40000 to 65535 for every new connection.
                    activity.chartMinY = 40000;
                    activity.chartMaxY = 65535;
                    activity.setChartRange(activity.chartMinY, activity.chartMaxY);
                    MainActivity.deviceController.setStreaming(true);
                    activity.packetCount = 0;
                    MainActivity.deviceController.setRecording(false);
                }
            }
        }, 2000L);
        String deviceId = SleepMatController.deviceId;
        // When the stored value still equals the decoded default, the first device seen is adopted
        // and saved without asking. characteristicUuid must be non-null here.
        if (characteristicUuid.equals(StringDecoder.decode(1031)))
        {
            characteristicUuid = deviceId;
            prefs.edit().putString(StringDecoder.decode(1032), characteristicUuid).apply();
        }
        else if (deviceId != null && !deviceId.equals(characteristicUuid))
        {
            // A different device than the remembered one: ask before switching
            new AlertDialog.Builder(this).setTitle(getString(com.huijia.health12.R.string.notice))
                    .setMessage(getString(com.huijia.health12.R.string.connect_notice_msg))
                    .setPositiveButton(getString(com.huijia.health12.R.string.yes), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Only the "yes" choice replaces and persists the remembered device.
                            // "No" keeps the old one.
                            MainActivity.characteristicUuid = deviceId;
                            MainActivity.prefs.edit().putString(StringDecoder.decode(2651), MainActivity.characteristicUuid).apply();
                        }
                    }).setNegativeButton(getString(com.huijia.health12.R.string.no), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
        LogBuilder.createBuilderFor(1033).append(StringDecoder.decode(1034)).append(deviceId).toString();
    }

    /**
     * The spinner position indexes whichever list matches deviceType, so it must be within that
     * list's bounds. deviceType holds one value, so at most one branch runs.
     */
    public void deviceSet(View view)
    {
        if (deviceType == DeviceKind.BLUETOOTH_DEVICE)
        {
            BreBluetoothInfo info = bluetoothDevices.get(modeSpinner.getSelectedItemPosition());
            deviceController.connection.send("B151" + info.address + "FF");
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. The setup panel stays in the layout but
            // is hidden.
            mainLayout.setVisibility(0);
            deviceSetLayout.setVisibility(4);
            String message = StringDecoder.decode(1407) + info.name;
            StringDecoder.decode(1408);
            StringDecoder.decode(1409);
            updateLogView();
        }
        if (deviceType == DeviceKind.WIFI_DEVICE)
        {
            BreWifiInfo info = wifiInfoList.get(modeSpinner.getSelectedItemPosition());
            deviceController.configureWifi(info, ssidInput.getText().toString());
            mainLayout.setVisibility(0);
            deviceSetLayout.setVisibility(4);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(1410));
            LogBuilder.append(builder, info.ssid, 1411);
            builder.append(ssidInput.getText().toString()).toString();
            StringDecoder.decode(1412);
            StringDecoder.decode(1413);
            updateLogView();
        }
        if (deviceType == DeviceKind.UID_DEVICE)
        {
            SleepMatController.uid = uidList.get(modeSpinner.getSelectedItemPosition());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(StringDecoder.decode(1414), SleepMatController.uid);
            // commit writes synchronously, so the chosen uid is stored before this method returns.
            editor.commit();
            mainLayout.setVisibility(0);
            deviceSetLayout.setVisibility(4);
        }
    }

    public void downloadFirmware(View view)
    {
        String externalStorageState = Environment.getExternalStorageState();
        int ready;
        if (StringDecoder.decode(1416).equals(externalStorageState))
        {
            // firmwarePath is appended by plain concatenation, so it needs a leading separator.
            // For example, "/storage" + "fw" would give "/storagefw".
            firmwareDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + firmwarePath);
            // mkdirs is tried only when the directory is missing.
            if (firmwareDir.exists() || firmwareDir.mkdirs())
            {
                ready = 1;
            }
            else
            {
                ready = 0;
            }
        }
        else
        {
            ready = 0;
        }
        // Unusable storage or a directory that cannot be created ends the call silently, leaving
        // downloadProgress and the status text unchanged.
        if (ready == 0)
        {
            return;
        }
        downloadProgress = 0;
        statusText.setText(StringDecoder.decode(1415));
        new DownloadTask().execute(new Void[0]);
    }
}

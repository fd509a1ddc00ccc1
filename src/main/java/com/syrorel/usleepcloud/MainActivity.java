package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.device.DeviceSession;
import app.device.api.endpoint.Endpoint;
import app.device.ble.model.SettingField;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.device.bridge.connection.ConnectionMode;
import app.device.bridge.connection.MatType;
import app.device.bridge.model.RecordItem;
import app.device.config.BreErrorCode;
import app.device.config.TemperatureLogHolder;
import app.device.config.UnusedRecord;
import app.device.setup.model.DeviceKind;
import app.heartrate.detect.DetectionController;
import app.io.FileUtil;
import app.push.PushUid;
import app.push.SmartConfigThread;
import app.res.StringDecoder;
import app.sleep.parser.MatCommands;
import app.ui.listeners.AboutLongClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ActionClickListener5;
import app.ui.listeners.ActionClickListener6;
import app.ui.listeners.ActionClickListener7;
import app.ui.listeners.ActionLongClickListener;
import app.ui.listeners.ActionLongClickListener2;
import app.ui.listeners.ActionLongClickListener3;
import app.ui.listeners.AlarmLongClickListener;
import app.ui.listeners.AlarmLongClickListener2;
import app.ui.listeners.AlertLongClickListener;
import app.ui.listeners.AlphaImageTouch;
import app.ui.listeners.ApneaLogBackClickListener;
import app.ui.listeners.ApneaLogClickListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.AudioModeClickListener;
import app.ui.listeners.AudioPowerClickListener;
import app.ui.listeners.AudioRecorder;
import app.ui.listeners.BabyModeButtonTouch;
import app.ui.listeners.BabyModeButtonTouchListener;
import app.ui.listeners.BabyModeTouchListener;
import app.ui.listeners.BabyModeTouchListener2;
import app.ui.listeners.BabyModeTouchListener3;
import app.ui.listeners.BabyModeTouchListener4;
import app.ui.listeners.BabyModeTouchListener5;
import app.ui.listeners.BabyModeTouchListener6;
import app.ui.listeners.BabyModeTouchListener7;
import app.ui.listeners.BabyModeTouchListener8;
import app.ui.listeners.BreathBackClickListener;
import app.ui.listeners.BreathRecordClickListener;
import app.ui.listeners.ButtonPressImageListener;
import app.ui.listeners.ButtonPressTouchListener;
import app.ui.listeners.ButtonPressTouchListener2;
import app.ui.listeners.CButtonTouchListener;
import app.ui.listeners.CalendarCancelClickListener;
import app.ui.listeners.CalendarClickListener;
import app.ui.listeners.CalendarDateChangeListener;
import app.ui.listeners.ChartDataFactory;
import app.ui.listeners.ClassicModeThread;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickLogListener;
import app.ui.listeners.ClickLogListener2;
import app.ui.listeners.ClickTagListener;
import app.ui.listeners.CommandClickListener;
import app.ui.listeners.CommandSendClick;
import app.ui.listeners.CommandSendClickListener;
import app.ui.listeners.CommandSendClickListener2;
import app.ui.listeners.ConfigClickListener;
import app.ui.listeners.ConfigLongClickListener;
import app.ui.listeners.DailyLogClickListener;
import app.ui.listeners.DataCallback;
import app.ui.listeners.DebugClickListener;
import app.ui.listeners.DebugClickListener2;
import app.ui.listeners.DebugLogClick;
import app.ui.listeners.DebugLongClickListener;
import app.ui.listeners.DebugLongClickListener2;
import app.ui.listeners.DeviceLinkSession;
import app.ui.listeners.ExportClickListener;
import app.ui.listeners.FormValidateClickListener;
import app.ui.listeners.HelpClickListener;
import app.ui.listeners.HelpClickListener2;
import app.ui.listeners.HelpClickListener3;
import app.ui.listeners.IllustrateBackClickListener;
import app.ui.listeners.IllustrateClickListener;
import app.ui.listeners.InfoClickListener;
import app.ui.listeners.InfoClickListener2;
import app.ui.listeners.InfoLongClickListener;
import app.ui.listeners.ItemLongClickListener;
import app.ui.listeners.LeaveLogBackClickListener;
import app.ui.listeners.LeaveLogClickListener;
import app.ui.listeners.LessButtonTouchListener;
import app.ui.listeners.LessButtonTouchListener2;
import app.ui.listeners.LessButtonTouchListener3;
import app.ui.listeners.LogClickListener;
import app.ui.listeners.LogTypeClickListener;
import app.ui.listeners.LongClickListener;
import app.ui.listeners.LongClickLogListener;
import app.ui.listeners.LongClickTagListener;
import app.ui.listeners.LongPressListener;
import app.ui.listeners.MainActivityClickListener;
import app.ui.listeners.MainActivityLongClickListener;
import app.ui.listeners.MainButtonTouchListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MainClickListenerA;
import app.ui.listeners.MainClickListenerB;
import app.ui.listeners.MainCommandClickListener;
import app.ui.listeners.MainCommandClickListener2;
import app.ui.listeners.MainLongClick;
import app.ui.listeners.MainLongClickListener;
import app.ui.listeners.MainLongClickListener2;
import app.ui.listeners.MainLongClickListener3;
import app.ui.listeners.MainLongClickListenerA;
import app.ui.listeners.MainLongClickListenerB;
import app.ui.listeners.MainLongClickListenerC;
import app.ui.listeners.MainLongPressCommandListener;
import app.ui.listeners.MainLongPressCommandListener2;
import app.ui.listeners.MedicineSaveClickListener;
import app.ui.listeners.MenuLongClickListener;
import app.ui.listeners.ModeButtonTouchListener;
import app.ui.listeners.ModeButtonTouchListener2;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.ModeLongClickListener;
import app.ui.listeners.ModeOneClickListener;
import app.ui.listeners.ModeSwitchClick;
import app.ui.listeners.ModeSwitchClickListener;
import app.ui.listeners.ModeThreeClickListener;
import app.ui.listeners.ModeTwoClickListener;
import app.ui.listeners.ModeTwoClickListener2;
import app.ui.listeners.MonthlyLogClickListener;
import app.ui.listeners.MovementLogBackClickListener;
import app.ui.listeners.MovementLogClickListener;
import app.ui.listeners.MuteButtonTouchListener;
import app.ui.listeners.MuteButtonTouchListener2;
import app.ui.listeners.NextDateClickListener;
import app.ui.listeners.Num0TouchListener;
import app.ui.listeners.Num1TouchListener;
import app.ui.listeners.Num2ButtonTouch;
import app.ui.listeners.Num5TouchListener;
import app.ui.listeners.Num8TouchListener;
import app.ui.listeners.Num9LongClickListener;
import app.ui.listeners.NumberButtonTouchListener;
import app.ui.listeners.NumberPadTouchListener;
import app.ui.listeners.NumberSixTouchListener;
import app.ui.listeners.PacketSendClickListener;
import app.ui.listeners.PanelClickListener;
import app.ui.listeners.PhotoSourceDialogListener;
import app.ui.listeners.PieChartView;
import app.ui.listeners.PlusButtonTouch;
import app.ui.listeners.PlusButtonTouchListener;
import app.ui.listeners.PlusTouchListener;
import app.ui.listeners.PowerButtonTouch;
import app.ui.listeners.PowerButtonTouchListener;
import app.ui.listeners.PowerButtonTouchListener2;
import app.ui.listeners.PowerButtonTouchListener3;
import app.ui.listeners.PowerButtonTouchListener4;
import app.ui.listeners.PowerButtonTouchListener5;
import app.ui.listeners.PowerButtonTouchListener6;
import app.ui.listeners.PowerLongClickListener;
import app.ui.listeners.PowerTouchListener;
import app.ui.listeners.PreferenceSwitchClickListener;
import app.ui.listeners.PressImageTouchListener;
import app.ui.listeners.PressImageTouchListener2;
import app.ui.listeners.PreviousDateClickListener;
import app.ui.listeners.RecordData;
import app.ui.listeners.ReplyHistoryAdapter;
import app.ui.listeners.ResetClickListener;
import app.ui.listeners.ResetLongClickListener;
import app.ui.listeners.SaveSettingsClickListener;
import app.ui.listeners.SecondLongClick;
import app.ui.listeners.SelectModeClickListener;
import app.ui.listeners.SendCommandClickListener;
import app.ui.listeners.SendCommandClickListener2;
import app.ui.listeners.SendDataClickListener;
import app.ui.listeners.SendHexCommandClickListener;
import app.ui.listeners.SendHexCommandClickListener2;
import app.ui.listeners.SendPacketClickListener;
import app.ui.listeners.SettingsAdapter;
import app.ui.listeners.SettingsAdapter3;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.SettingsListAdapter;
import app.ui.listeners.ShowSecondPanelClickListener;
import app.ui.listeners.SleepBarChartView;
import app.ui.listeners.SleepChartView;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogAdapter;
import app.ui.listeners.SleepLogDayAdapter;
import app.ui.listeners.SleepLogWeekAdapter;
import app.ui.listeners.SleepMonitor;
import app.ui.listeners.SleepTabClickListener;
import app.ui.listeners.StartActionClickListener;
import app.ui.listeners.StatusLogBackClickListener;
import app.ui.listeners.StatusLogClickListener;
import app.ui.listeners.StatusLongClickListener;
import app.ui.listeners.SwitchClickListener;
import app.ui.listeners.SwitchClickListener2;
import app.ui.listeners.SwitchClickListener3;
import app.ui.listeners.SwitchOnOffClickListener;
import app.ui.listeners.SwitchToggleClickListener;
import app.ui.listeners.SwitchToggleClickListener2;
import app.ui.listeners.SwitchToggleClickListener3;
import app.ui.listeners.SwitchToggleClickListener4;
import app.ui.listeners.SyncClickListener;
import app.ui.listeners.TabClickListener;
import app.ui.listeners.TabClickListener2;
import app.ui.listeners.TagLongClickListener;
import app.ui.listeners.TimeChangeListener;
import app.ui.listeners.TimeChangedListener;
import app.ui.listeners.TimePickerListener;
import app.ui.listeners.TipLongClickListener;
import app.ui.listeners.TurnoverLogBackClickListener;
import app.ui.listeners.TurnoverLogClickListener;
import app.ui.listeners.WButtonTouchListener;
import app.ui.listeners.WeeklyLogClickListener;
import app.ui.listeners.WifiManagerOnClick;
import app.ui.listeners.YButtonTouchListener;
import app.util.HexUtil;
import app.video.stream.FrameListener;
import app.video.stream.StreamSource;


import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatConfiguration;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.client.HttpClient;
import org.json.JSONArray;

/**
 * The single screen that implements ConnectionListener, MatCommands and FrameListener. All of its
 * state is held in the public fields below, so any class with a reference to it can read or change
 * them directly.
 *
 * Most state here is public static, so it belongs to the class rather than to one screen. The
 * static block runs once per process, when the class is first loaded. Values changed by one
 * instance survive activity recreation and are seen by every later instance and by any other class
 * that reads them.
 *
 * Activity that also receives connection, frame and command callbacks; the shown methods each
 * build and style one chart renderer from a RecordData field, using chartBuilder.
 *
 * Main screen of the app. It inflates all tab and setting views up front, owns the shared dialogs,
 * and receives connection, mat command and frame callbacks. Many fields are static, so they are
 * shared across instances and outlive a single activity.
 *
 * Activity that receives mat connection events, mat command results and stream frames, and keeps
 * per-session mat data in static fields that onConnected resets.
 *
 * Main screen of the app. It also receives the connection, mat-command and frame callbacks, and
 * the static fields below are shared by the whole process.
 *
 * Main Activity for Sleep Monitoring Device
 * Responsible for UI interactions and orchestrating device communication
 *
 * Much of the device and mode state is static and shared by every instance. The static get, set
 * and call helpers below give other classes access to instance fields and methods.
 *
 * The static fields are shared by every instance of this activity and outlive any single one. iDM
 * is volatile, so a controller published from another thread is seen by the UI thread without
 * locking.
 *
 * Activity that receives mat connection events, mat data callbacks and stream callbacks. The
 * static fields are shared by every instance and outlive any single Activity.
 *
 * Activity that receives device connection callbacks and frames. Most connection callbacks end by
 * calling resetState2.
 *
 * Main screen. It receives device connection callbacks and video frame callbacks, and it also
 * keeps the sleep log, the event counters and the alert state. The static fields are shared by
 * every instance of this activity.
 *
 * This is the main screen. It shows a day's sleep stages and off-bed time from SleepDbHelper,
 * weekly status counts, and bed presence reported through the listener callbacks.
 *
 * Main screen. It receives device connection events, mat commands and video frames through the
 * interfaces it implements, and drives the alarm, settings and photo views.
 *
 * Main screen activity. It also receives connection, mat command and video frame callbacks through
 * the three interfaces it implements. Its view and state fields are public because the listener
 * classes it hands itself to live in another package, where only public members are visible.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {

    /** Reads incoming bytes from a Bluetooth socket and forwards them to the activity's handler. */
    public class BluetoothReaderThread extends Thread {
        /**
         * Final and set once in the constructor. It is null when the socket could not supply an
         * input stream.
         */
        public final InputStream inputStream;

        /**
         * Runs until the stream throws an IOException; that is the only way out of the loop, so
         * the thread ends only when the socket fails or closes.
         */
        @Override
        public void run() {
            try {
                // Polls available() with no wait between empty checks. Only a non-zero count leads
                // to a read.
                while (true) {
                    if (inputStream.available() != 0) {
                        // A new buffer is allocated for every message because the handler gets the
                        // array by reference. Reusing one buffer would let the next read overwrite
                        // bytes the handler has not processed yet.
                        byte[] bs = new byte[1024];
                        // The 100 ms pause lets the rest of an incoming burst arrive, so one
                        // message carries a larger chunk instead of many small ones.
                        SystemClock.sleep(100L);
                        // Counted again after the pause, because more bytes may have arrived
                        // during the sleep. The read below asks for this count, at most the
                        // 1024 bytes of the buffer; the rest waits for the next pass.
                        int available = inputStream.available();
                        // read may return fewer bytes than requested. Its return value, not the
                        // buffer length, is what tells the receiver how many bytes are valid.
                        int read = inputStream.read(bs, 0, Math.min(available, bs.length));
                        // Posts message code 2 with the byte count in arg1 and the buffer as obj.
                        // Only the first arg1 bytes of obj are data; the rest of the 1024 are
                        // zero. bluetoothHandler must be non-null before the first byte arrives.
                        MainActivity.this.bluetoothHandler.obtainMessage(2, read, -1, bs).sendToTarget();
                    }
                }
            } catch (IOException e10) {
                // The failure is only printed. Nothing here reconnects or restarts the reader, so
                // after this no more bytes reach the handler.
                e10.printStackTrace();
                return;
            }
        }

        /**
         * Takes the socket's input stream for reading. The output stream is requested but not
         * kept.
         */
        public BluetoothReaderThread(BluetoothSocket socket) {
            InputStream stream = null;
            try {
                stream = socket.getInputStream();
                socket.getOutputStream();
            } catch (IOException e10) {}
            // If getInputStream throws, the exception is swallowed and the field stays null. An
            // exception from getOutputStream comes later and does not clear a stream already
            // obtained.
            inputStream = stream;
        }
    }
    /**
     * Static fields from here to staticHandler2 are shared by every MainActivity instance and
     * outlive any one of them. A new instance starts from whatever the previous one left. Until
     * assigned they hold Java defaults: null, 0 or false.
     */
    public static String sharedText1;
    public static String sharedText2;
    public static String sharedText3;
    public static String sharedText4;
    public static boolean globalFlag1;
    /**
     * Volatile, so a controller assigned on one thread is visible to reads on others without
     * locking. Checking it and then using it is still two separate reads, which another thread can
     * interleave.
     */
    public static volatile SleepMatController deviceController;
    public static ImageView globalImage1;
    public static ImageView globalImage2;
    public static ImageView globalImage3;
    public static TextView globalLabel;
    public static View globalView1;
    public static View globalView2;
    public static View globalView3;
    public static View globalView4;
    public static int globalInt1;
    public static int globalInt2;
    public static SharedPreferences staticPreferences;
    public static String sharedText5;
    public static String sharedText6;
    public static String sharedText7;
    public static String sharedText8;
    public static boolean globalFlag2;
    public static boolean globalFlag3;
    public static int globalInt3;
    public static boolean globalFlag4;
    public static int globalInt4;
    public static int globalInt5;
    public static boolean globalFlag5;
    public static boolean globalFlag6;
    public static SleepMonitor sleepSession;
    public static boolean globalFlag7;
    public static boolean globalFlag8;
    public static String sharedText9;
    public static BluetoothLeService bluetoothLeService;
    public static BluetoothGattCharacteristic gattCharacteristic;
    /**
     * Both dimensions are null until allocated, and inner rows may differ in length, so check each
     * row before indexing.
     */
    public static String[][] stringTable;
    public static boolean globalFlag9;
    /**
     * Boxed, so it starts as null rather than false. Using it in a condition before it is assigned
     * throws NullPointerException on unboxing.
     */
    public static Boolean globalBoolean;
    public static int globalInt6;
    public static boolean globalFlag10;
    public static boolean globalFlag11;
    public static boolean globalFlag12;
    public static int globalInt7;
    public static int globalInt8;
    public static int globalInt9;
    public static int globalInt10;
    public static ArrayList<Integer> intList1;
    public static ArrayList<Integer> intList2;
    public static int globalInt11;
    public static ArrayList<Integer> intList3;
    public static ArrayList<Integer> intList4;
    public static ArrayList<Integer> intList5;
    public static int globalInt12;
    public static int globalInt13;
    public static boolean globalFlag13;
    public static int globalInt14;
    public static int globalInt15;
    public static int globalInt16;
    public static int globalInt17;
    /**
     * A blank static final. Java requires exactly one assignment in a static initializer, and the
     * value cannot change after that.
     */
    public static final UUID serviceUuid;
    public static String sharedText10;
    /**
     * The annotation only silences the lint check on these handlers; it does not change how they
     * behave.
     */
    @SuppressLint("HandlerLeak")
    public static Handler staticHandler1;
    @SuppressLint("HandlerLeak")
    public static Handler staticHandler2;
    /**
     * Instance fields from here on are per activity instance and start at Java defaults. Views
     * stay null until assigned.
     */
    public String textValue1;
    public EditText input1;
    public ImageButton imageButton1;
    public View view1;
    public PowerManager powerManager;
    public FrameLayout frameLayout1;
    public TextView label1;
    public ImageButton imageButton2;
    public Button button1;
    public int intValue1;
    public String textValue2;
    public EditText input2;
    public ImageButton imageButton3;
    public View view2;
    public FrameLayout frameLayout2;
    public TextView label2;
    public ImageButton imageButton4;
    public Button button2;
    public int intValue2;
    public String textValue3;
    public EditText input3;
    public ImageButton imageButton5;
    public View view3;
    public AudioManager audioManager;
    public FrameLayout frameLayout3;
    public TextView label3;
    public ImageButton imageButton6;
    public Button button3;
    public String textValue4;
    public EditText input4;
    public ImageButton imageButton7;
    public View view4;
    public FrameLayout frameLayout4;
    public TextView label4;
    public ImageButton imageButton8;
    public Button button4;
    public String textValue5;
    public EditText input5;
    public ImageButton imageButton9;
    public View view5;
    public TextView label5;
    public ImageButton imageButton10;
    public Button button5;
    public String textValue6;
    public String textValue7;
    public EditText input6;
    public ImageButton imageButton11;
    public View view6;
    public TextView label6;
    public ImageButton imageButton12;
    public Handler handler;
    public LinearLayout linearLayout1;
    public String textValue8;
    public EditText input7;
    public Button button6;
    public View view7;
    public TimePicker timePicker1;
    public ImageButton imageButton13;
    public String textValue9;
    public String textValue10;
    public Spinner spinner;
    public Button button7;
    public View view8;
    public boolean flag1;
    public ImageButton imageButton14;
    public String textValue11;
    public LinearLayout linearLayout2;
    public Button button8;
    public View view9;
    public boolean flag2;
    public ImageButton imageButton15;
    public ImageButton imageButton16;
    public EditText input8;
    public String textValue12;
    public TextView label7;
    public ImageView imageView1;
    public View view10;
    public String textValue13;
    public boolean flag3;
    public boolean flag4;
    public int intValue3;
    public ImageButton imageButton17;
    public ImageButton imageButton18;
    public EditText input9;
    public String textValue14;
    public TextView label8;
    public ImageView imageView2;
    public View view11;
    public String textValue15;
    public ImageButton imageButton19;
    public ImageButton imageButton20;
    public String textValue16;
    public EditText input10;
    public String textValue17;
    public TextView label9;
    public ImageView imageView3;
    public View view12;
    public String textValue18;
    public ImageButton imageButton21;
    public ImageButton imageButton22;
    public String textValue19;
    public EditText input11;
    public ListView listView1;
    public String textValue20;
    public LinearLayout linearLayout3;
    public ImageView imageView4;
    public View view13;
    public String textValue21;
    public ImageButton imageButton23;
    public ImageButton imageButton24;
    public String textValue22;
    public EditText input12;
    public BluetoothAdapter bluetoothApp;
    public String textValue23;
    public RadioButton radioButton1;
    public ImageView imageView5;
    public View view14;
    public String textValue24;
    public int intValue4;
    public boolean flag5;
    public ImageButton imageButton25;
    public ImageButton imageButton26;
    public String textValue25;
    public EditText input13;
    /**
     * Target of the reader thread's messages. It must be assigned before the reader starts,
     * because the reader dereferences it on the first incoming data.
     */
    public Handler bluetoothHandler;
    public String textValue26;
    public RadioButton radioButton2;
    public TextView label10;
    public View view15;
    public String textValue27;
    public int intValue5;
    public ImageButton imageButton27;
    public ImageButton imageButton28;
    public TextView label11;
    public Button button9;
    /**
     * Holds the reader thread for the current socket. Replacing the field does not stop a thread
     * that is already running; that thread ends only on an IOException.
     */
    public BluetoothReaderThread socket1;
    public String textValue28;
    public RadioButton radioButton3;
    public TextView label12;
    public View view16;
    public String textValue29;
    public int intValue6;
    public EditText input14;
    public ImageButton imageButton29;
    public ImageButton imageButton30;
    public TextView label13;
    public String textValue30;
    public String textValue31;
    public TextView label14;
    public View view17;
    public String textValue32;
    public Vibrator vibrator;
    public EditText input15;
    public ImageButton imageButton31;
    public ImageButton imageButton32;
    public TextView label15;
    public String textValue33;
    public String textValue34;
    public TextView label16;
    public View view18;
    public String textValue35;
    public EditText input16;
    public TextView label17;
    public ImageButton imageButton33;
    public ImageButton imageButton34;
    public TextView label18;
    public String textValue36;
    public String textValue37;
    public TextView label19;
    public View view19;
    public String textValue38;
    public TextView label20;
    public TextView label21;
    public ImageButton imageButton35;
    public ImageButton imageButton36;
    public TextView label22;
    public String textValue39;
    public String textValue40;
    public TextView label23;
    public View view20;
    public String textValue41;
    public TextView label24;
    public TextView label25;
    public ImageButton imageButton37;
    public ImageButton imageButton38;
    public TextView label26;
    public String textValue42;
    public String textValue43;
    /**
     * Starts as null; it must be created before any element is added.
     */
    public ArrayList<byte[]> byteArrays;
    public TextView label27;
    public View view21;
    public String textValue44;
    public TextView label28;
    public TextView label29;
    public ImageButton imageButton39;
    public ImageButton imageButton40;
    public TextView label30;
    public String textValue45;
    public String textValue46;
    public TextView label31;
    public View view22;
    public String textValue47;
    public TextView label32;
    public TextView label33;
    public ImageButton imageButton41;
    public ImageButton imageButton42;
    public TextView label34;
    public String textValue48;
    public String textValue49;
    public String textValue50;
    public TextView label35;
    public View view23;
    public String textValue51;
    public TextView label36;
    public TextView label37;
    public ImageButton imageButton43;
    public ImageButton imageButton44;
    public TextView label38;
    public String textValue52;
    public String textValue53;
    public String textValue54;
    public TextView label39;
    public LinearLayout linearLayout4;
    public String textValue55;
    public TextView label40;
    public TextView label41;
    public ImageButton imageButton45;
    public ImageButton imageButton46;
    public String textValue56;
    public String textValue57;
    public String textValue58;
    public TextView label42;
    public LinearLayout linearLayout5;
    public int intValue7;
    public TextView label43;
    public TextView label44;
    public ImageButton imageButton47;
    public ImageButton imageButton48;
    public String textValue59;
    public String textValue60;
    public String textValue61;
    public TextView label45;
    public LinearLayout linearLayout6;
    public int intValue8;
    public TextView label46;
    public TextView label47;
    public ImageButton imageButton49;
    public ImageButton imageButton50;
    public long longValue;
    public String textValue62;
    public String textValue63;
    public String textValue64;
    public TextView label48;
    public int intValue9;
    public TextView label49;
    public TextView label50;
    public ImageButton imageButton51;
    public ImageButton imageButton52;
    public String textValue65;
    public String textValue66;
    public TextView label51;
    public int intValue10;
    public TextView label52;
    public TextView label53;
    public ImageButton imageButton53;
    public ImageButton imageButton54;
    public int intValue11;
    public String textValue67;
    public String textValue68;
    public TextView label54;
    public int intValue12;
    public TextView label55;
    public TextView label56;
    public ImageButton imageButton55;
    public ImageButton imageButton56;
    public int intValue13;
    public String textValue69;
    public TextView label57;
    public View view24;
    public TextView label58;
    public TextView label59;
    public ImageButton imageButton57;
    public ImageButton imageButton58;
    public String textValue70;
    public ArrayAdapter<String> listAdapter;
    public int intValue14;
    public String textValue71;
    public TextView label60;
    public View view25;
    public LinearLayout linearLayout7;
    public TextView label61;
    public ImageButton imageButton59;
    public ImageButton imageButton60;
    public String textValue72;
    public Button button10;
    public TextView label62;
    public View view26;
    public LinearLayout linearLayout8;
    public TextView label63;
    public ImageButton imageButton61;
    public ImageButton imageButton62;
    public int intValue15;
    public String textValue73;
    public Button button11;
    public int intValue16;
    public TextView label64;
    public View view27;
    public LinearLayout linearLayout9;
    public TextView label65;
    public ImageButton imageButton63;
    public ImageButton imageButton64;
    public TimePicker timePicker2;
    public BroadcastReceiver broadcastReceiver;
    public String textValue74;
    public String textValue75;
    public Button button12;
    public int intValue17;
    public ListView listView2;
    public View view28;
    public LinearLayout linearLayout10;
    public TextView label66;
    public ImageButton imageButton65;
    public ImageButton imageButton66;
    public TimePicker timePicker3;
    public String textValue76;
    public String textValue77;
    public String textValue78;
    public ListView listView3;
    public View view29;
    public LinearLayout linearLayout11;
    public TextView label67;
    public ImageButton imageButton67;
    public ImageButton imageButton68;
    public ImageButton imageButton69;
    public String textValue79;
    public String textValue80;
    public ListView listView4;
    public View view30;
    public LinearLayout linearLayout12;
    public TextView label68;
    public ImageButton imageButton70;
    public ImageButton imageButton71;
    public ImageButton imageButton72;
    public String textValue81;
    public String textValue82;
    public ListView listView5;
    public Dialog dialog1;
    public View view31;
    public LinearLayout linearLayout13;
    public TextView label69;
    public ImageButton imageButton73;
    public ImageButton imageButton74;
    public ImageButton imageButton75;
    public String textValue83;
    public String textValue84;
    public int intValue18;
    public ListView listView6;
    public CalendarView calendarView;
    public Button button13;
    public LinearLayout linearLayout14;
    public TextView label70;
    public ImageButton imageButton76;
    public ImageButton imageButton77;
    public ImageView imageView6;
    public ImageButton imageButton78;
    public String textValue85;
    public ListView listView7;
    public SeekBar seekBar;
    public Button button14;
    public TextView label71;
    public ImageButton imageButton79;
    public ImageButton imageButton80;
    public ImageButton imageButton81;
    public String textValue86;
    public WifiManager wifiManager;
    public ListView listView8;
    public LinearLayout linearLayout15;
    public Button button15;
    public TextView label72;
    public ImageButton imageButton82;
    public ImageButton imageButton83;
    public ImageButton imageButton84;
    public String textValue87;
    public int intValue19;
    public Button button16;
    public String textValue88;
    public Button button17;
    public TextView label73;
    public ImageButton imageButton85;
    public ImageButton imageButton86;
    public String textValue89;
    public int intValue20;
    public FrameLayout frameLayout5;
    public Button button18;
    public Button button19;
    public TextView label74;
    public ImageButton imageButton87;
    public TextView label75;
    public String textValue90;
    public FrameLayout frameLayout6;
    public Button button20;
    public String textValue91;
    public Button button21;
    public TextView label76;
    public ImageButton imageButton88;
    public TextView label77;
    public TextView label78;
    public String textValue92;
    /**
     * Boxed flags start as null and are distinct from false. Compare them with Boolean.TRUE.equals
     * or check for null before unboxing.
     */
    public Boolean boxedFlag1;
    public View view32;
    public String textValue93;
    public Button button22;
    public TextView label79;
    public ImageButton imageButton89;
    public TextView label80;
    public TextView label81;
    public String textValue94;
    public SharedPreferences sharedPreferences;
    public View view33;
    public String textValue95;
    public Button button23;
    public TextView label82;
    public ImageButton imageButton90;
    public Boolean boxedFlag2;
    public TextView label83;
    public String textValue96;
    public View view34;
    public Button button24;
    public TextView label84;
    public ImageButton imageButton91;
    public Boolean boxedFlag3;
    public DisplayMetrics displayMetrics;
    public TextView label85;
    public LinearLayout linearLayout16;
    public File file;
    public View view35;
    public Button button25;
    public TextView label86;
    public ImageButton imageButton92;
    public LinearLayout linearLayout17;
    public TextView label87;
    public String textValue97;
    public LinearLayout linearLayout18;
    public ImageButton imageButton93;
    public View view36;
    public Button button26;
    public TextView label88;
    public ImageButton imageButton94;
    public Button button27;
    public String textValue98;
    public LinearLayout linearLayout19;
    public ImageButton imageButton95;
    public View view37;
    public LinearLayout linearLayout20;
    public TextView label89;
    public ImageButton imageButton96;
    public Button button28;
    public View view38;
    public String textValue99;
    public TextView label90;
    public ImageButton imageButton97;
    public View view39;
    public LinearLayout linearLayout21;
    public TextView label91;
    public ImageButton imageButton98;
    public Button button29;
    /**
     * Starts as null until a scan result list is assigned; treat null and empty separately.
     */
    public List<ScanResult> scanResults;
    public String textValue100;
    public LinearLayout linearLayout22;
    public ImageButton imageButton99;
    public View view40;
    /**
     * Wake locks from PowerManager are reference counted by default. Each acquire needs a matching
     * release, or the device is kept awake.
     */
    public PowerManager.WakeLock wakeLock1;
    public LinearLayout linearLayout23;
    public TextView label92;
    public ImageButton imageButton100;
    public Button button30;
    public String textValue101;
    public EditText input17;
    public ImageButton imageButton101;
    public View view41;
    public PowerManager.WakeLock wakeLock2;
    public FrameLayout frameLayout7;
    public TextView label93;
    public ImageButton imageButton102;
    public Button button31;
    public boolean flag6;
    public boolean flag7;
    public boolean flag8;
    public boolean flag9;
    public int intValue21;
    public String textValue102;
    public String textValue103;
    public int intValue22;
    public int intValue23;
    public String textValue104;
    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe. Keep its use on one
     * thread.
     */
    public SimpleDateFormat dateFormat;
    public ArrayList<BreBluetoothInfo> bluetoothInfoList;
    public ArrayList<String> stringList;
    public boolean flag10;
    public boolean flag11;
    public int intValue24;
    public boolean flag12;
    public int intValue25;
    public int intValue26;
    public int intValue27;
    public Boolean boxedFlag4;
    public Boolean boxedFlag5;
    public Boolean boxedFlag6;
    public Boolean boxedFlag7;
    public Boolean boxedFlag8;
    public int intValue28;
    public boolean flag13;
    public Dialog dialog2;
    public Dialog dialog3;
    public Dialog dialog4;
    public Dialog dialog5;
    public Dialog dialog6;
    public Dialog dialog7;
    public Dialog dialog8;
    public Dialog dialog9;
    public Dialog dialog10;
    public String textValue105;
    public String textValue106;
    public String textValue107;
    /**
     * Arrays start as null. Their lengths are fixed once allocated, so code indexing them must
     * match the allocated size.
     */
    public int[] intArray1;
    public int[] intArray2;
    public int[] intArray3;
    public int[] intArray4;
    public int[] intArray5;
    public int[] intArray6;
    public int[] intArray7;
    public int intValue29;
    public int intValue30;
    public int intValue31;
    public int intValue32;
    public int intValue33;
    public int intValue34;
    public int intValue35;
    /**
     * Defaults to 0.0f until set. Any division by it before assignment gives infinity or NaN
     * rather than an exception.
     */
    public float floatValue;
    public double[] doubleArray1;
    public double[] doubleArray2;
    public boolean flag14;
    public boolean flag15;
    public boolean flag16;
    public boolean flag17;
    public boolean flag18;
    public boolean flag19;
    public boolean flag20;
    public boolean flag21;
    public boolean flag22;
    public boolean flag23;
    public boolean flag24;
    public boolean flag25;
    public boolean flag26;
    public boolean flag27;
    public boolean flag28;
    public boolean flag29;
    public boolean flag30;
    public boolean flag31;
    public boolean flag32;
    public boolean flag33;
    public boolean flag34;

	public static boolean sharedFlag1;
	public static boolean sharedFlag2;
	public static int sharedCounter1;
	/**
	 * Each of these static lists is created once and shared by all instances. ArrayList is not
	 * synchronized, so any access from more than one thread needs outside locking.
	 */
	public static ArrayList<BreWifiInfo> wifiInfoList;
	public static boolean sharedFlag3;
	public static int sharedCounter2;
	public static int sharedCounter3;
	public static boolean sharedFlag4;
	public static boolean sharedFlag5;
	public static boolean sharedFlag6;
	public static boolean sharedFlag7;
	public static String defaultText;
	public static BluetoothLeService bleService;
	public static String[][] cellTable;
	public static boolean sharedFlag8;
	public static Boolean sharedSwitch;
	public static int sharedCounter4;
	public static boolean sharedFlag9;
	public static boolean sharedFlag10;
	public static boolean sharedFlag11;
	public static int volumeLevel;
	public static int sharedCounter5;
	public static int sharedCounter6;
	public static int sharedCounter7;
	public static ArrayList<Integer> heartRateList;
	public static ArrayList<Integer> breathRateList;
	public static int sharedCounter8;
	public static ArrayList<Integer> sampleList;
	public static ArrayList<Integer> movementList;
	public static ArrayList<Integer> extraSampleList;
	public static int sharedCounter9;
	public static int sharedCounter10;
	public static boolean sharedFlag12;
	public static int sharedCounter11;
	public static int sharedCounter12;
	public static int sharedCounter13;
	public static int sharedCounter14;
	public static String presetText;
	public static DeviceSession deviceSession;
	/**
	 * This handler is created in a static context, so the anonymous subclass holds no reference to
	 * any MainActivity instance. The annotation only silences the lint check.
	 */
	@SuppressLint("HandlerLeak")
	public static Handler lightOnToastHandler;
	@SuppressLint("HandlerLeak")
	public static Handler lightOffToastHandler;
	public String text1;
	public ImageButton backButton;
	public ImageButton brightnessUpButton;
	public SimpleDateFormat dateFormat1;
	public SimpleDateFormat dateFormat2;
	public SimpleDateFormat dateFormat3;
	public SimpleDateFormat dateFormat4;
	public SimpleDateFormat dateFormat5;
	public SimpleDateFormat dateFormat6;
	public SimpleDateFormat dateFormat7;
	public Date date1;
	public Date date2;
	public Date date3;
	public String text2;
	public String text3;
	public String text4;
	public String text5;
	public String text6;
	public String text7;
	public String text8;
	public String text9;
	public String text10;
	public String text11;
	public String text12;
	public String text13;
	public String text14;
	public String text15;
	public String text16;
	public String text17;
	public String text18;
	public String text19;
	public String text20;
	public File file1;
	public File file2;
	public File file3;
	/** The device's default alarm sound. */
	public final Uri alarmSoundUri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM);
	public int value1;
	public int value2;
	public MediaPlayer alarmPlayer;
	public Date date4;
	public Date date5;
	public Date date6;
	public MediaPlayer alarmPlayer2;
	public int[] intValues;
	public String[] textArray1;
	public String[] textArray2;
	public Date date7;
	public Date date8;
	public int value3;
	public int value4;
	public int value5;
	public int value6;
	public int value7;
	public int value8;
	public int value9;
	public int value10;
	public int value11;
	public DetectionController detectionController;
	public Boolean option1;
	public Boolean option2;
	public Boolean option3;
	public Boolean option4;
	public Boolean option5;
	public Boolean option6;
	public Boolean option7;
	public String text21;
	public String text22;
	public String text23;
	public long lastSaveTime;
	public String text24;
	public int value12;
	public int value13;
	public int value14;
	public Boolean option8;
	public Boolean option9;
	public Boolean option10;
	public Boolean option11;
	public Boolean option12;
	public Boolean option13;
	public Boolean option14;
	public Boolean option15;
	public Boolean option16;
	public Boolean option17;
	public String[] textArray3;
	public String text25;
	public int value15;
	public int value16;
	public int value17;
	public int value18;
	public int value19;
	public int value20;
	public int value21;
	public String text26;
	public String text27;
	public String text28;
	public String text29;
	public SleepDbHelper dbHelper;
	public ArrayList<HashMap<String, Object>> dailyRecords;
	public ArrayList<HashMap<String, Object>> weeklyRecords;
	public ArrayList<HashMap<String, Object>> monthlyRecords;
	public ArrayList<HashMap<String, Object>> yearlyRecords;
	public File file4;
	public String text30;
	public ArrayList<Double> sleepCurveValues;
	public int value22;
	public String text31;
	public int value23;
	public HttpClient httpClient;
	public String text32;
	public ArrayList<String> textList;
	public BluetoothSocket bluetoothSocket;
	public int value24;
	public int value25;
	public Date date9;
	public Date date10;
	public Date date11;
	public int value26;
	public int value27;
	public int value28;
	public int value29;
	public int value30;
	public String text33;
	public int value31;
	public File file5;
	public double[] chartValues;
	public int value32;
	public int value33;
	public int value34;
	public String text34;
	public String text35;
	public AdapterView.OnItemClickListener itemClickListener;
	@SuppressLint("HandlerLeak")
	public Handler handler1;
	@SuppressLint("HandlerLeak")
	public Handler handler2;
	@SuppressLint("HandlerLeak")
	public Handler handler3;
	@SuppressLint("HandlerLeak")
	public Handler handler4;
	@SuppressLint("HandlerLeak")
	public Handler handler5;
	@SuppressLint("HandlerLeak")
	public Handler handler6;
	@SuppressLint("HandlerLeak")
	public Handler handler7;
	@SuppressLint("HandlerLeak")
	public Handler handler8;
	@SuppressLint("HandlerLeak")
	public Handler handler9;
	@SuppressLint("HandlerLeak")
	public Handler handler10;
	@SuppressLint("HandlerLeak")
	public Handler handler11;
	@SuppressLint("HandlerLeak")
	public Handler handler12;
	@SuppressLint("HandlerLeak")
	public Handler handler13;
	@SuppressLint("HandlerLeak")
	public Handler handler14;
	@SuppressLint("HandlerLeak")
	public Handler handler15;
	@SuppressLint("HandlerLeak")
	public Handler handler16;
	@SuppressLint("HandlerLeak")
	public Handler handler17;
	@SuppressLint("HandlerLeak")
	public Handler handler18;
	@SuppressLint("HandlerLeak")
	public Handler handler19;
	@SuppressLint("HandlerLeak")
	public Handler handler20;
	@SuppressLint("HandlerLeak")
	public Handler handler21;
	@SuppressLint("HandlerLeak")
	public Handler handler22;
	@SuppressLint("HandlerLeak")
	public Handler handler23;
	@SuppressLint("HandlerLeak")
	public Handler handler24;
	@SuppressLint("HandlerLeak")
	public Handler handler25;
	@SuppressLint("HandlerLeak")
	public Handler handler26;
	@SuppressLint("HandlerLeak")
	public Handler handler27;
	@SuppressLint("HandlerLeak")
	public Handler handler28;
	@SuppressLint("HandlerLeak")
	public Handler handler29;
	@SuppressLint("HandlerLeak")
	public Handler handler30;
	@SuppressLint("HandlerLeak")
	public Handler handler31;
	@SuppressLint("HandlerLeak")
	public Handler handler32;
	@SuppressLint("HandlerLeak")
	public Handler handler33;
	public Handler handler34;
	public Handler handler35;
	@SuppressLint("HandlerLeak")
	public Handler handler36;
	@SuppressLint("HandlerLeak")
	public Handler handler37;
	@SuppressLint("HandlerLeak")
	public Handler handler38;
	@SuppressLint("HandlerLeak")
	public Handler handler39;
	@SuppressLint("HandlerLeak")
	public Handler handler40;
	@SuppressLint("HandlerLeak")
	public Handler handler41;
	@SuppressLint("HandlerLeak")
	public Handler handler42;
	@SuppressLint("HandlerLeak")
	public Handler handler43;
	@SuppressLint("HandlerLeak")
	public Handler handler44;
	@SuppressLint("HandlerLeak")
	public Handler handler45;
	@SuppressLint("HandlerLeak")
	public Handler handler46;
	@SuppressLint("HandlerLeak")
	public Handler handler47;
	@SuppressLint("HandlerLeak")
	public Handler handler48;
	@SuppressLint("HandlerLeak")
	public Handler handler49;
	@SuppressLint("HandlerLeak")
	public Handler handler50;
	@SuppressLint("HandlerLeak")
	public Handler handler51;
	@SuppressLint("HandlerLeak")
	public Handler handler52;
	@SuppressLint("HandlerLeak")
	public Handler handler53;
	@SuppressLint("HandlerLeak")
	public Handler handler54;
	@SuppressLint("HandlerLeak")
	public Handler handler55;
	@SuppressLint("HandlerLeak")
	public Handler handler56;
	@SuppressLint("HandlerLeak")
	public Handler handler57;
	@SuppressLint("HandlerLeak")
	public Handler handler58;
	@SuppressLint("HandlerLeak")
	public Handler handler59;
	@SuppressLint("HandlerLeak")
	public Handler handler60;
	@SuppressLint("HandlerLeak")
	public Handler handler61;
	@SuppressLint("HandlerLeak")
	public Handler handler62;
	@SuppressLint("HandlerLeak")
	public Handler handler63;
	@SuppressLint("HandlerLeak")
	public Handler handler64;
	@SuppressLint("HandlerLeak")
	public Handler handler65;
	@SuppressLint("HandlerLeak")
	public Handler handler66;
	@SuppressLint("HandlerLeak")
	public Handler handler67;
	@SuppressLint("HandlerLeak")
	public Handler handler68;
	@SuppressLint("HandlerLeak")
	public Handler handler69;
	@SuppressLint("HandlerLeak")
	public Handler handler70;
	@SuppressLint("HandlerLeak")
	public Handler handler71;
	@SuppressLint("HandlerLeak")
	public Handler handler72;
	@SuppressLint("HandlerLeak")
	public Handler handler73;
	@SuppressLint("HandlerLeak")
	public Handler handler74;
	@SuppressLint("HandlerLeak")
	public Handler handler75;
	@SuppressLint("HandlerLeak")
	public Handler handler76;
	@SuppressLint("HandlerLeak")
	public Handler handler77;
	@SuppressLint("HandlerLeak")
	public Handler handler78;
	@SuppressLint("HandlerLeak")
	public Handler handler79;
	@SuppressLint("HandlerLeak")
	public Handler handler80;
	@SuppressLint("HandlerLeak")
	public Handler handler81;
	@SuppressLint("HandlerLeak")
	public Handler handler82;
	@SuppressLint("HandlerLeak")
	public Handler handler83;
	@SuppressLint("HandlerLeak")
	public Handler handler84;
	@SuppressLint("HandlerLeak")
	public Handler handler85;
	@SuppressLint("HandlerLeak")
	public Handler handler86;
	@SuppressLint("HandlerLeak")
	public Handler handler87;
	@SuppressLint("HandlerLeak")
	public Handler handler88;
	@SuppressLint("HandlerLeak")
	public Handler handler89;
	@SuppressLint("HandlerLeak")
	public Handler handler90;
	@SuppressLint("HandlerLeak")
	public Handler handler91;
	@SuppressLint("HandlerLeak")
	public Handler handler92;
	@SuppressLint("HandlerLeak")
	public Handler handler93;
	@SuppressLint("HandlerLeak")
	public Handler handler94;
	@SuppressLint("HandlerLeak")
	public Handler handler95;
	@SuppressLint("HandlerLeak")
	public Handler handler96;
	@SuppressLint("HandlerLeak")
	public Handler handler97;
	@SuppressLint("HandlerLeak")
	public Handler handler98;
	@SuppressLint("HandlerLeak")
	public Handler handler99;
	@SuppressLint("HandlerLeak")
	public Handler handler100;
	@SuppressLint("HandlerLeak")
	public Handler handler101;
	@SuppressLint("HandlerLeak")
	public Handler handler102;
	@SuppressLint("HandlerLeak")
	public Handler handler103;
	@SuppressLint("HandlerLeak")
	public Handler handler104;
	@SuppressLint("HandlerLeak")
	public Handler handler105;
	@SuppressLint("HandlerLeak")
	public Handler handler106;
	@SuppressLint("HandlerLeak")
	public Handler handler107;
	@SuppressLint("HandlerLeak")
	public Handler handler108;
	@SuppressLint("HandlerLeak")
	public Handler handler109;
	@SuppressLint("HandlerLeak")
	public Handler handler110;
	@SuppressLint("HandlerLeak")
	public Handler handler111;
	@SuppressLint("HandlerLeak")
	public Handler handler112;
	@SuppressLint("HandlerLeak")
	public Handler handler113;
	public String text36;
	public String text37;
	@SuppressLint("HandlerLeak")
	public Handler handler114;
	@SuppressLint("HandlerLeak")
	public Handler handler115;
	@SuppressLint("HandlerLeak")
	public Handler handler116;

	static {
		// decoded values here are not kept
		StringDecoder.decode(2258);
		StringDecoder.decode(2259);
		StringDecoder.decode(2260);
		StringDecoder.decode(2261);
		StringDecoder.decode(2262);
		sharedFlag1 = false;
		sharedFlag2 = false;
		sharedCounter1 = 0;
		new ArrayList<>();
		wifiInfoList = new ArrayList<>();
		sharedFlag3 = true;
		sharedCounter2 = 1;
		sharedCounter3 = 1;
		sharedFlag4 = false;
		sharedFlag5 = false;
		sleepState = new SleepMonitor();
		sharedFlag6 = false;
		sharedFlag7 = false;
		defaultText = StringDecoder.decode(2263);
		bleService = null;
		gattCharacteristic = null;
		int[] dimensions = {100, 5};
		// Array.newInstance with {100, 5} builds a String[100][5], which is 100 rows of 5 columns,
		// or 500 cells. Every cell is null until written. The table never grows, so a row index
		// outside 0..99 or a column index outside 0..4 throws ArrayIndexOutOfBoundsException.
		cellTable = (String[][]) Array.newInstance(String.class, dimensions);
		sharedFlag8 = true;
		// This is a boxed Boolean, so reading it as a primitive unboxes it. It starts non-null
		// here, but assigning null would make every unboxing read throw NullPointerException.
		sharedSwitch = true;
		sharedCounter4 = 0;
		sharedFlag9 = false;
		sharedFlag10 = false;
		sharedFlag11 = false;
		volumeLevel = 50;
		sharedCounter5 = 0;
		sharedCounter6 = 0;
		sharedCounter7 = 0;
		heartRateList = new ArrayList<>();
		breathRateList = new ArrayList<>();
		sharedCounter8 = 0;
		sampleList = new ArrayList<>();
		movementList = new ArrayList<>();
		extraSampleList = new ArrayList<>();
		sharedCounter9 = 0;
		sharedCounter10 = 0;
		sharedFlag12 = false;
		sharedCounter11 = 0;
		sharedCounter12 = 0;
		sharedCounter13 = 0;
		sharedCounter14 = 0;
		// UUID.fromString throws IllegalArgumentException on text that is not in the 8-4-4-4-12
		// hex form. Thrown here, it becomes an ExceptionInInitializerError, and every later use of
		// MainActivity in the process then fails with NoClassDefFoundError.
		serviceUuid = UUID.fromString(StringDecoder.decode(2264));
		presetText = StringDecoder.decode(2265);
		deviceName3 = AppConfig.deviceName;
		deviceSession = null;
		// The no-argument Handler constructor binds to the Looper of the thread running this
		// static block. So MainActivity must first be loaded on a thread that has a Looper,
		// normally the main thread. On a thread without one, the constructor throws and the class
		// fails to initialize.
		lightOnToastHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// appContext is not assigned anywhere in this block, so it has to be set before
				// either toast handler receives a message. The message's what, arg and obj fields
				// are ignored, and any message shows the same long toast.
				Toast.makeText(MainActivity.appContext, com.huijia.health12.R.string.light_up_the_assistive_light, Toast.LENGTH_LONG).show();
			}
		};
		lightOffToastHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Toast.makeText(MainActivity.appContext, com.huijia.health12.R.string.turn_off_the_assistive_light, Toast.LENGTH_LONG).show();
			}
		};
	}

    /**
     * Each chart field and chartBuilder must be assigned before its configure method runs, or the
     * first dereference throws NullPointerException.
     */
    public RecordData greenChart;
    public RecordData orangeSmallChart;
    public RecordData cyanSmallChart;

    public RecordData orangeBarChart;
    public RecordData cyanBarChart;
    public String fileName;
    public String birthDate;


    public RecordData cyanChart;

    public String cyanSmallTitle;
    public String babyName2;
    public String gender;

    public Button startButton;

    /** Creates the chart builder and the breath-scope chart data that setupChart fills. */
    public void setupFirstChart() {
        this.chartBuilder = new ChartDataFactory();
        this.chartData = new RecordData();
        this.bufferBlocks = 5;
        this.chartValues = new double[this.bufferBlocks * 100];
    }

    /** Creates the six sleep-log chart holders that the configure methods below fill. */
    public void setupSecondChart() {
        this.greenChart = new RecordData();
        this.cyanChart = new RecordData();
        this.orangeBarChart = new RecordData();
        this.cyanBarChart = new RecordData();
        this.orangeSmallChart = new RecordData();
        this.cyanSmallChart = new RecordData();
    }


    /**
     * Builds the green chart's renderer and applies the shared line-chart style;
     * configureCyanChart repeats every value except the colour and label strings, so keep the two
     * in step.
     */
    public void configureGreenChart() {
        this.greenChart.colors = new int[]{Color.rgb(210, 255, 210)};
        // colors must be set first because buildSeries receives it; the single-entry array gives
        // the renderer exactly one colour.
        this.greenChart.renderer = this.chartBuilder.buildSeries(this.greenChart.colors);
        // Every later local assignment re-reads the same greenChart.renderer, so all the settings
        // land on one object.
        f.a.g.d_2 yAxis = this.greenChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        // The 1.0 and 1440.0 pair matches the first and last label positions set at the end of
        // this method; 1440 is 24 × 60.
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1960),
                StringDecoder.decode(1961),
                StringDecoder.decode(1962), 1.0d,
                1440.0d,
                0.0d,
                1.0d,
                -7829368,
                -3355444);
        yAxis = this.greenChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.greenChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.greenChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        // Writes index 0 only, so l0 must already exist with at least one element, or this throws.
        yAxis.l0[0] = -7829368;
        yAxis.b(24.0f);
        this.greenChart.renderer.a(1.0f);
        this.greenChart.renderer.b(false);
        yAxis = this.greenChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        // Labels from 180 to 1440 are 180 apart, cutting 0–1440 into eight equal spans of 180; the
        // first sits at 1.0 rather than 0 to match the lower value given to fillSeriesInfo.
        yAxis.a(1.0d, StringDecoder.decode(1963));
        this.greenChart.renderer.a(180.0d, StringDecoder.decode(1964));
        this.greenChart.renderer.a(360.0d, StringDecoder.decode(1965));
        this.greenChart.renderer.a(540.0d, StringDecoder.decode(1966));
        this.greenChart.renderer.a(720.0d, StringDecoder.decode(1967));
        this.greenChart.renderer.a(900.0d, StringDecoder.decode(1968));
        this.greenChart.renderer.a(1080.0d, StringDecoder.decode(1969));
        this.greenChart.renderer.a(1260.0d, StringDecoder.decode(1970));
        this.greenChart.renderer.a(1440.0d, StringDecoder.decode(1971));
        // 2000 lies past the 1440 end of the labelled range and uses the three-argument overload,
        // unlike the labels above.
        this.greenChart.renderer.a(2000.0d, StringDecoder.decode(1972), 0);
    }

    /**
     * Same settings as configureGreenChart with a cyan colour and its own label strings.
     */
    public void configureCyanChart() {
        this.cyanChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanChart.renderer = this.chartBuilder.buildSeries(this.cyanChart.colors);
        f.a.g.d_2 xAxis = this.cyanChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1946),
                StringDecoder.decode(1947),
                StringDecoder.decode(1948), 1.0d,
                1440.0d,
                0.0d,
                1.0d,
                -7829368,
                -3355444);
        xAxis = this.cyanChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);
        xAxis = this.cyanChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);
        xAxis = this.cyanChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(24.0f);
        this.cyanChart.renderer.a(1.0f);
        this.cyanChart.renderer.b(false);
        xAxis = this.cyanChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(1.0d, StringDecoder.decode(1949));
        this.cyanChart.renderer.a(180.0d, StringDecoder.decode(1950));
        this.cyanChart.renderer.a(360.0d, StringDecoder.decode(1951));
        this.cyanChart.renderer.a(540.0d, StringDecoder.decode(1952));
        this.cyanChart.renderer.a(720.0d, StringDecoder.decode(1953));
        this.cyanChart.renderer.a(900.0d, StringDecoder.decode(1954));
        this.cyanChart.renderer.a(1080.0d, StringDecoder.decode(1955));
        this.cyanChart.renderer.a(1260.0d, StringDecoder.decode(1956));
        this.cyanChart.renderer.a(1440.0d, StringDecoder.decode(1957));
        this.cyanChart.renderer.a(2000.0d, StringDecoder.decode(1958), 0);
    }

    /**
     * Builds the orange bar chart; configureCyanBarChart differs only in colour and label strings.
     */
    public void configureOrangeBarChart() {
        this.orangeBarChart.colors = new int[]{Color.rgb(255, 143, 87)};
        this.orangeBarChart.renderer = this.chartBuilder.buildSeries(this.orangeBarChart.colors);
        f.a.g.d_2 yAxis = this.orangeBarChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        // Bar charts pass 0.1–31.5 and 0.0–24.0, so whole positions 1 to 31 fit with half a step
        // of room after the last.
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1982),
                StringDecoder.decode(1983),
                StringDecoder.decode(1984), 0.1d,
                31.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        yAxis = this.orangeBarChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.orangeBarChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.orangeBarChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        yAxis.l0[0] = -7829368;
        yAxis.b(0.0f);
        this.orangeBarChart.renderer.a(15.0f);
        this.orangeBarChart.renderer.b(false);
        yAxis = this.orangeBarChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        yAxis.a(false);
        // Gives every whole position 0 to 31 the same label before the specific ones below; the
        // loop must stay first, since the labelled points are written afterwards at positions it
        // already covers.
        for (int i = 0; i < 32; i++) {
            this.orangeBarChart.renderer.a(i, StringDecoder.decode(1985));
        }
        // Labels at 1 and then every 5 up to 30 all fall inside the 0.1–31.5 span.
        this.orangeBarChart.renderer.a(1.0d, StringDecoder.decode(1986));
        this.orangeBarChart.renderer.a(5.0d, StringDecoder.decode(1987));
        this.orangeBarChart.renderer.a(10.0d, StringDecoder.decode(1988));
        this.orangeBarChart.renderer.a(15.0d, StringDecoder.decode(1989));
        this.orangeBarChart.renderer.a(20.0d, StringDecoder.decode(1990));
        this.orangeBarChart.renderer.a(25.0d, StringDecoder.decode(1991));
        this.orangeBarChart.renderer.a(30.0d, StringDecoder.decode(1992));
    }

    /**
     * Same settings as configureOrangeBarChart with a cyan colour and its own label strings.
     */
    public void configureCyanBarChart() {
        this.cyanBarChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanBarChart.renderer = this.chartBuilder.buildSeries(this.cyanBarChart.colors);
        f.a.g.d_2 yAxis = this.cyanBarChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1994),
                StringDecoder.decode(1995),
                StringDecoder.decode(1996), 0.1d,
                31.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        yAxis = this.cyanBarChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.cyanBarChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.cyanBarChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        yAxis.l0[0] = -7829368;
        yAxis.b(0.0f);
        this.cyanBarChart.renderer.a(15.0f);
        this.cyanBarChart.renderer.b(false);
        yAxis = this.cyanBarChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        yAxis.a(false);
        for (int i = 0; i < 32; i++) {
            this.cyanBarChart.renderer.a(i, StringDecoder.decode(1997));
        }
        this.cyanBarChart.renderer.a(1.0d, StringDecoder.decode(1998));
        this.cyanBarChart.renderer.a(5.0d, StringDecoder.decode(1999));
        this.cyanBarChart.renderer.a(10.0d, StringDecoder.decode(2000));
        this.cyanBarChart.renderer.a(15.0d, StringDecoder.decode(2001));
        this.cyanBarChart.renderer.a(20.0d, StringDecoder.decode(2002));
        this.cyanBarChart.renderer.a(25.0d, StringDecoder.decode(2003));
        this.cyanBarChart.renderer.a(30.0d, StringDecoder.decode(2004));
    }

    /**
     * Builds the small orange chart; it keeps the bar-chart styling but sets no position labels
     * and passes 60.0f where the bar charts pass 15.0f.
     */
    public void configureOrangeSmallChart() {
        this.orangeSmallChart.colors = new int[]{Color.rgb(255, 143, 87)};
        this.orangeSmallChart.renderer = this.chartBuilder.buildSeries(this.orangeSmallChart.colors);

        f.a.g.d_2 xAxis = this.orangeSmallChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;

        // The narrower 0.1–7.5 span, against 31.5 for the bar charts, fits whole positions 1 to 7.
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1974),
                StringDecoder.decode(1975),
                StringDecoder.decode(1976), 0.1d,
                7.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(0.0f);
        this.orangeSmallChart.renderer.a(60.0f);
        this.orangeSmallChart.renderer.b(false);
        xAxis = this.orangeSmallChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(false);
    }

    /**
     * Same settings as configureOrangeSmallChart with a cyan colour and its own strings.
     */
    public void configureCyanSmallChart() {
        this.cyanSmallChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanSmallChart.renderer = this.chartBuilder.buildSeries(this.cyanSmallChart.colors);
        f.a.g.d_2 xAxis = this.cyanSmallChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1978),
                StringDecoder.decode(1979),
                StringDecoder.decode(1980), 0.1d,
                7.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(0.0f);
        this.cyanSmallChart.renderer.a(60.0f);
        this.cyanSmallChart.renderer.b(false);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(false);
    }

  public static ImageView statusImage;
  public static ImageView alarmImage;
  public static View medicineAlarmTab;
  public static View medicineAlarmAddView;
  public static int currentWeek;
  public static int alarmMode;
  /**
   * Dereferenced without a null check when the alarm dialog is confirmed, so it must be set before
   * that dialog can be shown.
   */
  public static SleepMonitor sleepState;
  public static boolean alarmOn;
  public static boolean alarmCancelled;
  public ImageButton sleepLogLeftDateButton;
  public View helpView;
  public FrameLayout momChartLayout;
  public TextView sleepQualityLabel;
  public Button alarmTimeButton1;
  public int alertState;
  public ImageButton sleepLogRightDateButton;
  public View homeTabView;
  public FrameLayout recordContainer;
  public TextView sleepQualityView;
  public Button alarmTimeButton2;
  public ImageButton calendarButton;
  public View sleepLogTabView;
  public FrameLayout recordFrame;
  public TextView awakeNameView;
  public Button alarmTimeButton3;
  public View breathscopeTabView;
  public FrameLayout chartFrame;
  public TextView sleepLightNameView;
  public Button alarmTimeButton4;
  public View musicTabView;
  public SmartConfigThread smartConfigThread;
  public TextView deepSleepNameView;
  public View applySettingsView;
  public TextView leaveBedNameView;
  public LinearLayout listLayout;
  public Button dailyLogButton;
  public View alarmSettingView;
  public String region;
  public Button weeklyLogButton;
  public View sleepChartView;
  public String languageKey;
  public Button monthlyLogButton;
  public View sleepListView;
  public String serial;
  public ImageView replyCheckImage;
  public View auxiliaryTabView;
  public ImageButton sleepBankSwitch;
  public String serverAddress;
  public ImageView lowBatteryImage;
  public View healthRecordTabView;
  public EditText feedbackNameEdit;
  public View smartHomeView;
  public EditText feedbackPhoneEdit;
  public String downloadedFilePath;
  public ImageView powerStatusImage;
  public View mainTabView;
  public EditText feedbackEmailEdit;
  public RadioButton modeRadioA;
  public ImageView logViewImage;
  public View watchTabView;
  public EditText feedbackOpinionEdit;
  public RadioButton eveningRadio;
  public TextView breathRateView;
  public RadioButton allRadio;
  public TextView breathRateBpmView;
  public TextView firstItemTitle;
  public TextView dateTitle;
  public TextView medicineName2View;
  public TextView titleText;
  public TextView medicineName3View;
  public String commandText;
  public TextView connectStatusView;
  public TextView totalSleepText;
  public TextView fourthItemTitle;
  public TextView vibratorModeLabel;
  public TextView onBedTimeText;
  public TextView firstItemSubtitle;
  public TextView sleepBankLabel;
  public TextView awakeTimeText;
  public TextView medicineTime2View;
  public String quoteText;
  public View sleepBankTabView;
  public TextView lightSleepTimeText;
  public TextView medicineTime3View;
  public TextView allDaySleepView;
  public TextView deepSleepTimeText;
  public ImageButton feedbackImageButton1;
  public TextView fourthItemSubtitle;
  public TextView startText;
  public TextView leaveBedTimeView;
  public ImageButton feedbackImageButton2;
  public TextView endText;
  public LinearLayout newSleepChartLayout;
  public TextView recordTitle;
  public ImageButton feedbackImageButton3;
  public String offsetText;
  public TextView allDaySleepTitleView;
  public TextView awakePercentageView;
  public ImageButton feedbackImageButton4;
  public TextView temperatureText;
  public int batchSize;
  public TextView lightPercentageView;
  public ImageButton feedbackImageButton5;
  public TextView heartRateText;
  public TextView deepPercentText;
  public ImageButton feedbackForkButton1;
  public TextView alarmMessageView;
  public int dataCount;
  public TextView statusAwakePercentText;
  public ImageButton feedbackForkButton2;
  public int pageIndex;
  public View newSleepChartTabView;
  public TextView statusLightPercentText;
  public ImageButton feedbackForkButton3;
  public int subPageIndex;
  public TextView sleepTimeQualityText;
  public View sleepIllustrateView;
  public LinearLayout topLinearLayout;
  public TextView statusDeepPercentText;
  public ImageButton feedbackForkButton4;
  public TextView sleepRegularText;
  public View sleepStatusLogView;
  public LinearLayout medicineAlarmLine1;
  public TextView awakeRatioText;
  public ImageButton feedbackForkButton5;
  public TextView sleepRecommendText;
  public View leaveLogView;
  public LinearLayout medicineAlarmLine2;
  public TextView lightRatioText;
  public ImageButton alarmSwitch1Button;
  public String dateKey;
  public Button actionButton;
  public View breathLogView;
  public LinearLayout medicineAlarmLine3;
  public TextView deepRatioText;
  public ImageButton settingsImageButton;
  public ImageButton alarmSwitch2Button;
  public String stateKey;
  public ListView recordListView;
  public View turnoverLogView;
  public LinearLayout medicineAlarmLine4;
  public TextView leavePercentDayText;
  public ImageButton alarmSwitch3Button;
  public ImageButton infoButton;
  public String deleteKey;
  public View apneaLogView;
  public TextView awakePercentDayText;
  public ImageButton alarmSwitch4Button;
  public ListView motionLogListView;
  public Dialog configurationDialog;
  public View movementLogView;
  public TextView lightPercentDayText;
  public ListView apneaListView;
  public Button illustrateButton;
  public TextView deepPercentDayText;
  public ImageView confirmImage;
  public ListView leaveListView;
  public Button breathBackButton;
  public TextView inBedHourText;
  public ListView turnoverListView;
  public LinearLayout layoutThird;
  public Button illustrateBackButton;
  public TextView inBedMinText;
  public String sessionText;
  public Button sleepStatusLogButton;
  public TextView awakeHourText;
  public FrameLayout contentFrame;
  public Button statusLogBackButton;
  public TextView awakeMinText;
  public String lastMessage;
  public FrameLayout contentLayout;
  public String queryText;
  public Button apneaLogButton;
  public TextView deepHourText;
  public View commonProblemView;
  public String account;
  public Button apneaBackButton;
  public TextView deepMinText;
  public TextView sleepStateView;
  public String rawText;
  public View navView;
  public String dayLabel;
  public Button movementLogButton;
  public TextView lightHourText;
  public String dataOffsetKey;
  public View familyRegisterPage;
  public Button movementBackButton;
  public TextView lightMinText;
  public View replyHistoryView;
  public Button leaveLogButton;
  public TextView noMonitorHourText;
  public LinearLayout bottomLayout;
  public String deviceId;
  public ImageButton aircareFanButton;
  public View feedbackView;
  public Button turnoverLogButton;
  public TextView noMonitorMinText;
  public Button vibratorModeButton;
  public String titleLabel;
  public View familyView;
  public LinearLayout calendarBarLayout;
  public TextView standupCountText;
  public Button sleepBankModeButton;
  public View engineerView;
  public String dataPath;
  public View connectAbnormalityView;
  public View babyInfoView;
  public File tempFile;
  public LinearLayout layoutvibratormode;
  public LinearLayout layoutsleepbankmode;
  public Handler initViewsHandler = new SampleHandler(this);
  public boolean isEditMode;
  public boolean isVoiceOn;
  public Dialog remoteOkDialog;
  public Dialog cloudUpdateDialog;
  public Dialog backDialog;
  public ImageButton calendarLogButton;
  public Dialog sleepLogCalendarDialog;
  public boolean isMedicineRemindOn;
  public Button breathRecordButton;
  public TextView turnoverCountText;
  // Read and written by the sleep-log, settings and photo listeners in app.ui.listeners.
  public Date today;
  public boolean recordRequested;
  public String dayStart;
  public String dayEnd;
  public String daySummary;
  public String weekStart;
  public String weekEnd;
  public String weekSummary;
  public String monthStart;
  public String monthEnd;
  public String monthSummary;
  public String dayTitleText;
  public String weekTitleText;
  public String monthText;
  public SimpleDateFormat monthFormat;
  public String weekStartDate;
  public String weekEndDate;
  public boolean shouldRefresh;
  public boolean syncEnabled;
  public boolean mainViewActive;
  public boolean subPageShown;
  public boolean recordTabActive;
  public boolean panelShown;
  /** True while the sleep-log tab shows the chart page; initViews starts it on that page. */
  public boolean dataViewShown = true;
  public boolean switchChanged;
  public Handler submitHandler = new Handler();
  public String firstText;
  public String secondText;
  public String thirdText;
  public String fourthText;
  public String fifthText;
  public String sixthText;
  public String selectedValue;
  public boolean useDefaultText;
  public Handler settingsHandler;
  // Read and written by listeners in app.ui.listeners that no view is given yet.
  public boolean actionPending;
  public boolean primaryEnabled;
  public boolean secondaryEnabled;
  public boolean tertiaryEnabled;
  public ImageButton alphaButton;
  public ImageButton dimmableButton;
  public ImageButton alphaToggleButton;
  public boolean alphaToggleOn;
  public ImageButton alertButton;
  public boolean alertTurnedOn;
  public ImageButton toggleImage;
  public boolean toggleTurnedOn;
  public ImageButton toggleIcon;
  public boolean toggleEnabled;
  public String[] dataValues;
  public View promptLayout;
  public View maskLayout;
  public boolean viewsHidden;
  public ViewGroup detailContainer;
  public boolean isBabyMode;
  public boolean isSleepMode;
  public boolean isMomMode;
  public static View devicePage;
  public boolean showingMainPage;
  public boolean stateUnknown;
  public boolean onBed;
  public boolean offBed;
  public View panelView;
  public View panelLayout;
  public View overlayView;
  public ViewGroup panelContainer;

  /** Opens the gallery for the photo slot in photoIndex; onActivityResult takes request 99. */
  public void pickFromAlbum() {
    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 99);
  }

  // The bodies of the next seven methods are not in the sources; only the unwired
  // ActionClickListener and the settings toggle touch listeners call them.
  public void startPrimary() {
  }

  public void startSecondary() {
  }

  public void startTertiary() {
  }

  public void refreshSettings() {
  }

  public void applyAlertSetting() {
  }

  public void onToggleChanged() {
  }

  public void updateToggleState() {
  }

  // Redraws the four medicine reminder slots from AppConfig; MedicineSaveClickListener calls it
  // after saving a medicine reminder.
  public void refreshReminders() {
    this.firstItemTitle.setText(AppConfig.medicineName1);
    setDurationText(AppConfig.medicineTime1, this.firstItemSubtitle);
    this.medicineName2View.setText(AppConfig.medicineName2);
    setDurationText(AppConfig.medicineTime2, this.medicineTime2View);
    this.medicineName3View.setText(AppConfig.medicineName3);
    setDurationText(AppConfig.medicineTime3, this.medicineTime3View);
    this.fourthItemTitle.setText(AppConfig.medicineName4);
    setDurationText(AppConfig.medicineTime4, this.fourthItemSubtitle);
  }

  /** Starts the app's BLE service; ModeSwitchClickListener3 calls it when none is running. */
  public void startService() {
    startService(new Intent(this, BluetoothLeService.class));
  }

  // The body of this method is not in the sources; initViews calls it after the settings lists.
  public void initTabHolders() {
  }

  /**
   * Builds every view, dialog and listener of the screen. Order matters: each findViewById on an
   * inflated view needs that view inflated first, dialog child lookups need setContentView first,
   * and the alarm-window check at the end relies on prefs and AppConfig times already loaded. Demo
   * mode skips the device-facing setup and that check.
   */
  public final void initViews() {
    contentFrame = (FrameLayout) findViewById(R.id.viewFlipper_Main);
    watchTabView = FrameLayout.inflate(this, R.layout.tab_watch, null);
    mainTabView = FrameLayout.inflate(this, R.layout.tab_main, null);
    homeTabView = FrameLayout.inflate(this, R.layout.tab_home, null);
    auxiliaryTabView = FrameLayout.inflate(this, R.layout.tab_auxiliary, null);
    medicineAlarmTab = FrameLayout.inflate(this, R.layout.tab_medicine_alarm, null);
    smartHomeView = FrameLayout.inflate(this, R.layout.tab_smart_home, null);
    healthRecordTabView = FrameLayout.inflate(this, R.layout.tab_health_record, null);
    sleepLogTabView = FrameLayout.inflate(this, R.layout.tab_sleeplog, null);
    breathscopeTabView = FrameLayout
        .inflate(this, R.layout.tab_breathscope, null);
    musicTabView = FrameLayout.inflate(this, R.layout.tab_music, null);
    applySettingsView = FrameLayout.inflate(this, R.layout.tab_setting, null);
    babyInfoView = FrameLayout.inflate(this, R.layout.setting_personalfile, null);
    FrameLayout.inflate(this, R.layout.setting_product_self_test_sub1, null);
    aboutView = FrameLayout.inflate(this, R.layout.setting_homeaccount, null);
    connectAbnormalityView = FrameLayout.inflate(this, R.layout.setting_connect_abnormality, null);
    engineerView = FrameLayout.inflate(this, R.layout.tab_engineer, null);
    helpView = FrameLayout.inflate(this, R.layout.tab_setting, null);

    this.feedbackView = FrameLayout.inflate(this, R.layout.setting_feedback, null);
    this.replyHistoryView = FrameLayout.inflate(this, R.layout.setting_feedback_theme, null);
    this.navView = FrameLayout.inflate(this, R.layout.setting_select_the_problem, null);
    this.commonProblemView = FrameLayout.inflate(this, R.layout.setting_common_problem_content, null);
    this.familyView = FrameLayout.inflate(this, R.layout.setting_homeaccount_edit, null);
    this.familyRegisterPage = FrameLayout.inflate(this, R.layout.setting_homeaccount_add, null);
    medicineAlarmAddView = FrameLayout.inflate(this, R.layout.setting_medicine_alarm_add, null);

    sleepBankTabView = FrameLayout.inflate(this, R.layout.tab_sleepbank, null);
    alarmSettingView = FrameLayout.inflate(this, R.layout.dialog_alarm_setting, null);

    sleepStateView = (TextView) homeTabView.findViewById(R.id.text_sleep_state);
    listLayout = (LinearLayout) findViewById(R.id.LinearLayoutlistView1);
    replyCheckImage = (ImageView) findViewById(R.id.imagebutton_reply_check);
    this.connectStatusView = (TextView) findViewById(R.id.connectStatus);
    this.titleText = (TextView) findViewById(R.id.toptitle);
    this.deviceLayout7 = (LinearLayout) findViewById(R.id.toplayout);
    this.deviceLayout1 = (LinearLayout) findViewById(R.id.devicelayout);
    this.logViewImage = (ImageView) findViewById(R.id.logView);
    this.navButton = (ImageButton) findViewById(R.id.title_back);

    FrameLayout.inflate(this, R.layout.location_main, null);
    FrameLayout.inflate(this, R.layout.location_setting, null);
    FrameLayout.inflate(this, R.layout.location_map, null);

    ImageView photoTitleText = (ImageView) this.babyInfoView.findViewById(R.id.personal_photo_title);
    this.displayMetrics = new DisplayMetrics();
    // Filled once from the default display. Later size-dependent layout reads these values and
    // does not refresh them on rotation.
    getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
    this.aircareFanButton = ((ImageButton) this.babyInfoView.findViewById(R.id.personal_photo));
    this.aircareFanButton.setOnClickListener(new PhotoSourceDialogListener(this));

    // The photo path is photoDir, then appFolderName, the user name and the photo file name
    // appended in that order. Changing the order points at a different file.
    StringBuilder imagePath = new StringBuilder();
    imagePath.append(this.photoDir.getAbsolutePath());
    imagePath.append(StringDecoder.decode(476));
    HexUtil.appendLabel(imagePath, this.appFolderName, 477);
    HexUtil.appendLabel(imagePath, AppConfig.userName, 478);
    String imagePathStr = HexUtil.buildString(imagePath, AppConfig.photoFileName, 479);
    this.tempFile = new File(imagePathStr);

    // With no saved photo the button keeps the image from its layout. BitmapFactory.decodeFile
    // returns null for an unreadable file, which leaves the button with no bitmap.
    if (this.tempFile.exists()) {
      this.aircareFanButton.setImageBitmap(BitmapFactory.decodeFile(this.tempFile.getAbsolutePath()));
    }

    // Exactly eight frame slots are written, indices 0..7, so babyFrames must hold at least eight
    // entries. The language code chooses between the plain set and the _f set.
    if (AppConfig.languageText.equals(StringDecoder.decode(480))) {
      this.babyFrames[0] = R.drawable.connecting1;
      this.babyFrames[1] = R.drawable.connecting2;
      this.babyFrames[2] = R.drawable.connecting3;
      this.babyFrames[3] = R.drawable.connecting4;
      this.babyFrames[4] = R.drawable.connecting5;
      this.babyFrames[5] = R.drawable.connecting6;
      this.babyFrames[6] = R.drawable.connecting7;
      this.babyFrames[7] = R.drawable.connecting8;
    } else {
      this.babyFrames[0] = R.drawable.connecting1_f;
      this.babyFrames[1] = R.drawable.connecting2_f;
      this.babyFrames[2] = R.drawable.connecting3_f;
      this.babyFrames[3] = R.drawable.connecting4_f;
      this.babyFrames[4] = R.drawable.connecting5_f;
      this.babyFrames[5] = R.drawable.connecting6_f;
      this.babyFrames[6] = R.drawable.connecting7_f;
      this.babyFrames[7] = R.drawable.connecting8_f;
    }

    this.topLinearLayout = ((LinearLayout) findViewById(R.id.LinearLayout_top));
    TextView topFinishText = (TextView) findViewById(R.id.top_finish);
    actionButton = (Button) findViewById(R.id.button_top);

    Button bloodSugarButton = (Button) healthRecordTabView.findViewById(R.id.btton_blood_sugar);
    Button bloodPressureButton = (Button) healthRecordTabView.findViewById(R.id.btton_blood_pressure);
    Button bloodOxygenButton = (Button) healthRecordTabView.findViewById(R.id.btton_Blood_oxygen);
    Button weightButton = (Button) healthRecordTabView.findViewById(R.id.btton_weight);
    Button bodyTemperatureButton = (Button) healthRecordTabView.findViewById(R.id.btton_body_temperature);

    this.alarmTimeButton1 = ((Button) this.medicineAlarmTab.findViewById(R.id.digitalClock1));
    this.alarmTimeButton2 = ((Button) this.medicineAlarmTab.findViewById(R.id.digitalClock2));
    this.alarmTimeButton3 = ((Button) this.medicineAlarmTab.findViewById(R.id.digitalClock3));
    this.alarmTimeButton4 = ((Button) this.medicineAlarmTab.findViewById(R.id.digitalClock4));

    this.alarmSwitch1Button = (ImageButton) this.medicineAlarmTab.findViewById(R.id.alarm_switch1);
    this.alarmSwitch2Button = (ImageButton) this.medicineAlarmTab.findViewById(R.id.alarm_switch2);
    this.alarmSwitch3Button = (ImageButton) this.medicineAlarmTab.findViewById(R.id.alarm_switch3);
    this.alarmSwitch4Button = (ImageButton) this.medicineAlarmTab.findViewById(R.id.alarm_switch4);

    this.firstItemTitle = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_name1));
    this.medicineName2View = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_name2));
    this.medicineName3View = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_name3));
    this.fourthItemTitle = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_name4));

    this.firstItemSubtitle = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_time1));
    this.medicineTime2View = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_time2));
    this.medicineTime3View = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_time3));
    this.fourthItemSubtitle = ((TextView) this.medicineAlarmTab.findViewById(R.id.medicine_time4));

    this.medicineAlarmLine1 = ((LinearLayout) this.medicineAlarmTab.findViewById(R.id.medicine_alarmLine1));
    this.medicineAlarmLine2 = ((LinearLayout) this.medicineAlarmTab.findViewById(R.id.medicine_alarmLine2));
    this.medicineAlarmLine3 = ((LinearLayout) this.medicineAlarmTab.findViewById(R.id.medicine_alarmLine3));
    this.medicineAlarmLine4 = ((LinearLayout) this.medicineAlarmTab.findViewById(R.id.medicine_alarmLine4));

    // The add page: its picker keeps AppConfig.selectedMinutes, and reminder line n opens it to save
    // into slot n. Back (decode(373)) returns to the reminder page.
    final EditText medicineNameInput = (EditText) medicineAlarmAddView.findViewById(R.id.medicine_name_input);
    TimePicker medicinePicker = (TimePicker) medicineAlarmAddView.findViewById(R.id.medicine_timepicker);
    medicinePicker.setOnTimeChangedListener(new TimePickerListener(this, medicinePicker));
    final Button medicineSaveButton = (Button) medicineAlarmAddView.findViewById(R.id.medicine_save);
    LinearLayout[] medicineLines = {this.medicineAlarmLine1, this.medicineAlarmLine2, this.medicineAlarmLine3, this.medicineAlarmLine4};
    for (int i = 0; i < medicineLines.length; i++) {
      final int slot = i + 1;
      medicineLines[i].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          medicineSaveButton.setOnClickListener(new MedicineSaveClickListener(MainActivity.this, medicineNameInput, slot));
          contentFrame.removeAllViews();
          contentFrame.addView(medicineAlarmAddView);
          alarmKey = StringDecoder.decode(373);
        }
      });
    }

    this.modeRadioA = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem1));
    this.eveningRadio = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem2));
    this.allRadio = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem3));

    this.sleepBankModeButton = (Button) this.auxiliaryTabView.findViewById(R.id.sleepbankMode);
    this.vibratorModeButton = (Button) this.auxiliaryTabView.findViewById(R.id.vibratorMode);
    this.layoutvibratormode = ((LinearLayout) this.auxiliaryTabView.findViewById(R.id.layoutvibratormode));
    this.layoutsleepbankmode = ((LinearLayout) this.auxiliaryTabView.findViewById(R.id.layoutsleepbankmode));

    this.vibratorModeLabel = (TextView) this.auxiliaryTabView.findViewById(R.id.vibrator2);
    this.sleepBankLabel = (TextView) this.auxiliaryTabView.findViewById(R.id.sleepbank2);
    this.buttonLayout = (LinearLayout) this.auxiliaryTabView.findViewById(R.id.layoutbutton);

    this.actionButton1 = ((ImageButton) this.navView.findViewById(R.id.feedback_image1));
    this.actionButton2 = ((ImageButton) this.navView.findViewById(R.id.feedback_image2));
    this.actionButton3 = ((ImageButton) this.navView.findViewById(R.id.feedback_image3));
    this.actionButton4 = ((ImageButton) this.navView.findViewById(R.id.feedback_image4));
    this.actionButton5 = ((ImageButton) this.navView.findViewById(R.id.feedback_image5));

    this.actionButton6 = ((ImageButton) this.navView.findViewById(R.id.feedback_image1_fork));
    this.actionButton7 = ((ImageButton) this.navView.findViewById(R.id.feedback_image2_fork));
    this.actionButton8 = ((ImageButton) this.navView.findViewById(R.id.feedback_image3_fork));
    this.actionButton9 = ((ImageButton) this.navView.findViewById(R.id.feedback_image4_fork));
    this.actionButton10 = ((ImageButton) this.navView.findViewById(R.id.feedback_image5_fork));

    this.feedbackNameEdit = ((EditText) this.navView.findViewById(R.id.feedback_name));
    this.feedbackPhoneEdit = ((EditText) this.navView.findViewById(R.id.feedback_phone));
    this.feedbackEmailEdit = ((EditText) this.navView.findViewById(R.id.feedback_email));
    this.feedbackOpinionEdit = ((EditText) this.navView.findViewById(R.id.feedback_opinion));

    this.confirmImage = ((ImageButton) this.navView.findViewById(R.id.confirm));

    // The start and end period labels are the ones updateTimeLabels redraws; hour and minute
    // labels open their interval dialogs.
    this.connect_abnormaility_starttime_period = this.startPeriodText = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_starttime_period);
    this.connect_abnormaility_endttime_period = this.endPeriodText = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_endttime_period);
    this.hourView1 = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_startttime_hour);
    this.minuteView1 = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_startttime_minute);
    this.hourView2 = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_endttime_hour);
    this.minuteView2 = (TextView) this.connectAbnormalityView.findViewById(R.id.connect_abnormaility_endttime_minute);

    // Queued on the handler rather than run inline, so the work it triggers happens after this
    // message is taken from the queue.
    this.initViewsHandler.sendEmptyMessage(0);

    this.actionButton.setOnClickListener(new ButtonClickListener());
    // commit() writes synchronously on the calling thread, so the value is on disk before setup
    // continues.
    prefs.edit().putString(StringDecoder.decode(481), StringDecoder.decode(482)).commit();

    this.progressDialog = new Dialog(this, R.style.FullHeightDialog);
    this.progressDialog.setContentView(R.layout.dialog_alarm);
    // Not dismissed by an outside touch. Together with the key listener below this makes the
    // confirm button mandatory.
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.alarmMessageView = ((TextView) this.progressDialog.findViewById(R.id.textView_dialog_message));
    alarmImage = ((ImageView) this.progressDialog.findViewById(R.id.ImageView_alarm));
    ((Button) this.progressDialog.findViewById(R.id.dialog_alarm_confirm_button))
        .setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // In demo mode no device command is sent and the session and cancel flags are left
        // untouched. The local cleanup below still runs.
        if (!AppConfig.isDemoMode) {
          Message message = new Message();
          StringDecoder.decode(5230);
          StringDecoder.decode(5231);
          // Only an apnea alert sends message 3, and it is recognised purely by the dialog text
          // equalling the apnea string resource. Changing how that message is set, or its wording,
          // changes this path.
          if (MainActivity.this.alarmMessageView.getText()
              .equals(MainActivity.this.getString(R.string.mat_status_apnea))) {
            message.what = 3;
            MainActivity.this.messageHandler.sendMessage(message);
          }
          // The device is told first, then alarmCancelled and isSessionActive are updated, so
          // other readers see the cancel only after the command has been issued.
          MainActivity.deviceController.sendAuxFlag(false);
          MainActivity.alarmCancelled = true;
          AppConfig.isSessionActive = false;
        }

        // A pending delete started in edit mode is handed to deleteHandler and edit mode is left
        // before the dialog closes.
        if (MainActivity.this.isEditMode) {
          MainActivity.this.deleteHandler.sendEmptyMessage(0);
          MainActivity.this.isEditMode = false;
        }
        if (MainActivity.this.isVoiceOn) {
          MainActivity.this.isVoiceOn = false;
          // While busy, the alert state is reset and the family-cancel toast goes through
          // errorHandler. Otherwise the event is only saved.
          if (MainActivity.this.busy) {
            MainActivity.this.alertState = 0;
            AppConfig.toastMessage = MainActivity.this.getString(R.string.Your_family_has_canceled_the_alert);
            MainActivity.this.errorHandler.sendEmptyMessage(0);
          } else {
            MainActivity.this.recordEvent(StringDecoder.decode(5232));
          }
        }
        // The alarm is stopped before the dialog is cancelled, so sound or vibration does not
        // outlast the dialog.
        MainActivity.this.stopAlarm();
        MainActivity.this.progressDialog.cancel();

        // Any of the four flags means a tracked event was being alerted. Clearing it also zeroes
        // the four stage counters, restarts lastSaveDate at now and reloads records from file.
        // flagD below is cleared on its own without that reset.
        SleepMonitor state = MainActivity.sleepState;
        if (state.flagR || state.flagT || state.flagV || state.flagX) {
          state.flagR = false;
          state.flagT = false;
          state.flagV = false;
          state.flagX = false;
          SleepMonitor.stage2Count = 0;
          SleepMonitor.stage3Count = 0;
          SleepMonitor.stage4Count = 0;
          SleepMonitor.stage5Count = 0;
          MainActivity.this.lastSaveDate = null;
          MainActivity.this.lastSaveDate = new Date();
          MainActivity.this.loadLog();
        }

        if (MainActivity.sleepState.flagD) {
          MainActivity.sleepState.flagD = false;
        }
      }
    });
    // Returning true consumes every key, Back included. The confirm button is then the only way to
    // close this alert, so its cleanup always runs before dismissal.
    this.progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
      }
    });

    this.helpDialog = new Dialog(this, R.style.FullHeightDialog);
    this.helpDialog.setContentView(R.layout.dialog_customer_serviceqq);
    // helpDialog and confirmDialog close on an outside touch. The cloud and birthday dialogs below
    // do not, so they must be closed by their own buttons.
    this.helpDialog.setCanceledOnTouchOutside(true);

    this.confirmDialog = new Dialog(this, R.style.FullHeightDialog);
    this.confirmDialog.setContentView(R.layout.dialog_hotline);
    this.confirmDialog.setCanceledOnTouchOutside(true);

    this.remoteOkDialog = new Dialog(this, R.style.FullHeightDialog);
    this.remoteOkDialog.setContentView(R.layout.dialog_clouddata_download);
    this.remoteOkDialog.setCanceledOnTouchOutside(false);

    this.cloudUpdateDialog = new Dialog(MainActivity.this, R.style.FullHeightDialog);
    this.cloudUpdateDialog.setContentView(R.layout.dialog_clouddata_update);
    this.cloudUpdateDialog.setCanceledOnTouchOutside(false);

    this.backDialog = new Dialog(MainActivity.this, R.style.FullHeightDialog);
    this.backDialog.setContentView(R.layout.dialog_setting_birthday_time);
    this.backDialog.setCanceledOnTouchOutside(false);

    // final so the confirm listener can read the field when it is clicked.
    final EditText birthDayEdit = (EditText) this.backDialog.findViewById(R.id.EditText_birthday);
    Button birthDayConfirmButton = (Button) this.backDialog.findViewById(R.id.Button_birthday_confirm);
    Button birthDayCancelButton = (Button) this.backDialog.findViewById(R.id.Button_birthday_cancel);

    birthDayConfirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramView) {
        // The entered text is stored as typed, empty included, with no format check. It goes to
        // the field, to AppConfig and to private preferences (mode 0) in one step.
        MainActivity.this.avatarUrl = birthDayEdit.getText().toString();
        AppConfig.birthDateText = MainActivity.this.avatarUrl;
        SharedPreferences.Editor localEditor = MainActivity.this
            .getSharedPreferences(StringDecoder.decode(5070), Context.MODE_PRIVATE)
            .edit();
        localEditor.putString(StringDecoder.decode(5071), AppConfig.birthDateText);
        // commit() is synchronous, so the value is saved before the dialog closes.
        localEditor.commit();
        MainActivity.this.backDialog.cancel();
      }
    });

    birthDayCancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramView) {
        MainActivity.this.backDialog.cancel();
      }
    });

    this.configurationDialog = new Dialog(this, R.style.FullHeightDialog);
    this.configurationDialog.setContentView(R.layout.dialog_configuration);
    this.configurationDialog.setCanceledOnTouchOutside(false);
    // All keys are swallowed here as well. The cancel button is the only exit, and it is also what
    // stops the configuration thread.
    this.configurationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
      }
    });
    Button configCancelButton = (Button) this.configurationDialog.findViewById(R.id.dialog_cancel_button);

    configCancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MainActivity.this.configurationDialog.cancel();
        SmartConfigThread configThread = MainActivity.this.smartConfigThread;
        // The thread may never have been started or may already have finished, so it is checked
        // for null and for running first. Clearing running and interrupting covers both a loop
        // polling the flag and a blocking wait.
        if ((configThread != null) && (configThread.running)) {
          configThread.running = false;
          configThread.interrupt();
        }
      }
    });
    initSleepView();
    RelativeLayout cameraLayout = (RelativeLayout) homeTabView.findViewById(R.id.RelativeLayout_camera);
    statusImage = (ImageView) homeTabView.findViewById(R.id.ImageView_matStatus);

    this.lowBatteryImage = (ImageView) homeTabView.findViewById(R.id.low_battery_imageView);
    powerStatusImage = (ImageView) homeTabView.findViewById(R.id.power_status_imageView);
    // 4 is View.INVISIBLE: the low-battery icon is hidden but keeps its space, so the layout does
    // not shift when it is shown.
    this.lowBatteryImage.setVisibility(View.INVISIBLE);

    this.breathRateView = (TextView) homeTabView.findViewById(R.id.textView_BreathRate);
    TextView breathRateLabel = (TextView) homeTabView.findViewById(R.id.textView_BreathRate1);
    this.breathRateBpmView = (TextView) homeTabView.findViewById(R.id.textView_breathratebpm);
    this.sleepBankSwitch = (ImageButton) this.sleepBankTabView.findViewById(R.id.sleepbank_switch);

    this.bottomLayout = (LinearLayout) homeTabView.findViewById(R.id.state_rate);
    this.bottomBar = (LinearLayout) homeTabView.findViewById(R.id.bottom_bar);

    this.heartRateText = (TextView) homeTabView.findViewById(R.id.textView_heartrate);

    this.temperatureText = (TextView) homeTabView.findViewById(R.id.textView_temperature);
    if (!AppConfig.languageText.equals(StringDecoder.decode(1001))) {
      // setTextColor takes a packed ARGB int, so the negative literal is a full color value
      // including alpha, not a resource id.
      this.temperatureText.setTextColor(-805937);
    }

    this.selectedCalendar = Calendar.getInstance();
    this.selectedCalendar.setTime(this.selectedMonth);
    // Field 3 is Calendar.WEEK_OF_YEAR. Its value depends on the default locale's first day of
    // week and minimal days rules.
    currentWeek = this.selectedCalendar.get(3);
    // Field 2 is Calendar.MONTH, which is zero-based, so +1 gives 1..12; a March date gives 2 + 1
    // = 3.
    alarmMode = this.selectedCalendar.get(2) + 1;

    // All three adapters are given the same list instance. Filling or clearing it changes the data
    // behind day, week and month views together, and each adapter still needs its own change
    // notification.
    ArrayList<HashMap<String, Object>> sleepLogData = new ArrayList<>();
    this.dayAdapter = new SleepLogAdapter(this, sleepLogData);
    this.weekAdapter = new SleepLogWeekAdapter(this, sleepLogData);
    this.monthAdapter = new SleepLogWeekAdapter(this, sleepLogData);

    this.dateTitle = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_SleepLog_Date));
    // The date label starts from sleepBankSetting, so that field must already hold display text at
    // this point.
    this.dateTitle.setText(this.sleepBankSetting);
    this.allDaySleepTitleView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_all_day_title));
    this.allDaySleepTitleView.setText(getString(R.string.total_sleep_time));
    this.calendarLogButton = ((ImageButton) this.sleepLogTabView.findViewById(R.id.imageButton_LogType));
    this.calendarLogButton.setOnClickListener(new LogTypeClickListener(this));
    this.sleepLogLeftDateButton = ((ImageButton) this.sleepLogTabView.findViewById(R.id.imageButton_SleepLog_LeftDate));
    this.sleepLogLeftDateButton.setOnClickListener(new PreviousDateClickListener(this));
    this.sleepLogRightDateButton = ((ImageButton) this.sleepLogTabView.findViewById(R.id.imageButton_SleepLog_RightDate));
    this.sleepLogRightDateButton.setOnClickListener(new NextDateClickListener(this));
    this.dailyLogButton = ((Button) this.sleepLogTabView.findViewById(R.id.Button_logdaily));
    this.dailyLogButton.setOnClickListener(new DailyLogClickListener(this));
    this.weeklyLogButton = ((Button) this.sleepLogTabView.findViewById(R.id.Button_logweekly));
    this.weeklyLogButton.setOnClickListener(new WeeklyLogClickListener(this));
    this.monthlyLogButton = ((Button) this.sleepLogTabView.findViewById(R.id.Button_logmonth));
    this.monthlyLogButton.setOnClickListener(new MonthlyLogClickListener(this));
    this.allDaySleepView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_all_day));
    this.startText = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_day));
    this.endText = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_night));

    this.allDaySleepTitleView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_all_day_title));
    this.sleepLogCalendarDialog = new Dialog(this);
    this.sleepLogCalendarDialog.setCanceledOnTouchOutside(true);
    // Feature 1 is Window.FEATURE_NO_TITLE. The framework only accepts window features before
    // content is set, so this call must stay ahead of setContentView below.
    this.sleepLogCalendarDialog.requestWindowFeature(1);
    // The transparent window background lets the calendar layout's own shape show without the
    // default dialog frame.
    this.sleepLogCalendarDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    this.sleepLogCalendarDialog.setCancelable(true);
    this.sleepLogCalendarDialog.setContentView(R.layout.sublayout_calendar);
    ((ImageButton) this.sleepLogCalendarDialog.findViewById(R.id.imageButton_cancel_calendar))
        .setOnClickListener(new CalendarCancelClickListener(this));
    this.calendarButton = ((ImageButton) this.sleepLogTabView.findViewById(R.id.imageButton_Calendar));
    this.calendarButton.setOnClickListener(new CalendarClickListener(this));
    this.calendarView = ((CalendarView) this.sleepLogCalendarDialog.findViewById(R.id.calendarView_1));
    this.calendarView.setShowWeekNumber(false);
    this.calendarView.setOnDateChangeListener(new CalendarDateChangeListener(this));
    this.contentLayout = ((FrameLayout) this.sleepLogTabView.findViewById(R.id.viewFlipper_sleeplog));
    this.sleepChartView = FrameLayout.inflate(this, R.layout.sleeplog_chart, null);
    this.sleepListView = FrameLayout.inflate(this, R.layout.sleeplog_list, null);
    this.newSleepChartTabView = FrameLayout.inflate(this, R.layout.new_sleeplog_chart, null);
    // Only the new chart view is attached to the sleep log flipper here. sleepChartView and
    // sleepListView stay detached until something adds them.
    this.contentLayout.addView(this.newSleepChartTabView);

    this.totalSleepText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_new_Sleep_all_day);
    this.onBedTimeText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_onBed_day);
    this.awakeTimeText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_Awake_time);
    this.lightSleepTimeText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepLight_time);
    this.deepSleepTimeText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepDeep_time);
    this.leaveBedTimeView = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_leavebed_time);
    this.awakePercentDayText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_Awake_Percentage_D);
    this.lightPercentDayText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepLight_Percentage_D);
    this.deepPercentDayText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepDeep_Percentage_D);
    this.leavePercentDayText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_leavebed_Percentage_D);
    this.awakePercentageView = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_Awake_Percentage);
    this.lightPercentageView = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepLight_Percentage);
    this.deepPercentText = (TextView) this.newSleepChartTabView.findViewById(R.id.textView_SleepDeep_Percentage);
    this.awakeNameView = (TextView) this.newSleepChartTabView.findViewById(R.id.Awake_name);
    this.sleepLightNameView = (TextView) this.newSleepChartTabView.findViewById(R.id.SleepLight_name);
    this.deepSleepNameView = (TextView) this.newSleepChartTabView.findViewById(R.id.SleepDeep_name);
    this.leaveBedNameView = (TextView) this.newSleepChartTabView.findViewById(R.id.leavebed_name);
    this.sleepQualityView = (TextView) this.newSleepChartTabView.findViewById(R.id.slepepquality);
    this.sleepQualityLabel = (TextView) this.newSleepChartTabView.findViewById(R.id.slepepquality_name);
    this.newSleepChartLayout = ((LinearLayout) this.newSleepChartTabView.findViewById(R.id.sleeplogLinearLayout));

    // Set on every initViews call, so the medicine reminder is on after each rebuild whatever it
    // was before.
    isMedicineRemindOn = true;

    LinearLayout llayout1 = (LinearLayout) sleepChartView.findViewById(R.id.view_sleeplog_day);
    LinearLayout llayout2 = (LinearLayout) sleepChartView.findViewById(R.id.view_sleeplog_night);
    LinearLayout llayout3 = (LinearLayout) sleepChartView.findViewById(R.id.view_sleeplog_moving);
    LinearLayout llayout4 = (LinearLayout) sleepChartView.findViewById(R.id.view_sleeplog_leave);

    // The eight chart setups run after the chart views are found and before the flippers and
    // overlays below are built.
    this.setupFirstChart();
    this.setupSecondChart();
    this.configureCyanChart();
    this.configureGreenChart();
    this.configureOrangeSmallChart();
    this.configureCyanSmallChart();
    this.configureOrangeBarChart();
    this.configureCyanBarChart();

    // Several inflated layouts reuse the id viewFlipper_new_sleep_chart. Each lookup is scoped to
    // its own parent view, so the parent must stay the right one, or the wrong flipper is
    // returned.
    this.momChartLayout = (FrameLayout) this.newSleepChartTabView.findViewById(R.id.viewFlipper_new_sleep_chart);

    this.sleepIllustrateView = FrameLayout.inflate(this, R.layout.new_sleeplog_illustrate, null);
    this.breathLogView = FrameLayout.inflate(this, R.layout.log_breath, null);
    // The percentage ids here are the same as in the chart and status-log layouts. These fields
    // bind to the illustrate copy only because the lookup goes through sleepIllustrateView.
    this.awakeRatioText = ((TextView) this.sleepIllustrateView.findViewById(R.id.textView_Awake_Percentage));
    this.lightRatioText = ((TextView) this.sleepIllustrateView.findViewById(R.id.textView_SleepLight_Percentage));

    this.deepRatioText = ((TextView) this.sleepIllustrateView.findViewById(R.id.textView_SleepDeep_Percentage));
    this.breathFlipper = ((FrameLayout) this.breathLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.illustrateButton = ((Button) this.newSleepChartTabView.findViewById(R.id.button_illustrate));
    this.illustrateButton.setOnClickListener(new IllustrateClickListener(this));

    this.breathRecordButton = ((Button) this.newSleepChartTabView.findViewById(R.id.button_breathrecord));
    this.breathRecordButton.setOnClickListener(new BreathRecordClickListener(this));

    this.calendarBarLayout = ((LinearLayout) this.sleepLogTabView.findViewById(R.id.LinearLayout_Calender_Bar));
    this.illustrateBackButton = ((Button) this.sleepIllustrateView.findViewById(R.id.button_illustrate_back));
    this.illustrateBackButton.setOnClickListener(new IllustrateBackClickListener(this));
    this.breathBackButton = ((Button) this.breathLogView.findViewById(R.id.button_breath_back));
    this.breathBackButton.setOnClickListener(new BreathBackClickListener(this));

    this.sleepStatusLogView = FrameLayout.inflate(this, R.layout.new_sleeplog_status_log, null);
    // The status-log copies of the percentage ids are bound through sleepStatusLogView, which
    // keeps them separate from the chart and illustrate views.
    this.statusAwakePercentText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_Awake_Percentage));
    this.statusLightPercentText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_SleepLight_Percentage));
    this.statusDeepPercentText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_SleepDeep_Percentage));
    this.inBedHourText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_in_bed_hour));
    this.inBedMinText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_in_bed_min));
    this.awakeHourText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_awake_hour));
    this.awakeMinText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_awake_min));
    this.deepHourText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_sleepdeep_hour));
    this.deepMinText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_sleepdeep_min));
    this.lightHourText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_sleeplight_hour));
    this.lightMinText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_sleeplight_min));
    this.noMonitorHourText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_nomonitor_hour));
    this.noMonitorMinText = ((TextView) this.sleepStatusLogView.findViewById(R.id.textView_nomonitor_min));
    this.awakeCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_standup_counter));
    this.turnoverCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_turnover_counter));
    this.apneaCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_apnea_counter));
    this.motionCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_motionlearning_counter));

    this.sleepStatusLogButton = ((Button) this.newSleepChartTabView.findViewById(R.id.button_sleep_status_log));
    this.sleepStatusLogButton.setOnClickListener(new StatusLogClickListener(this));
    this.statusLogBackButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_status_log_back));
    this.statusLogBackButton.setOnClickListener(new StatusLogBackClickListener(this));

    this.apneaLogView = FrameLayout.inflate(this, R.layout.log_apena, null);
    this.recordTitle = ((TextView) this.apneaLogView.findViewById(R.id.button2));

    this.leaveLogView = FrameLayout.inflate(this, R.layout.log_leave, null);
    this.recordFrame = ((FrameLayout) this.leaveLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.leaveListView = (ListView) this.leaveLogView.findViewById(R.id.listView_leave_log);
    // The leave, turnover, apnea and movement buttons all sit in sleepStatusLogView. Each opens a
    // separately inflated log view whose back button sits in that log view.
    this.leaveLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_leave_log));
    this.leaveLogButton.setOnClickListener(new LeaveLogClickListener(this));
    ((Button) this.leaveLogView.findViewById(R.id.button_leave_log_back))
        .setOnClickListener(new LeaveLogBackClickListener(this));

    this.turnoverLogView = FrameLayout.inflate(this, R.layout.log_turnover, null);
    this.chartFrame = ((FrameLayout) this.turnoverLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.turnoverListView = (ListView) this.turnoverLogView.findViewById(R.id.listView_turnover_log);
    this.turnoverLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_turnover_log));
    this.turnoverLogButton.setOnClickListener(new TurnoverLogClickListener(this));
    ((Button) this.turnoverLogView.findViewById(R.id.button_turnover_log_back))
        .setOnClickListener(new TurnoverLogBackClickListener(this));

    this.apneaListView = (ListView) this.apneaLogView.findViewById(R.id.listView_apnea_log);
    this.recordContainer = ((FrameLayout) this.apneaLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.apneaLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_apena_log));
    this.apneaLogButton.setOnClickListener(new ApneaLogClickListener(this));
    this.apneaBackButton = ((Button) this.apneaLogView.findViewById(R.id.button_apena_log_back));
    this.apneaBackButton.setOnClickListener(new ApneaLogBackClickListener(this));

    this.movementLogView = FrameLayout.inflate(this, R.layout.movement_log, null);
    this.motionLogListView = (ListView) this.movementLogView.findViewById(R.id.listView_motion_learning_log);
    this.movementLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_movement_log));
    this.movementLogButton.setOnClickListener(new MovementLogClickListener(this));
    this.movementBackButton = (Button) this.movementLogView.findViewById(R.id.button_movement_log_back);
    this.movementBackButton.setOnClickListener(new MovementLogBackClickListener(this));
    this.recordListView = ((ListView) this.sleepListView.findViewById(R.id.listView_sleeplog_list));
    this.layoutThird = ((LinearLayout) this.sleepLogTabView.findViewById(R.id.LinearLayout_Sleep_Recommend));
    ImageView iv1 = (ImageView) this.sleepLogTabView.findViewById(R.id.imageView_Sleep_Time_Quality);
    ImageView iv2 = (ImageView) this.sleepLogTabView.findViewById(R.id.imageView_Sleep_Regular_Quality);
    this.sleepTimeQualityText = (TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_Time_Quality);
    this.sleepRegularText = (TextView) this.sleepLogTabView.findViewById(R.id.TextView_Sleep_Regular);
    this.sleepRecommendText = (TextView) this.sleepLogTabView.findViewById(R.id.TextView_Sleep_Recommend);
    // 8 is View.GONE: the recommendation block takes no space. Its texts are still filled so they
    // are ready if it is shown.
    this.layoutThird.setVisibility(View.GONE);
    this.sleepTimeQualityText.setText(StringDecoder.decode(1003));
    this.sleepRegularText.setText(StringDecoder.decode(1004));
    this.sleepRecommendText.setText(StringDecoder.decode(1005));

    // The settings lists and tab holders are built after all tab views exist, since they work on
    // the views inflated above.
    this.setupSettingsList2();
    initSettingsList();
    initSettingMain();
    initTabHolders();

    // Only outside demo mode are the extra views, music view and device views set up and the alarm
    // window checked.
    if (!AppConfig.isDemoMode) {
      initViews2();
      initMusicView();
      setupViews();

      // The window check runs only when the stored preference equals the expected value. A missing
      // key reads as the supplied default.
      if (prefs.getString(StringDecoder.decode(483), StringDecoder.decode(484)).equals(StringDecoder.decode(485))) {
        Date airm_time = new Date();
        // Minutes since local midnight, 0..1439. At 07:30 this is 7 * 60 + 30 = 450. Date.getHours
        // and getMinutes use the default time zone, so the window fields must be in local minutes
        // too.
        int alarmHourTime = airm_time.getHours() * 60;
        int alarmTime = airm_time.getMinutes() + alarmHourTime;
        // The alarm window may wrap past midnight when its start lies after its end.
        if (AppConfig.startMinutes < AppConfig.endMinutes) {
          // Plain window, start before end: it is half-open, [start, end). With start 480 and end
          // 1200, 08:00 (480) is inside and 20:00 (1200) is already outside. When start equals
          // end, neither branch runs and alarmEnabled2 keeps whatever value it already held.
          if ((alarmTime < AppConfig.startMinutes) || (alarmTime >= AppConfig.endMinutes)) {
            alarmEnabled2 = false;
          } else {
            alarmEnabled2 = true;
          }
        } else if (AppConfig.startMinutes > AppConfig.endMinutes) {
          // Wrapped window, start after end: the time is outside only when it falls between end
          // and start. Example: start 1320 (22:00), end 420 (07:00). 23:00 gives 1380 and 06:59
          // gives 419, both inside. 12:00 gives 720, which is outside.
          if ((alarmTime < AppConfig.startMinutes) && (alarmTime >= AppConfig.endMinutes)) {
            alarmEnabled2 = false;
          } else {
            alarmEnabled2 = true;
          }
        }

        // The mode changes only across the window edge. It goes to 5 when inside the window, the
        // configured mode is 5 and the alarm is not already on. It goes to 3 when outside the
        // window while the alarm is on. Every other combination leaves the mode as it is.
        if (alarmEnabled2 && (AppConfig.alarmModeValue == 5) && (!alarmOn)) {
          showAlarm(5);
        } else if ((!alarmEnabled2) && (alarmOn)) {
          showAlarm(3);
        }
      }
    }
  }

    // === Static fields ===
    public static boolean classicMatActive;
    public static boolean connecting;
    /** Cleared by BRE_Setting_Activity while it changes the mat credentials, set again after. */
    public static boolean reconnectEnabled;
    public static boolean dataReady;
    public static boolean isSyncing;
    public static boolean disconnectNotified;
    public static int dataIndex;
    public static ArrayList<Integer> sampleSeriesC;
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
    public SettingsListAdapter settingsListAdapter;
    public LinearLayout breathScopeLayout;
    public View chartView;
    public String dateKey2;
    public int bufferBlocks;
    public String modeKey;
    public String babyId;
    public SharedPreferences preferences;
    public File firmwareDir;
    public String stateKey2;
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
    public AudioRecorder audioRecorder;
    public Boolean autoConnect = false;
    public String noticeText;
    public boolean freshConnection;
    public int connectTicks;
    public Date sessionStartDate;
    public Date sessionMarkDate;
    public Date sessionEndDate;
    public int chartWidth;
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
    public void setSensitivity(int type, int errorCode)
    {
        // BreErrorCode.fromCode must return an entry for every errorCode received, because its
        // message is read with no null check.
        String message = StringDecoder.decode(1332) + type + StringDecoder.decode(1333) + errorCode + StringDecoder.decode(1334) + BreErrorCode.fromCode(errorCode).message;
        StringDecoder.decode(1335);
        StringDecoder.decode(1336);
        resetState2();
    }

    public final void refreshLists()
    {
        // With background callbacks enabled, the refresh is posted to listHandler as message 0
        // rather than notifying both adapters directly on the calling thread.
        if (AppConfig.backgroundCallbacks)
        {
            listHandler.sendEmptyMessage(0);
        }
        else
        {
            bluetoothAdapter2.notifyDataSetChanged();
            settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLevel(int type, int errorCode)
    {
        String message = StringDecoder.decode(1347) + type + StringDecoder.decode(1348) + errorCode + StringDecoder.decode(1349) + BreErrorCode.fromCode(errorCode).message;
        StringDecoder.decode(1350);
        StringDecoder.decode(1351);
        resetState2();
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
            stopAlarm();
            progressDialog.cancel();
        }
        connectTicks = 0;
        freshConnection = true;
        dataReady = false;
        StringDecoder.decode(1014);
        StringDecoder.decode(1015);
        deviceController.sendStop();
        connected = true;
        deviceController.sendAuxFlag(false);
        heartRateList.clear();
        breathRateList.clear();
        sampleList.clear();
        movementList.clear();
        extraSampleList.clear();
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
        // autoConnect is a Boolean and is unboxed here; it starts false and the first status
        // frame sets it.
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
        if (deviceController.activeDevice.type != MatType.MAT_BRE)
        {
            deviceController.sendSdkVersion();
            StringDecoder.decode(1016);
            StringDecoder.decode(1017);
            StringDecoder.decode(1018);
            resetState2();
            deviceController.sendTimeSync();
            StringDecoder.decode(1019);
            StringDecoder.decode(1020);
            StringDecoder.decode(1021);
            resetState2();
        }
        else
        {
            // The frame is "B000", then the key in userId as hex, then "FF".
            deviceController.activeDevice.send("B000" + ((HexUtil) null).toHex(SleepMatController.userId) + "FF");
        }
        // Only classic mats reset the reconnect count. They start an AudioRecorder only when the
        // stored boolean is true and both stored strings match their expected values.
        if (deviceController.activeDevice.type == MatType.MAT_CLASSIC)
        {
            classicMatActive = true;
            HexUtil.createBuilderFor(1022).append(StringDecoder.decode(1023)).append(SleepMatController.deviceId).toString();
            AppConfig.reconnectCount = 0;
            if (prefs.getBoolean(StringDecoder.decode(1024), false) && prefs.getString(StringDecoder.decode(1025), StringDecoder.decode(1026)).equals(StringDecoder.decode(1027))
                    && prefs.getString(StringDecoder.decode(1028), StringDecoder.decode(1029)).equals(StringDecoder.decode(1030)))
            {
                audioRecorder = new AudioRecorder();
                audioRecorder.start();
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
                    activity.TabBreathScopeLayout.removeView(activity.chartView);
                    activity.chartIndexC = 0;
                    activity.chartIndexB = 0;
                    activity.chartIndexA = 0;
                    // chartValues must hold at least bufferBlocks * 100 entries. For example,
                    // bufferBlocks 5 fills slots 0 to 499 with Double.MAX_VALUE.
                    for (int i = 0; i < activity.bufferBlocks * 100; i++)
                    {
                        activity.chartValues[i] = Double.MAX_VALUE;
                    }
                    // The chart's y range restarts at 40000 to 65535 for every new connection.
                    activity.chartMinY = 40000;
                    activity.chartMaxY = 65535;
                    activity.setupChart(activity.chartMinY, activity.chartMaxY);
                    MainActivity.deviceController.sendModeFlag(true);
                    activity.packetCount = 0;
                    MainActivity.deviceController.sendAuxFlag(false);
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
        HexUtil.createBuilderFor(1033).append(StringDecoder.decode(1034)).append(deviceId).toString();
    }

    /**
     * The spinner position indexes whichever list matches deviceKind, so it must be within that
     * list's bounds. deviceKind holds one value, so at most one branch runs.
     */
    public void deviceSet(View view)
    {
        if (deviceKind == DeviceKind.BLUETOOTH_DEVICE)
        {
            BreBluetoothInfo info = bluetoothDevices.get(modeSpinner.getSelectedItemPosition());
            deviceController.activeDevice.send("B151" + info.macAddress + "FF");
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. The setup panel stays in the layout but
            // is hidden.
            smartHomeView.setVisibility(View.VISIBLE);
            deviceSetLayout.setVisibility(View.INVISIBLE);
            String message = StringDecoder.decode(1407) + info.bluetoothName;
            StringDecoder.decode(1408);
            StringDecoder.decode(1409);
            resetState2();
        }
        if (deviceKind == DeviceKind.WIFI_DEVICE)
        {
            BreWifiInfo info = wifiInfoList.get(modeSpinner.getSelectedItemPosition());
            deviceController.sendWifiInfo(info, ssidInput.getText().toString());
            smartHomeView.setVisibility(View.VISIBLE);
            deviceSetLayout.setVisibility(View.INVISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(1410));
            HexUtil.appendLabel(builder, info.ssid, 1411);
            builder.append(ssidInput.getText().toString()).toString();
            StringDecoder.decode(1412);
            StringDecoder.decode(1413);
            resetState2();
        }
        if (deviceKind == DeviceKind.UID_DEVICE)
        {
            SleepMatController.apiToken = uidList.get(modeSpinner.getSelectedItemPosition());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(StringDecoder.decode(1414), SleepMatController.apiToken);
            // commit writes synchronously, so the chosen uid is stored before this method returns.
            editor.commit();
            smartHomeView.setVisibility(View.VISIBLE);
            deviceSetLayout.setVisibility(View.INVISIBLE);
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

	public TextView apneaCountView;

	public int awakeCount2, lightCount;

	public static boolean isMonitoring2;

	public static DataCallback hh;
	public String labelText;
	public String noteText;
	public String summaryText;
	public String detailText;
	public String headerText;
	public String footerText;
	public String captionText;
	public String promptText;
	public String errorText;
	public String warningText;
	public String resultText;
	public String replyText;
	public String requestText;
	public String outputText;
	public String valueText;
	public String keyText;
	public String nameText;
	public String codeText;
	public String tagText;
	public String pathText;
	public String linkText;
	public String modeText;
	public String typeText;
	public String stateText;
	public String versionText;
	public String unitText;
	public String formatText;
	public String extraText;

	public String dateString;

	public int selectedIndex;
	public int selectedPage;
	public int retryCount;
	public ImageButton menuButton;
	public ImageButton shareButton;
	public ListView moveListView;

	public int static_count;
	public int staticCountIntervalStart;
	public int bufferFill;

	public boolean isPlaying;
	public boolean isFirmwareUpdating;
	public boolean dynamicsEnabled;

	public boolean deepMode;
	public boolean awakeMode;

	public static TextView deltaTextView;

	// Detects peaks and valleys in the incoming samples, counts the alert patterns
	// and feeds the chart and the handlers
	@Override
	public void startTimed(int value) {
		isPlaying = true;
		isFirmwareUpdating = false;
		static_count++;
		// Counts samples per minute. When the minute changes, the count restarts at 1 with the
		// current sample.
		if (staticCountIntervalStart != currentMinute()) {
			String abc = HexUtil.createBuilderFor(1193)
					.append(StringDecoder.decode(1194)).append(staticCountIntervalStart)
					.append(StringDecoder.decode(1195)).append(static_count).toString();
			staticCountIntervalStart = currentMinute();
			static_count = 1;
		}
		String str2 = StringDecoder.decode(1196) + value;
		StringDecoder.decode(1197);
		StringDecoder.decode(1198);
		resetState2();
		// Keeps the last three samples. The first three only fill the window. After that each
		// sample shifts it left, and countB and countC2 become the slopes into and out of the
		// middle sample.
		if (sleepState.countD < 3) {
			sleepState.values[sleepState.countD] = value;
			sleepState.countD++;
		} else {
			sleepState.values[0] = sleepState.values[1];
			sleepState.values[1] = sleepState.values[2];
			sleepState.values[2] = value;
			sleepState.countB = sleepState.values[1]
					- sleepState.values[0];
			sleepState.countC2 = sleepState.values[2]
					- sleepState.values[1];
			if (sleepState.stage == 1) {
				// The middle sample counts as a peak when it rises then falls and the two slopes
				// differ by more than minDuration. For example, 100, 180, 120 gives 80 - (-60) =
				// 140, which must exceed minDuration.
				if (sleepState.countB >= 0
						&& sleepState.countC2 < 0
						&& sleepState.countB
								- sleepState.countC2 > sleepState.minDuration) {
					sleepState.countL = sleepState.values[1];
					sleepState.timeoutMs = sleepState.countL;
					sleepState.countJ = sleepState.timeoutMs;
					SleepMonitor.stage1Count = 1;
					sleepState.stage = 2;
				}
			} else if (sleepState.stage == 2) {
				if (sleepState.countB <= 0
						&& sleepState.countC2 > 0
						&& sleepState.countC2
								- sleepState.countB > sleepState.minDuration) {
					sleepState.countM = sleepState.values[1];
					// A valley is accepted only if it lies more than threshold below the last
					// peak. Otherwise level decides whether the cycle restarts at stage 1 or keeps
					// waiting in stage 3.
					if (sleepState.timeoutMs - sleepState.countM > sleepState.threshold) {
						sleepState.windowMs = sleepState.countM;
						// stage1Count becomes 1 only when the peak changed since the last accepted
						// valley. Every counter below acts only on that one-shot flag.
						if (sleepState.timeoutMs != sleepState.countJ) {
							SleepMonitor.stage1Count = 1;
						} else {
							SleepMonitor.stage1Count = 0;
						}
						sleepState.countJ = sleepState.timeoutMs;
						sleepState.level = 0;
						sleepState.stage = 3;
						// countE is the swing from the previous valley to the current peak. For
						// example, peak 2400 and valley 900 give 1500.
						sleepState.countE = sleepState.countJ
								- sleepState.countK;

						if (SleepMonitor.stage1Count == 1)
						{
							deltaTextView.setText(Integer.toString(sleepState.countE));
							sleepState.new DelayedMessageThread().start();
						}


						// Without monitoring, the alert counters restart at every valley, so no
						// pattern can build up across cycles.
						if (!isMonitoring2) {
							SleepMonitor.stage4Count = 0;
							SleepMonitor.stage2Count = 0;
							SleepMonitor.stage3Count = 0;
						}
						if (AppConfig.ppvLevel > 0) {
							if (sleepState.prevStage == -1) {
								sleepState.prevStage = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								String aa1 = "\u9ede\u982d now_delta ";
								aa1 += Integer
										.toString(sleepState.countE);
								aa1 += " , last_PPV ";
								aa1 += Integer
										.toString(sleepState.prevStage);
								aa1 += " , ";
								aa1 += Integer
										.toString(sleepState.countE
												- sleepState.prevStage);
								// Swings that change by 500 or less, or by 3000 or more, from the
								// baseline only move the baseline. Four in-range swings within
								// 4000 ms of the first one set flagR. A later one restarts the
								// count at 1.
								if (sleepState.countE
										- sleepState.prevStage <= 500
										|| sleepState.countE
												- sleepState.prevStage >= 3000) {
									sleepState.prevStage = sleepState.countE;
								} else {
									String aa2 = "\u9ede\u982d now_delta ";
									aa2 += Integer
											.toString(sleepState.countE);
									aa2 += " , last_PPV ";
									aa2 += Integer
											.toString(sleepState.prevStage);
									aa2 += " , ";
									aa2 += Integer
											.toString(sleepState.countE
													- sleepState.prevStage);
									if (!sleepState.flagR) {
										SleepMonitor.stage2Count += 1;
										if (SleepMonitor.stage2Count == 1) {
											SleepMonitor.stage1Since = null;
											SleepMonitor.stage1Since = new Date();
										} else {
											Date date6 = new Date();
											Long p1 = SleepMonitor.stage1Since
													.getTime();
											Long p2 = HexUtil.toMillis(date6);
											String aa3 = "\u9ede\u982d timeP ";
											aa3 += Long.toString(p2 - p1);
											if (p2 - p1 > 4000) {
												SleepMonitor.stage1Since = null;
												SleepMonitor.stage1Since = new Date();
												SleepMonitor.stage2Count = 1;
											} else if (SleepMonitor.stage2Count >= 4) {
												sleepState.flagR = true;
											}
										}
									}
								}
							}
						}
						if (AppConfig.patLevel > 0) {
							if (sleepState.prevStatus == -1) {
								sleepState.prevStatus = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								String aa4 = "\u62cd\u6253 now_delta ";
								aa4 += Integer.toString(sleepState.countE);
								aa4 += " , Pat_last_PPV ";
								aa4 += Integer
										.toString(sleepState.prevStatus);
								aa4 += " , ";
								aa4 += Integer
										.toString(sleepState.countE
												- sleepState.prevStatus);
								// Only swings in (300, 1000] count here. Anything else resets both
								// the baseline and the count. Four within 5000 ms set flagT.
								if (sleepState.countE > 300
										&& sleepState.countE <= 1000) {
									String aa5 = "\u62cd\u6253 now_delta ";
									aa5 += Integer
											.toString(sleepState.countE);
									aa5 += " , Pat_last_PPV ";
									aa5 += Integer
											.toString(sleepState.prevStatus);
									aa5 += " , ";
									aa5 += Integer
											.toString(sleepState.countE
													- sleepState.prevStatus);
									if (!sleepState.flagT) {
										SleepMonitor.stage3Count += 1;
										if (SleepMonitor.stage3Count == 1) {
											SleepMonitor.stage2Since = null;
											SleepMonitor.stage2Since = new Date();
										} else {
											Date date8 = new Date();
											Long p3 = SleepMonitor.stage2Since
													.getTime();
											Long p4 = HexUtil.toMillis(date8);
											String aa6 = "\u62cd\u6253 timeP ";
											aa6 += Long.toString(p4 - p3);
											if (p4 - p3 > 5000) {
												SleepMonitor.stage2Since = null;
												SleepMonitor.stage2Since = new Date();
												SleepMonitor.stage3Count = 1;
											} else if (SleepMonitor.stage3Count >= 4) {
												sleepState.flagT = true;
											}
										}
									}
								} else {
									sleepState.prevStatus = sleepState.countE;
									SleepMonitor.stage3Count = 0;
								}
							}
						}
						if (AppConfig.moveLevel > 0) {
							if (sleepState.countU == -1) {
								sleepState.countU = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								// A swing counts only if it lies in (5000, 10000] and is at least
								// 3000 above the baseline. Two within 10000 ms set flagV.
								if (sleepState.countE - sleepState.countU < 3000
										|| sleepState.countE <= 5000
										|| sleepState.countE > 10000) {
									sleepState.countU = sleepState.countE;
								} else if (!sleepState.flagV) {
									SleepMonitor.stage4Count += 1;
									if (SleepMonitor.stage4Count == 1) {
										SleepMonitor.stage3Since = null;
										SleepMonitor.stage3Since = new Date();
									} else {
										Date date21 = new Date();
										Long p11 = SleepMonitor.stage3Since
												.getTime();
										if (HexUtil.toMillis(date21) - p11 > 10000) {
											SleepMonitor.stage3Since = null;
											SleepMonitor.stage3Since = new Date();
											SleepMonitor.stage4Count = 1;
										} else if (SleepMonitor.stage4Count >= 2) {
											sleepState.flagV = true;
										}
									}
								}
							}
						}
						if (AppConfig.stageEnabled) {
							if (sleepState.countW == -1) {
								sleepState.countW = sleepState.countE;
							}
							if (SleepMonitor.stage1Count == 1) {
								// Arms when the peak is more than 2000 above the current valley.
								// The next swing above 2500 disarms it, and counts only if it came
								// within 2000 ms of arming. Counts are also spaced at least 5000
								// ms apart. Three within 60000 ms set flagX.
								if (!sleepState.flagZ
										&& sleepState.countJ
												- sleepState.windowMs > 2000) {
									sleepState.flagZ = true;
									sleepState.timeA = null;
									sleepState.timeA = new Date();
								} else if (sleepState.flagZ
										&& sleepState.countE > 2500) {
									sleepState.flagZ = false;
									sleepState.timeB = null;
									sleepState.timeB = new Date();
									Long awakeTime = sleepState.timeA
											.getTime();
									Long endTime = HexUtil
											.toMillis(sleepState.timeB);
									if (endTime - awakeTime <= 2000
											&& (sleepState.timeY == null || HexUtil
													.toMillis(new Date())
													- sleepState.timeY.getTime() >= 5000L)
											&& !sleepState.flagX) {
										SleepMonitor.stage5Count += 1;
										sleepState.timeY = null;
										sleepState.timeY = new Date();
										if (SleepMonitor.stage5Count == 1) {
											SleepMonitor.stage4Since = null;
											SleepMonitor.stage4Since = new Date();
										} else {
											Date date27 = new Date();
											Long p7 = SleepMonitor.stage4Since
													.getTime();
											if (HexUtil.toMillis(date27) - p7 > 60000) {
												SleepMonitor.stage4Since = null;
												SleepMonitor.stage4Since = new Date();
												SleepMonitor.stage5Count = 1;
											} else if (SleepMonitor.stage5Count >= 3) {
												sleepState.flagX = true;
											}
										}
									}
								} else {
									sleepState.countW = sleepState.countE;
								}
							}
						}
						if (sleepState.countC == -1) {
							sleepState.countC = sleepState.countE;
						}
						if (SleepMonitor.stage1Count == 1) {
							// A pause needs a swing in (90, 250) that is more than 300 below the
							// baseline, and apneaThreshold of at least 25. Any other swing clears
							// the pause timer and moves the baseline.
							if (sleepState.countE - sleepState.countC < -300
									&& sleepState.countE > 90
									&& sleepState.countE < 250
									&& apneaThreshold >= 25) {
								String neckDeltaStr = "Apnea now_delta ";

								neckDeltaStr += Integer
										.toString(sleepState.countE);
								neckDeltaStr += " , last_PPV ";
								neckDeltaStr += Integer
										.toString(sleepState.countC);
								neckDeltaStr += " , ";
								neckDeltaStr += Integer
										.toString(sleepState.countE
												- sleepState.countC);
								// The first qualifying swing starts the timer. flagD is set only
								// once later swings find the limit exceeded.
								if (!sleepState.flagD) {
									if (SleepMonitor.stage5Since == null) {
										SleepMonitor.stage5Since = null;
										SleepMonitor.stage5Since = new Date();
									} else {
										Date date46 = new Date();
										Long p12 = SleepMonitor.stage5Since
												.getTime();
										Long p21 = HexUtil.toMillis(date46);

										String aa7 = "Apnea timeP ";
										aa7 += Long.toString(p21 - p12);
										// allowed pause length depends on the apnea level
										int limit = AppConfig.apneaLevel == 0 ? 15000
												: AppConfig.apneaLevel == 1 ? 45000 : 75000;
										if (p21 - p12 > limit) {
											sleepState.flagD = true;
										}
									}
								}
							} else {
								SleepMonitor.stage5Since = null;
								sleepState.countC = sleepState.countE;
							}
						}
					} else if (sleepState.level == 1) {
						sleepState.stage = 1;
					} else {
						sleepState.stage = 3;
					}
				}
			} else if (sleepState.stage == 3
					&& (sleepState.countB >= 0
							&& sleepState.countC2 < 0 && sleepState.countB
							- sleepState.countC2 > sleepState.minDuration)) {
				sleepState.countN = sleepState.values[1];
				if (sleepState.countN - sleepState.windowMs > sleepState.threshold) {
					sleepState.timeoutMs = sleepState.countN;
					sleepState.countK = sleepState.windowMs;
				}
				sleepState.stage = 2;
			}
		}
		sleepState.mode = sleepState.countJ
				- sleepState.countK;
		// Clears the one-shot flag after a valley has been processed, so the same peak is not
		// counted twice.
		if (SleepMonitor.stage1Count == 1 && sleepState.level == 0) {
			String aa9 = "final_Hi_y "
					+ Integer.toString(sleepState.countJ);
			aa9 = aa9 + " , final_Lo_y ";
			aa9 = aa9 + Integer.toString(sleepState.countK);
			aa9 = aa9 + " , " + Integer.toString(sleepState.mode);
			SleepMonitor.stage1Count = 0;
		}
		// rescale range and margin of the Y axis
		int range = 400;
		int margin = 200;
		int point = value;
		if (!dynamicsEnabled) {
			range = 4;
			margin = 2;
			// Without dynamics, samples are divided by the buffer capacity and the axis works in
			// small units. For example, bufferBlocks 3 turns 1500 into 5. bufferBlocks must be at
			// least 1 here.
			point = value / (bufferBlocks * 100);
		}

		// The buffer holds bufferBlocks * 100 points, and chartValues must be at least that long.
		// Once full, it scrolls left by one and the new point goes in the last slot, index
		// bufferBlocks * 100 - 1.
		if (bufferFill >= bufferBlocks * 100) {
			for (int i = 0; i < (bufferBlocks - 1) * 100 + 99; i++) {
				chartValues[i] = chartValues[i + 1];
			}
			chartValues[(bufferBlocks - 1) * 100 + 99] = point;

			double minY = 99999;
			double maxY = -99999;

			for (int i = 0; i < bufferBlocks * 100; i++) {
				if (minY > (double) chartValues[i]) {
					minY = chartValues[i];
				} else if (maxY < (double) chartValues[i]) {
					maxY = chartValues[i];
				}
			}

			boolean isModified = false;

			// The axis is redrawn only when data leaves the current bounds or leaves more than
			// range of slack. For example, with range 400 and margin 200, a minimum of 1000
			// against chartMinY 500 gives chartMinY 800.
			if (((chartMinY - minY) > 0.0)
					|| ((minY - chartMinY) > range)) {
				chartMinY = (int) minY - margin;
				isModified = true;
			}
			if ((chartMaxY - maxY < 0.0)
					|| ((chartMaxY - maxY) > (double) range)) {
				chartMaxY = (int) maxY + margin;
				isModified = true;
			}
			if (isModified)
				setupChart(chartMinY, chartMaxY);
		} else {
			// While filling, unfilled slots get Double.MAX_VALUE. The min/max scan below covers
			// only filled slots, so these placeholders never widen the axis.
			for (int i = 0; i < bufferBlocks * 100; i++) {
				if (i == bufferFill)
					chartValues[bufferFill] = point;
				else if (i > bufferFill)
					chartValues[i] = Double.MAX_VALUE;
			}

			bufferFill++;
			double minY = 99999;
			double maxY = -99999;

			for (int i = 0; i < bufferFill; i++) {
				if (minY > (double) chartValues[i]) {
					minY = chartValues[i];
				} else if (maxY < (double) chartValues[i]) {
					maxY = chartValues[i];
				}
			}
			boolean isModified = false;

			if (((chartMinY - minY) > 0.0)
					|| ((minY - chartMinY) > range)) {
				chartMinY = (int) minY - margin;
				isModified = true;
			}
			if ((chartMaxY - maxY < 0.0)
					|| ((chartMaxY - maxY) > range)) {
				chartMaxY = (int) maxY + margin;
				isModified = true;
			}
			if (isModified)
				setupChart(chartMinY, chartMaxY);
		}

		// Each handler gets its own Message, because Android refuses to enqueue a Message that is
		// already in use.
		Message msg = new Message();
		msg.what = value;
		normalHandler.sendMessage(msg);

		msg = new Message();
		msg.what = value;
		apneaHandler.sendMessage(msg);

		msg = new Message();
		msg.what = value;
		movingHandler.sendMessage(msg);

		if (hh != null)
			hh.onIntReceived(value);
	}

	@Override
	public void setLedPattern(int status, int errorCode) {
		String diff = StringDecoder.decode(1337) + status + StringDecoder.decode(1338) + errorCode
				+ StringDecoder.decode(1339) + BreErrorCode.fromCode(errorCode).message;
		StringDecoder.decode(1340);
		StringDecoder.decode(1341);
		resetState2();
	}

	// The three raw-sample handlers only take each sample: nothing shows what they do with it.
	@SuppressLint("HandlerLeak")
	public Handler normalHandler = new Handler();
	@SuppressLint("HandlerLeak")
	public Handler apneaHandler = new Handler();

	@SuppressLint("HandlerLeak")
	public Handler movingHandler = new Handler();
	public boolean isLoginRequired;

	public SleepLogAdapter moveAdapter;
	public SleepLogDayAdapter apneaAdapter;
	public SleepLogAdapter detailAdapter;

	public final void loadStatusList() {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		// Totals are reset before the query. With no rows they show zero, while the lists keep
		// their previous adapters.
		apneaCount = 0;
		awakeCount2 = 0;
		lightCount = 0;
		String startTime;

		startTime = formatDateKey(dateString);
		int i, startId, count;
		String get_status = null;

		count = dbHelper.countStatusBetween(startTime,
				startTime);

		if (count > 0)
		{
			// Status rows are read as consecutive ids, starting at the id found for startTime and
			// running for count rows.
			startId = i = dbHelper.findStatusIdByTime(startTime);

			String time;
			Cursor c;
			HashMap<String, Object> item;

			for (i = startId; i < startId + count; i++) {
				get_status = dbHelper.getStatusById(
						StringDecoder.decode(1846) + i);
				c = dbHelper.getWritableDatabase().rawQuery(
						"select * from status_simplify where id =?",
						new String[] { StringDecoder.decode(1847) + i });
				c.moveToFirst();
				// Shows characters 11 to 18 of the second column, so that value must be at least
				// 19 characters long.
				time = c.getString(1).substring(11, 19);
				c.close();

				item = new HashMap<String, Object>();
				// Every kind is counted. It is listed only when its display flag is set.
				if (get_status.equals(StringDecoder.decode(1848))) {
					lightCount++;
					if (isLoginRequired)
					{
						item.clear();
						item.put(StringDecoder.decode(1851), time);
						item.put(StringDecoder.decode(1852),
								getString(com.huijia.health12.R.string.mat_status_moving));
						data.add(item);
					}
				} else if (get_status.equals(StringDecoder.decode(1849))) {
					apneaCount++;
					if (deepMode)
					{
						item.clear();
						item.put(StringDecoder.decode(1853), time);
						item.put(StringDecoder.decode(1854),
								getString(com.huijia.health12.R.string.mat_status_apnea));
						data.add(item);
					}
				} else if (get_status.equals(StringDecoder.decode(1850))) {
					awakeCount2++;
					if (awakeMode)
					{
						item.clear();
						item.put(StringDecoder.decode(1855), time);
						item.put(StringDecoder.decode(1856),
								getString(com.huijia.health12.R.string.mat_status_nobaby));
						data.add(item);
					}
				}
			}

			// isLoginRequired takes precedence over deepMode. When neither is set, the leave list
			// gets the rows.
			if (isLoginRequired) {
				moveAdapter = new SleepLogAdapter(this, data);
				moveListView.setAdapter(moveAdapter);
				moveAdapter.notifyDataSetChanged();
			} else if (deepMode)
			{

				apneaAdapter = new SleepLogDayAdapter(this, data);
				apneaListView.setAdapter(apneaAdapter);
				apneaAdapter.notifyDataSetChanged();
			}
			else 
			{
				detailAdapter = new SleepLogAdapter(this,data);
				leaveListView.setAdapter(detailAdapter);
				detailAdapter.notifyDataSetChanged();
			}
		}

		apneaCountView.setText(StringDecoder.decode(1857) + apneaCount);
		awakeCountText.setText(StringDecoder.decode(1858) + awakeCount2);
		cloudText.setText(StringDecoder.decode(1859) + lightCount);
	}

	// draw

	public ChartDataFactory chartBuilder;

	public RecordData chartData;

	/**
	 * Rebuilds the whole series and renderer on each call. play calls it only when an axis bound
	 * changes.
	 */
	public void setupChart(int minY, int maxY) {
		new Date();

		chartData.names = new String[] { StringDecoder.decode(1914) };
		chartData.primarySeries = new ArrayList<double[]>();
		chartData.primaryValues = new double[bufferBlocks * 100];

		// X values are plain slot indexes 0 to bufferBlocks * 100 - 1, matching the buffer in
		// play.
		for (int i = 0; i < bufferBlocks * 100; i++)
			chartData.primaryValues[i] = i;

		chartData.primarySeries.add(chartData.primaryValues);
		chartData.secondarySeries = new ArrayList<double[]>();
		chartData.colors = new int[] { Color.rgb(28, 145, 181) };
		chartData.points = new f.a.e.e_2[] { f.a.e.e_2.POINT };
		chartData.renderer = new f.a.g.d_2(1);

		chartBuilder.configureSeries(chartData.renderer, chartData.colors,
				chartData.points);
		int length = chartData.renderer.a();
		f.a.g.e_2 r;
		for (int i = 0; i < length; i++) {
			r = ((f.a.g.e_2) chartData.renderer
					.a(i));
			r.o = 3F;
			r.k = true;
		}

		chartBuilder.fillSeriesInfo(chartData.renderer, StringDecoder.decode(1915),
				StringDecoder.decode(1916), StringDecoder.decode(1917), 0,
				bufferBlocks * 100, minY, maxY, Color.LTGRAY,
				Color.LTGRAY);

		chartData.renderer.M = 1;
		chartData.renderer.N = 8;
		chartData.renderer.p = true;
		chartData.renderer.q = true;
		chartData.renderer.c0 = Color.rgb(100, 100, 100);

		chartData.renderer.l = getResources()
				.getDimension(com.huijia.health12.R.dimen.sleeptime_recommend);
		chartData.renderer.b = 28F;
		chartData.renderer.H = 28F;
		chartData.renderer.a(chartData.renderer.e0 = Paint.Align.RIGHT);
		chartData.renderer.g = true;
		chartData.renderer.f_4 = Color.rgb(255, 255, 255);
		chartData.renderer.v = new int[] { 35, 70, 50, 10 };
		chartData.renderer.V = Color.rgb(255, 255, 255);
		chartData.renderer.n = 24F;
		chartData.renderer.k = Color.GRAY;
		chartData.renderer.k0 = Color.TRANSPARENT;
		if (AppConfig.invertedChart)
		{
			chartData.renderer.l0[0] = Color.GRAY;
		}
		else
		{
			chartData.renderer.l0[0] = Color.TRANSPARENT;
		}

		chartData.renderer.a(60F);
		chartData.renderer.b(true);
		chartData.renderer.R = false;
		chartData.renderer.S = false;
		chartData.renderer.b0 = 2F;
		chartData.renderer.h = true;
		chartData.renderer.i = Color.GRAY;
		chartData.renderer.m = false;

	}

    //services

    //ui elements
    public EditText inputText;
    public Button actionButton11;
    public String imagePath;
    public boolean initCloseTriggered;
    public String lastModeKey;

    /**
     * Handles a picked or captured image (request codes 66 and 99): decodes it, works out its
     * rotation and shows it scaled to the screen; request code 0 fills in the input text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent contentUri2)
    {
        if ((requestCode == 66 || requestCode == 99) && contentUri2 != null) {

                Uri selectedImage = contentUri2.getData();
                Bundle extras = contentUri2.getExtras();
                ContentResolver contentResolver = getContentResolver();
                try{
                        int rotation = 0;
                        Bitmap bitmap;
                        // With no data URI, the bitmap is taken from the result extras rather than
                        // decoded from a stream.
                        if(selectedImage == null){
                            bitmap = (Bitmap) extras.get(StringDecoder.decode(2184));
                        }else{
                            BitmapFactory.Options options =  new BitmapFactory.Options();
                            // Halves each dimension while decoding, e.g. a 4000x3000 image becomes
                            // 2000x1500, a quarter of the pixels in memory.
                            options.inSampleSize = 2;
                            bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, options);

                            if(requestCode == 66){
                                //look up the file path to read its exif orientation
                                String[] filePathColumn = {StringDecoder.decode(2179)};
                                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                cursor.moveToFirst();
                                String filePath = cursor.getString(columnIndex);
                                cursor.close();
                                try {
                                    int orientation = new ExifInterface(filePath).getAttributeInt(StringDecoder.decode(2209), 1);
                                    // Maps the EXIF orientation to clockwise degrees: 6 gives 90,
                                    // 3 gives 180 and 8 gives 270. Any other value, including the
                                    // default 1 for a missing tag, leaves rotation at 0.
                                    switch(orientation) {
                                    case 8:
                                        rotation = 270;
                                        break;
                                    case 6:
                                        rotation = 90;
                                        break;
                                    case 3:
                                        rotation = 180;
                                        break;
                                    }
                                }catch (IOException e) {
                                        e.printStackTrace();
                                }
                                //log message is built but not emitted
                                StringDecoder.decode(2180);
                                new StringBuilder().append(StringDecoder.decode(2181)).append(rotation).toString();
                            }else{
                                try {
                                    // Other image request codes resolve the file path through
                                    // getPathFromUri and read rotation with readImageRotation.
                                    rotation = getExifRotation(getPathFromUri(appContext, selectedImage));
                                }catch (IOException e) {
                                        e.printStackTrace();
                                }
                                //log message is built but not emitted
                                StringDecoder.decode(2182);
                                new StringBuilder().append(StringDecoder.decode(2183)).append(rotation).toString();
                            }
                        }

                        // A landscape bitmap (wider than tall) gets the screen height as its size
                        // bound, and any other gets the screen width, so the longer side is
                        // measured against the screen's matching side once rotated.
                        showPhoto(bitmap, bitmap.getWidth() > bitmap.getHeight() ? displayMetrics.heightPixels : displayMetrics.widthPixels, rotation);
                } catch(FileNotFoundException e){
                    HexUtil.createBuilderFor(2185).append(StringDecoder.decode(2186)).append(e).toString();
                }
        }
        // Called for every request code, after any image handling.
        super.onActivityResult(requestCode, resultCode, contentUri2);

        // -1 is Activity.RESULT_OK, so the text is filled in only when request 0 succeeded.
        if(requestCode == 0 && resultCode == -1) {
                String value=contentUri2.getStringExtra(StringDecoder.decode(2187));
                inputText.setText(value);
        }
    }

	public static String pushUid;
	public String dateKeyOne;
	public String alarmText3;
	public Handler mainHandler;
	public LinearLayout sleepListLayout;
	public String account2;
	public String dayText;
	public LinearLayout layoutFirst;
	public String nickname;
	public String responseText;
	public String learnState;
	public ListView deviceListView;
	public String selectedKey;
	public BluetoothAdapter bluetoothAdapter;
	public String lastText;
	public String babyName3;
	public Button cancelButton;
	public TextView calibrateText;
	public LinearLayout connectLayout;
	public DeviceSession pushSession;
	public String sceneTag;
	public TextView subtitleText;
	public String deviceModel2;
	public TextView infoText;
	public String diseaseText;
	public ArrayAdapter<String> deviceAdapter;
	public int dailyCount;
	public Button confirmButton;
	public BroadcastReceiver wifiScanReceiver;
	public String releaseLightText;
	public int alarmMinute3;
	public String connectingText;
	public String connectFailText;
	public ImageButton closeButton2;
	public String readCommandText;
	public String syncHostName;
	public String dataIndex2;
	public String dayLabel2;
	public String byteStr;
	public int alarmMinute4;
	public int selectedBatteryPercent;
	public FrameLayout frame;
	public FrameLayout overlayFrame;
	public String recordText;
	public Boolean isConnected3;
	public String statusValue;
	public View detailView;
	public LinearLayout bluetoothLayout;
	public TextView messageText;
	public LinearLayout settingsLayout;
	public String yearText;
	public PowerManager.WakeLock wakeLock;
	public String zoneText;
	public String groupText;
	public String memoText;
	public ArrayList<BreBluetoothInfo> breathInfos;
	public boolean isBound;
	public int alarmHour;
	public int alarmMinute;
	public int alarmSecond;
	public int tickCount;
	public boolean isRecording;
	public boolean debugMode;
	public boolean connectionActive;
	public boolean firmwareUploading;
	public SimpleDateFormat dayFormat;
	public SimpleDateFormat secondFormat;
	public File photoDir;
	public File babyFolder;
	public File exportFile;
	public Boolean saveSecondaryUid;
	public Boolean savePrimaryUid;
	public String deviceType;
	public DeviceKind deviceKind;
	public String lastSyncName;
	public SleepDbHelper helper;
	public File appDataDir;
	public String appFolderName;
	public Date alarmStartDate;
	public Date alarmEndDate;
	public Date lastConnectDate;

	/**
	 * Keeps running while connectionActive is true. An interrupt only cuts one sleep short;
	 * clearing connectionActive is the only thing that ends the loop.
	 */
	public class ClockThread extends Thread {
		@Override
		@SuppressLint("NewApi")
		public void run() {
			int totalSleepTime = 0;
			while (connectionActive) {
				try {
					sleep(1000);
					// Counts only sleeps that finished, so an interrupted second adds nothing. For
					// example, three full sleeps give 3000 ms.
					totalSleepTime = totalSleepTime + 1000;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				int totalSleepTimeMod = totalSleepTime % 4000;
			}
		}
	}

	/**
	 * Replaces the stored results on every scan broadcast. The count is taken from the same list,
	 * so the two always agree.
	 */
	public class WifiScanReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context c, Intent intent) {
			// Runs on the main thread for each broadcast delivered to this receiver.
			scanResults = wifiManager.getScanResults();
			scanResultCount = scanResults.size();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleepmat_top);
		// A stored value of 2 selects legacy mode. Any other value, including the default of 1,
		// selects the controller path below.
		prefs = this.getSharedPreferences(StringDecoder.decode(331), Context.MODE_PRIVATE);
		int s = prefs.getInt(StringDecoder.decode(332), 1);
		if(s == 2){
			AppConfig.isLegacy=true;
		}else{
			AppConfig.isLegacy=false;
		}
		dbHelper = new SleepDbHelper(this, StringDecoder.decode(5326), null, 1);
		// This local prefs hides the static MainActivity.prefs. The range reads further down name
		// MainActivity.prefs explicitly, so they read the other file.
		SharedPreferences prefs = this.getSharedPreferences(StringDecoder.decode(1460), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		AppConfig.soundEnabled = prefs.getBoolean(StringDecoder.decode(1461), true);
		AppConfig.brightness = prefs.getInt(StringDecoder.decode(1462), 80);
		AppConfig.vibrationEnabled = prefs.getBoolean(StringDecoder.decode(1463), true);
		AppConfig.volume = prefs.getInt(StringDecoder.decode(1464), 0);
		AppConfig.userName = prefs.getString(StringDecoder.decode(1465), StringDecoder.decode(1466));
		// A placeholder name is replaced by the localized default. It is only queued in the editor
		// and is saved by the commit after the last read.
		if(AppConfig.userName.equals(StringDecoder.decode(1467))){
			AppConfig.userName=getString(R.string.name);
			editor.putString(StringDecoder.decode(1468), AppConfig.userName);
		}
		AppConfig.birthDate = prefs.getString(StringDecoder.decode(1469), StringDecoder.decode(1470));
		AppConfig.gender = prefs.getString(StringDecoder.decode(1471), StringDecoder.decode(1472));
		AppConfig.nicknameText = prefs.getString(StringDecoder.decode(1473), StringDecoder.decode(1474));
		AppConfig.startHour  = prefs.getInt(StringDecoder.decode(1475), 0);
		AppConfig.startMinute = prefs.getInt(StringDecoder.decode(1476), 0);
		AppConfig.endMinute  = prefs.getInt(StringDecoder.decode(1477), 0);
		AppConfig.babyIdText  = prefs.getString(StringDecoder.decode(1478), StringDecoder.decode(1479));
		AppConfig.serialNumber = prefs.getString(StringDecoder.decode(1480), StringDecoder.decode(1481));
		AppConfig.apiUrl = prefs.getString(StringDecoder.decode(1482), StringDecoder.decode(1483));
		AppConfig.apiKey = prefs.getString(StringDecoder.decode(1484), StringDecoder.decode(1485));
		AppConfig.wifiSsid = prefs.getString(StringDecoder.decode(1486), StringDecoder.decode(1487));
		AppConfig.wifiPassword = prefs.getString(StringDecoder.decode(1488), StringDecoder.decode(1489));
		AppConfig.mode = prefs.getInt(StringDecoder.decode(1490), 2);
		AppConfig.level = prefs.getInt(StringDecoder.decode(1491), 2);
		AppConfig.speed = prefs.getInt(StringDecoder.decode(1492), 0);
		AppConfig.targetTemp = prefs.getInt(StringDecoder.decode(1493), 25);
		AppConfig.powerOn  = prefs.getBoolean(StringDecoder.decode(1494), false);
		AppConfig.autoMode = prefs.getBoolean(StringDecoder.decode(1495), true);
		AppConfig.lockEnabled = prefs.getBoolean(StringDecoder.decode(1496), false);
		AppConfig.delaySec = prefs.getInt(StringDecoder.decode(1497), 30);
		AppConfig.sensorEnabled = prefs.getBoolean(StringDecoder.decode(1498), false);
		AppConfig.ledEnabled = prefs.getBoolean(StringDecoder.decode(1499), false);
		AppConfig.soundOn = prefs.getBoolean(StringDecoder.decode(1500), false);
		AppConfig.alarmOn = prefs.getBoolean(StringDecoder.decode(1501), false);
		AppConfig.vibrateOn = prefs.getBoolean(StringDecoder.decode(1502), false);
		AppConfig.sensitivity = prefs.getInt(StringDecoder.decode(1503), 0);
		AppConfig.musicOn = prefs.getBoolean(StringDecoder.decode(1504), false);
		// 1080 = 18 × 60 and 360 = 6 × 60.
		AppConfig.bedtimeMinutes = prefs.getInt(StringDecoder.decode(1505), 1080);
		AppConfig.wakeMinutes  = prefs.getInt(StringDecoder.decode(1506), 360);
		AppConfig.settingsOn  = prefs.getBoolean(StringDecoder.decode(1507), false);
		AppConfig.pairCode   = prefs.getString(StringDecoder.decode(1508), StringDecoder.decode(1509));
		AppConfig.nightMode = prefs.getBoolean(StringDecoder.decode(1510), false);
		AppConfig.tempUnit = prefs.getInt(StringDecoder.decode(1511), 0);
		AppConfig.volumeStep = prefs.getInt(StringDecoder.decode(1512), 0);
		AppConfig.brightnessStep = prefs.getInt(StringDecoder.decode(1513), 0);
		AppConfig.repeatCount = prefs.getInt(StringDecoder.decode(1514), 5);
		AppConfig.timeoutSec = prefs.getInt(StringDecoder.decode(1515), 5);
		// The default is 8 × 60 = 480. These seven values come from the static preferences, not
		// from the local ones.
		AppConfig.rangeStart = MainActivity.prefs.getInt(StringDecoder.decode(1516), 8 * 60);
		AppConfig.rangeEnd = MainActivity.prefs.getInt(StringDecoder.decode(1517), 8 * 60);
		AppConfig.rangeStart2 = MainActivity.prefs.getInt(StringDecoder.decode(1518), 8 * 60);
		AppConfig.rangeEnd2 = MainActivity.prefs.getInt(StringDecoder.decode(1519), 8 * 60);
		AppConfig.rangeStart3 = MainActivity.prefs.getInt(StringDecoder.decode(1520), 8 * 60);
		AppConfig.rangeEnd3 = MainActivity.prefs.getInt(StringDecoder.decode(1521), 8 * 60);
		AppConfig.rangeStart4 = MainActivity.prefs.getInt(StringDecoder.decode(1522), 8 * 60);
		AppConfig.pageTitle = prefs.getString(StringDecoder.decode(1523), StringDecoder.decode(1524));
		AppConfig.frameEnabled = prefs.getBoolean(StringDecoder.decode(1525), false);
		AppConfig.debugOn = prefs.getBoolean(StringDecoder.decode(1526), false);
		AppConfig.switchOn = prefs.getBoolean(StringDecoder.decode(1527), false);
		// Writes only the user name, and only if it was replaced above. Every other line just
		// reads.
		editor.commit();
		List<String> minutesLabels = Arrays.asList(
				StringDecoder.decode(383), StringDecoder.decode(384), StringDecoder.decode(385),
				StringDecoder.decode(386), StringDecoder.decode(387), StringDecoder.decode(388)
		);
		new ArrayList<String>(minutesLabels);

		List<String> sampleRateValues = Arrays.asList(
				StringDecoder.decode(389), StringDecoder.decode(390), StringDecoder.decode(391),
				StringDecoder.decode(392), StringDecoder.decode(393), StringDecoder.decode(394),
				StringDecoder.decode(395), StringDecoder.decode(396), StringDecoder.decode(397)
		);
		new ArrayList<String>(sampleRateValues);

		List<String> wifiLabels = Arrays.asList(
				StringDecoder.decode(398), StringDecoder.decode(399), StringDecoder.decode(400),
				StringDecoder.decode(401), StringDecoder.decode(402), StringDecoder.decode(403),
				StringDecoder.decode(404), StringDecoder.decode(405), StringDecoder.decode(406),
				StringDecoder.decode(407), StringDecoder.decode(408), StringDecoder.decode(409),
				StringDecoder.decode(410), StringDecoder.decode(411), StringDecoder.decode(412),
				StringDecoder.decode(413)
		);
		new ArrayList<String>(wifiLabels);

		List<String> alarmDateLabels = Arrays.asList(
				StringDecoder.decode(414), StringDecoder.decode(415), StringDecoder.decode(416),
				StringDecoder.decode(417), StringDecoder.decode(418), StringDecoder.decode(419),
				StringDecoder.decode(420), StringDecoder.decode(421), StringDecoder.decode(422),
				StringDecoder.decode(423)
		);
		new ArrayList<String>(alarmDateLabels);

		List<String> brightnessLabels = Arrays.asList(
				StringDecoder.decode(424), StringDecoder.decode(425), StringDecoder.decode(426),
				StringDecoder.decode(427), StringDecoder.decode(428), StringDecoder.decode(429),
				StringDecoder.decode(430), StringDecoder.decode(431)
		);
		new ArrayList<String>(brightnessLabels);

		List<String> volumeLabels = Arrays.asList(
				StringDecoder.decode(432), StringDecoder.decode(433), StringDecoder.decode(434),
				StringDecoder.decode(435), StringDecoder.decode(436), StringDecoder.decode(437)
		);
		new ArrayList<String>(volumeLabels);

		List<String> dayLabels = Arrays.asList(
				StringDecoder.decode(438), StringDecoder.decode(439), StringDecoder.decode(440),
				StringDecoder.decode(441), StringDecoder.decode(442), StringDecoder.decode(443),
				StringDecoder.decode(444)
		);
		new ArrayList<String>(dayLabels);

		List<String> sensitivityLabels = Arrays.asList(
				StringDecoder.decode(445), StringDecoder.decode(446), StringDecoder.decode(447)
		);
		new ArrayList<String>(sensitivityLabels);
		this.deviceItems = new ArrayList();

		this.dateString = dbHelper.dayformat.format(new Date());
		AppConfig.queryDate = this.dateString;

		photoDir = Environment.getExternalStorageDirectory();
		// The per-user folders are made only when the name differs from this value. The data
		// folder below is always created.
		if (!AppConfig.userName.equals(StringDecoder.decode(448))) {
			StringBuilder builder = new StringBuilder();
			builder.append(photoDir.getParent());
			builder.append(StringDecoder.decode(449));
			builder.append(photoDir.getName());
			builder.append(StringDecoder.decode(450));
			HexUtil.appendLabel(builder, appFolderName, 451);
			babyFolder = new File(HexUtil.buildString(builder, AppConfig.userName, 452));
			exportFile = new File(HexUtil.buildString(new StringBuilder().append(photoDir.getParent())
					.append(StringDecoder.decode(453)).append(photoDir.getName())
					.append(StringDecoder.decode(454)), AppConfig.userName, 455));
			// mkdirs also creates any missing parent folders. It returns false without throwing
			// when a folder cannot be created.
			if (!babyFolder.exists()) {
				babyFolder.mkdirs(); // 创建文件夹
			}
			if (!exportFile.exists()) {
				exportFile.mkdirs(); // 创建文件夹
			}
		}
		appDataDir = new File(photoDir.getParent() + StringDecoder.decode(456) + photoDir.getName() + StringDecoder.decode(457));
		if (!appDataDir.exists()) {
			appDataDir.mkdirs(); // 创建文件夹
		}

		SleepMatController.apiToken = AppConfig.apiUrl;
		SleepMatController.userId = AppConfig.apiKey;

		AppConfig.appContext = this;
		AppConfig.prefs = AppConfig.appContext.getSharedPreferences(StringDecoder.decode(458), Context.MODE_PRIVATE);

		vibrator = (Vibrator) getApplication()
				.getSystemService(StringDecoder.decode(459));

		try {
			// All three fields point to one Date object, so changing one changes the others. If
			// parsing fails they keep their earlier values and the error is ignored.
			alarmEndDate = alarmStartDate = secondFormat.parse(StringDecoder.decode(460));
			lastConnectDate = alarmStartDate;
		} catch (Exception e) {

		}

		if(AppConfig.frameEnabled) {
			String[] stateList = {
					StringDecoder.decode(461), StringDecoder.decode(462), StringDecoder.decode(463),
					StringDecoder.decode(464), StringDecoder.decode(465)
			};
			String filePath = "";
			Calendar calendar = Calendar.getInstance();
			Date startDate = new Date();
			Date endDate = new Date();
			// If both parses fail, start and end both hold the current time. The loop then runs at
			// most once.
			try {
				startDate = dayFormat.parse(StringDecoder.decode(466));
				endDate = dayFormat.parse(StringDecoder.decode(467));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The calendar moves the day forward. currentDate is only a copy of the calendar's
			// time.
			calendar.setTime(startDate);
			Date currentDate = startDate;
			// one sample file per day, the last day excluded
			while (currentDate.getTime() < endDate.getTime()) {
				// Each day's file gets one state chosen at random from the five.
				int randomIndex = (int) (Math.random() * stateList.length);
				String state = stateList[randomIndex];
				try {
					filePath = photoDir.getAbsolutePath() + StringDecoder.decode(468) + appFolderName + StringDecoder.decode(469)
							+ AppConfig.userName + StringDecoder.decode(470) + dayFormat.format(currentDate) + StringDecoder.decode(471);

					File jsonFile = new File(filePath);
					// An existing file is never overwritten. The end day is skipped even when its
					// time of day is earlier than endDate.
					if (!jsonFile.exists() && !dayFormat.format(currentDate).equals(dayFormat.format(endDate))) {
						filePath = photoDir.getAbsolutePath() + StringDecoder.decode(472) + appFolderName + StringDecoder.decode(473)
								+ AppConfig.userName + StringDecoder.decode(474) + dayFormat.format(currentDate) + StringDecoder.decode(475);
						FileWriter writer = new FileWriter(filePath);
						writer.write(state);
						writer.close();

					}
				} catch (Exception e) {
					// Write errors for one day are reported only in debug mode, and the loop moves
					// on to the next day.
					if(debugMode)
						Toast.makeText(appContext, e.toString(), Toast.LENGTH_LONG).show();
				}
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				currentDate = calendar.getTime();
			}
		}

		initViews();
		// TickerThread's handlers: cycleHandler shows frame msg.what (0..7) of babyFrames and
		// secondHandler the state's text, once a second. Nothing shows tickHandler's display states.
		cycleHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				statusImage.setImageResource(babyFrames[msg.what]);
			}
		};
		secondHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				sleepStateView.setText(AppConfig.displayText);
			}
		};
		tickHandler = new Handler();
		// shows the noticeText that onConnected sets just before
		noticeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Toast.makeText(MainActivity.this, noticeText, Toast.LENGTH_LONG).show();
			}
		};
		// Exit's thread waits on exiting: the mat is released, then exiting is cleared.
		disconnectHandler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				disconnectDevice();
				exiting = false;
			}
		};
		final TelephonyManager tm = (TelephonyManager) getSystemService(StringDecoder.decode(333));
		// Needs the phone-state permission. Without it the call throws SecurityException.
		AppConfig.imei = tm.getDeviceId();

		ActivityManager activityManager = (ActivityManager) getSystemService(StringDecoder.decode(334));
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		long availableMemory = memoryInfo.availMem;
		// 100 × 1024 × 1024 = 104,857,600 bytes. Below that the user is only warned and startup
		// carries on.
		long lowMemoryThreshold = 100 * 1024 * 1024; // 100MB

		if (availableMemory < lowMemoryThreshold) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(getString(R.string.Remind));
			dialog.setMessage(getString(R.string.memory_low));
			dialog.setNegativeButton(getString(R.string.confirm),
					null).show();
		}

		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(335));
		Date date = new Date();
		String str = sdf.format(date);
		// commit writes synchronously, so the start time is on disk before anything else runs.
		MainActivity.prefs.edit().putString(StringDecoder.decode(336), str).commit();

		AppConfig.lastDevice = MainActivity.prefs.getString(StringDecoder.decode(337), StringDecoder.decode(338));
		HexUtil.createBuilderFor(339)
				.append(StringDecoder.decode(340)).append(AppConfig.lastDevice).toString();
		// the remembered device that onConnected compares with the one connected
		characteristicUuid = AppConfig.lastDevice;
		lastSyncName = MainActivity.prefs.getString(StringDecoder.decode(341), StringDecoder.decode(342));

		float scaledDensity = getApplicationContext().getResources().getDisplayMetrics().density;
		getResources().getDisplayMetrics();
		powerManager = (PowerManager) getSystemService(StringDecoder.decode(343));
		// The locks are only created here. ACQUIRE_CAUSES_WAKEUP turns the screen on once a lock
		// is acquired, and ON_AFTER_RELEASE keeps it on for a short time after release.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, StringDecoder.decode(344));

		wakeLock2 = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, StringDecoder.decode(345));
		// 初始化WifiManager和WifiScanReceiver
		wifiManager = (WifiManager) getApplicationContext().getSystemService(StringDecoder.decode(346));
		// The receiver is registered before startScan so that the first results broadcast is not
		// missed.
		wifiScanReceiver = new WifiScanReceiver();

		// 注册广播接收器
		registerReceiver(wifiScanReceiver, new IntentFilter(StringDecoder.decode(347)));

		// 启动WiFi扫描
		wifiManager.startScan();

		// The no-argument Handler binds to the thread running onCreate, the main thread, so UI
		// updates in handleMessage are allowed.
		mainHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				System.out.printf(StringDecoder.decode(4417), msg.what, msg.arg1);
				if (msg.what == 2) {
					// arg1 is the number of valid bytes in msg.obj. Zero or a negative value is
					// only logged.
					if (msg.arg1 > 0)
					{
						try {
							responseText = new String((byte[]) msg.obj, 0, msg.arg1, StringDecoder.decode(4418));

							// When the text is longer than 200 characters it is replaced by the
							// hex of the whole buffer, not just the first arg1 bytes. That hex is
							// stored as the learned code for selectedKey.
							if( responseText.length() > 200 ){ // raw byte string
								responseText=HexUtil.toHex((byte[])(msg.obj));

								// Requires the device prefix to be at least 3 characters long. A
								// shorter prefix throws, and the catch below skips the rest of
								// this reply.
								String pre = deviceName3.substring(0, 3);

								// These checks are independent rather than else-if. Each one
								// compares selectedKey with the same 3-character prefix plus its
								// own suffix.
								if (selectedKey.equals(pre + StringDecoder.decode(4419))) {
									getTvPowerButton(MainActivity.this).setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4420))) {
									MainActivity.this.tvChannelUpButton.setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4421))) {
									getBackButton(MainActivity.this).setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4422))) {
									getTvMuteButton(MainActivity.this).setImageResource(R.drawable.mute);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4423))) {
									getTvVolumeUpButton(MainActivity.this).setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4424))) {
									MainActivity.this.tvVolumeDownButton.setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4425))) {
									MainActivity.this.tvNum1Button.setImageResource(R.drawable.num1);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4426))) {
									MainActivity.this.tvNum2Button.setImageResource(R.drawable.num2);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4427))) {
									MainActivity.this.tvNum3Button.setImageResource(R.drawable.num3);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4428))) {
									getTvNum4Button(MainActivity.this).setImageResource(R.drawable.num4);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4429))) {
									MainActivity.this.tvNum5Button.setImageResource(R.drawable.num5);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4430))) {
									MainActivity.this.tvNum6Button.setImageResource(R.drawable.num6);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4431))) {
									getTvNum7Button(MainActivity.this).setImageResource(R.drawable.num7);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4432))) {
									MainActivity.this.tvNum8Button.setImageResource(R.drawable.num8);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4433))) {
									MainActivity.this.tvNum9Button.setImageResource(R.drawable.num9);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4434))) {
									MainActivity.this.tvNum0Button.setImageResource(R.drawable.num0);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4435))) {
									MainActivity.this.secondPowerButton.setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4436))) {
									MainActivity.this.airconPowerButton.setImageResource(R.drawable.power_on);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4437))) {
									MainActivity.this.airconPowerOffButton.setImageResource(R.drawable.power_off);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4438))) {
									MainActivity.this.lightPowerOnButton.setImageResource(R.drawable.power_on);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4439))) {
									MainActivity.this.lightPowerOffButton.setImageResource(R.drawable.power_off);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4440))) {
									MainActivity.this.audioPowerButton.setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4441))) {
									MainActivity.this.audioVolumeDownButton.setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4442))) {
									getUploadButton(MainActivity.this).setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4443))) {
									getSecretKeyButton(MainActivity.this).setImageResource(R.drawable.mute);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4444))) {
									MainActivity.this.airconCoolButton.setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4445))) {
									MainActivity.this.heatingButton.setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4446))) {
									getNextButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4447))) {
									getAirconStrongButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4448))) {
									getRecordButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4449))) {
									getAirconWeakButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4450))) {
									getAirconUpButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4451))) {
									getShareButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4452))) {
									getDownButton(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4453))) {
									MainActivity.this.autoDirectionButton.setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4454))) {
									MainActivity.this.airconModeButton.setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4455))) {
									MainActivity.this.heatingModeButton.setImageResource(R.drawable.babymode);
								}

								prefs.edit().putString(selectedKey, StringDecoder.decode(4456) + responseText).commit();
								// Learning ends here. The key stays in prefs under selectedKey.
								isConnected3 = false;

								learnState = StringDecoder.decode(4457);
								Toast.makeText(appContext, R.string.learning_success, Toast.LENGTH_LONG).show();
							}

							// Cleared before the reply is parsed, so a reply that fails in the
							// steps below still releases the busy flag.
							isProcessing = false;
							System.out.printf(StringDecoder.decode(4458), responseText);
							char[] chtmp = new char[1024];
							// The buffer holds 1024 chars. A longer reply throws here and skips
							// everything below.
							responseText.getChars(0, responseText.length(), chtmp, 0);
							lastText=responseText;
							// Needs at least 10 characters. Character 7 selects the switch reply,
							// and character 9 chooses on or off.
							String substring = responseText.substring(7, 8);
							if (substring.equals(StringDecoder.decode(4459))) {
								substring = responseText.substring(9, 10);
								if (substring.equals(StringDecoder.decode(4460))) {
									// deviceType chooses which of the three switches is saved and
									// redrawn. Other types change nothing.
									if (deviceType.equals(StringDecoder.decode(4461))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4464), StringDecoder.decode(4465)).commit();
										getSocketSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_on);
									} else if (deviceType.equals(StringDecoder.decode(4462))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4466), StringDecoder.decode(4467)).commit();
										getSecondSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_on);
									} else if (deviceType.equals(StringDecoder.decode(4463))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4468), StringDecoder.decode(4469)).commit();
										MainActivity.this.thirdSwitchButton.setImageResource(R.drawable.switch_on);
									}
								} else {
									if (deviceType.equals(StringDecoder.decode(4470))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4473), StringDecoder.decode(4474)).commit();
										getSocketSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_off);
									} else if (deviceType.equals(StringDecoder.decode(4471))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4475), StringDecoder.decode(4476)).commit();
										getSecondSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_off);
									} else if (deviceType.equals(StringDecoder.decode(4472))) {
										prefs.edit().putString(deviceName3 + StringDecoder.decode(4477), StringDecoder.decode(4478)).commit();
										MainActivity.this.thirdSwitchButton.setImageResource(R.drawable.switch_off);
									}
								}

							}

							String devicePrefix = deviceName3;
							String prefixPart = devicePrefix.substring(0, 3);

							// Runs for every reply that gets this far, learned or not.
							updateButtonsForPrefix(prefixPart);
						} catch (Exception e) {
							StringDecoder.decode(4479);
							e.toString();
						}

					}
					else
					{
						System.out.printf(StringDecoder.decode(4480));
					}
				} else if (msg.what == 8) {
					PushUid uid = (PushUid) msg.obj;
					MainActivity.pushUid = StringDecoder.decode(4481) + uid.uid;
					// When the ID equals this value nothing is saved and the flags stay set.
					if (!MainActivity.pushUid.equals(StringDecoder.decode(4482))) {
						// The primary slot wins when both flags are set. Both flags are then
						// cleared, so each request saves the ID at most once.
						if (savePrimaryUid) {
							prefs.edit().putString(StringDecoder.decode(4483), MainActivity.pushUid).commit();
						} else if (saveSecondaryUid) {
							prefs.edit().putString(StringDecoder.decode(4484), MainActivity.pushUid).commit();
						}
						saveSecondaryUid = false;
						savePrimaryUid = false;
						StringDecoder.decode(4485);
						Long.toString(uid.uid);
					}
				}

			}

		};

		try {
			StringDecoder.decode(348);
			// Needs mainHandler already built, because replies are posted to it. On IOException
			// pushSession stays null.
			pushSession = new DeviceSession(mainHandler);
		} catch (IOException e1) {
			StringDecoder.decode(349);
			e1.toString();
		}

		final Handler mHandler = new Handler();

		Runnable mRunnable = new Runnable() {
			@Override
			public void run() {

			}
		};

		final int refreshRate = 2000;
		mHandler.postDelayed(mRunnable, refreshRate);

		audioManager = (AudioManager) getSystemService(StringDecoder.decode(350));
		alarmPlayer = new MediaPlayer();

		alarmPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Playback starts only after preparation has finished, not when prepare is
				// requested.
				mp.start(); // 准备好后开始播放
			}
		});
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			AppConfig.versionText = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		this.appContext = this;
		if(!AppConfig.isLegacy) {
			deviceController = new SleepMatController(appContext);

			final SleepMatController result;
			// The controller built above is replaced. An authorized app shares one
			// SleepMatController.instance, created on first use. An unauthorized app gets null.
			if (!SleepMatController.isAuthorizedApp(this)) {
				result = null;
			} else {
				if (SleepMatController.instance == null) {
					SleepMatController.instance = new SleepMatController(this);
				}
				result = SleepMatController.instance;
			}
			deviceController = result;
			// This activity receives both status and event callbacks.
			deviceController.statusListener = this;
			deviceController.eventListener = this;
		}
		// The default payload is set first so that frame mode can override it.
		SleepMatController.receivedPayload = StringDecoder.decode(351);

		if (AppConfig.frameEnabled){
			SleepMatController.receivedPayload = StringDecoder.decode(352);
		}
		if(!AppConfig.isLegacy) {
			initDevice();
		}
		// Both flags must be true before the threads start. ClockThread exits at once if
		// connectionActive is false.
		cycleEnabled = true;
		connectionActive = true;

		if(!AppConfig.isLegacy) {
			connectDevice();
			new WorkerThread().start();
			new ClockThread().start();
		}
		(new TickerThread()).start();
		boolean legacy = AppConfig.isLegacy;

		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(StringDecoder.decode(353));
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		StringDecoder.decode(354);
		String madd = wifiInfo.toString();

		// A null MAC address is replaced by a fallback string before it is split.
		madd = wifiInfo.getMacAddress() == null ? StringDecoder.decode(355) : wifiInfo.getMacAddress();
		StringDecoder.decode(356);
		String tmp[] = madd.split(StringDecoder.decode(357));
		// The split must yield at least six hex fields. Fields 3 to 5 are the last three bytes.
		int tmp1 = Integer.parseInt(tmp[3], 16);
		int tmp2 = Integer.parseInt(tmp[4], 16);
		int tmp3 = Integer.parseInt(tmp[5], 16);//00-09=0-9,10-15=A-F

		// id built from the last three bytes of the Wi-Fi MAC address
		lastSaveTime = (tmp1 | 0xF0) << 16 | (tmp2 << 8) | tmp3;

		StringDecoder.decode(358);
		Long.toString(lastSaveTime);
		char[] chmac = new char[128];
		Long.toString(lastSaveTime).getChars(0, Long.toString(lastSaveTime).length(), chmac, 0);

		connectLayout = (LinearLayout) findViewById(R.id.linearlayoutConnect);

		deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		deviceListView = (ListView) findViewById(R.id.listView1);
		deviceListView.setAdapter(deviceAdapter);
		deviceListView.setOnItemClickListener(itemClickListener);

		cancelButton = (Button) findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				sleepListLayout.setVisibility(View.GONE);
			}
		});

		// Also bound to the main thread. what 3 reports the connect result, and an arg1 of 1 means
		// success.
		bluetoothHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.what == 2) {
					try {
						new String((byte[]) msg.obj, StringDecoder.decode(5242));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				if (msg.what == 3) {

					if (msg.arg1 == 1)
					{
						Toast.makeText(MainActivity.this, getString(R.string.connect_success), Toast.LENGTH_LONG).show();
					}else {
						// Every arg1 value other than 1 counts as a failure.
						Toast.makeText(MainActivity.this, getString(R.string.connect_fail), Toast.LENGTH_LONG).show();
					}

				}
			}
		};

	}

	public EditText endInput;
	public EditText hostInput;
	public EditText newPasswordCheck;
	public EditText nameInput;
	public EditText codeInput;
	public EditText emailInput;
	public String phone;
	// The add-family form's passwords; RegisterClickListener posts the form to registerHandler.
	public String password;
	public String confirmPassword;
	public Handler registerHandler;
	public View remoteRoomView;
	public SettingField bluetoothHelper;
	public View setupView;
	public SettingsListAdapter bluetoothAdapter2;
	public EditText numberInput;
	public TextView locationView;
	public View homeView;
	public String dateLabel;
	public String pendingCommand;
	public int currentCommandState;
	public ImageButton smartHomeAddButton;
	public LinearLayout deviceLayout1;
	public LinearLayout deviceLayout7;
	public String deviceAddress;
	public String extraInfo;
	public LinearLayout bottomLayout2;
	public TextView hostText;
	public LinearLayout buttonLayout;
	public View aboutView;
	public String lastMessage2;
	public EditText familyTitleEdit;
	public int chunkIndex;
	public boolean isCalendarShown;
	public String userName2;
	public String sleepBankSetting;
	public boolean isHeartRateEnabled;
	public boolean isBreathEnabled;
	public boolean isRemoteConfigured;
	public boolean exiting;
	public String alarmKey;
	@SuppressLint("HandlerLeak")
	public Handler dialogHandler = new Handler();
	@SuppressLint("HandlerLeak")
	public Handler replyHistoryHandler = new Handler();
	@SuppressLint("HandlerLeak")
	public Handler disconnectHandler2;
	// Nothing shows what its messages (3 after an apnea confirm, 12 before exit …) do; it only
	// takes them, so the senders go on.
	@SuppressLint("HandlerLeak")
	public Handler messageHandler = new Handler();

	// The body of this method is not in the sources; the learned-code reply handler calls it last.
	public void updateButtonsForPrefix(String prefix) {
	}

	// Looks up roomSetView's uid label (the uid dialog's confirm writes it); the settings button
	// calls it after showing roomSetView.
	public static void initSettingPage(MainActivity activity) {
		activity.uidnumtext = (TextView) activity.roomSetView.findViewById(R.id.uidnumtext);
	}

	/** Navigates back from the current page, or asks whether to exit on the top page. */
	public void showPage() {
		AppConfig.detailShown = false;
		AppConfig.editMode = false;
		if (alarmKey.equals(StringDecoder.decode(364))) {
			// removeAllViews must come before addView in every branch, because contentFrame shows
			// only one page at a time.
			contentFrame.removeAllViews();
			deviceLayout1.setVisibility(View.INVISIBLE);

			initSleepView();

			isCalendarShown = false;
		} else if (alarmKey.equals(StringDecoder.decode(365))) {
			contentFrame.removeAllViews();
			contentFrame.addView(smartHomeView);
			alarmKey = StringDecoder.decode(366);
			isRemoteConfigured = false;
			titleText.setText(getString(R.string.smart_home));
		} else if (alarmKey.equals(StringDecoder.decode(367))) {

			contentFrame.removeAllViews();
			contentFrame.addView(homeView);
			alarmKey = StringDecoder.decode(368);
		
		} else if (alarmKey.equals(StringDecoder.decode(369))) {
			contentFrame.removeAllViews();
			contentFrame.addView(setupView);
			alarmKey = StringDecoder.decode(370);
		} else if (alarmKey.equals(StringDecoder.decode(371))) {
			contentFrame.removeAllViews();
			contentFrame.addView(remoteRoomView);
			alarmKey = StringDecoder.decode(372);
			
		}  else if (alarmKey.equals(StringDecoder.decode(373))) {
			contentFrame.removeAllViews();
			contentFrame.addView(medicineAlarmTab);
			alarmKey = StringDecoder.decode(374);
		
		} else if (alarmKey.equals(StringDecoder.decode(375)) || alarmKey.equals(StringDecoder.decode(376))) {
			contentFrame.removeAllViews();
			contentFrame.addView(applySettingsView);
			// The adapter is refreshed before the settings list is shown again, so edits made on
			// the child page appear in the list.
			bluetoothAdapter2.notifyDataSetChanged();
			alarmKey = StringDecoder.decode(377);
			titleText.setText(getString(R.string.Apply_settings));

		} else if (alarmKey.equals(StringDecoder.decode(378))) {
			contentFrame.removeAllViews();
			contentFrame.addView(aboutView);
			alarmKey = StringDecoder.decode(379);

		} else if (alarmKey.equals(StringDecoder.decode(380))) {
			contentFrame.removeAllViews();
			contentFrame.addView(helpView);
			titleText.setText(getString(R.string.help_and_feedback));
			alarmKey = StringDecoder.decode(868);
			initSettingMain();
		} else if (alarmKey.equals(StringDecoder.decode(381))) {
			contentFrame.removeAllViews();
			contentFrame.addView(replyHistoryView);
			titleText.setText(getString(R.string.reply_history));
			alarmKey = StringDecoder.decode(382);
			replyHistoryHandler.sendEmptyMessage(0);
			replyCheckImage.setVisibility(View.INVISIBLE);
			connectLayout.setVisibility(View.VISIBLE);
			
		} else {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(getString(R.string.comfirm_exit))
					.setPositiveButton(getString(R.string.exit),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// exiting is raised only when a connection is open or
									// starting. Otherwise it stays false and the wait loop below
									// is skipped.
									exiting = false;
									if (connecting || classicMatActive) {
										exiting = true;
										dialogHandler.sendEmptyMessage(0);
										deviceController.sendModeFlag(false);
										
										connectionActive = false;
									}
									
									// The wake lock is released before the process ends, whichever
									// way the connection was left.
									wakeLock.release();
									if (audioRecorder != null) {
										// With keepAudioOnExit set, the recorder is neither stopped
										// nor cleared here.
										if (!AppConfig.keepAudioOnExit) {
											audioRecorder.stop();
											audioRecorder = null;
										}
										
									}
									// The shutdown runs off the UI thread because it sleeps and
									// polls. Blocking the UI thread here would freeze the dialog
									// and the handlers that must clear exiting.
									new Thread(new Runnable() {

										@Override
										public void run() {
											try {
												disconnectHandler2
														.sendEmptyMessage(0);
												// This gives the disconnect handler about 500 ms to
												// start before the release wait begins.
												Thread.sleep(500);
											} catch (Exception e) {
												e.printStackTrace();
											}
											// wait until the device has been released
											while (exiting) {
												try {
													Thread.sleep(200);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
											Message message = new Message();
											// Message 12 is posted before the process exits.
											// System.exit can end the process before the handler
											// ever runs it.
											message.what = 12;
											messageHandler.sendMessage(message);
											// exitApp runs only for a logged-in user.
											// System.exit(0) below ends the process in every case.
											if (AppConfig.currentUser != null) {
												MainActivity.this.exitApp();
											}
											System.exit(0);

										}
									}).start();
								}
							})
					.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							})
					.setNeutralButton(getString(R.string.run_in_backgrand),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// moveTaskToBack hides the app without finishing the
											// activity, so the device connection and handlers stay
											// alive.
											MainActivity.this.moveTaskToBack(true);
										}
									});
									MainActivity.this.moveTaskToBack(true);
								}
							}).show();

		}

	}

	/**
	 * Sends or stores the value typed for the field named by bluetoothHelper. Names must be
	 * exactly 3 characters and passwords exactly 6. A wrong length returns early, before the
	 * bottom layouts are switched back.
	 */
	public void textfieldSet(View view) {

		if (bluetoothHelper == SettingField.BLUETOOTH_NAME) {
			if (hostText.getText().length() != 3) {

				return;
			}

			StringDecoder.decode(1435);
			hostText.getText().toString();
			// The name goes out as one frame: the "62" prefix, the hex form of the three
			// characters, then the "FF" terminator.
			deviceController.activeDevice.send("62"
					+ HexUtil.toHex(hostText.getText().toString())
					+ "FF");
			StringDecoder.decode(1436);
			StringDecoder.decode(1437);
			StringDecoder.decode(1438);
			resetState2();
		}
		if (bluetoothHelper == SettingField.CONNECTION_PASSWORD) {
			if (hostText.getText().length() != 6) {

				return;
			}
		
			// The false flag selects the connection password; the branch below passes true for the
			// configuration password.
			deviceController.sendWifiPassword(
					false, hostText.getText().toString());// password
			StringDecoder.decode(1439);
			StringDecoder.decode(1440);
			StringDecoder.decode(1441);
			resetState2();
		}
		if (bluetoothHelper == SettingField.CONFIGURATION_PASSWORD) {
			if (hostText.getText().length() != 6) {

				return;
			}
			deviceController.sendWifiPassword(
					true, hostText.getText().toString());
			StringDecoder.decode(1442);
			StringDecoder.decode(1443);
			StringDecoder.decode(1444);
			resetState2();
		}
		if (bluetoothHelper == SettingField.SET_CONNECTION_PASSWORD) {
			if (hostText.getText().length() != 6) {

				return;
			}
			// These set branches change the local value only and send nothing to the device.
			// commit() writes to disk synchronously, so the value survives an immediate exit.
			SleepMatController.userId = hostText.getText().toString();
			SharedPreferences.Editor localEditor = preferences
					.edit();
			localEditor.putString(StringDecoder.decode(1445), SleepMatController.userId);
			localEditor.commit();
			StringDecoder.decode(1446);
			StringDecoder.decode(1447);
			StringDecoder.decode(1448);
			resetState2();
		}
		if (bluetoothHelper == SettingField.SET_CONFIGURATION_PASSWORD) {
			if (hostText.getText().length() != 6) {
				return;
			}
			SleepMatController.deviceSerial = hostText.getText().toString();
			SharedPreferences.Editor localEditor = preferences
					.edit();
			localEditor.putString(StringDecoder.decode(1449), SleepMatController.deviceSerial);
			localEditor.commit();
			StringDecoder.decode(1450);
			StringDecoder.decode(1451);
			StringDecoder.decode(1452);
			resetState2();
		}

		bottomLayout.setVisibility(View.VISIBLE);
		bottomLayout2.setVisibility(View.INVISIBLE);
	}

	/**
	 * Polls at a fixed interval while isUserPaused is true. It asks lightHandler to refresh only
	 * when alarmActive2 is false.
	 */
	public class PollThread extends Thread {
		public int pollingInterval;

		@Override
		public void run() {

			// The flag is checked only after each sleep, so clearing isUserPaused can take up to
			// one pollingInterval to stop the thread.
			while (MainActivity.this.isUserPaused) {
				try {

					Thread.sleep(this.pollingInterval);
				} catch (InterruptedException localInterruptedException) {
					localInterruptedException.printStackTrace();
				}
				if (!MainActivity.this.alarmActive2) {
					MainActivity.this.lightHandler.sendEmptyMessage(0);
				}
			}
		}

		public PollThread(int paramInt) {
			this.pollingInterval = paramInt;
		}
	}

	/**
	 * Splits the downloaded firmware into chunks and sends the size header. chunkIndex is reset
	 * once no upload is running, so sending starts from chunk 0.
	 */
	public void upgradeFirmware(View view) {

		File path;
		long t;
		if (downloadedFilePath == null || !(path = new File(downloadedFilePath)).exists()) {

			Toast.makeText(appContext, StringDecoder.decode(1417), Toast.LENGTH_LONG).show();
			return;
		}
		
		// firmwareUploading blocks a second upload while one is still running. It is set before
		// the file is read.
		if (firmwareUploading) {

			Toast.makeText(appContext, StringDecoder.decode(1418), Toast.LENGTH_LONG).show();
			return;
		}

		firmwareUploading = true;
		chunkIndex = 0;
		// t is the file length in bytes. The header sent below carries this number, not the count
		// of chunks actually read.
		t = path.length();

		String fileName = downloadedFilePath;
		byteChunks = new ArrayList<>();
		File file = new File(fileName);
		int len, pos, maxSize = 1024;
		byte[] resultBytes = null;
		if (file.exists()) {
			try {
				byte[] byt = FileUtil.readBytes(file);

				// split the firmware into chunks of at most maxSize bytes
				for (pos = 0; pos < byt.length; pos += maxSize) {
					if (pos + maxSize > byt.length) {
						len = byt.length;
						// The last chunk is copied up to byt.length, so it is never padded to
						// maxSize.
						resultBytes = Arrays.copyOfRange(byt, pos, len);
						byteChunks.add(resultBytes);
					} else {
						resultBytes = Arrays.copyOfRange(byt, pos, pos
								+ maxSize);
						byteChunks.add(resultBytes);
					}
				}
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
		} else {
			StringDecoder.decode(1422);
			StringDecoder.decode(1423);
		}
		byteChunks = byteChunks;

		// The header frame is "B20300", then the hex form of t at width 12, then "FF".
		deviceController.activeDevice.send("B20300"
				+ HexUtil.toHex(t, 12) + "FF");

		String sizeText = StringDecoder.decode(1419) + path.length();
		StringDecoder.decode(1420);
		StringDecoder.decode(1421);

		resetState2();

	}

	public final void setupSettingsPage() {
		SharedPreferences.Editor settingsEditor = getSharedPreferences(
				StringDecoder.decode(991), Context.MODE_PRIVATE).edit();

		logViewImage.setVisibility(View.GONE);
		deviceLayout7.setVisibility(View.VISIBLE);
		Button button = (Button) auxiliaryTabView
				.findViewById(R.id.vibrator_condition1);
		Button button2 = (Button) auxiliaryTabView
				.findViewById(R.id.vibrator_condition2);
		button2.setText(getString(R.string.vibrator_condition2)
				+ AppConfig.ahiTimes + getString(R.string.times)
				+ StringDecoder.decode(992));

		String cnt = null;
		// Only 30, 60 and 90 have their own labels. Any other delay shows the 30 label.
		switch (AppConfig.vibratorDelay) {
		case 30:

			cnt = getString(R.string.vibrator_condition1_30);
			break;
		case 60:

			cnt = getString(R.string.vibrator_condition1_60);
			break;
		case 90:

			cnt = getString(R.string.vibrator_condition1_90);

			break;
		default:
			cnt = getString(R.string.vibrator_condition1_30);

			break;
		}

		button.setText(cnt);

		String elementType = MainActivity.prefs.getString(StringDecoder.decode(993),
				StringDecoder.decode(994));
		
		// The first preference takes precedence. Only when it does not match does the second one
		// choose between evening and all.
		if(elementType.equals(StringDecoder.decode(995))){
			modeRadioA.setChecked(true);
		}else{
			String radioB= MainActivity.prefs.getString(StringDecoder.decode(996),
					StringDecoder.decode(997));
			if(radioB.equals(StringDecoder.decode(998))){
				eveningRadio.setChecked(true);
			}else{
				allRadio.setChecked(true);
			}
		}
		String string = MainActivity.prefs.getString(StringDecoder.decode(988),
						StringDecoder.decode(989));

		if (string.equals(StringDecoder.decode(990))) {
			buttonLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
		} else {
			buttonLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);

		}

		// When a stored feature flag is false, the device is told to turn its aux flag off. A true
		// flag only updates the label.
		if (!MainActivity.prefs.getBoolean(StringDecoder.decode(999), false)) {
			deviceController.sendAuxFlag(false);
			this.isBreathEnabled = false;
			this.sleepBankLabel.setText(this.getString(R.string.close));
		} else {
			this.isBreathEnabled = true;
			this.sleepBankLabel.setText(this.getString(R.string.open));

		}

		if (!MainActivity.prefs.getBoolean(StringDecoder.decode(1000), false)) {
			deviceController.sendAuxFlag(false);
			this.isHeartRateEnabled = false;
			this.vibratorModeLabel.setText(this.getString(R.string.close));
		} else {
			this.isHeartRateEnabled = true;
			this.vibratorModeLabel.setText(this.getString(R.string.open));

		}

		

		sleepBankModeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String localString = MainActivity.prefs.getString(StringDecoder.decode(5410),
						StringDecoder.decode(5411));

				// The dialog opens only when this preference matches. Otherwise the tap does
				// nothing.
				if (localString.equals(StringDecoder.decode(5412))) {
					int mEnableNotificationChecked = 0;
					String[] mEnableNotificationItems = {
							MainActivity.this.getString(R.string.open),
							MainActivity.this.getString(R.string.close) };
					// The stored flag is re-read each time the dialog opens. Index 1 ("close") is
					// preselected when it is false.
					if (!MainActivity.prefs.getBoolean(StringDecoder.decode(5413), false)) {
						MainActivity.this.isBreathEnabled = false;
						mEnableNotificationChecked = 1;
					} else {
						MainActivity.this.isBreathEnabled = true;
					}

					new AlertDialog.Builder(MainActivity.this)
							.setTitle(
									MainActivity.this
											.getString(R.string.sleepbankMode))
							.setSingleChoiceItems(mEnableNotificationItems,
									mEnableNotificationChecked,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case 0:
												// Picking an item changes only the field. Confirm is
												// the only path that writes it to prefs.
												MainActivity.this.isBreathEnabled = true;
												break;

											case 1:
												MainActivity.this.isBreathEnabled = false;

												break;
											}

										}
									})
							.setPositiveButton(
									MainActivity.this
											.getString(R.string.confirm),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											MainActivity.prefs
													.edit()
													.putBoolean(
															StringDecoder.decode(4684),
															MainActivity.this.isBreathEnabled)
													.commit();
											if (MainActivity.this.isBreathEnabled) {
												MainActivity.this.sleepBankLabel
														.setText(MainActivity.this
																.getString(R.string.open));
											} else {
												MainActivity.this.sleepBankLabel
														.setText(MainActivity.this
																.getString(R.string.close));
											}
										}
									})
							.setNegativeButton(
									MainActivity.this
											.getString(R.string.cancel), null)
							.show();
				}

			}
		});
		vibratorModeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String localString = MainActivity.prefs.getString(StringDecoder.decode(4251),
						StringDecoder.decode(4252));

				if (localString.equals(StringDecoder.decode(4253))) {
					int mEnableNotificationChecked = 0;
					String[] mEnableNotificationItems = {
							MainActivity.this.getString(R.string.open),
							MainActivity.this.getString(R.string.close) };
					if (!MainActivity.prefs.getBoolean(StringDecoder.decode(4254), false)) {
						MainActivity.this.isHeartRateEnabled = false;
						mEnableNotificationChecked = 1;
					} else {
						MainActivity.this.isHeartRateEnabled = true;
					}

					new AlertDialog.Builder(MainActivity.this)
							.setTitle(
									
									MainActivity.this
											.getString(R.string.vibratorMode))
							.setSingleChoiceItems(mEnableNotificationItems,
									mEnableNotificationChecked,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case 0:
												MainActivity.this.isHeartRateEnabled = true;
												break;

											case 1:
												MainActivity.this.isHeartRateEnabled = false;
												break;
											}

										}
									})
							.setPositiveButton(
									MainActivity.this
											.getString(R.string.confirm),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											MainActivity.prefs
													.edit()
													.putBoolean(
															StringDecoder.decode(5063),
															MainActivity.this.isHeartRateEnabled)
													.commit();
											if (MainActivity.this.isHeartRateEnabled) {
												MainActivity.this.vibratorModeLabel.setText(MainActivity.this.getString(R.string.open));

												// The recorder starts only when both preferences
												// match. Turning the mode off stops the recorder and
												// drops it.
												if(MainActivity.prefs.getString(StringDecoder.decode(5064),
														StringDecoder.decode(5065)).equals(StringDecoder.decode(5066))
														&& MainActivity.prefs.getString(StringDecoder.decode(5067),
														StringDecoder.decode(5068)).equals(StringDecoder.decode(5069))){
													audioRecorder=new AudioRecorder();
													audioRecorder.start();
												}
											} else {
												MainActivity.this.vibratorModeLabel
														.setText(MainActivity.this
																.getString(R.string.close));
												if(audioRecorder!= null){
													audioRecorder.stop();
													audioRecorder=null;
												}
											}
										}
									})
							.setNegativeButton(
									MainActivity.this
											.getString(R.string.cancel), null)
							.show();
				}

			}
		});

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

button2.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		
		// In read-only mode the AHI dialog is never shown.
		if(! AppConfig.readOnly){
			LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
			final View typeNumber = inflater.inflate(R.layout.dialog_edittext_typenumber, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainActivity.this);
			builder.setTitle(getString(R.string.Please_enter_the_AHI_setting));
			builder.setView(typeNumber);
			builder.setPositiveButton(getString(R.string.confirm),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The field is looked up at confirm time from the inflated dialog
							// view, so each dialog reads its own input.
							numberInput = (EditText) typeNumber.findViewById(R.id.EdittextTypeNumber);
							String string = numberInput.getText().toString();
							if (!string.equals(StringDecoder.decode(2868))) {
								AppConfig.ahiTimes = Integer
										.parseInt(string);
								// settingsEditor is created once per call of setupSettingsPage and
								// reused by every confirm.
								settingsEditor.putInt(StringDecoder.decode(2869),
										AppConfig.ahiTimes);

								settingsEditor
										.commit();
								button2.setText(MainActivity.this
										.getString(R.string.vibrator_condition2)
										+ AppConfig.ahiTimes
										+ MainActivity.this
										.getString(R.string.times)
										+ StringDecoder.decode(2870));
								if(!AppConfig.readOnly){
									refreshLists();
								}

							} else {
								toast = Toast.makeText(appContext, getString(R.string.wrong_format), Toast.LENGTH_SHORT);

								toast.show();
							}

						}
					});

			builder.setNegativeButton(getString(R.string.cancel),
					null).show();
		}
		
	}
});

	}

	/**
	 * Static helper that opens the family page on the given activity. It sets alarmKey so that
	 * showPage can navigate back from it.
	 */
	public static void showPasswordPage(final MainActivity main,
			final String localString) {
		main.contentFrame.removeAllViews();
		main.contentFrame.addView(main.familyView);
		main.alarmKey = StringDecoder.decode(923);
		// The inputs are re-bound from familyView on each visit, because the click listeners read
		// them from the activity fields.
		main.endInput = (EditText) main.familyView
				.findViewById(R.id.old_password);
		main.hostInput = (EditText) main.familyView
				.findViewById(R.id.new_password);
		main.newPasswordCheck = (EditText) main.familyView
				.findViewById(R.id.newpassword_check);
		main.nameInput = (EditText) main.familyView
				.findViewById(R.id.family_email);
		main.codeInput = (EditText) main.familyView
				.findViewById(R.id.family_phone);
		main.emailInput = (EditText) main.familyView
				.findViewById(R.id.family_title);
		Button confirmButton = (Button) main.familyView
				.findViewById(R.id.confirm);
		Button cancelButton = (Button) main.familyView
				.findViewById(R.id.back);
		confirmButton.setOnClickListener(new SaveSettingsClickListener(main,
				localString));
		cancelButton.setOnClickListener(new ShowSecondPanelClickListener(main));

	}

    // ========================================================================
    // Manager Objects
    // ========================================================================

    public AudioRecorder mAudioRecorder;

    // ========================================================================
    // Preferences
    // ========================================================================

    public static SharedPreferences prefs;
    public static String storedValue;

    // ========================================================================
    // Text Data
    // ========================================================================

    public String currentTitle;
    public String currentStatus;
    public String currentDate;
    public String lastDeviceName;
    public String accountName;
    public String wifiSsid;
    public String wifiPassword;
    public String serverHost;
    public String userEmail;
    public String verifyCode;
    public String familyName;
    public String startTimeText;
    public String endTimeText;
    public String sleepReport;
    public String breathReport;
    public String heartReport;
    public String movementReport;
    public String shareCode;
    public String shareLink;
    public String firmwareVersion;
    public String hardwareVersion;
    public String softwareVersion;
    public String currentUser;
    public String deviceName2;
    public String lastError;

    // ========================================================================
    // UI Components
    // ========================================================================

    public EditText accountInput;
    public EditText realNameInput;
    public EditText tokenInput;
    public EditText appCodeInput;
    public EditText verifyInput;
    public EditText newPasswordInput;
    public LinearLayout detailLayout;
    public TextView familyTitleText;
    public TextView firmwareStatusText;

    public ImageButton heatingButton;
    public ImageButton airconStrongButton;
    public ImageButton midButton;
    public ImageButton airconWeakButton;
    public ImageButton airconUpButton;
    public ImageButton tvNum4Button;
    public ImageButton directionMidButton;
    public ImageButton autoModeButton;
    public ImageButton refreshButton;
    public ImageButton socketSwitchButton;
    /** Learned-key buttons of device pages that are not in the sources; nothing assigns them. */
    public ImageButton secondPowerButton;
    public ImageButton thirdSwitchButton;
    public ImageButton audioVolumeUpButton;
    public ImageButton audioMuteButton;
    public ImageButton tvPowerButton;
    public ImageButton tvVolumeUpButton;
    public ImageButton tvMuteButton;
    public ImageButton volumeButton;
    public ImageButton downButton;
    public ImageButton aircarePowerButton;
    public ImageButton airconCoolButton;

    // ========================================================================
    // Device Data
    // ========================================================================

    public int currentIndex;
    public int itemCount;
    public int breathCount;
    public int sampleOffset;
    public int progress;
    public int alarmLevel;
    public int[] peakBuffer;

    public boolean isUploading;
    public boolean isSaving;
    public boolean isFamilyAdded;
    public boolean folderReady;
    public boolean isChartReady;
    public boolean checkFlagA;
    public boolean canSwitch;
    public boolean flagS;
    public boolean isMuted;
    public boolean isConnected;
    public Date alarmTime;
    public Date checkTimeA;
    public Date alarmTime2;
    public Date bedtime;

    public String unusedFieldPlaceholderRemoved;
    public long timeOffset;

    // ========================================================================
    // File Transfer
    // ========================================================================

    public ArrayList<byte[]> byteChunks;

    // ========================================================================
    // Handlers
    // ========================================================================

    @SuppressLint("HandlerLeak")
    public Handler mainHandler2;
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler2;
    // uiHandler2 and refreshHandler only take their messages: nothing shows what they do.
    @SuppressLint("HandlerLeak")
    public Handler uiHandler2 = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler loginHandler;
    @SuppressLint("HandlerLeak")
    public Handler uploadHandler;
    @SuppressLint("HandlerLeak")
    public Handler connectHandler;
    @SuppressLint("HandlerLeak")
    public Handler recordHandler;
    @SuppressLint("HandlerLeak")
    public Handler musicHandler;
    @SuppressLint("HandlerLeak")
    public Handler networkHandler;
    @SuppressLint("HandlerLeak")
    public Handler pollHandler;
    @SuppressLint("HandlerLeak")
    public Handler bedtimeHandler;
    @SuppressLint("HandlerLeak")
    public Handler nicknameHandler;
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler;
    @SuppressLint("HandlerLeak")
    public Handler exportHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler importHandler;
    @SuppressLint("HandlerLeak")
    public Handler bleHandler;
    @SuppressLint("HandlerLeak")
    public Handler progressHandler;
    @SuppressLint("HandlerLeak")
    public Handler errorHandler2;

    /**
     * Resolves a content or file URI to a file system path, or returns null when no branch
     * matches. URIs that are not document URIs are handled by their scheme alone.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (1 == 0 || !DocumentsContract.isDocumentUri(context, uri)) {
            String sourceType = StringDecoder.decode(2198);
            if (sourceType.equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            String fileType = StringDecoder.decode(2199);
            if (fileType.equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } else {
            String portAuthCode = StringDecoder.decode(2201);
            if (portAuthCode.equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // The document id must contain the separator, or datas[1] throws
                // ArrayIndexOutOfBoundsException. Only the one storage type compared below yields
                // a path; other types fall through to null.
                String[] datas = documentId.split(StringDecoder.decode(2188));
                String s1 = datas[0];
                String storage = StringDecoder.decode(2189);
                if (storage.equalsIgnoreCase(s1)) {
                    String rootPath = StringDecoder.decode(2190);
                    String absolutePath = Environment.getExternalStorageDirectory() + rootPath + datas[1];
                    return absolutePath;
                }
            } else {
                String allCode = StringDecoder.decode(2200);
                if (allCode.equals(uri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    String contentStr = StringDecoder.decode(2191);
                    Uri contentUri = Uri.parse(contentStr);
                    // The document id must be numeric here, or Long.valueOf throws
                    // NumberFormatException.
                    Uri parse = ContentUris.withAppendedId(contentUri, Long.valueOf(documentId).longValue());
                    return getDataColumn(context, parse, null, null);
                } else {
                    String fileAuthCode = StringDecoder.decode(2202);
                    if (fileAuthCode.equals(uri.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        String divide = StringDecoder.decode(2192);
                        String[] dataSet = documentId.split(divide);
                        String s3 = dataSet[0];
                        String imageId = StringDecoder.decode(2193);
                        Uri external = null;
                        // For a type that matches none of the three media kinds, external stays
                        // null and is passed to getDataColumn as it is.
                        if (imageId.equals(s3)) {
                            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            String videoId = StringDecoder.decode(2194);
                            if (videoId.equals(s3)) {
                                external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                String audioId = StringDecoder.decode(2195);
                                if (audioId.equals(s3)) {
                                    external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                            }
                        }
                        StringDecoder.decode(2196);
                        String str = StringDecoder.decode(2197);
                        // The second part of the split id becomes the single selection argument,
                        // so the id must contain the separator.
                        String s5 = dataSet[1];
                        String[] selectionArgs = {s5};
                        return getDataColumn(context, external, str, selectionArgs);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void setAlarm(int errorCode) {
        String errorInfo = StringDecoder.decode(1321) + errorCode + StringDecoder.decode(1322) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1323);
        String deviceLine2 = StringDecoder.decode(1324);
        resetState2();
        StringDecoder.decode(1325);
    }

    @Override
    public void setSoundLevel(int soundModel, int errorCode) {
        String tinyMsg = StringDecoder.decode(1342) + soundModel + StringDecoder.decode(1343) + errorCode + StringDecoder.decode(1344) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1345);
        String deviceLine2 = StringDecoder.decode(1346);
        resetState2();
    }

    /**
     * Sends one firmware chunk from byteChunks, then a header command that describes it. With tag
     * false it sends the chunk at chunkIndex. With tag true it steps back one and resends the
     * chunk sent last. Once chunkIndex has reached byteChunks.size(), nothing is written, so a
     * resend request after the final chunk does nothing.
     */
    public final void sendChunk(boolean tag) {
        if (this.chunkIndex < this.byteChunks.size()) {
            int i = this.chunkIndex;
            // Resending needs chunkIndex of at least 1. At 0 the step back gives -1, and get()
            // throws IndexOutOfBoundsException.
            if (tag) {
                this.chunkIndex = i - 1;
            }

            byte[] bytes = this.byteChunks.get(this.chunkIndex);
            int k = this.chunkIndex;
            int b = 0;
            // Only the chunk at index size - 1 counts as last, so with a one-chunk list the first
            // send is already the last.
            if (k == byteChunks.size() - 1) {
                b = 1;
            }
            // The raw chunk bytes go out before the header command that describes them.
            deviceController.activeDevice.sendBytes(bytes);

            SleepMatController cmdManager = deviceController;
            long length = bytes.length;
            // Chunk header: "02" marks the last chunk, followed by the chunk length as 8 hex digits
            StringBuilder writeCharacter = new StringBuilder();
            writeCharacter.append("B20400");
            if (b != 0) {
                writeCharacter.append("02");
            } else {
                writeCharacter.append("00");
            }
            // The length is the byte count of this chunk only, not of the whole image. For
            // example, a final 512-byte chunk produces "B2040002", then the hex digits of 512,
            // then "FF".
            writeCharacter.append(HexUtil.toHex(length, 8));
            writeCharacter.append("FF");
            cmdManager.activeDevice.send(writeCharacter.toString());
            if (tag) {
                String carryString1 = StringDecoder.decode(1425) + this.chunkIndex;

                // The counter shown is chunkIndex before the increment below, so it is zero-based.
                this.firmwareStatusText.setText(String.format(StringDecoder.decode(1424), new Object[]{Integer.valueOf(this.chunkIndex), Integer.valueOf(this.byteChunks.size())}));
                StringDecoder.decode(1426);
                StringDecoder.decode(1427);
                resetState2();

            } else {
                String carryString1 = StringDecoder.decode(1429) + this.chunkIndex;

                this.firmwareStatusText.setText(String.format(StringDecoder.decode(1428), new Object[]{Integer.valueOf(this.chunkIndex), Integer.valueOf(this.byteChunks.size())}));
                StringDecoder.decode(1430);
                StringDecoder.decode(1431);
                resetState2();

            }

            // The next success acknowledgement sends the following chunk because of this advance.
            // After the last chunk, chunkIndex equals size.
            this.chunkIndex++;
            if (b != 0) {
                // The finished text replaces the per-chunk progress text set above.
                this.firmwareUploading = false;
                this.firmwareStatusText.setText(StringDecoder.decode(1432));
            }

        }
    }

    @Override
    public void setSound(int errorCode) {
        String errorInfo = StringDecoder.decode(1316) + errorCode + StringDecoder.decode(1317) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1318);
        String deviceLine2 = StringDecoder.decode(1319);
        resetState2();
        StringDecoder.decode(1320);
    }

    @Override
    public void setBrightness(int errorCode) {
        String tinyMsg = StringDecoder.decode(1281) + errorCode + StringDecoder.decode(1282) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1283);
        String deviceLine2 = StringDecoder.decode(1284);
        resetState2();
        String low2 = StringDecoder.decode(1285);
        // The isChartReady flag set here is what isFinished() reports.
        isChartReady = true;

    }

    @Override
    public void configureWifiSecure(String ssidContent, String password, int configProcessId, int errorCode) {
        String tip = StringDecoder.decode(1352) + ssidContent + StringDecoder.decode(1353) + password + StringDecoder.decode(1354) + configProcessId + StringDecoder.decode(1355) + errorCode + StringDecoder.decode(1356) + BreErrorCode.fromCode(errorCode).message;
        String target = StringDecoder.decode(1357);
        String target1 = StringDecoder.decode(1358);
        resetState2();
    }

    @Override
    public void setTemperature(int errorCode) {
        String errorInfo = StringDecoder.decode(1297) + errorCode + StringDecoder.decode(1298) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1299);
        String deviceLine2 = StringDecoder.decode(1300);
        resetState2();
    }

    /**
     * Drives the chunk upload. A success acknowledgement sends the next chunk, and a data-lost
     * code resends the previous one. A busy code calls sendAlarmToggle(0) instead of sending. Any
     * other code sends nothing, so the upload waits for a further callback.
     */
    @Override
    public void setTimeRange(int configProcessId, int errorCode) {
        String tinyMsg = StringDecoder.decode(1364) + configProcessId + StringDecoder.decode(1365) + errorCode + StringDecoder.decode(1366) + BreErrorCode.fromCode(errorCode).message;
        // Only the success code moves the upload forward.
        if (BreErrorCode.BRE_SYS_SUCCESS.code == errorCode) {
            String deviceLine1 = StringDecoder.decode(1367);
            String deviceLine2 = StringDecoder.decode(1368);
            resetState2();
            sendChunk(false);
        } else if (errorCode == BreErrorCode.BRR_COFNIG_FIRMWARE_UPGRADE_BUSY.code) {
            String deviceLine1 = StringDecoder.decode(1369);
            String deviceLine2 = StringDecoder.decode(1370);
            String deviceLine3 = StringDecoder.decode(1371);
            resetState2();
            deviceController.sendAlarmToggle(0);
        } else if (errorCode == BreErrorCode.BRE_CONFIG_FIRMWARE_DATA_LOST.code) {
            sendChunk(true);
        }
    }

    @Override
    public void setAlarmWindow(int type, int arrangementNumber) {
        // arrangementNumber is looked up as an error code.
        String tinyMsg = StringDecoder.decode(1359) + type + StringDecoder.decode(1360) + arrangementNumber + StringDecoder.decode(1361) + BreErrorCode.fromCode(arrangementNumber).message;
        String deviceLine1 = StringDecoder.decode(1362);
        String deviceLine2 = StringDecoder.decode(1363);
        resetState2();
    }

    /**
     * Sends a payload through pushSession.sender. The time offset comes from prefs, under keys
     * built from deviceName3.
     */
    public final void sendPayload(String payload, int tag) {
        // With tag 0, a stored value shorter than 6 characters stops the send before any other
        // preference is read.
        if (tag == 0 && prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 832), StringDecoder.decode(833)).length() < 6) {
            return;
        }
        if (payload.equals(StringDecoder.decode(834))) {
            StringDecoder.decode(835);

        } else if (payload.equals(StringDecoder.decode(836)) || payload.equals(StringDecoder.decode(837))) {
            StringDecoder.decode(838);

        }

        // If this stored value equals the string compared just below, the method returns without
        // sending.
        storedValue = prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 839), StringDecoder.decode(840));
        if (!storedValue.equals(StringDecoder.decode(841))) {
            // Long.parseLong throws NumberFormatException for a stored value that is not a plain
            // integer. The same holds for every per-tag value read below.
            this.timeOffset = Long.parseLong(storedValue);
            // Tags 1 to 8 replace the offset with a per-tag preference. Any tag above 8 keeps the
            // value parsed above, and tag 0 or a negative tag skips the switch entirely.
            if (tag > 0) {
                switch (tag) {
                    case 1:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 842), StringDecoder.decode(843)));
                        break;
                    case 2:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 844), StringDecoder.decode(845)));
                        break;
                    case 3:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 846), StringDecoder.decode(847)));
                        break;
                    case 4:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 848), StringDecoder.decode(849)));
                        break;
                    case 5:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 850), StringDecoder.decode(851)));
                        break;
                    // Tags 6, 7 and 8 also set deviceType, which later calls see.
                    case 6:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 852), StringDecoder.decode(853)));
                        deviceType = StringDecoder.decode(854);
                        break;
                    case 7:
                        timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 855), StringDecoder.decode(856)));
                        deviceType = StringDecoder.decode(857);
                        break;
                    case 8:
                        String leter = prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 858), StringDecoder.decode(859));
                        // Tag 8 replaces the offset only when this preference differs from the
                        // compared string. Otherwise the offset parsed from storedValue stays.
                        if (!leter.equals(StringDecoder.decode(860))) {
                            timeOffset = Long.parseLong(prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 861), StringDecoder.decode(862)));
                        }
                        deviceType = StringDecoder.decode(863);
                        break;
                    default:
                        timeOffset = Long.parseLong(storedValue);
                        break;

                }
            }
        } else {
            return;
        }

        // Payloads longer than 600 characters are packed into bytes by the loop below. Shorter
        // ones are sent as their raw character bytes.
        if (payload.length() > 600) {
            // Each three-character group of a long payload yields one byte from its first two characters
            int len = payload.length();
            // Characters beyond the last full group of three are dropped. For example, 604
            // characters give 201 bytes, and the final character is ignored.
            int length = len / 3;
            System.out.println(length);
            byte[] bytes_2 = new byte[length];
            for (int i = 0; i < length; i++) {
                try {
                    int k = i * 3;
                    int g = i * 3 + 1;
                    int h = i * 3 + 2;
                    String decode = StringDecoder.decode(362);
                    String substring1 = payload.substring(k, g);
                    String substring2 = payload.substring(g, h);
                    // byteValue() keeps only the low 8 bits of the parsed number.
                    bytes_2[i] = Integer.decode(decode + substring1 + substring2).byteValue();
                } catch (Exception carryString2) {
                    StringDecoder.decode(363);
                    carryString2.toString();

                }
            }
            try {
                // The length argument here is the constant 232, not bytes_2.length.
                this.pushSession.sender.sendPacket(this.lastSaveTime, timeOffset, (byte) 2, bytes_2, 232, 10);

            } catch (Exception carryString3) {
                carryString3.printStackTrace();

            }
        } else {

            // getBytes() uses the platform default charset. payload.length() equals the byte count
            // only when every character encodes to one byte.
            byte[] bytes = payload.getBytes();
            try {
                // The offset passed here is the one chosen above, and lastSaveTime is passed as it
                // stands.
                this.pushSession.sender.sendPacket(this.lastSaveTime, timeOffset, (byte) 2, bytes, payload.length(), 10);
                Boolean.valueOf(true);

            } catch (Exception carryString4) {
                carryString4.printStackTrace();

            }
        }
    }

    /**
     * Static accessors for other classes. Several names differ from the field behind them, so go
     * by the body. For example, isPaused reads isFirmwareUpdating, isScanning reads
     * isRemoteConfigured, and getPageIndex reads alarmLevel.
     */
    public static ImageButton getUploadButton(MainActivity mainActivity) {
        return mainActivity.audioVolumeUpButton;
    }

    public static Handler getNetworkHandler(MainActivity mainActivity) {
        return mainActivity.networkHandler;
    }

    public static ImageButton getSecretKeyButton(MainActivity mainActivity) {
        return mainActivity.audioMuteButton;
    }

    public static Handler getSaveHandler(MainActivity mainActivity) {
        return mainActivity.loginHandler;
    }

    public static Handler getAlarmHandler(MainActivity mainActivity) {
        return mainActivity.alarmHandler;
    }

    public static Handler getBleHandler(MainActivity mainActivity) {
        return mainActivity.bleHandler;
    }

    public static ImageButton getNextButton(MainActivity mainActivity) {
        return mainActivity.autoModeButton;
    }

    public static boolean isScanning(MainActivity mainActivity) {
        return mainActivity.isRemoteConfigured;
    }

    public static ImageButton getAirconStrongButton(MainActivity mainActivity) {
        return mainActivity.airconStrongButton;
    }

    public static Handler getMainHandler(MainActivity mainActivity) {
        return mainActivity.mainHandler2;
    }

    public static ImageButton getBackButton(MainActivity mainActivity) {
        return mainActivity.backButton;
    }

    public static Handler getTimerHandler(MainActivity mainActivity) {
        return mainActivity.timerHandler;
    }

    public static ImageButton getRecordButton(MainActivity mainActivity) {
        return mainActivity.midButton;
    }

    public static Handler getSleepHandler(MainActivity mainActivity) {
        return mainActivity.alarmHandler2;
    }

    public static ImageButton getAirconWeakButton(MainActivity mainActivity) {
        return mainActivity.airconWeakButton;
    }

    public static ImageButton getSocketSwitchButton(MainActivity mainActivity) {
        return mainActivity.socketSwitchButton;
    }

    public static ImageButton getAirconUpButton(MainActivity mainActivity) {
        return mainActivity.airconUpButton;
    }

    public static boolean isPlaying(MainActivity mainActivity) {
        return mainActivity.isPlaying;
    }

    public static String getDeviceName(MainActivity mainActivity) {
        return mainActivity.deviceName2;
    }

    public static boolean isPaused(MainActivity mainActivity) {
        return mainActivity.isFirmwareUpdating;
    }

    public static ImageButton getShareButton(MainActivity mainActivity) {
        return mainActivity.directionMidButton;
    }

    public static boolean isMuted(MainActivity mainActivity) {
        return mainActivity.isMuted;
    }

    public static Handler getUploadHandler(MainActivity mainActivity) {
        return mainActivity.uploadHandler;
    }

    public static boolean isFinished(MainActivity mainActivity) {
        return mainActivity.isChartReady;
    }

    public static SimpleDateFormat getDateFormat(MainActivity mainActivity) {
        return mainActivity.dateFormat;
    }

    public static Handler getRetryHandler(MainActivity mainActivity) {
        return mainActivity.importHandler;
    }

    public static Handler getDataHandler(MainActivity mainActivity) {
        return mainActivity.uiHandler2;
    }

    public static int getRetryCount(MainActivity mainActivity) {
        return mainActivity.retryCount;
    }

    public static Handler getPlayHandler(MainActivity mainActivity) {
        return mainActivity.musicHandler;
    }

    /**
     * Returns the array itself, so writes by the caller change babyFrames. getPeakBuffer behaves
     * the same for peakBuffer.
     */
    public static int[] getSampleBuffer(MainActivity mainActivity) {
        return mainActivity.babyFrames;
    }

    public static Handler getErrorHandler(MainActivity mainActivity) {
        return mainActivity.errorHandler2;
    }

    public static boolean isFlagS(MainActivity mainActivity) {
        return mainActivity.flagS;
    }

    public static Handler getUiHandler(MainActivity mainActivity) {
        return mainActivity.connectHandler;
    }

    /**
     * Reads canSwitch.
     */
    public static boolean isSilent(MainActivity mainActivity) {
        return mainActivity.canSwitch;
    }

    public static ImageButton getSecondSwitchButton(MainActivity mainActivity) {
        return mainActivity.aircarePowerButton;
    }

    public static Handler getRecordHandler(MainActivity mainActivity) {
        return mainActivity.recordHandler;
    }

    public static ImageButton getTvMuteButton(MainActivity mainActivity) {
        return mainActivity.tvMuteButton;
    }

    public static ImageButton getRefreshButton(MainActivity mainActivity) {
        return mainActivity.refreshButton;
    }

    public static boolean isConnected(MainActivity mainActivity) {
        return mainActivity.isConnected;
    }

    /**
     * Reads bufferBlocks.
     */
    public static int getErrorCount(MainActivity mainActivity) {
        return mainActivity.bufferBlocks;
    }

    public static int[] getPeakBuffer(MainActivity mainActivity) {
        return mainActivity.peakBuffer;
    }

    public static int getPageIndex(MainActivity mainActivity) {
        return mainActivity.alarmLevel;
    }

    /**
     * Reads isCalendarShown.
     */
    public static boolean isLocked(MainActivity mainActivity) {
        return mainActivity.isCalendarShown;
    }

    public static Handler getResultHandler(MainActivity mainActivity) {
        return mainActivity.nicknameHandler;
    }

    public static Handler getPollHandler(MainActivity mainActivity) {
        return mainActivity.pollHandler;
    }

    public static ImageButton getTvPowerButton(MainActivity mainActivity) {
        return mainActivity.tvPowerButton;
    }

    /**
     * Setters return their argument, so a caller can assign and use the value in one expression.
     */
    public static AudioRecorder setAudioRecorder(MainActivity mainActivity, AudioRecorder audioRecorder) {
        mainActivity.mAudioRecorder = audioRecorder;
        return audioRecorder;
    }

    /**
     * Returns the single projected column from the first row. It returns null when the query gives
     * no cursor or no rows. The cursor is closed on every path, including when
     * getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        StringDecoder.decode(2203);
        String[] strArr2 = {StringDecoder.decode(2204)};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(2205)));
                cursor.close();
                return string;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Writes checkTimeA. setSleepEnd writes alarmTime2, and setWakeDate writes bedtime.
     */
    public static Date setSleepStart(MainActivity mainActivity, Date date) {
        mainActivity.checkTimeA = date;
        return date;
    }

    public static void sendHexCommand(MainActivity mainActivity, String string, int tag) {
        mainActivity.sendPayload(string, tag);
    }

    /** Sends a light preset the way the lighting keys send their packets (tag 0). */
    public static void sendPreset(MainActivity mainActivity, int preset) {
        mainActivity.sendPayload(String.valueOf(preset), 0);
    }

    public static boolean isSyncing(MainActivity mainActivity) {
        return mainActivity.isFamilyAdded;
    }

    public static ImageButton getTvVolumeUpButton(MainActivity mainActivity) {
        return mainActivity.tvVolumeUpButton;
    }

    /**
     * Writes breathCount.
     */
    public static int setSampleRate(MainActivity mainActivity, int breathCount) {
        mainActivity.breathCount = breathCount;
        return breathCount;
    }

    public static ImageButton getVolumeButton(MainActivity mainActivity) {
        return mainActivity.volumeButton;
    }

    public static Date setSleepEnd(MainActivity mainActivity, Date date) {
        mainActivity.alarmTime2 = date;
        return date;
    }

    public static void notifyMessage(MainActivity mainActivity, String msg) {
        mainActivity.confirmDelete(msg);
    }

    public static boolean setRecording(MainActivity mainActivity, boolean isRecording) {
        mainActivity.isRecording = isRecording;
        return isRecording;
    }

    public static boolean isUploading(MainActivity mainActivity) {
        return mainActivity.isUploading;
    }

    public static Handler getRefreshHandler(MainActivity mainActivity) {
        return mainActivity.refreshHandler;
    }

    public static int setProgress(MainActivity mainActivity, int progress) {
        mainActivity.progress = progress;
        return progress;
    }

    public static ImageButton getMenuButton(MainActivity mainActivity) {
        return mainActivity.menuButton;
    }

    public static String setDeviceName(MainActivity mainActivity, String name) {
        mainActivity.deviceName2 = name;
        return name;
    }

    public static Date setAlarmTime(MainActivity mainActivity, Date date) {
        mainActivity.alarmTime = date;
        return date;
    }

    /**
     * isSyncing and setSyncing share the isFamilyAdded field.
     */
    public static boolean setSyncing(MainActivity mainActivity, boolean isFamilyAdded) {
        mainActivity.isFamilyAdded = isFamilyAdded;
        return isFamilyAdded;
    }

    public static boolean isSaving(MainActivity mainActivity) {
        return mainActivity.isSaving;
    }

    public static Handler getProgressHandler(MainActivity mainActivity) {
        return mainActivity.progressHandler;
    }

    public static int setSampleOffset(MainActivity mainActivity, int sampleOffset) {
        mainActivity.sampleOffset = sampleOffset;
        return sampleOffset;
    }

    public static ImageButton getSmartHomeAddButton(MainActivity mainActivity) {
        return mainActivity.smartHomeAddButton;
    }

    public static Date setWakeDate(MainActivity mainActivity, Date date) {
        mainActivity.bedtime = date;
        return date;
    }

    public static void notifyStatus(MainActivity mainActivity, String notify) {
        mainActivity.loadPreference(notify);
    }

    /**
     * Writes checkFlagA.
     */
    public static boolean setStopped(MainActivity mainActivity, boolean isStopped) {
        mainActivity.checkFlagA = isStopped;
        return isStopped;
    }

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
    public boolean isExpanded;
    public ImageButton homeButton;
    public String optionText;
    public String sleepStartText;
    public String sleepNoteText;
    public String selectedDay;
    public ImageButton tvNum7Button;
    public ImageButton pauseButton;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public ImageButton upButton;
    public ImageButton actionButton1;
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
    public String descriptionText;
    public ImageButton actionButton8;
    public String entryText;
    public ImageButton actionButton9;
    public ImageButton actionButton10;
    public Button submitButton;
    public ImageButton addButton;
    public String contentText;
    public String categoryText;
    public ImageButton editButton;
    public String lineText;
    public int stepCount;
    public TextView startPeriodText;
    public TextView endPeriodText;
    public ImageButton helpButton;
    public TextView hourView1;
    public TextView minuteView1;
    public TextView hourView2;
    public LinearLayout topLayout;
    public TextView minuteView2;
    public String displayText;
    public LinearLayout middleLayout;
    public String commentText;
    public String auxText;
    public TextView statusView;
    public String remarkText;
    public EditText inputField;
    public int offsetValue;
    public boolean finished;
    public int startValue;
    public int endValue;
    public int limitValue;
    public int stateValue;
    public float scaleValue;
    public boolean isChecked;
    public boolean isSelected;
    public boolean isLocked;
    public boolean isPaired;
    public boolean isSynced;
    public boolean dayMode;
    public boolean weekMode;            //a flag to show if current view is week
    public boolean monthMode;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean isWaiting;
    public Date recordDate;
    public boolean isShowing;
    public boolean isStarted;
    public Date targetDate;
    public String[] monthDates;
    public int sequenceCount;
    public boolean isStopped;
    public boolean isScanning;
    public boolean isSearching;
    public boolean isConnecting;
    public Boolean isBreathAlert;
    public String dateString2;
    public String pendingText;
    public boolean isUpdated;
    @SuppressLint("HandlerLeak")
    public Handler loadHandler;
    @SuppressLint("HandlerLeak")
    public Handler updateHandler;
    @SuppressLint("HandlerLeak")
    public Handler alertHandler;
    @SuppressLint("HandlerLeak")
    public Handler statusHandler;
    public Handler profileHandler;
    @SuppressLint("HandlerLeak")
    public Handler timeLabelHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler viewHandler;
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

    public static AudioRecorder getAudioRecorder(MainActivity activity) {
        return activity.audioRecorder;
    }

    public static void updateHourDisplay(MainActivity activity) {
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

    // Rebuilds an eight-character date from its year, month and day parts.
    public static String formatDateKey(String date) {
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

    public static ImageButton getHelpButton(MainActivity activity) {
        return activity.helpButton;
    }

    public static Handler getAlertHandler(MainActivity activity) {
        return activity.alertHandler;
    }

    public static void callRefreshDayNightViews(MainActivity activity) {
        activity.refreshDayNightViews();
    }

    // The body of this method is not in the sources; only callRefreshDayNightViews calls it.
    public void refreshDayNightViews() {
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
    public static void showAlarm(int mode) {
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
            // Mode 5 turns the assist light on and mode 3 off; each toasts it.
            lightOnToastHandler.sendEmptyMessage(0);
            command = 1;
        } else if (mode == 3) {
            if (!modeEngaged) {
                return;
            }
            StringDecoder.decode(2019);
            StringDecoder.decode(2020);
            modeEngaged = false;
            lightOffToastHandler.sendEmptyMessage(0);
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

    public static ImageButton getTvNum4Button(MainActivity activity) {
        return activity.tvNum4Button;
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

    public static Date getTargetDate(MainActivity activity) {
        return activity.targetDate;
    }

    public static ImageButton getHomeButton(MainActivity activity) {
        return activity.homeButton;
    }

    public static ImageButton getTvNum7Button(MainActivity activity) {
        return activity.tvNum7Button;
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

    public void prepareMomMode() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Day mode: fetch 24-hour status for single day
        if (dayMode) {
            String formattedDate = dateString.substring(0, 4) + StringDecoder.decode(2225) +
                    dateString.substring(4, 6) + StringDecoder.decode(2226) +
                    dateString.substring(6, 8) + StringDecoder.decode(2227);

            Cursor cursor = db.rawQuery(StringDecoder.decode(2228), new String[]{formattedDate});
            int count = cursor.getCount();
            cursor.moveToFirst();

            if (count > 0) {
                // Columns 2 to 25 hold hours 0 to 23. If no row exists, every hour is 0.
                for (int hour = 0; hour < 24; hour++) {
                    AppConfig.hourlyBuffer[hour] = cursor.getInt(hour + 2);
                }
            } else {
                Arrays.fill(AppConfig.hourlyBuffer, 0);
            }
            cursor.close();
        }
        // Week mode: aggregate weekly data
        else if (weekMode) {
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
                    AppConfig.weekData[day] = 0;

                    // Only hours with a value above zero count toward the divisor, so empty hours
                    // do not pull the average down. For example, hours 4, 0 and 6 give a sum of 10
                    // over 2 active hours, which is 5.
                    for (int hour = 0; hour < 24; hour++) {
                        if (cursor.getInt(hour + 2) > 0) {
                            activeHours++;
                        }
                        AppConfig.weekData[day] += cursor.getInt(hour + 2);
                    }

                    if (activeHours != 0) {
                        AppConfig.weekData[day] /= activeHours;
                    } else {
                        AppConfig.weekData[day] = 0;
                    }
                } else {
                    AppConfig.weekData[day] = 0;
                }
                cursor.close();
            }
        }
        // Month mode: aggregate monthly data
        else if (monthMode) {
            // Days run from 1 to daysInMonth inclusive, so monthDates and monthAverages need
            // daysInMonth + 1 slots. Slot 0 is never touched here.
            AppConfig.lastDayIndex = AppConfig.daysInMonth;
            for (int day = 1; day < AppConfig.daysInMonth + 1; day++) {
                String query = HexUtil.buildString(new StringBuilder(), monthDates[day], 2233);

                Cursor cursor = db.rawQuery(StringDecoder.decode(2234), new String[]{query});

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int activeHours = 0;
                    AppConfig.dailyCounts[day] = 0;

                    for (int hour = 0; hour < 24; hour++) {
                        if (cursor.getInt(hour + 2) > 0) {
                            activeHours++;
                        }
                        AppConfig.dailyCounts[day] += cursor.getInt(hour + 2);
                    }

                    if (activeHours != 0) {
                        AppConfig.dailyCounts[day] /= activeHours;
                    } else {
                        AppConfig.dailyCounts[day] = 0;
                    }
                } else {
                    AppConfig.dailyCounts[day] = 0;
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

    public int currentMinute() {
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

    public static boolean sleepStateVisible;
    public static volatile SleepMatController iDM;
    public static int connectionState;
    public ImageButton sleepBankButton;
    public ImageButton sleepStateButton;
    public ImageButton snoringButton;
    public String deviceTagForUpload;
    public View sleepMainViewAlt;
    public ImageButton settingMainButton;
    public ImageButton sleepRecordButton;
    public int dynamicsMode; // 动态模式
    public String pattern;
    public String timePeriod;
    public String script;
    public SettingsAdapter3 mAdapter;
    public String deviceTag;
    public int noBodyCount;
    public TextView wifiUidEdit;
    public int wifiUidValue;
    public ListView settingListView;
    public String cacheKey;
    public LinearLayout bottomBar;
    public ImageButton navButton;
    public String queryText2;
    /** The dialog_nowwifi view whose wifiuid field DuidInputClick reads. */
    public View wifiSetView;
    public String reportTitle;
    public int minuteCounter;
    /** Set by onConnected; BRE_Setting_Activity clears it and waits for the next connection. */
    public static boolean connected;
    public Dialog helpDialog;
    public Dialog confirmDialog;
    public String reportContent;
    public String deviceModel;
    public String pendingMessage;
    public String avatarUrl;
    public String selectedDate;
    public boolean alarmEnabled2;
    public boolean awaitingAck;
    public int[] lastIndexes = {-1, -1, -1};
    public boolean flagC;
    public int hostClickCount;
    public String photoName;
    public Boolean isHeartRateAlert;
    public int curveIndex;
    public boolean resumed;
    @SuppressLint("HandlerLeak")
    public Handler stateHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler3;
    @SuppressLint("HandlerLeak")
    public Handler pageHandler2 = new Handler();

    /**
     * Shows the common-problem page; the caller fills in its title and text. Back returns to the
     * help page.
     */
    public static void showCommonProblem(MainActivity activity) {
        activity.contentFrame.removeAllViews();
        activity.contentFrame.addView(activity.commonProblemView);
        activity.alarmKey = StringDecoder.decode(380);
    }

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
        mAdapter = new SettingsAdapter3(this, list);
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
                    resetActionButtons();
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
                wifiUidEdit = (EditText) dialogView.findViewById(R.id.wifiuid);
                // The field is read only when confirm is tapped. Cancel closes the dialog and
                // leaves wifiUidValue unchanged.
                queryText2 = wifiUidEdit.getText().toString();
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
    public void resetState() {
        resumed = true;
        deviceController.resetRequested = true;
        calibrationMode = StringDecoder.decode(1134);
        noBodyCount++;
        awaitingAck = false;
        flagC = false;

        // The status is pushed only while alarmEnabled2 is set. Otherwise only local state
        // changes.
        if (alarmEnabled2) {
            showAlarm(5);
        }

        isMonitoring2 = false;
        Boolean.valueOf(true);
        // canSwitch is set true just above, so the test below depends only on isHeartRateAlert.
        canSwitch = true;
        flagS = false;

        lastIndexes[0] = -1;
        lastIndexes[1] = -1;
        lastIndexes[0] = -1;
        AppConfig.displayText = getString(R.string.Levelbed);
        // Every frame of the baby animation is set to one still image, chosen by gender, so the
        // animation shows no motion.
        if (AppConfig.gender.equals(StringDecoder.decode(1135))) {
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
                showAlarm(AppConfig.sleepState);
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
                    // This reads the static deviceController field, which is shared by all instances.
                    MainActivity.deviceController.sendModeFlag(true);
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
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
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
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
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
                showPage();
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
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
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
                dateKey2 = MainActivity.formatDateKey(AppConfig.recordDate);
                stateKey = MainActivity.formatDateKey(AppConfig.recordDate);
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
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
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

                HexUtil.createBuilderFor(5056).append(StringDecoder.decode(5057)).append(prefs.getString(StringDecoder.decode(5058), StringDecoder.decode(5059))).toString();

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
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    settingMainButton.setImageAlpha(255);
                } else {
                    return false;
                }
                return false;
            }
        });

    }

	public static ArrayList<BreWifiInfo> wifilist;
	public static int currentStep;
	public static final UUID RFCOMM_UUID = app.bluetooth.connection.BluetoothManager.SPP_UUID;
	public ImageView alarmIcon;
	public ImageButton photoButton1;
	public ImageButton photoButton2;
	public ImageButton photoButton3;
	public ImageButton photoButton4;
	public ImageButton photoButton5;
	public ImageButton photoDeleteButton1;
	public ImageButton photoDeleteButton2;
	public ImageButton photoDeleteButton3;
	public ImageButton photoDeleteButton4;
	public ImageButton photoDeleteButton5;
	public String wifiName;
	public ImageButton avatarButton;
	public int photoIndex;
	public ArrayList<BreBluetoothInfo> bluetoothlist;
	public Dialog progressDialog;
	/**
	 * Must hold at least eight entries, because onDisconnected writes indexes 0 to 7.
	 */
	public int[] babyFrames = new int[8];
	public float brightness;
	public String photoPrefix;
	public String userCode;
	public boolean framesNeedReset;
	public File avatarFile;
	public Handler avatarHandler;

	// Tries the socket factory looked up by reflection first, then the standard RFCOMM socket.
	public final BluetoothSocket createSocket(BluetoothDevice device) throws IOException {
		// Looks up a method by name that takes one UUID. Any failure here falls through to the
		// standard call: a missing method, a denied access, or an exception thrown inside the
		// invoked method. The standard call's own IOException does reach the caller.
		try {
			return (BluetoothSocket) device.getClass()
					.getMethod(StringDecoder.decode(359), UUID.class)
					.invoke(device, RFCOMM_UUID);
		} catch (Exception e) {
			StringDecoder.decode(360);
			StringDecoder.decode(361);
			return device.createRfcommSocketToServiceRecord(RFCOMM_UUID);
		}
	}

	// Saves the bitmap as JPEG into the slot for the given index; always returns the avatar file.
	public File savePhoto(Bitmap bitmap, int index) {
		StringBuilder builder = new StringBuilder();
		builder.append(photoDir.getAbsolutePath());
		builder.append(StringDecoder.decode(2145));
		HexUtil.appendLabel(builder, userCode, 2146);
		HexUtil.appendLabel(builder, AppConfig.deviceId, 2147);
		String avatarPath = HexUtil.buildString(builder, AppConfig.avatarFileName, 2148);
		File file = new File(avatarPath);

		StringBuilder builder1 = new StringBuilder();
		builder1.append(photoDir.getAbsolutePath());
		builder1.append(StringDecoder.decode(2149));
		HexUtil.appendLabel(builder1, userCode, 2150);
		HexUtil.appendLabel(builder1, AppConfig.deviceId, 2151);
		String path1 = builder1.append(AppConfig.photoFilePrefix).append(photoPrefix).append(1)
				.append(StringDecoder.decode(2152)).toString();
		File file1 = new File(path1);

		StringBuilder builder2 = new StringBuilder();
		builder2.append(photoDir.getAbsolutePath());
		builder2.append(StringDecoder.decode(2153));
		HexUtil.appendLabel(builder2, userCode, 2154);
		HexUtil.appendLabel(builder2, AppConfig.deviceId, 2155);
		String path2 = builder2.append(AppConfig.photoFilePrefix).append(photoPrefix).append(2)
				.append(StringDecoder.decode(2156)).toString();
		File file2 = new File(path2);

		StringBuilder builder3 = new StringBuilder();
		builder3.append(photoDir.getAbsolutePath());
		builder3.append(StringDecoder.decode(2157));
		HexUtil.appendLabel(builder3, userCode, 2158);
		HexUtil.appendLabel(builder3, AppConfig.deviceId, 2159);
		String path3 = builder3.append(AppConfig.photoFilePrefix).append(photoPrefix).append(3)
				.append(StringDecoder.decode(2160)).toString();
		File file3 = new File(path3);

		StringBuilder builder4 = new StringBuilder();
		builder4.append(photoDir.getAbsolutePath());
		builder4.append(StringDecoder.decode(2161));
		HexUtil.appendLabel(builder4, userCode, 2162);
		HexUtil.appendLabel(builder4, AppConfig.deviceId, 2163);
		String path4 = builder4.append(AppConfig.photoFilePrefix).append(photoPrefix).append(4)
				.append(StringDecoder.decode(2164)).toString();
		File file4 = new File(path4);

		StringBuilder builder5 = new StringBuilder();
		builder5.append(photoDir.getAbsolutePath());
		builder5.append(StringDecoder.decode(2165));
		HexUtil.appendLabel(builder5, userCode, 2166);
		HexUtil.appendLabel(builder5, AppConfig.deviceId, 2167);
		String path5 = builder5.append(AppConfig.photoFilePrefix).append(photoPrefix).append(5)
				.append(StringDecoder.decode(2168)).toString();
		File file5 = new File(path5);

		File target;
		// Index 0 is the avatar slot and 1 to 5 are the numbered photo slots. All six paths are
		// built on every call, whichever slot is chosen.
		switch (index) {
		case 0:
			target = file;
			break;
		case 1:
			target = file1;
			break;
		case 2:
			target = file2;
			break;
		case 3:
			target = file3;
			break;
		case 4:
			target = file4;
			break;
		case 5:
			target = file5;
			break;
		default:
			// Any index outside 0 to 5 writes nothing and still returns the avatar path.
			return file;
		}

		try {
			FileOutputStream stream = new FileOutputStream(target);
			// JPEG quality is 90 of 100. A FileOutputStream opened this way replaces any earlier
			// photo in the slot.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			stream.close();
			return file;
		} catch (FileNotFoundException e) {
			StringBuilder errorBuilder = HexUtil.createBuilderFor(2169);
			errorBuilder.append(StringDecoder.decode(2170));
			errorBuilder.append(e.getMessage()).toString();
			return file;
		} catch (IOException e) {
			StringBuilder errorBuilder = HexUtil.createBuilderFor(2171);
			errorBuilder.append(StringDecoder.decode(2172));
			errorBuilder.append(e.getMessage()).toString();
			return file;
		}
	}

	@Override
	public void onDisconnected() {

		StringDecoder.decode(1035);
		StringDecoder.decode(1036);

		if (!AppConfig.standaloneMode) {
			// Assigned here before it is compared further down. That comparison sits under the
			// same standalone test, so it never reads a value this path skipped.
			calibrationMode = StringDecoder.decode(1037);
			exportHandler.sendEmptyMessage(2);
		}

		alarmLevel = 6;
		currentStep = 0;
		autoConnect = false;
		deviceController.sendStop();
		powerStatusImage.setVisibility(View.INVISIBLE);

		StringDecoder.decode(1038);
		StringDecoder.decode(1039);
		StringDecoder.decode(1040);

		resetState2();
		classicMatActive = false;
		connecting = false;
		AppConfig.connectionState = 5;
		uiHandler2.sendEmptyMessage(0);
		AppConfig.selectedDeviceIndex = -1;
		if (!AppConfig.standaloneMode && !calibrationMode.equals(StringDecoder.decode(1041))) {
			// The frames are swapped once, then the flag is cleared. Later disconnects leave
			// babyFrames alone until the flag is set again.
			if (framesNeedReset) {
				AppConfig.avatarState = StringDecoder.decode(1042);
				// Either branch overwrites exactly eight frames, so the animation length is fixed
				// at eight.
				if (AppConfig.gender.equals(StringDecoder.decode(1043))) {
					babyFrames[0] = R.drawable.connecting1;
					babyFrames[1] = R.drawable.connecting2;
					babyFrames[2] = R.drawable.connecting3;
					babyFrames[3] = R.drawable.connecting4;
					babyFrames[4] = R.drawable.connecting5;
					babyFrames[5] = R.drawable.connecting6;
					babyFrames[6] = R.drawable.connecting7;
					babyFrames[7] = R.drawable.connecting8;
				} else {
					babyFrames[0] = R.drawable.connecting1_f;
					babyFrames[1] = R.drawable.connecting2_f;
					babyFrames[2] = R.drawable.connecting3_f;
					babyFrames[3] = R.drawable.connecting4_f;
					babyFrames[4] = R.drawable.connecting5_f;
					babyFrames[5] = R.drawable.connecting6_f;
					babyFrames[6] = R.drawable.connecting7_f;
					babyFrames[7] = R.drawable.connecting8_f;
				}
				framesNeedReset = false;
			}
		}

		if (!AppConfig.standaloneMode) {
			bottomBar.setVisibility(View.INVISIBLE);
			bottomLayout.setVisibility(View.INVISIBLE);
		}
		lowBatteryImage.setVisibility(View.INVISIBLE);
		temperatureText.setText(StringDecoder.decode(1044));

		// connecting was cleared just above, so this depends in practice on dataReady and
		// isSyncing.
		if (dataReady && !connecting && isSyncing) {

			// When the preference key is absent the default false applies, and the alert is shown.
			if (!prefs.getBoolean(StringDecoder.decode(1045), false)) {
				alarmMessageView.setText(getString(R.string.mat_disconnection));
				disconnectNotified = true;
				progressDialog.show();
				startAlarm();
				bringToFront();
				// The lock is released straight after it is acquired and is never held past this
				// line.
				wakeLock2.acquire();
				wakeLock2.release();

			}
			// isSyncing is cleared so that later disconnects skip this block until isSyncing is
			// set again. The alert therefore fires at most once per sync.
			isSyncing = false;
			Message msg = new Message();
			msg.what = 12;
			messageHandler.sendMessage(msg);
		}

		// A reconnect is started after every disconnect, in standalone mode too.
		connectDevice();
	}

	@Override
	public void setVolume(float temperature) {
		String logTemp = StringDecoder.decode(1200) + temperature;
		StringDecoder.decode(1201);
		StringDecoder.decode(1202);
		resetState2();
		// 0: Celsius, 1: Fahrenheit
		if (AppConfig.temperatureUnit == 0) {
			// The int cast truncates toward zero. For example, 36.7 shows as 36 and -0.5 shows as
			// 0.
			temperatureText.setText(Integer.toString((int) temperature)
					+ StringDecoder.decode(1203));

		} else if (AppConfig.temperatureUnit == 1) {
			// 36.7 becomes about 98.06. Float.toString fixes no number of decimals, so extra
			// digits can appear. Any unit other than 0 or 1 leaves the text unchanged.
			temperatureText.setText(Float.toString(9.0F * temperature
					/ 5.0F + 32.0F) + StringDecoder.decode(1204));
		}
		// The raw argument is stored whatever unit is displayed.
		brightness = temperature;
	}

	/**
	 * Only builds text from the arguments. No field is changed and nothing is sent.
	 */
	@Override
	public void setSchedule(int flag1, int flag2, int seconds, int temperature,
			int duration, int active) {

		HexUtil.createBuilderFor(1453).append(StringDecoder.decode(1454)).append(flag1)
				.append(StringDecoder.decode(1455)).append(flag2)
				.append(StringDecoder.decode(1456)).append(seconds)
				.append(StringDecoder.decode(1457)).append(temperature)
				.append(StringDecoder.decode(1458)).append(duration)
				.append(StringDecoder.decode(1459)).append(active).toString();
	}

	// Formats a minute-of-day value as a 12-hour clock text.
	public final void setDurationText(int totalMinutes, TextView textView) {

		// For example, 810 minutes gives hour 13 and minute 30.
		int hour = totalMinutes / 60;
		String tempHour;
		if (hour < 10) {
			tempHour = StringDecoder.decode(974) + hour;
		} else if (hour > 9 && hour < 13) {
			tempHour = StringDecoder.decode(975) + hour;
		} else if (hour > 12 && hour < 22) {
			tempHour = StringDecoder.decode(976) + (hour - 12);
		} else {
			tempHour = StringDecoder.decode(977) + (hour - 12);
		}

		int minute = totalMinutes % 60;
		String tempMinute;
		if (minute < 10) {
			tempMinute = StringDecoder.decode(978) + minute;
		} else {
			tempMinute = StringDecoder.decode(979) + minute;
		}

		String duration;
		// Hour 12 and later take this branch. 810 renders hour 1 and minute 30 here.
		if (hour >= 12) {
			duration = StringDecoder.decode(980) + tempHour
					+ StringDecoder.decode(981) + tempMinute;

		} else {
			duration = StringDecoder.decode(982) + tempHour
					+ StringDecoder.decode(983) + tempMinute;

		}

		textView.setText(duration);
	}

	// Crops the bitmap to a square, scales and rotates it, saves it and shows it in the current slot.
	public final void showPhoto(Bitmap bitmap, int targetWidth, int rotation) {
		// The scale comes from the full width, not from the cropped side. For example, 4000x3000
		// at target 1000 gives a scale of 0.25, a 3000-pixel crop and a 750x750 result. A
		// 3000x4000 source gives 1000x1000.
		float scale = (float) targetWidth / bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postRotate(rotation);
		int width;
		int height;
		// The square always starts at the top-left corner, with a side equal to the shorter edge.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			width = bitmap.getHeight();
			height = bitmap.getHeight();
		} else {
			width = bitmap.getWidth();
			height = bitmap.getWidth();
		}
		// filter is false, so scaling uses no bilinear filtering.
		Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		avatarFile = savePhoto(cropped, photoIndex);
		// The avatar is read back from avatarFile rather than taken from cropped. It matches only
		// if savePhoto wrote slot 0 to that same path.
		if (photoIndex == 0) {
			aircareFanButton.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getAbsolutePath()));
		} else {
			// photoCount rises by at most one per call. With a count of 2, saving to slot 5 gives
			// 3.
			if (photoCount < photoIndex) {
				photoCount = photoCount + 1;
			}
			ImageButton shownButton;
			// Filling slot n reveals its delete button and the button for slot n+1. Slot 5 has no
			// next slot, so only its delete button is shown.
			switch (photoIndex) {
			case 1:
				actionButton1.setImageBitmap(cropped);
				actionButton2.setVisibility(View.VISIBLE);
				shownButton = actionButton6;
				break;
			case 2:
				actionButton2.setImageBitmap(cropped);
				actionButton7.setVisibility(View.VISIBLE);
				shownButton = actionButton3;
				break;
			case 3:
				actionButton3.setImageBitmap(cropped);
				actionButton8.setVisibility(View.VISIBLE);
				shownButton = actionButton4;
				break;
			case 4:
				actionButton4.setImageBitmap(cropped);
				actionButton9.setVisibility(View.VISIBLE);
				shownButton = actionButton5;
				break;
			case 5:
				actionButton5.setImageBitmap(cropped);
				shownButton = actionButton10;
				break;
			default:
				// The photo has already been saved (or skipped) by savePhoto before this return.
				return;
			}
			shownButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setConnectionMode(ConnectionMode connect) {
	}

	@Override
	public void setMatType(TemperatureLogHolder jsonCollection) {
	}

	@Override
	public void setConnectionMode(UnusedRecord breaOperationRecord) {
	}

	@Override
	public void onStateChanged(StreamSource codec, int statusCode) {
		// codec must be a DeviceLinkSession, otherwise this throws ClassCastException. The same
		// applies to the two callbacks below.
		DeviceLinkSession session = (DeviceLinkSession) codec;
		Bundle bundle = new Bundle();
		bundle.putString(StringDecoder.decode(2007), session.getSessionId());
		Message message = avatarHandler.obtainMessage();
		// The handler dispatches on the status code, and the session id travels in the bundle.
		// Work happens on the handler's thread, not the caller's.
		message.what = statusCode;
		message.setData(bundle);
		avatarHandler.sendMessage(message);
	}

	@Override
	public void onProgress(StreamSource codec, int progress, int statusCode) {
		DeviceLinkSession session = (DeviceLinkSession) codec;
		Bundle bundle = new Bundle();
		bundle.putString(StringDecoder.decode(2008), session.getSessionId());
		bundle.putInt(StringDecoder.decode(2009), progress);
		Message message = avatarHandler.obtainMessage();
		message.what = statusCode;
		message.setData(bundle);
		avatarHandler.sendMessage(message);
	}

	@Override
	public void onDataReceived(StreamSource codec, int flag, int statusCode,
			byte[] contents) {
		DeviceLinkSession session = (DeviceLinkSession) codec;
		Bundle bundle = new Bundle();
		bundle.putString(StringDecoder.decode(2010), session.getSessionId());
		bundle.putInt(StringDecoder.decode(2011), flag);
		bundle.putByteArray(StringDecoder.decode(2012), contents);
		Message message = avatarHandler.obtainMessage();
		message.what = statusCode;
		message.setData(bundle);
		avatarHandler.sendMessage(message);
	}

	@Override
	public void onFrameDecoded(StreamSource codec, int flag, long pts,
			int width, int height, int current, int total) {
	}

	@Override
	public void onBitmapReady(StreamSource codec, int flag, Bitmap bm) {
	}

	@Override
	public void setBluetoothInfo(BreBluetoothInfo breBluetoothInfo) {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(1326));
		builder.append(breBluetoothInfo.iotVersion);
		builder.append(StringDecoder.decode(1327));
		HexUtil.appendLabel(builder, breBluetoothInfo.bluetoothName, 1328);
		HexUtil.appendLabel(builder, breBluetoothInfo.macAddress, 1329);
		builder.toString();
		StringDecoder.decode(1330);
		StringDecoder.decode(1331);
		resetState2();
		// Entries are appended without checking, so a device reported twice appears twice.
		bluetoothlist.add(breBluetoothInfo);
	}

	@Override
	public void setSetupConfiguration(
			BreSetupConfiguration breSetupConfiguration) {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(1286));
		HexUtil.appendLabel(builder, breSetupConfiguration.hostAddress, 1287);
		HexUtil.appendLabel(builder, breSetupConfiguration.hostName, 1288);
		HexUtil.appendLabel(builder, breSetupConfiguration.peerAddress, 1289);
		HexUtil.appendLabel(builder, breSetupConfiguration.peerName, 1290);
		HexUtil.appendLabel(builder, breSetupConfiguration.peerLabel, 1291);
		builder.append(breSetupConfiguration.firstParameter)
				.append(StringDecoder.decode(1292)).append(breSetupConfiguration.secondParameter)
				.append(StringDecoder.decode(1293)).append(breSetupConfiguration.thirdParameter)
				.append(StringDecoder.decode(1294)).append(breSetupConfiguration.fourthParameter)
				.toString();
		StringDecoder.decode(1295);
		StringDecoder.decode(1296);
		resetState2();
	}

	@Override
	public void setWifiInfo(BreWifiInfo breWifiInfo) {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(1301));
		HexUtil.appendLabel(builder, breWifiInfo.headerField, 1302);
		HexUtil.appendLabel(builder, breWifiInfo.ssid, 1303);
		HexUtil.appendLabel(builder, breWifiInfo.networkField, 1304);
		HexUtil.appendLabel(builder, breWifiInfo.securityType, 1305);
		HexUtil.appendLabel(builder, breWifiInfo.encryptionType, 1306);
		HexUtil.appendLabel(builder, breWifiInfo.keyFormat, 1307);
		HexUtil.appendLabel(builder, breWifiInfo.optionField, 1308);
		HexUtil.appendLabel(builder, breWifiInfo.flagField, 1309);
		HexUtil.appendLabel(builder, breWifiInfo.extraField, 1310);
		builder.append(breWifiInfo.baseLength).toString();
		StringDecoder.decode(1313);
		StringDecoder.decode(1314);
		resetState2();
		// wifiInfoList is static, so entries collect across instances. Duplicates are kept.
		wifiInfoList.add(breWifiInfo);
		StringDecoder.decode(1315);
	}

	@Override
	public void setMatConfiguration(MatConfiguration matConfiguration) {
		String configMessage = HexUtil.builderFrom(StringDecoder.decode(1205))
				.append(StringDecoder.decode(1206)).append(matConfiguration.alarmEnabled).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1207)).append(matConfiguration.soundEnabled).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1208)).append(matConfiguration.vibrationEnabled).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1209)).append(matConfiguration.autoStart).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1210)).append(matConfiguration.threshold1).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1211)).append(matConfiguration.threshold2).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1212)).append(matConfiguration.delay).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1213)).append(matConfiguration.timeout).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1214)).append(matConfiguration.interval).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1215)).append(matConfiguration.deviceName).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1216)).append(matConfiguration.debugMode).toString();
		configMessage = HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1217))
				.append(String.format(StringDecoder.decode(1218), Integer.valueOf(matConfiguration.version)))
				.toString();
		HexUtil.builderFrom(configMessage)
				.append(StringDecoder.decode(1219)).append(matConfiguration.active).toString();

		StringDecoder.decode(1220);
		StringDecoder.decode(1221);
		resetState2();
	}

    /**
     * This value is shared by all instances and is lowered in place during check windows. Readers
     * elsewhere see the adjusted value.
     */
    public static int apneaThreshold;
    public static boolean isMonitoring;
    public static boolean shakeDetected;
    public static int calibrationProgress;
    public static int lastIndexValueA;
    public String dateKeyTwo;
    public String deviceId2;
    public TextView breathRateText;
    public TextView breathRate1Text;
    public TextView breathRate2Text;
    public TextView breathRate3Text;
    public int alarmPhase;
    public int alarmInterval;
    public Button actionButton12;
    public int alertCounter;
    public String lastLevelKey1;
    public String accountName2;
    public int alarmMinute1;
    public int alarmMinute2;
    public File logFile;
    public String dateKeyWorkout3;
    public String dateKeyWorkout1;
    public boolean filterEnabled;
    public String dateKeyWorkout2;
    public Boolean hasSavedStats;
    public int lastStatusCode;
    public boolean checkFlagB;
    public Boolean humidAlert = false;
    public boolean isUploadingData;
    public boolean abnormalAlerted;
    public int lastMovement;
    public String phase;
    @SuppressLint("HandlerLeak")
    public Handler errorHandler = new Handler();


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
            lowBatteryImage.setVisibility(View.VISIBLE);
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
                resetState();
        }

        if (status.cleared && !status.moving) {
            phase = StringDecoder.decode(1080);
            StringDecoder.decode(1081);
            msg += StringDecoder.decode(1082) + status.cleared;
            alarmLevel = 2;
            lastStatusCode = 2;
            if(calibrationProgress < 300)
                updateSleepState();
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

        if (status.error ) {
            phase = StringDecoder.decode(1091);
            StringDecoder.decode(1092);
            alarmLevel = 15;
            msg += StringDecoder.decode(1093) + status.error;

            if(calibrationProgress < 300) {
                resetStatus();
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
                resetState();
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
                updateSleepState();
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
                            resetStatus();
                        }

                    } else {
                       resetState();
                    }
                } else {
                   resetState();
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
        if (hh != null) {
            hh.onStringReceived(calibrationMode);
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

    @Override
    public void setEnabled( boolean b )
    {
        String message = StringDecoder.decode( 1228 ) + b;
        StringDecoder.decode( 1229 );
        StringDecoder.decode( 1230 );
        resetState2();
    }



    public void aircare_duid( View view )
    {
        // Taps are counted with no time limit in this method. The fifth tap opens the dialog and
        // the count starts over at zero.
        coffeeTapCount++;//连续点击点击次数
        if( coffeeTapCount >= 5 )
        {
            String giuyr = StringDecoder.decode( 2048 );
            showUidDialog( giuyr );
            coffeeTapCount = 0;
            Boolean result = true;
        }
    }

    public void alarmtime1( View view )
    {
        // The shared alarmSettingView is removed from the frame first. Adding a view that still
        // has a parent throws IllegalStateException.
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 702 );
        setupTimePicker( 1 );
    }

    public void alarmtime2( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 703 );
        setupTimePicker( 2 );
    }

    public void alarmtime3( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 704 );
        setupTimePicker( 3 );
    }

    public void alarmtime4( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 705 );
        setupTimePicker( 4 );
    }

    public void alarmtime5( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 706 );
        setupTimePicker( 5 );
    }

    @Override
    public void onConnecting()
    {
        StringDecoder.decode( 1051 );
        StringDecoder.decode( 1052 );
        StringDecoder.decode( 1053 );
        resetState2();
        deviceReady = true;
        StringDecoder.decode( 1054 );
        StringDecoder.decode( 1055 );
        resetState2();
    }

    // Shows the number with a prefix chosen by whether it has one digit or more
    public final void setNumberText( int value, TextView view )
    {
        StringBuilder builder;
        int prefixIndex;
        // Negative values also take the one-digit prefix, since they are below 10. For example, 7
        // gets prefix 901 and 12 gets prefix 902.
        if( value < 10 )
        {
            builder = new StringBuilder();
            prefixIndex = 901;
        }
        else
        {
            builder = new StringBuilder();
            prefixIndex = 902;
        }
        view.setText( builder.append( StringDecoder.decode( prefixIndex ) ).append( value ).toString() );
    }

    @Override
    public void reset()
    {
        StringDecoder.decode( 1222 );
        StringDecoder.decode( 1223 );
        StringDecoder.decode( 1224 );
        resetState2();
    }

    @Override
    public void setNoiseThreshold( int code )
    {
        String message = StringDecoder.decode( 1240 ) + code;
        StringDecoder.decode( 1241 );
        StringDecoder.decode( 1242 );
        resetState2();
    }

    @Override
    public void onDataReceived( String s )
    {
        // s must not be null. Messages with this prefix are dropped only while filterEnabled is
        // true; otherwise they go through the same reset as any other message.
        if( s.startsWith( StringDecoder.decode( 1007 ) ) && filterEnabled )
        {
            return;
        }
        StringDecoder.decode( 1008 );
        StringDecoder.decode( 1009 );
        StringDecoder.decode( 1010 );
        resetState2();
    }

    public void updateSleepState()
    {
        dataReady = true;
        // firstUpdate is cleared later in this method, so the second test only applies on the
        // first call after it is set.
        if( ( !AppConfig.statusPanelHidden
                && prefs.getString( StringDecoder.decode( 1177 ), StringDecoder.decode( 1178 ) ).equals( StringDecoder.decode( 1179 ) ) )
                || ( prefs.getString( StringDecoder.decode( 1180 ), StringDecoder.decode( 1181 ) ).equals( StringDecoder.decode( 1182 ) ) && firstUpdate ) )
        {
            deviceController.sendAuxFlag( false );
        }
        if( prefs.getString( StringDecoder.decode( 1183 ), StringDecoder.decode( 1184 ) ).equals( StringDecoder.decode( 1185 ) ) )
        {
            stateNotified = true;
            AppConfig.alertEnabled = false;
            deviceController.sendAuxFlag( false );
        }
        // stateCode still holds the value from the previous update here. It is recomputed only
        // further down.
        if( awaitingAck && stateCode.equals( StringDecoder.decode( 1186 ) ) )
        {
            stateNotified = true;
            AppConfig.alertEnabled = false;
            stopAlarm();
            // progressDialog must already exist whenever awaitingAck is set.
            progressDialog.cancel();
            Message message = new Message();
            message.what = 2;
            dialogHandler.sendMessage( message );
            if( familyNotifyEnabled )
            {
                familyHandler.sendEmptyMessage( 0 );
                awaitingAck = false;
                reminderPending = false;
                String name = babyName;
                AppConfig.notificationText = getString( R.string.Your_family_is_there ) + name
                        + getString( R.string.Resumed_activity );
                notifyHandler.sendEmptyMessage( 0 );
            }
            else
            {
                loadPreference( StringDecoder.decode( 1187 ) );
                reminderPending = false;
            }
        }
        refreshHandler.sendEmptyMessage( 0 );
        if( alarmEnabled )
        {
            showAlarm( 3 );
        }
        int state = AppConfig.sleepState;
        // sleepState 2 and 1 get their own codes; every other value, including 0 and 3, shares the
        // third.
        stateCode = StringDecoder.decode( state == 2 ? 1188 : state == 1 ? 1189 : 1190 );
        firstUpdate = false;
        canSwitch = false;
        Boolean.valueOf( true );
        busy = false;
        resumed = true;
        bottomLayout.setVisibility( View.VISIBLE );
        bottomBar.setVisibility( View.VISIBLE );
        int sleepingState = AppConfig.sleepState;
        // Light (1) and deep (2) sleep use the four monitoring frames twice over. Other states
        // fill all eight slots with one awake image. babyFrames needs at least 8 slots.
        if( sleepingState != 0 && sleepingState != 3 )
        {
            AppConfig.displayText = getString( sleepingState == 1 ? R.string.mat_status_sleeplight
                    : R.string.mat_status_sleepdeep );
            int[] frames = babyFrames;
            if( AppConfig.gender.equals( StringDecoder.decode( 1192 ) ) )
            {
                frames[0] = R.drawable.baby_sleep_monitoring_no1;
                frames[1] = R.drawable.baby_sleep_monitoring_no2;
                frames[2] = R.drawable.baby_sleep_monitoring_no3;
                frames[3] = R.drawable.baby_sleep_monitoring_no4;
                frames[4] = R.drawable.baby_sleep_monitoring_no1;
                frames[5] = R.drawable.baby_sleep_monitoring_no2;
                frames[6] = R.drawable.baby_sleep_monitoring_no3;
                frames[7] = R.drawable.baby_sleep_monitoring_no4;
            }
            else
            {
                frames[0] = R.drawable.baby_sleep_monitoring_no1_f;
                frames[1] = R.drawable.baby_sleep_monitoring_no2_f;
                frames[2] = R.drawable.baby_sleep_monitoring_no3_f;
                frames[3] = R.drawable.baby_sleep_monitoring_no4_f;
                frames[4] = R.drawable.baby_sleep_monitoring_no1_f;
                frames[5] = R.drawable.baby_sleep_monitoring_no2_f;
                frames[6] = R.drawable.baby_sleep_monitoring_no3_f;
                frames[7] = R.drawable.baby_sleep_monitoring_no4_f;
            }
        }
        else
        {
            AppConfig.displayText = getString( R.string.mat_status_awake );
            int[] frames = babyFrames;
            if( AppConfig.gender.equals( StringDecoder.decode( 1191 ) ) )
            {
                frames[0] = R.drawable.babywakeup;
                frames[1] = R.drawable.babywakeup;
                frames[2] = R.drawable.babywakeup;
                frames[3] = R.drawable.babywakeup;
                frames[4] = R.drawable.babywakeup;
                frames[5] = R.drawable.babywakeup;
                frames[6] = R.drawable.babywakeup;
                frames[7] = R.drawable.babywakeup;
            }
            else
            {
                frames[0] = R.drawable.babywakeup_f;
                frames[1] = R.drawable.babywakeup_f;
                frames[2] = R.drawable.babywakeup_f;
                frames[3] = R.drawable.babywakeup_f;
                frames[4] = R.drawable.babywakeup_f;
                frames[5] = R.drawable.babywakeup_f;
                frames[6] = R.drawable.babywakeup_f;
                frames[7] = R.drawable.babywakeup_f;
            }
        }
        if( !AppConfig.statusPanelHidden )
        {
            bottomLayout.setVisibility( View.VISIBLE );
        }
        bottomBar.setVisibility( View.VISIBLE );
        int currentState = AppConfig.sleepState;
        // State 0 is moved to 3 and reported through awakeHandler. Values outside 0..3 also become
        // 3 but go through stateHandler. States 1, 2 and 3 are left as they are.
        if( currentState == 0 )
        {
            AppConfig.sleepState = 3;
            new Date();
            awakeHandler.sendEmptyMessage( 0 );
        }
        else if( currentState != 2 && currentState != 1 && currentState != 3 )
        {
            AppConfig.sleepState = 3;
            stateHandler.sendEmptyMessage( 0 );
        }
        sleepStateFlag = 1;
    }

    public void cancelSendPacket( View view )
    {
        // Progress is reset and the user is told before the toggle command with 0 is sent to the
        // device.
        chunkIndex = 0;
        firmwareUploading = false;
        textprograss.setText( StringDecoder.decode( 1433 ) );
        Toast.makeText( appContext, StringDecoder.decode( 1434 ), Toast.LENGTH_LONG ).show();
        deviceController.sendAlarmToggle( 0 );
    }

    public void clear( View view )
    {
        deviceItems.clear();
    }

    public void close( View view )
    {
        // Only the search panel stays visible; the other five panels are hidden.
        searchBluetooth1.setVisibility( View.VISIBLE );
        bluetooth.setVisibility( View.GONE );
        alarmUi12.setVisibility( View.GONE );
        zaixianupdate.setVisibility( View.GONE );
        zaixianupdate2.setVisibility( View.GONE );
        historicalRecord.setVisibility( View.GONE );
    }

    public void coffeduid( View view )
    {
        // Same five-tap rule as aircare_duid, with its own counter.
        countuid++;//连续点击点击次数
        if( countuid >= 5 )
        {
            String rhyul = StringDecoder.decode( 698 );
            showUidDialog( rhyul );
            countuid = 0;
        }
    }

    public void connect_abnormaility_endttime_hour( View view )
    {
        String giuy = StringDecoder.decode( 899 );
        showIntervalDialog( giuy );
    }

    public void connect_abnormaility_endttime_minute( View view )
    {
        String ryueu3 = StringDecoder.decode( 900 );
        showIntervalDialog( ryueu3 );
    }

    public void connect_abnormaility_endttime_period( View view )
    {
        // Toggles between the two halves of the day while keeping the hour in 0..23. For example,
        // 14 becomes 2 (morning) and 9 becomes 21 (afternoon).
        if( AppConfig.endHour >= 12 )
        {
            AppConfig.endHour -= 12;
            connect_abnormaility_endttime_period.setText( getString( R.string.morning ) );
        }
        else
        {
            AppConfig.endHour += 12;
            connect_abnormaility_endttime_period.setText( getString( R.string.afternoon ) );
        }
        updateTimeLabels();
    }

    public void connect_abnormaility_starttime_period( View view )
    {
        // Same toggle as the end time, for example 12 becomes 0 and 0 becomes 12.
        if( AppConfig.startHour >= 12 )
        {
            AppConfig.startHour -= 12;
            connect_abnormaility_starttime_period.setText( getString( R.string.morning ) );
        }
        else
        {
            AppConfig.startHour += 12;
            connect_abnormaility_starttime_period.setText( getString( R.string.afternoon ) );
        }
        updateTimeLabels();
    }

    public void connect_abnormaility_startttime_hour( View view )
    {
        String ryueu = StringDecoder.decode( 897 );
        showIntervalDialog( ryueu );
    }

    public void connect_abnormaility_startttime_minute( View view )
    {
        String gyuey4 = StringDecoder.decode( 898 );
        showIntervalDialog( gyuey4 );
    }

    @Override
    public void setDelay( int i, int j )
    {
        String.format( StringDecoder.decode( 1225 ), i, j );
        StringDecoder.decode( 1226 );
        StringDecoder.decode( 1227 );
        resetState2();
    }

    @Override
    public void onDataSent( String s )
    {
        StringDecoder.decode( 1011 );
        StringDecoder.decode( 1012 );
        resetState2();
    }

    public void refreshCalendarList()
    {
        if( dayMode )
        {
            if (AppConfig.useRemoteData) {
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshSleepView();
                StringDecoder.decode( 971 );
                loadStatusList();
            }
            recordListView.setAdapter(dayAdapter);
            dayAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new PieChartView(appContext));
        }
        else if( weekMode )
        {
            int dayOfWeek = selectedCalendar.get(Calendar.DAY_OF_WEEK);//星期
            Date selTime2 = new Date();
            try {
                selTime2 = dayFormat.parse(dateString);
            } catch (ParseException e) {
            }
            new Date();
            new Date();
            new Date();
            // dayOfWeek comes from the calendar field, while the shift is applied to the parsed
            // dateString. If parsing fails, selTime2 stays at the current time.
            Calendar endcalendar2 = Calendar.getInstance();
            endcalendar2.get(Calendar.WEEK_OF_YEAR);
            endcalendar2.setTime(selTime2);
            //获取最早时间的日期
            endcalendar2.add(Calendar.DATE, 7 - dayOfWeek - 6);
            Date startDate2 = endcalendar2.getTime();
            //获取最晚时间的日期
            endcalendar2.add(Calendar.DATE, 6);
            endcalendar2.getTime();
            Date endDate2 = endcalendar2.getTime();
            // Fills weekDates from index 6 (the last day) back to index 0 (the first day). The
            // array needs at least 7 slots.
            for( int i = 6; i >= 0; i-- )
            {
                if( i == 6 )
                {
                    endcalendar2.add(Calendar.DATE, 0);
                    Date datedtate = endcalendar2.getTime();
                    String datedtateString = dayFormat.format(datedtate);
                    weekDates[i] = datedtateString;
                }
                else
                {
                    endcalendar2.add(Calendar.DATE, -1);
                    Date datedtate = endcalendar2.getTime();

                    String datedtateString = dayFormat.format(datedtate);

                    weekDates[i] = datedtateString;

                }
            }
            if (AppConfig.useRemoteData) {

                // The range start and end are stored in dateKey2 and stateKey before the message
                // is posted.
                dateKey2 = formatDateKey( dayFormat.format(startDate2) );
                stateKey = formatDateKey( dayFormat.format(endDate2) );
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshWeekStats();
                StringDecoder.decode( 972 );
                updateSleepCounts();
            }

            recordListView.setAdapter(weekAdapter);
            weekAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new SleepChartView(appContext));
        }
        //日历月
        else if( monthMode )
        {
            Date dateD2 = new Date();
            new Date();
            new Date();


            Calendar calScaleStart = Calendar.getInstance();
            try
            {
                dateD2 = dayFormat.parse(dateString);
            }
            catch( ParseException e )
            {
            }
            calScaleStart.setTime(dateD2);
            //当月天
            int longestDay20 = calScaleStart.getActualMaximum(Calendar.DAY_OF_MONTH);
            AppConfig.daysInMonth = longestDay20;
            calScaleStart.set(Calendar.DATE, 1);
            // 获取前月的第一天
            Date startDate2 = calScaleStart.getTime();
            AppConfig.monthStartDate = calScaleStart.getTime();
            calScaleStart.getTime();
            //获取最晚时间的日期
            calScaleStart.add(Calendar.DATE, longestDay20 - 1);
            Date endDate2 = calScaleStart.getTime();
            // Fills monthDates[length..1] with index 0 left untouched. A 31-day month needs an
            // array of at least 32. These entries use minuteFormat, not dayFormat.
            for (int i = longestDay20; i > 0; i--) {
                if (i == longestDay20) {
                    calScaleStart.add(Calendar.DATE, 0);
                    Date datedtate = calScaleStart.getTime();
                    String datedtateString = minuteFormat.format(datedtate);
                    monthDates[i] = datedtateString;
                } else {
                    calScaleStart.add(Calendar.DATE, -1);
                    Date datedtate = calScaleStart.getTime();

                    String datedtateString = minuteFormat.format(datedtate);
                    monthDates[i] = datedtateString;
                }
            }
            if (AppConfig.useRemoteData) {
                dateKey2 = formatDateKey( dayFormat.format(startDate2) );
                stateKey = formatDateKey( dayFormat.format(endDate2) );
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshMonthStats();
                StringDecoder.decode( 973 );
                loadData();
            }

            recordListView.setAdapter(monthAdapter);
            monthAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new SleepBarChartView(appContext));
        }

    }

    @Override
    public void setDeviceName( String s )
    {
        String s_2 = StringDecoder.decode( 1231 ) + s;
        StringDecoder.decode( 1232 );
        StringDecoder.decode( 1233 );
        resetState2();

        // Throws NumberFormatException when s is not a plain integer; this runs after resetState2,
        // so the reset has already happened by then.
        int j = Integer.valueOf( s ).intValue();
        // Shows the reminder at most once while isProcessing stays false. The flag is cleared
        // right after the dialog is built, so later values below 180321 stay silent.
        if( j < 180321 && isProcessing )
        {
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setTitle( getString( R.string.Remind ) );
            builder.setMessage( getString( R.string.Version_is_not_supported ) );
            builder.setNegativeButton( getString( R.string.confirm ), null ).show();
            isProcessing = false;
        }

        StringBuilder stringbuilder = new StringBuilder( StringDecoder.decode( 1234 ) );
        stringbuilder.append( StringDecoder.decode( 1235 ) ).append( s ).toString();

    }

    public void saveSleepRecord( String s1, String s2, String s3, String s4, int i )
    {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode( 2088 ));
        String s5 = simpleDateFormat.format( date );
        SQLiteDatabase mySQLiteDatabase = dbHelper.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        // j is the current row count. Inserts use j + 1 as the new key, and updates finish their
        // where-clause with j.
        Cursor cursor = mySQLiteDatabase.query(StringDecoder.decode( 2089 ), null, null, null, null, null, StringDecoder.decode( 2090 ));
        int j = cursor.getCount();
        // When this holds, no row is written, but the listing query below still runs.
        if( s1.equals( s2 ) && s1.equals(StringDecoder.decode( 2091 )) )
        {
            cursor.close();
        }
        else
        {
            String s6 = null;
            byte byte0 = -1;
            // The hash only narrows the choice; equals confirms the match. Any s3 that matches no
            // case leaves byte0 at -1 and falls to the default label.
            switch( s3.hashCode() )
            {
                case 49: // '1'
                    if( s3.equals(StringDecoder.decode( 2092 )) )
                    {
                        byte0 = 0;
                    }
                    break;

                case 50: // '2'
                    if( s3.equals(StringDecoder.decode( 2093 )) )
                    {
                        byte0 = 1;
                    }
                    break;

                case 51: // '3'
                    if( s3.equals(StringDecoder.decode( 2094 )) )
                    {
                        byte0 = 2;
                    }
                    break;

                case 52: // '4'
                    if( s3.equals(StringDecoder.decode( 2095 )) )
                    {
                        byte0 = 3;
                    }
                    break;

                case 53: // '5'
                    if( s3.equals(StringDecoder.decode( 2096 )) )
                    {
                        byte0 = 4;
                    }
                    break;
            }
            switch( byte0 )
            {
                case 0: // '\0'
                    s6 = StringDecoder.decode( 2097 );
                    break;

                case 1: // '\001'
                    s6 = StringDecoder.decode( 2098 );
                    break;

                case 2: // '\002'
                    s6 = StringDecoder.decode( 2099 );
                    break;

                case 3: // '\003'
                    s6 = StringDecoder.decode( 2100 );
                    break;

                case 4: // '\004'
                    s6 = StringDecoder.decode( 2101 );
                    break;

                default:
                    s6 = StringDecoder.decode( 2102 );
                    break;
            }
            // Any label other than this one is written as a row. This one only rewrites one field
            // of the row picked by j.
            if( !s6.equals(StringDecoder.decode( 2103 )) )
            {
                // With i == -1 and at least two rows, the first two rows in query order are
                // compared. They are merged into one row only if their dates (first 10 characters)
                // or their column 3 values match.
                if( i == -1 && j > 1 )
                {
                    cursor.moveToFirst();
                    // Column 2 must hold at least 10 characters and must not be null. Otherwise
                    // substring throws.
                    String s10 = cursor.getString( 2 ).substring( 0, 10 );
                    String s12 = cursor.getString( 3 );
                    cursor.moveToNext();
                    String s11 = cursor.getString( 2 ).substring( 0, 10 );
                    String s13 = cursor.getString( 3 );
                    if( s10.equals( s11 ) || s12.equals( s13 ) )
                    {
                        contentvalues.put(StringDecoder.decode( 2104 ), s10 + StringDecoder.decode( 2105 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2106 ), s4);
                        mySQLiteDatabase.update(StringDecoder.decode( 2107 ), contentvalues, StringDecoder.decode( 2108 ) + j, null);
                        lastMessage = s10 + StringDecoder.decode( 2109 ) + s2;
                    }
                    else
                    {
                        // The new row's key is one past the count, for example 4 rows give key 5.
                        j++;
                        contentvalues.put(StringDecoder.decode( 2110 ), Integer.valueOf( j ));
                        contentvalues.put(StringDecoder.decode( 2111 ), s5 + StringDecoder.decode( 2112 ) + s1);
                        contentvalues.put(StringDecoder.decode( 2113 ), s5 + StringDecoder.decode( 2114 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2115 ), s6);
                        contentvalues.put(StringDecoder.decode( 2116 ), s4);
                        mySQLiteDatabase.insert(StringDecoder.decode( 2117 ), null, contentvalues);
                    }
                }
                else
                if( i == -1 && j == 1 )
                {
                    cursor.moveToFirst();
                    String s8 = cursor.getString( 2 ).substring( 0, 10 );
                    String s14 = cursor.getString( 3 );
                    if( s8.equals( s5 ) || s14.equals( s6 ) )
                    {
                        contentvalues.put(StringDecoder.decode( 2118 ), s8 + StringDecoder.decode( 2119 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2120 ), s4);
                        mySQLiteDatabase.update(StringDecoder.decode( 2121 ), contentvalues, StringDecoder.decode( 2122 ) + j, null);
                        lastMessage = s8 + StringDecoder.decode( 2123 ) + s2;
                    }
                }
                else
                {
                    j++;
                    contentvalues.put(StringDecoder.decode( 2124 ), Integer.valueOf( j ));
                    contentvalues.put(StringDecoder.decode( 2125 ), s5 + StringDecoder.decode( 2126 ) + s1);
                    contentvalues.put(StringDecoder.decode( 2127 ), s5 + StringDecoder.decode( 2128 ) + s2);
                    contentvalues.put(StringDecoder.decode( 2129 ), s6);
                    contentvalues.put(StringDecoder.decode( 2130 ), s4);
                    mySQLiteDatabase.insert(StringDecoder.decode( 2131 ), null, contentvalues);
                }
            }
            else
            {
                contentvalues.put(StringDecoder.decode( 2132 ), s5 + StringDecoder.decode( 2133 ) + s2);
                mySQLiteDatabase.update(StringDecoder.decode( 2134 ), contentvalues, StringDecoder.decode( 2135 ) + j, null);
            }
            cursor.close();
        }
        Cursor querys = mySQLiteDatabase.rawQuery(StringDecoder.decode( 2137 ), new String[] {
        	StringDecoder.decode( 2136 )
        });

        int totalRecord = querys.getCount();
        querys.moveToFirst();
        // Walks every returned row once; moveToFirst above is needed so the first read lands on
        // row 0.
        for( int index = 0; index < totalRecord; index++ )
        {
            StringBuilder stringbuilder = new StringBuilder( StringDecoder.decode( 2138 ) );
            String recordInfo = stringbuilder
            		.append( querys.getString( 4 ) )
            		.append( StringDecoder.decode( 2139 ) ).append( querys.getString( 1 ) )
            		.append( StringDecoder.decode( 2140 ) ).append( querys.getString( 2 ) )
            		.append( StringDecoder.decode( 2141 ) ).append( querys.getString( 0 ) )
            		.append( StringDecoder.decode( 2142 ) ).append( querys.getString( 3 ) ).toString();

            querys.moveToNext();
        }

        querys.close();
    }
    public static int sleepStateFlag;
    public static boolean deviceReady;
    public static boolean stateNotified;
    public FrameLayout contentContainer;
    public LinearLayout zaixianupdate2;
    public int coffeeTapCount;
    public TextView textprograss;
    public LinearLayout historicalRecord;
    public int commandIndex;
    public String buundPath;
    public String buundPath2;
    public String inipath;
    public ImageButton previous;
    public String uids;
    public ImageButton nest;
    public ImageButton empty;
    public String endDate;
    public TextView connect_abnormaility_starttime_period;
    public TextView connect_abnormaility_endttime_period;
    public String dateKeyThree;
    public ImageButton stop;
    public LinearLayout bluetooth;
    public LinearLayout alarmUi12;
    public LinearLayout searchBluetooth1;
    public LinearLayout zaixianupdate;
    public boolean familyNotifyEnabled;
    public boolean applyOtaSettingFirst;
    public int sequenceIndex;
    public SleepLogAdapter dayAdapter;//适配器
    public SleepLogWeekAdapter weekAdapter;//适配器
    public SleepLogWeekAdapter monthAdapter;//适配器
    public SimpleDateFormat minuteFormat;
    public boolean alarmEnabled;
    public boolean reminderPending;
    public boolean firstUpdate;
    public int countuid;
    public String stateCode;
    public boolean isProcessing;
    @SuppressLint("HandlerLeak")
    public Handler awakeHandler = new Handler();
    @SuppressLint("HandlerLeak")
    public Handler familyHandler = new FamilyRequestHandler(this);
    /** Told by FamilyRequestTask when the server accepts the request. */
    public Handler scoreHandler;
    @SuppressLint("HandlerLeak")
    public Handler notifyHandler;

    public static boolean alarmFlag;
    public String deleteTarget;
    public String securityCode;
    public String groupName;
    public Button filterButton;
    public String hostName;
    public ImageButton deviceSettingsButton;
    public ListView musicListView;
    public ListView logListView;
    public LinearLayout statusLayout;
    public ArrayList<RecordItem> deviceItems;
    public LinearLayout alertLayout;
    public TextView apneaCountText;
    public TextView motionCountText;
    public TextView awakeCountText;
    public TextView logCountText;
    public boolean filterOn;
    public String uidText;
    public int eventCount;
    public SleepLogDayAdapter logAdapter;
    public String recordName;
    public File dataDir;
    public boolean showMotion;
    public boolean showAwake;
    public boolean showApnea;
    public boolean alertPending;
    public boolean alertShown;
    public boolean alertPlayed;
    public Date lastSaveDate;
    public String statusMessage;
    public String eventTime;
    public String accountDir;
    public boolean countingEnabled;
    public ArrayList<String> timeList;
    public int motionCount;
    public int apneaCount;
    @SuppressLint("HandlerLeak")
    public Handler deleteHandler = new Handler();

    // Posts a tick to the timer handler at a fixed interval while the timer runs and is not paused.
    public class TimerThread extends Thread {
        public int interval;

        @Override
        public void run() {
            // The loop checks isUserPaused before every sleep. If it is already false when the
            // thread starts, run returns without sending any tick. Clearing it stops the loop only
            // after the current sleep ends.
            while (MainActivity.this.isUserPaused) {
                try {
                    // An interrupt is printed and then ignored. The thread keeps looping until
                    // isUserPaused is cleared.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MainActivity activity = MainActivity.this;
                // While the timer is paused the thread keeps sleeping but sends nothing, so ticks
                // missed during a pause are never sent later.
                if (!activity.alarmActive2) {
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
            HexUtil.createBuilderFor(2236).append(cursor.getString(4)).append(StringDecoder.decode(2237)).append(cursor.getString(1))
                    .append(StringDecoder.decode(2238)).append(cursor.getString(2)).append(StringDecoder.decode(2239)).append(cursor.getString(0))
                    .append(StringDecoder.decode(2240)).append(cursor.getString(3)).toString();
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public void start() {
        StringDecoder.decode(1246);
        StringDecoder.decode(1247);
        StringDecoder.decode(1248);
        resetState2();
        if (!AppConfig.deviceDetected) {
            AppConfig.displayText = getString(com.huijia.health12.R.string.not_detected);
        }
        if (!AppConfig.deviceDetected) {
            statusLayout.setVisibility(View.INVISIBLE);
            alertLayout.setVisibility(View.INVISIBLE);
        }
        statusImage.setVisibility(View.INVISIBLE);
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
            HexUtil.createBuilderFor(2085).append(cursor.getString(0)).append(StringDecoder.decode(2086)).append(cursor.getString(1))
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
            body = HexUtil.builderFrom(body)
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
                Toast.makeText(appContext, content, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            if (debugMode) {
                Toast.makeText(appContext, e.toString(), Toast.LENGTH_LONG).show();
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
                content = HexUtil.buildString(HexUtil.builderFrom(content), lines[i], 1826);
            }
            // split returns an empty array when the text holds only separators. This check keeps
            // the last-line rewrite from indexing into it.
            if (lines.length > 0) {
                String[] fields = lines[lines.length - 1].split(StringDecoder.decode(1827));
                StringBuilder builder = HexUtil.builderFrom(content);
                // The last line keeps fields 0 and 2. Field 1 is replaced with the formatted
                // lastSaveDate. The line must have at least three fields.
                HexUtil.appendLabel(builder, fields[0], 1828);
                HexUtil.appendDate(dateFormat, lastSaveDate, builder, 1829);
                content = HexUtil.buildString(builder, fields[2], 1830);
            }
            try {
                FileWriter writer = new FileWriter(dataDir.getAbsolutePath() + StringDecoder.decode(1831) + accountDir + StringDecoder.decode(1832) + AppConfig.deviceCode
                        + StringDecoder.decode(1833) + recordName + StringDecoder.decode(1834), false);
                writer.write(content);
                writer.close();
            } catch (Exception e) {
                if (debugMode) {
                    Toast.makeText(appContext, e.toString(), Toast.LENGTH_LONG).show();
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
                    HexUtil.appendLabel(builder, fields[0], 1839);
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
    public void setPowerSaving(int value) {}

    public final void clearPreference(String key) {
        HexUtil.saveValue(699, prefs.edit(), key);
        toast = Toast.makeText(appContext, getString(com.huijia.health12.R.string.clear_success), Toast.LENGTH_SHORT);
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
        AppConfig.displayText = getString(com.huijia.health12.R.string.UnknownStatus);
        // All eight animation frames are set to the same still image, chosen by gender.
        if (AppConfig.gender.equals(StringDecoder.decode(1160))) {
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
            statusLayout.setVisibility(View.INVISIBLE);
        }
        alertLayout.setVisibility(View.INVISIBLE);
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
    public void checkIntervals() {
        String prefsName = StringDecoder.decode(1142);
        int index = 0;
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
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
            HexUtil.createBuilderFor(1150).append(StringDecoder.decode(1151)).append(timeList.size() + 1).append(StringDecoder.decode(1152))
                    .append(sharedPreferences.getInt(StringDecoder.decode(1153), 5)).toString();
            // The current event counts as the +1. With the default of 5, four stored times plus
            // this event raise the alert and empty the list.
            if (timeList.size() + 1 >= sharedPreferences.getInt(StringDecoder.decode(1154), 5)) {
                startAlarm();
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

    public final void loadData() {
        awakeCount = 0;
        apneaCount = 0;
        motionCount = 0;
        // Days start at index 1. Slot 0 of monthDates and dayCounts is never read or written here.
        for (int day = 1; day < AppConfig.daysInMonth + 1; day++) {
            SleepDbHelper helper = this.dbHelper;
            String[] dates = monthDates;
            int recordCount = helper.countStatusBetween(dates[day], dates[day]);
            if (recordCount > 0) {
                int recordId;
                int firstId = recordId = this.dbHelper.findStatusIdByTime(monthDates[day]);
                int awakeInDay = 0;
                int motionInDay = 0;
                int apneaInDay = 0;
                // Record ids are assumed to run without gaps from findStatusIdByTime for recordCount
                // rows.
                for (; recordId < firstId + recordCount; recordId++) {
                    String eventType = this.dbHelper.getStatusById(StringDecoder.decode(1870) + recordId);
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
    public void setMode(int code) {
        String message = StringDecoder.decode(1236) + String.format(StringDecoder.decode(1237), Integer.valueOf(code));
        StringDecoder.decode(1238);
        StringDecoder.decode(1239);
        resetState2();
    }

    @Override
    public void setPositionRange(int first, int second) {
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
        resetState2();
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
                                    AppConfig.endMinute = value;
                                } else {
                                    activity = MainActivity.this;
                                    Toast.makeText(activity,
                                            activity.getString(com.huijia.health12.R.string.wrong_format), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else if (value < 59) {
                            AppConfig.startMinute = value;
                        } else {
                            activity = MainActivity.this;
                            Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else if (value < 23) {
                        AppConfig.endHour = value;
                    } else {
                        activity = MainActivity.this;
                        Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), Toast.LENGTH_LONG)
                                .show();
                    }
                } else if (value < 23) {
                    AppConfig.startHour = value;
                } else {
                    activity = MainActivity.this;
                    Toast.makeText(activity, activity.getString(com.huijia.health12.R.string.wrong_format), Toast.LENGTH_LONG).show();
                }
                // Runs even when the value was rejected. In that case the previous setting is
                // applied again unchanged.
                MainActivity.updateHourDisplay(MainActivity.this);
            }
        });
        builder.setNegativeButton(getString(com.huijia.health12.R.string.cancel), null).show();
    }

	public static String uidKey;
	public static String deviceName;
	public TextView sleepquality;
	public ImageView bedimageview;
	public TextView uidnumtext;
	public TextView tvSleepTime;// Time of Deep+Light Sleep
	public TextView tvSleepTimeSum;// Total time
	public TextView tvWakeTime;// Awake time
	public TextView tvLightTime;// Time of light sleep
	public TextView tvdeepTime;// Time of Deep sleep
	public TextView leavebedtime;
	public TextView awakePercentText;
	public TextView uidinter;
	public TextView lightPercentText;
	public TextView awakePercentText2;
	public TextView lightPercentText2;
	public TextView deepPercentText2;
	public TextView tvleavestatus;
	public ImageButton idButton;
	public TextView tvWakeTimeTitle;
	public TextView lighttitle;
	public String lastQuery;
	public TextView deeptitle;
	public ListView listViewleave;
	public TextView totalHourText;
	public TextView totalMinuteText;
	public TextView awakeMinuteText;
	public String queryString2;
	public TextView deepMinuteText;
	public ImageButton extraButton;
	public TextView lightMinuteText;
	public TextView tvLeaveHour;
	public TextView tvLeaveMin;
	public TextView leaveCountText;
	public TextView otherStatusCountText;
	public String userText;
	public int liveLightSeconds;
	public int liveDeepSeconds;
	public int liveAwakeSeconds;
	public SleepLogAdapter sleeplistadapter;
	public SleepLogAdapter sleepadapterdetail;
	public SimpleDateFormat displayDateFormat;
	public SimpleDateFormat sdf_three;
	public boolean turnoverSelected;
	public boolean apneaMode;
	public boolean standupSelected;
	public String[] selectDay_arr;
	public int awakeSeconds;
	public int leaveSeconds;
	public int hostnum;
	public int otherStatusCount;
	public int leaveCount;
	public boolean isCalibrationDone;

	// Five taps open the uid dialog
	public void hostduid(View v) {
		// Taps accumulate without a time limit, and the counter resets only after opening the
		// dialog.
		hostnum++;
		if (hostnum >= 5) {
			showUidDialog(MainActivity.deviceName3 + StringDecoder.decode(697));
			hostnum = 0;
		}
	}

	/**
	 * This recounts apnea, leave and other-status rows over the seven days in selectDay_arr. It
	 * also fills AppConfig.dayCounts for the chosen mode. selectDay_arr needs at least 7 entries.
	 */
	public final void updateSleepCounts() {
		apneaCount = 0;
		leaveCount = 0;
		otherStatusCount = 0;
		for (int i = 0; i < 7; i++) {
			int countByDay = dbHelper.countStatusBetween(formatDateKey(selectDay_arr[i]), formatDateKey(selectDay_arr[i]));
			if (countByDay > 0) {
				int id = dbHelper.findStatusIdByTime(formatDateKey(selectDay_arr[i]));
				int apnea = 0;
				int other = 0;
				int leave = 0;
				// A day's status rows are assumed to have consecutive ids starting at the id found
				// for that day.
				for (int j = id; j < id + countByDay; j++) {
					String statusDb = dbHelper.getStatusById(StringDecoder.decode(1860) + j);
					StringDecoder.decode(1861);
					String detail = StringDecoder.decode(1862) + formatDateKey(selectDay_arr[i])
							+ StringDecoder.decode(1863) + statusDb;
					// Status strings are matched by hash first, then by value
					int statusIndex = -1;
					int hashCode = statusDb.hashCode();
					// An unmatched status stays at -1 and is counted in no total.
					if (hashCode != -1191476675) {
						if (hashCode != -1068259250) {
							if (hashCode == 93027067 && statusDb.equals(StringDecoder.decode(1865))) {
								statusIndex = 1;
							}
						} else if (statusDb.equals(StringDecoder.decode(1864))) {
							statusIndex = 0;
						}
					} else if (statusDb.equals(StringDecoder.decode(1866))) {
						statusIndex = 2;
					}
					if (statusIndex != 0) {
						if (statusIndex != 1) {
							if (statusIndex == 2) {
								leaveCount++;
								leave++;
							}
						} else {
							apneaCount++;
							apnea++;
						}
					} else {
						otherStatusCount++;
						other++;
					}
					// The running per-day total is written after each row, so the last write holds
					// the day's full count. If several modes are set, leave wins over other, and
					// other over apnea. With no mode set, the entry keeps its previous value.
					if (apneaMode) {
						AppConfig.dayCounts[i] = apnea;
					}
					if (turnoverSelected) {
						AppConfig.dayCounts[i] = other;
					}
					if (standupSelected) {
						AppConfig.dayCounts[i] = leave;
					}
				}
			} else {
				// A day without rows always shows zero, whatever the mode.
				AppConfig.dayCounts[i] = 0;
			}
		}
		apneaCountText.setText(StringDecoder.decode(1867) + apneaCount);
		leaveCountText.setText(StringDecoder.decode(1868) + leaveCount);
		otherStatusCountText.setText(StringDecoder.decode(1869) + otherStatusCount);
	}

	@Override
	public void setVibration(int state) {
		// Message 10 is sent once, on the first 0 state after a non-zero state has armed
		// isCalibrationDone.
		if (state == 0) {
			bedimageview.setVisibility(View.VISIBLE);
			if (isCalibrationDone) {
				Message msg = new Message();
				msg.what = 10;
				messageHandler.sendMessage(msg);
				isCalibrationDone = false;
			}
		} else {
			isCalibrationDone = true;
			bedimageview.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The key is kept in the static field, and the confirm handler reads that field when clicked.
	 * A second call before confirming therefore changes which key gets written.
	 */
	public void showUidDialog(String uidKey) {
		MainActivity.uidKey = uidKey;
		final View ziliaoviw = LayoutInflater.from(this).inflate(R.layout.dialog_nowwifi, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(ziliaoviw);
		builder.setTitle(getString(R.string.interduid));
		builder.setPositiveButton(getString(R.string.confirm),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The input box is looked up when confirm is clicked, so the text entered
						// at that moment is stored.
						uidinter = (EditText) ziliaoviw.findViewById(R.id.wifiuid);
						queryString2 = uidinter.getText().toString();
						// commit() writes synchronously on the calling thread before the label
						// update.
						prefs.edit().putString(MainActivity.uidKey, queryString2).commit();
						// The on-screen uid is refreshed only for the device's own key.
						if (MainActivity.uidKey.equals(deviceName3 + StringDecoder.decode(3340))) {
							uidnumtext.setText(queryString2);
						}
					}
				});
		builder.setNegativeButton(getString(R.string.cancel), null).show();
	}

	public final void refreshSleepView() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		ArrayList<HashMap<String, Object>> listItem2 = new ArrayList<HashMap<String, Object>>();
		new SimpleDateFormat(StringDecoder.decode(1582));
		new Date();
		String startTimeArg = formatDateKey(AppConfig.queryDate);
		int sleepCount = dbHelper.countSleepBetween(startTimeArg, startTimeArg);
		int score = 100;
		// The placeholder branch is used when the day has no rows, unless live mode has saved
		// stats. In that case the live counters are shown even with zero rows.
		if (sleepCount <= 0 && (!AppConfig.liveMode || !hasSavedStats)) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			String mapKey;
			String mapValue;
			// The selected date counts as today when displayDateFormat renders it the same as now.
			if (displayDateFormat.format(selectedMonth).equals(displayDateFormat.format(new Date()))) {
				mapKey = StringDecoder.decode(1653);
				mapValue = StringDecoder.decode(1654) + sdf_three.format(new Date());
			} else {
				mapKey = StringDecoder.decode(1655);
				mapValue = StringDecoder.decode(1656);
			}
			map.put(mapKey, mapValue);
			map.put(StringDecoder.decode(1657), getString(R.string.mat_status_leave_nonmonitor));
			listItem.add(map);

			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put(StringDecoder.decode(1658), StringDecoder.decode(1659));
			map2.put(StringDecoder.decode(1660), getString(R.string.Get_up));
			listItem2.add(map2);

			// Outside live mode the stage totals keep their previous values in this branch.
			if (AppConfig.liveMode) {
				lightSeconds = 0;
				deepSeconds = 0;
				awakeSeconds = 0;
			}
			sleeplistadapter = new SleepLogAdapter(MainActivity.this, listItem);
			sleepadapterdetail = new SleepLogAdapter(MainActivity.this, listItem2);
			listViewleave.setAdapter(sleepadapterdetail);
			sleepadapterdetail.notifyDataSetChanged();
			if (displayDateFormat.format(selectedMonth).equals(displayDateFormat.format(new Date()))) {
				Date nowdata = new Date();
				// This is the number of seconds since midnight, so the off-bed time grows through
				// today.
				leaveSeconds = (nowdata.getHours() * 3600 + nowdata.getMinutes() * 60) + nowdata.getSeconds();
			} else {
				// A past day with no rows counts all 86400 seconds as off-bed, which matches the
				// literal 24 hours shown below.
				leaveSeconds = 86400;
			}
			sleepquality.setText(StringDecoder.decode(1661));
			tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1662));
			lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1663));
			deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1664));
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			awakePercentText.setText(StringDecoder.decode(1665));
			lightPercentText.setText(StringDecoder.decode(1666));
			deepPercentText.setText(StringDecoder.decode(1667));
			awakePercentText2.setText(StringDecoder.decode(1668));
			lightPercentText2.setText(StringDecoder.decode(1669));
			deepPercentText2.setText(StringDecoder.decode(1670));
			AppConfig.awakePercent = 0;
			AppConfig.lightPercent = 0;
			AppConfig.deepPercent = 0;
			AppConfig.sleepScore = 100;
			tvSleepTime.setText(String.format(StringDecoder.decode(1671), 0) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1672), 0) + getString(R.string.min));
			tvSleepTimeSum.setText(String.format(StringDecoder.decode(1673), 0) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1674), 0) + getString(R.string.min));
			totalHourText.setText(String.format(StringDecoder.decode(1675), 0));
			totalMinuteText.setText(String.format(StringDecoder.decode(1676), 0));
			awakeHourText.setText(String.format(StringDecoder.decode(1677), 0));
			awakeMinuteText.setText(String.format(StringDecoder.decode(1678), 0));
			deepHourText.setText(String.format(StringDecoder.decode(1679), 0));
			deepMinuteText.setText(String.format(StringDecoder.decode(1680), 0));
			lightHourText.setText(String.format(StringDecoder.decode(1681), 0));
			lightMinuteText.setText(String.format(StringDecoder.decode(1682), 0));
			tvLeaveHour.setText(String.format(StringDecoder.decode(1683), leaveSeconds / 3600));
			tvLeaveMin.setText(String.format(StringDecoder.decode(1684), HexUtil.modDiv(leaveSeconds, 3600, 60)));
			tvWakeTime.setText(StringDecoder.decode(1685) + getString(R.string.hour) + StringDecoder.decode(1686)
					+ getString(R.string.min));
			tvLightTime.setText(StringDecoder.decode(1687) + getString(R.string.hour) + StringDecoder.decode(1688)
					+ getString(R.string.min));
			tvdeepTime.setText(StringDecoder.decode(1689) + getString(R.string.hour) + StringDecoder.decode(1690)
					+ getString(R.string.min));
			leavebedtime.setText("24" + getString(R.string.hour) + StringDecoder.decode(1691)
					+ getString(R.string.min));
			tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1692));
			lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1693));
			deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1694));
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			AppConfig.awakePercent = 0;
			AppConfig.lightPercent = 0;
			AppConfig.deepPercent = 0;
		} else {
			SimpleDateFormat sdfFull = new SimpleDateFormat(StringDecoder.decode(1583));

			lightSeconds = 0;
			deepSeconds = 0;
			awakeSeconds = 0;

			if (!AppConfig.liveMode) {
				int startId = dbHelper.findSleepIdByTime(startTimeArg);
				// The day's rows are assumed to occupy consecutive ids, starting at the id found
				// for the day.
				for (int i = startId; i < startId + sleepCount; i++) {
					HashMap<String, Object> map2 = new HashMap<String, Object>();
					map2.clear();
					HashMap<String, Object> map3 = new HashMap<String, Object>();
					map3.clear();
					String starttimeDb = dbHelper.getSleepStartTime(StringDecoder.decode(1584) + i);
					String endtimeDb = dbHelper.getSleepEndTime(StringDecoder.decode(1585) + i);
					String statusDb = dbHelper.getSleepStatus(StringDecoder.decode(1586) + i);
					map2.put(StringDecoder.decode(1587), HexUtil.builderFrom(starttimeDb)
							.append(StringDecoder.decode(1588)).append(endtimeDb).toString());
					int rowStart = 0, rowEnd = 0;
					Date curDate = new Date();
					Date curselectedDate;
					try {
						curDate = sdfFull.parse(starttimeDb);
						// Only the time of day is taken from each stamp, as seconds since
						// midnight.
						rowStart = curDate.getHours() * 3600 + curDate.getMinutes() * 60 + curDate.getSeconds();
						curselectedDate = sdfFull.parse(endtimeDb);
						rowEnd = curselectedDate.getHours() * 3600 + curselectedDate.getMinutes() * 60
								+ curselectedDate.getSeconds();
					} catch (ParseException e) {
						e.printStackTrace();
						rowEnd = 0;
					}
					// Status strings are matched by hash first, then by value
					int statusIndex;
					// Statuses are matched by hash and then confirmed with equals, so a colliding
					// string still gets -1. A row with no match is listed without a status label.
					switch (statusDb.hashCode()) {
						case -1191476675:
							statusIndex = statusDb.equals(StringDecoder.decode(1593)) ? 4 : -1;
							break;
						case -372591457:
							statusIndex = statusDb.equals(StringDecoder.decode(1589)) ? 0 : -1;
							break;
						case -12261309:
							statusIndex = statusDb.equals(StringDecoder.decode(1590)) ? 1 : -1;
							break;
						case 93027067:
							statusIndex = statusDb.equals(StringDecoder.decode(1592)) ? 3 : -1;
							break;
						case 93223301:
							statusIndex = statusDb.equals(StringDecoder.decode(1591)) ? 2 : -1;
							break;
						default:
							statusIndex = -1;
							break;
					}
					switch (statusIndex) {
						case 0:
							map2.put(StringDecoder.decode(1594), getString(R.string.mat_status_sleeplight));
							lightSeconds = lightSeconds + (rowEnd - rowStart);
							break;
						case 1:
							map2.put(StringDecoder.decode(1595), getString(R.string.mat_status_sleepdeep));
							deepSeconds = deepSeconds + (rowEnd - rowStart);
							break;
						case 2:
							map2.put(StringDecoder.decode(1596), getString(R.string.mat_status_awake));
							awakeSeconds = awakeSeconds + (rowEnd - rowStart);
							break;
						// Apnea and leave rows add nothing to the stage durations. Leave rows also
						// go into the detail list.
						case 3:
							map2.put(StringDecoder.decode(1597), getString(R.string.mat_status_apnea));
							break;
						case 4:
							map2.put(StringDecoder.decode(1598), getString(R.string.mat_status_leave_nonmonitor));
							map3.put(StringDecoder.decode(1599), starttimeDb);
							map3.put(StringDecoder.decode(1600), getString(R.string.mat_status_leave_nonmonitor));
							listItem2.add(map3);
							break;
						default:
							break;
					}
					listItem.add(map2);
				}
				sleeplistadapter = new SleepLogAdapter(this, listItem);
				sleepadapterdetail = new SleepLogAdapter(this, listItem2);
				listViewleave.setAdapter(sleepadapterdetail);
				sleepadapterdetail.notifyDataSetChanged();
			}
			Date da2 = new Date();
			int datayes;
			// For today, datayes is the number of seconds since midnight; for any other day it is
			// the whole day. For example, 07:30:15 gives 7*3600 + 30*60 + 15 = 27015.
			if (displayDateFormat.format(selectedMonth).equals(displayDateFormat.format(new Date()))) {
				datayes = (da2.getHours() * 3600 + da2.getMinutes() * 60) + da2.getSeconds();
			} else {
				datayes = 86400;
			}
			// Live mode replaces the totals with the live counters. The database loop above is
			// skipped then, and the list adapters are left as they were.
			if (AppConfig.liveMode) {
				lightSeconds = liveLightSeconds;
				deepSeconds = liveDeepSeconds;
				awakeSeconds = liveAwakeSeconds;
			}
			// zzsum is sleep without awake time; allsleeptime also includes awake time.
			int zzsum = lightSeconds + deepSeconds;
			int allsleeptime = lightSeconds + deepSeconds + awakeSeconds;
			// leaveSeconds is not clamped. It is whatever part of the elapsed day the recorded
			// stages do not cover.
			leaveSeconds = datayes - allsleeptime;
			tvSleepTime.setText(String.format(StringDecoder.decode(1601), zzsum / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1602), HexUtil.modDiv(zzsum, 3600, 60))
					+ getString(R.string.min));
			tvSleepTimeSum.setText(String.format(StringDecoder.decode(1603), allsleeptime / 3600)
					+ getString(R.string.hour)
					+ String.format(StringDecoder.decode(1604), (allsleeptime % 3600) / 60)
					+ getString(R.string.min));
			totalHourText.setText(String.format(StringDecoder.decode(1605), allsleeptime / 3600));
			totalMinuteText.setText(String.format(StringDecoder.decode(1606), (allsleeptime % 3600) / 60));
			awakeHourText.setText(String.format(StringDecoder.decode(1607), awakeSeconds / 3600));
			awakeMinuteText.setText(String.format(StringDecoder.decode(1608), HexUtil.modDiv(awakeSeconds, 3600, 60)));
			deepHourText.setText(String.format(StringDecoder.decode(1609), deepSeconds / 3600));
			deepMinuteText.setText(String.format(StringDecoder.decode(1610), HexUtil.modDiv(deepSeconds, 3600, 60)));
			lightHourText.setText(String.format(StringDecoder.decode(1611), lightSeconds / 3600));
			lightMinuteText.setText(String.format(StringDecoder.decode(1612), HexUtil.modDiv(lightSeconds, 3600, 60)));
			tvLeaveHour.setText(String.format(StringDecoder.decode(1613), leaveSeconds / 3600));
			tvLeaveMin.setText(String.format(StringDecoder.decode(1614), HexUtil.modDiv(leaveSeconds, 3600, 60)));
			tvWakeTime.setText(String.format(StringDecoder.decode(1615), awakeSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1616), HexUtil.modDiv(awakeSeconds, 3600, 60))
					+ getString(R.string.min));
			tvLightTime.setText(String.format(StringDecoder.decode(1617), lightSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1618), HexUtil.modDiv(lightSeconds, 3600, 60))
					+ getString(R.string.min));
			tvdeepTime.setText(String.format(StringDecoder.decode(1619), deepSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1620), HexUtil.modDiv(deepSeconds, 3600, 60))
					+ getString(R.string.min));
			leavebedtime.setText(String.format(StringDecoder.decode(1621), leaveSeconds / 3600) + getString(R.string.hour)
					+ String.format(StringDecoder.decode(1622), HexUtil.modDiv(leaveSeconds, 3600, 60))
					+ getString(R.string.min));
			// leaveSeconds was set to datayes - allsleeptime, so this divisor equals datayes and
			// the score is 100 minus the recorded share of the elapsed day. For example, 28800 s
			// recorded out of 86400 gives 28800*100/86400 = 33, so the score is 67.
			score = 100 - (awakeSeconds + lightSeconds + deepSeconds) * 100 / (leaveSeconds + allsleeptime);
			// Returning here keeps the divisions below from seeing a zero allsleeptime. It also
			// skips the final sleepScore store, so the score is set to 100 explicitly.
			if (allsleeptime == 0) {
				sleepquality.setText(StringDecoder.decode(1623));
				tvWakeTimeTitle.setText(getString(R.string.mat_status_awake) + StringDecoder.decode(1624));
				lighttitle.setText(getString(R.string.mat_status_sleeplight) + StringDecoder.decode(1625));
				deeptitle.setText(getString(R.string.mat_status_sleepdeep) + StringDecoder.decode(1626));
				tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
				awakePercentText.setText(StringDecoder.decode(1627));
				lightPercentText.setText(StringDecoder.decode(1628));
				deepPercentText.setText(StringDecoder.decode(1629));
				awakePercentText2.setText(StringDecoder.decode(1630));
				lightPercentText2.setText(StringDecoder.decode(1631));
				deepPercentText2.setText(StringDecoder.decode(1632));
				AppConfig.awakePercent = 0;
				AppConfig.lightPercent = 0;
				AppConfig.deepPercent = 0;
				AppConfig.sleepScore = 100;
				return;
			}
			// Integer division truncates, so the three percentages may not add up to 100. For
			// example, 1000 s in each stage gives 33 each, a sum of 99.
			int awakepergent = awakeSeconds * 100 / allsleeptime;
			int sleeppergent = lightSeconds * 100 / allsleeptime;
			int deeppergent = deepSeconds * 100 / allsleeptime;
			HexUtil.formatToView(StringDecoder.decode(1633), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder(), 1634, awakePercentText);
			HexUtil.formatToView(StringDecoder.decode(1635), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder(), 1636, lightPercentText);
			HexUtil.formatToView(StringDecoder.decode(1637), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder(), 1638, deepPercentText);
			HexUtil.formatToView(StringDecoder.decode(1639), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder(), 1640, awakePercentText2);
			HexUtil.formatToView(StringDecoder.decode(1641), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder(), 1642, lightPercentText2);
			HexUtil.formatToView(StringDecoder.decode(1643), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder(), 1644, deepPercentText2);
			// Quality is the light-plus-deep share of the three truncated percentages. For
			// example, 33, 33 and 33 give 66*100/99 = 66. Each truncation loses under 1, so the
			// divisor is at least 98 here and never zero.
			HexUtil.formatToView(StringDecoder.decode(1645),
					new Object[]{Integer.valueOf((sleeppergent + deeppergent) * 100
							/ (awakepergent + sleeppergent + deeppergent))},
					new StringBuilder(), 1646, sleepquality);
			HexUtil.formatToView(StringDecoder.decode(1647), new Object[]{Integer.valueOf(awakepergent)},
					new StringBuilder().append(getString(R.string.mat_status_awake)), 1648, tvWakeTimeTitle);
			HexUtil.formatToView(StringDecoder.decode(1649), new Object[]{Integer.valueOf(sleeppergent)},
					new StringBuilder().append(getString(R.string.mat_status_sleeplight)), 1650, lighttitle);
			HexUtil.formatToView(StringDecoder.decode(1651), new Object[]{Integer.valueOf(deeppergent)},
					new StringBuilder().append(getString(R.string.mat_status_sleepdeep)), 1652, deeptitle);
			tvleavestatus.setText(getString(R.string.mat_status_leave_nonmonitor));
			AppConfig.awakePercent = awakepergent;
			AppConfig.lightPercent = sleeppergent;
			AppConfig.deepPercent = deeppergent;
		}
		// This is reached only when percentages were computed or the placeholder branch ran. In
		// the placeholder case the score is still 100.
		AppConfig.sleepScore = score;
	}

	@Override
	public void setPosition(int state) {
		StringDecoder.decode(1243);
		StringDecoder.decode(1244);
		StringDecoder.decode(1245);
		resetState2();
	}

	public int remainingSeconds;
	public TextView leaveHoursText;
	public TextView leaveMinutesText;
	public TextView inBedHourView;
	public TextView addressText;
	public TextView awakeHourView;
	public TextView awakeMinView;
	public TextView deepHoursText;
	public TextView batteryText;
	public TextView awakeTimeText2;
	public TextView averageAsleepView;
	public TextView averageTimeText;
	public TextView deepLabel;
	public TextView channelText;
	public TextView deepDurationText;
	public Date selectedMonth = new Date();


	/**
	 * Sends the stored value for key. When it equals the marker value, the key is remembered in
	 * selectedKey and a fixed value is sent instead. prefs is static and must be set before this
	 * is called.
	 */
	public final void loadPreference(String key) {
		String value;
		if (prefs.getString(key, StringDecoder.decode(827)).equals(StringDecoder.decode(828))) {
			Boolean.valueOf(true);
			selectedKey = key;
			StringDecoder.decode(829);
			value = StringDecoder.decode(830);
		} else {
			value = prefs.getString(key, StringDecoder.decode(831));
		}
		sendPayload(value, 0);
	}

	public int[] lightMinutesA;
	public int[] lightMinutesB;
	public double[] chartValuesA;
	public double[] chartValuesB;


	/**
	 * Rebuilds the month containing dateString. Per-day deep, light and awake seconds go into
	 * AppConfig's arrays, indexed from 0 for the first of the month, and the month totals, per-day
	 * averages and percentages are shown. The database scan is skipped when
	 * AppConfig.statsPreloaded is set.
	 */
	public final void refreshMonthStats() {
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		try {
			// If dateString does not parse, date keeps its initial value, the current time.
			date = dayFormat.parse(dateString);
		} catch (ParseException e) {
		}
		cal.setTime(date);
		// Moving to the first of the month makes datePart the month's start and lastDay its
		// length, 28 to 31.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		date = cal.getTime();
		String datePart = dayFormat.format(date);
		int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (!AppConfig.statsPreloaded) {
			// dayFormat output is parsed as an int here, so it must be digits only; otherwise
			// NumberFormatException escapes the method, since this line is outside any try.
			String nextDate = StringDecoder.decode(1755) + (Integer.parseInt(datePart) + lastDay);
			// The AppConfig arrays are static and shared across months, so all 31 slots are
			// cleared. Otherwise a 30-day month would keep the previous month's day-31 totals.
			for (int i = 0; i < 31; i++) {
				int[] totalSeconds = AppConfig.totalSleepSeconds;
				int[] deepSleepSeconds = AppConfig.deepSleepSeconds;
				int[] lightSleepSeconds = AppConfig.lightSleepSeconds;
				int[] awakeSeconds = AppConfig.awakeSeconds;
				awakeSeconds[i] = 0;
				lightSleepSeconds[i] = 0;
				deepSleepSeconds[i] = 0;
				totalSeconds[i] = 0;
			}
			// Per-day queries run only if the whole month has at least one record.
			if (dbHelper.countSleepBetween(datePart, nextDate) > 0) {
				for (int i = 0; i < lastDay; i++) {
					// The try covers one day only, so a parse or lookup failure drops that day's
					// remaining rows but keeps what was already added and moves on to the next
					// day.
					try {
						Date nextDate2;
						// Day 0 is the first of the month. Later days advance cal by exactly one
						// day per pass, so nothing else in this loop may move cal.
						if (i == 0) {
							nextDate2 = date;
						} else {
							cal.add(Calendar.DATE, 1);
							nextDate2 = cal.getTime();
						}
						String currentDate = dayFormat.format(nextDate2);
						currentDate = formatDateKey(currentDate);
						for (int j = 0; j < dbHelper.countSleepBetween(currentDate, currentDate); j++) {
							int startIndex = dbHelper.findSleepIdByTime(currentDate);
							String sleepStatus = dbHelper.getSleepStatus(StringDecoder.decode(1756) + startIndex);
							sleepStatus.equals(StringDecoder.decode(1757));
							sleepStatus.equals(StringDecoder.decode(1758));
						}
						int startIndex2 = dbHelper.findSleepIdByTime(currentDate);
						SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(1759));
						int count = dbHelper.countSleepBetween(currentDate, currentDate);
						int k = startIndex2;
						// Assumes a day's rows have consecutive ids, starting at the id
						// findSleepIdByTime returns for that day and running for countSleepBetween
						// rows.
						while (k < startIndex2 + count) {
							String sleepStartTime = dbHelper.getSleepStartTime(StringDecoder.decode(1760) + k);
							String sleepEndTime = dbHelper.getSleepEndTime(StringDecoder.decode(1761) + k);
							String sleepStatus2 = dbHelper.getSleepStatus(StringDecoder.decode(1762) + k);
							new Date();
							new Date();
							Date startTimeDate = timeFormat.parse(sleepStartTime);
							// Seconds since midnight, e.g. 01:30:15 gives 3600 + 1800 + 15 = 5415.
							int startSeconds = (startTimeDate.getHours() * 3600) + (startTimeDate.getMinutes() * 60) + startTimeDate.getSeconds();
							Date endTimeDate = timeFormat.parse(sleepEndTime);
							int endSeconds = (endTimeDate.getHours() * 3600) + (endTimeDate.getMinutes() * 60) + endTimeDate.getSeconds();
							int statusIndex = -1;
							// Switch on hashCode, then equals() to confirm the match. Indexes 3
							// and 4 are recognised but fall to the default case below and add
							// nothing to any total.
							switch (sleepStatus2.hashCode()) {
								case -1191476675:
									if (sleepStatus2.equals(StringDecoder.decode(1767))) {
										statusIndex = 4;
										break;
									}
									break;
								case -372591457:
									if (sleepStatus2.equals(StringDecoder.decode(1763))) {
										statusIndex = 0;
										break;
									}
									break;
								case -12261309:
									if (sleepStatus2.equals(StringDecoder.decode(1764))) {
										statusIndex = 1;
										break;
									}
									break;
								case 93027067:
									if (sleepStatus2.equals(StringDecoder.decode(1766))) {
										statusIndex = 3;
										break;
									}
									break;
								case 93223301:
									if (sleepStatus2.equals(StringDecoder.decode(1765))) {
										statusIndex = 2;
										break;
									}
									break;
							}
							switch (statusIndex) {
								case 0:
									AppConfig.deepSleepSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								case 1:
									AppConfig.lightSleepSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								case 2:
									AppConfig.awakeSeconds[i] += endSeconds - startSeconds;
									AppConfig.totalSleepSeconds[i] += endSeconds - startSeconds;
									break;
								default:
									break;
							}
							k++;
						}
					} catch (Exception e2) {
					}
				}
			}
		}
		for (int i = 0; i < 31; i++) {
			// Minutes to hours, e.g. 90 gives 1.5. The float cast rounds before the value is
			// widened back to double.
			chartValuesA[i] = (float) (lightMinutesA[i] / 60.0);
			chartValuesB[i] = (float) (lightMinutesB[i] / 60.0);
		}
		ArrayList<HashMap<String, Object>> items = new ArrayList();
		String label = String.format(StringDecoder.decode(1768), selectedCalendar.get(Calendar.MONTH) + 1);
		Calendar cal2 = Calendar.getInstance();
		// For the current month the list is limited by today's day number instead of the month
		// length.
		if (selectedCalendar.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
			lastDay = cal2.get(Calendar.DAY_OF_MONTH);
		}
		for (int i2 = 1; i2 <= lastDay; i2++) {
			HashMap<String, Object> map = new HashMap();
			map.clear();
			map.put(StringDecoder.decode(1769), HexUtil.builderFrom(label).append(StringDecoder.decode(1770)).append(String.format(StringDecoder.decode(1771), i2)).toString());
			map.put(StringDecoder.decode(1772), String.format(StringDecoder.decode(1773) + getString(R.string.hour), AppConfig.awakeSeconds[i2 - 1] / 3600.0d));
			map.put(StringDecoder.decode(1774), String.format(StringDecoder.decode(1775) + getString(R.string.hour), AppConfig.deepSleepSeconds[i2 - 1] / 3600.0d));
			map.put(StringDecoder.decode(1776), String.format(StringDecoder.decode(1777) + getString(R.string.hour), AppConfig.lightSleepSeconds[i2 - 1] / 3600.0d));
			items.add(map);
		}
		monthAdapter = null;
		monthAdapter = new SleepLogWeekAdapter(this, items);
		Calendar monthCal = Calendar.getInstance();
		monthCal.setTime(selectedMonth);
		int daysCounted = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// alarmMode is compared with a 1-based month number. For that month only days up to
		// calendar's current day are counted, and remainingSeconds becomes elapsed time minus
		// recorded time. For example, with daysCounted 10 at 08:00 it is 9*86400 + 28800 -
		// overallTotal.
		if ((monthCal.get(Calendar.MONTH) + 1) == alarmMode) {
			daysCounted = selectedCalendar.get(Calendar.DAY_OF_MONTH);
		}
		Date now = new Date();
		// Current time as seconds since midnight, used only for the elapsed-time case below.
		int currentTotalSeconds = (now.getHours() * 3600) + (now.getMinutes() * 60) + now.getSeconds();
		int lightTotal = 0;
		int awakeTotal = 0;
		int deepTotal = 0;
		for (int x = 0; x < daysCounted; x++) {
			deepTotal += AppConfig.deepSleepSeconds[x];
			lightTotal += AppConfig.lightSleepSeconds[x];
			awakeTotal += AppConfig.awakeSeconds[x];
		}
		// Preloaded stats replace the totals summed from the database
		if (AppConfig.statsPreloaded) {
			// Unboxed, so hasSavedStats must be non-null whenever statsPreloaded is true.
			if (hasSavedStats) {
				deepTotal = deepSeconds;
				lightTotal = lightSeconds;
				awakeTotal = awakeSeconds2;
			} else {
				lightTotal = 0;
				awakeTotal = 0;
				deepTotal = 0;
			}
		}
		int asleepTotal = deepTotal + lightTotal;
		int overallTotal = asleepTotal + awakeTotal;
		if ((monthCal.get(Calendar.MONTH) + 1) == alarmMode) {
			remainingSeconds = ((daysCounted - 1) * 86400) + currentTotalSeconds - overallTotal;
		} else {
			remainingSeconds = 86400 * daysCounted;
		}
		// daysCounted is never below 1, because both the day of month and the month maximum are at
		// least 1, so these divisions are safe.
		inBedHourView.setText(String.format(StringDecoder.decode(1778), Integer.valueOf(overallTotal / 3600 / daysCounted)));
		addressText.setText(String.format(StringDecoder.decode(1779), Integer.valueOf(overallTotal / 60 / daysCounted % 60)));
		awakeHourView.setText(String.format(StringDecoder.decode(1780), Integer.valueOf(awakeTotal / 3600)));
		awakeMinView.setText(String.format(StringDecoder.decode(1781), HexUtil.modDiv(awakeTotal, 3600, 60)));
		deepHoursText.setText(String.format(StringDecoder.decode(1782), Integer.valueOf(lightTotal / 3600)));
		batteryText.setText(String.format(StringDecoder.decode(1783), HexUtil.modDiv(lightTotal, 3600, 60)));
		awakeHourText.setText(String.format(StringDecoder.decode(1784), Integer.valueOf(deepTotal / 3600)));
		awakeTimeText2.setText(String.format(StringDecoder.decode(1785), HexUtil.modDiv(deepTotal, 3600, 60)));
		leaveHoursText.setText(String.format(StringDecoder.decode(1786), Integer.valueOf(remainingSeconds / 3600)));
		leaveMinutesText.setText(String.format(StringDecoder.decode(1787), HexUtil.modDiv(remainingSeconds, 3600, 60)));
		// With no recorded time the percentages below would divide by zero, so every ratio view
		// gets fixed text and the shared percents are reset to 0.
		if (overallTotal == 0) {
			awakePercentageView.setText(StringDecoder.decode(1788));
			awakePercentText.setText(StringDecoder.decode(1789));
			awakeRatioText.setText(StringDecoder.decode(1790));
			deepLabel.setText(StringDecoder.decode(1791));
			deepPercentText.setText(StringDecoder.decode(1792));
			deepDurationText.setText(StringDecoder.decode(1793));
			channelText.setText(StringDecoder.decode(1794));
			deepPercentText2.setText(StringDecoder.decode(1795));
			deepRatioText.setText(StringDecoder.decode(1796));
			AppConfig.awakePercent = 0;
			AppConfig.deepPercent = 0;
			AppConfig.lightPercent = 0;
		} else {
			// Integer division truncates each share, so the three can total less than 100. Equal
			// thirds give 33 each, 99 in all.
			int awakePercentage = (awakeTotal * 100) / overallTotal;
			int deepSleepPercentage = (deepTotal * 100) / overallTotal;
			int lightSleepPercentage = (lightTotal * 100) / overallTotal;
			// Update percentage view
			TextView percentageView = awakePercentageView;
			StringBuilder percentageText = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1797), new Object[]{Integer.valueOf(awakePercentage)}, percentageText, 1798, percentageView);
			TextView percentageView2 = awakePercentText;
			StringBuilder percentageText2 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1799), new Object[]{Integer.valueOf(awakePercentage)}, percentageText2, 1800, percentageView2);
			TextView percentageView3 = awakeRatioText;
			StringBuilder percentageText3 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1801), new Object[]{Integer.valueOf(awakePercentage)}, percentageText3, 1802, percentageView3);
			TextView percentageView4 = deepLabel;
			StringBuilder percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1803), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1804, percentageView4);
			percentageView4 = deepPercentText;
			percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1805), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1806, percentageView4);
			percentageView4 = deepDurationText;
			percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1807), new Object[]{Integer.valueOf(deepSleepPercentage)}, percentageText4, 1808, percentageView4);
			percentageView4 = channelText;
			percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1809), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1810, percentageView4);
			percentageView4 = deepPercentText2;
			percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1811), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1812, percentageView4);
			percentageView4 = deepRatioText;
			percentageText4 = new StringBuilder();
			HexUtil.formatToView(StringDecoder.decode(1813), new Object[]{Integer.valueOf(lightSleepPercentage)}, percentageText4, 1814, percentageView4);
			AppConfig.awakePercent = awakePercentage;
			AppConfig.deepPercent = deepSleepPercentage;
			AppConfig.lightPercent = lightSleepPercentage;
		}
		int averageAsleepSeconds = asleepTotal / daysCounted;
		int averageTotalSeconds = overallTotal / daysCounted;
		// Turned into a per-day value only after the leave views above were set from the month
		// total, so this order must be kept.
		remainingSeconds /= daysCounted;
		int averageAwakeSeconds = awakeTotal / daysCounted;
		int averageDeepSeconds = deepTotal / daysCounted;
		int averageLightSeconds = lightTotal / daysCounted;
		averageAsleepView.setText(String.format(StringDecoder.decode(1815), Integer.valueOf(averageAsleepSeconds / 3600)) + getString(R.string.hour) + String.format(StringDecoder.decode(1816), HexUtil.modDiv(averageAsleepSeconds, 3600, 60)) + getString(R.string.min));
		averageTimeText.setText(String.format(StringDecoder.decode(1817), Integer.valueOf(averageTotalSeconds / 3600)) + getString(R.string.hour) + String.format(StringDecoder.decode(1818), HexUtil.modDiv(averageTotalSeconds, 3600, 60)) + getString(R.string.min));

	}

	@Override
	public void setLed(int audioParameter) {

		StringBuilder builder = HexUtil.createBuilderFor(2055).append(StringDecoder.decode(2056));
		builder.append(audioParameter).toString();

	}

	/**
	 * volatile makes a new controller visible to other threads without locking.
	 */
	public static volatile SleepMatController controller;
	public static Context MainActivityContext;
	public static ImageView matStatusImage;
	public static View peakView;
	public String statusString;
	public TextView bedtimeView;
	public TextView nodText;
	public LinearLayout TabBreathScopeLayout;
	public TextView patText;
	public TextView awakeTimeRatioText;
	public TextView shookHeadText;
	public TextView DeepStageRatioText;
	public TextView coughText;
	public TextView LightStageRatioText;
	public TextView AwakeStatsText;
	public TextView DeepStatsText;
	public TextView LightStatsText;
	public TextView AwakeStatsDuration;
	public TextView DeepStatsDuration;
	public TextView LightStatsDuration;
	public String inputString;
	public LinearLayout debugLayout;
	public String labelString;
	public LinearLayout charts;
	public String messageString;
	public TextView avgTimeText;
	public String nameString;
	public TextView avgTimeMinutesText;
	public TextView awakeHoursText;
	public TextView awakeMinutesText;
	public TextView lightHoursText;
	public TextView lightMinutesText;
	public ImageButton optionButton;
	public TextView deepMinutesText;
	public TextView remainingHoursText;
	public TextView remainingMinutesText;
	public String userString;
	public int deepSeconds;//深睡秒数
	public int lightSeconds;//浅睡秒数
	public int awakeSeconds2;//醒着时间
	public int[] dailyDeepSeconds;
	public int[] dailyLightSeconds;
	public boolean isWeekMode;
	public boolean cycleEnabled;
	public Calendar selectedCalendar;//日历实例

	public final void refreshWeekStats() {
		if (!AppConfig.useSavedStats) {
			// The week arrays and dailyDeep/LightSeconds are rebuilt from the database only when
			// saved stats are off.
			int day = selectedCalendar.get(7);
			Date startDate = new Date();
			Calendar cal = Calendar.getInstance();
			try {
				// If parsing fails, startDate stays at the current time.
				startDate = dayFormat.parse(dateString);
			} catch (ParseException e) {
			}
			cal.setTime(startDate);
			String startDate_str = dayFormat.format(startDate);

			// Calendar field 7 is DAY_OF_WEEK (Sunday is 1, Saturday is 7), so this moves forward
			// to Saturday. For a Tuesday (3) it adds 4 days.
			cal.add(Calendar.DATE, +(7 - day));

			Date curDate = cal.getTime();
			String endDate_str = dayFormat.format(curDate);

			for (int k = 0; k < 7; k++) {
				dailyDeepSeconds[k] = 0;
				dailyLightSeconds[k] = 0;
				AppConfig.weekTotalSeconds[k] = 0;
				AppConfig.weekDeepSeconds[k] = 0;
				AppConfig.weekLightSeconds[k] = 0;
				AppConfig.weekAwakeSeconds[k] = 0;
			}

			if (dbHelper.countSleepBetween(startDate_str, endDate_str) > 0) {
				// walk back from the last day of the week to the first
				for (int x = 7; x > 0; x--) {
					try {
						// The first pass uses the Saturday already in cal, and only later passes
						// step back a day.
						if (x != 7) {
							cal.add(Calendar.DATE, -1);
							curDate = cal.getTime();
						}

						String dateKey = formatDateKey(dayFormat.format(curDate));
						// status lookups whose results are not used
						for (int i = 0; i < dbHelper.countSleepBetween(dateKey, dateKey); i++) {
							int num = dbHelper.findSleepIdByTime(dateKey);
							String status_str = dbHelper.getSleepStatus(StringDecoder.decode(1695) + num);
							status_str.equals(StringDecoder.decode(1696));
							status_str.equals(StringDecoder.decode(1697));
						}

						int index = dbHelper.findSleepIdByTime(dateKey);

						SimpleDateFormat dateTempFormat = new SimpleDateFormat(StringDecoder.decode(1698));
						int numberOfSteaps = dbHelper.countSleepBetween(dateKey, dateKey);
						// This assumes a day's segments have consecutive ids starting at the id
						// found for that date.
						for (int j = index; j < index + numberOfSteaps; j++) {
							String startTime1 = dbHelper.getSleepStartTime(StringDecoder.decode(1699) + j);
							String endTime1 = dbHelper.getSleepEndTime(StringDecoder.decode(1700) + j);
							String curSleepStatus = dbHelper.getSleepStatus(StringDecoder.decode(1701) + j);
							Date beginDate = new Date();
							Date endDate = new Date();
							Date date3 = dateTempFormat.parse(startTime1);

							// Only the time of day is kept, and the date part of each timestamp is
							// ignored. For 23:10:05 this is 83405.
							int startSeconds = date3.getHours() * 3600 + date3.getMinutes() * 60 + date3.getSeconds();

							Date date4 = dateTempFormat.parse(endTime1);

							int endSeconds = date4.getHours() * 3600 + date4.getMinutes() * 60 + date4.getSeconds();

							// A segment whose status matches none of the three values is left out
							// of every total.
							if (curSleepStatus.equals(StringDecoder.decode(1702))) {
								AppConfig.weekDeepSeconds[x - 1] = AppConfig.weekDeepSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							} else if (curSleepStatus.equals(StringDecoder.decode(1703))) {
								AppConfig.weekLightSeconds[x - 1] = AppConfig.weekLightSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							} else if (curSleepStatus.equals(StringDecoder.decode(1704))) {
								AppConfig.weekAwakeSeconds[x - 1] = AppConfig.weekAwakeSeconds[x - 1] + (endSeconds - startSeconds);
								AppConfig.weekTotalSeconds[x - 1] += (endSeconds - startSeconds);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}

		Date date1 = new Date();
		int temp = (date1.getHours() * 60 * 60) + (date1.getMinutes() * 60) + date1.getSeconds();
		int lightTotal = 0;
		int awakeTotal = 0;
		int deepTotal = 0;

		for (int i = 0; i < 7; i++) {
			deepTotal += AppConfig.weekDeepSeconds[i];
			lightTotal += AppConfig.weekLightSeconds[i];
			awakeTotal += AppConfig.weekAwakeSeconds[i];
		}

		// In this mode the arrays are not rebuilt, and the totals come from the saved fields or
		// are zero.
		if (AppConfig.useSavedStats) {
			// hasSavedStats is a Boolean, so a null value throws on unboxing.
			if (hasSavedStats) {
				deepTotal = deepSeconds;
				lightTotal = lightSeconds;
				awakeTotal = awakeSeconds2;
			} else {
				lightTotal = 0;
				awakeTotal = 0;
				deepTotal = 0;
			}
		}
		int asleepTotal = deepTotal + lightTotal;
		int totalTime = asleepTotal + awakeTotal;
		Calendar cal2 = Calendar.getInstance();

		int days = cal2.get(7);
		if (currentWeek != cal2.get(Calendar.WEEK_OF_YEAR)) {
			days = 7;
		}

		// This is the seconds elapsed this week minus the recorded seconds. On Tuesday at 06:00
		// with nothing recorded it is 2*86400 + 21600 = 194400. In a week other than currentWeek
		// the whole past week counts.
		remainingSeconds = (days - 1) * 24 * 60 * 60 + temp - totalTime;

		// These two always divide by 7. For totalTime 252000 they show 10 h and 0 min. The
		// averages further down divide by days instead.
		avgTimeText.setText(String.format(StringDecoder.decode(1707), Integer.valueOf(totalTime / 3600 / 7)));
		avgTimeMinutesText.setText(String.format(StringDecoder.decode(1708), Integer.valueOf((totalTime / 60 / 7) % 60)));

		awakeHoursText.setText(String.format(StringDecoder.decode(1709), Integer.valueOf(awakeTotal / 3600)));
		awakeMinutesText.setText(String.format(StringDecoder.decode(1710), HexUtil.modDiv(awakeTotal, 3600, 60)));
		lightHoursText.setText(String.format(StringDecoder.decode(1711), Integer.valueOf(lightTotal / 3600)));
		lightMinutesText.setText(String.format(StringDecoder.decode(1712), HexUtil.modDiv(lightTotal, 3600, 60)));
		deepHoursText.setText(String.format(StringDecoder.decode(1713), Integer.valueOf(deepTotal / 3600)));
		deepMinutesText.setText(String.format(StringDecoder.decode(1714), HexUtil.modDiv(deepTotal, 3600, 60)));
		remainingHoursText.setText(String.format(StringDecoder.decode(1715), Integer.valueOf(remainingSeconds / 3600)));
		remainingMinutesText.setText(String.format(StringDecoder.decode(1716), HexUtil.modDiv(remainingSeconds, 3600, 60)));

		// This branch avoids dividing by zero. remainingRatio is set only here.
		if (totalTime == 0) {
			awakeTimeRatioText.setText(StringDecoder.decode(1717));
			DeepStageRatioText.setText(StringDecoder.decode(1718));
			LightStageRatioText.setText(StringDecoder.decode(1719));
			AwakeStatsText.setText(StringDecoder.decode(1720));
			DeepStatsText.setText(StringDecoder.decode(1721));
			LightStatsText.setText(StringDecoder.decode(1722));
			AwakeStatsDuration.setText(StringDecoder.decode(1723));
			DeepStatsDuration.setText(StringDecoder.decode(1724));
			LightStatsDuration.setText(StringDecoder.decode(1725));

			AppConfig.awakeRatio = 0;
			AppConfig.deepRatio = 0;
			AppConfig.lightRatio = 0;
			AppConfig.remainingRatio = 100;
		} else {
			// Integer division truncates, so the three ratios can add up to less than 100. With 1
			// s in each stage each ratio is 33.
			int radio = awakeTotal * 100 / totalTime;
			int deepRadio = deepTotal * 100 / totalTime;
			int lightRadio = lightTotal * 100 / totalTime;

			HexUtil.formatToView(StringDecoder.decode(1726), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1727, awakeTimeRatioText);
			HexUtil.formatToView(StringDecoder.decode(1728), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1729, DeepStageRatioText);
			HexUtil.formatToView(StringDecoder.decode(1730), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1731, LightStageRatioText);
			HexUtil.formatToView(StringDecoder.decode(1732), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1733, AwakeStatsText);
			HexUtil.formatToView(StringDecoder.decode(1734), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1735, DeepStatsText);
			HexUtil.formatToView(StringDecoder.decode(1736), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1737, LightStatsText);
			HexUtil.formatToView(StringDecoder.decode(1738), new Object[]{Integer.valueOf(radio)}, new StringBuilder(), 1739, AwakeStatsDuration);
			HexUtil.formatToView(StringDecoder.decode(1740), new Object[]{Integer.valueOf(deepRadio)}, new StringBuilder(), 1741, DeepStatsDuration);
			HexUtil.formatToView(StringDecoder.decode(1742), new Object[]{Integer.valueOf(lightRadio)}, new StringBuilder(), 1743, LightStatsDuration);

			AppConfig.awakeRatio = radio;			//醒着时长占比
			AppConfig.deepRatio = deepRadio; 		//深睡时长占比
			AppConfig.lightRatio = lightRadio; 		//浅睡时长占比
		}
		// days is at least 1 because DAY_OF_WEEK never goes below 1.
		int avgAsleepTime = asleepTotal / days;
		int avgTotalTime = totalTime / days;
		// The week value has already been shown, and after this the field holds the per-day value.
		remainingSeconds /= days;
		int avgAwakeTime = awakeTotal / days;
		int avgDeepTime = deepTotal / days;
		int avgLightTime = lightTotal / days;

		averageAsleepView.setText(String.format(StringDecoder.decode(1744), Integer.valueOf(avgAsleepTime / 3600))
				+ getString(R.string.hour)
				+ String.format(StringDecoder.decode(1745), HexUtil.modDiv(avgAsleepTime, 3600, 60)) + getString(R.string.min));
		averageTimeText.setText(String.format(StringDecoder.decode(1746), Integer.valueOf(avgTotalTime / 3600))
				+ getString(R.string.hour)
				+ String.format(StringDecoder.decode(1747), HexUtil.modDiv(avgTotalTime, 3600, 60)) + getString(R.string.min));

		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

		if (currentWeek != cal2.get(Calendar.WEEK_OF_YEAR)) {
			days = 7;
		}

		String[] weekDays = {getString(R.string.sunday), getString(R.string.monday),
				getString(R.string.tuesday), getString(R.string.wednesday),
				getString(R.string.thursday), getString(R.string.friday),
				getString(R.string.saturday)};
		// Only the days up to today get a row, or all 7 for another week.
		for (int r = 0; r < days; r++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.clear();
			item.put(StringDecoder.decode(1748), weekDays[r]);
			item.put(StringDecoder.decode(1749), String.format(StringDecoder.decode(1750) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekAwakeSeconds[r] / 3600.0)));
			item.put(StringDecoder.decode(1751), String.format(StringDecoder.decode(1752) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekDeepSeconds[r] / 3600.0)));
			item.put(StringDecoder.decode(1753), String.format(StringDecoder.decode(1754) + getString(R.string.hour),
					Double.valueOf(AppConfig.weekLightSeconds[r] / 3600.0)));

			items.add(item);
		}

		weekAdapter = null;

		// A new adapter replaces the old one on every refresh.
		weekAdapter = new SleepLogWeekAdapter(this, items);
	}

	@Override
	public void setLock(int in_status) {
		String text;
		// A status of 0 means the setting failed, and any other value means it succeeded.
		if (in_status == 0) {
			text = getString(R.string.BRE_setting_fail);
			Toast.makeText(MainActivityContext, text, Toast.LENGTH_LONG).show();
			StringDecoder.decode(1249);
			StringDecoder.decode(1250);
			resetState2();
			// -1 marks the failure, and the success path sets 1.
			AppConfig.breathSettingState = -1;
			// The status views are hidden only when keepStatusViews is off.
			if (!AppConfig.keepStatusViews) {
				statusImage.setVisibility(View.INVISIBLE);
				charts.setVisibility(View.INVISIBLE);
				bottomLayout.setVisibility(View.INVISIBLE);
			}
			StringDecoder.decode(1251);
			StringDecoder.decode(1252);
		} else {
			text = getString(R.string.BRE_setting_success);
			Toast.makeText(MainActivityContext, text, Toast.LENGTH_LONG).show();
			StringDecoder.decode(1253);
			StringDecoder.decode(1254);
			// resetState2 runs before each command, so the SDK version is sent first and the time
			// sync second.
			resetState2();
			deviceController.sendSdkVersion();
			StringDecoder.decode(1255);
			StringDecoder.decode(1256);
			StringDecoder.decode(1257);
			resetState2();
			deviceController.sendTimeSync();
			StringDecoder.decode(1258);
			StringDecoder.decode(1259);
			StringDecoder.decode(1260);
			resetState2();

			cycleEnabled = true;
			folderReady = true;
			AppConfig.breathSettingState = 1;
			StringDecoder.decode(1261);
			StringDecoder.decode(1262);
			new Date();
			// The counter restarts only after a successful setting.
			AppConfig.breathSettingCounter = 0;
		}
	}

	public String formatNumber(int n) {
		// One of two prefixes is chosen depending on whether n is at least 10.
		return (n >= 10 ? StringDecoder.decode(2218) : StringDecoder.decode(2217)) + n;
	}

	/**
	 * breathscopeTabView must already be inflated, because every lookup here goes through it.
	 */
	public final void initViews2() {
		TabBreathScopeLayout = (LinearLayout) breathscopeTabView
				.findViewById(R.id.View_BreadthScope);

		setupChart(40000, 65535);

		matStatusImage = (ImageView) breathscopeTabView
				.findViewById(R.id.ImageView_matStatus_BreatrhScope);

		breathRateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate);

		breathRate1Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate1);
		breathRate2Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate2);
		breathRate3Text = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_BreathRate3);
		bedtimeView = (TextView) breathscopeTabView
				.findViewById(R.id.textView_tabBreathscope_bpm);

		// deltaTextView, peakView and matStatusImage are static, so the last activity to call this
		// owns them.
		deltaTextView = (TextView) breathscopeTabView.findViewById(R.id.textView_Peak_Value);

		nodText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Nod);
		patText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Pat);
		shookHeadText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_ShookHead);
		coughText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Cough);

		peakView = breathscopeTabView
				.findViewById(R.id.view_motion_learning_peak);
		calibrateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_Calibrate);
		calibrateText.setText(StringDecoder.decode(1002));

		charts = (LinearLayout) breathscopeTabView
				.findViewById(R.id.graph_rate);

		heartRateText = (TextView) breathscopeTabView
				.findViewById(R.id.textView_HR);

		debugLayout = (LinearLayout) breathscopeTabView.findViewById(R.id.LinearLayout_BreathScope_Debog);
		// The debug panel always starts hidden.
		debugLayout.setVisibility(View.GONE);
	}

	/**
	 * The two modes are checked on their own, so both arrays are cleared when both flags are set.
	 */
	public void resetDailyStats() {
		if (isWeekMode) {
			for (int i = 0; i < 7; i++) {
				AppConfig.weekTotalSeconds[i] = 0;
				AppConfig.weekLightSeconds[i] = 0;
				AppConfig.weekDeepSeconds[i] = 0;
				AppConfig.weekAwakeSeconds[i] = 0;
			}
		}
		if (monthMode) {
			// The month arrays hold 31 slots, one for each possible day of the month.
			for (int i = 0; i < 31; i++) {
				AppConfig.totalSleepSeconds[i] = 0;
				AppConfig.deepSleepSeconds[i] = 0;
				AppConfig.lightSleepSeconds[i] = 0;
				AppConfig.awakeSeconds[i] = 0;
			}
		}
	}

    public static String babyName;
    public TimePicker timePicker;
    public String remark;
    public SettingsAdapter settingsAdapter;
    public String macAddress;
    public int screenWidth;
    public int screenHeight;
    public ImageButton aircareLightButton;
    public LinearLayout alarmPanel;
    public LinearLayout topBar;
    public TextView titleView;
    public Button alarmTimeButton6;
    public Button alarmTimeButton7;
    /**
     * Number of photo slots in use. switchMode reads it to pick which buttons to reset and
     * hide, then lowers it by one.
     */
    public int photoCount;
    public String ssidName;
    public ArrayList<BreBluetoothInfo> bluetoothInfos;
    /**
     * Despite the name, this holds the pending choice for all three on/off dialogs in
     * initSettingsList (movement, mute and picture data). It only reaches AppConfig when the user
     * confirms.
     */
    public boolean isMovementEnabled;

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

                        HexUtil.createBuilderFor(66).append(StringDecoder.decode(67)).append(now.getHours()).append(StringDecoder.decode(68)).append(now.getMinutes()).append(StringDecoder.decode(69)).append(alarmTimeString).append(StringDecoder.decode(70)).append(alarmLabelText).toString();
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
                        HexUtil.createBuilderFor(77).append(StringDecoder.decode(78)).append(now.getHours()).append(StringDecoder.decode(79)).append(now.getMinutes()).append(StringDecoder.decode(80)).append(alarmTimeString).append(StringDecoder.decode(81)).append(alarmLabelText).toString();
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
                        HexUtil.createBuilderFor(88).append(StringDecoder.decode(89)).append(now.getHours()).append(StringDecoder.decode(90)).append(now.getMinutes()).append(StringDecoder.decode(91)).append(alarmTimeString).append(StringDecoder.decode(92)).append(alarmLabelText).toString();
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
                        HexUtil.createBuilderFor(99).append(StringDecoder.decode(100)).append(now.getHours()).append(StringDecoder.decode(101)).append(now.getMinutes()).append(StringDecoder.decode(102)).append(alarmTimeString).append(StringDecoder.decode(103)).append(alarmLabelText).toString();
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
                        alarmButton = MainActivity.this.tvModeStartButton;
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
                        alarmButton = MainActivity.this.tvModeEndButton;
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
        btnSave = (Button) engineerView.findViewById(R.id.btnSave);
        filterButton = (Button) engineerView.findViewById(R.id.filterButton);
        modeSpinner = (Spinner) engineerView.findViewById(R.id.modeSpinner);
        deviceSetLayout = (LinearLayout) engineerView.findViewById(R.id.deviceSetLayout);
        ssidInput = (EditText) engineerView.findViewById(R.id.ssidInput);
        bottomLayout2 = (LinearLayout) engineerView.findViewById(R.id.bottomLayout2);
        hostText = (TextView) engineerView.findViewById(R.id.hostText);
        statusText = (TextView) engineerView.findViewById(R.id.statusText);
        firmwareStatusText = (TextView) engineerView.findViewById(R.id.firmwareStatusText);
        textprograss = (TextView) engineerView.findViewById(R.id.textprograss);
        searchBluetooth1 = (LinearLayout) engineerView.findViewById(R.id.searchBluetooth1);
        bluetooth = (LinearLayout) engineerView.findViewById(R.id.bluetooth);
        alarmUi12 = (LinearLayout) engineerView.findViewById(R.id.alarmUi12);
        zaixianupdate = (LinearLayout) engineerView.findViewById(R.id.zaixianupdate);
        zaixianupdate2 = (LinearLayout) engineerView.findViewById(R.id.zaixianupdate2);
        historicalRecord = (LinearLayout) engineerView.findViewById(R.id.historicalRecord);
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
    public void switchMode(final int index) {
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
                            HexUtil.appendLabel(pathBuilder, appFolderName, 3533);
                            HexUtil.appendLabel(pathBuilder, AppConfig.userName, 3534);
                            // Reads the file of slot i + 1 and saves its bitmap as slot i through
                            // savePhoto. A missing file leaves slot i as it was.
                            File file = new File(pathBuilder.append(AppConfig.photoPrefix).append(photoName).append(i + 1).append(StringDecoder.decode(3535)).toString());
                            if (file.exists()) {
                                Bitmap bm_img = BitmapFactory.decodeFile(file.getAbsolutePath());
                                savePhoto(bm_img, i);
                                // Only slots 1 to 4 refresh a button here. For slot 0, savePhoto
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

    /**
     * Connects the shared controller to the BRE mat whose UID is in SleepMatController.apiToken
     * (IotcConnection starts its own connect thread). The outcome comes back through the
     * connection callbacks.
     */
    public static void connectDevice() {
        deviceController.setMatType(MatType.MAT_BRE);
    }

    /**
     * Connects the shared controller to the Bluetooth mat chosen in Mat_Bluetooth_Setting_Activity,
     * off the calling thread.
     */
    public static void connectSelectedDevice() {
        new ClassicModeThread().start();
    }

    /** Closes the controller's connection, if one was made. */
    public void disconnectDevice() {
        if (deviceController != null && deviceController.activeDevice != null) {
            deviceController.activeDevice.disconnect();
        }
    }

    // The body of this method is not in the sources; nothing after its call depends on it.
    public void initDevice() {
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
                HexUtil.saveValue(925, prefs.edit(), StringDecoder.decode(924));
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    audioRecorder = null;
                }
                break;
            case R.id.problem2:
                HexUtil.saveValue(927, prefs.edit(), StringDecoder.decode(926));
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    audioRecorder = null;
                }

                break;
            case R.id.problem3:
                HexUtil.saveValue(929, prefs.edit(), StringDecoder.decode(928));
                // A new recorder starts only when the boolean preference is true and the string
                // preference equals the expected value. Otherwise only the preference is saved.
                if (prefs.getBoolean(StringDecoder.decode(930), false) && prefs.getString(StringDecoder.decode(931), StringDecoder.decode(932)).equals(StringDecoder.decode(933))) {
                    audioRecorder = new AudioRecorder();
                    audioRecorder.start();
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

    public String replyHint;

    public ReplyHistoryAdapter motionController;
    public SeekBar volumeSeekBar;
    public ImageButton musicStatusButton;

    @SuppressLint("HandlerLeak")
    public Handler permissionHandler;

    public final void showReplyHistory(int length) {
        ArrayList<HashMap<String, Object>> replyHistoryList = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // A length of zero or less leaves the list empty.
        for (int i = 0; i < length; i++) {
            map.put(StringDecoder.decode(939),getString(R.string.reply_history));
            replyHistoryList.add(map);
        }

        motionController = new ReplyHistoryAdapter(this, replyHistoryList);

        //历史结果查询显示的listview
        settingListView = (ListView) replyHistoryView.findViewById(R.id.listView_SettingMain);

        settingListView.setAdapter(motionController);
        motionController.notifyDataSetChanged();
        /**
         * 为列表的每一项设置点击事件
         */
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position== position)
                {
                    HexUtil.createBuilderFor(3884).append(StringDecoder.decode(3885) + position).toString();
                    String hint = StringDecoder.decode(3886);
                    hint = StringDecoder.decode(3887) + AppConfig.menuItems[position][1];

                    // parseInt throws NumberFormatException if the menu value is not numeric. The
                    // parsed value becomes the message code, and it is queued on loadHandler
                    // before permissionHandler gets 0.
                    AppConfig.selectedValue=Integer.parseInt(AppConfig.menuItems[position][1]);
                    loadHandler.sendEmptyMessage(AppConfig.selectedValue);
                    permissionHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    public String formatNumber2(int v) {
        String s=StringDecoder.decode(895) + v;
        // Values under 10, including negatives, get the other prefix.
        if (v < 10) {
            s = StringDecoder.decode(896) + v;
        }
        return s;
    }

    public final void initMusicView() {

        musicListView = (ListView) musicTabView.findViewById(R.id.listView_Music);
        musicStatusButton = (ImageButton) musicTabView.findViewById(R.id.imageButton_music_status);
        volumeSeekBar=  (SeekBar)musicTabView.findViewById(R.id.seekBar_music_progress);
        final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        final String list[] = folder.list();
        final ArrayList<String> names = new ArrayList<String>();
        // File.list returns null when the music folder is missing or unreadable. Both that and an
        // empty folder leave the list empty.
        if (list == null || list.length == 0) {
        } else {
            for (int i = 0; i < list.length; i++) {
                // Only file names containing the decoded text are listed. The order of names
                // matches the adapter rows, so a clicked position indexes it directly.
                if (list[i].indexOf(StringDecoder.decode(1006)) > -1) {
                    names.add(list[i]);
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, names);
        musicListView.setAdapter(adapter);
        musicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isUserPaused = true;
                // The player must be stopped and reset back to its idle state before setDataSource
                // is allowed. Otherwise that call throws IllegalStateException.
                alarmPlayer.stop();
                alarmPlayer.reset();
                // This command goes to the mat on every track selection, before the new source is
                // loaded.
                deviceController.activeDevice.send("58" + "00" + "FF");
                try {
                    alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer play) {
                        }
                    });
                    final String filePathStr = folder.toString() + StringDecoder.decode(2838) + names.get(position);
                    alarmPlayer.setDataSource(filePathStr);
                    // prepareAsync returns before the player is ready, so playback cannot start
                    // from this point.
                    alarmPlayer.prepareAsync();
                    musicStatusButton.setImageResource(android.R.drawable.ic_media_pause);
                     startTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, e.toString(),Toast.LENGTH_LONG).show();
                }

            }
        });

        //设置进度条事件
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int d=alarmPlayer.getDuration();
                int per = seekBar.getMax();
                // Multiplying before dividing keeps the fraction from truncating to zero. For
                // example, a duration of 180000 ms at progress 30 of 100 gives 180000*30/100 =
                // 54000 ms, while 30/100 alone would be 0.
                per=d*progress/per;
                alarmPlayer.seekTo(per);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }
        });

        //启动/停止状态
        musicStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alarmPlayer != null) {
                    if (alarmPlayer.isPlaying()) {
                        isUserPaused =false;
                        alarmPlayer.pause();
                        musicStatusButton.setImageResource(android.R.drawable.ic_media_play);
                    } else {
                        alarmPlayer.start();
                        musicStatusButton.setImageResource(android.R.drawable.ic_media_pause);
                    }
                }
            }
        });

    }

    /**
     * Static, so it does not belong to any one instance of the activity. The add tile's toast is
     * built from this context rather than from the activity.
     */
    public static Context appContext;
    /**
     * Holds only the most recent toast; each tap on the add tile replaces it with a new one.
     */
    public static Toast toast;
    /**
     * Goes into most of the per-device preference keys built below. A page therefore shows the
     * state stored under whatever value this holds when its tile is tapped. A different value
     * reads a different set of keys.
     */
    public static String deviceName3;
    /** Set to a different value for each device page when it is opened. */
    public String currentPage;
    public ImageButton autoDirectionButton;
    public ImageButton airconModeButton;
    public ImageButton heatingModeButton;
    public ImageButton coffeeSwitchButton;
    public ImageButton lightModeButton;
    public ImageButton socketSwitch1Button;
    public View aircareSettingView;
    public ImageButton aircareButton;
    public View airconView;
    public ImageButton heatingCoolingButton;
    public ImageButton audioButton;
    public ImageButton tvButton;
    public ImageButton tvModeButton;
    public View tvSettingView;
    public ImageButton lightButton;
    public ImageButton audioPowerButton;
    public View lightingView;
    public ImageButton coffeeMachineButton;
    public ImageButton audioVolumeDownButton;
    public View coffeeView;
    public ImageButton tvChannelUpButton;
    public ImageButton tvNum1Button;
    public View audioView;
    public ImageButton tvNum2Button;
    public ImageButton tvNum3Button;
    public ImageButton greenButton;
    public String currentDeviceName;
    public TextView awakeLegendText;
    public ImageButton tvVolumeDownButton;
    public TextView alarmTimeTextView;
    public String lastResponse;
    public TextView cryingLegendText;
    public TextView cloudText;
    public TextView cryingPercentText;
    public TextView dateText;
    public String alarmTimeText;
    public TextView cryingDurationText;
    public TextView hintText;
    public ImageButton tvNum5Button;
    public String ageText;
    public int deepSleepPercent;
    public TextView deepLegendText;
    public ImageButton tvNum6Button;
    public TimePicker coffeeStartPicker;
    public int lightSleepPercent;
    public TextView dayView;
    public TimePicker coffeeEndPicker;
    public ListView apneaLogListView;
    public ImageButton redButton;
    public ImageButton deviceImage;
    public ListView leaveLogListView;
    public ImageButton tvNum8Button;
    public ListView repositionLogListView;
    public ImageButton tvNum9Button;
    public ImageButton airconModeSwitch;
    public int restlessPercent;
    public ListView soundLogListView;
    public LinearLayout apneaLayout;
    public TextView timeText;
    public ImageButton tvNum0Button;
    public ImageButton heaterModeSwitch;
    public ListView tempLogListView;
    public TextView clockView;
    public ImageButton lightPowerOnButton;
    public ImageButton audioModeButton;
    public ListView sportLogListView;
    public Button startTrackingBtn;
    public ImageButton lightPowerOffButton;
    public int awakePercent;
    public Button pauseTrackingBtn;
    public TextView leaveStatusText;
    public Button saveDataBtn;
    public TextView alarmText;
    public ImageButton brightnessDownButton;
    public FrameLayout motionCenterFull;
    public Button clearDataBtn;
    public ImageButton whiteButton;
    public View deviceSelectView;
    public Button backBtn;
    public View bluetoothPanelView;
    public View aboutPanelView;
    public TextView awakeDurationText;
    public ImageButton blueButton;
    public LinearLayout leavePanel;
    public View leavePanelView;
    public Button cancelDialogButton;
    public ImageButton yellowButton;
    public LinearLayout lightingLayout;
    public View motionPanelView;
    public ImageButton cyanButton;
    public LinearLayout historyButtonsLayout;
    public ImageButton aircareModeSwitch;
    public View apneaPanelView;
    public LinearLayout deviceListLayout;
    public TextView deepSleepLabel;
    public ImageButton purpleButton;
    public View breathPanelView;
    public LinearLayout topListLayout;
    public ImageButton airconPowerButton;
    public LinearLayout operationResultLayout;
    public ImageButton aircarePairButton;
    public View soundPanelView;
    public LinearLayout bottomListLayout;
    public TextView ageLabel;
    public ImageButton airconPowerOffButton;
    public Button tvModeStartButton;
    public View temperaturePanelView;
    public TextView countText;
    public Button tvModeEndButton;
    public String lastConnectedDevice;
    public int timeout;
    public int saveCounter;
    public Boolean isLightOn;
    public Boolean isCoffeeOn;
    public Boolean isAudioOn;
    public Boolean isLooping;

    /** The remote_room_set page (navView is the problem-feedback page). */
    public View roomSetView;

    /** The dialog_remote_wifidata page and the SmartConfigThread arguments of its pairing key. */
    public static View wifiView;
    public EditText wifiNameEdit;
    public EditText wifiPasswordEdit;
    public String pairingAddress;
    public String pairingPort;
    public String pairingTimeout;
    public boolean pairingMode;
    public boolean pairingType;
    public boolean pairingKey;
    public boolean pairingIndex;

    /**
     * Inflates the device pages once and wires the home tiles. smartHomeView must already be
     * inflated, because the tiles are looked up in it straight away. contentFrame, titleText and
     * prefs are only touched later, when a tile is tapped. The pages are kept in fields and reused
     * on every visit, so their widgets keep whatever images and listeners the last visit left them
     * with. Calling this again builds fresh page views and replaces every tile listener.
     */
    public final void setupViews() {
        // Inflated with a null root, so these views have no parent yet and a click handler can add
        // them to contentFrame. With no parent, the layout_ attributes on each XML root are
        // ignored at this point.
        roomSetView = FrameLayout.inflate(this, R.layout.remote_room_set, null);
        aircareSettingView = FrameLayout.inflate(this, R.layout.device_aircare_advancesetting, null);
        airconView = FrameLayout.inflate(this, R.layout.device_aircon, null);
        remoteRoomView = FrameLayout.inflate(this, R.layout.device_tv, null);
        tvSettingView = FrameLayout.inflate(this, R.layout.device_tv_set, null);
        lightingView = FrameLayout.inflate(this, R.layout.device_lighting, null);
        coffeeView = FrameLayout.inflate(this, R.layout.device_coffe, null);
        FrameLayout.inflate(this, R.layout.device_fan, null);
        wifiView = FrameLayout.inflate(this, R.layout.dialog_remote_wifidata, null);
        FrameLayout.inflate(this, R.layout.device_aircare_advancesetting, null);
        FrameLayout.inflate(this, R.layout.device_aircare_histroy, null);
        FrameLayout.inflate(this, R.layout.device_aircare_reference, null);
        audioView = FrameLayout.inflate(this, R.layout.device_audio, null);

        // These two are looked up once here. The buttons on the device pages are looked up again
        // on every visit.
        tvModeStartButton = (Button) tvSettingView.findViewById(R.id.tvmode_settime_start);
        tvModeEndButton = (Button) tvSettingView.findViewById(R.id.tvmode_settime_end);

        // Every tile comes from smartHomeView. An id missing from that layout gives null, and the
        // listener calls below then throw.
        aircareButton = (ImageButton) smartHomeView.findViewById(R.id.aircare);
        heatingCoolingButton = (ImageButton) smartHomeView.findViewById(R.id.heating_and_cooling);
        tvButton = (ImageButton) smartHomeView.findViewById(R.id.tv);
        lightButton = (ImageButton) smartHomeView.findViewById(R.id.light);
        coffeeMachineButton = (ImageButton) smartHomeView.findViewById(R.id.coffee_machine);
        audioButton = (ImageButton) smartHomeView.findViewById(R.id.audio);
        // Bound to the add id. Its click handler below only shows a toast.
        smartHomeAddButton = (ImageButton) smartHomeView.findViewById(R.id.add);
        settingsButton = (ImageButton) smartHomeView.findViewById(R.id.smarthome_setting);


        // Opens the aircare page. Each visit re-reads the stored state, redraws the switches and
        // may send one request to the device. It then attaches fresh listeners, replacing those
        // from the previous visit.
        aircareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity slct123Activity = MainActivity.this;
                // A view can have only one parent. Clearing the frame first detaches whatever page
                // was shown, including this one if it is already showing, so addView below does
                // not throw.
                slct123Activity.contentFrame.removeAllViews();
                slct123Activity.contentFrame.addView(slct123Activity.aircareSettingView);
                slct123Activity.titleText.setText(slct123Activity.getString(R.string.aircare));
                // Overwritten on every page switch, with a different decoded value for each page.
                slct123Activity.currentPage = StringDecoder.decode(4627);
                // Looked up on every visit. Because aircareSettingView is inflated only once, this
                // finds the same widget each time.
                aircarePairButton = (ImageButton) aircareSettingView.findViewById(R.id.aircare_pair);
                aircareModeSwitch = (ImageButton) aircareSettingView.findViewById(R.id.aircare_mode_switch);
                aircarePowerButton = (ImageButton) aircareSettingView.findViewById(R.id.aircare_power);
                // A preference is written only when the global entry matches the decoded value.
                // The check runs on every visit.
                if (prefs.getString(StringDecoder.decode(486), StringDecoder.decode(487)).equals(StringDecoder.decode(488))) {
                    HexUtil.saveValue(490, prefs.edit(), StringDecoder.decode(489));
                }
                // Same pattern for a per-device entry. The key includes deviceName3, so each
                // device name is handled on its own.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 491), StringDecoder.decode(492))
                        .equals(StringDecoder.decode(493))) {
                    HexUtil.saveValue(495, prefs.edit(), HexUtil.buildString(new StringBuilder(), deviceName3, 494));
                }
                // At most one branch runs, and each one that runs also writes a preference. If
                // neither matches, the switch keeps the image from the last visit or from the
                // layout.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 496), StringDecoder.decode(497))
                        .equals(StringDecoder.decode(498))) {
                    aircareModeSwitch.setImageResource(R.drawable.switch_off);
                    HexUtil.saveValue(500, prefs.edit(), StringDecoder.decode(499));
                } else if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 501), StringDecoder.decode(502))
                        .equals(StringDecoder.decode(503))) {
                    aircareModeSwitch.setImageResource(R.drawable.switch_on);
                    HexUtil.saveValue(505, prefs.edit(), StringDecoder.decode(504));
                }
                // When the stored value matches, the power switch is forced off. Otherwise the two
                // inner checks decide. If both match, the later one wins and the switch shows on.
                // If neither matches, the image is left alone.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 506), StringDecoder.decode(507))
                        .equals(StringDecoder.decode(508))) {
                    if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 509), StringDecoder.decode(510))
                            .equals(StringDecoder.decode(511))) {
                        aircarePowerButton.setImageResource(R.drawable.switch_off);
                    }
                    if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 512), StringDecoder.decode(513))
                            .equals(StringDecoder.decode(514))) {
                        aircarePowerButton.setImageResource(R.drawable.switch_on);
                    }
                } else {
                    aircarePowerButton.setImageResource(R.drawable.switch_off);
                }
                // The request goes out on every visit to this page whenever the stored value does
                // not match, not just on the first visit. The literal 7 is passed to sendPayload
                // unchanged.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 515), StringDecoder.decode(516))
                        .equals(StringDecoder.decode(517))) {
                    sendPayload(StringDecoder.decode(518), 7);
                }
                // A View holds one listener of each kind, so re-attaching on every visit replaces
                // the old handler rather than stacking a second one. A new listener object is
                // created each time.
                aircarePowerButton.setOnClickListener(new SwitchToggleClickListener3(slct123Activity));
                aircarePairButton.setOnClickListener(new SyncClickListener(slct123Activity));
                aircareModeSwitch.setOnClickListener(new SwitchClickListener2(slct123Activity));
            }
        });
        // Dims the tile while it is pressed. ACTION_DOWN (0) sets the alpha to 126 out of 255,
        // about half, and ACTION_UP (1) restores 255. Every other action, including move and
        // cancel, leaves the alpha as it is. It always returns false so the event still reaches
        // the click handler. Returning true on ACTION_DOWN would stop onClick from ever firing.
        aircareButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    aircareButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    aircareButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the heating and cooling page. All fourteen mode, strength and direction buttons
        // and both switches are redrawn from stored state on every visit.
        heatingCoolingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity slct12Activity = MainActivity.this;

                // Clearing first keeps addView from throwing when the page already has a parent.
                slct12Activity.contentFrame.removeAllViews();
                slct12Activity.contentFrame.addView(slct12Activity.airconView);
                slct12Activity.titleText.setText(slct12Activity.getString(R.string.heating_and_cooling));
                slct12Activity.currentPage = StringDecoder.decode(2686);

                // Re-found on every visit. They are the same widgets each time, because airconView
                // is inflated only once.
                airconPowerButton = (ImageButton) airconView.findViewById(R.id.aircon_power);
                airconPowerOffButton = (ImageButton) airconView.findViewById(R.id.aircon_power_off);
                airconCoolButton = (ImageButton) airconView.findViewById(R.id.aircon_aircon);
                heatingButton = (ImageButton) airconView.findViewById(R.id.aircon_hearting);
                autoModeButton = (ImageButton) airconView.findViewById(R.id.aircon_automode);
                airconStrongButton = (ImageButton) airconView.findViewById(R.id.aircon_strong);
                midButton = (ImageButton) airconView.findViewById(R.id.aircon_mid);
                airconWeakButton = (ImageButton) airconView.findViewById(R.id.aircon_weak);
                airconUpButton = (ImageButton) airconView.findViewById(R.id.aircon_up);
                directionMidButton = (ImageButton) airconView.findViewById(R.id.aircon_directionmid);
                downButton = (ImageButton) airconView.findViewById(R.id.aircon_down);
                autoDirectionButton = (ImageButton) airconView.findViewById(R.id.aircon_autodirection);
                airconModeButton = (ImageButton) airconView.findViewById(R.id.aircon_modeaircon);
                heatingModeButton = (ImageButton) airconView.findViewById(R.id.aircon_modehearting);
                airconModeSwitch = (ImageButton) airconView.findViewById(R.id.airconmode);
                heaterModeSwitch = (ImageButton) airconView.findViewById(R.id.heatermode);

                // First pass: a match draws the button's off image. Each key is built from
                // deviceName3, so the state belongs to the current device name.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 588), StringDecoder.decode(589)).equals(StringDecoder.decode(590))) {
                    airconPowerButton.setImageResource(R.drawable.lighting_power_on);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 591), StringDecoder.decode(592)).equals(StringDecoder.decode(593))) {
                    airconPowerOffButton.setImageResource(R.drawable.lighting_power_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 594), StringDecoder.decode(595)).equals(StringDecoder.decode(596))) {
                    airconCoolButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 597), StringDecoder.decode(598)).equals(StringDecoder.decode(599))) {
                    heatingButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 600), StringDecoder.decode(601)).equals(StringDecoder.decode(602))) {
                    autoModeButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 603), StringDecoder.decode(604)).equals(StringDecoder.decode(605))) {
                    airconStrongButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 606), StringDecoder.decode(607)).equals(StringDecoder.decode(608))) {
                    midButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 609), StringDecoder.decode(610)).equals(StringDecoder.decode(611))) {
                    airconWeakButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 612), StringDecoder.decode(613)).equals(StringDecoder.decode(614))) {
                    airconUpButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 615), StringDecoder.decode(616)).equals(StringDecoder.decode(617))) {
                    directionMidButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 618), StringDecoder.decode(619)).equals(StringDecoder.decode(620))) {
                    downButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 621), StringDecoder.decode(622)).equals(StringDecoder.decode(623))) {
                    autoDirectionButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 624), StringDecoder.decode(625)).equals(StringDecoder.decode(626))) {
                    airconModeButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 627), StringDecoder.decode(628)).equals(StringDecoder.decode(629))) {
                    heatingModeButton.setImageResource(R.drawable.mommode_off);
                }

                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, the normal image wins wherever both checks apply. A button that matches
                // neither check keeps its image from the last visit or from the layout.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 630), StringDecoder.decode(631)).equals(StringDecoder.decode(632)))
                    airconPowerButton.setImageResource(R.drawable.power_on);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 633), StringDecoder.decode(634)).equals(StringDecoder.decode(635)))
                    airconPowerOffButton.setImageResource(R.drawable.power_off);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 636), StringDecoder.decode(637)).equals(StringDecoder.decode(638)))
                    airconCoolButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 639), StringDecoder.decode(640)).equals(StringDecoder.decode(641)))
                    heatingButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 642), StringDecoder.decode(643)).equals(StringDecoder.decode(644)))
                    autoModeButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 645), StringDecoder.decode(646)).equals(StringDecoder.decode(647)))
                    airconStrongButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 648), StringDecoder.decode(649)).equals(StringDecoder.decode(650)))
                    midButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 651), StringDecoder.decode(652)).equals(StringDecoder.decode(653)))
                    airconWeakButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 654), StringDecoder.decode(655)).equals(StringDecoder.decode(656)))
                    airconUpButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 657), StringDecoder.decode(658)).equals(StringDecoder.decode(659)))
                    directionMidButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 660), StringDecoder.decode(661)).equals(StringDecoder.decode(662)))
                    downButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 663), StringDecoder.decode(664)).equals(StringDecoder.decode(665)))
                    autoDirectionButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 666), StringDecoder.decode(667)).equals(StringDecoder.decode(668)))
                    airconModeButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 669), StringDecoder.decode(670)).equals(StringDecoder.decode(671)))
                    heatingModeButton.setImageResource(R.drawable.babymode);

                // Writes a preference only when the global entry matches. It runs before the
                // switch below is drawn.
                if (prefs.getString(StringDecoder.decode(672), StringDecoder.decode(673)).equals(StringDecoder.decode(674))) {
                    HexUtil.saveValue(676, prefs.edit(), StringDecoder.decode(675));
                }

                // Unlike the buttons above, this switch is always redrawn: on for a match, off
                // otherwise.
                if (prefs.getString(StringDecoder.decode(677), StringDecoder.decode(678)).equals(StringDecoder.decode(679)))
                    airconModeSwitch.setImageResource(R.drawable.switch_on);
                else
                    airconModeSwitch.setImageResource(R.drawable.switch_off);
                airconModeSwitch.setOnClickListener(new SwitchClickListener(slct12Activity));

                if (prefs.getString(StringDecoder.decode(680), StringDecoder.decode(681)).equals(StringDecoder.decode(682))) {
                    HexUtil.saveValue(684, prefs.edit(), StringDecoder.decode(683));
                }

                // Same rule for the heater switch: it is always drawn either on or off.
                if (prefs.getString(StringDecoder.decode(685), StringDecoder.decode(686)).equals(StringDecoder.decode(687)))
                    heaterModeSwitch.setImageResource(R.drawable.switch_on);
                else
                    heaterModeSwitch.setImageResource(R.drawable.switch_off);
                heaterModeSwitch.setOnClickListener(new SwitchToggleClickListener2(slct12Activity));

                // Each button gets click, long-click and touch listeners. A touch listener that
                // returned true on ACTION_DOWN would stop the click and long-click listeners on
                // the same button from firing.
                airconPowerButton.setOnClickListener(new SwitchClickListener3(slct12Activity));
                airconPowerButton.setOnLongClickListener(new ItemLongClickListener(slct12Activity));
                airconPowerButton.setOnTouchListener(new PowerButtonTouchListener5(slct12Activity));
                airconPowerOffButton.setOnClickListener(new ConfigClickListener(slct12Activity));
                airconPowerOffButton.setOnLongClickListener(new ResetLongClickListener(slct12Activity));
                airconPowerOffButton.setOnTouchListener(new PowerTouchListener(slct12Activity));
                airconCoolButton.setOnClickListener(new LogClickListener(slct12Activity));
                airconCoolButton.setOnLongClickListener(new LongClickTagListener(slct12Activity));
                airconCoolButton.setOnTouchListener(new BabyModeTouchListener4(slct12Activity));
                heatingButton.setOnClickListener(new SettingsClickListener(slct12Activity));
                heatingButton.setOnLongClickListener(new ModeLongClickListener(slct12Activity));
                heatingButton.setOnTouchListener(new BabyModeTouchListener6(slct12Activity));
                autoModeButton.setOnClickListener(new HelpClickListener2(slct12Activity));
                autoModeButton.setOnLongClickListener(new MainLongClickListenerB(slct12Activity));
                autoModeButton.setOnTouchListener(new BabyModeTouchListener8(slct12Activity));
                airconStrongButton.setOnClickListener(new HelpClickListener3(slct12Activity));
                airconStrongButton.setOnLongClickListener(new TipLongClickListener(slct12Activity));
                airconStrongButton.setOnTouchListener(new BabyModeButtonTouchListener(slct12Activity));
                midButton.setOnClickListener(new DebugClickListener2(slct12Activity));
                midButton.setOnLongClickListener(new SecondLongClick(slct12Activity));
                midButton.setOnTouchListener(new BabyModeButtonTouch(slct12Activity));
                airconWeakButton.setOnClickListener(new InfoClickListener(slct12Activity));
                airconWeakButton.setOnLongClickListener(new AboutLongClickListener(slct12Activity));
                airconWeakButton.setOnTouchListener(new BabyModeTouchListener(slct12Activity));
                airconUpButton.setOnClickListener(new ExportClickListener(slct12Activity));
                airconUpButton.setOnLongClickListener(new MainLongPressCommandListener(slct12Activity));
                airconUpButton.setOnTouchListener(new BabyModeTouchListener2(slct12Activity));
                directionMidButton.setOnClickListener(new ActionClickListener3(slct12Activity));
                directionMidButton.setOnLongClickListener(new ActionLongClickListener(slct12Activity));
                directionMidButton.setOnTouchListener(new BabyModeTouchListener3(slct12Activity));
                downButton.setOnClickListener(new ActionClickListener5(slct12Activity));
                downButton.setOnLongClickListener(new LongClickListener(slct12Activity));
                downButton.setOnTouchListener(new ModeButtonTouchListener(slct12Activity));
                autoDirectionButton.setOnClickListener(new ClickTagListener(slct12Activity));
                autoDirectionButton.setOnLongClickListener(new ActionLongClickListener3(slct12Activity));
                autoDirectionButton.setOnTouchListener(new BabyModeTouchListener5(slct12Activity));
                airconModeButton.setOnClickListener(new ModeClickListener(slct12Activity));
                airconModeButton.setOnLongClickListener(new AlarmLongClickListener2(slct12Activity));
                airconModeButton.setOnTouchListener(new BabyModeTouchListener7(slct12Activity));
                heatingModeButton.setOnClickListener(new MainClickListenerA(slct12Activity));
                heatingModeButton.setOnLongClickListener(new MainLongClickListenerC(slct12Activity));
                heatingModeButton.setOnTouchListener(new ModeButtonTouchListener2(slct12Activity));

            }
        });

        // Same press dimming as the aircare tile. It returns false so onClick still runs.
        heatingCoolingButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    heatingCoolingButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    heatingCoolingButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the TV page. This handler reaches the fields directly rather than through the
        // local activity reference, but both refer to the same instance.
        tvButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity slct123Activity = MainActivity.this;
                // Clearing first keeps addView from throwing when remoteRoomView is already in the
                // frame.
                contentFrame.removeAllViews();
                contentFrame.addView(remoteRoomView);
                titleText.setText(getString(R.string.tv));
                currentPage = StringDecoder.decode(3324);
                // backButton is bound to tv_channelless.
                tvPowerButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_power);
                tvVolumeDownButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_voicless);
                tvVolumeUpButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_voicplus);
                tvMuteButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_mute);
                backButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_channelless);
                tvChannelUpButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_channelplus);
                ImageButton tvSettingButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_setting);
                tvNum1Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum1);
                tvNum2Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum2);
                tvNum3Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum3);
                tvNum4Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum4);
                tvNum5Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum5);
                tvNum6Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum6);
                tvNum7Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum7);
                tvNum8Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum8);
                tvNum9Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum9);
                tvNum0Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum0);
                tvModeButton = (ImageButton) remoteRoomView.findViewById(R.id.tvmode);
                // Writes a preference only when the global entry matches. It runs before the mode
                // switch is drawn.
                if (prefs.getString(StringDecoder.decode(723), StringDecoder.decode(724)).equals(StringDecoder.decode(725))) {
                    HexUtil.saveValue(727, prefs.edit(), StringDecoder.decode(726));
                }
                // The mode switch is always redrawn, either on or off.
                if (prefs.getString(StringDecoder.decode(728), StringDecoder.decode(729)).equals(StringDecoder.decode(730))) {
                    tvModeButton.setImageResource(R.drawable.switch_on);
                } else {
                    tvModeButton.setImageResource(R.drawable.switch_off);
                }
                tvModeButton.setOnClickListener(new SwitchOnOffClickListener(slct123Activity));
                // First pass: a match draws the off image for the power, channel, volume, mute and
                // digit keys. Each key is built from deviceName3.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 731), StringDecoder.decode(732)).equals(StringDecoder.decode(733))) {
                    tvPowerButton.setImageResource(R.drawable.n_l_power);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 734), StringDecoder.decode(735)).equals(StringDecoder.decode(736))) {
                    tvChannelUpButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 737), StringDecoder.decode(738)).equals(StringDecoder.decode(739))) {
                    backButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 740), StringDecoder.decode(741)).equals(StringDecoder.decode(742))) {
                    tvMuteButton.setImageResource(R.drawable.mute_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 743), StringDecoder.decode(744)).equals(StringDecoder.decode(745))) {
                    tvVolumeUpButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 746), StringDecoder.decode(747)).equals(StringDecoder.decode(748))) {
                    tvVolumeDownButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 749), StringDecoder.decode(750)).equals(StringDecoder.decode(751))) {
                    tvNum1Button.setImageResource(R.drawable.num1_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 752), StringDecoder.decode(753)).equals(StringDecoder.decode(754))) {
                    tvNum2Button.setImageResource(R.drawable.num2_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 755), StringDecoder.decode(756)).equals(StringDecoder.decode(757))) {
                    tvNum3Button.setImageResource(R.drawable.num3_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 758), StringDecoder.decode(759)).equals(StringDecoder.decode(760))) {
                    tvNum4Button.setImageResource(R.drawable.num4_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 761), StringDecoder.decode(762)).equals(StringDecoder.decode(763))) {
                    tvNum5Button.setImageResource(R.drawable.num5_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 764), StringDecoder.decode(765)).equals(StringDecoder.decode(766))) {
                    tvNum6Button.setImageResource(R.drawable.num6_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 767), StringDecoder.decode(768)).equals(StringDecoder.decode(769))) {
                    tvNum7Button.setImageResource(R.drawable.num7_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 770), StringDecoder.decode(771)).equals(StringDecoder.decode(772))) {
                    tvNum8Button.setImageResource(R.drawable.num8_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 773), StringDecoder.decode(774)).equals(StringDecoder.decode(775))) {
                    tvNum9Button.setImageResource(R.drawable.num9_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 776), StringDecoder.decode(777)).equals(StringDecoder.decode(778))) {
                    tvNum0Button.setImageResource(R.drawable.num0_off);
                }
                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, it wins wherever both apply. A key that matches neither check keeps its
                // previous image.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 779), StringDecoder.decode(780)).equals(StringDecoder.decode(781))) {
                    tvPowerButton.setImageResource(R.drawable.power);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 782), StringDecoder.decode(783)).equals(StringDecoder.decode(784))) {
                    tvChannelUpButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 785), StringDecoder.decode(786)).equals(StringDecoder.decode(787))) {
                    backButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 788), StringDecoder.decode(789)).equals(StringDecoder.decode(790))) {
                    tvMuteButton.setImageResource(R.drawable.mute);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 791), StringDecoder.decode(792)).equals(StringDecoder.decode(793))) {
                    tvVolumeUpButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 794), StringDecoder.decode(795)).equals(StringDecoder.decode(796))) {
                    tvVolumeDownButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 797), StringDecoder.decode(798)).equals(StringDecoder.decode(799))) {
                    tvNum1Button.setImageResource(R.drawable.num1);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 800), StringDecoder.decode(801)).equals(StringDecoder.decode(802))) {
                    tvNum2Button.setImageResource(R.drawable.num2);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 803), StringDecoder.decode(804)).equals(StringDecoder.decode(805))) {
                    tvNum3Button.setImageResource(R.drawable.num3);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 806), StringDecoder.decode(807)).equals(StringDecoder.decode(808))) {
                    tvNum4Button.setImageResource(R.drawable.num4);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 809), StringDecoder.decode(810)).equals(StringDecoder.decode(811))) {
                    tvNum5Button.setImageResource(R.drawable.num5);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 812), StringDecoder.decode(813)).equals(StringDecoder.decode(814))) {
                    tvNum6Button.setImageResource(R.drawable.num6);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 815), StringDecoder.decode(816)).equals(StringDecoder.decode(817))) {
                    tvNum7Button.setImageResource(R.drawable.num7);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 818), StringDecoder.decode(819)).equals(StringDecoder.decode(820))) {
                    tvNum8Button.setImageResource(R.drawable.num8);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 821), StringDecoder.decode(822)).equals(StringDecoder.decode(823))) {
                    tvNum9Button.setImageResource(R.drawable.num9);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 824), StringDecoder.decode(825)).equals(StringDecoder.decode(826))) {
                    tvNum0Button.setImageResource(R.drawable.num0);
                }
                // Each key gets click, touch and long-click listeners. Each new set replaces the
                // set attached on the previous visit.
                tvPowerButton.setOnClickListener(new PanelClickListener(slct123Activity));
                tvPowerButton.setOnTouchListener(new PowerButtonTouchListener2(slct123Activity));
                tvPowerButton.setOnLongClickListener(new StatusLongClickListener(slct123Activity));
                tvVolumeDownButton.setOnClickListener(new MainCommandClickListener(slct123Activity));
                tvVolumeDownButton.setOnLongClickListener(new MainLongPressCommandListener2(slct123Activity));
                tvVolumeDownButton.setOnTouchListener(new LessButtonTouchListener2(slct123Activity));
                tvVolumeUpButton.setOnClickListener(new ActionClickListener4(slct123Activity));
                tvVolumeUpButton.setOnLongClickListener(new MainLongClickListener2(slct123Activity));
                tvVolumeUpButton.setOnTouchListener(new PlusButtonTouchListener(slct123Activity));
                tvMuteButton.setOnClickListener(new ActionClickListener6(slct123Activity));
                tvMuteButton.setOnLongClickListener(new DebugLongClickListener2(slct123Activity));
                tvMuteButton.setOnTouchListener(new MuteButtonTouchListener2(slct123Activity));
                backButton.setOnClickListener(new StartActionClickListener(slct123Activity));
                backButton.setOnLongClickListener(new MainActivityLongClickListener(slct123Activity));
                backButton.setOnTouchListener(new LessButtonTouchListener3(slct123Activity));
                tvChannelUpButton.setOnClickListener(new ResetClickListener(slct123Activity));
                tvChannelUpButton.setOnLongClickListener(new MainLongClickListener3(slct123Activity));
                tvChannelUpButton.setOnTouchListener(new PlusTouchListener(slct123Activity));
                tvNum1Button.setOnClickListener(new MainClickListenerB(slct123Activity));
                tvNum1Button.setOnLongClickListener(new LongClickLogListener(slct123Activity));
                tvNum1Button.setOnTouchListener(new Num1TouchListener(slct123Activity));
                tvNum2Button.setOnClickListener(new ClickActionListener(slct123Activity));
                tvNum2Button.setOnLongClickListener(new LongPressListener(slct123Activity));
                tvNum2Button.setOnTouchListener(new Num2ButtonTouch(slct123Activity));
                tvNum3Button.setOnClickListener(new DebugLogClick(slct123Activity));
                tvNum3Button.setOnLongClickListener(new ConfigLongClickListener(slct123Activity));
                tvNum3Button.setOnTouchListener(new ButtonPressImageListener(slct123Activity));
                tvNum4Button.setOnClickListener(new ActionClickListener2(slct123Activity));
                tvNum4Button.setOnLongClickListener(new AlarmLongClickListener(slct123Activity));
                tvNum4Button.setOnTouchListener(new PowerButtonTouchListener3(slct123Activity));
                tvNum5Button.setOnClickListener(new MainCommandClickListener2(slct123Activity));
                tvNum5Button.setOnLongClickListener(new MainLongClickListener(slct123Activity));
                tvNum5Button.setOnTouchListener(new Num5TouchListener(slct123Activity));
                tvNum6Button.setOnClickListener(new MainClickListener(slct123Activity));
                tvNum6Button.setOnLongClickListener(new ActionLongClickListener2(slct123Activity));
                tvNum6Button.setOnTouchListener(new NumberSixTouchListener(slct123Activity));
                tvNum7Button.setOnClickListener(new ClickLogListener(slct123Activity));
                tvNum7Button.setOnLongClickListener(new TagLongClickListener(slct123Activity));
                tvNum7Button.setOnTouchListener(new NumberButtonTouchListener(slct123Activity));
                tvNum8Button.setOnClickListener(new MainActivityClickListener(slct123Activity));
                tvNum8Button.setOnLongClickListener(new MenuLongClickListener(slct123Activity));
                tvNum8Button.setOnTouchListener(new Num8TouchListener(slct123Activity));
                tvNum9Button.setOnClickListener(new WifiManagerOnClick(slct123Activity));
                tvNum9Button.setOnLongClickListener(new Num9LongClickListener(slct123Activity));
                tvNum9Button.setOnTouchListener(new NumberPadTouchListener(slct123Activity));
                tvNum0Button.setOnClickListener(new ClickLogListener2(slct123Activity));
                tvNum0Button.setOnLongClickListener(new AlertLongClickListener(slct123Activity));
                tvNum0Button.setOnTouchListener(new Num0TouchListener(slct123Activity));
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        tvButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    tvButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the lighting page. Only the light-mode switch is drawn from preferences here. The
        // power, brightness and colour buttons are not redrawn from stored state.
        lightButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                MainActivity slct123Activity = MainActivity.this;
                // Clearing first keeps addView from throwing when lightingView is already in the
                // frame.
                slct123Activity.contentFrame.removeAllViews();
                slct123Activity.contentFrame.addView(slct123Activity.lightingView);
                slct123Activity.titleText.setText(slct123Activity.getString(R.string.nightlight));
                slct123Activity.currentPage = StringDecoder.decode(2867);
                lightPowerOnButton = (ImageButton) lightingView.findViewById(R.id.lighting_power_on);
                lightPowerOffButton = (ImageButton) lightingView.findViewById(R.id.lighting_power_off);
                brightnessUpButton = (ImageButton) lightingView.findViewById(R.id.brightnessup);
                brightnessDownButton = (ImageButton) lightingView.findViewById(R.id.brightnessdown);
                whiteButton = (ImageButton) lightingView.findViewById(R.id.color_w);
                redButton = (ImageButton) lightingView.findViewById(R.id.color_r);
                greenButton = (ImageButton) lightingView.findViewById(R.id.color_g);
                blueButton = (ImageButton) lightingView.findViewById(R.id.color_b);
                yellowButton = (ImageButton) lightingView.findViewById(R.id.color_y);
                cyanButton = (ImageButton) lightingView.findViewById(R.id.color_c);
                purpleButton = (ImageButton) lightingView.findViewById(R.id.color_p);
                lightModeButton = (ImageButton) lightingView.findViewById(R.id.lightmode);
                // Writes a preference only when the global entry matches. It runs before the
                // switch below is drawn.
                if (prefs.getString(StringDecoder.decode(688), StringDecoder.decode(689)).equals(StringDecoder.decode(690))) {
                    HexUtil.saveValue(692, prefs.edit(), StringDecoder.decode(691));
                }
                // The switch is always redrawn, either on or off.
                if (prefs.getString(StringDecoder.decode(693), StringDecoder.decode(694)).equals(StringDecoder.decode(695))) {
                    lightModeButton.setImageResource(R.drawable.switch_on);
                } else {
                    lightModeButton.setImageResource(R.drawable.switch_off);
                }
                lightModeButton.setOnClickListener(new SwitchToggleClickListener(slct123Activity));

                // The power, brightness and colour buttons get click and touch listeners.
                // greenButton is the only one that also gets a long-click listener.
                lightPowerOnButton.setOnClickListener(new SendCommandClickListener(slct123Activity));
                lightPowerOnButton.setOnTouchListener(new PowerButtonTouchListener(slct123Activity));
                lightPowerOffButton.setOnClickListener(new CommandSendClickListener(slct123Activity));
                lightPowerOffButton.setOnTouchListener(new ButtonPressTouchListener(slct123Activity));
                brightnessUpButton.setOnClickListener(new CommandClickListener(slct123Activity));
                brightnessUpButton.setOnTouchListener(new PressImageTouchListener(slct123Activity));
                brightnessDownButton.setOnClickListener(new PacketSendClickListener(slct123Activity));
                brightnessDownButton.setOnTouchListener(new WButtonTouchListener(slct123Activity));
                whiteButton.setOnClickListener(new SendDataClickListener(slct123Activity));
                whiteButton.setOnTouchListener(new PressImageTouchListener2(slct123Activity));
                redButton.setOnClickListener(new SendCommandClickListener2(slct123Activity));
                redButton.setOnTouchListener(new MainButtonTouchListener(slct123Activity));
                greenButton.setOnClickListener(new CommandSendClickListener2(slct123Activity));
                greenButton.setOnLongClickListener(new PowerLongClickListener(slct123Activity));
                greenButton.setOnTouchListener(new ButtonPressTouchListener2(slct123Activity));
                blueButton.setOnClickListener(new SendPacketClickListener(slct123Activity));
                blueButton.setOnTouchListener(new YButtonTouchListener(slct123Activity));
                yellowButton.setOnClickListener(new SendHexCommandClickListener(slct123Activity));
                yellowButton.setOnTouchListener(new CButtonTouchListener(slct123Activity));
                cyanButton.setOnClickListener(new CommandSendClick(slct123Activity));
                cyanButton.setOnTouchListener(new PowerButtonTouch(slct123Activity));
                purpleButton.setOnClickListener(new SendHexCommandClickListener2(slct123Activity));
                purpleButton.setOnTouchListener(new PowerButtonTouchListener4(slct123Activity));
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        lightButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lightButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    lightButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the coffee page. It loads both stored times into the pickers, redraws the switches
        // and may send one request to the device.
        coffeeMachineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity slct123Activity = MainActivity.this;

                // Clearing first keeps addView from throwing when coffeeView is already in the
                // frame.
                slct123Activity.contentFrame.removeAllViews();
                slct123Activity.contentFrame.addView(slct123Activity.coffeeView);
                slct123Activity.titleText.setText(slct123Activity.getString(R.string.coffeemaker));
                slct123Activity.currentPage = StringDecoder.decode(3354);

                coffeeStartPicker = (TimePicker) coffeeView.findViewById(R.id.timePicker_coffe_start);
                coffeeEndPicker = (TimePicker) coffeeView.findViewById(R.id.timePicker_coffe_end);
                // stored values are minutes since midnight
                coffeeStartPicker.setCurrentHour(prefs.getInt(StringDecoder.decode(519), 1) / 60);
                // The hour and the minute are read from separate keys, and each is treated as a
                // total number of minutes. When both keys hold 450, the picker shows 450 / 60 = 7
                // and 450 % 60 = 30, so 07:30. With nothing stored, the default of 1 gives hour 0
                // and minute 1.
                coffeeStartPicker.setCurrentMinute(prefs.getInt(StringDecoder.decode(520), 1) % 60);
                // The end picker uses the same arithmetic. With nothing stored it also shows
                // 00:01.
                coffeeEndPicker.setCurrentHour(prefs.getInt(StringDecoder.decode(521), 1) / 60);
                coffeeEndPicker.setCurrentMinute(prefs.getInt(StringDecoder.decode(522), 1) % 60);
                // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS (0x60000). The pickers' inner text
                // fields cannot take focus, so the time cannot be typed in.
                coffeeStartPicker.setDescendantFocusability(393216);
                coffeeEndPicker.setDescendantFocusability(393216);
                // Looked up on every visit. It is the same widget each time, because coffeeView is
                // inflated only once.
                socketSwitchButton = (ImageButton) coffeeView.findViewById(R.id.socketswitch1);

                coffeeSwitchButton = (ImageButton) coffeeView.findViewById(R.id.coffeSW);
                // Writes a preference only when the global entry matches.
                if (prefs.getString(StringDecoder.decode(523), StringDecoder.decode(524)).equals(StringDecoder.decode(525))) {
                    HexUtil.saveValue(527, prefs.edit(), StringDecoder.decode(526));
                }
                // Same pattern for a per-device entry, keyed by deviceName3.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 528), StringDecoder.decode(529))
                        .equals(StringDecoder.decode(530))) {
                    HexUtil.saveValue(532, prefs.edit(), HexUtil.buildString(new StringBuilder(), deviceName3, 531));
                }
                // At most one branch runs, and each one that runs also writes a preference. If
                // neither matches, the coffee switch keeps its previous image.
                if (prefs.getString(StringDecoder.decode(533), StringDecoder.decode(534)).equals(StringDecoder.decode(535))) {
                    coffeeSwitchButton.setImageResource(R.drawable.switch_off);
                    HexUtil.saveValue(537, prefs.edit(), StringDecoder.decode(536));
                } else if (prefs.getString(StringDecoder.decode(538), StringDecoder.decode(539)).equals(StringDecoder.decode(540))) {
                    coffeeSwitchButton.setImageResource(R.drawable.switch_on);
                    HexUtil.saveValue(542, prefs.edit(), StringDecoder.decode(541));
                }
                // When the stored value matches, socketSwitchButton is forced off. Otherwise the two inner
                // checks decide. If both match, the later one wins and shows on. If neither
                // matches, the image is left alone.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 543), StringDecoder.decode(544))
                        .equals(StringDecoder.decode(545))) {
                    if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 546), StringDecoder.decode(547))
                            .equals(StringDecoder.decode(548))) {
                        socketSwitchButton.setImageResource(R.drawable.switch_off);
                    }
                    if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 549), StringDecoder.decode(550))
                            .equals(StringDecoder.decode(551))) {
                        socketSwitchButton.setImageResource(R.drawable.switch_on);
                    }
                } else {
                    socketSwitchButton.setImageResource(R.drawable.switch_off);
                }
                // The request goes out on every visit whenever the stored value does not match.
                // The literal 6 is passed to sendPayload unchanged.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 552), StringDecoder.decode(553))
                        .equals(StringDecoder.decode(554))) {
                    sendPayload(StringDecoder.decode(555), 6);
                }

                socketSwitchButton.setOnClickListener(new SwitchToggleClickListener4(slct123Activity));
                socketSwitchButton.setOnClickListener(new ActionClickListener7(slct123Activity));
                coffeeSwitchButton.setOnClickListener(new PreferenceSwitchClickListener(slct123Activity));
                // On the first visit these listeners are attached after the stored times are
                // loaded, so the loading does not reach them. On later visits the previous visit's
                // listeners are still attached while the times are set above. They may therefore
                // be called when that changes the shown time.
                coffeeStartPicker.setOnTimeChangedListener(new TimeChangeListener(slct123Activity));
                coffeeEndPicker.setOnTimeChangedListener(new TimeChangedListener(slct123Activity));

            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        coffeeMachineButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    coffeeMachineButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    coffeeMachineButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the audio page. The power, volume and mute keys and the mode switch are redrawn
        // from stored state on every visit.
        audioButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity slct123Activity = MainActivity.this;

                // Clearing first keeps addView from throwing when audioView is already in the
                // frame.
                slct123Activity.contentFrame.removeAllViews();
                slct123Activity.contentFrame.addView(slct123Activity.audioView);
                slct123Activity.titleText.setText(slct123Activity.getString(R.string.audio));
                slct123Activity.currentPage = StringDecoder.decode(3773);

                audioPowerButton = (ImageButton) audioView.findViewById(R.id.audio_power);
                audioVolumeDownButton = (ImageButton) audioView.findViewById(R.id.audio_voicless);
                audioVolumeUpButton = (ImageButton) audioView.findViewById(R.id.audio_voicplus);
                audioMuteButton = (ImageButton) audioView.findViewById(R.id.audio_mute);
                audioModeButton = (ImageButton) audioView.findViewById(R.id.audio_mode);

                // First pass: a match draws the off image. Each key is built from deviceName3.
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 556), StringDecoder.decode(557)).equals(StringDecoder.decode(558))) {
                    audioPowerButton.setImageResource(R.drawable.n_l_power);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 559), StringDecoder.decode(560)).equals(StringDecoder.decode(561))) {
                    audioVolumeDownButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 562), StringDecoder.decode(563)).equals(StringDecoder.decode(564))) {
                    audioVolumeUpButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 565), StringDecoder.decode(566)).equals(StringDecoder.decode(567))) {
                    audioMuteButton.setImageResource(R.drawable.mute_off);
                }
                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, it wins wherever both apply. A key that matches neither check keeps its
                // previous image.
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 568), StringDecoder.decode(569)).equals(StringDecoder.decode(570))) {
                    audioPowerButton.setImageResource(R.drawable.power);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 571), StringDecoder.decode(572)).equals(StringDecoder.decode(573))) {
                    audioVolumeDownButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 574), StringDecoder.decode(575)).equals(StringDecoder.decode(576))) {
                    audioVolumeUpButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(HexUtil.buildString(new StringBuilder(), deviceName3, 577), StringDecoder.decode(578)).equals(StringDecoder.decode(579))) {
                    audioMuteButton.setImageResource(R.drawable.mute);
                }
                // Writes a preference only when the global entry matches. It runs before the mode
                // switch is drawn.
                if (prefs.getString(StringDecoder.decode(580), StringDecoder.decode(581)).equals(StringDecoder.decode(582))) {
                    HexUtil.saveValue(584, prefs.edit(), StringDecoder.decode(583));
                }
                // The mode switch is always redrawn, either on or off.
                if (prefs.getString(StringDecoder.decode(585), StringDecoder.decode(586)).equals(StringDecoder.decode(587))) {
                    audioModeButton.setImageResource(R.drawable.switch_on);
                } else {
                    audioModeButton.setImageResource(R.drawable.switch_off);
                }
                audioModeButton.setOnClickListener(new AudioModeClickListener(slct123Activity));

                // Each key gets click, long-click and touch listeners, replacing those from the
                // previous visit.
                audioPowerButton.setOnClickListener(new AudioPowerClickListener(slct123Activity));
                audioPowerButton.setOnLongClickListener(new MainLongClickListenerA(slct123Activity));
                audioPowerButton.setOnTouchListener(new PowerButtonTouchListener6(slct123Activity));
                audioVolumeDownButton.setOnClickListener(new InfoClickListener2(slct123Activity));
                audioVolumeDownButton.setOnLongClickListener(new InfoLongClickListener(slct123Activity));
                audioVolumeDownButton.setOnTouchListener(new LessButtonTouchListener(slct123Activity));
                audioVolumeUpButton.setOnClickListener(new DebugClickListener(slct123Activity));
                audioVolumeUpButton.setOnLongClickListener(new MainLongClick(slct123Activity));
                audioVolumeUpButton.setOnTouchListener(new PlusButtonTouch(slct123Activity));
                audioMuteButton.setOnClickListener(new HelpClickListener(slct123Activity));
                audioMuteButton.setOnLongClickListener(new DebugLongClickListener(slct123Activity));
                audioMuteButton.setOnTouchListener(new MuteButtonTouchListener(slct123Activity));
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        audioButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    audioButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    audioButton.setImageAlpha(255);
                    return false;
                }
            }
        });

        // Only shows a short toast. It opens no page, leaves contentFrame untouched and does not
        // change currentPage. appContext must be set before the tap.
        smartHomeAddButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toast = Toast.makeText(appContext, StringDecoder.decode(4111), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        smartHomeAddButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    smartHomeAddButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    smartHomeAddButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the settings page. Unlike the device pages, its content is filled in by a static
        // helper rather than here.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                contentFrame.removeAllViews();
                contentFrame.addView(roomSetView);
                titleText.setText(getString(R.string.setting_main));
                currentPage = StringDecoder.decode(4413);
                // Runs on every visit, after roomSetView has been added to contentFrame.
                MainActivity.initSettingPage(MainActivity.this);
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        settingsButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    settingsButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    settingsButton.setImageAlpha(255);
                    return false;
                }
            }
        });
    }

	public View timeSettingView;
	public String userName;
	public int choiceIndex;
	public Button btnSave;
	public String lastLevelKey;
	public ImageButton alarmSettingButton;
	public ImageButton bluetoothIcon;
	public String leaveBedText;
	public ImageButton bedIcon;
	public boolean running;
	public int versionTapCount;
	public float currentTemperature;
	public boolean alarmActive2;
	public int sensitivityIndex;
	public int breathRateIndex;
	public int restTime;
	public int temperature31Taps;
	public int temperature21Taps;

	/**
	 * This toggles running and relabels the save button to match the new state.
	 */
	public void stop(View view){
		running = !running;
		btnSave.setText(running?StringDecoder.decode(1394):StringDecoder.decode(1395));
	}

	/** Shows the baby information page. Back returns to the settings list. */
	public static void showBabyInformation(MainActivity activity) {
		activity.contentFrame.removeAllViews();
		activity.contentFrame.addView(activity.babyInfoView);
		activity.alarmKey = StringDecoder.decode(375);
	}

	/** Shows the medicine reminder page with its four slots. Back returns to the settings list. */
	public static void openSettingsDetail(MainActivity activity) {
		activity.contentFrame.removeAllViews();
		activity.contentFrame.addView(medicineAlarmTab);
		activity.alarmKey = StringDecoder.decode(376);
		activity.refreshReminders();
	}

	public final void setupSettingsList2() {
		ArrayList<HashMap<String,Object>> items=new ArrayList<HashMap<String,Object>>();
		HashMap<String,Object> item = new HashMap<String,Object>();
		// The row count must match the position layout used in the click handler. Every row is the
		// same map instance, so all rows carry the same title value.
		int totalCount = AppConfig.liteMode ? 17 : 19;
		for(int i=0;i<totalCount;i++){
			item.put(StringDecoder.decode(950),getString(R.string.application_setting));
			items.add(item);
		}
		bluetoothAdapter2 = new SettingsListAdapter(this, items);
		settingListView= applySettingsView.findViewById(R.id.listView_SettingMain);
		settingListView.setAdapter(bluetoothAdapter2);
		bluetoothAdapter2.notifyDataSetChanged();
		settingListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The editor is created per click and shared by the dialog callbacks opened from
				// that click.
				SharedPreferences getSetting= MainActivity.this.getSharedPreferences(StringDecoder.decode(4230), MODE_PRIVATE);
				SharedPreferences.Editor sharedata= getSetting.edit();
				// the trailing entries sit at other positions in the lite list, which has no sensitivity entry
				int sensitivityPosition = AppConfig.liteMode ? -2 : 13;
				// The full list has 19 rows with the tool rows at 15 to 18, and the lite list has
				// 17 rows with them starting at 13. A sensitivity position of -2 never equals a
				// list position, so lite mode never opens that dialog.
				int firstToolPosition = AppConfig.liteMode ? 13 : 15;
				switch (position) {
					case 2:
						String[] items2 = {getString(R.string.celsius), getString(R.string.fahrenheit)};
						// The current unit is preselected. The pick is held in choiceIndex, and
						// AppConfig changes only on confirm, so cancel keeps the old unit.
						choiceIndex = AppConfig.temperatureUnit;
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.temperature_unit)).setSingleChoiceItems(
								items2, choiceIndex, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												choiceIndex = 0;
												break;
											case 1:
												choiceIndex = 1;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AppConfig.temperatureUnit = choiceIndex;
								// This branch is Celsius. A temperature of exactly 0 is treated as
								// no reading and leaves the label unchanged. Celsius is truncated
								// to an integer, while Fahrenheit keeps the fraction, so 21 shows
								// as 69.8.
								if (!(AppConfig.temperatureUnit != 0) && (currentTemperature != 0)){
									temperatureText.setText(Integer.toString((int) currentTemperature) + StringDecoder.decode(4040));
								} else if (AppConfig.temperatureUnit == 1) {
									if (currentTemperature != 0) {
										temperatureText.setText(Float.toString(currentTemperature * 9 / 5 + 32) + StringDecoder.decode(4041));
									}
								}
								// Lite mode skips the list refresh after a unit change.
								if (!AppConfig.liteMode) refreshLists();
								sharedata.putInt(StringDecoder.decode(4042), AppConfig.temperatureUnit);
								sharedata.commit();
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 3:
						break;
					case 4:
						showBabyInformation(MainActivity.this);
						break;
					case 5:
						break;
					case 6:
						// Lite mode ignores taps on rows 6 to 11.
						if (AppConfig.liteMode) return;
						// alarmEnabled is shared by the slow-breath, rapid-breath and no-baby
						// dialogs. Each dialog reloads it from its own setting before showing.
						alarmEnabled = AppConfig.slowBreathAlarm;
						String[] itemscharater = {getString(R.string.open), getString(R.string.close)};
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.slow_breath_alarm)).setSingleChoiceItems(
								itemscharater, alarmEnabled ? 0 : 1, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												alarmEnabled = true;
												break;
											case 1:
												alarmEnabled = false;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AppConfig.slowBreathAlarm = alarmEnabled;
								sharedata.putBoolean(StringDecoder.decode(3998), AppConfig.slowBreathAlarm);
								sharedata.commit();
								refreshLists();
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 7:
						if (AppConfig.liteMode) return;
						alarmEnabled = AppConfig.rapidBreathAlarm;
						String[] itemscharater2 = {getString(R.string.open), getString(R.string.close)};
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.rapid_breath_alarm)).setSingleChoiceItems(
								itemscharater2, alarmEnabled ? 0 : 1, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												alarmEnabled = true;
												break;
											case 1:
												alarmEnabled = false;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AppConfig.rapidBreathAlarm = alarmEnabled;
								sharedata.putBoolean(StringDecoder.decode(4246), AppConfig.rapidBreathAlarm);
								sharedata.commit();
								refreshLists();
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 8:
						if (AppConfig.liteMode) return;
						String[] items4 = {StringDecoder.decode(4231), StringDecoder.decode(4232), StringDecoder.decode(4233)};
						if(AppConfig.rapidBreathThreshold == 30)breathRateIndex = 1;
						else if(AppConfig.rapidBreathThreshold == 35)breathRateIndex = 2;
						else breathRateIndex = 0;
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.breath_rapid)).setSingleChoiceItems(
								items4, breathRateIndex, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												breathRateIndex = 0;
												break;
											case 1:
												breathRateIndex = 1;
												break;
											case 2:
												breathRateIndex = 2;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Index 0, 1 and 2 map to thresholds 25, 30 and 35. Any stored
								// threshold other than 30 or 35 preselects the first choice.
								AppConfig.rapidBreathThreshold = (breathRateIndex == 0) ? 25 : (breathRateIndex == 1) ? 30 : 35;
								sharedata.putInt(StringDecoder.decode(4342), AppConfig.rapidBreathThreshold);
								sharedata.commit();
								refreshLists();
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 9:
						if (AppConfig.liteMode) return;
						String[] items5 = {StringDecoder.decode(4234), StringDecoder.decode(4235), StringDecoder.decode(4236), StringDecoder.decode(4237)};
						// Stored values other than 30, 60 or 90 preselect the first choice.
						if(AppConfig.apneaSeconds == 30)choiceIndex = 1;
						else if(AppConfig.apneaSeconds == 60)choiceIndex = 2;
						else if(AppConfig.apneaSeconds == 90)choiceIndex = 3;
						else choiceIndex = 0;
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.apnea_time)).setSingleChoiceItems(
								items5, choiceIndex, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												// The first choice stores -1 rather than a number of
												// seconds. These choices write AppConfig as soon as
												// they are tapped, and confirm persists the value
												// and applies it.
												AppConfig.apneaSeconds = -1;
												break;
											case 1:
												AppConfig.apneaSeconds = 30;
												break;
											case 2:
												AppConfig.apneaSeconds = 60;
												break;
											case 3:
												AppConfig.apneaSeconds = 90;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								sharedata.putInt(StringDecoder.decode(3314), AppConfig.apneaSeconds);
								sharedata.commit();
								callRefreshLists(MainActivity.this);
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 10:
						if (AppConfig.liteMode) return;
						alarmEnabled = AppConfig.noBabyAlarm;
						String[] itemscharater22 = {getString(R.string.open), getString(R.string.close)};
						new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.nobaby_alarm)).setSingleChoiceItems(
								itemscharater22, alarmEnabled ? 0 : 1, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										switch (which) {
											case 0:
												alarmEnabled = true;
												break;
											case 1:
												alarmEnabled = false;
												break;
										}
									}
								}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								AppConfig.noBabyAlarm = alarmEnabled;
								sharedata.putBoolean(StringDecoder.decode(5199), AppConfig.noBabyAlarm);
								sharedata.commit();
								refreshLists();
							}
						}).setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 11:
						if (AppConfig.liteMode) return;
						LayoutInflater typeNumber = LayoutInflater.from(MainActivity.this);
						final View dialogView = typeNumber.inflate(R.layout.dialog_edittext_typenumber, null);
						AlertDialog.Builder typeNumberDialog = new AlertDialog.Builder(
								MainActivity.this);
						typeNumberDialog.setTitle(getString(R.string.please_enter_the_leavebed_time));
						typeNumberDialog.setIcon(android.R.drawable.ic_dialog_info);
						typeNumberDialog.setView(dialogView);
						typeNumberDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								numberInput = dialogView
										.findViewById(R.id.EdittextTypeNumber);
								String typeRegex= numberInput.getText().toString();
								// Only values below 61 are stored. The string comparison runs
								// before parseInt.
								if (!typeRegex.equals(StringDecoder.decode(5143))&&Integer.parseInt(typeRegex)<61){
									AppConfig.leaveBedMinutes = Integer.parseInt(typeRegex);
									sharedata.putInt(StringDecoder.decode(5144), AppConfig.leaveBedMinutes);
									sharedata.commit();
									refreshLists();
								} else {
									toast = Toast.makeText(appContext,
											getString(R.string.wrong_format), Toast.LENGTH_SHORT);
									toast.show();
								}
							}
						});
						typeNumberDialog.setNegativeButton(getString(R.string.cancel), null).show();
						break;
					case 12:
						break;
					default:
						if (position == sensitivityPosition) {
							String[] items3 = {getString(R.string.low), getString(R.string.medium), getString(R.string.high)};
							sensitivityIndex = AppConfig.sensitivity;
							new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.sensitivity_setting)).setSingleChoiceItems(
									items3, sensitivityIndex, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											switch (which) {
												case 0:
													sensitivityIndex = 0;
													break;
												case 1:
													sensitivityIndex = 1;
													break;
												case 2:
													sensitivityIndex = 2;
													break;
											}
										}
									}).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									AppConfig.sensitivity = sensitivityIndex;
									// Only sensitivity 0, 1 or 2 is sent to the device. The value
									// is still saved whatever it is.
									if (AppConfig.sensitivity == 0) {
										deviceController.sendVolumeLevel(0);
									}
									else if (AppConfig.sensitivity == 1) {
										deviceController.sendVolumeLevel(1);
									}
									else if (AppConfig.sensitivity == 2) {
										deviceController.sendVolumeLevel(2);
									}
									sharedata.putInt(StringDecoder.decode(4112), AppConfig.sensitivity);
									sharedata.commit();
									refreshLists();
								}
							}).setNegativeButton(getString(R.string.cancel), null).show();
						} else if (position == firstToolPosition) {
							openSettingsDetail(MainActivity.this);
						} else if (position == firstToolPosition + 1) {
							versionTapCount++;
						} else if (position == firstToolPosition + 2) {
							// The self-test screen opens only when autoConnect is true. Otherwise
							// a toast asks the user to connect first.
							if (!autoConnect) {
								Toast.makeText(appContext,
										getString(R.string.please_connect_to_mattress_first), Toast.LENGTH_SHORT).show();
								return;
							}
							Intent intent = new Intent(MainActivity.this, Activity_Product_Self_Test.class);
							startActivity(intent);
						} else if (position == firstToolPosition + 3) {
							new AlertDialog.Builder(MainActivity.this).setTitle(getString(R.string.factory_data_reset)).setMessage(
									getString(R.string.factory_reset_will_clean_data)).setPositiveButton(
									getString(R.string.confirm),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// Both this settings file and the shared prefs are
											// cleared before firstLaunch is set and the list is
											// redrawn.
											sharedata.clear();
											sharedata.commit();
											prefs.edit().clear().commit();
											AppConfig.firstLaunch = true;
											refreshLists();
										}
									}).setNegativeButton(
									getString(R.string.cancel),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
						} else if (position == firstToolPosition + 4) {
							// the engineer page asks for a code after seven taps
							restTime++;
							if(restTime >= 7) {
								// The counter is reset before the code prompt, so another attempt
								// needs seven more taps.
								restTime = 0;
								final EditText text = new EditText(MainActivity.this);
								AlertDialog.Builder passwordDialog = new AlertDialog.Builder(
										MainActivity.this);
								passwordDialog.setTitle(getString(R.string.tips_dev_security_code));
								passwordDialog.setIcon(android.R.drawable.ic_dialog_info);
								passwordDialog.setView(text);
								passwordDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										// A matching code swaps the content frame to the engineer
										// view. A wrong code only shows a toast.
										if(text.getText().toString().equals(StringDecoder.decode(3394))) {
											contentFrame.removeAllViews();
											contentFrame.addView(engineerView);
											alarmKey=StringDecoder.decode(3395);
											contentFrame.setVisibility(View.VISIBLE);
										} else {
											Activity context = MainActivity.this;
											Toast.makeText(context, context.getString(R.string.tips_wifi_wrongpassword),Toast.LENGTH_LONG).show();
										}
									}
								});
								passwordDialog.setNegativeButton(getString(R.string.cancel), null).show();
							}
						}
						break;
				}
			}
		});
	}

	// five taps set a fixed test temperature
	public void temperture21(View view) {
		temperature21Taps++;
		if (temperature21Taps >= 5) {
			currentTemperature = 21.0F;
			temperature21Taps = 0;
		}
	}

	/**
	 * Same as temperture21, but five taps set 31 degrees.
	 */
	public void temperture31(View view) {
		temperature31Taps++;
		if (temperature31Taps >= 5) {
			currentTemperature = 31.0F;
			temperature31Taps = 0;
		}
	}

	/**
	 * The end-time editor passes 7 to showTimeSetting, while the start-time editor passes 6.
	 */
	public void tv_settime_end(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(alarmSettingView);
		alarmKey = StringDecoder.decode(701);
		setupTimePicker(7);
	}

	public void tv_settime_start(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(alarmSettingView);
		alarmKey = StringDecoder.decode(700);
		setupTimePicker(6);
	}

	public void resetState2() {
	}

	public final void startAlarm() {
		// The flag makes repeated calls no-ops until stopAlarm clears it, so the player and
		// vibration are not restarted while already sounding.
		if (!alarmActive2) {
			alarmActive2 = true;
			// The old player is stopped and reset before being replaced by a new instance created
			// from alarmSoundUri.
			alarmPlayer.stop();
			alarmPlayer.reset();
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			alarmPlayer.setLooping(true);
			int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			try {
				// The alarm plays at full music volume only while the progress dialog shows the
				// apnea status. Otherwise the volume is scaled by alarmVolume percent with integer
				// division, so a maximum of 15 at 60 percent gives 9.
				if (progressDialog.isShowing()&&alarmMessageView.getText().equals(getString(R.string.mat_status_apnea))) {
					alarmPlayer = MediaPlayer.create(MainActivity.this,alarmSoundUri);
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
					// In this one alert mode the stream is muted after being raised to maximum, so
					// the player still loops silently.
					if (AppConfig.alertMode.equals(StringDecoder.decode(1575))) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,	0, 0);
					} else {
						alarmPlayer =MediaPlayer.create(MainActivity.this,alarmSoundUri);
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,streamMaxVolume * AppConfig.alarmVolume / 100, 0);
					}
				alarmPlayer.setLooping(true);
				alarmPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!AppConfig.alertMode.equals(StringDecoder.decode(1576))) {
				// The pattern alternates off and on times in milliseconds, starting with a 500 ms
				// pause. Repeat index 0 loops it until vibrator.cancel() in stopAlarm.
				long[] pattern = {500, 200, 500, 200, 500, 600};
				vibrator.vibrate(pattern, 0);
			}
			if (!AppConfig.alertMode.equals(StringDecoder.decode(1577))) {
				bringToFront();
				// The lock is released immediately after acquiring, so it is never held beyond
				// this call.
				wakeLock.acquire();
				wakeLock.release();
			}
		}
	}

	public final void stopAlarm() {
		// This does nothing unless startAlarm has set the flag, so calling it twice is harmless.
		if (alarmActive2) {
			alarmActive2 = false;
			StringDecoder.decode(1578);
			StringDecoder.decode(1579);
			alarmPlayer.reset();
			alarmPlayer.stop();
			vibrator.cancel();
			progressDialog.cancel();
			// alarmPlayer2 is nulled after stopping, so later calls skip it.
			if (alarmPlayer2 != null) {
				alarmPlayer2.stop();
				alarmPlayer2 = null;
			}
		}
	}

  public String endDate3;
  public String[] weekDates;//星期数组
  public String calibrationMode;//校准

  /**
   * Switches the view to the apnea state: it clears the normal-status flag, sends false as the aux
   * flag and sets the apnea status text.
   */
  public void updateApneaView()
  {
    AppConfig.statusNormal = false;
    resumed = true;
    deviceController.sendAuxFlag(false);
    AppConfig.displayText = getString(R.string.mat_status_apnea);
    // all eight frames use the same image, in the variant chosen by gender
    if (AppConfig.gender.equals(StringDecoder.decode(1158))) {
      int[] frames = babyFrames;
      frames[0] = R.drawable.detection_of_no_baby_no1;
      frames[1] = R.drawable.detection_of_no_baby_no1;
      frames[2] = R.drawable.detection_of_no_baby_no1;
      frames[3] = R.drawable.detection_of_no_baby_no1;
      frames[4] = R.drawable.detection_of_no_baby_no1;
      frames[5] = R.drawable.detection_of_no_baby_no1;
      frames[6] = R.drawable.detection_of_no_baby_no1;
      frames[7] = R.drawable.detection_of_no_baby_no1;
    } else {
      int[] frames = babyFrames;
      frames[0] = R.drawable.detection_of_no_baby_no1_f;
      frames[1] = R.drawable.detection_of_no_baby_no1_f;
      frames[2] = R.drawable.detection_of_no_baby_no1_f;
      frames[3] = R.drawable.detection_of_no_baby_no1_f;
      frames[4] = R.drawable.detection_of_no_baby_no1_f;
      frames[5] = R.drawable.detection_of_no_baby_no1_f;
      frames[6] = R.drawable.detection_of_no_baby_no1_f;
      frames[7] = R.drawable.detection_of_no_baby_no1_f;
    }
  }

  /**
   * Frames and status text change only in the two matched calibration modes. Everything from
   * checkIntervals() on always runs, leaving the state waiting for an acknowledgement with
   * monitoring off.
   */
  public void resetCalibration() {
    if (calibrationMode.equals(StringDecoder.decode(1136)) || calibrationMode.equals(StringDecoder.decode(1137))) {
      AppConfig.displayText = getString(R.string.calibration);
      if (AppConfig.gender.equals(StringDecoder.decode(1138))) {
        int[] frames = babyFrames;
        frames[0] = R.drawable.calibration_1;
        frames[1] = R.drawable.calibration_1;
        frames[2] = R.drawable.calibration_1;
        frames[3] = R.drawable.calibration_1;
        frames[4] = R.drawable.calibration_1;
        frames[5] = R.drawable.calibration_1;
        frames[6] = R.drawable.calibration_1;
        frames[7] = R.drawable.calibration_1;
      } else {
        int[] frames = babyFrames;
        frames[0] = R.drawable.calibration_1_f;
        frames[1] = R.drawable.calibration_1_f;
        frames[2] = R.drawable.calibration_1_f;
        frames[3] = R.drawable.calibration_1_f;
        frames[4] = R.drawable.calibration_1_f;
        frames[5] = R.drawable.calibration_1_f;
        frames[6] = R.drawable.calibration_1_f;
        frames[7] = R.drawable.calibration_1_f;
      }
    }
    getSharedPreferences(StringDecoder.decode(1139), Context.MODE_PRIVATE);
    StringDecoder.decode(1140);
    StringDecoder.decode(1141);
    checkIntervals();
    awaitingAck = true;
    flagC = false;
    isMonitoring2 = false;
    int[] indexes = lastIndexes;
    // -1 marks that no index has been recorded yet.
    indexes[0] = -1;
    indexes[1] = -1;
    indexes[0] = -1;
    alarmCancelled = false;
    // Connection state 2 is set last, after the flags and indexes have been reset.
    connectionState = 2;
  }

  /** Handlers for SummaryTask messages; like most handlers here, nothing in the sources assigns them. */
  @SuppressLint("HandlerLeak")
  public Handler countHandler;
  @SuppressLint("HandlerLeak")
  public Handler finishHandler;

  public static Handler getCountHandler(MainActivity activity) {
    return activity.countHandler;
  }

  public static Handler getFinishHandler(MainActivity activity) {
    return activity.finishHandler;
  }

  // Sums the durations of a JSON record list per sleep type, into the totals
  // and, when enabled, into the per-day week and month arrays.
  public class SummaryTask
    extends AsyncTask
  {
    /**
     * Only args[0] is read: the text of a JSON array of records. The params array itself must be a
     * String[], because the cast on the next line runs outside the try block.
     */
    @Override
    public Object doInBackground(Object[] params)
    {
      String[] args = (String[]) params;
      try
      {
        int length = new JSONArray(args[0]).length();
        MainActivity.this.deepSeconds = 0;
        MainActivity.this.lightSeconds = 0;
        MainActivity.this.awakeSeconds2 = 0;
        MainActivity.this.currentIndex = 0;
        MainActivity.this.hasSavedStats = true;
        // In day mode, the record count goes to the count handler as message.what. Otherwise the
        // daily stats are reset before summing.
        if (!MainActivity.this.dayMode) {
          MainActivity.this.resetDailyStats();
        } else {
          Message message = new Message();
          message.what = length;
          MainActivity.getCountHandler(MainActivity.this).sendMessage(message);
        }
        for (int i = 0; i < length; i++) {
          String type = new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3410));
          int duration = Integer.parseInt(new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3411)));
          String date = new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3412));
          // Fixed offsets assume the form yyyy?MM?dd: a value shaped yyyy-MM-dd gives day "dd" and
          // key "yyyyMMdd". A date shorter than 10 characters throws here, and the catch below
          // then ends the whole loop.
          String day = date.substring(8, 10);
          String dateKey = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);
          // The hash is checked first and equals() then confirms, since different strings can
          // share a hash. Types that match none of the three keep kind -1 and add to no total.
          int hashCode = type.hashCode();
          int kind;
          if (hashCode != -372591457) {
            if (hashCode != -12261309) {
              if (hashCode == 93223301 && type.equals(StringDecoder.decode(3413))) {
                kind = 0;
              } else {
                kind = -1;
              }
            } else if (type.equals(StringDecoder.decode(3415))) {
              kind = 2;
            } else {
              kind = -1;
            }
          } else if (type.equals(StringDecoder.decode(3414))) {
            kind = 1;
          } else {
            kind = -1;
          }
          // kind 0 adds to the awake total, 1 to deep and 2 to light.
          if (kind != 0) {
            if (kind != 1) {
              if (kind == 2) {
                MainActivity.this.lightSeconds += duration;
              }
            } else {
              MainActivity.this.deepSeconds += duration;
            }
          } else {
            MainActivity.this.awakeSeconds2 += duration;
          }
          if (MainActivity.this.weekMode
                  && (type.equals(StringDecoder.decode(3416)) || type.equals(StringDecoder.decode(3417)) || type.equals(StringDecoder.decode(3418)))) {
            for (int weekDay = 0; weekDay < 7; weekDay++) {
              StringDecoder.decode(3419);
              String key = StringDecoder.decode(3420) + weekDay;
              // dateKey must use the same yyyyMMdd form as the seven weekDates entries. A date
              // repeated in weekDates would add the record to each matching slot.
              if (MainActivity.this.weekDates[weekDay].equals(dateKey)) {
                int typeHash = type.hashCode();
                int weekKind;
                if (typeHash != -372591457) {
                  if (typeHash != -12261309) {
                    if (typeHash == 93223301 && type.equals(StringDecoder.decode(3421))) {
                      weekKind = 0;
                    } else {
                      weekKind = -1;
                    }
                  } else if (type.equals(StringDecoder.decode(3423))) {
                    weekKind = 2;
                  } else {
                    weekKind = -1;
                  }
                } else if (type.equals(StringDecoder.decode(3422))) {
                  weekKind = 1;
                } else {
                  weekKind = -1;
                }
                if (weekKind != 0) {
                  if (weekKind != 1) {
                    if (weekKind == 2) {
                      MainActivity.this.lightSeconds += duration;
                      AppConfig.weekLightSeconds[weekDay] = AppConfig.weekLightSeconds[weekDay] + duration;
                    }
                  } else {
                    MainActivity.this.deepSeconds += duration;
                    AppConfig.weekDeepSeconds[weekDay] = AppConfig.weekDeepSeconds[weekDay] + duration;
                  }
                } else {
                  MainActivity.this.awakeSeconds2 += duration;
                  AppConfig.weekAwakeSeconds[weekDay] = AppConfig.weekAwakeSeconds[weekDay] + duration;
                }
                AppConfig.weekTotalSeconds[weekDay] += duration;
              }
            }
          }
          if (MainActivity.this.monthMode
                  && (type.equals(StringDecoder.decode(3424)) || type.equals(StringDecoder.decode(3425)) || type.equals(StringDecoder.decode(3426)))) {
            // monthDay runs from 1 to dayNames - 1 and is stored at index monthDay - 1, so day
            // "07" lands in index 6. A day of 0, or one not below dayNames, is not added to any
            // month slot.
            for (int monthDay = 1; monthDay < AppConfig.dayNames; monthDay++) {
              // parseInt accepts a leading zero, so "07" gives 7. Non-digit text throws and ends
              // the loop.
              if (monthDay == Integer.parseInt(day)) {
                int typeHash = type.hashCode();
                int monthKind;
                if (typeHash != -372591457) {
                  if (typeHash != -12261309) {
                    if (typeHash == 93223301 && type.equals(StringDecoder.decode(3427))) {
                      monthKind = 0;
                    } else {
                      monthKind = -1;
                    }
                  } else if (type.equals(StringDecoder.decode(3429))) {
                    monthKind = 2;
                  } else {
                    monthKind = -1;
                  }
                } else if (type.equals(StringDecoder.decode(3428))) {
                  monthKind = 1;
                } else {
                  monthKind = -1;
                }
                if (monthKind != 0) {
                  if (monthKind != 1) {
                    if (monthKind == 2) {
                      MainActivity.this.lightSeconds += duration;
                      int[] values = AppConfig.lightSleepSeconds;
                      int index = monthDay - 1;
                      values[index] = AppConfig.lightSleepSeconds[index] + duration;
                    }
                  } else {
                    MainActivity.this.deepSeconds += duration;
                    int[] values = AppConfig.deepSleepSeconds;
                    int index = monthDay - 1;
                    values[index] = AppConfig.deepSleepSeconds[index] + duration;
                  }
                } else {
                  MainActivity.this.awakeSeconds2 += duration;
                  int[] values = AppConfig.awakeSeconds;
                  int index = monthDay - 1;
                  values[index] = AppConfig.awakeSeconds[index] + duration;
                }
                AppConfig.totalSleepSeconds[monthDay - 1] += duration;
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        HexUtil.createBuilderFor(3430).append(StringDecoder.decode(3431)).append(e.getMessage().toString()).toString();
      }
      // The result is always null, so onPostExecute receives null.
      return null;
    }

    @Override
    public void onPostExecute(Object result)
    {
      super.onPostExecute((String) result);
      // This always runs on the UI thread after doInBackground returns, including after a caught
      // failure, so the finish handler is signalled either way.
      MainActivity.getFinishHandler(MainActivity.this).sendEmptyMessage(0);
    }

    @Override
    public void onProgressUpdate(Object[] values)
    {
      super.onProgressUpdate((Integer[]) values);
    }

    @Override
    public void onPreExecute()
    {
      super.onPreExecute();
    }
  }

  public class WorkerThread extends Thread
  {
    public WorkerThread()
    {
    }
  }

	public boolean isUserPaused = false;
	public boolean isSyncDone = false;
	public Button btnConfirm;

	/**
	 * Sends the once-a-second ticks to the UI handlers while the connection
	 * is active.
	 */
	public class TickerThread extends Thread {
		@Override
		@SuppressLint("NewApi")
		public void run() {
			int	interval = 0;

			int count = 0, displayType = 0, switchInterval = 0;

			// connectionActive is checked once per 100 ms pass, so stopping can lag by up to one
			// sleep.
			while (connectionActive) {
				try {
					Thread.sleep(100);
					// interval only advances when the sleep completes.
					interval += 100;

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Ticks fire once every ten passes, e.g. at 1000, 2000 and 3000 ms.
				if (interval % 1000 == 0) {

					secondHandler.sendEmptyMessage(0);
					Message msg = new Message();
					// tickHandler receives 0, 1, 2, 3, then 0 again.
					msg.what = displayType++;
					tickHandler.sendMessage(msg);
					// cycles through 4 display states
					if (displayType >= 4)
						displayType = 0;

					if (cycleEnabled) {
						Message msgc = new Message();
						// switchInterval advances only while cycleEnabled, so the 0 to 7 sequence
						// resumes where it stopped.
						msgc.what = switchInterval++;
						cycleHandler.sendMessage(msgc);
						// cycles through 8 switch steps
						if (switchInterval >= 8)
							switchInterval = 0;
					}

				}

				count = interval % 5000;

				if (interval % 600000 == 0) {
					isSyncDone = true;
				}
				// Restarting at 600000, right after the flag above is set, keeps interval small.
				if (interval >= 600000)
					interval = 0;

			}
		};
	};
	@SuppressLint("HandlerLeak")
	public Handler cycleHandler, secondHandler, tickHandler, lightHandler;
	public int scanResultCount;
	public SimpleDateFormat timeFormat;

	/**
	 * Downloads a file from the SDK endpoint into the log folder and shows
	 * the progress in the status text.
	 */
	public class DownloadTask extends AsyncTask<Void, Integer, String> {

		public int totalBytesDownloaded = 0;

		@Override
		public void onPreExecute() {
		}

		/**
		 * The downloaded file name includes the current date.
		 */
		@Override
		public String doInBackground(Void... params) {

			Endpoint dsConstants = Endpoint.SDK;

			String downloadFileName = HexUtil.builderFrom(StringDecoder
					.decode(5234)).append(timeFormat.format(new Date()))
					.append(StringDecoder.decode(5235)).toString();

			try {
				URL serverURL = new URL(Endpoint.SDK.url);
				HttpURLConnection connection = (HttpURLConnection) serverURL.openConnection();
				connection.setRequestMethod(StringDecoder.decode(5236));
				connection.setDoOutput(true);
				connection.connect();

				File downloadFile = new File(logFile, downloadFileName);
				// The path is recorded before the file is opened, so it is set even if the
				// download then fails.
				downloadedFilePath = downloadFile.getAbsolutePath();

				FileOutputStream output = new FileOutputStream(downloadFile);

				InputStream input = connection.getInputStream();

				int bytesTransferred;

				byte data[] = new byte[1024];

				// read returns -1 at end of stream, which ends the loop.
				while ((bytesTransferred = input.read(data)) > 0) {
					output.write(data, 0, bytesTransferred);
					totalBytesDownloaded += bytesTransferred;
					// Publishes the running total after every chunk, e.g. 1024, 2048, 3072 bytes.
					publishProgress(totalBytesDownloaded);

				}

				output.close();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The same string is returned whether or not the download succeeded.
			return StringDecoder.decode(5237);

		}

		/**
		 * Shows the number of bytes received so far.
		 */
		@Override
		public void onProgressUpdate(Integer... progress) {
			statusText.setText(StringDecoder.decode(5238) + progress[0]
					+ StringDecoder.decode(5239));

		}

		/**
		 * Shows the total number of bytes received.
		 */
		@Override
		public void onPostExecute(String message) {

			statusText.setText(StringDecoder.decode(5240)
					+ totalBytesDownloaded + StringDecoder.decode(5241));

		}
	}

	public class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Button myButton = btnConfirm;
		}
	}
}

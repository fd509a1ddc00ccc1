package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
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
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.base.common.StateHolder;
import app.base.view.ViewHelper;
import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.device.record.data.DeviceRecord;
import app.device.record.data.DeviceRecordParser;
import app.device.record.data.DeviceRecordStore;
import app.ui.listeners.BarChartData;
import app.ui.listeners.ChartAxis;
import app.ui.listeners.ChartSeries;
import app.ui.listeners.DataRepository;
import app.ui.listeners.PieChartData;
import app.ui.listeners.PollTask;
import app.ui.listeners.RingChartData;
import app.ui.listeners.ScanTask;
import app.ui.listeners.SleepSession;
import app.ui.listeners.StatusTask;
import app.ui.listeners.UpdateTask;
import app.ui.listeners.WaitTask;
import app.ui.listeners.WatchTask;
import app.video.stream.FrameListener;

import base.core.CoreManager;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The single screen that implements ConnectionListener, MatCommands and FrameListener. All of its
 * state is held in the public fields below, so any class with a reference to it can read or change
 * them directly.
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
                        // during the sleep. The read below asks for exactly this count into the
                        // fixed 1024-byte buffer.
                        int available = inputStream.available();
                        // read may return fewer bytes than requested. Its return value, not the
                        // buffer length, is what tells the receiver how many bytes are valid.
                        int read = inputStream.read(bs, 0, available);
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
    public static Context appContext;
    public static ImageView globalImage1;
    public static ImageView globalImage2;
    public static ImageView globalImage3;
    public static TextView globalLabel;
    public static Toast toast;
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
    /**
     * ArrayList is unsynchronized. Any list in this class that is touched from more than one
     * thread needs external locking or must stay on the main thread.
     */
    public static ArrayList<BreWifiInfo> wifiInfoList;
    public static boolean globalFlag4;
    public static int globalInt4;
    public static int globalInt5;
    public static boolean globalFlag5;
    public static boolean globalFlag6;
    public static SleepSession sleepSession;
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
    public static DataRepository dataRepository;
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
    public ViewHelper viewHelper;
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
    public DeviceRecordStore deviceRecordStore;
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
    public DeviceRecordParser deviceRecordParser;
    public TextView label16;
    public View view18;
    public String textValue35;
    public PollTask pollTask;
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
    public StatusTask statusTask;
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
    public ScanTask scanTask;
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
    public UpdateTask updateTask;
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
    public WatchTask watchTask;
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
    public WaitTask waitTask;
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
    public StateHolder stateHolder;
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
    public CoreManager coreManager;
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
    public ArrayList<DeviceRecord> deviceRecords;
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
    public ChartSeries chartSeries1;
    public ChartAxis chartAxis;
    public ChartSeries chartSeries2;
    public ChartSeries chartSeries3;
    public ChartSeries chartSeries4;
    public ChartSeries chartSeries5;
    public ChartSeries chartSeries6;
    public ChartSeries chartSeries7;
    public ChartSeries chartSeries8;
    public ChartSeries chartSeries9;
    public BarChartData barChartData1;
    public BarChartData barChartData2;
    public BarChartData barChartData3;
    public BarChartData barChartData4;
    public PieChartData pieChartData1;
    public PieChartData pieChartData2;
    public RingChartData ringChartData1;
    public RingChartData ringChartData2;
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
}

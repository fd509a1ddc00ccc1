package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Toast;

import app.data.model.DataModel;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.heartrate.detect.DetectionController;
import app.ui.listeners.DeviceSession;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepMonitor;

import app.res.StringDecoder;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;

import java.io.File;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import org.apache.http.client.HttpClient;

/**
 * Most state here is public static, so it belongs to the class rather than to one screen. The
 * static block runs once per process, when the class is first loaded. Values changed by one
 * instance survive activity recreation and are seen by every later instance and by any other class
 * that reads them.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
	/**
	 * The toast handlers read this field. Because it is static, whatever Context it holds stays
	 * reachable for the life of the process.
	 */
	public static Context appContext;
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
	public static SleepMonitor sleepState;
	public static boolean sharedFlag6;
	public static boolean sharedFlag7;
	public static String defaultText;
	public static BluetoothLeService bleService;
	public static BluetoothGattCharacteristic gattCharacteristic;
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
	public static final UUID serviceUuid;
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
	public Calendar calendar;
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
	public final Uri alarmSoundUri;
	public boolean flag1;
	public boolean flag2;
	public boolean flag3;
	public boolean flag4;
	public boolean flag5;
	public boolean flag6;
	public int value1;
	public int value2;
	public MediaPlayer alarmPlayer;
	public boolean flag7;
	public Date date4;
	public boolean flag8;
	public Date date5;
	public boolean flag9;
	public boolean flag10;
	public boolean flag11;
	public boolean flag12;
	public boolean flag13;
	public boolean flag14;
	public boolean flag15;
	public boolean flag16;
	public boolean flag17;
	public boolean flag18;
	public Date date6;
	public MediaPlayer alarmPlayer2;
	public int[] intValues;
	public String[] textArray1;
	public String[] textArray2;
	public Date date7;
	public Date date8;
	public int value3;
	public boolean flag19;
	public boolean flag20;
	public boolean flag21;
	public boolean flag22;
	public boolean flag23;
	public boolean flag24;
	public boolean flag25;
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
	public boolean flag26;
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
	public boolean flag27;
	public boolean flag28;
	public boolean flag29;
	public boolean flag30;
	public boolean flag31;
	public int value23;
	public HttpClient httpClient;
	public String text32;
	public ArrayList<String> textList;
	public ArrayList<Integer> intList1;
	public ArrayList<Integer> intList2;
	public ArrayList<Integer> intList3;
	public ArrayList<Integer> intList4;
	public ArrayList<Integer> intList5;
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
	public boolean flag32;
	public String text33;
	public DataModel dataModel;
	public int value31;
	public File file5;
	public double[] chartValues;
	public int value32;
	public int value33;
	public int value34;
	public boolean flag33;
	public boolean flag34;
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
}

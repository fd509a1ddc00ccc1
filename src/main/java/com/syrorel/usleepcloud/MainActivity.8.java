package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.codec.HexUtil;
import app.device.DeviceSession;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.device.scan.BleDevice;
import app.device.scan.CacheStore;
import app.push.PushUid;
import app.res.StringDecoder;
import app.sleep.parser.MatCommands;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepDbHelper;
import app.util.LogBuilder;
import app.video.stream.FrameListener;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Main screen of the app. It also receives the connection, mat-command and frame callbacks, and
 * the static fields below are shared by the whole process.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener
{
	public static String pushUid;
	/**
	 * Volatile so that writes made in onCreate are visible to the worker threads started there. It
	 * is null in legacy mode and when the app is not authorized.
	 */
	public static volatile SleepMatController deviceController;
	/**
	 * Holds this activity only from the end of onCreate. Code that runs earlier in onCreate still
	 * sees the previous value.
	 */
	public static Context appContext;
	public static SharedPreferences prefs;
	public String dateKey;
	public PowerManager powerManager;
	public String dateKeyOne;
	public String stateKey;
	public AudioManager audioManager;
	public String dateKey2;
	public String lastModeKey;
	public String alarmText3;
	public Handler mainHandler;
	public LinearLayout sleepListLayout;
	public String account2;
	public String dayText;
	public LinearLayout layoutFirst;
	public String nickname;
	public String gender;
	public String responseText;
	public String birthDate;
	public String learnState;
	public ListView deviceListView;
	public String selectedKey;
	public BluetoothAdapter bluetoothAdapter;
	public String babyName2;
	public String lastText;
	public Handler bluetoothHandler;
	public String babyName3;
	public Button cancelButton;
	public String babyId;
	public Vibrator vibrator;
	public String hostText;
	public CacheStore cacheStore;
	public String account;
	public TextView calibrateText;
	public String serial;
	public String languageKey;
	public ArrayList<byte[]> byteChunks;
	public String queryText;
	public LinearLayout connectLayout;
	public DeviceSession chartAdapter;
	public String dateText;
	public String alarmText;
	public String dayLabel;
	public TextView titleText;
	public String sceneTag;
	public TextView subtitleText;
	public String deviceModel2;
	public TextView infoText;
	public int batchSize;
	public String diseaseText;
	public ArrayAdapter<String> deviceAdapter;
	public int dailyCount;
	public String offsetText;
	public Button confirmButton;
	public String commandText;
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
	public String nameText;
	public WifiManager wifiManager;
	public int alarmMinute4;
	public String pathText;
	public int selectedBatteryPercent;
	public FrameLayout frame;
	public String modeText;
	public FrameLayout overlayFrame;
	public String recordText;
	public ArrayList<BleDevice> deviceItems;
	public Boolean isConnected3;
	public View commonProblemView;
	public String statusValue;
	public View detailView;
	public ImageButton menuButton;
	public String timeText;
	public Boolean isProcessing;
	public LinearLayout bluetoothLayout;
	public String valueText;
	public String warningText;
	public String extraText;
	public TextView messageText;
	public LinearLayout settingsLayout;
	public String yearText;
	public PowerManager.WakeLock wakeLock;
	public String zoneText;
	public ImageButton backButton;
	public PowerManager.WakeLock wakeLock2;
	public String unitText;
	public String groupText;
	public String memoText;
	public SimpleDateFormat dateFormat;
	public ArrayList<BreBluetoothInfo> breathInfos;
	public boolean isBound;
	public int retryCount;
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
	public String dateString;
	public File photoDir;
	public File babyFolder;
	public File exportFile;
	public MediaPlayer alarmPlayer;
	public Boolean saveSecondaryUid;
	public Boolean savePrimaryUid;
	public String deviceType;
	public long lastSaveTime;
	public String lastSyncName;
	public SleepDbHelper helper;
	public File appDataDir;
	public String appFolderName;
	public Date alarmStartDate;
	public Date alarmEndDate;
	public Date lastConnectDate;
	public AdapterView.OnItemClickListener itemClickListener;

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
		helper.init();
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
		AppConfig.genderText = prefs.getString(StringDecoder.decode(1471), StringDecoder.decode(1472));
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

		AppConfig.dateSource = this.dateString;

		photoDir = Environment.getExternalStorageDirectory();
		// The per-user folders are made only when the name differs from this value. The data
		// folder below is always created.
		if (!AppConfig.userName.equals(StringDecoder.decode(448))) {
			StringBuilder builder = new StringBuilder();
			builder.append(photoDir.getParent());
			builder.append(StringDecoder.decode(449));
			builder.append(photoDir.getName());
			builder.append(StringDecoder.decode(450));
			LogBuilder.append(builder, appFolderName, 451);
			babyFolder = new File(LogBuilder.build(builder, AppConfig.userName, 452));
			exportFile = new File(LogBuilder.build(new StringBuilder().append(photoDir.getParent())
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

		AppConfig.currentActivity = this;
		AppConfig.settingsPrefs = AppConfig.currentActivity.getSharedPreferences(StringDecoder.decode(458), Context.MODE_PRIVATE);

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
		LogBuilder.createBuilderFor(339)
				.append(StringDecoder.decode(340)).append(AppConfig.lastDevice).toString();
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
								String pre = getDevicePrefix().substring(0, 3);

								// These checks are independent rather than else-if. Each one
								// compares selectedKey with the same 3-character prefix plus its
								// own suffix.
								if (selectedKey.equals(pre + StringDecoder.decode(4419))) {
									getCancelButton(MainActivity.this).setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4420))) {
									getPlusButton(MainActivity.this).setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4421))) {
									getLessButton(MainActivity.this).setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4422))) {
									getMuteButton(MainActivity.this).setImageResource(R.drawable.mute);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4423))) {
									getSecondPlusButton(MainActivity.this).setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4424))) {
									getSecondLessButton(MainActivity.this).setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4425))) {
									getNum1Button(MainActivity.this).setImageResource(R.drawable.num1);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4426))) {
									getNum2Button(MainActivity.this).setImageResource(R.drawable.num2);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4427))) {
									getNum3Button(MainActivity.this).setImageResource(R.drawable.num3);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4428))) {
									getNum4Button(MainActivity.this).setImageResource(R.drawable.num4);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4429))) {
									getNum5Button(MainActivity.this).setImageResource(R.drawable.num5);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4430))) {
									getNum6Button(MainActivity.this).setImageResource(R.drawable.num6);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4431))) {
									getNum7Button(MainActivity.this).setImageResource(R.drawable.num7);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4432))) {
									getNum8Button(MainActivity.this).setImageResource(R.drawable.num8);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4433))) {
									getNum9Button(MainActivity.this).setImageResource(R.drawable.num9);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4434))) {
									getNum0Button(MainActivity.this).setImageResource(R.drawable.num0);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4435))) {
									getSecondPowerButton(MainActivity.this).setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4436))) {
									getPowerOnButton(MainActivity.this).setImageResource(R.drawable.power_on);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4437))) {
									getPowerOffButton(MainActivity.this).setImageResource(R.drawable.power_off);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4438))) {
									getSecondPowerOnButton(MainActivity.this).setImageResource(R.drawable.power_on);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4439))) {
									getSecondPowerOffButton(MainActivity.this).setImageResource(R.drawable.power_off);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4440))) {
									getThirdPowerButton(MainActivity.this).setImageResource(R.drawable.power);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4441))) {
									getThirdLessButton(MainActivity.this).setImageResource(R.drawable.less);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4442))) {
									getThirdPlusButton(MainActivity.this).setImageResource(R.drawable.plus);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4443))) {
									getSecondMuteButton(MainActivity.this).setImageResource(R.drawable.mute);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4444))) {
									getBabyModeButton1(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4445))) {
									getBabyModeButton2(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4446))) {
									getBabyModeButton3(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4447))) {
									getBabyModeButton4(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4448))) {
									getBabyModeButton5(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4449))) {
									getBabyModeButton6(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4450))) {
									getBabyModeButton7(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4451))) {
									getBabyModeButton8(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4452))) {
									getBabyModeButton9(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4453))) {
									getBabyModeButton10(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4454))) {
									getBabyModeButton11(MainActivity.this).setImageResource(R.drawable.babymode);
								}
								if (selectedKey.equals(pre + StringDecoder.decode(4455))) {
									getBabyModeButton12(MainActivity.this).setImageResource(R.drawable.babymode);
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
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4464), StringDecoder.decode(4465)).commit();
										getLockButton(MainActivity.this).setImageResource(R.drawable.switch_on);
									} else if (deviceType.equals(StringDecoder.decode(4462))) {
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4466), StringDecoder.decode(4467)).commit();
										getSecondSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_on);
									} else if (deviceType.equals(StringDecoder.decode(4463))) {
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4468), StringDecoder.decode(4469)).commit();
										getThirdSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_on);
									}
								} else {
									if (deviceType.equals(StringDecoder.decode(4470))) {
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4473), StringDecoder.decode(4474)).commit();
										getLockButton(MainActivity.this).setImageResource(R.drawable.switch_off);
									} else if (deviceType.equals(StringDecoder.decode(4471))) {
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4475), StringDecoder.decode(4476)).commit();
										getSecondSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_off);
									} else if (deviceType.equals(StringDecoder.decode(4472))) {
										prefs.edit().putString(getDevicePrefix() + StringDecoder.decode(4477), StringDecoder.decode(4478)).commit();
										getThirdSwitchButton(MainActivity.this).setImageResource(R.drawable.switch_off);
									}
								}

							}

							String devicePrefix = getDevicePrefix();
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
					MainActivity.pushUid = StringDecoder.decode(4481) + uid.value;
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
						Long.toString(uid.value);
					}
				}

			}

		};

		try {
			StringDecoder.decode(348);
			// Needs mainHandler already built, because replies are posted to it. On IOException
			// chartAdapter stays null.
			chartAdapter = new DeviceSession(mainHandler);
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
			AppConfig.appVersion = packageInfo.versionName;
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
		firmwareUploading = true;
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
}

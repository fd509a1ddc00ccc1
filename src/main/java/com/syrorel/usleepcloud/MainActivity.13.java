package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.device.bridge.connection.ConnectionMode;
import app.device.config.TemperatureLogHolder;
import app.device.config.UnusedRecord;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DeviceLinkSession;
import app.util.LogBuilder;
import app.video.stream.FrameListener;
import app.video.stream.StreamSource;

import app.res.StringDecoder;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Activity that receives mat connection events, mat data callbacks and stream callbacks. The
 * static fields are shared by every instance and outlive any single Activity.
 */
public class MainActivity extends Activity implements
		ConnectionListener, MatCommands, FrameListener {

	public static volatile SleepMatController deviceController;
	public static SharedPreferences prefs;
	public static boolean classicMatActive;
	public static boolean connecting;
	public static ArrayList<BreWifiInfo> wifilist;
	public static boolean dataReady;
	public static int currentStep;
	public static boolean isSyncing;
	public static boolean disconnectNotified;
	public static final UUID RFCOMM_UUID;
	public ImageView alarmIcon;
	public ImageView bedIcon;
	public ImageButton photoButton1;
	public ImageButton photoButton2;
	public ImageButton photoButton3;
	public ImageButton photoButton4;
	public TextView temperatureText;
	public ImageButton photoButton5;
	public ImageButton photoDeleteButton1;
	public TextView alarmMessageView;
	public ImageButton photoDeleteButton2;
	public ImageButton photoDeleteButton3;
	public ImageButton photoDeleteButton4;
	public ImageButton menuButton;
	public ImageButton photoDeleteButton5;
	public String deviceAddress;
	public int selectedIndex;
	public ListView deviceListView;
	public LinearLayout bottomBar;
	public String deviceName;
	public LinearLayout bottomLayout;
	public String wifiName;
	public ImageButton avatarButton;
	public PowerManager.WakeLock wakeLock2;
	public String accountName;
	public int photoIndex;
	public int photoCount;
	public ArrayList<BreBluetoothInfo> bluetoothlist;
	public Dialog progressDialog;
	/**
	 * Must hold at least eight entries, because onDisconnected writes indexes 0 to 7.
	 */
	public int[] babyFrames;
	public float brightness;
	public File photoDir;
	public String calibrationMode;
	public String photoPrefix;
	public Boolean autoConnect;
	public String userCode;
	public boolean framesNeedReset;
	public int alarmLevel;
	public File avatarFile;
	@SuppressLint("HandlerLeak")
	public Handler uiHandler2;
	public Handler avatarHandler;
	@SuppressLint("HandlerLeak")
	public Handler exportHandler;
	@SuppressLint("HandlerLeak")
	public Handler messageHandler;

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
		LogBuilder.appendWithCode(builder, userCode, 2146);
		LogBuilder.appendWithCode(builder, AppConfig.deviceId, 2147);
		String avatarPath = LogBuilder.appendWithCodeToString(builder, AppConfig.avatarFileName, 2148);
		File file = new File(avatarPath);

		StringBuilder builder1 = new StringBuilder();
		builder1.append(photoDir.getAbsolutePath());
		builder1.append(StringDecoder.decode(2149));
		LogBuilder.appendWithCode(builder1, userCode, 2150);
		LogBuilder.appendWithCode(builder1, AppConfig.deviceId, 2151);
		String path1 = builder1.append(AppConfig.photoFilePrefix).append(photoPrefix).append(1)
				.append(StringDecoder.decode(2152)).toString();
		File file1 = new File(path1);

		StringBuilder builder2 = new StringBuilder();
		builder2.append(photoDir.getAbsolutePath());
		builder2.append(StringDecoder.decode(2153));
		LogBuilder.appendWithCode(builder2, userCode, 2154);
		LogBuilder.appendWithCode(builder2, AppConfig.deviceId, 2155);
		String path2 = builder2.append(AppConfig.photoFilePrefix).append(photoPrefix).append(2)
				.append(StringDecoder.decode(2156)).toString();
		File file2 = new File(path2);

		StringBuilder builder3 = new StringBuilder();
		builder3.append(photoDir.getAbsolutePath());
		builder3.append(StringDecoder.decode(2157));
		LogBuilder.appendWithCode(builder3, userCode, 2158);
		LogBuilder.appendWithCode(builder3, AppConfig.deviceId, 2159);
		String path3 = builder3.append(AppConfig.photoFilePrefix).append(photoPrefix).append(3)
				.append(StringDecoder.decode(2160)).toString();
		File file3 = new File(path3);

		StringBuilder builder4 = new StringBuilder();
		builder4.append(photoDir.getAbsolutePath());
		builder4.append(StringDecoder.decode(2161));
		LogBuilder.appendWithCode(builder4, userCode, 2162);
		LogBuilder.appendWithCode(builder4, AppConfig.deviceId, 2163);
		String path4 = builder4.append(AppConfig.photoFilePrefix).append(photoPrefix).append(4)
				.append(StringDecoder.decode(2164)).toString();
		File file4 = new File(path4);

		StringBuilder builder5 = new StringBuilder();
		builder5.append(photoDir.getAbsolutePath());
		builder5.append(StringDecoder.decode(2165));
		LogBuilder.appendWithCode(builder5, userCode, 2166);
		LogBuilder.appendWithCode(builder5, AppConfig.deviceId, 2167);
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
			StringBuilder errorBuilder = LogBuilder.builderForCode(2169);
			errorBuilder.append(StringDecoder.decode(2170));
			errorBuilder.append(e.getMessage()).toString();
			return file;
		} catch (IOException e) {
			StringBuilder errorBuilder = LogBuilder.builderForCode(2171);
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
		bedIcon.setVisibility(View.INVISIBLE);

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
				if (AppConfig.babyGender.equals(StringDecoder.decode(1043))) {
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
		alarmIcon.setVisibility(View.INVISIBLE);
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

		LogBuilder.builderForCode(1453).append(StringDecoder.decode(1454)).append(flag1)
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
		savePhoto(cropped, photoIndex);
		// The avatar is read back from avatarFile rather than taken from cropped. It matches only
		// if savePhoto wrote slot 0 to that same path.
		if (photoIndex == 0) {
			avatarButton.setImageBitmap(BitmapFactory.decodeFile(avatarFile.getAbsolutePath()));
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
				photoButton1.setImageBitmap(cropped);
				photoButton2.setVisibility(View.VISIBLE);
				shownButton = photoDeleteButton1;
				break;
			case 2:
				photoButton2.setImageBitmap(cropped);
				photoDeleteButton2.setVisibility(View.VISIBLE);
				shownButton = photoButton3;
				break;
			case 3:
				photoButton3.setImageBitmap(cropped);
				photoDeleteButton3.setVisibility(View.VISIBLE);
				shownButton = photoButton4;
				break;
			case 4:
				photoButton4.setImageBitmap(cropped);
				photoDeleteButton4.setVisibility(View.VISIBLE);
				shownButton = photoButton5;
				break;
			case 5:
				photoButton5.setImageBitmap(cropped);
				shownButton = photoDeleteButton5;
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
	public void onTemperatureLog(TemperatureLogHolder jsonCollection) {
	}

	@Override
	public void onOperationRecord(UnusedRecord breaOperationRecord) {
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
		LogBuilder.appendWithCode(builder, breBluetoothInfo.bluetoothName, 1328);
		LogBuilder.appendWithCode(builder, breBluetoothInfo.macAddress, 1329);
		builder.append(breBluetoothInfo.wifiInfo).toString();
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
		LogBuilder.appendWithCode(builder, breSetupConfiguration.mac, 1287);
		LogBuilder.appendWithCode(builder, breSetupConfiguration.description, 1288);
		LogBuilder.appendWithCode(builder, breSetupConfiguration.registrationId, 1289);
		LogBuilder.appendWithCode(builder, breSetupConfiguration.rCode, 1290);
		LogBuilder.appendWithCode(builder, breSetupConfiguration.wifiName, 1291);
		builder.append(breSetupConfiguration.wifiPassword)
				.append(StringDecoder.decode(1292)).append(breSetupConfiguration.pushVersion)
				.append(StringDecoder.decode(1293)).append(breSetupConfiguration.dataVersion)
				.append(StringDecoder.decode(1294)).append(breSetupConfiguration.cloudVersion)
				.toString();
		StringDecoder.decode(1295);
		StringDecoder.decode(1296);
		resetState2();
	}

	@Override
	public void setWifiInfo(BreWifiInfo breWifiInfo) {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(1301));
		LogBuilder.appendWithCode(builder, breWifiInfo.state, 1302);
		LogBuilder.appendWithCode(builder, breWifiInfo.ssid, 1303);
		LogBuilder.appendWithCode(builder, breWifiInfo.serialNumber, 1304);
		LogBuilder.appendWithCode(builder, breWifiInfo.ipAddress, 1305);
		LogBuilder.appendWithCode(builder, breWifiInfo.subnetMask, 1306);
		LogBuilder.appendWithCode(builder, breWifiInfo.gateway, 1307);
		LogBuilder.appendWithCode(builder, breWifiInfo.primaryDns, 1308);
		LogBuilder.appendWithCode(builder, breWifiInfo.secondaryDns, 1309);
		LogBuilder.appendWithCode(builder, breWifiInfo.proxyServer, 1310);
		LogBuilder.appendWithCode(builder, breWifiInfo.firstRoute, 1311);
		LogBuilder.appendWithCode(builder, breWifiInfo.secondRoute, 1312);
		builder.append(breWifiInfo.loopbackCheck).toString();
		StringDecoder.decode(1313);
		StringDecoder.decode(1314);
		resetState2();
		// wifilist is static, so entries collect across instances. Duplicates are kept.
		wifilist.add(breWifiInfo);
		StringDecoder.decode(1315);
	}

	@Override
	public void setMatConfiguration(MatConfiguration matConfiguration) {
		String configMessage = LogBuilder.builderOf(StringDecoder.decode(1205))
				.append(StringDecoder.decode(1206)).append(matConfiguration.alarmEnabled).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1207)).append(matConfiguration.soundEnabled).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1208)).append(matConfiguration.vibrationEnabled).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1209)).append(matConfiguration.autoStart).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1210)).append(matConfiguration.threshold1).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1211)).append(matConfiguration.threshold2).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1212)).append(matConfiguration.delay).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1213)).append(matConfiguration.timeout).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1214)).append(matConfiguration.interval).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1215)).append(matConfiguration.deviceName).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1216)).append(matConfiguration.debugMode).toString();
		configMessage = LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1217))
				.append(String.format(StringDecoder.decode(1218), Integer.valueOf(matConfiguration.version)))
				.toString();
		LogBuilder.builderOf(configMessage)
				.append(StringDecoder.decode(1219)).append(matConfiguration.active).toString();

		StringDecoder.decode(1220);
		StringDecoder.decode(1221);
		resetState2();
	}
}

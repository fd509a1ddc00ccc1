/*
 * Lists nearby Bluetooth devices reported by broadcasts that carry a BluetoothDevice and, when one
 * is picked, saves its address and hands the connection to MainActivity after a delay. onCreate
 * seeds deviceList with a fixed first row, registers deviceFoundReceiver and sets up the list
 * click handler. The receiver appends one row per matching device and rebinds the adapter. A click
 * writes the address into AppConfig, SleepMatController and shared preferences. A task posted six
 * seconds later then connects, stops listening and finishes the activity. The three unregister
 * paths share receiverRegistered, so only the first one calls unregisterReceiver.
 */
package com.syrorel.usleepcloud;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.bridge.SleepMatController;
import app.ui.listeners.AppConfig;
import app.ui.listeners.BluetoothDeviceAdapter;

import app.res.StringDecoder;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class Mat_Bluetooth_Setting_Activity extends Activity {
	/**
	 * Rows bound to the list. Index 0 is a fixed row added in onCreate, and each later row holds a
	 * found device's name and address under decoded keys.
	 */
	public ArrayList<HashMap<String, Object>> deviceList = null;
	public BluetoothDeviceAdapter deviceAdapter = null;

	public static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

	public static Dialog progressDialog;

	/**
	 * Tracks whether deviceFoundReceiver is registered, because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	private boolean receiverRegistered = false;

	/**
	 * Clears the flag before unregistering, so the delayed task, the back key and onDestroy can
	 * all call this and only the first call reaches unregisterReceiver.
	 */
	private void unregisterDeviceFoundReceiver() {
		if (receiverRegistered) {
			receiverRegistered = false;
			unregisterReceiver(deviceFoundReceiver);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterDeviceFoundReceiver();
		super.onDestroy();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mat_bluetooth_setting_layout);

		progressDialog = new Dialog(this, R.style.FullHeightDialog);
		progressDialog.setContentView(R.layout.dialog_progress_message);
		progressDialog.setCanceledOnTouchOutside(false);
		final TextView progressMessage = (TextView) progressDialog
				.findViewById(R.id.textView_progress_message);
		progressMessage.setText(StringDecoder.decode(4658));

		/************* Bluetooth **************/
		deviceList = new ArrayList<HashMap<String, Object>>();
		// Fixed first row. The click handler returns early for position 0, so this row never
		// starts a connection.
		HashMap<String, Object> listItem = new HashMap<String, Object>();
		listItem.clear();
		listItem.put(StringDecoder.decode(4659), StringDecoder.decode(4660));
		deviceList.add(listItem);
		IntentFilter filter = new IntentFilter(StringDecoder.decode(4661));
		// Unregistered by the delayed connect task, the back key or onDestroy, whichever comes
		// first.
		registerReceiver(deviceFoundReceiver, filter);
		receiverRegistered = true;

		ListView listView = (ListView) findViewById(R.id.listView_bluetooth_device);

		deviceAdapter = null;
		// The adapter is built over deviceList itself, so rows the receiver appends later land in
		// the same list.
		deviceAdapter = new BluetoothDeviceAdapter(Mat_Bluetooth_Setting_Activity.this, deviceList);
		listView.setAdapter(deviceAdapter);
		deviceAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// after click list item, connect to the selected device
				if (position == 0) {
					return;
				}
				progressMessage.setText(StringDecoder.decode(3319));
				progressDialog.show();

				// get device address
				AppConfig.deviceAddress = (String) (deviceList
						.get(position).get(StringDecoder.decode(3320)));

				// The same address is also handed to SleepMatController before the delayed connect
				// runs.
				SleepMatController.bluetoothMacAddress = AppConfig.deviceAddress;
				Mat_Bluetooth_Setting_Activity.this.bluetoothAdapter
						.getRemoteDevice(AppConfig.deviceAddress);
				try {
					// The connect runs 6000 ms after the click while the progress dialog stays up.
					// The task then closes the dialog, stops listening for devices and finishes
					// this activity. Another click inside that window posts a second task.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							MainActivity.connectSelectedDevice();
							progressDialog.cancel();
							unregisterDeviceFoundReceiver();
							Toast.makeText(Mat_Bluetooth_Setting_Activity.this, StringDecoder.decode(3734), Toast.LENGTH_SHORT)
							.show();
							Mat_Bluetooth_Setting_Activity.this.finish();

						}
					}, 6000);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(Mat_Bluetooth_Setting_Activity.this, StringDecoder.decode(3321),
							Toast.LENGTH_SHORT).show();
				}

				// save the current connected device
				SharedPreferences sp = Mat_Bluetooth_Setting_Activity.this
						.getSharedPreferences(StringDecoder.decode(3322),
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(StringDecoder.decode(3323), AppConfig.deviceAddress);
				editor.commit();

			}
		});
	}

	/** Handler device found Broadcast */
	public final BroadcastReceiver deviceFoundReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String str = StringDecoder.decode(2382);
			String action = intent.getAction();
			// Re-checks the action string before reading the device extra.
			if (str.equals(action)) {
				BluetoothDevice device = intent
						.getParcelableExtra(StringDecoder.decode(2383));
				// devices without a name are skipped
				if (device.getName() == null || device.getName().indexOf(StringDecoder.decode(2384)) <= -1) {
					return;
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.clear();

				map.put(StringDecoder.decode(2385), StringDecoder.decode(2386));
				map.put(StringDecoder.decode(2387), device.getName());
				map.put(StringDecoder.decode(2388), device.getAddress());

				// There is no check against existing rows, so a device reported twice appears
				// twice.
				deviceList.add(map);

				deviceAdapter = null;
				deviceAdapter = new BluetoothDeviceAdapter(
						Mat_Bluetooth_Setting_Activity.this, deviceList);
				ListView listView = (ListView) findViewById(R.id.listView_bluetooth_device);
				listView.setAdapter(deviceAdapter);
				deviceAdapter.notifyDataSetChanged();

			}
		}
	};

	/**
	 * Back finishes the activity and consumes the key. Other keys fall through to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Unregistered here as well as by the delayed task and onDestroy; only the first call
			// takes effect.
			unregisterDeviceFoundReceiver();

			this.finish();
			return true;

		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
	static {
		UUID.fromString(StringDecoder.decode(4662));
		UUID.fromString(StringDecoder.decode(4663));
		UUID.fromString(StringDecoder.decode(4664));
	}

}

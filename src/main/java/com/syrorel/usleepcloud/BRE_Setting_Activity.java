/*
 * Lets the user enter a device UID and password, either typed, taken from a QR scan result, or
 * picked from a list of found devices, and then saves them and waits for the device link to
 * settle. The OK handler writes the values to SharedPreferences and to static fields of AppConfig
 * and SleepMatController, drops any current connection, shows a progress dialog and starts a
 * polling thread. That thread watches AppConfig.settingStatus and MainActivity.connected in two
 * timed phases. It then posts a message to handler, which shows a success or failure toast and
 * closes the dialog. The shared searching flag lets the cancel button stop the polling.
 */
package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.bridge.SleepMatController;
import app.device.bridge.connection.Connection;
import app.device.bridge.connection.MatType;
import app.ui.listeners.AppConfig;
import app.video.stream.ReservedHolder;
import app.video.stream.StreamSource;
import app.res.StringDecoder;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.List;

public class BRE_Setting_Activity extends Activity {
	public EditText uidEdittext;
	public EditText passwordEdittext;
	public Button okbtn;
	public Button cancelbtn;
	public Button wifiSearchButton;
	public Button qrCodeButton;
	public Context context;

	/**
	 * Set true by the polling thread and false by the cancel button; both polling loops stop once
	 * it is false.
	 */
	public boolean searching = false;
	/**
	 * Created only in the OK click handler; handler cancels it, so handler must only get messages
	 * after that click.
	 */
	public Dialog progressDialog;
	/**
	 * Backing list shared by the device search dialog and WifiDeviceAdapter; list view positions
	 * index straight into it.
	 */
	public List<WifiDevice> devices = new ArrayList<WifiDevice>();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 matches the one qrCodeListener passes to startActivityForResult; other
		// results are ignored.
		if (requestCode == 0 && resultCode == RESULT_OK) {

			String result = intent.getStringExtra(StringDecoder.decode(3691));
			// Results longer than 20 characters are filtered one character at a time, keeping only
			// those that match the decoded pattern; for example, a 25-character result with 5
			// non-matching characters becomes 20 characters. Shorter results are used as they are.
			if(result.length() > 20) {
				String str = StringDecoder.decode(3692) ;
				for(int i=0; i < result.length() ;i++) {

					String a = result.substring(i, i+1);
					if (a.matches(StringDecoder.decode(3693))) {
						str += result.substring(i, i+1);
					}
				}
				result = str;
			}
			uidEdittext.setText(result);
			// Moves focus to the password so the user types it next.
			passwordEdittext.requestFocus();
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message carries no data, so the outcome is decided again here from the shared
			// status flags.
			if(AppConfig.settingStatus==1||MainActivity.connected){
				Toast.makeText(BRE_Setting_Activity.this,
						BRE_Setting_Activity.this.getString(R.string.BRE_setting_success), Toast.LENGTH_SHORT).show();

				progressDialog.cancel();
			} else {
				Toast.makeText(BRE_Setting_Activity.this,
						BRE_Setting_Activity.this.getString(R.string.BRE_setting_fail), Toast.LENGTH_SHORT).show();
				progressDialog.cancel();
			}

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bre_setting);
		context = this;

		uidEdittext = (EditText) findViewById(R.id.bre_UID_EditText);
		passwordEdittext = (EditText) findViewById(R.id.bre_password_editText);
		passwordEdittext.clearFocus();
		wifiSearchButton = (Button) findViewById(R.id.bre_wifi_search_button);
		wifiSearchButton.setOnClickListener(wifiSearchListener);
		qrCodeButton = (Button) findViewById(R.id.button_bre_qrcode);
		qrCodeButton.setOnClickListener(qrCodeListener);
		// Loads the saved UID and password into AppConfig; each field is only filled when its
		// value differs from the decoded default.
		SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(3684), Context.MODE_PRIVATE);
		AppConfig.uid = preferences.getString(StringDecoder.decode(3685), StringDecoder.decode(3686));
		AppConfig.password= preferences.getString(StringDecoder.decode(3687), StringDecoder.decode(3688));

		if (!AppConfig.uid.equals(StringDecoder.decode(3689))) {
			uidEdittext.setText(AppConfig.uid);
		}
		if (!AppConfig.password.equals(StringDecoder.decode(3690))) {
			passwordEdittext.setText(AppConfig.password);
		}

		okbtn = (Button) findViewById(R.id.bre_ok_button);
		okbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blocks reconnects while the new values are applied; the polling thread turns
				// them back on after its first phase.
				MainActivity.reconnectEnabled = false;
				AppConfig.uid = uidEdittext.getText().toString();
				AppConfig.password = passwordEdittext.getText().toString();
				SharedPreferences sp = getSharedPreferences(StringDecoder.decode(3737), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(StringDecoder.decode(3738), AppConfig.uid);
				editor.putString(StringDecoder.decode(3739), AppConfig.password);

				// commit writes synchronously, so the values are stored before the connection is
				// torn down.
				editor.commit();

				SleepMatController.apiToken = AppConfig.uid;
				SleepMatController.userId = AppConfig.password;
				SleepMatController.deviceSerial = AppConfig.password;
				// A live or pending link is closed only when there is an active device whose type
				// is not MAT_NONE; connected is cleared so the later checks do not count the old
				// link as success.
				if (MainActivity.connected || MainActivity.connecting) {
					Connection connection = MainActivity.deviceController.activeDevice;
					if (connection != null && connection.type != MatType.MAT_NONE) {
						connection.disconnect();
					}
					MainActivity.connected = false;
				}
				
				// Touching outside cannot dismiss the dialog; only handler cancels it.
				progressDialog = new Dialog(BRE_Setting_Activity.this,R.style.FullHeightDialog);
				progressDialog.setContentView(R.layout.dialog_progress_message);
				progressDialog.setCanceledOnTouchOutside(false);
		        TextView textView = (TextView)progressDialog.findViewById(R.id.textView_progress_message);
		        textView.setText(getString(R.string.bre_is_setting));
				progressDialog.show();
				Thread thread = new Thread()
				{
					public void run() {

						// Phase one polls every 500 ms for up to 12000 ms, which is 24 polls, and
						// stops early if settingStatus becomes -1.
						searching = true;
						int timeout = 0;
						while (searching) {
							// the decoded strings are not used
							StringDecoder.decode(3659);
							StringDecoder.decode(3660);
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							if (AppConfig.settingStatus == -1) {
								StringDecoder.decode(3661);
								StringDecoder.decode(3662);
								break;
							}

							// Only sleep time is counted, so after 24 rounds the counter reaches
							// 12000 and phase one ends.
							timeout += 500;
							if (timeout >= 12000) {
								StringDecoder.decode(3663);
								StringDecoder.decode(3664);
								break;
							}
						}
							// Phase two resets the counter and the status to 0 and allows
							// reconnects. It then polls for up to 24000 ms, which is 48 rounds,
							// until the status is non-zero or a connection exists.
							timeout = 0;
						AppConfig.settingStatus = 0;
						MainActivity.reconnectEnabled = true;
							while (searching) {
							StringDecoder.decode(3665);
							StringDecoder.decode(3666);
							// Checked before sleeping, so an existing connection ends this phase
							// at once.
							if (AppConfig.settingStatus != 0 || MainActivity.connected) {
								StringDecoder.decode(3667);
								StringDecoder.decode(3668);
								break;
							}
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							timeout += 500;
							if (timeout >= 24000) {
								StringDecoder.decode(3669);
								StringDecoder.decode(3670);
								break;
							}
						}
						// Status 1 or a connection counts as success; anything else, including a
						// timeout or status -1, counts as failure. The activity is finished only
						// on success, so on failure the user can try again.
						if(AppConfig.settingStatus==1||MainActivity.connected){
							StringDecoder.decode(3671);
							StringDecoder.decode(3672);
							Message msg = new Message();
							handler.sendMessage(msg);
							BRE_Setting_Activity.this.finish();
						} else {
							StringDecoder.decode(3673);
							StringDecoder.decode(3674);
							Message msg = new Message();
							handler.sendMessage(msg);
						}
					}
				};

				thread.start();

			}
		});

		cancelbtn = (Button) findViewById(R.id.bre_cancel_button);
		cancelbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing searching makes the running loop exit at its next check; the thread
				// still goes on to post a result message.
				searching = false;
				BRE_Setting_Activity.this.finish();
			}
		});

	}

	/**
	 * Opens a dialog listing devices built from StreamSource.getHolders; a null array leaves the
	 * list empty. Picking a row closes the dialog and copies that device's uid into the UID field,
	 * and the reload button rebuilds the list.
	 */
	public View.OnClickListener wifiSearchListener = new View.OnClickListener() {
		public void onClick(View v) {
			ContextThemeWrapper ctw = new ContextThemeWrapper(BRE_Setting_Activity.this, R.style.AppBaseTheme);
			final AlertDialog aa = new AlertDialog.Builder(ctw).create();
			aa.setTitle(StringDecoder.decode(2266));
			aa.setIcon(android.R.drawable.ic_menu_more);
			LayoutInflater factory = aa.getLayoutInflater();
			View view = factory.inflate(R.layout.search_device, null);
			aa.setView(view);

			ListView listView = (ListView) view.findViewById(R.id.lstSearchResult);
			Button btnReload = (Button) view.findViewById(R.id.myFrameLayout);
			// Cleared first so that opening the dialog again does not duplicate entries.
			devices.clear();
			ReservedHolder[] holders = StreamSource.getHolders();
			if (holders != null) {
				for (ReservedHolder holder : holders) {
					WifiDevice device = new WifiDevice();
					device.uid = holder.uid;
					device.ip = holder.ip;
					devices.add(device);
				}
			}

			final WifiDeviceAdapter adapter = new WifiDeviceAdapter(aa.getLayoutInflater());
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					WifiDevice device = devices.get(position);
					aa.dismiss();
					uidEdittext.setText(device.uid);
				}
			});

			btnReload.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					devices.clear();
					ReservedHolder[] holders = StreamSource.getHolders();
					if (holders != null) {
						for (ReservedHolder holder : holders) {
							WifiDevice device = new WifiDevice();
							device.uid = holder.uid;
							device.ip = holder.ip;
							devices.add(device);
						}
					}
					// Needed because the adapter reads devices directly, so the list view only
					// refreshes when told to.
					adapter.notifyDataSetChanged();
				}
			});
			aa.show();
		}
	};

	/* 扫描二维码 */
	public View.OnClickListener qrCodeListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Checks whether any activity handles the scan intent. If one does, it is started with
			// request code 0, which onActivityResult handles; otherwise an alert offers to open a
			// decoded URI.
			Intent intent = new Intent(StringDecoder.decode(2833));
			PackageManager packageManager = getPackageManager();
			List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			boolean isIntentSafe = activities.size() == 0 ? false : true;
			if (isIntentSafe) {
				intent.putExtra(StringDecoder.decode(2836), StringDecoder.decode(2837));
				startActivityForResult(intent, 0);
			} else {
				AlertDialog.Builder cc = new AlertDialog.Builder(BRE_Setting_Activity.this).setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle(StringDecoder.decode(2834)).setMessage(BRE_Setting_Activity.this.context.getResources().getString(R.string.no_qrcode_install))
						.setPositiveButton(StringDecoder.decode(2835), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The positive button starts the view intent on a new thread.
								new Thread(new Runnable() {
									@Override
									public void run() {
										Uri uri = Uri.parse(StringDecoder.decode(4083));
										Intent intent = new Intent(StringDecoder.decode(4084), uri);
										startActivity(intent);
									}
								}).start();
							}
						}).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
							// The negative button does nothing more; the dialog just closes.
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
				cc.show();
			}
		}

	};

	/**
	 * Reads the outer devices list live rather than a copy; each row id is its position.
	 */
	public class WifiDeviceAdapter extends BaseAdapter {
		public LayoutInflater inflater;

		public WifiDeviceAdapter(LayoutInflater layoutInflater) {
			super();
			inflater = layoutInflater;
		}

		@Override
		public int getCount() {
			return devices.size();
		}

		@Override
		public Object getItem(int position) {
			return devices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public final class ViewHolder {
			public TextView uidView;
			public TextView ipView;
		}

		/**
		 * Reuses convertView when given one; the ViewHolder kept as its tag avoids repeated
		 * findViewById calls.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			WifiDevice device = devices.get(position);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.search_device_result, null);
				holder = new ViewHolder();
				holder.uidView = (TextView) convertView.findViewById(R.id.uid);
				holder.ipView = (TextView) convertView.findViewById(R.id.ip);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.uidView.setText(device.uid);
			holder.ipView.setText(device.ip);
			return convertView;
		}
	}

	/**
	 * Holds the uid and ip copied from one ReservedHolder.
	 */
	public class WifiDevice {
		public String uid;
		public String ip;
	}
}

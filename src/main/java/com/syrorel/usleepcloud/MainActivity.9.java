package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.huijia.health12.R;

import app.cloud.core.AppConfig;
import app.ui.listeners.AudioRecorder;
import app.ui.listeners.SaveSettingsClickListener;
import app.ui.listeners.SettingsListAdapter;
import app.ui.listeners.ShowSecondPanelClickListener;
import app.device.ble.model.CacheStore;
import app.device.ble.model.SettingField;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;
import app.io.FileUtil;
import app.res.StringDecoder;
import app.util.HexUtil;
import app.video.stream.FrameListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
	public static volatile SleepMatController deviceController;
	public static Context appContext;
	public static Toast toast;
	public static View medicineAlarmTab;
	public static SharedPreferences prefs;
	public static boolean classicMatActive;
	public static boolean connecting;
	public View helpView;
	public EditText endInput;
	public EditText hostInput;
	public EditText newPasswordCheck;
	public EditText nameInput;
	public EditText codeInput;
	public View applySettingsView;
	public EditText emailInput;
	public ImageView replyCheckImage;
	public View auxiliaryTabView;
	public String phone;
	public View mainLayout;
	public RadioButton modeRadioA;
	public ImageView logViewImage;
	public RadioButton eveningRadio;
	public View remoteRoomView;
	public RadioButton allRadio;
	public SettingField bluetoothHelper;
	public String dateString;
	public CacheStore cacheStore;
	public View setupView;
	public SettingsListAdapter bluetoothAdapter2;
	public EditText numberInput;
	public TextView titleText;
	public TextView locationView;
	public View homeView;
	public TextView vibratorModeLabel;
	public ArrayList<byte[]> byteChunks;
	public TextView sleepBankLabel;
	public String dateLabel;
	public LinearLayout connectLayout;
	public String commandText;
	public String pendingCommand;
	public int currentCommandState;
	public ImageButton stopButton;
	public LinearLayout deviceLayout1;
	public String downloadedFilePath;
	public ImageButton backButton;
	public LinearLayout deviceLayout7;
	public String deviceAddress;
	public FrameLayout contentFrame;
	public String extraInfo;
	public SharedPreferences preferences;
	public ImageButton menuButton;
	public View replyHistoryView;
	public LinearLayout bottomLayout2;
	public Button vibratorModeButton;
	public LinearLayout bottomLayout;
	public View familyView;
	public Button sleepBankModeButton;
	public TextView hostText;
	public LinearLayout buttonLayout;
	public View aboutView;
	public PowerManager.WakeLock wakeLock;
	public LinearLayout listLayout;
	public String lastMessage2;
	public EditText familyTitleEdit;
	public String lastMessage;
	public boolean firmwareUploading;
	public int chunkIndex;
	public boolean connectionActive;
	public boolean isCalendarShown;
	public String userName2;
	public String sleepBankSetting;
	public boolean isHeartRateEnabled;
	public boolean isBreathEnabled;
	public boolean isRemoteConfigured;
	public boolean exiting;
	public AudioRecorder player;
	public String alarmKey;
	@SuppressLint("HandlerLeak")
	public Handler dialogHandler;
	@SuppressLint("HandlerLeak")
	public Handler replyHistoryHandler;
	@SuppressLint("HandlerLeak")
	public Handler disconnectHandler2;
	@SuppressLint("HandlerLeak")
	public Handler messageHandler;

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
			contentFrame.addView(mainLayout);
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
			showHelpPage();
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
									if (player != null) {
										// With keepAudioOnExit set, the player is neither stopped
										// nor cleared here.
										if (!AppConfig.keepAudioOnExit) {
											player.stop();
											player = null;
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
			resetState();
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
			resetState();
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
			resetState();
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
			resetState();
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
			resetState();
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
	 * first, so sending starts from chunk 0.
	 */
	public void upgradeFirmware(View view) {

		chunkIndex = 0;

		File path = new File(downloadedFilePath);
		long t;
		if (downloadedFilePath == null || !path.exists()) {

			Toast.makeText(appContext, StringDecoder.decode(1417), Toast.LENGTH_LONG).show();
		}
		
		// firmwareUploading blocks a second upload while one is still running. It is set before
		// the file is read.
		if (firmwareUploading) {

			Toast.makeText(appContext, StringDecoder.decode(1418), Toast.LENGTH_LONG).show();
			return;
		}

		firmwareUploading = true;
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

		resetState();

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

												// The player starts only when both preferences
												// match. Turning the mode off stops the player and
												// drops it.
												if(MainActivity.prefs.getString(StringDecoder.decode(5064),
														StringDecoder.decode(5065)).equals(StringDecoder.decode(5066))
														&& MainActivity.prefs.getString(StringDecoder.decode(5067),
														StringDecoder.decode(5068)).equals(StringDecoder.decode(5069))){
													player=new AudioRecorder();
													player.start();
												}
											} else {
												MainActivity.this.vibratorModeLabel
														.setText(MainActivity.this
																.getString(R.string.close));
												if(player!= null){
													player.stop();
													player=null;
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

}

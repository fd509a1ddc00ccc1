package com.syrorel.usleepcloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.device.client.core.DeviceClient;
import app.video.stream.FrameListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SettingsListAdapter;
import com.huijia.health12.R;

import app.res.StringDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
	public static volatile SleepMatController deviceController;
	public static Context appContext;
	public static Toast toast;
	public static SharedPreferences prefs;
	public String phone;
	public AudioManager audioManager;
	public View applySettingsView;
	public View timeSettingView;
	public boolean alarmEnabled;
	public String userName;
	public int choiceIndex;
	public Vibrator vibrator;
	public String account;
	public DeviceClient deviceClient;
	public SettingsListAdapter bluetoothAdapter2;
	public EditText numberInput;
	public String accountName;
	public String dateLabel;
	public TextView temperatureText;
	public String stateKey;
	public TextView alarmMessageView;
	public int breathCount;
	public Button btnSave;
	public ListView settingListView;
	public ImageButton stopButton;
	public String lastModeKey;
	public String lastLevelKey;
	public String languageKey;
	public String pendingCommand;
	public FrameLayout contentFrame;
	public ImageButton alarmSettingButton;
	public ImageButton bluetoothIcon;
	public String babyName;
	public String sceneTag;
	public String alarmText;
	public View engineerView;
	public String leaveBedText;
	public ImageButton bedIcon;
	public String accountName2;
	public PowerManager.WakeLock wakeLock;
	public ImageButton closeButton;
	public boolean running;
	public int versionTapCount;
	public String pendingMessage;
	public Dialog progressDialog;
	public float currentTemperature;
	public boolean alarmActive2;
	public final Uri alarmSoundUri;
	public int sensitivityIndex;
	public int breathRateIndex;
	public MediaPlayer alarmPlayer;
	public MediaPlayer alarmPlayer2;
	public int restTime;
	public String alarmKey;
	public int temperature31Taps;
	public int temperature21Taps;
	public Boolean autoConnect;

	/**
	 * This toggles running and relabels the save button to match the new state.
	 */
	public void stop(View view){
		running = !running;
		btnSave.setText(running?StringDecoder.decode(1394):StringDecoder.decode(1395));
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
								applyApneaSetting(MainActivity.this);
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
										deviceController.setSensitivity(0);
									}
									else if (AppConfig.sensitivity == 1) {
										deviceController.setSensitivity(1);
									}
									else if (AppConfig.sensitivity == 2) {
										deviceController.setSensitivity(2);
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
		contentFrame.addView(timeSettingView);
		alarmKey = StringDecoder.decode(701);
		showTimeSetting(7);
	}

	public void tv_settime_start(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(timeSettingView);
		alarmKey = StringDecoder.decode(700);
		showTimeSetting(6);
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
}

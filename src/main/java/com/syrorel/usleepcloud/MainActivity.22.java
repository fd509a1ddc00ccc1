package com.syrorel.usleepcloud;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import app.chart.ChartView;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.sleep.parser.MatCommands;
import app.model.DeviceItem;
import app.res.StringDecoder;
import app.util.PrefUtil;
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
import app.ui.listeners.AudioModeClickListener;
import app.ui.listeners.AudioPowerClickListener;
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
import app.ui.listeners.ButtonPressImageListener;
import app.ui.listeners.ButtonPressTouchListener;
import app.ui.listeners.ButtonPressTouchListener2;
import app.ui.listeners.CButtonTouchListener;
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
import app.ui.listeners.DebugClickListener;
import app.ui.listeners.DebugClickListener2;
import app.ui.listeners.DebugLogClick;
import app.ui.listeners.DebugLongClickListener;
import app.ui.listeners.DebugLongClickListener2;
import app.ui.listeners.ExportClickListener;
import app.ui.listeners.HelpClickListener;
import app.ui.listeners.HelpClickListener2;
import app.ui.listeners.HelpClickListener3;
import app.ui.listeners.InfoClickListener;
import app.ui.listeners.InfoClickListener2;
import app.ui.listeners.InfoLongClickListener;
import app.ui.listeners.ItemLongClickListener;
import app.ui.listeners.LessButtonTouchListener;
import app.ui.listeners.LessButtonTouchListener2;
import app.ui.listeners.LessButtonTouchListener3;
import app.ui.listeners.LogClickListener;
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
import app.ui.listeners.MenuLongClickListener;
import app.ui.listeners.ModeButtonTouchListener;
import app.ui.listeners.ModeButtonTouchListener2;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.ModeLongClickListener;
import app.ui.listeners.MuteButtonTouchListener;
import app.ui.listeners.MuteButtonTouchListener2;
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
import app.ui.listeners.ResetClickListener;
import app.ui.listeners.ResetLongClickListener;
import app.ui.listeners.SecondLongClick;
import app.ui.listeners.SendCommandClickListener;
import app.ui.listeners.SendCommandClickListener2;
import app.ui.listeners.SendDataClickListener;
import app.ui.listeners.SendHexCommandClickListener;
import app.ui.listeners.SendHexCommandClickListener2;
import app.ui.listeners.SendPacketClickListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.StartActionClickListener;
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
import app.ui.listeners.TagLongClickListener;
import app.ui.listeners.TimeChangeListener;
import app.ui.listeners.TimeChangedListener;
import app.ui.listeners.TipLongClickListener;
import app.ui.listeners.WButtonTouchListener;
import app.ui.listeners.WifiManagerOnClick;
import app.ui.listeners.YButtonTouchListener;

import com.huijia.health12.R;
import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Main screen activity. It also receives connection, mat command and video frame callbacks through
 * the three interfaces it implements. Its view and state fields are public because the listener
 * classes it hands itself to live in another package, where only public members are visible.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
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
     * Every device page below reads from this. It must be assigned before any home tile is tapped,
     * or the first getString call throws a NullPointerException.
     */
    public static SharedPreferences prefs;
    /**
     * Goes into most of the per-device preference keys built below. A page therefore shows the
     * state stored under whatever value this holds when its tile is tapped. A different value
     * reads a different set of keys.
     */
    public static String deviceName3;
    public ImageButton heatingButton;
    public ImageButton prevButton;
    public ImageButton midButton;
    public ImageButton deleteButton;
    public ImageButton saveButton;
    public ImageButton downButton;
    public ImageButton directionMidButton;
    public ImageButton autoModeButton;
    public ImageButton autoDirectionButton;
    public ImageButton airconModeButton;
    public ImageButton heatingModeButton;
    public View smartHomeView;
    public ImageButton coffeeSwitchButton;
    public ImageButton lightModeButton;
    public ImageButton settingsButton;
    public View navView;
    public ImageButton socketSwitch1Button;
    public View aircareSettingView;
    public ImageButton aircareButton;
    public ImageButton lockButton;
    public View airconView;
    public ImageButton heatingCoolingButton;
    public ImageButton audioButton;
    public String lastDeviceName;
    public View remoteRoomView;
    public TextView titleText;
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
    public ImageButton audioVolumeUpButton;
    public ImageButton tvNum1Button;
    public ImageButton audioMuteButton;
    public View audioView;
    public ImageButton tvNum2Button;
    public ImageButton tvNum3Button;
    public ImageButton greenButton;
    public ImageButton cancelButton2;
    public String currentDeviceName;
    public TextView deepPercentText;
    public ChartView chartView;
    public TextView awakeLegendText;
    public TextView awakeCountText;
    public ImageButton tvVolumeDownButton;
    public String currentStatus;
    public TextView deepDurationText;
    public TextView alarmTimeTextView;
    public TextView awakeHourView;
    public ImageButton closeButton;
    public String lastResponse;
    public TextView cryingLegendText;
    public TextView cloudText;
    public TextView awakeMinView;
    public ImageButton micButton;
    public String dateKey;
    public TextView cryingPercentText;
    public TextView deepHoursText;
    public TextView dateText;
    public ImageButton backButton;
    public String alarmTimeText;
    public TextView cryingDurationText;
    public LinearLayout alarmPanel;
    public TextView hintText;
    public ImageButton moreButton;
    public TextView awakePercentText;
    public LinearLayout bottomBar;
    public TextView hostText;
    public ImageButton deleteButton2;
    public String ageText;
    public int deepSleepPercent;
    public TextView deepLegendText;
    public LinearLayout buttonLayout;
    public TextView awakeTimeText;
    public ImageButton tvNum6Button;
    public TimePicker coffeeStartPicker;
    public int lightSleepPercent;
    public ListView motionLogListView;
    public LinearLayout calendarBarLayout;
    public TextView dayView;
    public ImageButton playButton;
    public TimePicker coffeeEndPicker;
    public ListView apneaLogListView;
    public LinearLayout listLayout;
    public TextView inBedHourView;
    public ImageButton emptyButton;
    public ImageButton deviceImage;
    public ListView leaveLogListView;
    public LinearLayout bluetoothLayout;
    public TextView leaveHoursText;
    public ImageButton nextButton;
    public String diseaseText;
    public ListView repositionLogListView;
    public LinearLayout bottomLayout;
    public TextView calibrateText;
    public ImageButton previousButton;
    public ImageButton airconModeSwitch;
    public String deviceModel;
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
    public WifiManager wifiManager;
    public ListView sportLogListView;
    public Button startTrackingBtn;
    public TextView deepLabel;
    public ImageButton lightPowerOffButton;
    public int awakePercent;
    public Button pauseTrackingBtn;
    public TextView leaveStatusText;
    public ImageButton brightnessUpButton;
    public int lastStatusCode;
    public FrameLayout contentFrame;
    public Button saveDataBtn;
    public TextView alarmText;
    public ImageButton brightnessDownButton;
    public FrameLayout motionCenterFull;
    public Button clearDataBtn;
    public TextView leaveMinutesText;
    public ImageButton whiteButton;
    public ArrayList<DeviceItem> deviceList;
    public Boolean isConnected;
    public View deviceSelectView;
    public Button backBtn;
    public TextView awakeRatioText;
    public String deviceType;
    public SharedPreferences preferences;
    public View bluetoothPanelView;
    public Button apneaLogButton;
    public TextView deepRatioText;
    public ImageButton stopButton;
    public View aboutPanelView;
    public Button movementLogButton;
    public TextView awakeDurationText;
    public ImageButton blueButton;
    public LinearLayout leavePanel;
    public File logFile;
    public View leavePanelView;
    public Button cancelDialogButton;
    public TextView coughText;
    public ImageButton yellowButton;
    public LinearLayout lightingLayout;
    public ImageButton aircareLightButton;
    public View motionPanelView;
    public Button confirmButton;
    public TextView shookHeadText;
    public ImageButton cyanButton;
    public LinearLayout historyButtonsLayout;
    public ImageButton aircareModeSwitch;
    public View apneaPanelView;
    public LinearLayout deviceListLayout;
    public TextView deepSleepLabel;
    public ImageButton purpleButton;
    public TextView addressText;
    public ImageButton aircarePowerButton;
    public View breathPanelView;
    public LinearLayout topListLayout;
    public TextView channelText;
    public ImageButton airconPowerButton;
    public LinearLayout operationResultLayout;
    public ImageButton aircarePairButton;
    public View soundPanelView;
    public LinearLayout bottomListLayout;
    public TextView ageLabel;
    public ImageButton airconPowerOffButton;
    public Button tvModeStartButton;
    public EditText familyTitleEdit;
    public ImageButton aircareFanButton;
    public View temperaturePanelView;
    public FrameLayout breathFlipper;
    public TextView countText;
    public ImageButton airconCoolButton;
    public Button tvModeEndButton;
    public String lastConnectedDevice;
    public SimpleDateFormat dateFormat;
    public ArrayList<BreBluetoothInfo> bluetoothDevices;
    public ArrayList<String> stringList;
    public boolean isStarted;
    public int timeout;
    public int dailyCount;
    public int saveCounter;
    public Boolean isLightOn;
    public Boolean isCoffeeOn;
    public Boolean isAudioOn;
    public Boolean isLooping;
    public Boolean hasSavedStats;
    public int currentIndex;
    public boolean connected;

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
        navView = FrameLayout.inflate(this, R.layout.remote_room_set, null);
        aircareSettingView = FrameLayout.inflate(this, R.layout.device_aircare_advancesetting, null);
        airconView = FrameLayout.inflate(this, R.layout.device_aircon, null);
        remoteRoomView = FrameLayout.inflate(this, R.layout.device_tv, null);
        tvSettingView = FrameLayout.inflate(this, R.layout.device_tv_set, null);
        lightingView = FrameLayout.inflate(this, R.layout.device_lighting, null);
        coffeeView = FrameLayout.inflate(this, R.layout.device_coffe, null);
        FrameLayout.inflate(this, R.layout.device_fan, null);
        FrameLayout.inflate(this, R.layout.dialog_remote_wifidata, null);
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
        stopButton = (ImageButton) smartHomeView.findViewById(R.id.add);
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
                // A preference is written only when the global entry matches the decoded value.
                // The check runs on every visit.
                if (prefs.getString(StringDecoder.decode(486), StringDecoder.decode(487)).equals(StringDecoder.decode(488))) {
                    PrefUtil.putDecodedString(490, prefs.edit(), StringDecoder.decode(489));
                }
                // Same pattern for a per-device entry. The key includes deviceName3, so each
                // device name is handled on its own.
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 491), StringDecoder.decode(492))
                        .equals(StringDecoder.decode(493))) {
                    PrefUtil.putDecodedString(495, prefs.edit(), PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 494));
                }
                // At most one branch runs, and each one that runs also writes a preference. If
                // neither matches, the switch keeps the image from the last visit or from the
                // layout.
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 496), StringDecoder.decode(497))
                        .equals(StringDecoder.decode(498))) {
                    aircareModeSwitch.setImageResource(R.drawable.switch_off);
                    PrefUtil.putDecodedString(500, prefs.edit(), StringDecoder.decode(499));
                } else if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 501), StringDecoder.decode(502))
                        .equals(StringDecoder.decode(503))) {
                    aircareModeSwitch.setImageResource(R.drawable.switch_on);
                    PrefUtil.putDecodedString(505, prefs.edit(), StringDecoder.decode(504));
                }
                // When the stored value matches, the power switch is forced off. Otherwise the two
                // inner checks decide. If both match, the later one wins and the switch shows on.
                // If neither matches, the image is left alone.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 506), StringDecoder.decode(507))
                        .equals(StringDecoder.decode(508))) {
                    if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 509), StringDecoder.decode(510))
                            .equals(StringDecoder.decode(511))) {
                        aircarePowerButton.setImageResource(R.drawable.switch_off);
                    }
                    if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 512), StringDecoder.decode(513))
                            .equals(StringDecoder.decode(514))) {
                        aircarePowerButton.setImageResource(R.drawable.switch_on);
                    }
                } else {
                    aircarePowerButton.setImageResource(R.drawable.switch_off);
                }
                // The request goes out on every visit to this page whenever the stored value does
                // not match, not just on the first visit. The literal 7 is passed to sendPayload
                // unchanged.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 515), StringDecoder.decode(516))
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
                if (event.getAction() == 0) {
                    aircareButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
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
                prevButton = (ImageButton) airconView.findViewById(R.id.aircon_strong);
                midButton = (ImageButton) airconView.findViewById(R.id.aircon_mid);
                deleteButton = (ImageButton) airconView.findViewById(R.id.aircon_weak);
                saveButton = (ImageButton) airconView.findViewById(R.id.aircon_up);
                directionMidButton = (ImageButton) airconView.findViewById(R.id.aircon_directionmid);
                downButton = (ImageButton) airconView.findViewById(R.id.aircon_down);
                autoDirectionButton = (ImageButton) airconView.findViewById(R.id.aircon_autodirection);
                airconModeButton = (ImageButton) airconView.findViewById(R.id.aircon_modeaircon);
                heatingModeButton = (ImageButton) airconView.findViewById(R.id.aircon_modehearting);
                airconModeSwitch = (ImageButton) airconView.findViewById(R.id.airconmode);
                heaterModeSwitch = (ImageButton) airconView.findViewById(R.id.heatermode);

                // First pass: a match draws the button's off image. Each key is built from
                // deviceName3, so the state belongs to the current device name.
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 588), StringDecoder.decode(589)).equals(StringDecoder.decode(590))) {
                    airconPowerButton.setImageResource(R.drawable.lighting_power_on);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 591), StringDecoder.decode(592)).equals(StringDecoder.decode(593))) {
                    airconPowerOffButton.setImageResource(R.drawable.lighting_power_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 594), StringDecoder.decode(595)).equals(StringDecoder.decode(596))) {
                    airconCoolButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 597), StringDecoder.decode(598)).equals(StringDecoder.decode(599))) {
                    heatingButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 600), StringDecoder.decode(601)).equals(StringDecoder.decode(602))) {
                    autoModeButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 603), StringDecoder.decode(604)).equals(StringDecoder.decode(605))) {
                    prevButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 606), StringDecoder.decode(607)).equals(StringDecoder.decode(608))) {
                    midButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 609), StringDecoder.decode(610)).equals(StringDecoder.decode(611))) {
                    deleteButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 612), StringDecoder.decode(613)).equals(StringDecoder.decode(614))) {
                    saveButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 615), StringDecoder.decode(616)).equals(StringDecoder.decode(617))) {
                    directionMidButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 618), StringDecoder.decode(619)).equals(StringDecoder.decode(620))) {
                    downButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 621), StringDecoder.decode(622)).equals(StringDecoder.decode(623))) {
                    autoDirectionButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 624), StringDecoder.decode(625)).equals(StringDecoder.decode(626))) {
                    airconModeButton.setImageResource(R.drawable.mommode_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 627), StringDecoder.decode(628)).equals(StringDecoder.decode(629))) {
                    heatingModeButton.setImageResource(R.drawable.mommode_off);
                }

                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, the normal image wins wherever both checks apply. A button that matches
                // neither check keeps its image from the last visit or from the layout.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 630), StringDecoder.decode(631)).equals(StringDecoder.decode(632)))
                    airconPowerButton.setImageResource(R.drawable.power_on);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 633), StringDecoder.decode(634)).equals(StringDecoder.decode(635)))
                    airconPowerOffButton.setImageResource(R.drawable.power_off);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 636), StringDecoder.decode(637)).equals(StringDecoder.decode(638)))
                    airconCoolButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 639), StringDecoder.decode(640)).equals(StringDecoder.decode(641)))
                    heatingButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 642), StringDecoder.decode(643)).equals(StringDecoder.decode(644)))
                    autoModeButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 645), StringDecoder.decode(646)).equals(StringDecoder.decode(647)))
                    prevButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 648), StringDecoder.decode(649)).equals(StringDecoder.decode(650)))
                    midButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 651), StringDecoder.decode(652)).equals(StringDecoder.decode(653)))
                    deleteButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 654), StringDecoder.decode(655)).equals(StringDecoder.decode(656)))
                    saveButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 657), StringDecoder.decode(658)).equals(StringDecoder.decode(659)))
                    directionMidButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 660), StringDecoder.decode(661)).equals(StringDecoder.decode(662)))
                    downButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 663), StringDecoder.decode(664)).equals(StringDecoder.decode(665)))
                    autoDirectionButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 666), StringDecoder.decode(667)).equals(StringDecoder.decode(668)))
                    airconModeButton.setImageResource(R.drawable.babymode);
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 669), StringDecoder.decode(670)).equals(StringDecoder.decode(671)))
                    heatingModeButton.setImageResource(R.drawable.babymode);

                // Writes a preference only when the global entry matches. It runs before the
                // switch below is drawn.
                if (prefs.getString(StringDecoder.decode(672), StringDecoder.decode(673)).equals(StringDecoder.decode(674))) {
                    PrefUtil.putDecodedString(676, prefs.edit(), StringDecoder.decode(675));
                }

                // Unlike the buttons above, this switch is always redrawn: on for a match, off
                // otherwise.
                if (prefs.getString(StringDecoder.decode(677), StringDecoder.decode(678)).equals(StringDecoder.decode(679)))
                    airconModeSwitch.setImageResource(R.drawable.switch_on);
                else
                    airconModeSwitch.setImageResource(R.drawable.switch_off);
                airconModeSwitch.setOnClickListener(new SwitchClickListener(slct12Activity));

                if (prefs.getString(StringDecoder.decode(680), StringDecoder.decode(681)).equals(StringDecoder.decode(682))) {
                    PrefUtil.putDecodedString(684, prefs.edit(), StringDecoder.decode(683));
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
                prevButton.setOnClickListener(new HelpClickListener3(slct12Activity));
                prevButton.setOnLongClickListener(new TipLongClickListener(slct12Activity));
                prevButton.setOnTouchListener(new BabyModeButtonTouchListener(slct12Activity));
                midButton.setOnClickListener(new DebugClickListener2(slct12Activity));
                midButton.setOnLongClickListener(new SecondLongClick(slct12Activity));
                midButton.setOnTouchListener(new BabyModeButtonTouch(slct12Activity));
                deleteButton.setOnClickListener(new InfoClickListener(slct12Activity));
                deleteButton.setOnLongClickListener(new AboutLongClickListener(slct12Activity));
                deleteButton.setOnTouchListener(new BabyModeTouchListener(slct12Activity));
                saveButton.setOnClickListener(new ExportClickListener(slct12Activity));
                saveButton.setOnLongClickListener(new MainLongPressCommandListener(slct12Activity));
                saveButton.setOnTouchListener(new BabyModeTouchListener2(slct12Activity));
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
                if (event.getAction() == 0) {
                    heatingCoolingButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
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
                // Go by the ids, not the field names: cancelButton2 is bound to tv_power,
                // tvVolumeDownButton to tv_voicless, closeButton to tv_voicplus, micButton to
                // tv_mute, and backButton to tv_channelless.
                cancelButton2 = (ImageButton) remoteRoomView.findViewById(R.id.tv_power);
                tvVolumeDownButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_voicless);
                closeButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_voicplus);
                micButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_mute);
                backButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_channelless);
                tvChannelUpButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_channelplus);
                ImageButton tvSettingButton = (ImageButton) remoteRoomView.findViewById(R.id.tv_setting);
                tvNum1Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum1);
                tvNum2Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum2);
                tvNum3Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum3);
                // moreButton, deleteButton2, playButton, nextButton and previousButton are bound
                // to the digit keys 4, 5, 7, 8 and 9.
                moreButton = (ImageButton) remoteRoomView.findViewById(R.id.tvnum4);
                deleteButton2 = (ImageButton) remoteRoomView.findViewById(R.id.tvnum5);
                tvNum6Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum6);
                playButton = (ImageButton) remoteRoomView.findViewById(R.id.tvnum7);
                nextButton = (ImageButton) remoteRoomView.findViewById(R.id.tvnum8);
                previousButton = (ImageButton) remoteRoomView.findViewById(R.id.tvnum9);
                tvNum0Button = (ImageButton) remoteRoomView.findViewById(R.id.tvnum0);
                tvModeButton = (ImageButton) remoteRoomView.findViewById(R.id.tvmode);
                // Writes a preference only when the global entry matches. It runs before the mode
                // switch is drawn.
                if (prefs.getString(StringDecoder.decode(723), StringDecoder.decode(724)).equals(StringDecoder.decode(725))) {
                    PrefUtil.putDecodedString(727, prefs.edit(), StringDecoder.decode(726));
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
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 731), StringDecoder.decode(732)).equals(StringDecoder.decode(733))) {
                    cancelButton2.setImageResource(R.drawable.n_l_power);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 734), StringDecoder.decode(735)).equals(StringDecoder.decode(736))) {
                    tvChannelUpButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 737), StringDecoder.decode(738)).equals(StringDecoder.decode(739))) {
                    backButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 740), StringDecoder.decode(741)).equals(StringDecoder.decode(742))) {
                    micButton.setImageResource(R.drawable.mute_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 743), StringDecoder.decode(744)).equals(StringDecoder.decode(745))) {
                    closeButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 746), StringDecoder.decode(747)).equals(StringDecoder.decode(748))) {
                    tvVolumeDownButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 749), StringDecoder.decode(750)).equals(StringDecoder.decode(751))) {
                    tvNum1Button.setImageResource(R.drawable.num1_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 752), StringDecoder.decode(753)).equals(StringDecoder.decode(754))) {
                    tvNum2Button.setImageResource(R.drawable.num2_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 755), StringDecoder.decode(756)).equals(StringDecoder.decode(757))) {
                    tvNum3Button.setImageResource(R.drawable.num3_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 758), StringDecoder.decode(759)).equals(StringDecoder.decode(760))) {
                    moreButton.setImageResource(R.drawable.num4_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 761), StringDecoder.decode(762)).equals(StringDecoder.decode(763))) {
                    deleteButton2.setImageResource(R.drawable.num5_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 764), StringDecoder.decode(765)).equals(StringDecoder.decode(766))) {
                    tvNum6Button.setImageResource(R.drawable.num6_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 767), StringDecoder.decode(768)).equals(StringDecoder.decode(769))) {
                    playButton.setImageResource(R.drawable.num7_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 770), StringDecoder.decode(771)).equals(StringDecoder.decode(772))) {
                    nextButton.setImageResource(R.drawable.num8_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 773), StringDecoder.decode(774)).equals(StringDecoder.decode(775))) {
                    previousButton.setImageResource(R.drawable.num9_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 776), StringDecoder.decode(777)).equals(StringDecoder.decode(778))) {
                    tvNum0Button.setImageResource(R.drawable.num0_off);
                }
                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, it wins wherever both apply. A key that matches neither check keeps its
                // previous image.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 779), StringDecoder.decode(780)).equals(StringDecoder.decode(781))) {
                    cancelButton2.setImageResource(R.drawable.power);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 782), StringDecoder.decode(783)).equals(StringDecoder.decode(784))) {
                    tvChannelUpButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 785), StringDecoder.decode(786)).equals(StringDecoder.decode(787))) {
                    backButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 788), StringDecoder.decode(789)).equals(StringDecoder.decode(790))) {
                    micButton.setImageResource(R.drawable.mute);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 791), StringDecoder.decode(792)).equals(StringDecoder.decode(793))) {
                    closeButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 794), StringDecoder.decode(795)).equals(StringDecoder.decode(796))) {
                    tvVolumeDownButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 797), StringDecoder.decode(798)).equals(StringDecoder.decode(799))) {
                    tvNum1Button.setImageResource(R.drawable.num1);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 800), StringDecoder.decode(801)).equals(StringDecoder.decode(802))) {
                    tvNum2Button.setImageResource(R.drawable.num2);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 803), StringDecoder.decode(804)).equals(StringDecoder.decode(805))) {
                    tvNum3Button.setImageResource(R.drawable.num3);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 806), StringDecoder.decode(807)).equals(StringDecoder.decode(808))) {
                    moreButton.setImageResource(R.drawable.num4);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 809), StringDecoder.decode(810)).equals(StringDecoder.decode(811))) {
                    deleteButton2.setImageResource(R.drawable.num5);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 812), StringDecoder.decode(813)).equals(StringDecoder.decode(814))) {
                    tvNum6Button.setImageResource(R.drawable.num6);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 815), StringDecoder.decode(816)).equals(StringDecoder.decode(817))) {
                    playButton.setImageResource(R.drawable.num7);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 818), StringDecoder.decode(819)).equals(StringDecoder.decode(820))) {
                    nextButton.setImageResource(R.drawable.num8);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 821), StringDecoder.decode(822)).equals(StringDecoder.decode(823))) {
                    previousButton.setImageResource(R.drawable.num9);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 824), StringDecoder.decode(825)).equals(StringDecoder.decode(826))) {
                    tvNum0Button.setImageResource(R.drawable.num0);
                }
                // Each key gets click, touch and long-click listeners. Each new set replaces the
                // set attached on the previous visit.
                cancelButton2.setOnClickListener(new PanelClickListener(slct123Activity));
                cancelButton2.setOnTouchListener(new PowerButtonTouchListener2(slct123Activity));
                cancelButton2.setOnLongClickListener(new StatusLongClickListener(slct123Activity));
                tvVolumeDownButton.setOnClickListener(new MainCommandClickListener(slct123Activity));
                tvVolumeDownButton.setOnLongClickListener(new MainLongPressCommandListener2(slct123Activity));
                tvVolumeDownButton.setOnTouchListener(new LessButtonTouchListener2(slct123Activity));
                closeButton.setOnClickListener(new ActionClickListener4(slct123Activity));
                closeButton.setOnLongClickListener(new MainLongClickListener2(slct123Activity));
                closeButton.setOnTouchListener(new PlusButtonTouchListener(slct123Activity));
                micButton.setOnClickListener(new ActionClickListener6(slct123Activity));
                micButton.setOnLongClickListener(new DebugLongClickListener2(slct123Activity));
                micButton.setOnTouchListener(new MuteButtonTouchListener2(slct123Activity));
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
                moreButton.setOnClickListener(new ActionClickListener2(slct123Activity));
                moreButton.setOnLongClickListener(new AlarmLongClickListener(slct123Activity));
                moreButton.setOnTouchListener(new PowerButtonTouchListener3(slct123Activity));
                deleteButton2.setOnClickListener(new MainCommandClickListener2(slct123Activity));
                deleteButton2.setOnLongClickListener(new MainLongClickListener(slct123Activity));
                deleteButton2.setOnTouchListener(new Num5TouchListener(slct123Activity));
                tvNum6Button.setOnClickListener(new MainClickListener(slct123Activity));
                tvNum6Button.setOnLongClickListener(new ActionLongClickListener2(slct123Activity));
                tvNum6Button.setOnTouchListener(new NumberSixTouchListener(slct123Activity));
                playButton.setOnClickListener(new ClickLogListener(slct123Activity));
                playButton.setOnLongClickListener(new TagLongClickListener(slct123Activity));
                playButton.setOnTouchListener(new NumberButtonTouchListener(slct123Activity));
                nextButton.setOnClickListener(new MainActivityClickListener(slct123Activity));
                nextButton.setOnLongClickListener(new MenuLongClickListener(slct123Activity));
                nextButton.setOnTouchListener(new Num8TouchListener(slct123Activity));
                previousButton.setOnClickListener(new WifiManagerOnClick(slct123Activity));
                previousButton.setOnLongClickListener(new Num9LongClickListener(slct123Activity));
                previousButton.setOnTouchListener(new NumberPadTouchListener(slct123Activity));
                tvNum0Button.setOnClickListener(new ClickLogListener2(slct123Activity));
                tvNum0Button.setOnLongClickListener(new AlertLongClickListener(slct123Activity));
                tvNum0Button.setOnTouchListener(new Num0TouchListener(slct123Activity));
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        tvButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 0) {
                    tvButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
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
                // emptyButton is bound to color_r.
                emptyButton = (ImageButton) lightingView.findViewById(R.id.color_r);
                greenButton = (ImageButton) lightingView.findViewById(R.id.color_g);
                blueButton = (ImageButton) lightingView.findViewById(R.id.color_b);
                yellowButton = (ImageButton) lightingView.findViewById(R.id.color_y);
                cyanButton = (ImageButton) lightingView.findViewById(R.id.color_c);
                purpleButton = (ImageButton) lightingView.findViewById(R.id.color_p);
                lightModeButton = (ImageButton) lightingView.findViewById(R.id.lightmode);
                // Writes a preference only when the global entry matches. It runs before the
                // switch below is drawn.
                if (prefs.getString(StringDecoder.decode(688), StringDecoder.decode(689)).equals(StringDecoder.decode(690))) {
                    PrefUtil.putDecodedString(692, prefs.edit(), StringDecoder.decode(691));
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
                emptyButton.setOnClickListener(new SendCommandClickListener2(slct123Activity));
                emptyButton.setOnTouchListener(new PowerLongClickListener(slct123Activity));
                greenButton.setOnClickListener(new MainButtonTouchListener(slct123Activity));
                greenButton.setOnLongClickListener(new CommandSendClickListener2(slct123Activity));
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
                if (event.getAction() == 0) {
                    lightButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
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
                socketSwitch1Button = (ImageButton) coffeeView.findViewById(R.id.socketswitch1);

                coffeeSwitchButton = (ImageButton) coffeeView.findViewById(R.id.coffeSW);
                // Writes a preference only when the global entry matches.
                if (prefs.getString(StringDecoder.decode(523), StringDecoder.decode(524)).equals(StringDecoder.decode(525))) {
                    PrefUtil.putDecodedString(527, prefs.edit(), StringDecoder.decode(526));
                }
                // Same pattern for a per-device entry, keyed by deviceName3.
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 528), StringDecoder.decode(529))
                        .equals(StringDecoder.decode(530))) {
                    PrefUtil.putDecodedString(532, prefs.edit(), PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 531));
                }
                // At most one branch runs, and each one that runs also writes a preference. If
                // neither matches, the coffee switch keeps its previous image.
                if (prefs.getString(StringDecoder.decode(533), StringDecoder.decode(534)).equals(StringDecoder.decode(535))) {
                    coffeeSwitchButton.setImageResource(R.drawable.switch_off);
                    PrefUtil.putDecodedString(537, prefs.edit(), StringDecoder.decode(536));
                } else if (prefs.getString(StringDecoder.decode(538), StringDecoder.decode(539)).equals(StringDecoder.decode(540))) {
                    coffeeSwitchButton.setImageResource(R.drawable.switch_on);
                    PrefUtil.putDecodedString(542, prefs.edit(), StringDecoder.decode(541));
                }
                // When the stored value matches, lockButton is forced off. Otherwise the two inner
                // checks decide. If both match, the later one wins and shows on. If neither
                // matches, the image is left alone.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 543), StringDecoder.decode(544))
                        .equals(StringDecoder.decode(545))) {
                    if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 546), StringDecoder.decode(547))
                            .equals(StringDecoder.decode(548))) {
                        lockButton.setImageResource(R.drawable.switch_off);
                    }
                    if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 549), StringDecoder.decode(550))
                            .equals(StringDecoder.decode(551))) {
                        lockButton.setImageResource(R.drawable.switch_on);
                    }
                } else {
                    lockButton.setImageResource(R.drawable.switch_off);
                }
                // The request goes out on every visit whenever the stored value does not match.
                // The literal 6 is passed to sendPayload unchanged.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 552), StringDecoder.decode(553))
                        .equals(StringDecoder.decode(554))) {
                    sendPayload(StringDecoder.decode(555), 6);
                }

                lockButton.setOnClickListener(new SwitchToggleClickListener4(slct123Activity));
                socketSwitch1Button.setOnClickListener(new ActionClickListener7(slct123Activity));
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
                if (event.getAction() == 0) {
                    coffeeMachineButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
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
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 556), StringDecoder.decode(557)).equals(StringDecoder.decode(558))) {
                    audioPowerButton.setImageResource(R.drawable.n_l_power);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 559), StringDecoder.decode(560)).equals(StringDecoder.decode(561))) {
                    audioVolumeDownButton.setImageResource(R.drawable.less_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 562), StringDecoder.decode(563)).equals(StringDecoder.decode(564))) {
                    audioVolumeUpButton.setImageResource(R.drawable.plus_off);
                }
                if (prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 565), StringDecoder.decode(566)).equals(StringDecoder.decode(567))) {
                    audioMuteButton.setImageResource(R.drawable.mute_off);
                }
                // Second pass: a non-match draws the normal image. Because it runs after the first
                // pass, it wins wherever both apply. A key that matches neither check keeps its
                // previous image.
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 568), StringDecoder.decode(569)).equals(StringDecoder.decode(570))) {
                    audioPowerButton.setImageResource(R.drawable.power);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 571), StringDecoder.decode(572)).equals(StringDecoder.decode(573))) {
                    audioVolumeDownButton.setImageResource(R.drawable.less);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 574), StringDecoder.decode(575)).equals(StringDecoder.decode(576))) {
                    audioVolumeUpButton.setImageResource(R.drawable.plus);
                }
                if (!prefs.getString(PrefUtil.concatDecoded(new StringBuilder(), deviceName3, 577), StringDecoder.decode(578)).equals(StringDecoder.decode(579))) {
                    audioMuteButton.setImageResource(R.drawable.mute);
                }
                // Writes a preference only when the global entry matches. It runs before the mode
                // switch is drawn.
                if (prefs.getString(StringDecoder.decode(580), StringDecoder.decode(581)).equals(StringDecoder.decode(582))) {
                    PrefUtil.putDecodedString(584, prefs.edit(), StringDecoder.decode(583));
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
                if (event.getAction() == 0) {
                    audioButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    audioButton.setImageAlpha(255);
                    return false;
                }
            }
        });

        // Only shows a short toast. It opens no page, leaves contentFrame untouched and does not
        // change currentPage. appContext must be set before the tap.
        stopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toast = Toast.makeText(appContext, StringDecoder.decode(4111), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        stopButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 0) {
                    stopButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    stopButton.setImageAlpha(255);
                    return false;
                }
            }
        });
        // Opens the settings page. Unlike the device pages, its content is filled in by a static
        // helper rather than here.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                contentFrame.removeAllViews();
                contentFrame.addView(navView);
                titleText.setText(getString(R.string.setting_main));
                currentPage = StringDecoder.decode(4413);
                // Runs on every visit, after navView has been added to contentFrame.
                MainActivity.initSettingPage(MainActivity.this);
            }
        });
        // Same press dimming as the other tiles. It returns false so onClick still runs.
        settingsButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 0) {
                    settingsButton.setImageAlpha(126);
                    return false;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    settingsButton.setImageAlpha(255);
                    return false;
                }
            }
        });
    }
}

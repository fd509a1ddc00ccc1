package com.syrorel.usleepcloud;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.TextView;

import com.huijia.health12.R;

import app.push.SmartConfigThread;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;
import app.device.storage.cache.CacheStore;
import app.video.stream.FrameListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SleepMonitor;
import app.ui.listeners.SleepLogAdapter;
import app.ui.listeners.SleepLogWeekAdapter;
import app.ui.listeners.LogTypeClickListener;
import app.ui.listeners.PreviousDateClickListener;
import app.ui.listeners.NextDateClickListener;
import app.ui.listeners.DailyLogClickListener;
import app.ui.listeners.WeeklyLogClickListener;
import app.ui.listeners.MonthlyLogClickListener;
import app.ui.listeners.CalendarCancelClickListener;
import app.ui.listeners.CalendarClickListener;
import app.ui.listeners.CalendarDateChangeListener;
import app.ui.listeners.IllustrateClickListener;
import app.ui.listeners.BreathRecordClickListener;
import app.ui.listeners.IllustrateBackClickListener;
import app.ui.listeners.BreathBackClickListener;
import app.ui.listeners.StatusLogClickListener;
import app.ui.listeners.StatusLogBackClickListener;
import app.ui.listeners.LeaveLogClickListener;
import app.ui.listeners.LeaveLogBackClickListener;
import app.ui.listeners.TurnoverLogClickListener;
import app.ui.listeners.TurnoverLogBackClickListener;
import app.ui.listeners.ApneaLogClickListener;
import app.ui.listeners.ApneaLogBackClickListener;
import app.ui.listeners.MovementLogClickListener;
import app.ui.listeners.MovementLogBackClickListener;

import app.res.StringDecoder;
import app.util.LogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Main screen of the app. It inflates all tab and setting views up front, owns the shared dialogs,
 * and receives connection, mat command and frame callbacks. Many fields are static, so they are
 * shared across instances and outlive a single activity.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {
  /**
   * volatile so that a controller reference published on one thread is seen by others. Calls
   * through it, as in the alarm confirm handler, assume it has already been assigned.
   */
  public static volatile SleepMatController deviceController;
  public static ImageView statusImage;
  public static ImageView alarmImage;
  public static View medicineAlarmTab;
  public static View medicineAlarmAddView;
  /**
   * Must be assigned before initViews runs, which writes to it unconditionally and reads it again
   * outside demo mode.
   */
  public static SharedPreferences prefs;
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
  public FrameLayout newSleepChartViewFlipper;
  public TextView sleepQualityLabel;
  public Button alarmTimeButton1;
  public int alertState;
  public ImageButton sleepLogRightDateButton;
  public View homeTabView;
  public FrameLayout apenaLogFlipper;
  public TextView sleepQualityView;
  public Button alarmTimeButton2;
  public ImageButton calendarButton;
  public View sleepLogTabView;
  public FrameLayout leaveLogFlipper;
  public TextView awakeNameView;
  public Button alarmTimeButton3;
  public String fileName;
  public View breathscopeTabView;
  public FrameLayout turnoverLogFlipper;
  public TextView sleepLightNameView;
  public Button alarmTimeButton4;
  public View musicTabView;
  public SmartConfigThread hostDataHolder;
  public TextView deepSleepNameView;
  public String deviceName;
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
  public String dateText;
  public View mainLayout;
  public EditText feedbackPhoneEdit;
  public String downloadedFilePath;
  public ImageView powerStatusImage;
  public View mainTabView;
  public EditText feedbackEmailEdit;
  public RadioButton modeRadioA;
  public ImageView logViewImage;
  public View watchTabView;
  public EditText feedbackOpinionEdit;
  public String gender;
  public RadioButton eveningRadio;
  public TextView breathRateView;
  public RadioButton allRadio;
  public TextView breathRateBpmView;
  public TextView firstItemTitle;
  public TextView sleepLogDateView;
  public TextView medicineName2View;
  public String birthDate;
  public CacheStore cacheStore;
  public TextView titleText;
  public TextView medicineName3View;
  public String commandText;
  public TextView connectStatusView;
  public TextView totalSleepText;
  public TextView fourthItemTitle;
  public TextView vibratorModeLabel;
  public TextView onBedTimeText;
  public TextView firstItemSubtitle;
  public ArrayList<byte[]> byteChunks;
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
  public TextView daySleepView;
  public TextView leaveBedTimeView;
  public ImageButton feedbackImageButton2;
  public TextView nightSleepView;
  public LinearLayout newSleepChartLayout;
  public TextView apneaLogButtonText;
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
  public int dataIndex;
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
  public ListView listView;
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
  public LinearLayout toplayout;
  public TextView lightPercentDayText;
  public ListView apneaListView;
  public CalendarView calendarView;
  public Button illustrateButton;
  public TextView deepPercentDayText;
  public ImageView confirmImage;
  public String subtitleText;
  public ListView leaveListView;
  public Button breathBackButton;
  public TextView inBedHourText;
  public ListView turnoverListView;
  public LinearLayout layoutThird;
  public Button illustrateBackButton;
  public TextView inBedMinText;
  public ImageButton titleBackButton;
  public String sessionText;
  public Button sleepStatusLogButton;
  public TextView awakeHourText;
  public FrameLayout contentFrame;
  public Button statusLogBackButton;
  public TextView awakeMinText;
  public String lastMessage;
  public FrameLayout sleepLogViewFlipper;
  public String queryText;
  public Button apneaLogButton;
  public TextView deepHourText;
  public String babyName;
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
  public View homeAccountAddView;
  public Button movementBackButton;
  public TextView lightMinText;
  public DisplayMetrics displayMetrics;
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
    mainLayout = FrameLayout.inflate(this, R.layout.tab_smart_home, null);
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
    this.homeAccountAddView = FrameLayout.inflate(this, R.layout.setting_homeaccount_add, null);
    medicineAlarmAddView = FrameLayout.inflate(this, R.layout.setting_medicine_alarm_add, null);

    sleepBankTabView = FrameLayout.inflate(this, R.layout.tab_sleepbank, null);
    alarmSettingView = FrameLayout.inflate(this, R.layout.dialog_alarm_setting, null);

    sleepStateView = (TextView) homeTabView.findViewById(R.id.text_sleep_state);
    listLayout = (LinearLayout) findViewById(R.id.LinearLayoutlistView1);
    replyCheckImage = (ImageView) findViewById(R.id.imagebutton_reply_check);
    this.connectStatusView = (TextView) findViewById(R.id.connectStatus);
    this.titleText = (TextView) findViewById(R.id.toptitle);
    this.toplayout = (LinearLayout) findViewById(R.id.toplayout);
    this.logViewImage = (ImageView) findViewById(R.id.logView);
    this.titleBackButton = (ImageButton) findViewById(R.id.title_back);

    FrameLayout.inflate(this, R.layout.location_main, null);
    FrameLayout.inflate(this, R.layout.location_setting, null);
    FrameLayout.inflate(this, R.layout.location_map, null);

    ImageView photoTitleText = (ImageView) this.babyInfoView.findViewById(R.id.personal_photo_title);
    this.displayMetrics = new DisplayMetrics();
    // Filled once from the default display. Later size-dependent layout reads these values and
    // does not refresh them on rotation.
    getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
    this.aircareFanButton = ((ImageButton) this.babyInfoView.findViewById(R.id.personal_photo));

    // The photo path is photoDir, then userFolder, the folder name and the photo file name
    // appended in that order. Changing the order points at a different file.
    StringBuilder imagePath = new StringBuilder();
    imagePath.append(this.photoDir.getAbsolutePath());
    imagePath.append(StringDecoder.decode(476));
    LogBuilder.append(imagePath, this.userFolder, 477);
    LogBuilder.append(imagePath, AppConfig.folderName, 478);
    String imagePathStr = LogBuilder.build(imagePath, AppConfig.photoFileName, 479);
    this.tempFile = new File(imagePathStr);

    // With no saved photo the button keeps the image from its layout. BitmapFactory.decodeFile
    // returns null for an unreadable file, which leaves the button with no bitmap.
    if (this.tempFile.exists()) {
      this.aircareFanButton.setImageBitmap(BitmapFactory.decodeFile(this.tempFile.getAbsolutePath()));
    }

    // Exactly eight frame slots are written, indices 0..7, so babyFrames must hold at least eight
    // entries. The language code chooses between the plain set and the _f set.
    if (AppConfig.languageCode.equals(StringDecoder.decode(480))) {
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

    this.modeRadioA = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem1));
    this.eveningRadio = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem2));
    this.allRadio = ((RadioButton) this.auxiliaryTabView.findViewById(R.id.problem3));

    this.sleepBankModeButton = (Button) this.auxiliaryTabView.findViewById(R.id.sleepbankMode);
    this.vibratorModeButton = (Button) this.auxiliaryTabView.findViewById(R.id.vibratorMode);
    this.layoutvibratormode = ((LinearLayout) this.auxiliaryTabView.findViewById(R.id.layoutvibratormode));
    this.layoutsleepbankmode = ((LinearLayout) this.auxiliaryTabView.findViewById(R.id.layoutsleepbankmode));

    this.vibratorModeLabel = (TextView) this.auxiliaryTabView.findViewById(R.id.vibrator2);
    this.sleepBankLabel = (TextView) this.auxiliaryTabView.findViewById(R.id.sleepbank2);

    this.feedbackImageButton1 = ((ImageButton) this.navView.findViewById(R.id.feedback_image1));
    this.feedbackImageButton2 = ((ImageButton) this.navView.findViewById(R.id.feedback_image2));
    this.feedbackImageButton3 = ((ImageButton) this.navView.findViewById(R.id.feedback_image3));
    this.feedbackImageButton4 = ((ImageButton) this.navView.findViewById(R.id.feedback_image4));
    this.feedbackImageButton5 = ((ImageButton) this.navView.findViewById(R.id.feedback_image5));

    this.feedbackForkButton1 = ((ImageButton) this.navView.findViewById(R.id.feedback_image1_fork));
    this.feedbackForkButton2 = ((ImageButton) this.navView.findViewById(R.id.feedback_image2_fork));
    this.feedbackForkButton3 = ((ImageButton) this.navView.findViewById(R.id.feedback_image3_fork));
    this.feedbackForkButton4 = ((ImageButton) this.navView.findViewById(R.id.feedback_image4_fork));
    this.feedbackForkButton5 = ((ImageButton) this.navView.findViewById(R.id.feedback_image5_fork));

    this.feedbackNameEdit = ((EditText) this.navView.findViewById(R.id.feedback_name));
    this.feedbackPhoneEdit = ((EditText) this.navView.findViewById(R.id.feedback_phone));
    this.feedbackEmailEdit = ((EditText) this.navView.findViewById(R.id.feedback_email));
    this.feedbackOpinionEdit = ((EditText) this.navView.findViewById(R.id.feedback_opinion));

    this.confirmImage = ((ImageButton) this.navView.findViewById(R.id.confirm));

    // Queued on the handler rather than run inline, so the work it triggers happens after this
    // message is taken from the queue.
    this.initViewsHandler.sendEmptyMessage(0);

    this.actionButton.setOnClickListener(new SleepButtonClickListener());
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
            MainActivity.this.saveEvent(StringDecoder.decode(5232));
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
          MainActivity.this.loadRecordsFromFile();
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
            .getSharedPreferences(StringDecoder.decode(5070), 0)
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
        SmartConfigThread configThread = MainActivity.this.hostDataHolder;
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
    this.lowBatteryImage.setVisibility(4);

    this.breathRateView = (TextView) homeTabView.findViewById(R.id.textView_BreathRate);
    TextView breathRateLabel = (TextView) homeTabView.findViewById(R.id.textView_BreathRate1);
    this.breathRateBpmView = (TextView) homeTabView.findViewById(R.id.textView_breathratebpm);
    this.sleepBankSwitch = (ImageButton) this.sleepBankTabView.findViewById(R.id.sleepbank_switch);

    this.bottomLayout = (LinearLayout) homeTabView.findViewById(R.id.state_rate);

    this.heartRateText = (TextView) homeTabView.findViewById(R.id.textView_heartrate);

    this.temperatureText = (TextView) homeTabView.findViewById(R.id.textView_temperature);
    if (!AppConfig.languageCode.equals(StringDecoder.decode(1001))) {
      // setTextColor takes a packed ARGB int, so the negative literal is a full color value
      // including alpha, not a resource id.
      this.temperatureText.setTextColor(-805937);
    }

    this.calendar = Calendar.getInstance();
    this.calendar.setTime(this.selectedMonth);
    // Field 3 is Calendar.WEEK_OF_YEAR. Its value depends on the default locale's first day of
    // week and minimal days rules.
    currentWeek = this.calendar.get(3);
    // Field 2 is Calendar.MONTH, which is zero-based, so +1 gives 1..12; a March date gives 2 + 1
    // = 3.
    alarmMode = this.calendar.get(2) + 1;

    // All three adapters are given the same list instance. Filling or clearing it changes the data
    // behind day, week and month views together, and each adapter still needs its own change
    // notification.
    ArrayList<HashMap<String, Object>> sleepLogData = new ArrayList<>();
    this.dayAdapter = new SleepLogAdapter(this, sleepLogData);
    this.weekAdapter = new SleepLogWeekAdapter(this, sleepLogData);
    this.monthAdapter = new SleepLogWeekAdapter(this, sleepLogData);

    this.sleepLogDateView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_SleepLog_Date));
    // The date label starts from sleepBankSetting, so that field must already hold display text at
    // this point.
    this.sleepLogDateView.setText(this.sleepBankSetting);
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
    this.daySleepView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_day));
    this.nightSleepView = ((TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_night));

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
    this.sleepLogViewFlipper = ((FrameLayout) this.sleepLogTabView.findViewById(R.id.viewFlipper_sleeplog));
    this.sleepChartView = FrameLayout.inflate(this, R.layout.sleeplog_chart, null);
    this.sleepListView = FrameLayout.inflate(this, R.layout.sleeplog_list, null);
    this.newSleepChartTabView = FrameLayout.inflate(this, R.layout.new_sleeplog_chart, null);
    // Only the new chart view is attached to the sleep log flipper here. sleepChartView and
    // sleepListView stay detached until something adds them.
    this.sleepLogViewFlipper.addView(this.newSleepChartTabView);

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
    this.newSleepChartViewFlipper = (FrameLayout) this.newSleepChartTabView.findViewById(R.id.viewFlipper_new_sleep_chart);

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
    this.standupCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_standup_counter));
    this.turnoverCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_turnover_counter));
    this.apneaCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_apnea_counter));
    this.motionLearningCountText = ((TextView) this.sleepStatusLogView.findViewById(R.id.TextView_motionlearning_counter));

    this.sleepStatusLogButton = ((Button) this.newSleepChartTabView.findViewById(R.id.button_sleep_status_log));
    this.sleepStatusLogButton.setOnClickListener(new StatusLogClickListener(this));
    this.statusLogBackButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_status_log_back));
    this.statusLogBackButton.setOnClickListener(new StatusLogBackClickListener(this));

    this.apneaLogView = FrameLayout.inflate(this, R.layout.log_apena, null);
    this.apneaLogButtonText = ((TextView) this.apneaLogView.findViewById(R.id.button2));

    this.leaveLogView = FrameLayout.inflate(this, R.layout.log_leave, null);
    this.leaveLogFlipper = ((FrameLayout) this.leaveLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.leaveListView = (ListView) this.leaveLogView.findViewById(R.id.listView_leave_log);
    // The leave, turnover, apnea and movement buttons all sit in sleepStatusLogView. Each opens a
    // separately inflated log view whose back button sits in that log view.
    this.leaveLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_leave_log));
    this.leaveLogButton.setOnClickListener(new LeaveLogClickListener(this));
    ((Button) this.leaveLogView.findViewById(R.id.button_leave_log_back))
        .setOnClickListener(new LeaveLogBackClickListener(this));

    this.turnoverLogView = FrameLayout.inflate(this, R.layout.log_turnover, null);
    this.turnoverLogFlipper = ((FrameLayout) this.turnoverLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
    this.turnoverListView = (ListView) this.turnoverLogView.findViewById(R.id.listView_turnover_log);
    this.turnoverLogButton = ((Button) this.sleepStatusLogView.findViewById(R.id.button_turnover_log));
    this.turnoverLogButton.setOnClickListener(new TurnoverLogClickListener(this));
    ((Button) this.turnoverLogView.findViewById(R.id.button_turnover_log_back))
        .setOnClickListener(new TurnoverLogBackClickListener(this));

    this.apneaListView = (ListView) this.apneaLogView.findViewById(R.id.listView_apnea_log);
    this.apenaLogFlipper = ((FrameLayout) this.apneaLogView.findViewById(R.id.viewFlipper_new_sleep_chart));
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
    this.listView = ((ListView) this.sleepListView.findViewById(R.id.listView_sleeplog_list));
    this.layoutThird = ((LinearLayout) this.sleepLogTabView.findViewById(R.id.LinearLayout_Sleep_Recommend));
    ImageView iv1 = (ImageView) this.sleepLogTabView.findViewById(R.id.imageView_Sleep_Time_Quality);
    ImageView iv2 = (ImageView) this.sleepLogTabView.findViewById(R.id.imageView_Sleep_Regular_Quality);
    this.sleepTimeQualityText = (TextView) this.sleepLogTabView.findViewById(R.id.textView_Sleep_Time_Quality);
    this.sleepRegularText = (TextView) this.sleepLogTabView.findViewById(R.id.TextView_Sleep_Regular);
    this.sleepRecommendText = (TextView) this.sleepLogTabView.findViewById(R.id.TextView_Sleep_Recommend);
    // 8 is View.GONE: the recommendation block takes no space. Its texts are still filled so they
    // are ready if it is shown.
    this.layoutThird.setVisibility(8);
    this.sleepTimeQualityText.setText(StringDecoder.decode(1003));
    this.sleepRegularText.setText(StringDecoder.decode(1004));
    this.sleepRecommendText.setText(StringDecoder.decode(1005));

    // The settings lists and tab holders are built after all tab views exist, since they work on
    // the views inflated above.
    this.setupSettingsList2();
    initSettingsList();
    setupSettingsList();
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
          setAlarmMode(5);
        } else if ((!alarmEnabled2) && (alarmOn)) {
          setAlarmMode(3);
        }
      }
    }
  }
}

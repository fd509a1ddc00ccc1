package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.d.d.y.a.a_2;
import b.d.d.y.a.b_2;
import app.ui.listeners.AppConfig;
import app.ui.listeners.EditMatConfirmListener;
import app.ui.listeners.DesCipher;
import app.ui.listeners.MatDeleteListener;
import app.ui.listeners.EditBackListener;
import app.ui.listeners.VerificationNextClickListener;
import app.ui.listeners.VerificationNextTouchListener;
import app.ui.listeners.SendMailBackClickListener;
import app.ui.listeners.SendMailBackTouchListener;
import app.ui.listeners.VerificationConfirmClickListener;
import app.ui.listeners.VerificationConfirmTouchListener;
import app.ui.listeners.CheckMailBackClickListener;
import app.ui.listeners.CheckMailBackTouchListener;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.ApiApplication;
import app.device.bridge.SleepMatController;
import app.util.HexUtil;
import app.res.StringDecoder;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Activity_Welcome_page extends Activity {
    /**
     * Static and volatile, so all instances and threads share one reference; within this class it
     * is touched only by the profile download, which reads it into a local at the point where a
     * matching user region also sets SleepMatController.receivedPayload.
     */
    public static volatile SleepMatController cloudConfig;
    /**
     * Opened in onCreate and static so that the static page helpers such as showSendMailPage and
     * every handler can reach it. It is null until onCreate runs, so nothing that reads it may run
     * earlier, and it comes from a separate getSharedPreferences call from the one behind
     * prefsEditor.
     */
    public static SharedPreferences prefs;//配置
    public EditText addPasswordEdit;
    public String mat4Name;
    public EditText activateAccountEdit;
    /**
     * Slots 1 to 4 of saved mats (matNName, matNAccount, matNPassword) are filled by
     * showWelcomePage from matStrings entries 0 to 3, read by loginHandler for request codes 10,
     * 20, 30 and 40, and copied into the edit page by showEditMatPage; a slot with no entry keeps
     * whatever an earlier showWelcomePage call left there.
     */
    public String mat1Account;
    public EditText activatePasswordEdit;
    public String mat2Account;
    public ImageButton selectModeButton;
    public String mat3Account;
    public String mailCode;
    /**
     * currentYear through currentSecond are scratch fields written as a side effect by
     * currentTimeString and currentDateString, which several worker threads call, so their values
     * are only meaningful right after one's own call.
     */
    public int currentYear;
    public String mat4Account;
    public int currentMonth;
    public String mat1Password;
    public int currentDay;
    public String mat2Password;
    public String verifyStatus;
    public int currentHour;
    public String mat3Password;
    public String verifyCode;
    public int currentMinute;
    public String mat4Password;
    public String verificationCode;
    public int currentSecond;
    /**
     * Array copy of matSet taken in showWelcomePage; entry i is one saved mat written as name,
     * separator, account, separator, password, and maps to slot i + 1. loginResultHandler
     * overwrites one entry after an edit and rebuilds matSet from the whole array.
     */
    public String[] matStrings;
    public TextView loginButtonText;
    public TextView modeLabel;
    public TextView mat1Text;
    public String profileStatus;
    public TextView mat2Text;
    public String profileData;
    public String hourlyData;
    public TextView mat3Text;
    public String registerEmail;
    public TextView mat4Text;
    public boolean profileLoaded;
    public TextView account1Text;
    public ImageButton registerBackButton;
    public TextView account2Text;
    public ImageButton regionSelectButton;
    public TextView account3Text;
    public TextView regionTextView;
    public TextView account4Text;
    public String selectedRegion;
    public String dispatchStatus;
    public EditText registerAddressEdit;
    public String dispatchCode;
    public EditText verificationEmailEdit;
    public ImageButton verificationNextButton;
    public EditText verificationCodeEdit;
    public String checkMatStatus;
    public ImageButton verificationConfirmButton;
    public String checkMatCode;
    public String mailStatus;
    public ImageButton matDeleteButton;
    public String activationStatus;
    public String sleepLogStatus;
    public ImageButton editBackButton;
    public String activationCode;
    public String sleepLogData;
    public ImageButton titleBackButton;
    /**
     * The what of the last message loginHandler received, read by its worker and by
     * loginResultHandler: 1 is the login form, 3 the add-mat page, 10, 20, 30 and 40 the saved-mat
     * buttons, and anything above 99 the edit page, where 100 to 400 pick matStrings entries 0 to
     * 3. A new login request sent before the previous reply arrives overwrites it for both
     * readers.
     */
    public int requestCode;
    public Dialog downloadDialog;
    public ImageButton forgotPasswordButton;
    public ImageButton loginButton;
    /**
     * Editor on the preferences opened first in onCreate, the same file keyActivated is read from;
     * the key dialog commits its accepted flag through this editor rather than through prefs.
     */
    public SharedPreferences.Editor prefsEditor;
    public String hourlyStatus;
    public ImageButton newAccountButton;
    /**
     * Read in onCreate with a default of true; while false, every showWelcomePage call disables
     * the login button and shows the non-cancelable key dialog until a key is accepted.
     */
    public boolean keyActivated;
    /**
     * The first, second and third sync Messages carry what 0, 1 and 2 to statusSyncHandler during
     * the case 9 download; each is built new before it is sent, because a Message that is still
     * queued cannot be sent again.
     */
    public Message firstSyncMessage;
    public ImageButton registerButton;
    public Activity activity;
    public Message thirdSyncMessage;
    public ImageButton addMatButton;
    public Button mat1ButtonView;
    public Message secondSyncMessage;
    public ImageButton mat1EditButton;
    public Button mat2ButtonView;
    /**
     * Reply status of the latest status download; statusSyncResultHandler compares it with a
     * decoded value to tell success from a failure code.
     */
    public String statusSyncResult;
    public ImageButton mat2EditButton;
    public Button mat3ButtonView;
    /**
     * Running total of download progress points; in this class it is reset to 0 when a case 9 sync
     * starts and raised only inside addSyncProgress, whose synchronized body keeps additions from
     * the background download thread and the main thread from being lost.
     */
    public int syncProgress;
    public ImageButton mat3EditButton;
    public Button mat4ButtonView;
    public String finishStatus;
    public ImageButton mat4EditButton;
    public LinearLayout watchModeLayout;
    public String finishCode;
    public EditText keyEdit;
    public LinearLayout connectModeLayout;
    /**
     * Both dialogs are rebuilt by each showWelcomePage call, so a reference taken before the page
     * was shown again points at the old dialog; workers cancel syncDialog after a failed download.
     */
    public Dialog syncDialog;
    public EditText accountEdit;
    public LinearLayout mat1Layout;
    public EditText passwordEdit;
    public LinearLayout mat2Layout;
    public EditText registerPhoneEdit;
    public LinearLayout mat3Layout;
    public String phoneNumber;
    public EditText masterAccountEdit;
    public LinearLayout mat4Layout;
    public EditText registerEmailEdit;
    public ImageView backgroundImage;
    public EditText registerAccountEdit;
    public EditText registerPasswordEdit;
    public String queryStatus;
    public EditText registerPasswordCheckEdit;
    public String queryCode;
    public EditText editMatNameEdit;
    public String regionStatus;
    public EditText editAccountEdit;
    public String regionCode;
    public EditText editPasswordEdit;
    public String mat1Name;
    public EditText addMatNameEdit;
    public String mat2Name;
    public EditText addAccountEdit;
    public String mat3Name;
    /**
     * Status and code of the last login or register reply, written by the worker just before it
     * sends its Message; the result handler decides success from resultStatus, while the Message's
     * what carries the parsed resultCode.
     */
    public String resultStatus;
    public String resultCode;
    /**
     * 0 while the welcome page is shown and 1 on the add-mat, edit-mat and register pages;
     * onKeyDown uses it to choose between going back to the welcome page and asking to exit. The
     * mail and verification pages leave it as it was.
     */
    public int pageState;
    /**
     * Saved mat entries. It starts as an empty HashSet that serves as the fallback when prefs
     * holds no stored set, and showWelcomePage then replaces it with the stored set. An entry
     * equal to one already present is dropped, and showAddMatPage refuses to add a fifth.
     */
    public Set<String> matSet;
    /**
     * Created in the constructor with this activity as context and schema version 1; it stores
     * downloaded records, and login failure code 9 drops four of its tables and rebuilds them
     * through its onCreate.
     */
    public SleepDbHelper dbHelper;
    /**
     * Boxed Boolean that onCreate sets from an Intent extra defaulting to true; showWelcomePage
     * keeps the splash picture up for 3 seconds while it is true and then clears it, so later page
     * rebuilds hide the picture at once.
     */
    public Boolean showSplash;
    /**
     * Milliseconds the one-shot Timer waits before cancelling syncDialog after a failed hourly or
     * status download.
     */
    public int dialogDismissDelay;
    /**
     * Every Handler field is built in the constructor, which runs on the thread that creates the
     * activity, so their handleMessage bodies run there and may update views; the request handlers
     * do their network work on new Threads, and those threads hand results back by sending
     * Messages to the paired result handlers.
     */
    @SuppressLint("HandlerLeak")
    public Handler loginHandler;
    @SuppressLint("HandlerLeak")
    public Handler loginResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler registerHandler;
    @SuppressLint("HandlerLeak")
    public Handler registerResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler regionHandler;
    @SuppressLint("HandlerLeak")
    public Handler regionResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler queryResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler dispatchHandler;
    @SuppressLint("HandlerLeak")
    public Handler dispatchResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler checkMatResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler activationHandler;
    @SuppressLint("HandlerLeak")
    public Handler activationResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler serverErrorHandler;
    @SuppressLint("HandlerLeak")
    public Handler profileHandler;
    @SuppressLint("HandlerLeak")
    public Handler profileResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler sendMailHandler;
    @SuppressLint("HandlerLeak")
    public Handler sendMailResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler verifyHandler;
    @SuppressLint("HandlerLeak")
    public Handler verifyResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler sleepLogResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler showDownloadDialogHandler;
    @SuppressLint("HandlerLeak")
    public Handler hourlyDataHandler;
    @SuppressLint("HandlerLeak")
    public Handler hourlyDataResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler statusSyncHandler;
    @SuppressLint("HandlerLeak")
    public Handler statusSyncResultHandler;
    @SuppressLint("HandlerLeak")
    public Handler finishSyncHandler;
    @SuppressLint("HandlerLeak")
    public Handler finishSyncResultHandler;

    static {
        StringDecoder.decode(5399);
        StringDecoder.decode(5400);
        StringDecoder.decode(5401);
        StringDecoder.decode(5402);
    }

    // 显示编辑床垫页面
    public static void showEditMatPage(Activity_Welcome_page welcome_page, int index) {
        // Replaces the whole content view, so views found for the previous page are detached until
        // showWelcomePage finds them again; pageState 1 makes Back return to the welcome page.
        welcome_page.setContentView(com.huijia.health12.R.layout.welcome_watchmode_editmat_page);
        welcome_page.pageState = 1;
        welcome_page.editMatNameEdit = (EditText) welcome_page.findViewById(com.huijia.health12.R.id.mat_name_edit);
        welcome_page.editAccountEdit = (EditText) welcome_page.findViewById(com.huijia.health12.R.id.account_edit);
        welcome_page.editPasswordEdit = (EditText) welcome_page.findViewById(com.huijia.health12.R.id.newpassword_edit);
        // index is the slot 1 to 4, and each of the four ifs copies that slot's name, account and
        // password into the boxes; any other index leaves the boxes as the layout defines them but
        // still passes that index to the listeners.
        if (index == 1) {
            welcome_page.editMatNameEdit.setText(welcome_page.mat1Name);
            welcome_page.editAccountEdit.setText(welcome_page.mat1Account);
            welcome_page.editPasswordEdit.setText(welcome_page.mat1Password);
        }
        if (index == 2) {
            welcome_page.editMatNameEdit.setText(welcome_page.mat2Name);
            welcome_page.editAccountEdit.setText(welcome_page.mat2Account);
            welcome_page.editPasswordEdit.setText(welcome_page.mat2Password);
        }
        if (index == 3) {
            welcome_page.editMatNameEdit.setText(welcome_page.mat3Name);
            welcome_page.editAccountEdit.setText(welcome_page.mat3Account);
            welcome_page.editPasswordEdit.setText(welcome_page.mat3Password);
        }
        if (index == 4) {
            welcome_page.editMatNameEdit.setText(welcome_page.mat4Name);
            welcome_page.editAccountEdit.setText(welcome_page.mat4Account);
            welcome_page.editPasswordEdit.setText(welcome_page.mat4Password);
        }
        ((Button) welcome_page.findViewById(com.huijia.health12.R.id.edit_mat_confirm))
                .setOnClickListener(new EditMatConfirmListener(welcome_page, index));
        // Confirm and delete are constructed with the slot index, while the back listener gets
        // only the page.
        welcome_page.matDeleteButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.mat_delete);
        welcome_page.matDeleteButton.setOnClickListener(new MatDeleteListener(welcome_page, index));
        welcome_page.editBackButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.edit_back);
        welcome_page.editBackButton.setOnClickListener(new EditBackListener(welcome_page));
    }

    // 显示发送验证邮件页面
    public static void showSendMailPage(Activity_Welcome_page welcome_page) {
        // Switches to the mail-sending layout without touching pageState, so Back behaves as it
        // did on the page shown before.
        welcome_page.setContentView(com.huijia.health12.R.layout.verification_sendmail);
        welcome_page.verificationEmailEdit = (EditText) welcome_page.findViewById(com.huijia.health12.R.id.verification_email);
        welcome_page.registerBackButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.register_back);
        welcome_page.verificationNextButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.verification_next);
        // The e-mail box is pre-filled from prefs with a decoded default; registerHandler commits
        // the address typed at registration to prefs, and sendMailHandler later reads this box
        // when it builds its request.
        welcome_page.verificationEmailEdit.setText(prefs.getString(StringDecoder.decode(5395), StringDecoder.decode(5396)));
        welcome_page.verificationNextButton.setOnClickListener(new VerificationNextClickListener(welcome_page));
        welcome_page.verificationNextButton.setOnTouchListener(new VerificationNextTouchListener(welcome_page));
        welcome_page.registerBackButton.setOnClickListener(new SendMailBackClickListener(welcome_page));
        welcome_page.registerBackButton.setOnTouchListener(new SendMailBackTouchListener(welcome_page));
    }

    // 二维码扫描结果写入激活码输入框
    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        // The scan started from the key dialog's QR button comes back here. A null from a_2.a
        // leaves keyEdit untouched; otherwise field a of the returned object is written into
        // keyEdit, where the key dialog's confirm button reads it.
        b_2 scanResult = a_2.a(request, result, intent);
        if (scanResult != null) {
            String contents = scanResult.a;
            keyEdit.setText(contents);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The welcome layout is set at once so the screen is not empty during the one-second delay
        // before showWelcomePage inflates it again with all listeners.
        setContentView(com.huijia.health12.R.layout.welcome_page);
        // The Japan string is the default region until the region dialog and select_region change
        // it.
        selectedRegion = getString(com.huijia.health12.R.string.Japan);
        Intent intent = getIntent();
        if (!intent.equals(StringDecoder.decode(5327))) {
            // showSplash takes a boolean extra that defaults to true; two further boolean extras,
            // both defaulting to false, add a long toast asking the user to sign in again or
            // saying the network dropped.
            showSplash = intent.getBooleanExtra(StringDecoder.decode(5328), true);
            if (intent.getBooleanExtra(StringDecoder.decode(5329), false)) {
                Toast.makeText(getApplicationContext(), com.huijia.health12.R.string.ReloginMessage, Toast.LENGTH_LONG).show();
            }
            if (intent.getBooleanExtra(StringDecoder.decode(5330), false)) {
                Toast.makeText(getApplicationContext(), com.huijia.health12.R.string.networkdisconnect_singout, Toast.LENGTH_LONG)
                        .show();
            }
        }
        // Two preference files are opened: in this class the first is used only for the key
        // activation flag, through keyActivated and prefsEditor, and the second becomes the static
        // prefs used for everything else.
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(5331), Context.MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        prefs = getSharedPreferences(StringDecoder.decode(5332), Context.MODE_PRIVATE);
        // The default of true means an install with no stored flag skips the key dialog.
        keyActivated = sharedPreferences.getBoolean(StringDecoder.decode(5333), true);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(StringDecoder.decode(5367)))
                .getRunningAppProcesses();
        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                break;
            }
        }
        // checkPermissions returns true only when nothing needs requesting; otherwise it has
        // started a request, and onRequestPermissionsResult shows the welcome page once the
        // remaining requests are granted. The one-second delay is posted to a Handler on this
        // thread.
        if (checkPermissions()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity_Welcome_page.this.showWelcomePage();
                }
            }, 1000L);
        }
    }

    /**
     * Runs before onCreate, so it only sets defaults and builds the Handlers; it touches no views
     * and no prefs, and prefs is still null at this point on first creation.
     */
    public Activity_Welcome_page() {
        StringDecoder.decode(5322);
        resultStatus = StringDecoder.decode(5323);
        resultCode = StringDecoder.decode(5324);
        dispatchStatus = "";
        // dispatchCode starts as "1" so that, if the dispatch request fails before any reply has
        // set it, the catch branch in dispatchHandler still parses a number and reports code 1.
        dispatchCode = "1";
        mailStatus = "";
        verifyStatus = "";
        activationStatus = "";
        StringDecoder.decode(5325);
        pageState = 0;
        // Fallback set handed to getStringSet in showWelcomePage when prefs holds no saved mats.
        matSet = new HashSet<>();
        dbHelper = new SleepDbHelper(this, StringDecoder.decode(5326), null, 1);
        showSplash = false;
        dialogDismissDelay = 500;
        // 登录请求
        loginHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Stored before the thread starts so the worker and loginResultHandler agree on
                // where the credentials came from; a second request sent before the first reply
                // arrives overwrites it for both.
                Activity_Welcome_page.this.requestCode = message.what;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Taken before the body is built; the same string is sent as the
                            // request time.
                            String time = Activity_Welcome_page.this.currentTimeString();
                            JSONObject object = new JSONObject();
                            // 根据请求来源选择账号和密码
                            selectAccount: {
                                // Credentials are picked by request code: for example 20 takes
                                // mat2Account and mat2Password, 150 the edit page boxes, 3 the
                                // add-mat boxes and 1 the login form. Because > 99 is tested
                                // first, 100 to 400 never reach the tests for 3 or 1, and any
                                // other code, such as 2 or 50, breaks out with AppConfig.account
                                // and AppConfig.password left as they were.
                                String password;
                                if (Activity_Welcome_page.this.requestCode == 10) {
                                    AppConfig.account = Activity_Welcome_page.this.mat1Account;
                                    password = Activity_Welcome_page.this.mat1Password;
                                } else if (Activity_Welcome_page.this.requestCode == 20) {
                                    AppConfig.account = Activity_Welcome_page.this.mat2Account;
                                    password = Activity_Welcome_page.this.mat2Password;
                                } else if (Activity_Welcome_page.this.requestCode == 30) {
                                    AppConfig.account = Activity_Welcome_page.this.mat3Account;
                                    password = Activity_Welcome_page.this.mat3Password;
                                } else if (Activity_Welcome_page.this.requestCode == 40) {
                                    AppConfig.account = Activity_Welcome_page.this.mat4Account;
                                    password = Activity_Welcome_page.this.mat4Password;
                                } else {
                                    Editable text;
                                    if (Activity_Welcome_page.this.requestCode > 99) {
                                        AppConfig.account = Activity_Welcome_page.this.editAccountEdit.getText().toString();
                                        text = Activity_Welcome_page.this.editPasswordEdit.getText();
                                    } else if (Activity_Welcome_page.this.requestCode == 3) {
                                        AppConfig.account = Activity_Welcome_page.this.addAccountEdit.getText().toString();
                                        text = Activity_Welcome_page.this.addPasswordEdit.getText();
                                    } else {
                                        if (Activity_Welcome_page.this.requestCode != 1) {
                                            break selectAccount;
                                        }
                                        AppConfig.account = Activity_Welcome_page.this.accountEdit.getText().toString();
                                        text = Activity_Welcome_page.this.passwordEdit.getText();
                                    }
                                    password = text.toString();
                                }
                                // AppConfig.password is assigned only when a branch chose
                                // credentials; the break above jumps past this line.
                                AppConfig.password = password;
                            }
                            // Account, password and time are read from AppConfig and the local
                            // time string, so a request code that broke out of the selection still
                            // sends the last credentials stored there.
                            object.put(StringDecoder.decode(4993), AppConfig.account);
                            object.put(StringDecoder.decode(4994), AppConfig.password);
                            object.put(StringDecoder.decode(4995), time);
                            String key;
                            String value;
                            // Codes above 1 send one fixed decoded key and value; code 1 and below
                            // send a different key whose value is a decoded prefix with the code
                            // appended, so the login form sends that prefix followed by 1.
                            if (Activity_Welcome_page.this.requestCode > 1) {
                                key = StringDecoder.decode(4996);
                                value = StringDecoder.decode(4997);
                            } else {
                                key = StringDecoder.decode(4998);
                                value = StringDecoder.decode(4999) + Activity_Welcome_page.this.requestCode;
                            }
                            object.put(key, value);
                            // The value comes from prefs with a decoded default, so it is whatever
                            // an earlier step stored under that key.
                            object.put(StringDecoder.decode(5000), Activity_Welcome_page.prefs.getString(StringDecoder.decode(5001), StringDecoder.decode(5002)));
                            object.put(StringDecoder.decode(5003), StringDecoder.decode(5004));
                            // AppConfig.clientTag is set here as a side effect, so other code
                            // reading it sees this value after the first login attempt.
                            AppConfig.clientTag = StringDecoder.decode(5005);
                            object.put(StringDecoder.decode(5006), AppConfig.clientTag);
                            // Each request builds its own DefaultHttpClient and shuts down its
                            // connection manager once the reply body has been read into a string.
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(5007));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(5008));
                            entity.setContentType(StringDecoder.decode(5009));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(5010));
                            client.getConnectionManager().shutdown();
                            // getString throws when a field is missing, and parseInt below throws
                            // on a non-numeric code; both land in the catch, which reports a
                            // server error even though resultStatus and resultCode may already
                            // hold the new reply.
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.resultStatus = responseObject.getString(StringDecoder.decode(5011));
                            Activity_Welcome_page.this.resultCode = responseObject.getString(StringDecoder.decode(5012));
                            StringDecoder.decode(5013);
                            String statusText = StringDecoder.decode(5014) + Activity_Welcome_page.this.resultStatus;
                            StringDecoder.decode(5015);
                            String codeText = StringDecoder.decode(5016) + Activity_Welcome_page.this.resultCode;
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.resultCode);
                            Activity_Welcome_page.this.loginResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // Any failure, including network errors and malformed replies, is
                            // passed to HexUtil.appendError, and then serverErrorHandler enables
                            // the login button again and shows server_doesnot_respond on the main
                            // thread.
                            HexUtil.appendError(5018, HexUtil.createBuilderFor(5017), e2);
                            Activity_Welcome_page.this.serverErrorHandler.sendEmptyMessage(0);
                        }
                    }
                }).start();
            }
        };
        // 登录结果
        loginResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Success is decided by resultStatus, which the worker set just before sending;
                // message.what holds the parsed code and only selects which follow-up applies.
                boolean equals = Activity_Welcome_page.this.resultStatus.equals(StringDecoder.decode(3179));
                int what = message.what;
                int index = 0;
                if (equals) {
                    int textId;
                    if (what != 1) {
                        int flagTextId;
                        if (what != 2) {
                            if (what == 3) {
                                StringDecoder.decode(3184);
                                textId = 3185;
                                StringDecoder.decode(textId);
                            } else if (what == 4) {
                                StringDecoder.decode(3186);
                                flagTextId = 3187;
                                StringDecoder.decode(flagTextId);
                                // On a successful reply, codes 2 and 4 set AppConfig.loginFlagged,
                                // codes 1 and 3 do not, and other codes go on without either.
                                AppConfig.loginFlagged = true;
                            }
                        } else {
                            StringDecoder.decode(3182);
                            flagTextId = 3183;
                            StringDecoder.decode(flagTextId);
                            AppConfig.loginFlagged = true;
                        }
                    } else {
                        StringDecoder.decode(3180);
                        textId = 3181;
                        StringDecoder.decode(textId);
                    }
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    int code = welcome_page.requestCode;
                    SharedPreferences.Editor editor;
                    int keyId;
                    // On success the request code decides what comes next: 3 adds a new mat, any
                    // other code up to 99 (login form and saved-mat buttons) opens MainActivity at
                    // once, and codes above 99 store the edited mat.
                    if (code != 3) {
                        if (code <= 99) {
                            welcome_page.startMain();
                            return;
                        }
                        // matSet is emptied through its iterator and then refilled from
                        // matStrings, so the edited entry replaces the old one instead of sitting
                        // beside it.
                        Iterator<String> iterator = welcome_page.matSet.iterator();
                        while (iterator.hasNext()) {
                            String removed = iterator.next();
                            iterator.remove();
                        }
                        Activity_Welcome_page editPage = Activity_Welcome_page.this;
                        // Worked example: editCode 300 rewrites matStrings[2] as the edit page's
                        // name, a decoded separator, the account, another separator and the
                        // password. A code such as 150 matches none of 100, 200, 300 or 400 and
                        // leaves matStrings as it was, although matSet is still rebuilt.
                        int editCode = editPage.requestCode;
                        if (editCode != 100) {
                            if (editCode != 200) {
                                if (editCode != 300) {
                                    if (editCode == 400) {
                                        editPage.matStrings[3] = Activity_Welcome_page.this.editMatNameEdit.getText().toString()
                                                + StringDecoder.decode(3194) + Activity_Welcome_page.this.editAccountEdit.getText().toString()
                                                + StringDecoder.decode(3195) + Activity_Welcome_page.this.editPasswordEdit.getText().toString();
                                    }
                                } else {
                                    editPage.matStrings[2] = Activity_Welcome_page.this.editMatNameEdit.getText().toString()
                                            + StringDecoder.decode(3192) + Activity_Welcome_page.this.editAccountEdit.getText().toString()
                                            + StringDecoder.decode(3193) + Activity_Welcome_page.this.editPasswordEdit.getText().toString();
                                }
                            } else {
                                editPage.matStrings[1] = Activity_Welcome_page.this.editMatNameEdit.getText().toString() + StringDecoder.decode(3190)
                                        + Activity_Welcome_page.this.editAccountEdit.getText().toString() + StringDecoder.decode(3191)
                                        + Activity_Welcome_page.this.editPasswordEdit.getText().toString();
                            }
                        } else {
                            editPage.matStrings[0] = Activity_Welcome_page.this.editMatNameEdit.getText().toString() + StringDecoder.decode(3188)
                                    + Activity_Welcome_page.this.editAccountEdit.getText().toString() + StringDecoder.decode(3189)
                                    + Activity_Welcome_page.this.editPasswordEdit.getText().toString();
                        }
                        // Refills matSet from every matStrings entry in order; the set drops any
                        // entry equal to one already added.
                        while (true) {
                            Activity_Welcome_page page = Activity_Welcome_page.this;
                            String[] entries = page.matStrings;
                            if (index >= entries.length) {
                                break;
                            }
                            page.matSet.add(entries[index]);
                            index++;
                        }
                        // One prefs entry is removed and committed on its own before a new editor
                        // is opened, and the put through that editor is committed after the two
                        // branches merge, under the key chosen by keyId.
                        Activity_Welcome_page.prefs.edit().remove(StringDecoder.decode(3196)).commit();
                        editor = Activity_Welcome_page.prefs.edit();
                        keyId = 3197;
                    } else {
                        // For the add-mat page the new entry is built from the three add boxes
                        // with decoded separators and added to matSet; an identical entry already
                        // present leaves the set unchanged.
                        welcome_page.matSet.add(Activity_Welcome_page.this.addMatNameEdit.getText().toString() + StringDecoder.decode(3198)
                                + Activity_Welcome_page.this.addAccountEdit.getText().toString() + StringDecoder.decode(3199)
                                + Activity_Welcome_page.this.addPasswordEdit.getText().toString());
                        Activity_Welcome_page.prefs.edit().remove(StringDecoder.decode(3200)).commit();
                        editor = Activity_Welcome_page.prefs.edit();
                        keyId = 3201;
                    }
                    // Both branches commit matSet, and showWelcomePage then reloads it from prefs
                    // and parses the slots again, so the list on screen shows the change.
                    editor.putStringSet(StringDecoder.decode(keyId), Activity_Welcome_page.this.matSet).commit();
                    Activity_Welcome_page.this.showWelcomePage();
                } else {
                    int textId;
                    handleError: {
                        int resetTextId;
                        AlertDialog.Builder builder;
                        String string;
                        DialogInterface.OnClickListener listener;
                        // Failure codes: the cases that break out of handleError (0, 1, 3, 4 and
                        // 6) skip the common code after the switch and leave the login button and
                        // its label as the request left them; case 2 and the default reach that
                        // code and restore both; 5, 7 and 8 restore them inline; and 9 starts a
                        // full data sync.
                        switch (what) {
                            case 0:
                                {
                                    StringDecoder.decode(3202);
                                    textId = 3203;
                                    break handleError;
                                }
                            case 1:
                                {
                                    Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.update_failed, Toast.LENGTH_LONG).show();
                                    StringDecoder.decode(3204);
                                    textId = 3205;
                                    break handleError;
                                }
                            case 2:
                                {
                                    Toast.makeText(Activity_Welcome_page.this, com.huijia.health12.R.string.data_wrong,
                                            Toast.LENGTH_LONG).show();
                                    StringDecoder.decode(3206);
                                    resetTextId = 3207;
                                    break;
                                }
                            case 3:
                                {
                                    Toast.makeText(Activity_Welcome_page.this, com.huijia.health12.R.string.data_wrong,
                                            Toast.LENGTH_LONG).show();
                                    StringDecoder.decode(3208);
                                    textId = 3209;
                                    break handleError;
                                }
                            case 4:
                                {
                                    Toast.makeText(Activity_Welcome_page.this, com.huijia.health12.R.string.data_wrong,
                                            Toast.LENGTH_LONG).show();
                                    StringDecoder.decode(3210);
                                    textId = 3211;
                                    break handleError;
                                }
                            // Cases 5 and 6 choose between two toasts by an int in prefs whose
                            // default is 1: 1 gives the login_error_5_fmaily text and any other
                            // value the login_error_5_main text. Case 5 also restores the login
                            // button, while case 6 does not.
                            case 5:
                                {
                                    (Activity_Welcome_page.prefs.getInt(StringDecoder.decode(3212), 1) != 1
                                            ? Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.login_error_5_main, Toast.LENGTH_LONG)
                                            : Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.login_error_5_fmaily, Toast.LENGTH_LONG)).show();
                                    Activity_Welcome_page.this.loginButton.setEnabled(true);
                                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                                    welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
                                    StringDecoder.decode(3213);
                                    textId = 3214;
                                    break handleError;
                                }
                            case 6:
                                {
                                    (Activity_Welcome_page.prefs.getInt(StringDecoder.decode(3215), 1) != 1
                                            ? Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.login_error_5_main, Toast.LENGTH_LONG)
                                            : Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.login_error_5_fmaily, Toast.LENGTH_LONG)).show();
                                    StringDecoder.decode(3216);
                                    textId = 3217;
                                    break handleError;
                                }
                            // Codes 7 and 8 restore the login button and show a dialog whose
                            // confirm button moves to the e-mail verification page; they return
                            // without reaching the common code after the switch.
                            case 7:
                                {
                                    StringDecoder.decode(3218);
                                    StringDecoder.decode(3219);
                                    Activity_Welcome_page.this.loginButton.setEnabled(true);
                                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                                    welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
                                    builder = new AlertDialog.Builder(Activity_Welcome_page.this);
                                    builder.setMessage(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.Transfer_verification_page));
                                    string = Activity_Welcome_page.this.getString(com.huijia.health12.R.string.confirm);
                                    listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Activity_Welcome_page.showSendMailPage(Activity_Welcome_page.this);
                                        }
                                    };
                                    builder.setPositiveButton(string, listener).show();
                                    return;
                                }
                            case 8:
                                {
                                    StringDecoder.decode(3220);
                                    StringDecoder.decode(3221);
                                    Activity_Welcome_page.this.loginButton.setEnabled(true);
                                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                                    welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
                                    builder = new AlertDialog.Builder(Activity_Welcome_page.this);
                                    builder.setMessage(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.detected_that_your_account_is_not_activated_will_be_skipped_to_the_account_verification_page));
                                    string = Activity_Welcome_page.this.getString(com.huijia.health12.R.string.confirm);
                                    listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Activity_Welcome_page.showSendMailPage(Activity_Welcome_page.this);
                                        }
                                    };
                                    builder.setPositiveButton(string, listener).show();
                                    return;
                                }
                            case 9:
                                {
                                    StringDecoder.decode(3222);
                                    StringDecoder.decode(3223);
                                    // 清空本地数据表后重新下载云端数据
                                    SleepDbHelper helper = Activity_Welcome_page.this.dbHelper;
                                    // Case 9 first clears local data: four tables are dropped with
                                    // IF EXISTS, so a table that is not there causes no error,
                                    // then the helper's onCreate recreates the schema on the same
                                    // open database, which is closed before the downloads start.
                                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                                    writableDatabase.execSQL("DROP TABLE IF EXISTS sleeplog");
                                    writableDatabase.execSQL("DROP TABLE IF EXISTS status_simplify");
                                    writableDatabase.execSQL("DROP TABLE IF EXISTS breath_record");
                                    writableDatabase.execSQL("DROP TABLE IF EXISTS networkErrorNotification");
                                    helper.onCreate(writableDatabase);
                                    writableDatabase.close();
                                    // Progress restarts at 0 and the sync dialog appears. The six
                                    // requests that follow run in parallel, and on success each
                                    // adds points through addSyncProgress: 41 from downloadData,
                                    // 20 from the hourly data, 10 for each of three status types
                                    // and 10 from the profile. That makes 101, which passes the >
                                    // 100 test and triggers finishSyncHandler.
                                    Activity_Welcome_page.this.syncProgress = 0;
                                    Activity_Welcome_page.this.syncDialog.show();
                                    String time = Activity_Welcome_page.this.currentTimeString();
                                    StringBuilder paramsBuilder = new StringBuilder();
                                    paramsBuilder.append(StringDecoder.decode(3224));
                                    HexUtil.appendLabel(paramsBuilder, AppConfig.account, 3225);
                                    // The parameter string is a decoded prefix, the account with a
                                    // label added by HexUtil.appendLabel, the password, a decoded
                                    // separator, the first ten characters of currentTimeString()
                                    // and a decoded suffix; substring(0, 10) requires the time
                                    // string to be at least ten characters long.
                                    String params = paramsBuilder.append(AppConfig.password).append(StringDecoder.decode(3226)).append(time.substring(0, 10))
                                            .append(StringDecoder.decode(3227)).toString();
                                    // downloadData runs on an AsyncTask executor, not on this
                                    // thread, so the handler messages below are queued without
                                    // waiting for it.
                                    Activity_Welcome_page.this.downloadData(StringDecoder.decode(3228), params);
                                    Activity_Welcome_page.this.hourlyDataHandler.sendEmptyMessage(0);
                                    Activity_Welcome_page.this.firstSyncMessage = new Message();
                                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                                    Message first = welcome_page.firstSyncMessage;
                                    first.what = 0;
                                    // Three status downloads go out with what 0, 1 and 2; each
                                    // starts its own thread when its message is handled.
                                    welcome_page.statusSyncHandler.sendMessage(first);
                                    Activity_Welcome_page.this.secondSyncMessage = new Message();
                                    Activity_Welcome_page secondPage = Activity_Welcome_page.this;
                                    Message second = secondPage.secondSyncMessage;
                                    second.what = 1;
                                    secondPage.statusSyncHandler.sendMessage(second);
                                    Activity_Welcome_page.this.thirdSyncMessage = new Message();
                                    Activity_Welcome_page thirdPage = Activity_Welcome_page.this;
                                    Message third = thirdPage.thirdSyncMessage;
                                    third.what = 2;
                                    thirdPage.statusSyncHandler.sendMessage(third);
                                    // The profile download is sent last, but every request runs on
                                    // its own thread, so replies may arrive in any order.
                                    Activity_Welcome_page.this.profileHandler.sendEmptyMessage(0);
                                    return;
                                }
                            default:
                                {
                                    Toast.makeText(Activity_Welcome_page.this,
                                            com.huijia.health12.R.string.server_doesnot_respond, Toast.LENGTH_LONG).show();
                                    StringDecoder.decode(3229);
                                    resetTextId = 3230;
                                    break;
                                }
                        }
                        // Reached by case 2 and the default case: the login button and its label
                        // are restored.
                        StringDecoder.decode(resetTextId);
                        Activity_Welcome_page.this.loginButton.setEnabled(true);
                        Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                        welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
                        return;
                    }
                    StringDecoder.decode(textId);
                }
            }
        };
        // 注册请求
        registerHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // type is a decoded prefix followed by message.what; 1 comes from the main
                // registration page and 0 from the sub-account page.
                String type = StringDecoder.decode(3770) + message.what;
                Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                // E-mail and phone are copied to fields and committed to prefs on this thread
                // before the worker starts, so they are kept even when the request fails.
                welcome_page.registerEmail = welcome_page.registerEmailEdit.getText().toString();
                Activity_Welcome_page page = Activity_Welcome_page.this;
                page.phoneNumber = page.registerPhoneEdit.getText().toString();
                Activity_Welcome_page.prefs.edit()
                        .putString(StringDecoder.decode(3771), Activity_Welcome_page.this.registerEmailEdit.getText().toString())
                        .putString(StringDecoder.decode(3772), Activity_Welcome_page.this.registerPhoneEdit.getText().toString()).commit();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String time = Activity_Welcome_page.this.currentTimeString();
                            if (type.equals(StringDecoder.decode(3576))) {
                                StringDecoder.decode(3577);
                                String addressText = StringDecoder.decode(3578) + Activity_Welcome_page.this.registerAddressEdit.getText().toString();
                            }
                            StringDecoder.decode(3579);
                            String typeText = StringDecoder.decode(3580) + type;
                            if (!type.equals(StringDecoder.decode(3581))) {
                                StringDecoder.decode(3582);
                                String masterText = StringDecoder.decode(3583) + Activity_Welcome_page.this.masterAccountEdit.getText().toString();
                            } else {
                                StringDecoder.decode(3584);
                                StringDecoder.decode(3585);
                            }
                            // The body holds account, password, time, the password confirmation,
                            // phone, a prefs value and the decoded type, followed by extra fields
                            // that depend on type.
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(3586), Activity_Welcome_page.this.registerAccountEdit.getText().toString());
                            object.put(StringDecoder.decode(3587), Activity_Welcome_page.this.registerPasswordEdit.getText().toString());
                            object.put(StringDecoder.decode(3588), time);
                            object.put(StringDecoder.decode(3589), Activity_Welcome_page.this.registerPasswordCheckEdit.getText().toString());
                            object.put(StringDecoder.decode(3590), Activity_Welcome_page.this.registerPhoneEdit.getText().toString());
                            object.put(StringDecoder.decode(3591), Activity_Welcome_page.prefs.getString(StringDecoder.decode(3592), StringDecoder.decode(3593)));
                            object.put(StringDecoder.decode(3594), StringDecoder.decode(3595) + type);
                            String key;
                            String value;
                            // Which optional box is read depends on type: one branch reads
                            // masterAccountEdit, found only by showSubAccountRegisterPage, and the
                            // other reads registerAddressEdit, found only by showRegisterPage, so
                            // the message's what has to match the page that set up that box.
                            if (!type.equals(StringDecoder.decode(3596))) {
                                object.put(StringDecoder.decode(3597), Activity_Welcome_page.this.masterAccountEdit.getText().toString());
                                key = StringDecoder.decode(3598);
                                value = StringDecoder.decode(3599);
                            } else {
                                object.put(StringDecoder.decode(3600), StringDecoder.decode(3601));
                                key = StringDecoder.decode(3602);
                                value = Activity_Welcome_page.this.registerAddressEdit.getText().toString();
                            }
                            object.put(key, value);
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(3603));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(3604));
                            entity.setContentType(StringDecoder.decode(3605));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(3606));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.resultStatus = responseObject.getString(StringDecoder.decode(3607));
                            Activity_Welcome_page.this.resultCode = responseObject.getString(StringDecoder.decode(3608));
                            StringDecoder.decode(3609);
                            String statusText = StringDecoder.decode(3610) + Activity_Welcome_page.this.resultStatus;
                            StringDecoder.decode(3611);
                            String codeText = StringDecoder.decode(3612) + Activity_Welcome_page.this.resultCode;
                            Message result = new Message();
                            // A non-numeric code makes parseInt throw, which lands in the catch
                            // and reports -1.
                            result.what = Integer.parseInt(Activity_Welcome_page.this.resultCode);
                            Activity_Welcome_page.this.registerResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // Failures are reported as what -1, which reaches the default case of
                            // registerResultHandler's switch and shows server_doesnot_respond,
                            // unless resultStatus still holds a success value from an earlier
                            // reply.
                            HexUtil.createBuilderFor(3613).append(StringDecoder.decode(3614)).append(e2).toString();
                            Message result = new Message();
                            result.what = -1;
                            Activity_Welcome_page.this.registerResultHandler.sendMessage(result);
                        }
                    }
                }).start();
            }
        };
        // 注册结果
        registerResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Success is judged by resultStatus alone; the page then moves to e-mail
                // verification whatever the code is, and the code only selects a decoded string.
                if (Activity_Welcome_page.this.resultStatus.equals(StringDecoder.decode(2640))) {
                    Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                            com.huijia.health12.R.string.register_success, Toast.LENGTH_LONG).show();
                    Activity_Welcome_page.showSendMailPage(Activity_Welcome_page.this);
                    int textId;
                    if (message.what == 1) {
                        StringDecoder.decode(2641);
                        textId = 2642;
                    } else {
                        StringDecoder.decode(2643);
                        textId = 2644;
                    }
                    StringDecoder.decode(textId);
                } else {
                    Context applicationContext;
                    int messageId;
                    // Failure codes 0 to 6 map to their own messages, 3 offers activation in a
                    // dialog instead of a toast, and anything else, including -1 from a failed
                    // request, shows server_doesnot_respond.
                    switch (message.what) {
                        case 0:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.account_passwordcheck_email_and_password_blank;
                            break;
                        case 1:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.register_error1;
                            break;
                        case 2:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.register_error2;
                            break;
                        case 3:
                            {
                                // The dialog title joins two strings around the account being
                                // registered; confirming sends activationHandler a message whose
                                // what is parsed from a decoded string, and cancel only closes the
                                // dialog.
                                new AlertDialog.Builder(Activity_Welcome_page.this)
                                        .setTitle(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.active_title1)
                                        + Activity_Welcome_page.this.registerAccountEdit.getText().toString()
                                        + Activity_Welcome_page.this.getString(com.huijia.health12.R.string.active_title2))
                                        .setPositiveButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.activation),
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Message request = new Message();
                                        request.what = Integer.parseInt(StringDecoder.decode(3341));
                                        Activity_Welcome_page.this.activationHandler.sendMessage(request);
                                    }
                                }).setNegativeButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.cancel),
                                        null).show();
                                return;
                            }
                        case 4:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.register_error4;
                            break;
                        case 5:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.register_error5;
                            break;
                        case 6:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.register_error6;
                            break;
                        default:
                            applicationContext = Activity_Welcome_page.this.getApplicationContext();
                            messageId = com.huijia.health12.R.string.server_doesnot_respond;
                            break;
                    }
                    // One long toast covers every case that reached the end of the switch.
                    Toast.makeText(applicationContext, messageId, Toast.LENGTH_LONG).show();
                }
            }
        };
        // 获取服务器地址
        this.regionHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Asks the dispatch server which server handles the stored region index, an int in
                // prefs with default 0, and stores the answer as AppConfig.serverUrl.
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StringDecoder.decode(2510);
                            String regionText = StringDecoder.decode(2511) + Activity_Welcome_page.prefs.getInt(StringDecoder.decode(2512), 0);
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(2513), StringDecoder.decode(2514) + Activity_Welcome_page.prefs.getInt(StringDecoder.decode(2515), 0));
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.dispatchUrl + StringDecoder.decode(2516));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(2517));
                            entity.setContentType(StringDecoder.decode(2518));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(2519));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.regionStatus = responseObject.getString(StringDecoder.decode(2520));
                            Activity_Welcome_page.this.regionCode = responseObject.getString(StringDecoder.decode(2521));
                            // serverUrl is rebuilt from a decoded prefix, the reply's address
                            // field and a decoded suffix, then committed to prefs so it is kept
                            // for later runs; requests that use serverUrl depend on this handler
                            // or on dispatchHandler having run first.
                            AppConfig.serverUrl = StringDecoder.decode(2522) + responseObject.getString(StringDecoder.decode(2523)) + StringDecoder.decode(2524);
                            Activity_Welcome_page.prefs.edit().putString(StringDecoder.decode(2525), AppConfig.serverUrl).commit();
                            StringDecoder.decode(2526);
                            String urlText = StringDecoder.decode(2527) + Activity_Welcome_page.prefs.getString(StringDecoder.decode(2528), StringDecoder.decode(2529));
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.regionCode);
                            Activity_Welcome_page.this.regionResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // On failure the error is only logged: regionResultHandler is not
                            // called and AppConfig.serverUrl keeps its previous value.
                            HexUtil.appendError(2531, HexUtil.createBuilderFor(2530), e2);
                        }
                    }
                }).start();
            }
        };
        regionResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.regionStatus.equals(StringDecoder.decode(2664));
                int what = message.what;
                int textId;
                if (equals) {
                    if (what != 1) {
                        return;
                    }
                    StringDecoder.decode(2665);
                    textId = 2666;
                } else if (what != 0) {
                    if (what != 1) {
                        return;
                    }
                    StringDecoder.decode(2669);
                    textId = 2670;
                } else {
                    StringDecoder.decode(2667);
                    textId = 2668;
                }
                StringDecoder.decode(textId);
            }
        };
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(2887), StringDecoder.decode(2888));
                            object.put(StringDecoder.decode(2889), StringDecoder.decode(2890) + Activity_Welcome_page.prefs.getInt(StringDecoder.decode(2891), 0));
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(2892));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(2893));
                            entity.setContentType(StringDecoder.decode(2894));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(2895));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.queryStatus = responseObject.getString(StringDecoder.decode(2896));
                            Activity_Welcome_page.this.queryCode = responseObject.getString(StringDecoder.decode(2897));
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.queryCode);
                            Activity_Welcome_page.this.queryResultHandler.sendMessage(result);
                        } catch (Exception e2) {}
                    }
                }).start();
            }
        };
        queryResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.queryStatus.equals(StringDecoder.decode(2687));
                int what = message.what;
                int textId;
                if (equals) {
                    if (what != 1) {
                        return;
                    }
                    StringDecoder.decode(2688);
                    textId = 2689;
                } else if (what != 0) {
                    if (what != 1) {
                        if (what != 2) {
                            return;
                        }
                        StringDecoder.decode(2694);
                        textId = 2695;
                    } else {
                        StringDecoder.decode(2692);
                        textId = 2693;
                    }
                } else {
                    StringDecoder.decode(2690);
                    textId = 2691;
                }
                StringDecoder.decode(textId);
            }
        };
        // 获取账号对应的服务器地址后再登录
        dispatchHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // message.what is copied before the thread starts because the Looper recycles the
                // Message once handleMessage returns; it is 1 from the login button and 3 from the
                // add-mat page, and it is passed on to loginHandler.
                int source = message.what;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            // AppConfig.account has to be set before this message is sent; both
                            // callers in this class set it just before sending.
                            object.put(StringDecoder.decode(4785), AppConfig.account);
                            StringDecoder.decode(4786);
                            String accountText = StringDecoder.decode(4787) + AppConfig.account;
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.dispatchUrl + StringDecoder.decode(4788));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(4789));
                            entity.setContentType(StringDecoder.decode(4790));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(4791));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.dispatchStatus = responseObject.getString(StringDecoder.decode(4792));
                            Activity_Welcome_page.this.dispatchCode = responseObject.getString(StringDecoder.decode(4793));
                            // serverUrl is replaced from the reply before the status is checked,
                            // so it changes even when the reply reports failure, as long as the
                            // address field is present.
                            AppConfig.serverUrl = StringDecoder.decode(4794) + responseObject.getString(StringDecoder.decode(4795)) + StringDecoder.decode(4796);
                            Activity_Welcome_page.prefs.edit().putString(StringDecoder.decode(4797), AppConfig.serverUrl).commit();
                            // Only a success status triggers the login, with the same what; the
                            // result message below is sent in every case, so dispatchResultHandler
                            // restores the login button while that login may still be running.
                            if (Activity_Welcome_page.this.dispatchStatus.equals(StringDecoder.decode(4798))) {
                                Activity_Welcome_page.this.loginHandler.sendEmptyMessage(source);
                            }
                            StringDecoder.decode(4799);
                            String urlText = StringDecoder.decode(4800) + AppConfig.dispatchUrl;
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.dispatchCode);
                            Activity_Welcome_page.this.dispatchResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // On failure dispatchCode holds the value most recently stored,
                            // possibly from this same reply, or the initial "1", and that value is
                            // reported.
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.dispatchCode);
                            Activity_Welcome_page.this.dispatchResultHandler.sendMessage(result);
                        }
                    }
                }).start();
            }
        };
        dispatchResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // The login button and its label are restored first, for every dispatch result.
                Activity_Welcome_page.this.loginButton.setEnabled(true);
                Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
                boolean equals = Activity_Welcome_page.this.dispatchStatus.equals(StringDecoder.decode(2273));
                int what = message.what;
                int textId;
                if (equals) {
                    if (what != 1) {
                        return;
                    }
                    StringDecoder.decode(2274);
                    textId = 2275;
                } else if (what != 0) {
                    if (what != 1) {
                        return;
                    }
                    Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                            com.huijia.health12.R.string.data_wrong, Toast.LENGTH_LONG).show();
                    StringDecoder.decode(2278);
                    textId = 2279;
                } else {
                    StringDecoder.decode(2276);
                    textId = 2277;
                }
                StringDecoder.decode(textId);
            }
        };
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(3876), Activity_Welcome_page.this.addAccountEdit.getText().toString());
                            object.put(StringDecoder.decode(3877), Activity_Welcome_page.this.addPasswordEdit.getText().toString());
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(3878));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(3879));
                            entity.setContentType(StringDecoder.decode(3880));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(3881));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.checkMatStatus = responseObject.getString(StringDecoder.decode(3882));
                            Activity_Welcome_page.this.checkMatCode = responseObject.getString(StringDecoder.decode(3883));
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.checkMatCode);
                            Activity_Welcome_page.this.checkMatResultHandler.sendMessage(result);
                        } catch (Exception e2) {}
                    }
                }).start();
            }
        };
        checkMatResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.checkMatStatus.equals(StringDecoder.decode(136));
                int what = message.what;
                int textId;
                if (equals) {
                    if (what != 1) {
                        return;
                    }
                    StringDecoder.decode(137);
                    textId = 138;
                } else if (what != 0) {
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                return;
                            }
                            StringDecoder.decode(145);
                            textId = 146;
                        } else {
                            StringDecoder.decode(143);
                            textId = 144;
                        }
                    } else {
                        StringDecoder.decode(141);
                        textId = 142;
                    }
                } else {
                    StringDecoder.decode(139);
                    textId = 140;
                }
                StringDecoder.decode(textId);
            }
        };
        // 激活账号
        activationHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            // Sends the account and password that the register buttons stored in
                            // AppConfig.registerAccount and AppConfig.registerPassword, a decoded
                            // constant, and the activateAccountEdit and activatePasswordEdit
                            // fields.
                            object.put(StringDecoder.decode(223), AppConfig.registerAccount);
                            object.put(StringDecoder.decode(224), AppConfig.registerPassword);
                            object.put(StringDecoder.decode(225), StringDecoder.decode(226));
                            object.put(StringDecoder.decode(227), Activity_Welcome_page.this.activateAccountEdit);
                            object.put(StringDecoder.decode(228), Activity_Welcome_page.this.activatePasswordEdit);
                            StringDecoder.decode(229);
                            String accountText = StringDecoder.decode(230) + AppConfig.registerAccount;
                            StringDecoder.decode(231);
                            String passwordText = StringDecoder.decode(232) + AppConfig.registerPassword;
                            StringDecoder.decode(233);
                            String accountEditText = StringDecoder.decode(234) + Activity_Welcome_page.this.activateAccountEdit;
                            StringDecoder.decode(235);
                            String passwordEditText = StringDecoder.decode(236) + Activity_Welcome_page.this.activatePasswordEdit;
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(237));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(238));
                            entity.setContentType(StringDecoder.decode(239));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(240));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.activationStatus = responseObject.getString(StringDecoder.decode(241));
                            Activity_Welcome_page.this.activationCode = responseObject.getString(StringDecoder.decode(242));
                            StringDecoder.decode(243);
                            String statusText = StringDecoder.decode(244) + Activity_Welcome_page.this.activationStatus;
                            StringDecoder.decode(245);
                            String codeText = StringDecoder.decode(246) + Activity_Welcome_page.this.activationCode;
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.activationCode);
                            Activity_Welcome_page.this.activationResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // Any failure, including a non-numeric code, reaches
                            // activationResultHandler as -1, which passes through every branch
                            // there with no visible effect.
                            Message result = new Message();
                            result.what = -1;
                            Activity_Welcome_page.this.activationResultHandler.sendMessage(result);
                        }
                    }
                }).start();
            }
        };
        activationResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.activationStatus.equals(StringDecoder.decode(5076));
                int what = message.what;
                int textId;
                if (equals) {
                    if (what != 1) {
                        return;
                    }
                    // Only a success status with code 1 gives a visible result, the
                    // add_account_success toast; the other codes only select decoded strings.
                    Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                            com.huijia.health12.R.string.add_account_success, Toast.LENGTH_LONG).show();
                    StringDecoder.decode(5077);
                    textId = 5078;
                } else if (what != 0) {
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                return;
                            }
                            StringDecoder.decode(5085);
                            textId = 5086;
                        } else {
                            StringDecoder.decode(5083);
                            textId = 5084;
                        }
                    } else {
                        StringDecoder.decode(5081);
                        textId = 5082;
                    }
                } else {
                    StringDecoder.decode(5079);
                    textId = 5080;
                }
                StringDecoder.decode(textId);
            }
        };
        serverErrorHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Shared failure path for the login and profile workers: it enables the login
                // button, shows server_doesnot_respond and resets the button's label.
                Activity_Welcome_page.this.loginButton.setEnabled(true);
                Toast.makeText(Activity_Welcome_page.this, com.huijia.health12.R.string.server_doesnot_respond, Toast.LENGTH_LONG)
                        .show();
                Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.login));
            }
        };
        // 下载用户资料并保存到本地配置
        profileHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            // Downloads the profile and writes each value it reads in three
                            // places: the live AppConfig field, that field's saved copy, and a
                            // separate preferences file that is committed at the end.
                            object.put(StringDecoder.decode(3785), AppConfig.account);
                            object.put(StringDecoder.decode(3786), AppConfig.password);
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(3787));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(3788));
                            entity.setContentType(StringDecoder.decode(3789));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(3790));
                            client.getConnectionManager().shutdown();
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.profileStatus = responseObject.getString(StringDecoder.decode(3791));
                            Activity_Welcome_page.this.profileData = responseObject.getString(StringDecoder.decode(3792));
                            // The data field is itself a JSON array string of positional values;
                            // indexes 0 to 12, 14, 15, 17 and 19 are read, 13, 16 and 18 are
                            // skipped, and an array shorter than 20 elements throws into the
                            // catch.
                            JSONArray array = new JSONArray(Activity_Welcome_page.this.profileData);
                            SharedPreferences.Editor editor = Activity_Welcome_page.this.getSharedPreferences(StringDecoder.decode(3793),
                                    Context.MODE_PRIVATE).edit();
                            AppConfig.userName = array.get(0).toString();
                            AppConfig.savedUserName = AppConfig.userName;
                            editor.putString(StringDecoder.decode(3794), AppConfig.userName);
                            AppConfig.userGender = array.get(1).toString();
                            AppConfig.savedUserGender = AppConfig.userGender;
                            editor.putString(StringDecoder.decode(3795), AppConfig.userGender);
                            AppConfig.userRegion = array.get(2).toString();
                            AppConfig.savedUserRegion = AppConfig.userRegion;
                            // When the region value equals a decoded string, a prefs entry is
                            // committed and SleepMatController.receivedPayload gets a decoded
                            // value.
                            if (AppConfig.userRegion.equals(StringDecoder.decode(3796))) {
                                Activity_Welcome_page.prefs.edit().putString(StringDecoder.decode(3797), StringDecoder.decode(3798)).commit();
                                SleepMatController controller = Activity_Welcome_page.cloudConfig;
                                SleepMatController.receivedPayload = StringDecoder.decode(3799);
                            }
                            editor.putString(StringDecoder.decode(3800), AppConfig.userRegion);
                            AppConfig.userBirthday = array.get(3).toString();
                            AppConfig.savedUserBirthday = AppConfig.userBirthday;
                            editor.putString(StringDecoder.decode(3801), AppConfig.userBirthday);
                            // Age is the first four characters of currentTimeString() read as a
                            // number minus the first four characters of the birthday, so only
                            // those leading four characters count; a birthday shorter than four
                            // characters throws into the catch.
                            AppConfig.userAge = Integer.valueOf(Activity_Welcome_page.this.currentTimeString().substring(0, 4)).intValue()
                                    - Integer.valueOf(AppConfig.userBirthday.substring(0, 4)).intValue();
                            AppConfig.savedUserAge = AppConfig.userAge;
                            editor.putInt(StringDecoder.decode(3802), AppConfig.userAge);
                            // The flags at indexes 4, 5, 8 and 17 are true only when the text
                            // equals a decoded string; any other text, including one that differs
                            // only in case or spacing, gives false.
                            if (array.get(4).toString().equals(StringDecoder.decode(3803))) {
                                AppConfig.breathAlarm = true;
                            } else {
                                AppConfig.breathAlarm = false;
                            }
                            AppConfig.savedBreathAlarm = AppConfig.breathAlarm;
                            editor.putBoolean(StringDecoder.decode(3804), AppConfig.breathAlarm);
                            if (array.get(5).toString().equals(StringDecoder.decode(3805))) {
                                AppConfig.moveAlarm = true;
                            } else {
                                AppConfig.moveAlarm = false;
                            }
                            AppConfig.savedMoveAlarm = AppConfig.moveAlarm;
                            editor.putBoolean(StringDecoder.decode(3806), AppConfig.moveAlarm);
                            // Numeric values go through Integer.valueOf on the element's text, so
                            // a value such as "3.5" throws; AppConfig fields set before that point
                            // keep their new values, but nothing reaches the preferences file
                            // because the editor is committed only at the end.
                            AppConfig.alarmVolume = Integer.valueOf(array.get(6).toString());
                            AppConfig.savedAlarmVolume = AppConfig.alarmVolume;
                            editor.putInt(StringDecoder.decode(3807), AppConfig.alarmVolume);
                            AppConfig.alarmDelay = Integer.valueOf(array.get(7).toString());
                            AppConfig.savedAlarmDelay = AppConfig.alarmDelay;
                            editor.putInt(StringDecoder.decode(3808), AppConfig.alarmDelay);
                            if (array.get(8).toString().equals(StringDecoder.decode(3809))) {
                                AppConfig.pushEnabled = true;
                            } else {
                                AppConfig.pushEnabled = false;
                            }
                            AppConfig.savedPushEnabled = AppConfig.pushEnabled;
                            editor.putBoolean(StringDecoder.decode(3810), AppConfig.pushEnabled);
                            AppConfig.breathThreshold = Integer.valueOf(array.get(9).toString());
                            AppConfig.savedBreathThreshold = AppConfig.breathThreshold;
                            editor.putInt(StringDecoder.decode(3811), AppConfig.breathThreshold);
                            AppConfig.moveThreshold = Integer.valueOf(array.get(10).toString());
                            AppConfig.savedMoveThreshold = AppConfig.moveThreshold;
                            editor.putInt(StringDecoder.decode(3812), AppConfig.moveThreshold);
                            AppConfig.sleepStartHour = Integer.valueOf(array.get(11).toString());
                            AppConfig.savedSleepStartHour = AppConfig.sleepStartHour;
                            editor.putInt(StringDecoder.decode(3813), AppConfig.sleepStartHour);
                            AppConfig.sleepEndHour = Integer.valueOf(array.get(12).toString());
                            AppConfig.savedSleepEndHour = AppConfig.sleepEndHour;
                            editor.putInt(StringDecoder.decode(3814), AppConfig.sleepEndHour);
                            AppConfig.deviceId = array.get(14).toString();
                            AppConfig.savedDeviceId = AppConfig.deviceId;
                            editor.putString(StringDecoder.decode(3815), AppConfig.deviceId);
                            AppConfig.sensitivity = Integer.valueOf(array.get(15).toString());
                            AppConfig.savedSensitivity = AppConfig.sensitivity;
                            editor.putInt(StringDecoder.decode(3816), AppConfig.sensitivity);
                            if (array.get(17).toString().equals(StringDecoder.decode(3817))) {
                                AppConfig.vibrateEnabled = true;
                            } else {
                                AppConfig.vibrateEnabled = false;
                            }
                            AppConfig.savedVibrateEnabled = AppConfig.vibrateEnabled;
                            editor.putBoolean(StringDecoder.decode(3818), AppConfig.vibrateEnabled);
                            // When index 19 equals a decoded value the interval becomes 5;
                            // otherwise its text is parsed and used.
                            if (!array.get(19).toString().equals(StringDecoder.decode(3819))) {
                                AppConfig.uploadInterval = Integer.valueOf(array.get(19).toString());
                                editor.putInt(StringDecoder.decode(3820), AppConfig.uploadInterval);
                            } else {
                                AppConfig.uploadInterval = 5;
                                editor.putInt(StringDecoder.decode(3821), 5);
                            }
                            AppConfig.savedUploadInterval = AppConfig.uploadInterval;
                            editor.commit();
                            Message result = new Message();
                            // The success message's what is parsed from a decoded string;
                            // profileResultHandler judges success by profileStatus, not by this
                            // code.
                            result.what = Integer.parseInt(StringDecoder.decode(3822));
                            Activity_Welcome_page.this.profileResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            // On failure the sync dialog is cancelled and serverErrorHandler
                            // resets the login button; no profile points are added, and the other
                            // parts of the case 9 sync give at most 41 + 20 + 3 × 10 = 91, which
                            // does not pass the > 100 test.
                            HexUtil.appendError(3824, HexUtil.createBuilderFor(3823), e2);
                            Activity_Welcome_page.this.syncDialog.cancel();
                            Activity_Welcome_page.this.serverErrorHandler.sendEmptyMessage(0);
                        }
                    }
                }).start();
            }
        };
        profileResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Success adds the profile's 10 points and sets profileLoaded; any other status
                // shows a decoded toast, clears profileLoaded and adds nothing.
                if (Activity_Welcome_page.this.profileStatus.equals(StringDecoder.decode(4685))) {
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    welcome_page.profileLoaded = true;
                    welcome_page.addSyncProgress(10);
                } else {
                    int what = message.what;
                    int textId;
                    if (what != 0) {
                        if (what != 1) {
                            if (what == 2) {
                                StringDecoder.decode(4690);
                                textId = 4691;
                                StringDecoder.decode(textId);
                            }
                        } else {
                            StringDecoder.decode(4688);
                            textId = 4689;
                            StringDecoder.decode(textId);
                        }
                    } else {
                        StringDecoder.decode(4686);
                        textId = 4687;
                        StringDecoder.decode(textId);
                    }
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    welcome_page.profileLoaded = false;
                    Toast.makeText(welcome_page.getApplicationContext(), StringDecoder.decode(4692), Toast.LENGTH_LONG).show();
                }
            }
        };
        // 发送验证邮件
        sendMailHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String time = Activity_Welcome_page.this.currentTimeString();
                            JSONObject object = new JSONObject();
                            // The body holds the current account, a prefs value, the address typed
                            // in verificationEmailEdit and the time; this request goes to the
                            // dispatch server, not to serverUrl.
                            object.put(StringDecoder.decode(4566), AppConfig.account);
                            object.put(StringDecoder.decode(4567), Activity_Welcome_page.prefs.getString(StringDecoder.decode(4568), StringDecoder.decode(4569)));
                            object.put(StringDecoder.decode(4570), Activity_Welcome_page.this.verificationEmailEdit.getText().toString());
                            object.put(StringDecoder.decode(4571), time);
                            StringDecoder.decode(4572);
                            String accountText = StringDecoder.decode(4573) + AppConfig.account;
                            StringDecoder.decode(4574);
                            String prefText = StringDecoder.decode(4575) + Activity_Welcome_page.prefs.getString(StringDecoder.decode(4576), StringDecoder.decode(4577));
                            StringDecoder.decode(4578);
                            String emailText = StringDecoder.decode(4579) + Activity_Welcome_page.this.verificationEmailEdit.getText().toString();
                            StringDecoder.decode(4580);
                            String timeText = StringDecoder.decode(4581) + time;
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.dispatchUrl + StringDecoder.decode(4582));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(4583));
                            entity.setContentType(StringDecoder.decode(4584));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(4585));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.mailStatus = responseObject.getString(StringDecoder.decode(4586));
                            Activity_Welcome_page.this.mailCode = responseObject.getString(StringDecoder.decode(4587));
                            StringDecoder.decode(4588);
                            String statusText = StringDecoder.decode(4589) + Activity_Welcome_page.this.mailStatus;
                            StringDecoder.decode(4590);
                            String codeText = StringDecoder.decode(4591) + Activity_Welcome_page.this.mailCode;
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.mailCode);
                            Activity_Welcome_page.this.sendMailResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            HexUtil.createBuilderFor(4592).append(StringDecoder.decode(4593)).append(e2).toString();
                            // Failures are reported as -1, which sendMailResultHandler passes over
                            // whatever mailStatus holds.
                            Message result = new Message();
                            result.what = -1;
                            Activity_Welcome_page.this.sendMailResultHandler.sendMessage(result);
                        }
                    }
                }).start();
            }
        };
        sendMailResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.mailStatus.equals(StringDecoder.decode(3707));
                int what = message.what;
                if (equals) {
                    // Only a success status with code 1 moves on: a toast, then the code-entry
                    // layout replaces the page and its confirm and back buttons are wired;
                    // pageState is left unchanged.
                    if (what == 1) {
                        Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                                com.huijia.health12.R.string.the_authentication_email_was_sent_successfully, Toast.LENGTH_LONG).show();
                        StringDecoder.decode(3708);
                        StringDecoder.decode(3709);
                        // 显示输入验证码页面
                        Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                        welcome_page.setContentView(com.huijia.health12.R.layout.verification_checkmail);
                        welcome_page.verificationCodeEdit = (EditText) welcome_page.findViewById(com.huijia.health12.R.id.verificationCode);
                        welcome_page.registerBackButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.register_back);
                        welcome_page.verificationConfirmButton = (ImageButton) welcome_page.findViewById(com.huijia.health12.R.id.verification_confirm);
                        welcome_page.verificationConfirmButton.setOnClickListener(new VerificationConfirmClickListener(welcome_page));
                        welcome_page.verificationConfirmButton.setOnTouchListener(new VerificationConfirmTouchListener(welcome_page));
                        welcome_page.registerBackButton.setOnClickListener(new CheckMailBackClickListener(welcome_page));
                        welcome_page.registerBackButton.setOnTouchListener(new CheckMailBackTouchListener(welcome_page));
                    }
                } else {
                    int textId;
                    if (what != 0) {
                        if (what != 1) {
                            if (what != 2) {
                                return;
                            }
                            StringDecoder.decode(3714);
                            textId = 3715;
                        } else {
                            StringDecoder.decode(3712);
                            textId = 3713;
                        }
                    } else {
                        StringDecoder.decode(3710);
                        textId = 3711;
                    }
                    StringDecoder.decode(textId);
                }
            }
        };
        // 提交验证码
        verifyHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                // The typed code is copied into verificationCode on this thread before the worker
                // starts, and the worker sends that copy.
                welcome_page.verificationCode = welcome_page.verificationCodeEdit.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject();
                            // Sends the account and password from AppConfig, two prefs values, the
                            // e-mail box and the code to the dispatch server.
                            object.put(StringDecoder.decode(3356), AppConfig.account);
                            object.put(StringDecoder.decode(3357), AppConfig.password);
                            object.put(StringDecoder.decode(3358), Activity_Welcome_page.prefs.getString(StringDecoder.decode(3359), StringDecoder.decode(3360)));
                            object.put(StringDecoder.decode(3361), Activity_Welcome_page.this.verificationEmailEdit.getText().toString());
                            object.put(StringDecoder.decode(3362), Activity_Welcome_page.this.verificationCode);
                            object.put(StringDecoder.decode(3363), Activity_Welcome_page.prefs.getString(StringDecoder.decode(3364), StringDecoder.decode(3365)));
                            StringDecoder.decode(3366);
                            String accountText = StringDecoder.decode(3367) + AppConfig.account;
                            StringDecoder.decode(3368);
                            String passwordText = StringDecoder.decode(3369) + AppConfig.password;
                            StringDecoder.decode(3370);
                            String prefText = StringDecoder.decode(3371) + Activity_Welcome_page.prefs.getString(StringDecoder.decode(3372), StringDecoder.decode(3373));
                            StringDecoder.decode(3374);
                            String emailText = StringDecoder.decode(3375) + Activity_Welcome_page.this.verificationEmailEdit.getText().toString();
                            StringDecoder.decode(3376);
                            String codeInputText = StringDecoder.decode(3377) + Activity_Welcome_page.this.verificationCode;
                            StringDecoder.decode(3378);
                            String prefText2 = StringDecoder.decode(3379) + Activity_Welcome_page.prefs.getString(StringDecoder.decode(3380), StringDecoder.decode(3381));
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.dispatchUrl + StringDecoder.decode(3382));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(3383));
                            entity.setContentType(StringDecoder.decode(3384));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(3385));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.verifyStatus = responseObject.getString(StringDecoder.decode(3386));
                            Activity_Welcome_page.this.verifyCode = responseObject.getString(StringDecoder.decode(3387));
                            StringDecoder.decode(3388);
                            String statusText = StringDecoder.decode(3389) + Activity_Welcome_page.this.verifyStatus;
                            StringDecoder.decode(3390);
                            String codeText = StringDecoder.decode(3391) + Activity_Welcome_page.this.verifyCode;
                            Message result = new Message();
                            result.what = Integer.parseInt(Activity_Welcome_page.this.verifyCode);
                            Activity_Welcome_page.this.verifyResultHandler.sendMessage(result);
                        } catch (Exception e2) {
                            HexUtil.createBuilderFor(3392).append(StringDecoder.decode(3393)).append(e2).toString();
                            Message result = new Message();
                            // Failures become -1, which verifyResultHandler passes over whatever
                            // verifyStatus holds.
                            result.what = -1;
                            Activity_Welcome_page.this.verifyResultHandler.sendMessage(result);
                        }
                    }
                }).start();
            }
        };
        verifyResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                boolean equals = Activity_Welcome_page.this.verifyStatus.equals(StringDecoder.decode(3555));
                int what = message.what;
                if (equals) {
                    // Success with code 1 returns to the welcome page so the user can sign in;
                    // success with any other code does nothing.
                    if (what == 1) {
                        Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                                com.huijia.health12.R.string.successful_certification, Toast.LENGTH_LONG).show();
                        StringDecoder.decode(3556);
                        StringDecoder.decode(3557);
                        Activity_Welcome_page.this.showWelcomePage();
                    }
                } else {
                    int textId;
                    switch (what) {
                        case 0:
                            {
                                StringDecoder.decode(3558);
                                textId = 3559;
                                break;
                            }
                        case 1:
                            {
                                StringDecoder.decode(3560);
                                textId = 3561;
                                break;
                            }
                        case 2:
                            {
                                StringDecoder.decode(3562);
                                textId = 3563;
                                break;
                            }
                        case 3:
                            {
                                // Code 3 is the only failure with a visible message,
                                // verification_code_error; the other codes only select decoded
                                // strings.
                                StringDecoder.decode(3564);
                                StringDecoder.decode(3565);
                                Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                                        com.huijia.health12.R.string.verification_code_error, Toast.LENGTH_LONG).show();
                                return;
                            }
                        case 4:
                            {
                                StringDecoder.decode(3566);
                                textId = 3567;
                                break;
                            }
                        case 5:
                            {
                                StringDecoder.decode(3568);
                                textId = 3569;
                                break;
                            }
                        case 6:
                            {
                                StringDecoder.decode(3570);
                                textId = 3571;
                                break;
                            }
                        default:
                            return;
                    }
                    StringDecoder.decode(textId);
                }
            }
        };
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Activity_Welcome_page.this.showDownloadDialogHandler.sendEmptyMessage(0);
                        try {
                            String date = Activity_Welcome_page.this.currentDateString();
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(30), AppConfig.account);
                            object.put(StringDecoder.decode(31), AppConfig.password);
                            object.put(StringDecoder.decode(32), StringDecoder.decode(33));
                            object.put(StringDecoder.decode(34), date);
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(35));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(36));
                            entity.setContentType(StringDecoder.decode(37));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(38));
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.sleepLogStatus = responseObject.getString(StringDecoder.decode(39));
                            Activity_Welcome_page.this.sleepLogData = responseObject.getString(StringDecoder.decode(40));
                            StringDecoder.decode(41);
                            String statusText = StringDecoder.decode(42) + Activity_Welcome_page.this.sleepLogStatus;
                            StringDecoder.decode(43);
                            String dataText = StringDecoder.decode(44) + Activity_Welcome_page.this.sleepLogData;
                            if (Activity_Welcome_page.this.sleepLogStatus.equals(StringDecoder.decode(45))) {
                                Activity_Welcome_page.this.sleepLogResultHandler.sendEmptyMessage(0);
                            } else {
                                Message result = new Message();
                                result.what = Integer.parseInt(Activity_Welcome_page.this.sleepLogData);
                                Activity_Welcome_page.this.sleepLogResultHandler.sendMessage(result);
                            }
                        } catch (Exception e2) {
                            HexUtil.appendError(47, HexUtil.createBuilderFor(46), e2);
                        }
                    }
                }).start();
            }
        };
        sleepLogResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // On success the 41 points are added before the records are parsed, so a malformed
                // record still counts toward the total; each array element gives three fields and
                // a decoded constant to dbHelper.addRecord.
                if (Activity_Welcome_page.this.sleepLogStatus.equals(StringDecoder.decode(3889))) {
                    StringDecoder.decode(3890);
                    StringDecoder.decode(3891);
                    Activity_Welcome_page.this.addSyncProgress(41);
                    int index = 0;
                    try {
                        // The first element that fails to parse or store stops the loop in the
                        // catch, and rows stored before it stay in the database.
                        for (; index < new JSONArray(Activity_Welcome_page.this.sleepLogData).length(); index++) {
                            Activity_Welcome_page.this.dbHelper.addRecord(new JSONArray(Activity_Welcome_page.this.sleepLogData)
                                    .getJSONObject(index).getString(StringDecoder.decode(3892)),
                                    new JSONArray(Activity_Welcome_page.this.sleepLogData).getJSONObject(index)
                                    .getString(StringDecoder.decode(3893)),
                                    new JSONArray(Activity_Welcome_page.this.sleepLogData).getJSONObject(index)
                                    .getString(StringDecoder.decode(3894)), StringDecoder.decode(3895));
                        }
                        StringDecoder.decode(3896);
                        String countText = StringDecoder.decode(3897) + new JSONArray(Activity_Welcome_page.this.sleepLogData).length();
                    } catch (Exception e2) {
                        HexUtil.appendError(3899, HexUtil.createBuilderFor(3898), e2);
                    }
                } else {
                    int what = message.what;
                    int textId;
                    if (what != 0) {
                        if (what == 1) {
                            StringDecoder.decode(3902);
                            StringDecoder.decode(3903);
                            // Failure code 1 also adds 41 points, while codes 0 and 2 add nothing.
                            Activity_Welcome_page.this.addSyncProgress(41);
                            return;
                        }
                        if (what != 2) {
                            return;
                        }
                        StringDecoder.decode(3904);
                        textId = 3905;
                    } else {
                        StringDecoder.decode(3900);
                        textId = 3901;
                    }
                    StringDecoder.decode(textId);
                }
            }
        };
        showDownloadDialogHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // The isShowing check keeps a dialog that is already up from being shown again.
                if (!Activity_Welcome_page.this.downloadDialog.isShowing()) {
                    Activity_Welcome_page.this.downloadDialog.show();
                }
            }
        };
        // 下载每小时统计数据
        hourlyDataHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Downloads hourly values per day: the reply's data is an array of
                            // objects, each read by its first key and mapped to an array that
                            // needs at least 24 values.
                            String time = Activity_Welcome_page.this.currentTimeString();
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(4061), AppConfig.account);
                            object.put(StringDecoder.decode(4062), AppConfig.password);
                            object.put(StringDecoder.decode(4063), StringDecoder.decode(4064));
                            object.put(StringDecoder.decode(4065), time);
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(4066));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(4067));
                            entity.setContentType(StringDecoder.decode(4068));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(4069));
                            client.getConnectionManager().shutdown();
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.hourlyStatus = responseObject.getString(StringDecoder.decode(4070));
                            Activity_Welcome_page.this.hourlyData = responseObject.getString(StringDecoder.decode(4071));
                            StringDecoder.decode(4072);
                            String statusText = StringDecoder.decode(4073) + Activity_Welcome_page.this.hourlyStatus;
                            StringDecoder.decode(4074);
                            String dataText = StringDecoder.decode(4075) + Activity_Welcome_page.this.hourlyData;
                            if (Activity_Welcome_page.this.hourlyStatus.equals(StringDecoder.decode(4076))) {
                                int length = new JSONArray(Activity_Welcome_page.this.hourlyData).length();
                                for (int index = 0; index < length; index++) {
                                    // Only the first key of each object is used; keys().next() on
                                    // an empty object throws into the outer catch.
                                    String key = (String) new JSONArray(Activity_Welcome_page.this.hourlyData).getJSONObject(index)
                                            .keys().next();
                                    JSONArray jsonArray = new JSONArray(Activity_Welcome_page.this.hourlyData).getJSONObject(index)
                                            .getJSONArray(key);
                                    if (jsonArray != null) {
                                        // 每天24小时的数据
                                        for (int hour = 0; hour < 24; hour++) {
                                            if (Integer.parseInt(jsonArray.get(hour).toString()) > 0) {
                                                Activity_Welcome_page.this.dbHelper.saveBreathRecord(key, hour,
                                                        (int) Float.parseFloat(jsonArray.get(hour).toString()));
                                            }
                                        }
                                    }
                                }
                                // Rows saved before a failure stay stored; on success the result
                                // handler adds 20 points.
                                Activity_Welcome_page.this.hourlyDataResultHandler.sendEmptyMessage(0);
                            } else {
                                Message result = new Message();
                                // A failure status carries its code in the data field, so
                                // hourlyData is parsed as the code here.
                                result.what = Integer.parseInt(Activity_Welcome_page.this.hourlyData);
                                Activity_Welcome_page.this.hourlyDataResultHandler.sendMessage(result);
                            }
                        } catch (Exception e2) {
                            // On failure a one-shot Timer cancels the sync dialog after
                            // dialogDismissDelay and then cancels itself so its thread ends; no
                            // points are added.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Activity_Welcome_page.this.syncDialog.cancel();
                                    timer.cancel();
                                }
                            }, Activity_Welcome_page.this.dialogDismissDelay);
                            StringDecoder.decode(4077);
                            HexUtil.appendError(4078, new StringBuilder(), e2);
                        }
                    }
                }).start();
            }
        };
        hourlyDataResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int textId;
                // Success and failure code 1 both add 20 points; codes 0 and 2 only select decoded
                // strings and add nothing.
                if (Activity_Welcome_page.this.hourlyStatus.equals(StringDecoder.decode(3825))) {
                    Activity_Welcome_page.this.addSyncProgress(20);
                    StringDecoder.decode(3826);
                    textId = 3827;
                } else {
                    int what = message.what;
                    if (what != 0) {
                        if (what == 1) {
                            StringDecoder.decode(3830);
                            StringDecoder.decode(3831);
                            Activity_Welcome_page.this.addSyncProgress(20);
                            return;
                        }
                        if (what != 2) {
                            return;
                        }
                        StringDecoder.decode(3832);
                        textId = 3833;
                    } else {
                        StringDecoder.decode(3828);
                        textId = 3829;
                    }
                }
                StringDecoder.decode(textId);
            }
        };
        // 按类型下载状态数据
        statusSyncHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // type is copied out of the Message because the Looper recycles it after
                // handleMessage returns; 0, 1 and 2 choose which decoded key and value are sent
                // and which status label the rows are stored under.
                int type = message.what;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String time = Activity_Welcome_page.this.currentTimeString();
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(5292), AppConfig.account);
                            object.put(StringDecoder.decode(5293), AppConfig.password);
                            int requestType = type;
                            String key;
                            String value;
                            // A type other than 0, 1 or 2 sends no type pair at all.
                            if (requestType != 0) {
                                if (requestType != 1) {
                                    if (requestType == 2) {
                                        key = StringDecoder.decode(5298);
                                        value = StringDecoder.decode(5299);
                                        object.put(key, value);
                                    }
                                } else {
                                    key = StringDecoder.decode(5296);
                                    value = StringDecoder.decode(5297);
                                    object.put(key, value);
                                }
                            } else {
                                key = StringDecoder.decode(5294);
                                value = StringDecoder.decode(5295);
                                object.put(key, value);
                            }
                            object.put(StringDecoder.decode(5300), StringDecoder.decode(5301));
                            object.put(StringDecoder.decode(5302), time);
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(5303));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(5304));
                            entity.setContentType(StringDecoder.decode(5305));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(5306));
                            client.getConnectionManager().shutdown();
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.statusSyncResult = responseObject.getString(StringDecoder.decode(5307));
                            String string = responseObject.getString(StringDecoder.decode(5308));
                            // On success each element's decoded field is inserted with the type's
                            // status label; a type outside 0 to 2 keeps the label from the first
                            // decoded string.
                            if (Activity_Welcome_page.this.statusSyncResult.equals(StringDecoder.decode(5309))) {
                                StringDecoder.decode(5310);
                                String dataText = StringDecoder.decode(5311) + string;
                                String statusType = StringDecoder.decode(5312);
                                int resultType = type;
                                if (resultType != 0) {
                                    if (resultType != 1) {
                                        if (resultType == 2) {
                                            statusType = StringDecoder.decode(5315);
                                        }
                                    } else {
                                        statusType = StringDecoder.decode(5314);
                                    }
                                } else {
                                    statusType = StringDecoder.decode(5313);
                                }
                                int index = 0;
                                try {
                                    // A failing row ends the loop in the inner catch, which
                                    // absorbs it, so the success message below is still sent and
                                    // the rows before it stay stored.
                                    for (; index < new JSONArray(string).length(); index++) {
                                        Activity_Welcome_page.this.dbHelper.insertStatus(new JSONArray(string).getJSONObject(index)
                                                .getString(StringDecoder.decode(5316)), statusType, StringDecoder.decode(5317));
                                    }
                                } catch (Exception e2) {
                                    StringDecoder.decode(5318);
                                    String errorText = StringDecoder.decode(5319) + e2;
                                }
                                Activity_Welcome_page.this.statusSyncResultHandler.sendEmptyMessage(0);
                            } else {
                                Message result = new Message();
                                // On a failure status the data field holds the code, and it is
                                // parsed as the Message's what.
                                result.what = Integer.parseInt(string);
                                Activity_Welcome_page.this.statusSyncResultHandler.sendMessage(result);
                            }
                        } catch (Exception e2) {
                            HexUtil.createBuilderFor(5320).append(StringDecoder.decode(5321)).append(e2).toString();
                            // A network or parse failure cancels syncDialog after
                            // dialogDismissDelay, as the hourly download does, and sends no
                            // result.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Activity_Welcome_page.this.syncDialog.cancel();
                                    timer.cancel();
                                }
                            }, Activity_Welcome_page.this.dialogDismissDelay);
                        }
                    }
                }).start();
            }
        };
        statusSyncResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int textId;
                // Success adds 10 points, and so do failure codes 1 and 3; codes 0 and 2 return
                // before the addition, and other codes return with no effect.
                if (!Activity_Welcome_page.this.statusSyncResult.equals(StringDecoder.decode(4100))) {
                    int what = message.what;
                    int failTextId;
                    if (what == 0) {
                        StringDecoder.decode(4103);
                        failTextId = 4104;
                        StringDecoder.decode(failTextId);
                        return;
                    }
                    if (what == 1) {
                        StringDecoder.decode(4105);
                        textId = 4106;
                    } else {
                        if (what == 2) {
                            StringDecoder.decode(4107);
                            failTextId = 4108;
                            StringDecoder.decode(failTextId);
                            return;
                        }
                        if (what != 3) {
                            return;
                        }
                        StringDecoder.decode(4109);
                        textId = 4110;
                    }
                } else {
                    StringDecoder.decode(4101);
                    textId = 4102;
                }
                StringDecoder.decode(textId);
                Activity_Welcome_page.this.addSyncProgress(10);
            }
        };
        // 同步完成通知
        finishSyncHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Activity_Welcome_page.this.currentTimeString();
                            JSONObject object = new JSONObject();
                            // Reports the end of a sync by posting account, password and a decoded
                            // constant to serverUrl.
                            object.put(StringDecoder.decode(3245), AppConfig.account);
                            object.put(StringDecoder.decode(3246), AppConfig.password);
                            object.put(StringDecoder.decode(3247), StringDecoder.decode(3248));
                            HttpClient client = new DefaultHttpClient();
                            HttpEntityEnclosingRequestBase base = new HttpPost(AppConfig.serverUrl + StringDecoder.decode(3249));
                            AbstractHttpEntity entity = new StringEntity(object.toString(), StringDecoder.decode(3250));
                            entity.setContentType(StringDecoder.decode(3251));
                            base.setEntity(entity);
                            String response = EntityUtils.toString(client.execute(base).getEntity(), StringDecoder.decode(3252));
                            client.getConnectionManager().shutdown();
                            JSONObject responseObject = new JSONObject(response);
                            Activity_Welcome_page.this.finishStatus = responseObject.getString(StringDecoder.decode(3253));
                            Activity_Welcome_page.this.finishCode = responseObject.getString(StringDecoder.decode(3254));
                            StringDecoder.decode(3255);
                            String codeText = StringDecoder.decode(3256) + Activity_Welcome_page.this.finishCode;
                            // A success status sends an empty message, so finishSyncResultHandler
                            // sees what 0 and relies on finishStatus.
                            if (Activity_Welcome_page.this.finishStatus.equals(StringDecoder.decode(3257))) {
                                Activity_Welcome_page.this.finishSyncResultHandler.sendEmptyMessage(0);
                            } else {
                                Message result = new Message();
                                result.what = Integer.parseInt(Activity_Welcome_page.this.finishCode);
                                Activity_Welcome_page.this.finishSyncResultHandler.sendMessage(result);
                            }
                        } catch (Exception e2) {
                            // A failure is only logged, so the sync dialog stays up and
                            // MainActivity is not opened.
                            HexUtil.appendError(3259, HexUtil.createBuilderFor(3258), e2);
                        }
                    }
                }).start();
            }
        };
        finishSyncResultHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // On success the sync dialog is closed if it is still showing, the account, the
                // password and the int 1 are committed to prefs, and MainActivity replaces this
                // activity; failure codes only select decoded strings.
                if (Activity_Welcome_page.this.finishStatus.equals(StringDecoder.decode(4375))) {
                    StringDecoder.decode(4376);
                    StringDecoder.decode(4377);
                    if (Activity_Welcome_page.this.syncDialog.isShowing()) {
                        Activity_Welcome_page.this.syncDialog.cancel();
                    }
                    Activity_Welcome_page.prefs.edit().putString(StringDecoder.decode(4378), AppConfig.account).putString(StringDecoder.decode(4379), AppConfig.password)
                            .putInt(StringDecoder.decode(4380), 1).commit();
                    Activity_Welcome_page.this.startMain();
                } else {
                    int what = message.what;
                    int textId;
                    if (what != 0) {
                        if (what != 1) {
                            if (what != 2) {
                                return;
                            }
                            StringDecoder.decode(4385);
                            textId = 4386;
                        } else {
                            StringDecoder.decode(4383);
                            textId = 4384;
                        }
                    } else {
                        StringDecoder.decode(4381);
                        textId = 4382;
                    }
                    StringDecoder.decode(textId);
                }
            }
        };
    }

    public static void openSettings(Activity_Welcome_page welcome_page) {
        // Static bridge that the permission dialog's listener uses to reach openAppSettings.
        welcome_page.openAppSettings();
    }

    public static boolean requestPermissionsOf(Activity_Welcome_page welcome_page) {
        // Static bridge to checkPermissions; the one caller in this class drops the boolean and
        // only needs the next request to start.
        return welcome_page.checkPermissions();
    }

    // 数字不足两位时补前缀
    public String twoDigits(int value) {
        StringBuilder builder;
        int prefixId;
        // Values below 10, negatives included, take the first decoded prefix and all others the
        // second; for example 7 becomes the first prefix followed by 7, 12 the second prefix
        // followed by 12, and 100 or more is appended whole.
        if (value < 10) {
            builder = new StringBuilder();
            prefixId = 5393;
        } else {
            builder = new StringBuilder();
            prefixId = 5394;
        }
        return builder.append(StringDecoder.decode(prefixId)).append(value).toString();
    }

    // 显示添加床垫页面
    public void showAddMatPage() {
        // Replaces the content with the add-mat layout; pageState 1 makes Back return to the
        // welcome page, and the back arrow does the same through its own listener.
        setContentView(com.huijia.health12.R.layout.welcome_watchmode_addmat_page);
        pageState = 1;
        addMatNameEdit = (EditText) findViewById(com.huijia.health12.R.id.mat_name_add);
        addAccountEdit = (EditText) findViewById(com.huijia.health12.R.id.account_add);
        addPasswordEdit = (EditText) findViewById(com.huijia.health12.R.id.newpassword_add);
        titleBackButton = (ImageButton) findViewById(com.huijia.health12.R.id.title_back);
        titleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.this.showWelcomePage();
            }
        });
        ((Button) findViewById(com.huijia.health12.R.id.add_mat_confirm))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity current;
                int messageId;
                // Each of the three boxes is compared with its own decoded string, and a match on
                // any one of them shows field_is_null.
                if (!Activity_Welcome_page.this.addMatNameEdit.getText().toString().equals(StringDecoder.decode(4239))
                        && !Activity_Welcome_page.this.addAccountEdit.getText().toString().equals(StringDecoder.decode(4240))
                        && !Activity_Welcome_page.this.addPasswordEdit.getText().toString().equals(StringDecoder.decode(4241))) {
                    // 最多添加四个床垫
                    if (Activity_Welcome_page.this.matSet.size() < 4) {
                        // A connection of either kind is enough; with neither,
                        // tips_wifi_connect_failed is shown and nothing is sent.
                        if (HexUtil.isWifiConnected(Activity_Welcome_page.this.getApplicationContext())
                                || HexUtil.isMobileConnected(Activity_Welcome_page.this.getApplicationContext())) {
                            // Only the account goes into AppConfig here, for dispatchHandler;
                            // loginHandler takes the password from addPasswordEdit because what 3
                            // is passed through, and on success loginResultHandler adds the new
                            // entry.
                            AppConfig.account = Activity_Welcome_page.this.addAccountEdit.getText().toString();
                            Message message = new Message();
                            message.what = 3;
                            Activity_Welcome_page.this.dispatchHandler.sendMessage(message);
                            return;
                        }
                        current = Activity_Welcome_page.this;
                        messageId = com.huijia.health12.R.string.tips_wifi_connect_failed;
                    } else {
                        current = Activity_Welcome_page.this;
                        messageId = com.huijia.health12.R.string.up_to_four_new_mattresses;
                    }
                } else {
                    current = Activity_Welcome_page.this;
                    messageId = com.huijia.health12.R.string.field_is_null;
                }
                Toast.makeText(current, current.getString(messageId), Toast.LENGTH_LONG).show();
            }
        });
    }

    // 下载数据并写入本地数据库
    public void downloadData(String type, String params) {
        // AsyncTask.execute runs the body on the serial default executor, so this method returns
        // at once and the work starts after any AsyncTask work already queued there.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request goes through the Application object, which has to be an
                    // ApiApplication; any other class throws ClassCastException into the catch.
                    String response = ((ApiApplication) getApplication()).sendApiRequest(type, params);
                    // Points are added after the records are stored when type equals the first
                    // decoded value and the response is longer than 10 characters, or otherwise
                    // when type and response equal two further decoded values; every other case
                    // returns without points.
                    if (type.equals(StringDecoder.decode(5171)) && response.length() > 10) {
                        for (int index = 0; index < new JSONArray(response).length(); index++) {
                            Activity_Welcome_page.this.dbHelper.addRecord(new JSONArray(response).getJSONObject(index).getString(StringDecoder.decode(5172)),
                                    new JSONArray(response).getJSONObject(index).getString(StringDecoder.decode(5173)),
                                    new JSONArray(response).getJSONObject(index).getString(StringDecoder.decode(5174)), StringDecoder.decode(5175));
                        }
                        StringDecoder.decode(5176);
                        StringDecoder.decode(5177);
                    } else if (!type.equals(StringDecoder.decode(5178)) || !response.equals(StringDecoder.decode(5179))) {
                        return;
                    }
                    Activity_Welcome_page.this.addSyncProgress(41);
                } catch (Exception e2) {
                    // A failure in the request or in any record stops the work without points, and
                    // the case 9 total then reaches at most 10 + 20 + 30 = 60.
                    HexUtil.appendError(5181, HexUtil.createBuilderFor(5180), e2);
                }
            }
        });
    }

    // 累计同步进度，超过100时通知服务器同步完成
    public synchronized void addSyncProgress(int progress) {
        HexUtil.createBuilderFor(5386).append(StringDecoder.decode(5387)).append(progress).toString();
        // synchronized makes the read, add and write of syncProgress one step, because the
        // downloadData background thread and the main-thread handlers both call here. Worked
        // example: after 10, 41, 20, 10 and 10 the total is 91, and the next 10 makes it 101 and
        // sends finishSyncHandler. Each call made while the total is above 100 sends another
        // message.
        syncProgress += progress;
        if (syncProgress > 100) {
            finishSyncHandler.sendEmptyMessage(0);
        }
    }

    // 依次检查并申请运行时权限
    public final boolean checkPermissions() {
        // Checks six permissions in a fixed order and requests only the first one that is not
        // granted, with request codes 1 to 6 matching that order; onRequestPermissionsResult
        // carries the chain forward. It returns true below API 23 or when all six are granted, and
        // false whenever it started a request.
        int sdk = Build.VERSION.SDK_INT;
        boolean granted = true;
        if (sdk >= 23) {
            // A result other than 0, which is PackageManager.PERMISSION_GRANTED, means the
            // permission is not granted.
            if (checkSelfPermission(StringDecoder.decode(5334)) != 0) {
                requestPermissions(new String[]{StringDecoder.decode(5335)}, 1);
            } else if (checkSelfPermission(StringDecoder.decode(5336)) != 0) {
                requestPermissions(new String[]{StringDecoder.decode(5337)}, 2);
            } else if (checkSelfPermission(StringDecoder.decode(5338)) != 0) {
                requestPermissions(new String[]{StringDecoder.decode(5339)}, 3);
            } else if (checkSelfPermission(StringDecoder.decode(5340)) != 0) {
                requestPermissions(new String[]{StringDecoder.decode(5341)}, 4);
            } else if (checkSelfPermission(StringDecoder.decode(5342)) != 0) {
                requestPermissions(new String[]{StringDecoder.decode(5343)}, 5);
            } else {
                if (checkSelfPermission(StringDecoder.decode(5344)) == 0) {
                    return granted;
                }
                requestPermissions(new String[]{StringDecoder.decode(5345)}, 6);
            }
            granted = false;
        }
        return granted;
    }

    public String currentTimeString() {
        // Calendar field numbers 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE and SECOND; MONTH counts from 0, so 1 is added.
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(1);
        currentMonth = instance.get(2) + 1;
        currentDay = instance.get(5);
        currentHour = instance.get(11);
        currentMinute = instance.get(12);
        currentSecond = instance.get(13);
        // The year is used as it is, the other five parts go through twoDigits, and decoded
        // separators sit between them; profileHandler's age and the sync parameters take
        // fixed-length substrings of this result.
        return currentYear + StringDecoder.decode(5388) + twoDigits(currentMonth) + StringDecoder.decode(5389) + twoDigits(currentDay) + StringDecoder.decode(5390) + twoDigits(currentHour) + StringDecoder.decode(5391) + twoDigits(currentMinute) + StringDecoder.decode(5392)
                + twoDigits(currentSecond);
    }

    public void connect_mode(View view) {
        // Called with the clicked view: connect_mode selects mode 1, remote_mode selects mode 2,
        // and any other id returns with no change. Each branch sets AppConfig.connectionMode,
        // commits it to prefs, swaps which of the two layouts is visible, and changes the label
        // and the background.
        int id = view.getId();
        ImageView background;
        int imageId;
        if (id != com.huijia.health12.R.id.connect_mode) {
            if (id != com.huijia.health12.R.id.remote_mode) {
                return;
            }
            AppConfig.connectionMode = 2;
            prefs.edit().putInt(StringDecoder.decode(5366), 2).commit();
            modeLabel.setText(getString(com.huijia.health12.R.string.switch_connectionmode));
            connectModeLayout.setVisibility(View.GONE);
            watchModeLayout.setVisibility(View.VISIBLE);
            background = backgroundImage;
            imageId = com.huijia.health12.R.drawable.welcome_page2;
        } else {
            AppConfig.connectionMode = 1;
            prefs.edit().putInt(StringDecoder.decode(5365), 1).commit();
            modeLabel.setText(getString(com.huijia.health12.R.string.switch_remotemode));
            connectModeLayout.setVisibility(View.VISIBLE);
            watchModeLayout.setVisibility(View.GONE);
            background = backgroundImage;
            imageId = com.huijia.health12.R.drawable.welcome_page;
        }
        background.setImageResource(imageId);
    }

    public String currentDateString() {
        // Works like currentTimeString but stops after the day, with its own decoded separators.
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(1);
        currentMonth = instance.get(2) + 1;
        currentDay = instance.get(5);
        return currentYear + StringDecoder.decode(5397) + twoDigits(currentMonth) + StringDecoder.decode(5398) + twoDigits(currentDay);
    }

    // 显示欢迎（登录）页面
    public void showWelcomePage() {
        // Builds the welcome page from scratch; it is called from onCreate, the permission chain,
        // onRestart and many back and success paths, so every view field and both dialogs are
        // found or created again here.
        setContentView(com.huijia.health12.R.layout.welcome_page);
        RelativeLayout welcomePicture = (RelativeLayout) findViewById(com.huijia.health12.R.id.RelativeLayout_Welcome_Picture);
        // While showSplash is true the splash picture stays up for 3 seconds and is then hidden
        // and the flag cleared; later calls hide it at once.
        if (showSplash) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity_Welcome_page.this.showSplash = false;
                    welcomePicture.setVisibility(View.INVISIBLE);
                }
            }, 3000L);
        } else {
            welcomePicture.setVisibility(View.INVISIBLE);
        }
        accountEdit = (EditText) findViewById(com.huijia.health12.R.id.account_number);
        accountEdit.setMaxLines(1);
        passwordEdit = (EditText) findViewById(com.huijia.health12.R.id.password);
        passwordEdit.setMaxLines(1);
        selectModeButton = (ImageButton) findViewById(com.huijia.health12.R.id.select_mode);
        loginButton = (ImageButton) findViewById(com.huijia.health12.R.id.button_login);
        loginButtonText = (TextView) findViewById(com.huijia.health12.R.id.text_login);
        forgotPasswordButton = (ImageButton) findViewById(com.huijia.health12.R.id.button_forgotpassword);
        // Marks the welcome page as the top level for onKeyDown, and keeps this activity in a
        // field for the QR scan button.
        pageState = 0;
        activity = this;
        DesCipher keyCipher = new DesCipher();
        StringDecoder.decode(5368);
        connectModeLayout = (LinearLayout) findViewById(com.huijia.health12.R.id.connect_mode);
        watchModeLayout = (LinearLayout) findViewById(com.huijia.health12.R.id.watch_mode);
        backgroundImage = (ImageView) findViewById(com.huijia.health12.R.id.welcom_background);
        mat1Layout = (LinearLayout) findViewById(com.huijia.health12.R.id.mat1);
        mat2Layout = (LinearLayout) findViewById(com.huijia.health12.R.id.mat2);
        mat3Layout = (LinearLayout) findViewById(com.huijia.health12.R.id.mat3);
        mat4Layout = (LinearLayout) findViewById(com.huijia.health12.R.id.mat4);
        mat1Text = (TextView) findViewById(com.huijia.health12.R.id.mat1_text);
        mat2Text = (TextView) findViewById(com.huijia.health12.R.id.mat2_text);
        mat3Text = (TextView) findViewById(com.huijia.health12.R.id.mat3_text);
        mat4Text = (TextView) findViewById(com.huijia.health12.R.id.mat4_text);
        account1Text = (TextView) findViewById(com.huijia.health12.R.id.account1);
        account2Text = (TextView) findViewById(com.huijia.health12.R.id.account2);
        account3Text = (TextView) findViewById(com.huijia.health12.R.id.account3);
        account4Text = (TextView) findViewById(com.huijia.health12.R.id.account4);
        modeLabel = (TextView) findViewById(com.huijia.health12.R.id.login_text);
        mat1EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat1_edit);
        mat2EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat2_edit);
        mat3EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat3_edit);
        mat4EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat4_edit);
        mat1ButtonView = (Button) findViewById(com.huijia.health12.R.id.button_mat1);
        mat2ButtonView = (Button) findViewById(com.huijia.health12.R.id.button_mat2);
        mat3ButtonView = (Button) findViewById(com.huijia.health12.R.id.button_mat3);
        mat4ButtonView = (Button) findViewById(com.huijia.health12.R.id.button_mat4);
        downloadDialog = new Dialog(this, com.huijia.health12.R.style.FullHeightDialog);
        downloadDialog.setContentView(com.huijia.health12.R.layout.dialog_clouddata_download);
        downloadDialog.setCanceledOnTouchOutside(false);
        // matSet becomes the set stored in prefs, or keeps its current value when none is stored.
        matSet = prefs.getStringSet(StringDecoder.decode(5369), matSet);
        Set<String> savedMats = matSet;
        // matStrings follows the set's iteration order, which the Set contract does not fix, so
        // which mat lands in which slot can differ between calls once the set changes.
        matStrings = savedMats.toArray(new String[savedMats.size()]);
        syncDialog = new Dialog(this, com.huijia.health12.R.style.FullHeightDialog);
        syncDialog.setContentView(com.huijia.health12.R.layout.dialog_synchronize_data);
        syncDialog.setCanceledOnTouchOutside(false);
        ImageView gifView = (GifImageView) syncDialog.findViewById(com.huijia.health12.R.id.gif1);
        try {
            gifView.setImageDrawable(new GifDrawable(getResources(), com.huijia.health12.R.drawable.datasync));
            // regionHandler is sent only when the GIF loads, since both lines share one try.
            this.regionHandler.sendEmptyMessage(0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // 解析保存的床垫信息：名称、账号、密码
        int index = 0;
        // Each saved entry is split on a decoded separator: part 0 is the name, 1 the account and
        // 2 the password, and they go to slot index + 1. Entries past the fourth are split but
        // assigned nowhere, and an entry with fewer than three parts leaves that slot's other
        // fields as they were.
        while (true) {
            String[] entries = matStrings;
            if (index >= entries.length) {
                break;
            }
            String[] parts = entries[index].split(StringDecoder.decode(5370));
            for (int part = 0; part < parts.length; part++) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                mat4Layout.setVisibility(View.VISIBLE);
                                if (part != 0) {
                                    if (part != 1) {
                                        if (part == 2) {
                                            mat4Password = parts[2];
                                        }
                                    } else {
                                        account4Text.setText(parts[1]);
                                        mat4Account = parts[1];
                                    }
                                } else {
                                    mat4Text.setText(parts[0]);
                                    mat4Name = parts[0];
                                }
                            }
                        } else {
                            mat3Layout.setVisibility(View.VISIBLE);
                            if (part != 0) {
                                if (part != 1) {
                                    if (part == 2) {
                                        mat3Password = parts[2];
                                    }
                                } else {
                                    account3Text.setText(parts[1]);
                                    mat3Account = parts[1];
                                }
                            } else {
                                mat3Text.setText(parts[0]);
                                mat3Name = parts[0];
                            }
                        }
                    } else {
                        mat2Layout.setVisibility(View.VISIBLE);
                        if (part != 0) {
                            if (part != 1) {
                                if (part == 2) {
                                    mat2Password = parts[2];
                                }
                            } else {
                                account2Text.setText(parts[1]);
                                mat2Account = parts[1];
                            }
                        } else {
                            mat2Text.setText(parts[0]);
                            mat2Name = parts[0];
                        }
                    }
                } else {
                    mat1Layout.setVisibility(View.VISIBLE);
                    if (part != 0) {
                        if (part != 1) {
                            if (part == 2) {
                                mat1Password = parts[2];
                            }
                        } else {
                            account1Text.setText(parts[1]);
                            mat1Account = parts[1];
                        }
                    } else {
                        mat1Text.setText(parts[0]);
                        mat1Name = parts[0];
                    }
                }
            }
            index++;
        }
        // The saved-mat buttons write the int 2 to prefs and start loginHandler directly with 10,
        // 20, 30 or 40, so they use the current AppConfig.serverUrl without a dispatch request and
        // do not disable the login button.
        mat1ButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(2856), 2).commit();
                Activity_Welcome_page.this.loginHandler.sendEmptyMessage(10);
            }
        });
        mat2ButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(2272), 2).commit();
                Activity_Welcome_page.this.loginHandler.sendEmptyMessage(20);
            }
        });
        mat3ButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(3997), 2).commit();
                Activity_Welcome_page.this.loginHandler.sendEmptyMessage(30);
            }
        });
        mat4ButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(4683), 2).commit();
                Activity_Welcome_page.this.loginHandler.sendEmptyMessage(40);
            }
        });
        accountEdit = (EditText) findViewById(com.huijia.health12.R.id.account_number);
        accountEdit.setMaxLines(1);
        passwordEdit = (EditText) findViewById(com.huijia.health12.R.id.password);
        passwordEdit.setMaxLines(1);
        selectModeButton = (ImageButton) findViewById(com.huijia.health12.R.id.select_mode);
        // The account and password boxes are pre-filled from prefs only when a stored string
        // differs from a decoded value.
        if (!prefs.getString(StringDecoder.decode(5371), StringDecoder.decode(5372)).equals(StringDecoder.decode(5373))) {
            accountEdit.setText(prefs.getString(StringDecoder.decode(5374), StringDecoder.decode(5375)));
            passwordEdit.setText(prefs.getString(StringDecoder.decode(5376), StringDecoder.decode(5377)));
        }
        try {
            DesCipher.encrypt(StringDecoder.decode(5378), StringDecoder.decode(5379));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // 未激活时弹出激活码对话框
        if (!keyActivated) {
            // The login button stays disabled until a key is accepted; the dialog can be neither
            // cancelled nor dismissed by touching outside it, so it closes only after a valid key
            // or through the cancel button, which ends the process.
            loginButton.setEnabled(false);
            Dialog keyDialog = new Dialog(this, com.huijia.health12.R.style.FullHeightDialog);
            keyDialog.setContentView(com.huijia.health12.R.layout.dialog_key_info);
            keyDialog.setCanceledOnTouchOutside(false);
            keyDialog.setCancelable(false);
            keyEdit = (EditText) keyDialog.findViewById(com.huijia.health12.R.id.editText_key);
            ((Button) keyDialog.findViewById(com.huijia.health12.R.id.dialog_alarm_confirm_button))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // decrypted starts from a decoded default, so a failed decryption still leaves
                    // a string for the contains test.
                    String decrypted = StringDecoder.decode(4005);
                    String key = Activity_Welcome_page.this.keyEdit.getText().toString();
                    try {
                        // When the typed key contains a decoded marker, its last four characters
                        // become AppConfig.keySuffix and its last seven are cut off; for example a
                        // 20-character key keeps characters 16 to 19 as the suffix and 0 to 12 as
                        // the key, dropping 13 to 15. A key shorter than seven characters throws,
                        // is caught, and leaves decrypted at its default.
                        if (key.lastIndexOf(StringDecoder.decode(4006)) != -1) {
                            AppConfig.keySuffix = key.substring(key.length() - 4, key.length());
                            key = key.substring(0, key.length() - 7);
                        }
                        decrypted = DesCipher.decrypt(StringDecoder.decode(4007), key);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // The key is accepted when the decrypted text contains a decoded string: the
                    // flag is committed through prefsEditor, the login button is enabled, the key
                    // dialog is closed, and a login-mode dialog is shown whose confirm only closes
                    // it.
                    if (decrypted.contains(StringDecoder.decode(4008))) {
                        Activity_Welcome_page.this.prefsEditor.putBoolean(StringDecoder.decode(4009), true);
                        Activity_Welcome_page.this.prefsEditor.commit();
                        Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                        welcome_page.keyActivated = true;
                        Toast.makeText(welcome_page,
                                welcome_page.getString(com.huijia.health12.R.string.active_completed), Toast.LENGTH_LONG).show();
                        Activity_Welcome_page.this.loginButton.setEnabled(true);
                        keyDialog.cancel();
                        View modeView = LayoutInflater.from(Activity_Welcome_page.this)
                                .inflate(com.huijia.health12.R.layout.dialog_loginmode, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Welcome_page.this);
                        builder.setView(modeView);
                        builder.setTitle(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.Login_mode));
                        builder.setPositiveButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.confirm),
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                        builder.setNegativeButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.back),
                                null).show();
                    } else {
                        Activity current = Activity_Welcome_page.this;
                        Toast.makeText(current, current.getString(com.huijia.health12.R.string.wrong_key), Toast.LENGTH_LONG).show();
                    }
                }
            });
            ((Button) keyDialog.findViewById(com.huijia.health12.R.id.dialog_alarm_cancel_button))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
            // 扫描二维码获取激活码
            ((Button) keyDialog.findViewById(com.huijia.health12.R.id.button_scan_qr_code))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds and starts the scanner intent from the fields of an a_2 created for
                    // this activity: the capture class is looked up by package, the names in its
                    // list are joined into SCAN_FORMATS, every extra in its map is copied, and the
                    // result comes back through onActivityResult.
                    a_2 integrator = new a_2(Activity_Welcome_page.this.activity);
                    Activity hostActivity = integrator.a;
                    Class captureClass;
                    try {
                        StringBuilder builder = new StringBuilder();
                        // When a_2.e is false and a_2.f is true the legacy package name is used;
                        // otherwise the default package is kept.
                        boolean primary = a_2.e;
                        String packageName = "com.google.zxing.client.android";
                        if (primary) {
                            int sdk = Build.VERSION.SDK_INT;
                        } else if (a_2.f) {
                            packageName = "com.google.zxing.client.androidlegacy";
                        }
                        captureClass = Class.forName(builder.append(packageName).append(".CaptureActivity").toString());
                    } catch (ClassNotFoundException e2) {
                        // A capture class that cannot be found is rethrown as a RuntimeException,
                        // which this click handler does not catch.
                        throw new RuntimeException("Could not find CaptureActivity. Make sure one of the zxing-android libraries are loaded.",
                                e2);
                    }
                    Intent intent = new Intent(hostActivity, captureClass);
                    intent.setAction("com.google.zxing.client.android.SCAN");
                    if (integrator.d != null) {
                        StringBuilder builder = new StringBuilder();
                        for (String format : integrator.d) {
                            // Commas go between names, never before the first.
                            if (builder.length() > 0) {
                                builder.append(',');
                            }
                            builder.append(format);
                        }
                        intent.putExtra("SCAN_FORMATS", builder.toString());
                    }
                    // 67108864 and 524288 are Intent.FLAG_ACTIVITY_CLEAR_TOP and
                    // Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
                    intent.addFlags(67108864);
                    intent.addFlags(524288);
                    for (Map.Entry<String, Object> entry : integrator.c.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        Serializable serializable;
                        // Extras are copied by runtime type: the five boxed number and boolean
                        // types as Serializable, a Bundle as a Bundle, and anything else as its
                        // toString().
                        if (value instanceof Integer) {
                            serializable = (Integer) value;
                        } else if (value instanceof Long) {
                            serializable = (Long) value;
                        } else if (value instanceof Boolean) {
                            serializable = (Boolean) value;
                        } else if (value instanceof Double) {
                            serializable = (Double) value;
                        } else {
                            if (!(value instanceof Float)) {
                                if (value instanceof Bundle) {
                                    intent.putExtra(key, (Bundle) value);
                                    continue;
                                }
                                intent.putExtra(key, value.toString());
                                continue;
                            }
                            serializable = (Float) value;
                        }
                        intent.putExtra(key, serializable);
                    }
                    // With a fragment set, the scan is started from the fragment so that its
                    // onActivityResult receives the answer; otherwise it is started from the
                    // Activity held in field a.
                    Fragment fragment = integrator.b;
                    if (fragment != null) {
                        int sdk = Build.VERSION.SDK_INT;
                        fragment.startActivityForResult(intent, 49374);
                    } else {
                        integrator.a.startActivityForResult(intent, 49374);
                    }
                }
            });
            keyDialog.show();
        } else {
            // When the key is already activated, the login button is enabled on every rebuild.
            loginButton.setEnabled(true);
        }
        ImageView background;
        int imageId;
        // A stored mode of 2 keeps the watch layout; any other value, including the default 1,
        // forces mode 1 and commits it.
        if (prefs.getInt(StringDecoder.decode(5380), 1) != 2) {
            AppConfig.connectionMode = 1;
            prefs.edit().putInt(StringDecoder.decode(5381), 1).commit();
            modeLabel.setText(getString(com.huijia.health12.R.string.switch_remotemode));
            connectModeLayout.setVisibility(View.VISIBLE);
            watchModeLayout.setVisibility(View.GONE);
            background = backgroundImage;
            imageId = com.huijia.health12.R.drawable.welcome_page;
        } else {
            modeLabel.setText(getString(com.huijia.health12.R.string.switch_connectionmode));
            connectModeLayout.setVisibility(View.GONE);
            watchModeLayout.setVisibility(View.VISIBLE);
            background = backgroundImage;
            imageId = com.huijia.health12.R.drawable.welcome_page2;
        }
        background.setImageResource(imageId);
        // AppConfig.account and AppConfig.password are reset from prefs on every rebuild,
        // replacing whatever the last request stored there.
        AppConfig.account = prefs.getString(StringDecoder.decode(5382), StringDecoder.decode(5383));
        AppConfig.password = prefs.getString(StringDecoder.decode(5384), StringDecoder.decode(5385));
        mat1EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat1_edit);
        // Each edit icon opens the edit page for its own fixed slot.
        mat1EditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.showEditMatPage(Activity_Welcome_page.this, 1);
            }
        });
        mat2EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat2_edit);
        mat2EditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.showEditMatPage(Activity_Welcome_page.this, 2);
            }
        });
        mat3EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat3_edit);
        mat3EditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.showEditMatPage(Activity_Welcome_page.this, 3);
            }
        });
        mat4EditButton = (ImageButton) findViewById(com.huijia.health12.R.id.mat4_edit);
        mat4EditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.showEditMatPage(Activity_Welcome_page.this, 4);
            }
        });
        addMatButton = (ImageButton) findViewById(com.huijia.health12.R.id.add_mat_button);
        addMatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.this.showAddMatPage();
            }
        });
        //新用户注册
        newAccountButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_newaccount);
        newAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                View modeView = LayoutInflater.from(Activity_Welcome_page.this)
                        .inflate(com.huijia.health12.R.layout.dialog_loginmode, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Welcome_page.this);
                builder.setView(modeView);
                builder.setTitle(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.register_newaccount));
                builder.setPositiveButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.confirm),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The register dialog's confirm picks the page by
                        // AppConfig.connectionMode: 1 opens main registration, and any other mode
                        // opens the sub-account page.
                        if (AppConfig.connectionMode == 1) {
                            Activity_Welcome_page.this.showRegisterPage();
                        } else {
                            Activity_Welcome_page.this.showSubAccountRegisterPage();
                        }
                    }
                });
                builder.setNegativeButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.back), null)
                        .show();
            }
        });
        // 切换连接模式与远程模式
        selectModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView background;
                int imageId;
                // Toggles the stored mode: any value other than 1, such as 2, becomes 1, while 1
                // or a missing value becomes 2; AppConfig, the label, the layouts and the
                // background follow the new mode.
                if (Activity_Welcome_page.prefs.getInt(StringDecoder.decode(3704), 1) != 1) {
                    AppConfig.connectionMode = 1;
                    Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(3705), 1).commit();
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    welcome_page.modeLabel.setText(welcome_page.getString(com.huijia.health12.R.string.switch_remotemode));
                    Activity_Welcome_page.this.connectModeLayout.setVisibility(View.VISIBLE);
                    Activity_Welcome_page.this.watchModeLayout.setVisibility(View.GONE);
                    background = Activity_Welcome_page.this.backgroundImage;
                    imageId = com.huijia.health12.R.drawable.welcome_page;
                } else {
                    AppConfig.connectionMode = 2;
                    Activity_Welcome_page.prefs.edit().putInt(StringDecoder.decode(3706), 2).commit();
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    welcome_page.modeLabel.setText(welcome_page.getString(com.huijia.health12.R.string.switch_connectionmode));
                    Activity_Welcome_page.this.connectModeLayout.setVisibility(View.GONE);
                    Activity_Welcome_page.this.watchModeLayout.setVisibility(View.VISIBLE);
                    background = Activity_Welcome_page.this.backgroundImage;
                    imageId = com.huijia.health12.R.drawable.welcome_page2;
                }
                background.setImageResource(imageId);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each box is compared with its own decoded string, and a match on either shows
                // account_and_password_not_be_blank instead of sending.
                if (!Activity_Welcome_page.this.accountEdit.getText().toString().equals(StringDecoder.decode(2819))
                        && !Activity_Welcome_page.this.passwordEdit.getText().toString().equals(StringDecoder.decode(2820))) {
                    Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                    welcome_page.loginButtonText.setText(welcome_page.getString(com.huijia.health12.R.string.logIn));
                    // The button is disabled and relabelled while the request runs;
                    // dispatchResultHandler, serverErrorHandler and some failure codes in
                    // loginResultHandler enable it again.
                    Activity_Welcome_page.this.loginButton.setEnabled(false);
                    AppConfig.account = Activity_Welcome_page.this.accountEdit.getText().toString();
                    AppConfig.password = Activity_Welcome_page.this.passwordEdit.getText().toString();
                    Message message = new Message();
                    message.what = 1;
                    // The login form goes through dispatchHandler with what 1, which sets
                    // serverUrl before loginHandler runs.
                    Activity_Welcome_page.this.dispatchHandler.sendMessage(message);
                } else {
                    Toast.makeText(Activity_Welcome_page.this,
                            com.huijia.health12.R.string.account_and_password_not_be_blank, Toast.LENGTH_LONG).show();
                }
            }
        });
        loginButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ImageButton button;
                int alpha;
                // Dims the image to alpha 126 on press and restores 255 on release; returning
                // false lets the click listener still run.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button = Activity_Welcome_page.this.loginButton;
                    alpha = 126;
                } else {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    button = Activity_Welcome_page.this.loginButton;
                    alpha = 255;
                }
                button.setImageAlpha(alpha);
                return false;
            }
        });
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forgot-password activity with a decoded extra and finishes this one,
                // so Back from there does not return to this instance.
                Intent intent = new Intent().setClass(Activity_Welcome_page.this, Activity_Welcome_forgotpassword.class);
                intent.putExtra(StringDecoder.decode(2379), StringDecoder.decode(2380));
                Activity_Welcome_page.this.startActivity(intent);
                Activity_Welcome_page.this.finish();
            }
        });
        forgotPasswordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ImageButton button;
                int alpha;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button = Activity_Welcome_page.this.forgotPasswordButton;
                    alpha = 126;
                } else {
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }
                    button = Activity_Welcome_page.this.forgotPasswordButton;
                    alpha = 255;
                }
                button.setImageAlpha(alpha);
                return false;
            }
        });
    }

    public void startMain() {
        // MainActivity replaces this activity; finish() takes the welcome page off the back stack.
        startActivity(new Intent().setClass(this, MainActivity.class));
        finish();
    }

    // 打开应用设置页面
    public final void openAppSettings() {
        // Builds an intent from a decoded action and a URI made of a decoded scheme and this app's
        // package name.
        Intent intent = new Intent(StringDecoder.decode(5362), Uri.fromParts(StringDecoder.decode(5363), getPackageName(), null));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        startActivity(intent);
    }

    // 主账号注册页面
    public void showRegisterPage() {
        // Replaces the content with the main registration layout and sets pageState 1 so Back
        // returns to the welcome page.
        setContentView(com.huijia.health12.R.layout.register_page);
        pageState = 1;
        registerPhoneEdit = (EditText) findViewById(com.huijia.health12.R.id.register_phone);
        registerEmailEdit = (EditText) findViewById(com.huijia.health12.R.id.register_email);
        registerAccountEdit = (EditText) findViewById(com.huijia.health12.R.id.register_account);
        registerPasswordEdit = (EditText) findViewById(com.huijia.health12.R.id.register_password);
        registerPasswordCheckEdit = (EditText) findViewById(com.huijia.health12.R.id.register_password_check);
        registerAddressEdit = (EditText) findViewById(com.huijia.health12.R.id.register_address);
        regionTextView = (TextView) findViewById(com.huijia.health12.R.id.region_select);
        regionSelectButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_connection_region_selection);
        regionSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page welcome_page = Activity_Welcome_page.this;
                // The region is captured when the dialog opens; confirm writes that captured text
                // into regionTextView and runs regionHandler again, which reads a region index
                // from prefs.
                String region = welcome_page.selectedRegion;
                View regionView = LayoutInflater.from(welcome_page)
                        .inflate(com.huijia.health12.R.layout.dialog_register_select_region, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Welcome_page.this);
                builder.setView(regionView);
                builder.setTitle(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.register_connection_region_selection_title));
                builder.setPositiveButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.confirm),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity_Welcome_page.this.regionTextView.setText(region);
                        Activity_Welcome_page.this.regionHandler.sendEmptyMessage(0);
                    }
                });
                builder.setNegativeButton(Activity_Welcome_page.this.getString(com.huijia.health12.R.string.back), null)
                        .show();
            }
        });
        registerButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration is sent only when both password boxes match. The account and
                // password go into AppConfig for the later login and verification and into the
                // register fields used by activation, and what 1 marks the main page.
                if (Activity_Welcome_page.this.registerPasswordEdit.getText().toString()
                        .equals(Activity_Welcome_page.this.registerPasswordCheckEdit.getText().toString())) {
                    AppConfig.account = Activity_Welcome_page.this.registerAccountEdit.getText().toString();
                    AppConfig.password = Activity_Welcome_page.this.registerPasswordEdit.getText().toString();
                    AppConfig.registerAccount = Activity_Welcome_page.this.registerAccountEdit.getText().toString();
                    AppConfig.registerPassword = Activity_Welcome_page.this.registerPasswordEdit.getText().toString();
                    Message message = new Message();
                    message.what = 1;
                    Activity_Welcome_page.this.registerHandler.sendMessage(message);
                } else {
                    Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                            com.huijia.health12.R.string.register_error6, Toast.LENGTH_LONG).show();
                }
            }
        });
        registerBackButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_back);
        registerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.this.showWelcomePage();
            }
        });
    }

    // 子账号注册页面
    public void showSubAccountRegisterPage() {
        setContentView(com.huijia.health12.R.layout.register_page_subaccount);
        pageState = 1;
        registerPhoneEdit = (EditText) findViewById(com.huijia.health12.R.id.register_phone);
        registerEmailEdit = (EditText) findViewById(com.huijia.health12.R.id.register_email);
        registerAccountEdit = (EditText) findViewById(com.huijia.health12.R.id.register_account);
        registerPasswordEdit = (EditText) findViewById(com.huijia.health12.R.id.register_password);
        registerPasswordCheckEdit = (EditText) findViewById(com.huijia.health12.R.id.register_password_check);
        masterAccountEdit = (EditText) findViewById(com.huijia.health12.R.id.register_masteraccount);
        registerButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Activity_Welcome_page.this.registerPasswordEdit.getText().toString()
                        .equals(Activity_Welcome_page.this.registerPasswordCheckEdit.getText().toString())) {
                    AppConfig.account = Activity_Welcome_page.this.registerAccountEdit.getText().toString();
                    AppConfig.password = Activity_Welcome_page.this.registerPasswordEdit.getText().toString();
                    AppConfig.registerAccount = Activity_Welcome_page.this.registerAccountEdit.getText().toString();
                    AppConfig.registerPassword = Activity_Welcome_page.this.registerPasswordEdit.getText().toString();
                    Message message = new Message();
                    message.what = 0;
                    // what 0 marks the sub-account page, and registerHandler builds its type from
                    // it.
                    Activity_Welcome_page.this.registerHandler.sendMessage(message);
                } else {
                    Toast.makeText(Activity_Welcome_page.this.getApplicationContext(),
                            com.huijia.health12.R.string.register_error6, Toast.LENGTH_LONG).show();
                }
            }
        });
        registerBackButton = (ImageButton) findViewById(com.huijia.health12.R.id.register_back);
        registerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Welcome_page.this.showWelcomePage();
            }
        });
    }

    // 返回键：子页面返回欢迎页，欢迎页询问是否退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the event is consumed in both branches, so the system does
        // not finish the activity on Back.
        if (keyCode == 4) {
            // On a sub-page Back rebuilds the welcome page; on the welcome page a dialog offers
            // exit, which ends the process, or cancel.
            if (pageState == 1) {
                showWelcomePage();
            } else {
                new AlertDialog.Builder(this).setTitle(getString(com.huijia.health12.R.string.comfirm_exit))
                        .setPositiveButton(getString(com.huijia.health12.R.string.exit),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).setNegativeButton(getString(com.huijia.health12.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                }).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int permissionRequest, String[] permissions, int[] grantResults) {
        // When the first result is a denial, a dialog offers exit or continue; otherwise the
        // request code picks up the chain where checkPermissions left off.
        super.onRequestPermissionsResult(permissionRequest, permissions, grantResults);
        int length = grantResults.length;
        boolean defaultValue = true;
        if (length > 0 && grantResults[0] != 0) {
            // 用户选择了不再询问时需要跳转到设置页面
            boolean needSettings = shouldShowRequestPermissionRationale(StringDecoder.decode(5346)) && shouldShowRequestPermissionRationale(StringDecoder.decode(5347))
                    && shouldShowRequestPermissionRationale(StringDecoder.decode(5348)) && shouldShowRequestPermissionRationale(StringDecoder.decode(5349))
                    && shouldShowRequestPermissionRationale(StringDecoder.decode(5350)) && shouldShowRequestPermissionRationale(StringDecoder.decode(5351)) ? false
                    : defaultValue;
            // needSettings is true unless all six rationale checks return true; among other cases,
            // shouldShowRequestPermissionRationale returns false after the user chose not to be
            // asked again, and the settings page is then the way to grant the permission.
            new AlertDialog.Builder(this)
                    .setTitle(getString(com.huijia.health12.R.string.Please_agree_to_the_permission_to_continue_using))
                    .setPositiveButton(getString(com.huijia.health12.R.string.exit),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            }).setNegativeButton(getString(com.huijia.health12.R.string.local_continue),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Continue opens the app settings when needSettings is set, and otherwise
                    // restarts the chain through checkPermissions from the first permission not
                    // granted.
                    if (needSettings) {
                        Activity_Welcome_page.openSettings(Activity_Welcome_page.this);
                    } else {
                        Activity_Welcome_page.requestPermissionsOf(Activity_Welcome_page.this);
                    }
                }
            }).show();
            return;
        }
        // An empty result, as when the request is interrupted, does nothing. The cases fall
        // through: a result for code n checks the permission covered by code n + 1 and requests it
        // if it is not granted, or else moves on. Worked example: code 2 granted, the next
        // permission already granted and the one after it not granted sends a request with code 4
        // and returns.
        if (permissions.length > 0) {
            Handler handler;
            Runnable runnable;
            switch (permissionRequest) {
                case 1:
                    if (checkSelfPermission(StringDecoder.decode(5352)) != 0) {
                        requestPermissions(new String[]{StringDecoder.decode(5353)}, 2);
                        return;
                    }
                case 2:
                    if (checkSelfPermission(StringDecoder.decode(5354)) != 0) {
                        requestPermissions(new String[]{StringDecoder.decode(5355)}, 3);
                        return;
                    }
                case 3:
                    if (checkSelfPermission(StringDecoder.decode(5356)) != 0) {
                        requestPermissions(new String[]{StringDecoder.decode(5357)}, 4);
                        return;
                    }
                case 4:
                    if (checkSelfPermission(StringDecoder.decode(5358)) != 0) {
                        requestPermissions(new String[]{StringDecoder.decode(5359)}, 5);
                        return;
                    }
                case 5:
                    if (checkSelfPermission(StringDecoder.decode(5360)) != 0) {
                        requestPermissions(new String[]{StringDecoder.decode(5361)}, 6);
                        return;
                    }
                    // When the case 5 check also passes, the chain is done and the welcome page is
                    // shown after one second; a result for code 6 goes straight there.
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            Activity_Welcome_page.this.showWelcomePage();
                        }
                    };
                    break;
                case 6:
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            Activity_Welcome_page.this.showWelcomePage();
                        }
                    };
                    break;
                // Unknown request codes leave the page as it is.
                default:
                    return;
            }
            handler.postDelayed(runnable, 1000L);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The page is shown again after a second only when checkPermissions finds nothing to
        // request; otherwise a permission request starts instead.
        if (checkPermissions()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // only a page not shown by now: a page already shown is left as it is
                    if (loginButton == null) Activity_Welcome_page.this.showWelcomePage();
                }
            }, 1000L);
        }
    }

    public void select_region(View view) {
        // Only the Japan_area view is handled: it sets selectedRegion to the Japan string and
        // commits region index 0, which is also regionHandler's default.
        if (view.getId() == com.huijia.health12.R.id.Japan_area) {
            selectedRegion = getString(com.huijia.health12.R.string.Japan);
            prefs.edit().putInt(StringDecoder.decode(5364), 0).commit();
        }
    }
}

/*
 * Runs the mat's self-test on three pager pages. After the start page, the first test needs two
 * pressure reports of at least 200, at least a second apart. The second test waits for pressure
 * above 64000 for over 3 seconds, asks the tester to leave the mat, then expects a matching string
 * within 30 seconds. testState decides what each reading does: 0 and 1 feed a peak and trough
 * detector kept in sleepDetector, which reports through SensorSettings.sleepSession into
 * onValueChanged, 2 runs the second test, and -1 makes both callbacks ignore input. onCreate
 * stores the activity in MainActivity.hh and SensorSettings.sleepSession; exit paths clear hh, and
 * onDestroy clears whichever still points here.
 */
package com.syrorel.usleepcloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.DataCallback;
import app.ui.listeners.SelfTestDialogListener;
import app.ui.listeners.SelfTestTouchListener;
import app.ui.listeners.SensorSettings;
import app.ui.listeners.ValueCallback;
import app.util.HexUtil;
import app.res.StringDecoder;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 产品自检界面
 */
public class Activity_Product_Self_Test extends Activity implements DataCallback, ValueCallback {

    public TextView firstTestStatus;
    public LinearLayout firstTestCheck1;
    public LinearLayout firstTestCheck2;
    public Button firstTestContinueButton;


    public TextView  secondTestStatus;
    public LinearLayout secondTestCheck;
    public Button againButton;
    public Button secondTestContinueButton;

    public Button startButton;
    public Button cancelButton;

    public AlertDialog.Builder dialog;

    /**
     * 0 before Start, 1 during the first test, 2 during the second, and -1 once the second test
     * has passed or timed out.
     */
    public int testState    = 0;
    /**
     * Number of check marks shown in the first test, from 0 to 2; the first page's continue button
     * refuses to advance below 2.
     */
    public int passedTime = 0;

    /**
     * timeFlag1 is when the first check mark appeared. timeFlag2 is when the leave-the-mat prompt
     * was last set and starts the 30-second window. timeOut is when the current run of readings
     * above 64000 began, and any lower reading resets it to null.
     */
    public Date timeFlag1 = null;
    public Date timeFlag2 = null;
    public Date timeOut   = null;

    /**
     * timeout is set once the prompt is shown and gates the string check. isUnderProcess keeps a
     * second progress task from being scheduled. processFinished marks a passed second test, stops
     * the progress text and lets the continue button close the activity.
     */
    public boolean timeout = false;
    public boolean isUnderProcess = false;
    public boolean processFinished = false;

    /**
     * Detector state for testState 0 and 1: a three-value window, the two differences across it,
     * the current mode and the last peak and trough values.
     */
    public SensorSettings sleepDetector = new SensorSettings();

    /**
     * Last string passed to onStringReceived; the second test compares it with an expected decoded
     * value.
     */
    public String something = StringDecoder.decode(2840);

    public ViewPager mViewPager;
    /**
     * Pages in pager order, so indexes 0, 1 and 2 match the setCurrentItem calls and the cases in
     * onKeyDown.
     */
    public List<BasePage> mViewList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_product_self_test_main);
        // The page constructors assign the view fields that the callbacks write to, so the pages
        // are built before the activity stores itself in the static fields below.
        mViewList = new ArrayList<BasePage>();
        mViewList.add(new StartPage(Activity_Product_Self_Test.this));
        mViewList.add(new FirstTestPage(Activity_Product_Self_Test.this));
        mViewList.add(new SecondTestPage(Activity_Product_Self_Test.this));
        mViewPager = (ViewPager)findViewById(R.id.ViewPager_1);
        mViewPager.setAdapter(new TestPagerAdapter());
        mViewPager.setOnTouchListener(new SelfTestTouchListener(this));

        // Shared failure dialog, shown by the back key on the first test page.
        dialog = new AlertDialog.Builder(Activity_Product_Self_Test.this);
        dialog.setTitle(getString(R.string.remind_title));
        dialog.setMessage(getString(R.string.product_self_test_fail_and_contact_service));
        dialog.setPositiveButton(getString(R.string.confirm), new SelfTestDialogListener(this));

        MainActivity.hh = this;
        // The detector in onIntReceived reports through this static field, so its events reach
        // onValueChanged on this activity.
        SensorSettings.sleepSession = this;
    }

    @Override
    public void onIntReceived(int intValue) {
        long time1 = 0;
        long time2 = 0;
        HexUtil.createBuilderFor(2841).append(StringDecoder.decode(2842)).append(intValue).toString();

        // Readings before Start (0) and during the first test (1) both pass through the detector;
        // onValueChanged ignores its reports unless testState is 1.
        switch(testState){
            case 0:
            case 1:
                //初始状态
                SensorSettings sensor = this.sleepDetector;
                //限定前三个值
                if (sensor.countC < 3) {
                    sensor.thresholds[sensor.countC] = intValue;
                    sensor.countC++;
                } else {
                    //保存本次和前两次的值
                    sensor.thresholds[0] = sensor.thresholds[1];
                    sensor.thresholds[1] = sensor.thresholds[2];
                    sensor.thresholds[2] = intValue;
                    //countA和countB是两个差值
                    //countA是前两个数的差值
                    sensor.countA = (sensor.thresholds[1] - sensor.thresholds[0]);
                    //countB是后两个数的差值
                    sensor.countB = (sensor.thresholds[2] - sensor.thresholds[1]);
                    // Mode 1 looks for a peak: the window rose, then fell, and the total swing
                    // countA - countB exceeds maxCount. For example, a window of 100, 500, 200
                    // gives countA 400, countB -300 and a swing of 700. The middle value becomes
                    // the current peak in offset2 and is also stored in offset5, the last reported
                    // peak, so the next trough does not report it.
                    if (sensor.mode == 1 && sensor.countA >= 0 && sensor.countB < 0 && (sensor.countA - sensor.countB) > sensor.maxCount) {
                        sensor.offset4 = sensor.thresholds[1];
                        sensor.offset2 = sensor.offset4;
                        sensor.offset5 = sensor.offset2;
                        sensor.lastEventCode = 1;
                        sensor.mode = 2;
                    } else if (sensor.mode == 2 && sensor.countA <= 0 && sensor.countB > 0 && (sensor.countB - sensor.countA) > sensor.maxCount) {
                        sensor.offset7 = sensor.thresholds[1];
                        // A trough counts only if it lies more than limit below the current peak.
                        // It then becomes offset3, the last trough, and lastEventCode is 1 only if
                        // offset2 has moved since the last report, so each peak is reported once.
                        // flags is that peak minus the trough before it, which mode 3 saved in
                        // offset6.
                        if ((sensor.offset2 - sensor.offset7) > sensor.limit) {
                            sensor.offset3 = sensor.offset7;
                            if (sensor.offset2 != sensor.offset5) {
                                sensor.lastEventCode = 1;
                            } else {
                                sensor.lastEventCode = 0;
                            }
                            sensor.offset5 = sensor.offset2;
                            sensor.gainFactor = 0;
                            sensor.mode = 3;
                            sensor.flags = (sensor.offset5 - sensor.offset6);
                            if (sensor.lastEventCode == 1 && sensor.sleepSession != null) {
                                sensor.sleepSession.onValueChanged(sensor.flags);
                            }
                        } else {
                            // A shallow trough sends the detector back to peak search: to mode 1
                            // when gainFactor is 1, otherwise to mode 3.
                            if (sensor.gainFactor == 1) {
                                sensor.mode = 1;
                            } else {
                                sensor.mode = 3;
                            }
                        }
                    } else if (sensor.mode == 3 && sensor.countA >= 0 && sensor.countB < 0 && (sensor.countA - sensor.countB) > sensor.maxCount) {
                        // Mode 3 looks for the next peak. It replaces offset2 only if it rises
                        // more than limit above the last trough, and that trough is then kept in
                        // offset6 for the flags difference. The mode returns to 2 either way, so a
                        // low peak leaves offset2 unchanged and the next trough sees no new peak.
                        sensor.phase = sensor.thresholds[1];
                        if ((sensor.phase - sensor.offset3) > sensor.limit) {
                            sensor.offset2 = sensor.phase;
                            sensor.offset6 = sensor.offset3;
                        }
                        sensor.mode = 2;
                    }
                }
                break;
            case 2:
                // 压力值持续超过64000达3秒后，提示测试人员离开床垫
                // 如果在超时之前没有收到一些数据，测试将失败
                if(intValue > 64000){
                    // The 3 seconds are measured between readings: they pass only when a reading
                    // above 64000 arrives more than 3000 ms after the first one of an unbroken
                    // run. Each such later reading moves timeFlag2 forward, so the 30-second
                    // window runs from the last of them.
                    if(timeOut == null){
                        timeOut = new Date();
                    }else {
                        time1 = timeOut.getTime();
                        time2 = (new Date()).getTime();
                        if ((time2 - time1) > 3000) {
                            StringDecoder.decode(2843);
                            StringDecoder.decode(2844);
                            secondTestStatus.setText(getString(R.string.please_leave_the_mattress));
                            timeout = true;
                            timeFlag2 = new Date();
                        }
                    }
                }else{
                    timeOut = null;
                    // Progress starts only after pressure drops below 64000 following the prompt;
                    // isUnderProcess blocks new threads once the delayed task is posted.
                    if(timeout && !isUnderProcess){
                        // The posted Runnable waits 2 s, then a background thread posts ten
                        // updates with values 0, 10 up to 90, 2 s apart, stopping early once
                        // processFinished is set.
                        isUnderProcess = true;
                        //延迟2秒后启动线程，每2秒更新一次处理进度
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isUnderProcess = true;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < 10 && !processFinished; i++) {
                                            final int finalI = i;
                                            // setText must run on the UI thread, so each update
                                            // goes through the main looper; processFinished is
                                            // checked again there because the test can pass
                                            // between posting and running.
                                            new Handler(getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!processFinished) {
                                                        secondTestStatus.setText(getString(R.string.processing) + StringDecoder.decode(4671) + (finalI * 10) + StringDecoder.decode(4672));
                                                    }
                                                }
                                            });
                                            try {
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();
                            }
                        }, 2000);
                    }
                }
                //提示离开床垫之后才开始检查收到的字符串
                //如果在超时之前收到了预期的值，测试通过，否则30秒后测试失败
                if(timeout){
                    // Checked on every reading once the prompt is up, so a stored string is
                    // noticed at the next int reading. A pass sets testState to -1 so later
                    // readings skip the switch, and sets processFinished so the progress thread
                    // stops and the continue button closes the activity.
                    if(something.equals(StringDecoder.decode(2845))){
                        StringDecoder.decode(2846);
                        StringDecoder.decode(2847);
                        processFinished = true;
                        testState = -1;
                        secondTestCheck.setVisibility(LinearLayout.VISIBLE);
                        secondTestStatus.setText(getString(R.string.testing_successfully));
                        secondTestContinueButton.setText(getString(R.string.testing_completed));
                    }else if ((new Date().getTime() - timeFlag2.getTime()) > 30*1000) {
                        testState = -1;
                        secondTestStatus.setText(getString(R.string.testing_failure));
                        //设置字符串颜色
                        secondTestStatus.setTextColor(Color.RED);
                        secondTestContinueButton.setText(getString(R.string.testing_completed));
                        //再次显示按钮
                        againButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }

    /**
     * 当手放在床垫上，此时压力不小于200时候，TextView显示检测到然后第一项✔上
     * 如果与第一次检测间隔不足1秒，就没有第二项✔
     */
    @Override
    public void onValueChanged(int intValue) {
        HexUtil.createBuilderFor(2850).append(StringDecoder.decode(2851)).append(intValue).toString();
        // Example: reports of 200 or more at 0 ms, 400 ms and 1200 ms show check 1, are ignored,
        // then show check 2, which brings passedTime to 2. The interval is counted from timeFlag1,
        // which is not moved once set.
        if (testState == 1 && intValue >= 200 && passedTime < 2) {
            if (timeFlag1 == null) {
                timeFlag1 = new Date();
                firstTestCheck1.setVisibility(LinearLayout.VISIBLE);
            } else if (((new Date().getTime()) - timeFlag1.getTime()) >= 1000) {
                firstTestCheck2.setVisibility(LinearLayout.VISIBLE);
            }
            else{
                return;
            }
            StringDecoder.decode(2852);
            StringDecoder.decode(2853);
            passedTime++;
            if (passedTime >= 2) {
                StringDecoder.decode(2854);
                StringDecoder.decode(2855);
                firstTestStatus.setText(getString(R.string.testing_successfully));
                firstTestContinueButton.setText(getString(R.string.next));
                //恢复为不透明
                firstTestContinueButton.setAlpha(1f);
            }
        }
    }

    @Override
    public void onStringReceived(String strValue) {
        HexUtil.createBuilderFor(2848).append(StringDecoder.decode(2849)).append(strValue).toString();
        // Only stores the string; the comparison happens in the second-test branch of
        // onIntReceived.
        this.something = strValue;
    }

    /**
     * Common RelativeLayout type, so the three pages share one list for the adapter; each subclass
     * inflates its layout and adds it as its child.
     */
    public class BasePage extends RelativeLayout {

        public BasePage(Context context) {
            super(context);
        }
    }

    public class StartPage extends BasePage {
        public StartPage(Context context) {
            super(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.setting_product_self_test_sub1, null);
            startButton = (Button)inflate.findViewById(R.id.button_start_test);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(1);
                    //开始点击之后，第一个界面进入第一个测试阶段
                    testState = 1;
                }
            });
            cancelButton = (Button)inflate.findViewById(R.id.button_cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before finishing so MainActivity no longer holds this activity;
                    // SensorSettings.sleepSession is left for onDestroy.
                    MainActivity.hh = null;
                    Activity_Product_Self_Test.this.finish();
                }
            });
            addView(inflate);
        }
    }

    public class FirstTestPage extends BasePage {
        public FirstTestPage(Context context) {
            super(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.setting_product_self_test_sub2, null);
            firstTestStatus = (TextView)inflate.findViewById(R.id.textView_detecting);
            firstTestStatus.setVisibility(LinearLayout.VISIBLE);
            firstTestCheck1 = (LinearLayout)inflate.findViewById(R.id.LinearLayout_Test1_check1);
            firstTestCheck1.setVisibility(LinearLayout.INVISIBLE);
            firstTestCheck2 = (LinearLayout)inflate.findViewById(R.id.LinearLayout_Test1_check2);
            firstTestCheck2.setVisibility(LinearLayout.INVISIBLE);
            firstTestContinueButton = (Button)inflate.findViewById(R.id.button_sub2_continue);
            firstTestContinueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当第一次测试当压力true且时间够的时候，passedTime=2；
                    //当上面条件不满足时候，就弹出提示框，点击确认就直接关闭了
                    if(passedTime<2){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Activity_Product_Self_Test.this);
                        dialog.setTitle(getString(R.string.remind_title));
                        dialog.setMessage(getString(R.string.product_self_test_fail_and_contact_service));
                        dialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.hh = null;
                                Activity_Product_Self_Test.this.finish();
                            }
                        });
                        dialog.show();
                        return;
                    }
                    //passedTime达到2说明前面的测试成功且完成
                    testState = 2;
                    // testState is already 2 when this page shows, so the next int reading goes to
                    // the second-test branch instead of the detector.
                    mViewPager.setCurrentItem(2);
                }
            });
            addView(inflate);
        }
    }

    public class SecondTestPage extends BasePage {
        public SecondTestPage(Context context) {
            super(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.setting_product_self_test_sub3, null);

            secondTestStatus = (TextView)inflate.findViewById(R.id.textView_sun3_detecting);
            secondTestStatus.setVisibility(LinearLayout.VISIBLE);

            secondTestCheck = (LinearLayout)inflate.findViewById(R.id.LinearLayout_Test2_check1);
            secondTestCheck.setVisibility(LinearLayout.INVISIBLE);

            againButton = (Button)inflate.findViewById(R.id.button_sub3_again);
            againButton.setVisibility(LinearLayout.INVISIBLE);
            againButton.setOnClickListener(new View.OnClickListener() {
                //点击之后清除原状态重新测试，开始找数值变化
                @Override
                public void onClick(View v) {
                    // A failure left testState at -1. Setting 2 again makes readings start a new
                    // 64000 run, and clearing timeout, isUnderProcess and processFinished lets the
                    // prompt, the progress task and the string check happen again.
                    testState = 2;
                    timeFlag2 = null;
                    timeOut = null;
                    timeout = false;
                    isUnderProcess = false;
                    processFinished = false;
                    secondTestCheck.setVisibility(LinearLayout.INVISIBLE);
                    secondTestStatus.setText(getString(R.string.detecting));
                    //设置Text的颜色（绿色）
                    secondTestStatus.setTextColor(Color.argb(255,31,100,37));
                    secondTestContinueButton.setText(getString(R.string.cancel));
                    //隐藏按钮
                    againButton.setVisibility(View.INVISIBLE);
                }
            });
            secondTestContinueButton = (Button)inflate.findViewById(R.id.button_sub3_continue);
            secondTestContinueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //第二次测试未完成时点击就是取消，
                    // processFinished=true的时候显示完成测试
                    if (processFinished) {
                        MainActivity.hh = null;
                        Activity_Product_Self_Test.this.finish();
                        return;
                    }
                    // Any other state, including a failed test, shows the failure dialog, whose
                    // confirm closes the activity.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Activity_Product_Self_Test.this);
                    dialog.setTitle(Activity_Product_Self_Test.this.getString(R.string.remind_title));
                    dialog.setMessage(getString(R.string.product_self_test_fail_and_contact_service));
                    dialog.setPositiveButton(Activity_Product_Self_Test.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MainActivity.hh = null;
                            Activity_Product_Self_Test.this.finish();
                        }
                    });
                    dialog.show();
                }
            });
            addView(inflate);
        }
    }

    /**
     * Serves the prebuilt pages from mViewList. instantiateItem returns the page itself as its
     * key, so isViewFromObject is an identity check. destroyItem only detaches the view while the
     * list keeps it, so the fields set in the page constructors stay valid when the page is added
     * again.
     */
    public class TestPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. On the first test page it shows the shared failure dialog, on
        // the second it acts as the continue button and closes only after a pass, and on the start
        // page it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //按下的如果是BACK
            switch(mViewPager.getCurrentItem()){
                case 1:
                    dialog.show();
                    break;
                case 2:
                    secondTestContinueButton.callOnClick();
                    break;
                default:
                    MainActivity.hh = null;
                    Activity_Product_Self_Test.this.finish();
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Each static reference is cleared only if it still points at this activity, so a
        // reference set by a newer instance is kept.
        if (MainActivity.hh == this) {
            MainActivity.hh = null;
        }
        if (SensorSettings.sleepSession == this) {
            SensorSettings.sleepSession = null;
        }
        super.onDestroy();
    }
}

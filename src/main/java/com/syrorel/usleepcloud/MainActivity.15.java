package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.data.model.DeviceItem;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.PieChartView;
import app.ui.listeners.SleepBarChartView;
import app.ui.listeners.SleepChartView;
import app.ui.listeners.SleepDbHelper;
import app.ui.listeners.SleepLogAdapter;
import app.ui.listeners.SleepLogWeekAdapter;

import app.res.StringDecoder;
import app.device.bridge.SleepMatController;
import com.huijia.health12.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that receives device connection callbacks and frames. Most connection callbacks end by
 * calling resetState2.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener
{
    @Override
    public void setEnabled( boolean b )
    {
        String message = StringDecoder.decode( 1228 ) + b;
        StringDecoder.decode( 1229 );
        StringDecoder.decode( 1230 );
        resetState2();
    }



    public void aircare_duid( View view )
    {
        // Taps are counted with no time limit in this method. The fifth tap opens the dialog and
        // the count starts over at zero.
        coffeeTapCount++;//连续点击点击次数
        if( coffeeTapCount >= 5 )
        {
            String giuyr = StringDecoder.decode( 2048 );
            showUidDialog( giuyr );
            coffeeTapCount = 0;
            Boolean result = true;
        }
    }

    public void alarmtime1( View view )
    {
        // The shared alarmSettingView is removed from the frame first. Adding a view that still
        // has a parent throws IllegalStateException.
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 702 );
        setupTimePicker( 1 );
    }

    public void alarmtime2( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 703 );
        setupTimePicker( 2 );
    }

    public void alarmtime3( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 704 );
        setupTimePicker( 3 );
    }

    public void alarmtime4( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 705 );
        setupTimePicker( 4 );
    }

    public void alarmtime5( View view )
    {
        contentFrame.removeAllViews();
        contentFrame.addView( alarmSettingView );
        alarmKey = StringDecoder.decode( 706 );
        setupTimePicker( 5 );
    }

    @Override
    public void onReady()
    {
        StringDecoder.decode( 1051 );
        StringDecoder.decode( 1052 );
        StringDecoder.decode( 1053 );
        resetState2();
        // deviceReady is set before updateConnectionState so that the update runs with the ready
        // flag already true.
        deviceReady = true;
        StringDecoder.decode( 1054 );
        StringDecoder.decode( 1055 );
        updateConnectionState();
    }

    // Shows the number with a prefix chosen by whether it has one digit or more
    public final void setNumberText( int value, TextView view )
    {
        StringBuilder builder;
        int prefixIndex;
        // Negative values also take the one-digit prefix, since they are below 10. For example, 7
        // gets prefix 901 and 12 gets prefix 902.
        if( value < 10 )
        {
            builder = new StringBuilder();
            prefixIndex = 901;
        }
        else
        {
            builder = new StringBuilder();
            prefixIndex = 902;
        }
        view.setText( builder.append( StringDecoder.decode( prefixIndex ) ).append( value ).toString() );
    }

    @Override
    public void onIdle()
    {
        StringDecoder.decode( 1222 );
        StringDecoder.decode( 1223 );
        StringDecoder.decode( 1224 );
        resetState2();
    }

    @Override
    public void onStatusCode( int code )
    {
        String message = StringDecoder.decode( 1240 ) + code;
        StringDecoder.decode( 1241 );
        StringDecoder.decode( 1242 );
        resetState2();
    }

    @Override
    public void onMessage( String s )
    {
        // s must not be null. Messages with this prefix are dropped only while filterEnabled is
        // true; otherwise they go through the same reset as any other message.
        if( s.startsWith( StringDecoder.decode( 1007 ) ) && filterEnabled )
        {
            return;
        }
        StringDecoder.decode( 1008 );
        StringDecoder.decode( 1009 );
        StringDecoder.decode( 1010 );
        resetState2();
    }

    public void updateSleepState()
    {
        dataReady = true;
        // firstUpdate is cleared later in this method, so the second test only applies on the
        // first call after it is set.
        if( ( !AppConfig.statusPanelHidden
                && prefs.getString( StringDecoder.decode( 1177 ), StringDecoder.decode( 1178 ) ).equals( StringDecoder.decode( 1179 ) ) )
                || ( prefs.getString( StringDecoder.decode( 1180 ), StringDecoder.decode( 1181 ) ).equals( StringDecoder.decode( 1182 ) ) && firstUpdate ) )
        {
            deviceController.setAlertEnabled( false );
        }
        if( prefs.getString( StringDecoder.decode( 1183 ), StringDecoder.decode( 1184 ) ).equals( StringDecoder.decode( 1185 ) ) )
        {
            stateNotified = true;
            AppConfig.alertEnabled = false;
            deviceController.setAlertEnabled( false );
        }
        // stateCode still holds the value from the previous update here. It is recomputed only
        // further down.
        if( awaitingAck && stateCode.equals( StringDecoder.decode( 1186 ) ) )
        {
            stateNotified = true;
            AppConfig.alertEnabled = false;
            clearAlerts();
            // progressDialog must already exist whenever awaitingAck is set.
            progressDialog.cancel();
            Message message = new Message();
            message.what = 2;
            dialogHandler.sendMessage( message );
            if( familyNotifyEnabled )
            {
                familyHandler.sendEmptyMessage( 0 );
                awaitingAck = false;
                reminderPending = false;
                String name = getDisplayName();
                AppConfig.notificationText = getString( R.string.Your_family_is_there ) + name
                        + getString( R.string.Resumed_activity );
                notifyHandler.sendEmptyMessage( 0 );
            }
            else
            {
                sendStatusMessage( StringDecoder.decode( 1187 ) );
                reminderPending = false;
            }
        }
        refreshHandler.sendEmptyMessage( 0 );
        if( alarmEnabled )
        {
            applyMode( 3 );
        }
        int state = AppConfig.sleepState;
        // sleepState 2 and 1 get their own codes; every other value, including 0 and 3, shares the
        // third.
        stateCode = StringDecoder.decode( state == 2 ? 1188 : state == 1 ? 1189 : 1190 );
        firstUpdate = false;
        canSwitch = false;
        Boolean.valueOf( true );
        busy = false;
        resumed = true;
        bottomLayout.setVisibility( View.VISIBLE );
        bottomBar.setVisibility( View.VISIBLE );
        int sleepingState = AppConfig.sleepState;
        // Light (1) and deep (2) sleep use the four monitoring frames twice over. Other states
        // fill all eight slots with one awake image. babyFrames needs at least 8 slots.
        if( sleepingState != 0 && sleepingState != 3 )
        {
            AppConfig.matStatusText = getString( sleepingState == 1 ? R.string.mat_status_sleeplight
                    : R.string.mat_status_sleepdeep );
            int[] frames = babyFrames;
            if( AppConfig.imageStyle.equals( StringDecoder.decode( 1192 ) ) )
            {
                frames[0] = R.drawable.baby_sleep_monitoring_no1;
                frames[1] = R.drawable.baby_sleep_monitoring_no2;
                frames[2] = R.drawable.baby_sleep_monitoring_no3;
                frames[3] = R.drawable.baby_sleep_monitoring_no4;
                frames[4] = R.drawable.baby_sleep_monitoring_no1;
                frames[5] = R.drawable.baby_sleep_monitoring_no2;
                frames[6] = R.drawable.baby_sleep_monitoring_no3;
                frames[7] = R.drawable.baby_sleep_monitoring_no4;
            }
            else
            {
                frames[0] = R.drawable.baby_sleep_monitoring_no1_f;
                frames[1] = R.drawable.baby_sleep_monitoring_no2_f;
                frames[2] = R.drawable.baby_sleep_monitoring_no3_f;
                frames[3] = R.drawable.baby_sleep_monitoring_no4_f;
                frames[4] = R.drawable.baby_sleep_monitoring_no1_f;
                frames[5] = R.drawable.baby_sleep_monitoring_no2_f;
                frames[6] = R.drawable.baby_sleep_monitoring_no3_f;
                frames[7] = R.drawable.baby_sleep_monitoring_no4_f;
            }
        }
        else
        {
            AppConfig.matStatusText = getString( R.string.mat_status_awake );
            int[] frames = babyFrames;
            if( AppConfig.imageStyle.equals( StringDecoder.decode( 1191 ) ) )
            {
                frames[0] = R.drawable.babywakeup;
                frames[1] = R.drawable.babywakeup;
                frames[2] = R.drawable.babywakeup;
                frames[3] = R.drawable.babywakeup;
                frames[4] = R.drawable.babywakeup;
                frames[5] = R.drawable.babywakeup;
                frames[6] = R.drawable.babywakeup;
                frames[7] = R.drawable.babywakeup;
            }
            else
            {
                frames[0] = R.drawable.babywakeup_f;
                frames[1] = R.drawable.babywakeup_f;
                frames[2] = R.drawable.babywakeup_f;
                frames[3] = R.drawable.babywakeup_f;
                frames[4] = R.drawable.babywakeup_f;
                frames[5] = R.drawable.babywakeup_f;
                frames[6] = R.drawable.babywakeup_f;
                frames[7] = R.drawable.babywakeup_f;
            }
        }
        if( !AppConfig.statusPanelHidden )
        {
            bottomLayout.setVisibility( View.VISIBLE );
        }
        bottomBar.setVisibility( View.VISIBLE );
        int currentState = AppConfig.sleepState;
        // State 0 is moved to 3 and reported through awakeHandler. Values outside 0..3 also become
        // 3 but go through stateHandler. States 1, 2 and 3 are left as they are.
        if( currentState == 0 )
        {
            AppConfig.sleepState = 3;
            new Date();
            awakeHandler.sendEmptyMessage( 0 );
        }
        else if( currentState != 2 && currentState != 1 && currentState != 3 )
        {
            AppConfig.sleepState = 3;
            stateHandler.sendEmptyMessage( 0 );
        }
        sleepStateFlag = 1;
    }

    public void cancelSendPacket( View view )
    {
        // Progress is reset and the user is told before the toggle command with 0 is sent to the
        // device.
        sequenceIndex = 0;
        applyOtaSettingFirst = false;
        textprograss.setText( StringDecoder.decode( 1433 ) );
        Toast.makeText( appContext, StringDecoder.decode( 1434 ), Toast.LENGTH_LONG ).show();
        deviceController.sendAlarmToggle( 0 );
    }

    public void clear( View view )
    {
        deviceItems.clear();
        // always ends in a NullPointerException
        throw null;
    }

    public void close( View view )
    {
        // Only the search panel stays visible; the other five panels are hidden.
        searchBluetooth1.setVisibility( View.VISIBLE );
        bluetooth.setVisibility( View.GONE );
        alarmUi12.setVisibility( View.GONE );
        zaixianupdate.setVisibility( View.GONE );
        zaixianupdate2.setVisibility( View.GONE );
        historicalRecord.setVisibility( View.GONE );
    }

    public void coffeduid( View view )
    {
        // Same five-tap rule as aircare_duid, with its own counter.
        countuid++;//连续点击点击次数
        if( countuid >= 5 )
        {
            String rhyul = StringDecoder.decode( 698 );
            showUidDialog( rhyul );
            countuid = 0;
        }
    }

    public void connect_abnormaility_endttime_hour( View view )
    {
        String giuy = StringDecoder.decode( 899 );
        showIntervalDialog( giuy );
    }

    public void connect_abnormaility_endttime_minute( View view )
    {
        String ryueu3 = StringDecoder.decode( 900 );
        showIntervalDialog( ryueu3 );
    }

    public void connect_abnormaility_endttime_period( View view )
    {
        // Toggles between the two halves of the day while keeping the hour in 0..23. For example,
        // 14 becomes 2 (morning) and 9 becomes 21 (afternoon).
        if( AppConfig.endHour >= 12 )
        {
            AppConfig.endHour -= 12;
            connect_abnormaility_endttime_period.setText( getString( R.string.morning ) );
        }
        else
        {
            AppConfig.endHour += 12;
            connect_abnormaility_endttime_period.setText( getString( R.string.afternoon ) );
        }
        applyAbnormalityTime();
    }

    public void connect_abnormaility_starttime_period( View view )
    {
        // Same toggle as the end time, for example 12 becomes 0 and 0 becomes 12.
        if( AppConfig.startHour >= 12 )
        {
            AppConfig.startHour -= 12;
            connect_abnormaility_starttime_period.setText( getString( R.string.morning ) );
        }
        else
        {
            AppConfig.startHour += 12;
            connect_abnormaility_starttime_period.setText( getString( R.string.afternoon ) );
        }
        applyAbnormalityTime();
    }

    public void connect_abnormaility_startttime_hour( View view )
    {
        String ryueu = StringDecoder.decode( 897 );
        showIntervalDialog( ryueu );
    }

    public void connect_abnormaility_startttime_minute( View view )
    {
        String gyuey4 = StringDecoder.decode( 898 );
        showIntervalDialog( gyuey4 );
    }

    @Override
    public void setDelay( int i, int j )
    {
        String.format( StringDecoder.decode( 1225 ), i, j );
        StringDecoder.decode( 1226 );
        StringDecoder.decode( 1227 );
        resetState2();
    }

    @Override
    public void onDataSent( String s )
    {
        StringDecoder.decode( 1011 );
        StringDecoder.decode( 1012 );
        resetState2();
    }

    public void refreshCalendarList()
    {
        if( isDayMode )
        {
            if (AppConfig.useRemoteData) {
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshSleepView();
                StringDecoder.decode( 971 );
                loadStatusList();
            }
            listView.setAdapter(dayAdapter);
            dayAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new PieChartView(appContext));
        }
        else if( isAlarmSet )
        {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);//星期
            Date selTime2 = new Date();
            try {
                selTime2 = dayFormat.parse(dateString);
            } catch (ParseException e) {
            }
            new Date();
            new Date();
            new Date();
            // dayOfWeek comes from the calendar field, while the shift is applied to the parsed
            // dateString. If parsing fails, selTime2 stays at the current time.
            Calendar endcalendar2 = Calendar.getInstance();
            endcalendar2.get(Calendar.WEEK_OF_YEAR);
            endcalendar2.setTime(selTime2);
            //获取最早时间的日期
            endcalendar2.add(Calendar.DATE, 7 - dayOfWeek - 6);
            Date startDate2 = endcalendar2.getTime();
            //获取最晚时间的日期
            endcalendar2.add(Calendar.DATE, 6);
            endcalendar2.getTime();
            Date endDate2 = endcalendar2.getTime();
            // Fills weekDates from index 6 (the last day) back to index 0 (the first day). The
            // array needs at least 7 slots.
            for( int i = 6; i >= 0; i-- )
            {
                if( i == 6 )
                {
                    endcalendar2.add(Calendar.DATE, 0);
                    Date datedtate = endcalendar2.getTime();
                    String datedtateString = dayFormat.format(datedtate);
                    weekDates[i] = datedtateString;
                }
                else
                {
                    endcalendar2.add(Calendar.DATE, -1);
                    Date datedtate = endcalendar2.getTime();

                    String datedtateString = dayFormat.format(datedtate);

                    weekDates[i] = datedtateString;

                }
            }
            if (AppConfig.useRemoteData) {

                // The range start and end are stored in dateKey2 and stateKey before the message
                // is posted.
                dateKey2 = formatDateKey( dayFormat.format(startDate2) );
                stateKey = formatDateKey( dayFormat.format(endDate2) );
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshWeekStats();
                StringDecoder.decode( 972 );
                updateSleepCounts();
            }

            listView.setAdapter(weekAdapter);
            weekAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new SleepChartView(appContext));
        }
        //日历月
        else if( isMonthMode )
        {
            Date dateD2 = new Date();
            new Date();
            new Date();


            Calendar calScaleStart = Calendar.getInstance();
            try
            {
                dateD2 = dayFormat.parse(dateString);
            }
            catch( ParseException e )
            {
            }
            calScaleStart.setTime(dateD2);
            //当月天
            int longestDay20 = calScaleStart.getActualMaximum(Calendar.DAY_OF_MONTH);
            AppConfig.daysInMonth = longestDay20;
            calScaleStart.set(Calendar.DATE, 1);
            // 获取前月的第一天
            Date startDate2 = calScaleStart.getTime();
            AppConfig.monthStartDate = calScaleStart.getTime();
            calScaleStart.getTime();
            //获取最晚时间的日期
            calScaleStart.add(Calendar.DATE, longestDay20 - 1);
            Date endDate2 = calScaleStart.getTime();
            // Fills monthDates[length..1] with index 0 left untouched. A 31-day month needs an
            // array of at least 32. These entries use minuteFormat, not dayFormat.
            for (int i = longestDay20; i > 0; i--) {
                if (i == longestDay20) {
                    calScaleStart.add(Calendar.DATE, 0);
                    Date datedtate = calScaleStart.getTime();
                    String datedtateString = minuteFormat.format(datedtate);
                    monthDates[i] = datedtateString;
                } else {
                    calScaleStart.add(Calendar.DATE, -1);
                    Date datedtate = calScaleStart.getTime();

                    String datedtateString = minuteFormat.format(datedtate);
                    monthDates[i] = datedtateString;
                }
            }
            if (AppConfig.useRemoteData) {
                dateKey2 = formatDateKey( dayFormat.format(startDate2) );
                stateKey = formatDateKey( dayFormat.format(endDate2) );
                messageHandler.sendEmptyMessage(0);
            } else {
                refreshMonthStats();
                StringDecoder.decode( 973 );
                loadMonthStatusList();
            }

            listView.setAdapter(monthAdapter);
            monthAdapter.notifyDataSetChanged();
            contentContainer.removeAllViews();
            contentContainer.addView(new SleepBarChartView(appContext));
        }

    }

    @Override
    public void setDeviceName( String s )
    {
        String s_2 = StringDecoder.decode( 1231 ) + s;
        StringDecoder.decode( 1232 );
        StringDecoder.decode( 1233 );
        resetState2();

        // Throws NumberFormatException when s is not a plain integer; this runs after resetState2,
        // so the reset has already happened by then.
        int j = Integer.valueOf( s ).intValue();
        // Shows the reminder at most once while isProcessing stays false. The flag is cleared
        // right after the dialog is built, so later values below 180321 stay silent.
        if( j < 180321 && isProcessing )
        {
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setTitle( getString( R.string.Remind ) );
            builder.setMessage( getString( R.string.Version_is_not_supported ) );
            builder.setNegativeButton( getString( R.string.confirm ), null ).show();
            isProcessing = false;
        }

        StringBuilder stringbuilder = new StringBuilder( StringDecoder.decode( 1234 ) );
        stringbuilder.append( StringDecoder.decode( 1235 ) ).append( s ).toString();

    }

    public void saveSleepRecord( String s1, String s2, String s3, String s4, int i )
    {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode( 2088 ));
        String s5 = simpleDateFormat.format( date );
        SQLiteDatabase mySQLiteDatabase = dbHelper.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        // j is the current row count. Inserts use j + 1 as the new key, and updates finish their
        // where-clause with j.
        Cursor cursor = mySQLiteDatabase.query(StringDecoder.decode( 2089 ), null, null, null, null, null, StringDecoder.decode( 2090 ));
        int j = cursor.getCount();
        // When this holds, no row is written, but the listing query below still runs.
        if( s1.equals( s2 ) && s1.equals(StringDecoder.decode( 2091 )) )
        {
            cursor.close();
        }
        else
        {
            String s6 = null;
            byte byte0 = -1;
            // The hash only narrows the choice; equals confirms the match. Any s3 that matches no
            // case leaves byte0 at -1 and falls to the default label.
            switch( s3.hashCode() )
            {
                case 49: // '1'
                    if( s3.equals(StringDecoder.decode( 2092 )) )
                    {
                        byte0 = 0;
                    }
                    break;

                case 50: // '2'
                    if( s3.equals(StringDecoder.decode( 2093 )) )
                    {
                        byte0 = 1;
                    }
                    break;

                case 51: // '3'
                    if( s3.equals(StringDecoder.decode( 2094 )) )
                    {
                        byte0 = 2;
                    }
                    break;

                case 52: // '4'
                    if( s3.equals(StringDecoder.decode( 2095 )) )
                    {
                        byte0 = 3;
                    }
                    break;

                case 53: // '5'
                    if( s3.equals(StringDecoder.decode( 2096 )) )
                    {
                        byte0 = 4;
                    }
                    break;
            }
            switch( byte0 )
            {
                case 0: // '\0'
                    s6 = StringDecoder.decode( 2097 );
                    break;

                case 1: // '\001'
                    s6 = StringDecoder.decode( 2098 );
                    break;

                case 2: // '\002'
                    s6 = StringDecoder.decode( 2099 );
                    break;

                case 3: // '\003'
                    s6 = StringDecoder.decode( 2100 );
                    break;

                case 4: // '\004'
                    s6 = StringDecoder.decode( 2101 );
                    break;

                default:
                    s6 = StringDecoder.decode( 2102 );
                    break;
            }
            // Any label other than this one is written as a row. This one only rewrites one field
            // of the row picked by j.
            if( !s6.equals(StringDecoder.decode( 2103 )) )
            {
                // With i == -1 and at least two rows, the first two rows in query order are
                // compared. They are merged into one row only if their dates (first 10 characters)
                // or their column 3 values match.
                if( i == -1 && j > 1 )
                {
                    cursor.moveToFirst();
                    // Column 2 must hold at least 10 characters and must not be null. Otherwise
                    // substring throws.
                    String s10 = cursor.getString( 2 ).substring( 0, 10 );
                    String s12 = cursor.getString( 3 );
                    cursor.moveToNext();
                    String s11 = cursor.getString( 2 ).substring( 0, 10 );
                    String s13 = cursor.getString( 3 );
                    if( s10.equals( s11 ) || s12.equals( s13 ) )
                    {
                        contentvalues.put(StringDecoder.decode( 2104 ), s10 + StringDecoder.decode( 2105 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2106 ), s4);
                        mySQLiteDatabase.update(StringDecoder.decode( 2107 ), contentvalues, StringDecoder.decode( 2108 ) + j, null);
                        lastMessage = s10 + StringDecoder.decode( 2109 ) + s2;
                    }
                    else
                    {
                        // The new row's key is one past the count, for example 4 rows give key 5.
                        j++;
                        contentvalues.put(StringDecoder.decode( 2110 ), Integer.valueOf( j ));
                        contentvalues.put(StringDecoder.decode( 2111 ), s5 + StringDecoder.decode( 2112 ) + s1);
                        contentvalues.put(StringDecoder.decode( 2113 ), s5 + StringDecoder.decode( 2114 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2115 ), s6);
                        contentvalues.put(StringDecoder.decode( 2116 ), s4);
                        mySQLiteDatabase.insert(StringDecoder.decode( 2117 ), null, contentvalues);
                    }
                }
                else
                if( i == -1 && j == 1 )
                {
                    cursor.moveToFirst();
                    String s8 = cursor.getString( 2 ).substring( 0, 10 );
                    String s14 = cursor.getString( 3 );
                    if( s8.equals( s5 ) || s14.equals( s6 ) )
                    {
                        contentvalues.put(StringDecoder.decode( 2118 ), s8 + StringDecoder.decode( 2119 ) + s2);
                        contentvalues.put(StringDecoder.decode( 2120 ), s4);
                        mySQLiteDatabase.update(StringDecoder.decode( 2121 ), contentvalues, StringDecoder.decode( 2122 ) + j, null);
                        lastMessage = s8 + StringDecoder.decode( 2123 ) + s2;
                    }
                }
                else
                {
                    j++;
                    contentvalues.put(StringDecoder.decode( 2124 ), Integer.valueOf( j ));
                    contentvalues.put(StringDecoder.decode( 2125 ), s5 + StringDecoder.decode( 2126 ) + s1);
                    contentvalues.put(StringDecoder.decode( 2127 ), s5 + StringDecoder.decode( 2128 ) + s2);
                    contentvalues.put(StringDecoder.decode( 2129 ), s6);
                    contentvalues.put(StringDecoder.decode( 2130 ), s4);
                    mySQLiteDatabase.insert(StringDecoder.decode( 2131 ), null, contentvalues);
                }
            }
            else
            {
                contentvalues.put(StringDecoder.decode( 2132 ), s5 + StringDecoder.decode( 2133 ) + s2);
                mySQLiteDatabase.update(StringDecoder.decode( 2134 ), contentvalues, StringDecoder.decode( 2135 ) + j, null);
            }
            cursor.close();
        }
        Cursor querys = mySQLiteDatabase.rawQuery(StringDecoder.decode( 2137 ), new String[] {
        	StringDecoder.decode( 2136 )
        });

        int totalRecord = querys.getCount();
        querys.moveToFirst();
        // Walks every returned row once; moveToFirst above is needed so the first read lands on
        // row 0.
        for( int index = 0; index < totalRecord; index++ )
        {
            StringBuilder stringbuilder = new StringBuilder( StringDecoder.decode( 2138 ) );
            String recordInfo = stringbuilder
            		.append( querys.getString( 4 ) )
            		.append( StringDecoder.decode( 2139 ) ).append( querys.getString( 1 ) )
            		.append( StringDecoder.decode( 2140 ) ).append( querys.getString( 2 ) )
            		.append( StringDecoder.decode( 2141 ) ).append( querys.getString( 0 ) )
            		.append( StringDecoder.decode( 2142 ) ).append( querys.getString( 3 ) ).toString();

            querys.moveToNext();
        }

        querys.close();
    }

    /**
     * volatile so that a controller assigned on one thread is seen by reads on any other.
     */
    public static volatile SleepMatController deviceController;
    public static Context appContext;
    /**
     * Shared by every instance through the static field, like appContext and the device state
     * flags below.
     */
    public static SharedPreferences prefs;
    public static int sleepStateFlag;
    public static boolean deviceReady;
    public static boolean stateNotified;
    public FrameLayout contentContainer;
    public String babyId;
    public View alarmSettingView;
    public LinearLayout zaixianupdate2;
    public int coffeeTapCount;
    public TextView textprograss;
    public LinearLayout historicalRecord;
    public String dayLabel;
    public String lastMessage;
    public int commandIndex;
    public int batchSize;
    public String buundPath;
    public String buundPath2;
    public String inipath;
    public ListView listView;
    public ImageButton previous;
    public String uids;
    public String commandText;
    public ImageButton nest;
    public String babyName3;
    public ImageButton empty;
    public String endDate;
    public LinearLayout bottomLayout;
    public String dateKeyOne;
    public FrameLayout contentFrame;
    public TextView connect_abnormaility_starttime_period;
    public TextView connect_abnormaility_endttime_period;
    public String dateKeyThree;
    public ArrayList<DeviceItem> deviceItems;
    public String dateKey2;
    public ImageButton stop;
    public String stateKey;
    public LinearLayout bluetooth;
    public LinearLayout bottomBar;
    public LinearLayout alarmUi12;
    public String dateKey;
    public LinearLayout searchBluetooth1;
    public LinearLayout zaixianupdate;
    public boolean familyNotifyEnabled;
    public boolean filterEnabled;
    public String languageKey;
    public int minuteCounter;
    public boolean applyOtaSettingFirst;
    public int sequenceIndex;
    public Dialog progressDialog;
    public SleepLogAdapter dayAdapter;//适配器
    public SleepLogWeekAdapter weekAdapter;//适配器
    public SleepLogWeekAdapter monthAdapter;//适配器
    public int[] babyFrames;
    public boolean isDayMode;
    public boolean isAlarmSet;
    public boolean isMonthMode;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat minuteFormat;
    public Calendar calendar;
    public String dateString;
    public boolean alarmEnabled;
    public boolean reminderPending;
    public boolean firstUpdate;
    public boolean busy;
    public boolean resumed;
    public String[] weekDates;
    public String[] monthDates;
    public boolean canSwitch;
    public int countuid;
    public String stateCode;
    public String alarmKey;
    public SleepDbHelper dbHelper;
    public boolean dataReady;
    public boolean awaitingAck;
    public boolean isProcessing;
    @SuppressLint("HandlerLeak")
    public Handler stateHandler;
    @SuppressLint("HandlerLeak")
    public Handler awakeHandler;
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler;
    @SuppressLint("HandlerLeak")
    public Handler familyHandler;
    @SuppressLint("HandlerLeak")
    public Handler notifyHandler;
    @SuppressLint("HandlerLeak")
    public Handler messageHandler;
    @SuppressLint("HandlerLeak")
    public Handler dialogHandler;
}

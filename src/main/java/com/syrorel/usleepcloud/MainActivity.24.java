package com.syrorel.usleepcloud;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.ui.listeners.AppConfig;
import app.util.LogBuilder;
import com.huijia.health12.R;
import java.util.ArrayList;
import app.res.StringDecoder;
import org.json.JSONArray;

public class MainActivity
 extends Activity
 implements ConnectionListener,MatCommands,FrameListener
{
  /**
   * Static, so every instance shares one controller. Volatile makes a new controller assigned on
   * one thread visible to the others.
   */
  public static volatile SleepMatController deviceController;
  public static int connectionState;
  public static boolean isMonitoring2;
  public static boolean alarmCancelled;
  public String deviceId2;
  public String accountName2;
  public String account;
  public String region;
  public String deviceAddress;
  public String serverAddress;
  public String alarmText3;
  public TextView shookHeadText;
  public String endDate3;
  public String lastResponse;
  public String currentStatus;
  public TextView dateText2;
  public Button startButton;
  public int currentIndex;
  public String dayText;
  public ImageButton stopButton;
  public String dateLabel;
  public String lastMessage2;
  public ArrayList<String> stringList;
  public int deepSeconds;
  public int lightSeconds;
  public int awakeSeconds2;
  public Boolean hasSavedStats;
  public int[] babyFrames;//宝宝背景图（1-8）
  public boolean isDayMode;
  public boolean isAlarmSet;
  public boolean isMonthMode;
  public boolean awaitingAck;
  public int[] lastIndexes;
  public String[] weekDates;//星期数组
  public boolean flagC;
  public String calibrationMode;//校准
  public boolean resumed;

  /**
   * Switches the view to the apnea state: it clears the normal-status flag, sends false as the aux
   * flag and sets the apnea status text.
   */
  public void updateApneaView()
  {
    AppConfig.statusNormal = false;
    resumed = true;
    deviceController.sendAuxFlag(false);
    AppConfig.statusText = getString(R.string.mat_status_apnea);
    // all eight frames use the same image, in the variant chosen by the image style
    if (AppConfig.imageStyle.equals(StringDecoder.decode(1158))) {
      int[] frames = babyFrames;
      frames[0] = R.drawable.detection_of_no_baby_no1;
      frames[1] = R.drawable.detection_of_no_baby_no1;
      frames[2] = R.drawable.detection_of_no_baby_no1;
      frames[3] = R.drawable.detection_of_no_baby_no1;
      frames[4] = R.drawable.detection_of_no_baby_no1;
      frames[5] = R.drawable.detection_of_no_baby_no1;
      frames[6] = R.drawable.detection_of_no_baby_no1;
      frames[7] = R.drawable.detection_of_no_baby_no1;
    } else {
      int[] frames = babyFrames;
      frames[0] = R.drawable.detection_of_no_baby_no1_f;
      frames[1] = R.drawable.detection_of_no_baby_no1_f;
      frames[2] = R.drawable.detection_of_no_baby_no1_f;
      frames[3] = R.drawable.detection_of_no_baby_no1_f;
      frames[4] = R.drawable.detection_of_no_baby_no1_f;
      frames[5] = R.drawable.detection_of_no_baby_no1_f;
      frames[6] = R.drawable.detection_of_no_baby_no1_f;
      frames[7] = R.drawable.detection_of_no_baby_no1_f;
    }
  }

  /**
   * Frames and status text change only in the two matched calibration modes. Everything from
   * checkIntervals() on always runs, leaving the state waiting for an acknowledgement with
   * monitoring off.
   */
  public void resetCalibration() {
    if (calibrationMode.equals(StringDecoder.decode(1136)) || calibrationMode.equals(StringDecoder.decode(1137))) {
      AppConfig.statusText = getString(R.string.calibration);
      if (AppConfig.imageStyle.equals(StringDecoder.decode(1138))) {
        int[] frames = babyFrames;
        frames[0] = R.drawable.calibration_1;
        frames[1] = R.drawable.calibration_1;
        frames[2] = R.drawable.calibration_1;
        frames[3] = R.drawable.calibration_1;
        frames[4] = R.drawable.calibration_1;
        frames[5] = R.drawable.calibration_1;
        frames[6] = R.drawable.calibration_1;
        frames[7] = R.drawable.calibration_1;
      } else {
        int[] frames = babyFrames;
        frames[0] = R.drawable.calibration_1_f;
        frames[1] = R.drawable.calibration_1_f;
        frames[2] = R.drawable.calibration_1_f;
        frames[3] = R.drawable.calibration_1_f;
        frames[4] = R.drawable.calibration_1_f;
        frames[5] = R.drawable.calibration_1_f;
        frames[6] = R.drawable.calibration_1_f;
        frames[7] = R.drawable.calibration_1_f;
      }
    }
    getSharedPreferences(StringDecoder.decode(1139), 0);
    StringDecoder.decode(1140);
    StringDecoder.decode(1141);
    checkIntervals();
    awaitingAck = true;
    flagC = false;
    isMonitoring2 = false;
    int[] indexes = lastIndexes;
    // -1 marks that no index has been recorded yet.
    indexes[0] = -1;
    indexes[1] = -1;
    indexes[0] = -1;
    alarmCancelled = false;
    // Connection state 2 is set last, after the flags and indexes have been reset.
    connectionState = 2;
  }

  // Sums the durations of a JSON record list per sleep type, into the totals
  // and, when enabled, into the per-day week and month arrays.
  public class SummaryTask
    extends AsyncTask
  {
    /**
     * Only args[0] is read: the text of a JSON array of records. The params array itself must be a
     * String[], because the cast on the next line runs outside the try block.
     */
    @Override
    public Object doInBackground(Object[] params)
    {
      String[] args = (String[]) params;
      try
      {
        int length = new JSONArray(args[0]).length();
        MainActivity.this.deepSeconds = 0;
        MainActivity.this.lightSeconds = 0;
        MainActivity.this.awakeSeconds2 = 0;
        MainActivity.this.currentIndex = 0;
        MainActivity.this.hasSavedStats = true;
        // In day mode, the record count goes to the count handler as message.what. Otherwise the
        // daily stats are reset before summing.
        if (!MainActivity.this.isDayMode) {
          MainActivity.this.resetDailyStats();
        } else {
          Message message = new Message();
          message.what = length;
          MainActivity.getCountHandler(MainActivity.this).sendMessage(message);
        }
        for (int i = 0; i < length; i++) {
          String type = new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3410));
          int duration = Integer.parseInt(new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3411)));
          String date = new JSONArray(args[0]).getJSONObject(i).getString(StringDecoder.decode(3412));
          // Fixed offsets assume the form yyyy?MM?dd: a value shaped yyyy-MM-dd gives day "dd" and
          // key "yyyyMMdd". A date shorter than 10 characters throws here, and the catch below
          // then ends the whole loop.
          String day = date.substring(8, 10);
          String dateKey = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);
          // The hash is checked first and equals() then confirms, since different strings can
          // share a hash. Types that match none of the three keep kind -1 and add to no total.
          int hashCode = type.hashCode();
          int kind;
          if (hashCode != -372591457) {
            if (hashCode != -12261309) {
              if (hashCode == 93223301 && type.equals(StringDecoder.decode(3413))) {
                kind = 0;
              } else {
                kind = -1;
              }
            } else if (type.equals(StringDecoder.decode(3415))) {
              kind = 2;
            } else {
              kind = -1;
            }
          } else if (type.equals(StringDecoder.decode(3414))) {
            kind = 1;
          } else {
            kind = -1;
          }
          // kind 0 adds to the awake total, 1 to deep and 2 to light.
          if (kind != 0) {
            if (kind != 1) {
              if (kind == 2) {
                MainActivity.this.lightSeconds += duration;
              }
            } else {
              MainActivity.this.deepSeconds += duration;
            }
          } else {
            MainActivity.this.awakeSeconds2 += duration;
          }
          if (MainActivity.this.isAlarmSet
                  && (type.equals(StringDecoder.decode(3416)) || type.equals(StringDecoder.decode(3417)) || type.equals(StringDecoder.decode(3418)))) {
            for (int weekDay = 0; weekDay < 7; weekDay++) {
              StringDecoder.decode(3419);
              String key = StringDecoder.decode(3420) + weekDay;
              // dateKey must use the same yyyyMMdd form as the seven weekDates entries. A date
              // repeated in weekDates would add the record to each matching slot.
              if (MainActivity.this.weekDates[weekDay].equals(dateKey)) {
                int typeHash = type.hashCode();
                int weekKind;
                if (typeHash != -372591457) {
                  if (typeHash != -12261309) {
                    if (typeHash == 93223301 && type.equals(StringDecoder.decode(3421))) {
                      weekKind = 0;
                    } else {
                      weekKind = -1;
                    }
                  } else if (type.equals(StringDecoder.decode(3423))) {
                    weekKind = 2;
                  } else {
                    weekKind = -1;
                  }
                } else if (type.equals(StringDecoder.decode(3422))) {
                  weekKind = 1;
                } else {
                  weekKind = -1;
                }
                if (weekKind != 0) {
                  if (weekKind != 1) {
                    if (weekKind == 2) {
                      MainActivity.this.lightSeconds += duration;
                      AppConfig.weekLight[weekDay] = AppConfig.weekLight[weekDay] + duration;
                    }
                  } else {
                    MainActivity.this.deepSeconds += duration;
                    AppConfig.weekDeep[weekDay] = AppConfig.weekDeep[weekDay] + duration;
                  }
                } else {
                  MainActivity.this.awakeSeconds2 += duration;
                  AppConfig.weekAwake[weekDay] = AppConfig.weekAwake[weekDay] + duration;
                }
                AppConfig.weekTotal[weekDay] += duration;
              }
            }
          }
          if (MainActivity.this.isMonthMode
                  && (type.equals(StringDecoder.decode(3424)) || type.equals(StringDecoder.decode(3425)) || type.equals(StringDecoder.decode(3426)))) {
            // monthDay runs from 1 to dayNames - 1 and is stored at index monthDay - 1, so day
            // "07" lands in index 6. A day of 0, or one not below dayNames, is not added to any
            // month slot.
            for (int monthDay = 1; monthDay < AppConfig.dayNames; monthDay++) {
              // parseInt accepts a leading zero, so "07" gives 7. Non-digit text throws and ends
              // the loop.
              if (monthDay == Integer.parseInt(day)) {
                int typeHash = type.hashCode();
                int monthKind;
                if (typeHash != -372591457) {
                  if (typeHash != -12261309) {
                    if (typeHash == 93223301 && type.equals(StringDecoder.decode(3427))) {
                      monthKind = 0;
                    } else {
                      monthKind = -1;
                    }
                  } else if (type.equals(StringDecoder.decode(3429))) {
                    monthKind = 2;
                  } else {
                    monthKind = -1;
                  }
                } else if (type.equals(StringDecoder.decode(3428))) {
                  monthKind = 1;
                } else {
                  monthKind = -1;
                }
                if (monthKind != 0) {
                  if (monthKind != 1) {
                    if (monthKind == 2) {
                      MainActivity.this.lightSeconds += duration;
                      int[] values = AppConfig.monthLight;
                      int index = monthDay - 1;
                      values[index] = AppConfig.monthLight[index] + duration;
                    }
                  } else {
                    MainActivity.this.deepSeconds += duration;
                    int[] values = AppConfig.monthDeep;
                    int index = monthDay - 1;
                    values[index] = AppConfig.monthDeep[index] + duration;
                  }
                } else {
                  MainActivity.this.awakeSeconds2 += duration;
                  int[] values = AppConfig.monthAwake;
                  int index = monthDay - 1;
                  values[index] = AppConfig.monthAwake[index] + duration;
                }
                AppConfig.monthTotal[monthDay - 1] += duration;
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        LogBuilder.createBuilderFor(3430).append(StringDecoder.decode(3431)).append(e.getMessage().toString()).toString();
      }
      // The result is always null, so onPostExecute receives null.
      return null;
    }

    @Override
    public void onPostExecute(Object result)
    {
      super.onPostExecute((String) result);
      // This always runs on the UI thread after doInBackground returns, including after a caught
      // failure, so the finish handler is signalled either way.
      MainActivity.getFinishHandler(MainActivity.this).sendEmptyMessage(0);
    }

    @Override
    public void onProgressUpdate(Object[] values)
    {
      super.onProgressUpdate((Integer[]) values);
    }

    @Override
    public void onPreExecute()
    {
      super.onPreExecute();
    }
  }

  public class WorkerThread extends Thread
  {
    public WorkerThread(MainActivity.WorkerLauncher launcher)
    {
    }
  }
}

/*
 * Declares the operations a mat controller implements. These are setters for levels, volume,
 * brightness, LEDs, sound, position, schedules, alarms and sensitivity, plus Wi-Fi setup, the
 * device name, reset and start. The set-with-object methods take configuration, status, log and
 * Wi-Fi data objects. Implementations are expected to turn these calls into commands for the
 * device.
 */
package app.sleep.parser;

import app.device.config.TemperatureLogHolder;
import app.device.config.UnusedRecord;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatConfiguration;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;

public interface MatCommands {


    void setVolume(float volume);

    void setBrightness(int brightness);

    void setTimeRange(int H1, int M1);

    /**
     * Takes two hour and minute pairs along with a date and a day value.
     */
    void setSchedule(int H1, int M1, int H2, int M2, int date, int day);

    void setConnectionMode(UnusedRecord unusedRecord);

    void setMatType(TemperatureLogHolder obj);

    void setBluetoothInfo(BreBluetoothInfo info);

    void setSetupConfiguration(BreSetupConfiguration info);

    void setWifiInfo(BreWifiInfo info);

    void setMatConfiguration(MatConfiguration info);

    void setMatStatus(MatStatus info);

    void setSleepLog(SleepLog info);

    void configureWifi(String ssid, String passwrod, int type);

    /**
     * Same as configureWifi, with an extra security-type argument.
     */
    void configureWifiSecure(String ssid, String passwrod, int type, int securetype);

    void setEnabled(boolean enabled);

    void setAlarm(int type);

    void setSensitivity(int id, int value);

    void setDeviceName(String name);

    void reset();

    void setMode(int mode);

    void setLevel(int id, int level);

    void setTemperature(int level);

    void setDelay(int alarmLevel, int delayMinutes);

    void start();

    /**
     * Same as start, but with a duration argument.
     */
    void startTimed(int duration);

    void setAlarmWindow(int start, int end);

    void setLed(int level);

    void setLedPattern(int id, int color);

    void setSound(int id);

    void setSoundLevel(int id, int color);

    void setPosition(int angle);

    void setPositionRange(int low, int high);

    void setPowerSaving(int level);

    void setNoiseThreshold(int level);

    void setVibration(int level);

    void setLock(int level);

}

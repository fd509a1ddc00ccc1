/*
 * Links an app to a sleep mat over one of two connection types. It turns app requests into hex
 * command strings and passes connection and data callbacks back to app listeners. setMatType must
 * run first: it checks the host package, binds the shared SleepDataParser as the session, and
 * picks and connects the shared ClassicConnection or IotcConnection as activeDevice, which every
 * send method then writes through. Incoming text goes from the connection into onDataReceived,
 * through the parser, and back into the MatCommands methods here, which forward each result to
 * eventListener. Connection lifecycle events go to statusListener instead. Callbacks go through
 * runOnUiThread when the stored context is an Activity, and run on the calling thread otherwise;
 * the static fields and the AppConfig status flags are shared by the whole process.
 */
package app.device.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.sleep.parser.MatCommands;
import app.sleep.parser.SleepDataParser;
import app.device.bridge.connection.ClassicConnection;
import app.device.bridge.connection.Connection;
import app.device.bridge.connection.ConnectionListener;
import app.device.bridge.connection.ConnectionMode;
import app.device.bridge.connection.IotcConnection;
import app.device.bridge.connection.MatType;
import app.device.config.TemperatureLogHolder;
import app.device.config.UnusedRecord;
import app.ui.listeners.AppConfig;
import app.util.HexUtil;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatConfiguration;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays two roles: as ConnectionListener it receives events from whichever Connection is active,
 * and as MatCommands it receives results from the parser, whose listener setMatType points back
 * here.
 */
public class SleepMatController implements ConnectionListener, MatCommands {
    /**
     * These statics are volatile and belong to the class, so every controller instance reads and
     * writes the same values.
     */
    public static volatile String deviceId = "";
    /**
     * The constructor overwrites this, so the most recently built controller's context decides
     * both the package check in setMatType and whether callbacks are posted to the UI thread.
     */
    public static volatile Context appContext;
    public static volatile int syncCounter;
    public static volatile String bluetoothMacAddress;
    public static volatile String receivedPayload;
    public static volatile SleepMatController instance;
    /**
     * setMatType refuses a MAT_BRE connection while this is null, so it must be assigned before
     * choosing that type.
     */
    public static volatile String apiToken;
    public static volatile String userId;
    public static volatile String deviceSerial;
    /**
     * Set to zero on construction and again on each sleep log, error and disconnect; no method in
     * this class increments it.
     */
    public int idleCounter;
    public boolean resetRequested;
    /**
     * Bound in setMatType to the process-wide SleepDataParser.instance; onDataReceived calls it
     * directly, so it must be set before any data arrives.
     */
    public SleepDataParser session;
    /**
     * statusListener receives connection lifecycle callbacks and eventListener receives parsed mat
     * data; when either is null, the matching callbacks are dropped without error.
     */
    public ConnectionListener statusListener;
    public MatCommands eventListener;
    /**
     * Null until setMatType chooses a connection, and every send method writes through it, so
     * sends must come after a successful setMatType.
     */
    public Connection activeDevice;
    public int defaultTimeout = 45;

    /**
     * The frame is "B202", one flag byte (01 when on, 00 otherwise), the password converted by
     * HexUtil.toHex, and a closing "FF", like every frame this class builds.
     */
    public void sendWifiPassword(boolean on, String password) {
        activeDevice.send("B202" + (on ? "01" : "00") + HexUtil.toHex(password) + "FF");
    }

    /**
     * The frame holds a single flag byte between "5B" and "FF": "5B01FF" when on and "5B00FF" when
     * off.
     */
    public void setIndicatorOn(boolean on) {
        activeDevice.send("5B" + (on ? "01" : "00") + "FF");
    }

    /**
     * Only stores the context in the shared static field; no connection or parser exists until
     * setMatType is called.
     */
    public SleepMatController(Context context) {
        this.idleCounter = 0;
        appContext = context;
    }

    /**
     * Sets both AppConfig flags to 1 before telling statusListener, then sends two fixed frames,
     * plus a third for MAT_BRE. The sends run right after the UI callback is posted, so the frames
     * may go out before the listener has run.
     */
    @Override
    public void onConnected() {
        // the Wi-Fi and BRE setting screens poll these for the outcome: 1 connected, -1 failed
        AppConfig.connectStatus = 1;
        AppConfig.settingStatus = 1;
        if (this.statusListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onConnected();
                    }
                });
            }else{
                this.statusListener.onConnected();
            }
        }
        this.activeDevice.send("5CFF");
        this.activeDevice.send("5FFF");
        if (this.activeDevice.type == MatType.MAT_BRE) {
            // The mask is 65|2|4|8 = 79, and "%02x" of 79 gives "4f", so this frame is always
            // "544fFF".
            this.activeDevice.send("54" + String.format("%02x", Short.valueOf((short) (65 | 2 | 4 | 8))) + "FF");
        }
    }

    /**
     * The pattern yields 14 digits, and the loop takes the pairs ending at indices 2, 4 and so on
     * up to 14, so seven bytes are sent. Each pair is decimal 00 to 99, so it fits two hex digits;
     * for example "59" becomes "3b", and the four-digit year is split into two bytes. The frame is
     * "53", 14 hex characters, then "FF".
     */
    public void sendTimeSync() {
        String data = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
        String toSend = "";
        // each two-digit date/time field is sent as one hex byte
        for (int i = 2; i <= data.length(); i += 2) {
            toSend = toSend + String.format("%02x", Integer.parseInt(data.substring(i - 2, i)));
        }
        this.activeDevice.send("53" + toSend + "FF");
    }

    /**
     * SDK_INT is zero-padded to six hex digits, so a value of 255 becomes "0000ff" and the frame
     * reads "55010000ffFF".
     */
    public void sendSdkVersion() {
        this.activeDevice.send("5501" + String.format("%06x", Build.VERSION.SDK_INT) + "FF");
    }

    /**
     * Only mode 1 sends "01"; every other value, including 0 and negatives, sends "00". The
     * trailing "04" byte is fixed.
     */
    public void sendAlarmToggle(int mode) {
        this.activeDevice.send("B204" + (mode == 1 ? "01" : "00") + "04FF");
    }

    /**
     * The value sent is mode plus one: mode 0 sends "01" and mode 15 sends "10". Modes from 0 to
     * 254 keep the byte at two hex digits.
     */
    public void sendVolumeLevel(int mode) {
        this.activeDevice.send("56" + String.format("%02x", mode + 1) + "FF");
    }

    /**
     * Builds the "B131" frame from the fields of info and the key text in data. The key length is
     * captured before any encoding, and info.encryptionType and info.keyFormat are rewritten in
     * place, so a second call with the same info starts from the rewritten values.
     */
    public void sendWifiInfo(BreWifiInfo info, String data) {
        Connection connection = this.activeDevice;
        int length = data.length();
        // By default the length field is the hex of the character count. Only the four key lengths
        // handled under security type "01" replace it with "01" or "02".
        String dataLength = HexUtil.toHex(data.length());
        String securityFlags = info.encryptionType;
        String encryptMode = info.keyFormat;
        boolean encode = true;
        // Under security type "01", lengths 5 and 10 mark the length field "01" and lengths 13 and
        // 26 mark it "02", and each also sets encryptMode to the hex of the length. For example, a
        // 13-character key gives encryptMode HexUtil.toHex(13), length field "02", and hex-encoded
        // text. A length outside the four keeps the default length field and is sent unencoded.
        if (info.securityType.equalsIgnoreCase("01")) {
            if (data.length() == 13) {
                encryptMode = HexUtil.toHex(13);
                dataLength = "02";
            }
            if (data.length() == 26) {
                encryptMode = HexUtil.toHex(26);
                dataLength = "02";
            }
            if (data.length() == 5) {
                encryptMode = HexUtil.toHex(5);
                dataLength = "01";
            }
            if (data.length() == 10) {
                encryptMode = HexUtil.toHex(10);
                dataLength = "01";
            }
            // keys of 5 or 13 characters are hex-encoded, other lengths are sent as given
            if (data.length() == 5 || data.length() == 13) {
                securityFlags = "00";
            } else {
                securityFlags = "00";
                encode = false;
            }
        } else if (info.securityType.equalsIgnoreCase("03") || info.securityType.equalsIgnoreCase("05") || info.securityType.equalsIgnoreCase("07")) {
            if (data.length() >= 64) {
                data = data.toLowerCase();
                encode = false;
            }
            if (encryptMode.equalsIgnoreCase("03")) {
                encryptMode = "02";
            }
        } else {
            encode = false;
        }
        // These writes change the caller's info object, so it reflects the values actually placed
        // in the frame.
        info.encryptionType = securityFlags;
        info.keyFormat = encryptMode;
        if (encode) {
            data = HexUtil.toHex(data);
        }
        // The order of fields is the layout of the request. A fixed "00" sits between extraField
        // and the length field, and the key text comes last.
        String requestData = String.valueOf(info.headerField) + info.networkField + info.securityType + securityFlags + encryptMode + info.optionField + info.flagField + info.extraField + "00" + dataLength + data;
        // The count uses the original character count, captured before encoding. For example,
        // baseLength 20 with an 8-character key gives 37, even though hex encoding doubles the
        // characters the key takes in the frame.
        int requiredLength = info.baseLength + 9 + length;
        // The frame is "B131", the hex of requiredLength, the request fields, then "FF".
        connection.send("B131" + new StringBuilder(String.valueOf(HexUtil.toHex(requiredLength))).append(requestData).toString() + "FF");
    }

    // CORE

    public boolean setMatType(MatType type) {
        // The package check comes first; when it fails, nothing is bound and no connection is
        // created.
        if (!isAuthorizedApp(appContext)) {
            return false;
        }
        // The parser is created only once per process, and its device field is set only at that
        // moment. Later controllers reuse it with the first device, while listener is rebound to
        // this controller on every call.
        if (SleepDataParser.instance == null) {
            SleepDataParser.instance = new SleepDataParser();
            SleepDataParser.instance.device = this;
        }
        this.session = SleepDataParser.instance;
        this.session.listener = this;
        if (type == MatType.MAT_BRE) {
            // Returning false here leaves session already bound but activeDevice as it was before
            // the call.
            if (apiToken == null) return false;
            // Each connection type is created lazily, once, and shared through its static
            // instance, so switching types and back reuses the same objects.
            if (IotcConnection.instance == null) {
                IotcConnection.instance = new IotcConnection(appContext);
            }
            this.activeDevice = IotcConnection.instance;
        }
        if (type == MatType.MAT_CLASSIC) {
            if (ClassicConnection.instance == null) {
                ClassicConnection.instance = new ClassicConnection(appContext);
            }
            this.activeDevice = ClassicConnection.instance;
        }
        // The chosen connection reports back to this controller, and connect's own result becomes
        // the return value. A null type returns false, though the parser binding above has already
        // happened.
        if (type != null) {
            Connection connection = this.activeDevice;
            connection.listener = this;
            if (type == MatType.MAT_BRE) {
                return connection.connect();
            }
            if (type == MatType.MAT_CLASSIC) {
                return connection.connect();
            }
            return true;
        }
        return false;
    }

    // only the listed host apps may use the mat
    public static boolean isAuthorizedApp(Context context) {
        // Four exact package names pass, compared ignoring case. Otherwise a package passes only
        // if it starts with the fixed 17-character prefix, is exactly 19 characters long, and its
        // last two characters parse to 1 to 99. For example, suffix "07" gives 7 and passes, "00"
        // gives 0 and fails, and "ab" throws NumberFormatException, falls to 0 and fails. The
        // prefix test with startsWith is case-sensitive, unlike the list.
        boolean authorized = true;
        if (!(context.getPackageName().equalsIgnoreCase("com.solnolix.bsmapp1")
                || context.getPackageName().equalsIgnoreCase("com.syrorel.ubabycloud")
                || context.getPackageName().equalsIgnoreCase("com.solnolix.sts200")
                || context.getPackageName().equalsIgnoreCase("com.goodbaby.gbinfur"))) {

            authorized = false;
            String packageName = context.getPackageName();
            if (packageName.startsWith("com.huijia.health") && packageName.length() == 19) {
                String substring = packageName.substring(17);
                int suffix;
                try {
                    suffix = Integer.parseInt(substring);
                } catch (NumberFormatException e) {
                    suffix = 0;
                } catch (NullPointerException e2) {
                    suffix = 0;
                }
                // Zero is the fallback from both catch blocks, so requiring a value above zero
                // also rejects a suffix that could not be parsed.
                if (suffix > 0 && suffix <= 99) {
                    authorized = true;
                }
            }
        }
        return authorized;
    }

    /**
     * Every eventListener forwarder below follows this shape. With an Activity context, the
     * Runnable is posted and runs later on the UI thread, reading eventListener again at that
     * moment. Otherwise the listener is called at once on whichever thread delivered the value.
     */
    @Override
    public void setMatStatus(MatStatus status) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setMatStatus(status);
                    }
                });
            }else{
                this.eventListener.setMatStatus(status);
            }
        }
    }

    /**
     * The info object is handed on as received, so changes the listener makes to it are seen by
     * anyone holding the same reference.
     */
    @Override
    public void setWifiInfo(BreWifiInfo info) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setWifiInfo(info);
                    }
                });
            }else{
                this.eventListener.setWifiInfo(info);
            }
        }
    }

    @Override
    public void setBluetoothInfo(BreBluetoothInfo info) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setBluetoothInfo(info);
                    }
                });
            }else{
                this.eventListener.setBluetoothInfo(info);
            }
        }
    }

    @Override
    public void setSetupConfiguration(BreSetupConfiguration configuration) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSetupConfiguration(configuration);
                    }
                });
            }else{
                this.eventListener.setSetupConfiguration(configuration);
            }
        }
    }

    @Override
    public void setMatConfiguration(MatConfiguration configuration) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setMatConfiguration(configuration);
                    }
                });
            }else{
                this.eventListener.setMatConfiguration(configuration);
            }
        }
    }

    /**
     * Despite sharing a name with setMatType(MatType), this overload only forwards the log holder;
     * it does no package check and opens no connection.
     */
    @Override
    public void setMatType(TemperatureLogHolder logs) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setMatType(logs);
                    }
                });
            }else{
                this.eventListener.setMatType(logs);
            }
        }
    }

    /**
     * This overload goes to eventListener, while the ConnectionMode overload below goes to
     * statusListener; choosing the wrong argument type changes which listener hears it.
     */
    @Override
    public void setConnectionMode(UnusedRecord record) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setConnectionMode(record);
                    }
                });
            }else{
                this.eventListener.setConnectionMode(record);
            }
        }
    }

    /**
     * The counter is cleared on the calling thread before the log is posted, so it is already zero
     * when the listener runs.
     */
    @Override
    public void setSleepLog(SleepLog sleepLog) {
        this.idleCounter = 0;
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSleepLog(sleepLog);
                    }
                });
            }else{
                this.eventListener.setSleepLog(sleepLog);
            }
        }
    }

    /**
     * The only MatCommands callback routed to statusListener, keeping connection-mode changes with
     * the other lifecycle events.
     */
    @Override
    public void setConnectionMode(ConnectionMode mode) {
        if (this.statusListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.setConnectionMode(mode);
                    }
                });
            }else{
                this.statusListener.setConnectionMode(mode);
            }
        }
    }

    @Override
    public void start() {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.start();
                    }
                });
            }else{
                this.eventListener.start();
            }
        }
    }

    /**
     * Only forwards; it leaves resetRequested and idleCounter as they are.
     */
    @Override
    public void reset() {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.reset();
                    }
                });
            }else{
                this.eventListener.reset();
            }
        }
    }

    @Override
    public void setEnabled(boolean state) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setEnabled(state);
                    }
                });
            }else{
                this.eventListener.setEnabled(state);
            }
        }
    }

    @Override
    public void setTemperature(int temperature) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setTemperature(temperature);
                    }
                });
            }else{
                this.eventListener.setTemperature(temperature);
            }
        }
    }

    /**
     * The timeout is forwarded exactly as received; defaultTimeout is not applied here.
     */
    @Override
    public void startTimed(int timeout) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.startTimed(timeout);
                    }
                });
            }else{
                this.eventListener.startTimed(timeout);
            }
        }
    }

    @Override
    public void setAlarm(int sync) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setAlarm(sync);
                    }
                });
            }else{
                this.eventListener.setAlarm(sync);
            }
        }
    }

    /**
     * Both values are forwarded in the order received, with no range checks.
     */
    @Override
    public void setSensitivity(int soundSynchroLevel, int total) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSensitivity(soundSynchroLevel, total);
                    }
                });
            }else{
                this.eventListener.setSensitivity(soundSynchroLevel, total);
            }
        }
    }

    /**
     * appContext is static, so this.appContext reads the same shared field as the bare name used
     * in the earlier forwarders.
     */
    @Override
    public void setPowerSaving(int powerSave) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setPowerSaving(powerSave);
                    }
                });
            }else{
                this.eventListener.setPowerSaving(powerSave);
            }
        }
    }

    @Override
    public void setLock(int mode) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setLock(mode);
                    }
                });
            }else{
                this.eventListener.setLock(mode);
            }
        }
    }

    @Override
    public void setLevel(int intValue, int intValue2) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setLevel(intValue, intValue2);
                    }
                });
            }else{
                this.eventListener.setLevel(intValue, intValue2);
            }
        }
    }

    @Override
    public void setVibration(int mode) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setVibration(mode);
                    }
                });
            }else{
                this.eventListener.setVibration(mode);
            }
        }
    }

    /**
     * The float is captured as final so the posted Runnable can pass it unchanged.
     */
    @Override
    public void setVolume(final float value) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setVolume(value);
                    }
                });
            }else{
                this.eventListener.setVolume(value);
            }
        }
    }

    @Override
    public void setLed(int level) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setLed(level);
                    }
                });
            }else{
                this.eventListener.setLed(level);
            }
        }
    }

    @Override
    public void setBrightness(final int level) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setBrightness(level);
                    }
                });
            }else{
                this.eventListener.setBrightness(level);
            }
        }
    }
    @Override
    public void setNoiseThreshold(final int level) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setNoiseThreshold(level);
                    }
                });
            }else{
                this.eventListener.setNoiseThreshold(level);
            }
        }
    }

    @Override
    public void setPosition(final int level) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setPosition(level);
                    }
                });
            }else{
                this.eventListener.setPosition(level);
            }
        }
    }
    @Override
    public void setTimeRange(final int min, final int max) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setTimeRange(min, max);
                    }
                });
            }else{
                this.eventListener.setTimeRange(min, max);
            }
        }
    }
    @Override
    public void setSound(final int chnTime) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSound(chnTime);
                    }
                });
            }else{
                this.eventListener.setSound(chnTime);
            }
        }
    }
    @Override
    public void setPositionRange(final int mode, final int period) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setPositionRange(mode, period);
                    }
                });
            }else{
                this.eventListener.setPositionRange(mode, period);
            }
        }
    }
    @Override
    public void setDelay(final int first, final int second) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setDelay(first, second);
                    }
                });
            }else{
                this.eventListener.setDelay(first, second);
            }
        }
    }
    @Override
    public void setLedPattern(final int first, final int second) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setLedPattern(first, second);
                    }
                });
            }else{
                this.eventListener.setLedPattern(first, second);
            }
        }
    }
    @Override
    public void setSoundLevel(final int first, final int second) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSoundLevel(first, second);
                    }
                });
            }else{
                this.eventListener.setSoundLevel(first, second);
            }
        }
    }
    @Override
    public void setAlarmWindow(final int first, final int second) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setAlarmWindow(first, second);
                    }
                });
            }else{
                this.eventListener.setAlarmWindow(first, second);
            }
        }
    }
    /**
     * All six values are captured and passed on in the same order; none is validated here.
     */
    @Override
    public void setSchedule(final int first, final int second, final int third, final int fourth, final int fifth, final int sixth) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setSchedule(first, second, third, fourth, fifth, sixth);
                    }
                });
            }else{
                this.eventListener.setSchedule(first, second, third, fourth, fifth, sixth);
            }
        }
    }
    @Override
    public void setMode(final int modeSet) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setMode(modeSet);
                    }
                });
            }else{
                this.eventListener.setMode(modeSet);
            }
        }
    }

    @Override
    public void setDeviceName(final String name) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.setDeviceName(name);
                    }
                });
            }else{
                this.eventListener.setDeviceName(name);
            }
        }
    }

    /**
     * Only notifies eventListener; no frame is sent from here, unlike sendWifiInfo, which writes
     * to the mat.
     */
    @Override
    public void configureWifi(final String ssid, final String password, final int encrypt) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.configureWifi(ssid, password, encrypt);
                    }
                });
            }else{
                this.eventListener.configureWifi(ssid, password, encrypt);
            }
        }
    }

    /**
     * Same as configureWifi, with the extra secure value passed through as the fourth argument.
     */
    @Override
    public void configureWifiSecure(final String ssid, final String password, final int encrypt, final int secure) {
        if (this.eventListener != null) {
            if(appContext instanceof Activity){
                ((Activity) this.appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.configureWifiSecure(ssid, password, encrypt, secure);
                    }
                });
            }else {
                this.eventListener.configureWifiSecure(ssid, password, encrypt, secure);
            }
        }
    }

    @Override
    public void onError(String error) {
        // Like setSleepLog and onDisconnected, an error resets idleCounter before the listener is told.
        this.idleCounter = 0;
        // Unlike onDisconnected, an error sets both AppConfig flags to -1, so screens polling
        // either one see the failure.
        AppConfig.connectStatus = -1;
        AppConfig.settingStatus = -1;
        if (this.statusListener != null) {
            if (appContext instanceof Activity) {
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onError(error);
                    }
                });
            }else{
                statusListener.onError(error);
            }
        }
    }

    /**
     * Changes no AppConfig flag and no counter; it only relays the event.
     */
    @Override
    public void onConnecting() {
        if (this.statusListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onConnecting();
                    }
                });
            }else{
                statusListener.onConnecting();
            }
        }
    }

    /**
     * Only settingStatus is set to -1; connectStatus keeps its last value, so a screen polling it
     * may still read 1 after a disconnect.
     */
    @Override
    public void onDisconnected() {
        this.idleCounter = 0;
        AppConfig.settingStatus = -1;
        if (this.statusListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onDisconnected();
                    }
                });
            }else{
                statusListener.onDisconnected();
            }
        }
    }

    /**
     * Relays each frame the connection reports as sent, letting statusListener echo outgoing
     * traffic.
     */
    @Override
    public void onDataSent(String data) {
        if (this.statusListener != null) {
            if(appContext instanceof Activity){
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onDataSent(data);
                    }
                });
            }else{
                this.statusListener.onDataSent(data);
            }
        }
    }

    /**
     * Parsing runs on the connection's calling thread. Any results come back through the
     * MatCommands methods above, which make the UI-thread hop, so this line needs session bound by
     * setMatType.
     */
    @Override
    public void onDataReceived(String data) {
        this.session.parseFrames(data);
    }

    /**
     * Each method from here on sends one fixed frame with no payload beyond a possible flag byte.
     */
    public void sendStop() {
        this.activeDevice.send("74FF");
    }

    public void sendStart() {
        this.activeDevice.send("B100FF");
    }

    public void sendPrepare() {
        this.activeDevice.send("B130FF");
    }

    /**
     * true sends "7501FF" and false sends "7500FF"; only that middle byte differs.
     */
    public void sendAuxFlag(boolean stop) {
        this.activeDevice.send(stop ? "7501FF" : "7500FF");
    }

    /**
     * true sends "5201FF" and false sends "5200FF".
     */
    public void sendModeFlag(boolean real) {
        this.activeDevice.send(real ? "5201FF" : "5200FF");
    }
}

package app.device.bridge.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.device.bridge.MatRecorder;
import app.device.bridge.SleepMatController;
import app.device.config.UnusedRecord;
import app.sleep.parser.SleepDataParser;
import app.ui.listeners.AppConfig;
import app.util.HexUtil;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatBabyStatus;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;
import com.solnolix.sleepmat.matDataObject.SleepLogState;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.codec.binary.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The test plays the BRE mat on the far side of the IOTC stand-in: a TCP peer speaking its packets
 * (channel byte, 2-byte length, data).
 */
@RunWith(RobolectricTestRunner.class)
public class IotcConnectionTest {
    private ServerSocket mat;
    private Socket link;
    private DataInputStream fromApp;
    private DataOutputStream toApp;
    private SleepMatController controller;
    private MatRecorder calls;

    @Before
    public void connect() throws Exception {
        mat = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        mat.setSoTimeout(5000);
        System.setProperty("iotc.host", "127.0.0.1");
        System.setProperty("iotc.port", String.valueOf(mat.getLocalPort()));
        SleepDataParser.instance = null;
        IotcConnection.instance = null;
        SleepMatController.apiToken = "TESTUID0000000000001";
        controller = new SleepMatController(RuntimeEnvironment.getApplication());
        calls = MatRecorder.attach(controller);
        assertTrue(controller.setMatType(MatType.MAT_BRE));

        link = mat.accept();
        link.setSoTimeout(5000);
        fromApp = new DataInputStream(link.getInputStream());
        toApp = new DataOutputStream(link.getOutputStream());
        // the mode command goes out on the IOTC session before the RDT channel exists
        assertEquals("B00A01FF", receive());
        calls.await("onConnected");
        assertEquals("5CFF", receive());
        assertEquals("5FFF", receive());
        assertEquals("544FFF", receive());
    }

    @After
    public void close() throws Exception {
        controller.activeDevice.disconnect();
        // the monitor sees the closed session, reports it and ends
        if (!calls.seen("onDisconnected"))
            calls.await("onDisconnected");
        Thread.sleep(300);
        mat.close();
        System.clearProperty("iotc.host");
        System.clearProperty("iotc.port");
    }

    @Test
    public void matFramesArriveAsMatCommands() throws Exception {
        // two status frames in one read: each is reported as its own
        send("011000B4FF" + "010100FF");
        MatStatus status = (MatStatus) calls.await("setMatStatus")[0];
        assertTrue(((MatStatus) calls.await("setMatStatus")[0]).moving);
        assertTrue(status.apneaAlarm);
        assertEquals(MatBabyStatus.BABY_STATUS_APNEA, status.babyStatus);
        assertEquals(5, status.heartRate);

        // a read that ends in a cut status frame: the cut one is dropped, and the next still arrives
        send("010100FF" + "0120");
        calls.await("setMatStatus");
        send("012014B4FF");
        assertEquals(20, ((MatStatus) calls.await("setMatStatus")[0]).signalLevel);

        // 2024-03-15, 10 bytes of records: 00:00:00 sleeping, 01:30:00 moving; in three packets
        send("030007E803");
        send("0F000A00000020");
        send("14011E000100FF");
        SleepLog log = (SleepLog) calls.await("setSleepLog")[0];
        assertEquals(2024, log.year);
        assertEquals(3, log.month);
        assertEquals(15, log.day);
        assertEquals(2, log.records.size());
        assertEquals(SleepLogState.BABY_SLEEPING, log.records.get(0).state);
        assertEquals(1, log.records.get(1).hour);
        assertEquals(30, log.records.get(1).minute);
        assertEquals(SleepLogState.BABY_MOVING, log.records.get(1).state);

        send("B160112233445566" + "01" + "03" + "4D4154" + "FF");
        BreBluetoothInfo bluetooth = (BreBluetoothInfo) calls.await("setBluetoothInfo")[0];
        assertEquals("112233445566", bluetooth.macAddress);
        assertEquals("MAT", bluetooth.bluetoothName);
    }

    @Test
    public void dayLogArrivingShortIsAskedForAgainAndItsSoundsHandedOn() throws Exception {
        // 23, 2024-03-16, offset 0, 17 bytes announced but 8 sent: a 6-byte head, hour 0 with one entry
        send("23" + "00" + "07E8" + "03" + "10" + "0000" + "11" + "000000000000" + "0001");
        // the rest is asked for from byte 8: counter 0, length 8, timeout 45
        assertEquals("6300" + "0008" + "2DFF", receive());
        // the entry: minute 0, status 00 00, temperature 36, sounds 5 and 6; then the FFFF end
        send("23" + "00" + "07E8" + "03" + "10" + "0008" + "09" + "00000000240506" + "FFFF");
        calls.await("setConnectionMode"); // the link's mode, reported at connect
        UnusedRecord sounds = (UnusedRecord) calls.await("setConnectionMode")[0];
        assertEquals(5, sounds.primaryLogs.get(0).level);
        assertEquals(6, sounds.secondaryLogs.get(0).level);
    }

    @Test
    public void wifiChosenFromTheMatsListGoesBackAsB131() throws Exception {
        // the mat lists network "home", security 03, key format 03
        send("B1400B" + "04686F6D65" + "030003000000" + "FF");
        BreWifiInfo info = (BreWifiInfo) calls.await("setWifiInfo")[0];
        assertEquals("home", info.ssid);

        controller.sendWifiInfo(info, "secret12");
        // length 4 + 9 + 8 = 0x15; key format 03 goes as 02; the key hex-encoded after its length
        assertEquals("B131" + "15" + "04686F6D65" + "03" + "00" + "02" + "000000" + "00" + "08"
                + "7365637265743132" + "FF", receive());
    }

    @Test
    public void matClosingTheLinkIsReportedAsDisconnect() throws Exception {
        // the setting screens' polls read the outcome: 1 connected, -1 lost or failed
        assertEquals(1, AppConfig.connectStatus);
        assertEquals(1, AppConfig.settingStatus);
        link.close();
        calls.await("onDisconnected");
        assertEquals(ConnectionState.NOT_CONNECTED, controller.activeDevice.state);
        assertEquals(-1, AppConfig.settingStatus);

        // a mat that ends the link before its first packet
        assertTrue(controller.setMatType(MatType.MAT_BRE));
        mat.accept().close();
        calls.await("onError");

        mat.close();
        assertTrue(controller.setMatType(MatType.MAT_BRE));
        calls.await("onError");
        assertEquals(-1, AppConfig.connectStatus);
    }

    private void send(String hex) throws Exception {
        byte[] data = Hex.decodeHex(hex);
        toApp.writeByte(0);
        toApp.writeShort(data.length);
        toApp.write(data);
        toApp.flush();
    }

    private String receive() throws IOException {
        assertEquals(0, fromApp.readUnsignedByte());
        byte[] data = new byte[fromApp.readUnsignedShort()];
        fromApp.readFully(data);
        return HexUtil.toHex(data);
    }
}

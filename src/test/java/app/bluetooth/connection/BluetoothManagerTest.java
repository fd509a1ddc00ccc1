/*
 * Drives SleepMatController with the classic mat under Robolectric. Each test reads the bytes the
 * app writes from the shadow socket's sink and feeds the mat's bytes into its input feeder.
 * MatRecorder collects the listener calls, and the tests wait on them by name. The manager,
 * connection, address and counter are static, so close clears them after every test.
 */
package app.bluetooth.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import app.device.bridge.MatRecorder;
import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ClassicConnection;
import app.device.bridge.connection.MatType;
import app.sleep.parser.SleepDataParser;
import app.util.HexUtil;

import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.syrorel.usleepcloud.MainActivity;

import java.io.InputStream;
import java.time.Duration;

import org.apache.commons.codec.binary.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

/**
 * The test plays the classic mat on the far side of Robolectric's Bluetooth socket.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothManagerTest {

    @After
    public void close() {
        // A test that fails before connecting leaves manager null, hence the check.
        if (BluetoothManager.manager != null)
            BluetoothManager.manager.disconnect();
        BluetoothManager.manager = null;
        ClassicConnection.instance = null;
        SleepMatController.bluetoothMacAddress = null;
        SleepMatController.syncCounter = 0;
    }

    @Test
    public void framesAndCommandsPassTheSppSocket() throws Exception {
        // Clearing the parser singleton makes this test's frames go to a fresh parser.
        SleepDataParser.instance = null;
        // Without an enabled adapter the controller would not go on to connect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SleepMatController.bluetoothMacAddress = "00:11:22:33:44:55";
        // a headset UUID is known, so the first round connects over the SPP service record
        SleepMatController.syncCounter = 11;
        SleepMatController controller = new SleepMatController(RuntimeEnvironment.getApplication());
        MatRecorder calls = MatRecorder.attach(controller);
        assertTrue(controller.setMatType(MatType.MAT_CLASSIC));

        calls.await("onConnected");
        // The connected thread's socket exists only after onConnected, so it is shadowed after the
        // await.
        ShadowBluetoothSocket socket = shadowOf(BluetoothManager.manager.connectedThread.mmSocket);
        InputStream fromApp = socket.getOutputStreamSink();
        // The app's first write is two two-byte commands, 5C FF and 5F FF, each ending in FF.
        assertEquals("5CFF5FFF", read(fromApp, 4));

        // sleeping, breath level 20
        socket.getInputStreamFeeder().write(Hex.decodeHex("012014B4FF"));
        // await returns the call's argument array; element 0 is the MatStatus.
        MatStatus status = (MatStatus) calls.await("setMatStatus")[0];
        assertTrue(status.sleeping);
        assertEquals(20, status.signalLevel);

        // the level goes out one higher than given
        controller.sendVolumeLevel(3);
        assertEquals("5604FF", read(fromApp, 3));

        // the mat ends the link
        socket.getInputStreamFeeder().close();
        // Closing the feeder ends the app's input stream, and the app reports that as
        // onDisconnected.
        calls.await("onDisconnected");
    }

    @Test
    public void aPhoneWithoutBluetoothRefusesTheClassicMat() {
        // With Bluetooth unsupported, setMatType returns false, yet disconnect on the active
        // device still returns true.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        SleepMatController controller = new SleepMatController(RuntimeEnvironment.getApplication());
        assertFalse(controller.setMatType(MatType.MAT_CLASSIC));
        assertTrue(controller.activeDevice.disconnect());
    }

    @Test
    public void aMatWhoseUuidsAreNotCachedConnectsAfterTheFetchTimeout() throws Exception {
        SleepDataParser.instance = null;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the mat tapped in Mat_Bluetooth_Setting_Activity; syncCounter 0: no UUIDs cached
        SleepMatController.bluetoothMacAddress = "00:11:22:33:44:55";
        // connectSelectedDevice acts on MainActivity's static controller, so the test installs its
        // own there.
        MainActivity.deviceController = new SleepMatController(RuntimeEnvironment.getApplication());
        MatRecorder calls = MatRecorder.attach(MainActivity.deviceController);

        MainActivity.connectSelectedDevice();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Polls every 50 ms, at most 100 times (5 s), until the main looper has a scheduled task,
        // meaning the delayed connect has been posted.
        for (int i = 0; i < 100 && main.getNextScheduledTaskTime().isZero(); i++)
            Thread.sleep(50);
        // idleFor runs every task due within the next 10 s of looper time, so the delayed connect
        // runs without a real 10 s wait.
        main.idleFor(Duration.ofSeconds(10));

        calls.await("onConnected");
    }

    private static String read(InputStream in, int count) throws Exception {
        byte[] data = new byte[count];
        // InputStream.read may return fewer bytes than asked, so the loop keeps reading until
        // count bytes are in.
        for (int n = 0; n < count; )
            n += in.read(data, n, count - n);
        return HexUtil.toHex(data);
    }
}

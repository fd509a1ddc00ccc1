/*
 * Finds a device whose Bluetooth name contains SleepMatController.deviceId, learns from its
 * service UUIDs which socket kinds to try, and keeps an RFCOMM link whose incoming bytes reach the
 * connection listener as hex strings. autoConnect is the entry point: it drops any link, enables
 * the adapter, picks an address from the A2DP proxy, the stored address or discovery, fetches
 * UUIDs while syncCounter is 0, and then connectWhenReady starts a ConnectThread whose success
 * hands the socket to a ConnectedThread through onConnected. Steps that must wait for an adapter
 * event are parked in the static pending flags and resumed by the broadcast receiver registered in
 * the constructor. State is shared through static volatile fields here and the static
 * bluetoothMacAddress and syncCounter of SleepMatController, where syncCounter 0 means UUIDs
 * unknown, 11 means the headset UUID was seen and 10 means it was not.
 */
package app.bluetooth.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.Parcelable;

import app.device.bridge.SleepMatController;
import app.device.bridge.connection.ClassicConnection;
import app.device.bridge.connection.Connection;
import app.device.bridge.connection.ConnectionListener;
import app.util.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BluetoothManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile BluetoothManager manager;
    public static volatile BluetoothProfile.ServiceListener profileListener = null;
    /**
     * Set when fetchUuids had to cancel a running discovery; the discovery-finished broadcast then
     * repeats the fetch and clears it.
     */
    public static volatile boolean pendingFetchUuids;
    /**
     * Set by connectWhenReady while discovery is running; consumed by the discovery-finished
     * broadcast, which then connects or reports a disconnect.
     */
    public static volatile boolean pendingConnect;
    /**
     * Set by enableBluetooth; the adapter STATE_ON broadcast clears it and calls autoConnect once.
     */
    public static volatile boolean pendingAutoConnect;
    public static volatile BluetoothA2dp a2dpProfile = null;
    /**
     * The discovered device whose name matched deviceId; the discovery-finished handler reconnects
     * or reports a disconnect depending on whether it is set.
     */
    public static volatile BluetoothDevice foundDevice = null;
    public static volatile BluetoothAdapter bluetoothAdapter = null;
    public static volatile ConnectionState state = ConnectionState.STATE_NONE;
    /**
     * While true, the discovery-finished broadcast is ignored entirely; the adapter turning off
     * resets it to false.
     */
    public static volatile boolean discoverySuppressed = false;
    /**
     * Address of the device last connected over SPP, used to filter A2DP connection-state
     * broadcasts; the initial empty value matches no device until onConnected sets it.
     */
    public static volatile String connectedAddress = "";
    /**
     * Volatile because ConnectThread.run reads it from its own thread to learn whether connect or
     * disconnect has replaced or dropped it.
     */
    public volatile ConnectThread connectThread = null;
    public ConnectedThread connectedThread = null;
    /**
     * True from fetchUuids until the UUID broadcast or the 10-second timeout, whichever comes
     * first; UUID broadcasts arriving while it is false are ignored.
     */
    public boolean fetchingUuids = false;
    public Context context;
    /**
     * Receives state changes, errors, disconnects and incoming data; every use checks it for null
     * first.
     */
    public ClassicConnection connection;

    /**
     * Registered without a Handler, so onReceive runs on the main thread and drives the discovery,
     * UUID and reconnect steps in sequence.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE stands for a broadcast that carried no signal strength.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                BluetoothClass aClass = intent.getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
                if (aClass != null) {
                    String classname = "BluetoothClass = " + aClass.toString();
                }
                if (device == null)
                    return;
                String name = device.getName();
                if (name == null)
                    name = "";
                String address = device.getAddress();
                if (address == null)
                    return;
                address.trim();
                name.trim();
                StringBuilder message = new StringBuilder(name).append("@").append(address);
                // Matching is a substring test on the name; cancelling discovery here makes
                // ACTION_DISCOVERY_FINISHED arrive next, and with no pending flags set that
                // handler calls autoConnect with the address stored on the following line.
                if (name.indexOf(SleepMatController.deviceId) != -1) {
                    cancelDiscovery();
                    SleepMatController.bluetoothMacAddress = address;
                    foundDevice = device;
                    BluetoothManager.this.rssi = rssi;
                    message.insert(0, "found - ");
                } else
                    message.insert(0, "searched - ");
                String fwdslash = message.toString();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                String message = "received ACTION_STATE_CHANGED " + state + "--";
                // STATE_ON resumes an autoConnect deferred by enableBluetooth; the flag is cleared
                // before the call so the resume happens only once per enable.
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        onAdapterStateChanged(state);
                        if (!pendingAutoConnect)
                            break;
                        pendingAutoConnect = false;
                        autoConnect();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        onAdapterStateChanged(state);
                        break;
                    default:
                        break;
                }
            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(
                    action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only broadcasts about the device connected over SPP update the profile state;
                // any other device's broadcast returns early.
                if (BluetoothManager.connectedAddress == null)
                    return;
                if (!BluetoothManager.connectedAddress.equals(device.getAddress())) {
                    String message = "getParcelableExtra BluetoothDevice: " + device.getAddress();
                    return;
                }
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    setProfileConnected(true);
                }
                // Both disconnecting and disconnected count as not connected.
                if (state == BluetoothProfile.STATE_DISCONNECTED || state == BluetoothProfile.STATE_DISCONNECTING) {
                    setProfileConnected(false);
                }
            } else if (BluetoothDevice.ACTION_UUID.equals(action)
                    || BluetoothManager.ACTION_UUID.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                // A broadcast arriving after checkFetchTimeout has already cleared fetchingUuids
                // is dropped here, so the fetch ends only once.
                if (SleepMatController.bluetoothMacAddress == null || !fetchingUuids) {
                    return;
                }

                Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
                if (uuids == null) {
                    return;
                }
                for (int i = 0; i < uuids.length; i++) {
                    String message = "Device: " + device.getName() + ", " + device +
                            ", Service: " + uuids[i].toString();
                    // Each entry's string form is parsed and compared with HEADSET_UUID; a match
                    // sets syncCounter to 11, which ConnectThread treats as hands-free and answers
                    // with service-record sockets on every round.
                    UUID audioUuid = UUID.fromString(uuids[i].toString());
                    if (audioUuid.equals(HEADSET_UUID)) {
                        SleepMatController.syncCounter = 11;
                        break;
                    }
                }
                // No match and no earlier result leaves 0, so it becomes 10: UUIDs are then known,
                // autoConnect stops fetching, and ConnectThread starts with the insecure channel-1
                // socket.
                if (SleepMatController.syncCounter == 0)
                    SleepMatController.syncCounter = 10;

                fetchingUuids = false;

                // With syncCounter now nonzero, autoConnect skips the fetch and goes straight to
                // connectWhenReady.
                autoConnect();

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(
                    action)) {

                if (discoverySuppressed) {
                    return;
                }

                // Exactly one follow-up runs per broadcast, in this priority: a deferred connect,
                // a deferred UUID fetch, a disconnect report when nothing was found, otherwise
                // autoConnect with the found device.
                if (pendingConnect) {
                    if (SleepMatController.bluetoothMacAddress != null)
                        connectWhenReady();
                    else {
                        Connection connection = BluetoothManager.this.connection;
                        if (connection != null) {
                            connection.state = app.device.bridge.connection.ConnectionState.NOT_CONNECTED;
                            ConnectionListener listener = connection.listener;
                            if (listener != null)
                                listener.onDisconnected();
                        }
                    }
                    pendingConnect = false;
                } else if (pendingFetchUuids) {
                    // Discovery has ended, so fetchUuids' cancelDiscovery now returns false and
                    // the SDP fetch and its timeout start.
                    fetchUuids(foundDevice);
                    pendingFetchUuids = false;
                } else if (foundDevice == null) {
                    Connection connection = BluetoothManager.this.connection;
                    if (connection != null) {
                        connection.state = app.device.bridge.connection.ConnectionState.NOT_CONNECTED;
                        ConnectionListener listener = connection.listener;
                        if (listener != null)
                            listener.onDisconnected();
                    }
                } else
                    autoConnect();
            }
        }
    };
    private static final String ACTION_UUID = "android.bleutooth.device.action.UUID";
    /**
     * A device listing this UUID among its services sets syncCounter to 11 in both the UUID
     * broadcast handler and hasHeadsetUuid.
     */
    public static final UUID HEADSET_UUID = UUID.fromString("00001112-0000-1000-8000-00805F9B34FB");
    // Serial Port Profile UUID
    public static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Signal strength reported with the matched device in its discovery broadcast.
     */
    public short rssi;


    /**
     * Registers the Bluetooth receiver and asks for the A2DP profile proxy.
     */
    public BluetoothManager(Context context) {
        this.context = context;

        // With no adapter, neither the receiver nor the profile proxy is set up, so none of the
        // broadcast-driven steps ever run.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            profileListener = new ProfileListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_UUID);
            intentFilter.addAction(BluetoothManager.ACTION_UUID);
            intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            this.context.registerReceiver(receiver, intentFilter);
            // The proxy arrives later through ProfileListener, which sets a2dpProfile; until then
            // findConnectedDevice returns null.
            bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
        }
    }

    /**
     * Start the ConnectThread to initiate a connection to a remote device.
     *
     * @param connectType 1 to connect; 2 is not supported
     */
    public synchronized void connect(int connectType) {

        switch (connectType) {
            case 1:
                // Callers reach this only with a non-null stored address; getRemoteDevice rejects
                // an address that is not a valid Bluetooth address with an exception.
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(SleepMatController.bluetoothMacAddress);

                // Cancel any thread attempting to make a connection
                if (connectThread != null) {
                    // Closing the old socket unblocks that thread's connect, and clearing the
                    // field makes its loop and final block see it was replaced, so it neither
                    // calls onConnected nor reset.
                    if (connectThread.mmSocket != null)
                        try {
                            connectThread.mmSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    connectThread = null;
                }

                // Start the thread to connect with the given device
                connectThread = new ConnectThread(device);
                connectThread.start();
                setState(ConnectionState.STATE_CONNECTING);
                break;
            case 2:
                reportError("not support this Android version");
                break;
            default:
                break;
        }

    }

    /**
     * Runs the UUID query in one of two ways: if discovery was running it is cancelled and the
     * query deferred to the discovery-finished broadcast, otherwise fetchUuidsWithSdp is invoked
     * and a 10-second timeout is posted. fetchingUuids is set first so the resulting UUID
     * broadcast is accepted.
     */
    public void fetchUuids(BluetoothDevice device) {
        String message = "startFetchUuids : " + device;
        if (device == null)
            return;
        fetchingUuids = true;
        if (cancelDiscovery()) {
            message = "cancelDiscovery : " + device;
            pendingFetchUuids = true;
        } else {
            message = "startFetchUuidsWithSdp : " + device;
            Class BluetoothDeviceClass = null;
            try {
                BluetoothDeviceClass = Class.forName(
                        "android.bluetooth.BluetoothDevice");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (BluetoothDeviceClass != null) {
                Method fetchUuids = null;
                Class[] parameter = new Class[0];
                Object[] values = new Object[0];
                try {
                    // The method is looked up and invoked by reflection; a failure is only
                    // printed, and the timeout below still leads to a connect attempt.
                    fetchUuids = BluetoothDeviceClass.getMethod(
                            "fetchUuidsWithSdp", parameter);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (fetchUuids != null) {
                    try {
                        fetchUuids.invoke(device, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The timeout runs on the main thread's Looper, whatever thread the connect runs on.
            Handler handler = new Handler(Looper.getMainLooper());
            // After 10000 ms checkFetchTimeout runs; it does nothing if the UUID broadcast already
            // cleared fetchingUuids.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    checkFetchTimeout();
                }
            }, 10000);
        }
    }


    /**
     * Connects anyway when a UUID fetch is still outstanding. Example: address known and
     * syncCounter 0 after 10 s gives syncCounter 11, so ConnectThread uses service-record sockets
     * on every round; with no address the flag is cleared and nothing connects.
     */
    public final void checkFetchTimeout() {
        String message = "checkIsFetchingUuidTimeOut :" + SleepMatController.bluetoothMacAddress + " , " + SleepMatController.syncCounter;
        if (fetchingUuids) {
            if (SleepMatController.bluetoothMacAddress != null)
            {
                if (SleepMatController.syncCounter == 0)
                    SleepMatController.syncCounter = 11;
                connectWhenReady();
            }
            fetchingUuids = false;
        }
    }

    /**
     * Starts the connection now, or defers it to the discovery-finished broadcast through
     * pendingConnect.
     */
    public void connectWhenReady() {
        // While discovery runs, connect once it has finished.
        if (BluetoothManager.bluetoothAdapter != null
                && BluetoothManager.bluetoothAdapter.isDiscovering()) {
            pendingConnect = true;
        } else
            connect(1);
    }

    /**
     * Close both sockets and drop the threads
     */
    public synchronized void disconnect() {

        // Clearing connectThread also makes a running ConnectThread skip onConnected and reset
        // when it finishes.
        if (connectThread != null) {
            if (connectThread.mmSocket != null)
                try {
                    connectThread.mmSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            connectThread = null;
        }


        if (connectedThread != null) {
            // Closing the socket makes the old ConnectedThread's blocked read fail, and that
            // thread then reports the error and the disconnect to the listener itself.
            if (connectedThread.mmSocket != null)
                try {
                    connectedThread.mmSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            connectedThread = null;
        }

        setState(ConnectionState.STATE_NONE);
    }

    /**
     * Forgets the address and the UUID result, so the next autoConnect looks for the device again
     * and re-checks its UUIDs.
     */
    public synchronized void reset() {
        SleepMatController.bluetoothMacAddress = null;
        SleepMatController.syncCounter = 0;
        setState(ConnectionState.STATE_NONE);
        if (connection != null) {
            connection.state = app.device.bridge.connection.ConnectionState.NOT_CONNECTED;
            connection.onDisconnected();
        }
    }

    /**
     * Results come back through the receiver as ACTION_FOUND and ACTION_DISCOVERY_FINISHED
     * broadcasts.
     */
    public synchronized void startDiscovery() {
        if (bluetoothAdapter.isDiscovering())
            return;
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Called from ConnectThread.run while it holds this object's lock. Setting the SPP state is
     * what lets write() send, and connectedAddress lets A2DP broadcasts for this device through
     * the receiver's filter.
     */
    public synchronized void onConnected(BluetoothSocket socket, BluetoothDevice device) {

        connectedThread = new ConnectedThread(socket);
        connectedThread.start();

        setState(ConnectionState.STATE_CONNECTED_PROFILE_SPP);

        connectedAddress = device.getAddress();

        if (connection != null) {
            connection.state = app.device.bridge.connection.ConnectionState.CONNECTED;
            connection.onConnected();
        }
    }

    public static void onFetchUuidsTimeout(BluetoothManager manager) {
        manager.checkFetchTimeout();
    }

    public static void reportErrorTo(BluetoothManager manager, String inMessage) {
        manager.reportError(inMessage);
    }

    /**
     * Marks the connection not connected and passes the message to the listener; sockets, threads
     * and the manager's own state are left alone, so ConnectThread can report several failed
     * attempts before one succeeds.
     */
    public final void reportError(String message) {
        Connection connection = this.connection;
        if (connection != null) {
            connection.state = app.device.bridge.connection.ConnectionState.NOT_CONNECTED;
            ConnectionListener listener = connection.listener;
            if (listener != null)
                listener.onError(message);
        }
    }

    /**
     * Set the current state of the connection
     *
     * @param state the new connection state
     */
    public synchronized void setState(ConnectionState state) {
        // ProfileListener writes the same static field; write() sends only while it holds
        // STATE_CONNECTED_PROFILE_SPP.
        BluetoothManager.state = state;
    }


    public synchronized void setProfileConnected(boolean connected) {
    }

    /**
     * Makes up to three connection rounds on its own thread and ends in onConnected or reset,
     * unless it was replaced or dropped meanwhile.
     */
    public class ConnectThread extends Thread {
        public BluetoothSocket mmSocket;
        public BluetoothDevice mmDevice;
        /**
         * Number of finished rounds; the loop stops at 3.
         */
        public int cTime = 0;
        public int connectType = 0;

        public ConnectThread(BluetoothDevice device) {
            mmDevice = device;
            cTime = 0;
        }

        /**
         * Invokes the Android createRfcommSocket(int) method found by reflection on RFCOMM channel
         * 1; any reflection failure is printed and null is returned.
         */
        public final BluetoothSocket createRfcommSocket(
                BluetoothDevice device) {
            Method m = null;
            try {
                m = device.getClass().getMethod("createRfcommSocket",
                        new Class[] {int.class});
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (m == null)
                reportError("Method m is null");
            try {
                return (BluetoothSocket)
                        m.invoke(device, 1);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        }

        // 1: SPP service record, 2: RFCOMM channel 1, 3: insecure RFCOMM channel 1
        public BluetoothSocket createSocket(
                BluetoothDevice device, int type) {
            // An unknown type leaves the socket null.
            BluetoothSocket socket = null;
            switch (type) {
                case 1:
                    try {
                        // If the service-record socket cannot be created, the error is reported
                        // and channel 1 is tried instead.
                        socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    } catch (Exception e) {
                        reportError(e.getMessage());
                    }
                    if (socket == null) {
                        socket = createRfcommSocket(device);
                    }
                    break;
                case 2:
                    socket = createRfcommSocket(device);
                    break;
                case 3:
                    Method hm = null;
                    try {
                        hm = device.getClass().getMethod("createInsecureRfcommSocket",
                                new Class[] {int.class});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (hm == null) {
                        reportError("Method md is null");
                    }
                    try {
                        socket = (BluetoothSocket)
                                hm.invoke(device, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            String create = "socket :" + socket;
            return socket;
        }

        @Override
        public void run() {
            setName("ConnectThread");
            boolean connected = false;
            // Also stops as soon as connect or disconnect has replaced or dropped this thread.
            while (cTime < 3 && !connected && connectThread == this) {
                // Socket order per round. Hands-free (syncCounter 11): type 1, 1, 1. Otherwise:
                // type 3 (insecure channel 1), then type 1, then type 2 (channel 1).
                boolean handsFree = SleepMatController.syncCounter == 11;
                switch (cTime) {
                    case 0:
                        connectType = handsFree ? 1 : 3;
                        break;
                    case 1:
                        connectType = 1;
                        break;
                    case 2:
                        connectType = handsFree ? 1 : 2;
                        break;
                    default:
                        connectType = 1;
                        break;
                }
                this.mmSocket = createSocket(mmDevice, connectType);
                if (mmSocket != null) {
                    try {
                        mmSocket.connect();
                        connected = true;
                        continue;
                    } catch (Exception e) {
                        try {
                            mmSocket.close();
                        } catch (IOException e2) {
                        }
                        // Types 2 and 3 get no retry within the round: the error is reported and
                        // the next round begins.
                        if (connectType != 1) {
                            reportError(e.getMessage()
                                    .toString());
                            e.printStackTrace();
                            cTime++;
                            continue;
                        }
                        // A failed type-1 connect is retried at once with a channel-1 socket in
                        // the same round. Example round 1: service-record connect fails, channel 1
                        // also fails, the error is reported and cTime becomes 2.
                        mmSocket = createSocket(mmDevice, 2);
                        if (mmSocket != null) {
                            try {
                                mmSocket.connect();
                                connected = true;
                                continue;
                            } catch (IOException e1) {
                                reportError(e1.getMessage()
                                        .toString());
                                try {
                                    mmSocket.close();
                                } catch (IOException e2) {
                                }
                            }
                            e.printStackTrace();
                            cTime++;
                            continue;
                        }
                    }
                }
                // Reached only when a socket could not be created, including the channel-1
                // fallback; reporting and breaking here ends all rounds.
                reportError("mmSocket is null");
                cTime++;
                // A missing socket ends the attempts as well
                break;
            }

            String isConnected = "Connected " + connected + " " + (mmSocket != null && mmSocket.isConnected());

            // Holding the manager's lock keeps connect and disconnect from swapping the thread
            // between this check and onConnected or reset.
            synchronized (BluetoothManager.this) {
                // A thread replaced or dropped by connect or disconnect leaves the current state alone.
                if (connectThread != this) {
                    if (mmSocket != null)
                        try {
                            mmSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    return;
                }
                if (connected) {
                    onConnected(this.mmSocket, this.mmDevice);
                } else {
                    // Every round failed, so the address and UUID result are dropped and the
                    // listener is told of the disconnect.
                    reset();
                }
            }
        }


    }

    /**
     * This thread runs during a connection with a remote device. It handles all
     * incoming and outgoing transmissions.
     */
    public class ConnectedThread extends Thread {
        /**
         * Reads from the socket until a plain IOException ends the loop; write sends on the same
         * socket from the caller's thread.
         */
        public final BluetoothSocket mmSocket;
        public final InputStream mmInStream;
        public final OutputStream mmOutStream;
        public byte[] mmBuffer = null;


        public ConnectedThread(BluetoothSocket socket) {

            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the BluetoothSocket input and output streams
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        /**
         * The 10 KB buffer is allocated once and reused; each read is copied to an array of
         * exactly the bytes read, so a 4-byte read reaches the listener as the hex of those 4
         * bytes.
         */
        @Override
        public void run() {


            // Keep listening to the InputStream while connected
            while (true) {
                try {
                    // Read from the InputStream
                    if (mmBuffer == null) {
                        mmBuffer = new byte[1024 * 10];
                    }
                    int numRead;

                    numRead = mmInStream.read(mmBuffer);
                    // End of stream is turned into an IOException so it takes the same disconnect
                    // path as a closed socket.
                    if (numRead < 0)
                        throw new IOException("end of stream");

                    // A return of 0 delivers nothing and the loop reads again.
                    if (numRead > 0) {
                        byte[] data = Arrays.copyOf(mmBuffer, numRead);
                        // Pass the bytes to the listener as hex
                        if (connection != null) {
                            Connection current = connection;
                            if (current.listener != null)
                                current.listener.onDataReceived(HexUtil.toHexString(data));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The class name must equal IOException or java.io.IOException exactly; any
                    // other exception, including an IOException subclass, is printed and reading
                    // resumes.
                    if (e.getClass()
                            .getName()
                            .equals("IOException")
                            || e.getClass()
                            .getName()
                            .equals("java.io.IOException")) {

                        // The listener hears onError first and then onDisconnected, and the loop
                        // stops.
                        reportError("Connected Thread error");
                        Connection current = connection;
                        if (current != null) {
                            current.state = app.device.bridge.connection.ConnectionState.NOT_CONNECTED;
                            ConnectionListener listener = current.listener;
                            if (listener != null)
                                listener.onDisconnected();
                        }
                        break;
                    } else
                        continue;
                }
            }

        }

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */
        public void write(byte[] buffer) {
            try {
                // A write error is only printed; the caller is not told.
                mmOutStream.write(buffer);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bytes are dropped without notice unless a ConnectedThread exists and the state is the
     * SPP-connected one.
     */
    public void write(byte[] out) {

        String message = "writing - 0x" + HexUtil.toHexString(out);

        if (connectedThread != null && state == ConnectionState.STATE_CONNECTED_PROFILE_SPP)
            connectedThread.write(out);
    }

    /**
     * If BT is ON and currently discovering, cancel that operation.
     *
     * @return whether discovery was cancelled.
     */
    public synchronized boolean cancelDiscovery() {

        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
            return true;
        }
        return false;
    }

    /**
     * Reads the device's cached UUID list through the getUuids method by reflection. True means
     * the list was read, not that the headset UUID was found; a match sets syncCounter to 11.
     * Example: a list without HEADSET_UUID returns true with syncCounter still 0, so autoConnect
     * then queries over SDP. A null list or any reflection failure returns false, reporting an
     * error for the failures.
     */
    public boolean hasHeadsetUuid(BluetoothDevice aDevice) {
        if (aDevice == null) {
            return false;
        }

        Class<?> bluetoothDevice = null;
        try {
            bluetoothDevice = Class.forName(
                    "android.bluetooth.BluetoothDevice");
        } catch (ClassNotFoundException e) {
            final String error = "android.bluetooth.BluetoothDevice not found.";
            reportError(error);
            return false;
        }

        if (bluetoothDevice != null) {
            Method method = null;
            Class<?>[] parameter = new Class[0];

            try {
                method = bluetoothDevice.getMethod("getUuids", parameter);
            } catch (NoSuchMethodException e) {
                final String warning = "method getUuids not found.";
                reportError(warning);
                return false;
            }

            if (method == null) {
                return false;
            }

            Object[] values = new Object[0];

            ParcelUuid[] uuids = null;

            try {
                uuids = (ParcelUuid[]) method.invoke(aDevice, values);
                if (uuids == null) {
                    return false;
                }

                for (int i = 0; i < uuids.length; ++i) {
                    UUID audioUuid = uuids[i].getUuid();
                    if (audioUuid.equals(HEADSET_UUID)) {
                        SleepMatController.syncCounter = 11;
                        break;
                    }
                }
            } catch (Exception e) {
                final String warning = "Failed to invoke getUuids method.";
                reportError(warning);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null address gives null without touching the adapter.
     */
    public synchronized BluetoothDevice getRemoteDevice(String addr) {
        if (addr == null)
            return null;
        return bluetoothAdapter.getRemoteDevice(addr);
    }


    /**
     * Only STATE_OFF has an effect: it clears discovery suppression.
     */
    public synchronized void onAdapterStateChanged(int adapterState) {

        switch (adapterState) {
            case BluetoothAdapter.STATE_ON:
                break;
            case BluetoothAdapter.STATE_OFF:
                setDiscoverySuppressed(false);
                break;
        }
    }

    public synchronized void setDiscoverySuppressed(boolean suppressed) {
        discoverySuppressed = suppressed;
    }

    /**
     * Drops the current connection, turns Bluetooth on if needed and connects to
     * the known or A2DP-connected device, fetching its UUIDs first when needed.
     */
    public synchronized void autoConnect() {

        disconnect();

        String isEnabled = "isEnabled :" + manager.isBluetoothEnabled();
        if (!manager.isBluetoothEnabled()) {
            manager.enableBluetooth();
            return;
        }

        // A device already connected over A2DP takes precedence over the stored address; a
        // different address resets syncCounter to 0 so its UUIDs are checked again.
        BluetoothDevice connectedDevice = manager.findConnectedDevice();
        if (connectedDevice != null) {
            String bluetoothMacAddress = connectedDevice.getAddress();

            String address = "SleepMat.bluetoothMacAddress " + SleepMatController.bluetoothMacAddress;
            if (!bluetoothMacAddress.equals(SleepMatController.bluetoothMacAddress)) {
                SleepMatController.bluetoothMacAddress = bluetoothMacAddress;
                SleepMatController.syncCounter = 0;
            }
        }

        String state = SleepMatController.bluetoothMacAddress + " :: " + SleepMatController.syncCounter + " :: "
                + fetchingUuids
                + pendingAutoConnect;
        // With no address, discovery runs and the receiver continues the flow once the device is
        // found.
        if (SleepMatController.bluetoothMacAddress == null) {
            startDiscovery();
            return;
        }
        BluetoothDevice device = getRemoteDevice(SleepMatController.bluetoothMacAddress);
        // With syncCounter 0, an unreadable cached list leads to an SDP fetch; a readable list
        // that contains the headset UUID sets 11 and goes on to connect; a readable list without
        // it still leaves 0 and also fetches.
        if (SleepMatController.syncCounter == 0) {
            if (!hasHeadsetUuid(device)) {
                fetchUuids(device);
                return;
            }
            if (SleepMatController.syncCounter == 0) {
                fetchUuids(device);
                return;
            }
        }
        connectWhenReady();
    }

    /**
     * Enable the bluetooth adapter.
     *
     */
    public synchronized boolean enableBluetooth() {
        // Connect again once the adapter is turned ON.
        pendingAutoConnect = true;
        // pendingAutoConnect is set before the request, whether or not the adapter accepts it; the
        // returned value is the adapter's answer.
        return bluetoothAdapter.enable();
    }

    /**
     * Returns the first device on the A2DP proxy's connected list whose name contains deviceId, or
     * null when the adapter, deviceId or proxy is missing.
     */
    public BluetoothDevice findConnectedDevice() {
        if (bluetoothAdapter == null)
            return null;

        if (SleepMatController.deviceId == null)
            return null;

        if (a2dpProfile == null)
            return null;

        List<BluetoothDevice> devices = a2dpProfile.getConnectedDevices();
        for (BluetoothDevice device : devices) {

            String deviceBTName = device.getName();

            String name = "deviceBTName :" + deviceBTName;
            if (deviceBTName != null
                    && deviceBTName.indexOf(SleepMatController.deviceId) != -1) {
                return device;
            }

        }
        return null;
    }

    /**
     * Verify if bluetooth adapter is enabled.
     *
     * @return true if adapter is enabled.
     */
    public synchronized boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }
}

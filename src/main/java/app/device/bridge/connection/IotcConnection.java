/*
 * Connects to a device through the TUTK IOTC library by UID, optionally over an RDT channel, and
 * carries hex strings both ways through the listener. connect initializes both libraries and
 * starts ConnectThread, which runs connectByUid: it opens the session, reports LAN or relay, sends
 * a mode command, tries RDT, then calls awaitConnected. That method starts ReadThread and
 * MonitorThread and blocks until the reader completes one pass. The static stopped flag ends the
 * reader, and iotcMode chooses IOTC session calls or RDT calls for reading and for send.
 */
package app.device.bridge.connection;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import app.util.HexUtil;

import app.device.bridge.SleepMatController;
import app.video.stream.PacketBuffer;

import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.RDTAPIs;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class IotcConnection extends Connection {

    public static volatile IotcConnection instance = null;

    /**
     * -1 until connectByUid stores the IOTC_Connect_ByUID result, which can be negative.
     */
    public int sessionId = -1;
    public int rdtId = -1;
    public Context context;
    /**
     * Static, so every instance shares it; cleared just before the reader starts and set by
     * disconnect or the monitor to end ReadThread's loop.
     */
    public static volatile boolean stopped;

    //for wifi info;
    public String remoteAddress;
    /**
     * Filled by IOTC_Session_Check in connectByUid; its seBuffer becomes remoteAddress.
     */
    public PacketBuffer sessionInfo = new PacketBuffer();

    /**
     * rdtOk says whether to try RDT and is cleared when RDT_Create fails; iotcMode true routes
     * reads and send through the IOTC session on channel 0, false through RDT.
     */
    public boolean rdtOk = true;
    public boolean iotcMode = true;
    /**
     * Polled by awaitConnected; set after each read pass and cleared when the reader exits.
     */
    public volatile boolean readerReady = false;

    @Override
    public boolean disconnect() {

        // Set first so the reader's loop stops after its current read.
        stopped = true;


        // Destroys the RDT channel before the session underneath it is closed.
        RDTAPIs.RDT_Destroy(rdtId);
        IOTCAPIs.IOTC_Session_Channel_OFF(sessionId, 0);
        IOTCAPIs.IOTC_Session_Close(sessionId);
        return true;

    }

    public class ReadThread extends Thread {

        /**
         * Reused on every pass; each read is copied out so the listener's data is not overwritten
         * by the next read.
         */
        public byte[] buffer = new byte[1400];
        public int buffercount = 0;

        @Override
        public void run() {
            int readcount;
            while (!stopped) {
                if (iotcMode) {
                    // Waits up to 200 for data and returns a byte count or a negative code.
                    readcount = IOTCAPIs.IOTC_Session_Read(sessionId, buffer, 1400, 200, 0);
                } else {
                    readcount = RDTAPIs.RDT_Read(rdtId, buffer, buffer.length, 200);
                }
                buffercount = readcount;
                // A zero count delivers nothing but still counts as a completed pass.
                if (buffercount > 0) {
                    byte[] data = Arrays.copyOfRange(buffer, 0, buffercount);

                    if (listener != null) {
                        String result = HexUtil.encode(data);
                        listener.onDataReceived(result);
                    }
                } else if (buffercount < 0) {

                    // -26 reopens channel 0 and reading goes on; -22 leaves the loop; any other
                    // negative code is ignored and the read repeats.
                    if (buffercount == -26) {
                        int r = IOTCAPIs.IOTC_Session_Channel_ON(sessionId, 0);
                    }
                    if (buffercount == -22) {
                        //connection closed by remote
                        break;
                    }
                }
                // Set after every pass, timeouts included, so the first pass that does not end in
                // -22 releases awaitConnected.
                readerReady = true;
            }
            readerReady = false;
        }
    }

    public class ConnectThread extends Thread {
        public String userid = null;

        /**
         * connect passes SleepMatController.apiToken as this uid.
         */
        public ConnectThread(String uid) {
            this.userid = uid;
        }

        @Override
        public void run() {
            connectByUid(userid);

        }
    }


    public IotcConnection(Context context) {
        type = MatType.MAT_BRE;
        state = ConnectionState.NOT_CONNECTED;

        this.context = context;

        sessionId = -1;
        rdtId = -1;

        rdtOk = true;
        iotcMode = true;
    }

    @Override
    public boolean connect() {

        if (state == ConnectionState.CONNECTED)
            return true;

        state = ConnectionState.CONNECTING;

        // The argument is millis % 10000 + 10000, always from 10000 to 19999; a clock ending in
        // 4321 gives 14321. The results -3 here and -10001 below are accepted, so repeat calls
        // carry on.
        int rs = IOTCAPIs.IOTC_Initialize2((int) (System.currentTimeMillis() % 10000 + 10000));
        if (rs < 0 && rs != -3) {
            return false;
        }

        rs = RDTAPIs.RDT_Initialize();
        if (rs < 0 && rs != -10001) {
            return false;
        }
        // The connection work runs off the caller's thread, so true means only "started"; the
        // outcome arrives through the listener.
        ConnectThread thread = new ConnectThread(SleepMatController.apiToken);
        thread.start();

        return true;
    }

    @Override
    public void send(String data) {

        try {
            // Lowercased and then decoded; bad hex throws DecoderException, so nothing is sent.
            // The listener hears of the data before the write, whatever its result.
            byte[] bytes = Hex.decodeHex(data.toLowerCase().toCharArray());


            if (listener != null)
                listener.onDataSent(data);

            int ret = 0;

            if (iotcMode) {

                ret = IOTCAPIs.IOTC_Session_Write(sessionId, bytes, bytes.length, 0);

            } else {
                ret = RDTAPIs.RDT_Write(rdtId, bytes, bytes.length);
            }

            // On -26 the write is tried once more, and that second result is not checked.
            if (ret == -26) {
                // write once more

                if (iotcMode) {
                    IOTCAPIs.IOTC_Session_Write(sessionId, bytes, bytes.length, 0);
                } else {
                    ret = RDTAPIs.RDT_Write(rdtId, bytes, bytes.length);
                }

            }
        } catch (DecoderException exception) {
            // data that is not valid hex is not sent
        }


    }


    @Override
    public void sendBytes(byte[] bytes) {


        // Always uses channel 1, whatever iotcMode is; on -26 it opens channel 1 and writes once
        // more.
        int ret = IOTCAPIs.IOTC_Session_Write(sessionId, bytes, bytes.length, 1);
        if (ret == -26) {// Channel OFF
            ret = IOTCAPIs.IOTC_Session_Channel_ON(sessionId, 1);
            ret = IOTCAPIs.IOTC_Session_Write(sessionId, bytes, bytes.length, 1);
        }

    }

    public void connectByUid(String uid) {


        int[] nServerCount = new int[1];
        // LAN search; its results are not used
        IOTCAPIs.IOTC_Lan_Search(nServerCount, 2000);

        List<HashMap<String, String>> lstinfo = new ArrayList<>();

        // Proceeds when the id is non-negative or -3; anything else takes the failure branch.
        sessionId = IOTCAPIs.IOTC_Connect_ByUID(uid);


        if (sessionId >= 0 || sessionId == -3) {
            //ViewLink Mode
            int ret = IOTCAPIs.IOTC_Session_Check(sessionId, sessionInfo);

            if (ret == 0) {
                // Updated only when the check returns 0; otherwise remoteAddress keeps its earlier
                // value or null.
                remoteAddress = HexUtil.decode(HexUtil.encode(sessionInfo.seBuffer));
            }

            // Must be cleared before the threads start, or after an earlier disconnect the reader
            // would exit at once.
            stopped = false;

            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String localip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            String subnetList[] = {
                    "10.",
                    "172.16.",
                    "172.17.",
                    "172.18.",
                    "172.19.",

                    "172.16.",
                    "172.17.",
                    "172.18.",
                    "172.19.",
                    "172.20.",
                    "172.21.",
                    "172.22.",
                    "172.23.",
                    "172.24.",
                    "172.25.",
                    "172.26.",
                    "172.27.",
                    "172.28.",
                    "172.29.",
                    "172.30.",
                    "172.31.",
                    "192.168."
            };

            String subnet = null;
            for (String s : subnetList) {
                if (remoteAddress != null && remoteAddress.startsWith(s)) {
                    subnet = s;
                    break;
                }
            }
            boolean onlanwifi = subnet != null && localip.startsWith(subnet);

            if (listener != null) {
                ConnectionMode mode = onlanwifi ? ConnectionMode.MAT_BRE_LAN : ConnectionMode.MAT_BRE_RELAY;
                listener.setConnectionMode(mode);
            }


            // Sent before RDT exists, while iotcMode is still true, so it goes over IOTC channel
            // 0: "B00A01FF" when RDT will be tried, "B00A00FF" on the retry without it.
            if (rdtOk) {
                sendModeCommand(false);
            } else {
                sendModeCommand(true);
            }

            if (rdtOk) {

                //use rdt connection
                rdtId = RDTAPIs.RDT_Create(sessionId, 200, 0);
                // Any failure other than -10001 closes the session and reconnects with rdtOk
                // false; that retry takes the non-RDT branch, so it recurses only once.
                if (rdtId < 0 && rdtId != -10001) {

                    rdtOk = false;
                    IOTCAPIs.IOTC_Session_Close(sessionId);

                    //recreate connection without rdt

                    connectByUid(uid);
                    return;

                } else {
                    rdtOk = true;

                    if (rdtOk) {
                        // From here on, reads and send use RDT.
                        iotcMode = false;
                    }

                }
            } else {
                iotcMode = true;
            }

            // Blocks ConnectThread until the reader has completed one pass or died.
            awaitConnected();
        } else {

            // Failure path: the state is reset and the session id is reported.
            state = ConnectionState.NOT_CONNECTED;
            if (listener != null)
                listener.onError("IOTC connection fail, sid:" + sessionId);
        }

    }


    /**
     * Builds 'B' + "00A" + value + "FF"; udp false gives "B00A01FF", which send decodes to the
     * bytes B0 0A 01 FF.
     */
    public final void sendModeCommand(boolean udp) {

        char q = 'B';
        String value = "0";

        if (udp) {
            value = "00";
        } else {
            value = "01";
        }

        String stringData = q + "00A" + value + "FF";
        send(stringData);
    }

    /**
     * Blocks the caller until ReadThread has made its first read, or reports an error if it ends
     * first. An interrupt is logged and the wait goes on.
     */
    public final void awaitConnected() {
        //started listeners
        ReadThread readThread = new ReadThread();
        // Each call starts a fresh reader and monitor.
        readThread.start();
        MonitorThread monitorThread = new MonitorThread();
        monitorThread.start();

        //await
        while (!readerReady) {
            // The reader ended before any completed pass, for example -22 on its first read, so
            // the call reports an error and never sets CONNECTED.
            if (!readThread.isAlive()) {
                state = ConnectionState.NOT_CONNECTED;
                if (listener != null)
                    listener.onError("IOTC read failed, sid:" + sessionId);
                return;
            }
            try {
                // Polls every 100 ms.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        //callback
        state = ConnectionState.CONNECTED;
        if (listener != null)
            listener.onConnected();
    }

    /**
     * Checks the session about once a second and tears the connection down on the first failed
     * check.
     */
    public class MonitorThread extends Thread {
        public boolean runing = false;
        public Object obj = new Object();

        @Override
        public void run() {
            super.run();
            this.runing = true;
            PacketBuffer sInfo = new PacketBuffer();

            while (runing) {
                if (sessionId >= 0) {
                    //ViewLink Mode
                    int ret = IOTCAPIs.IOTC_Session_Check(sessionId, sInfo);
                    if (ret >= 0) {
                        String mode = (sInfo.firstType == 0) ? "P2P" : "Relay";
                        String strInfo = (ret + "  " + mode + ", localNAT=type" + IOTCAPIs.IOTC_Get_Nat_Type() + ",remoteNAT=" + sInfo.secondType);
                    } else {
                        // Closes the session, stops the reader, calls disconnect, which also
                        // destroys RDT and closes the session again, then reports the
                        // disconnection.
                        if (sessionId >= 0)
                            IOTCAPIs.IOTC_Session_Close(sessionId);
                        runing = false;
                        stopped = true;

                        disconnect();
                        state = ConnectionState.NOT_CONNECTED;
                        if (listener != null)
                            listener.onDisconnected();
                    }
                }

                synchronized (obj) {
                    try {
                        // Sets the polling interval; runing turns false only after a failed check.
                        obj.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}

package app.video.stream;

import app.util.HexUtil;

import com.tutk.IOTC.IOTCAPIs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A link to one device over an IOTC session. address is the device's UID. WorkerThread connects
 * to it and reads one channel, ListenerThread checks the session once a second. Events go to every
 * FrameListener in listeners: the link state through onStateChanged, each message read through
 * onDataReceived. A message is a 4-byte little-endian type followed by its payload.
 */
public class StreamSource {

    public static final int STATE_CONNECTED = 2;
    public static final int STATE_CONNECT_FAILED = 3;
    public static final int STATE_DISCONNECTED = 4;

    /**
     * Bit set in getFlags for a channel that is on.
     */
    public static final int FLAG_CHANNEL_ON = 0x1;

    public static List<StreamSource> instances = Collections.synchronizedList(new ArrayList<StreamSource>());

    public List<FrameListener> listeners = Collections.synchronizedList(new ArrayList<FrameListener>());

    public String address;
    public volatile int sessionId = -1;
    public WorkerThread workerThread;
    public ListenerThread listenerThread;
    public List<WorkerThread> channelThreads = Collections.synchronizedList(new ArrayList<WorkerThread>());
    /**
     * Flags per IOTC channel (0 to 31).
     */
    public int[] flags = new int[32];
    public int inputLevel;
    public int outputLevel;

    /**
     * Connects when the session is not open yet, turns its channel on and hands every message
     * read on it to the listeners until stopped or the device closes the session.
     */
    public class WorkerThread extends Thread {
        public final int channel;
        public volatile boolean running = true;

        public WorkerThread(int channel) {
            this.channel = channel;
        }

        @Override
        public void run() {
            if (sessionId < 0) {
                int sid = IOTCAPIs.IOTC_Connect_ByUID(address);
                if (sid < 0) {
                    notifyState(STATE_CONNECT_FAILED);
                    return;
                }
                sessionId = sid;
                notifyState(STATE_CONNECTED);
            }
            if (IOTCAPIs.IOTC_Session_Channel_ON(sessionId, channel) < 0)
                return;
            flags[channel] |= FLAG_CHANNEL_ON;
            byte[] buffer = new byte[1400];
            while (running) {
                int count = IOTCAPIs.IOTC_Session_Read(sessionId, buffer, buffer.length, 200, channel);
                if (count >= 4) {
                    byte[] payload = Arrays.copyOfRange(buffer, 4, count);
                    int type = HexUtil.readInt(buffer, 0);
                    for (FrameListener listener : snapshot())
                        listener.onDataReceived(StreamSource.this, channel, type, payload);
                } else if (count == -22) {
                    // closed by the device
                    break;
                }
            }
            flags[channel] &= ~FLAG_CHANNEL_ON;
        }
    }

    /**
     * Checks the session once a second and reports STATE_DISCONNECTED when the check fails.
     * lock is the object it waits on between checks; null means its own.
     */
    public class ListenerThread extends Thread {
        public final Object lock;
        public volatile boolean running = true;

        public ListenerThread(Object lock) {
            this.lock = lock == null ? new Object() : lock;
        }

        @Override
        public void run() {
            PacketBuffer info = new PacketBuffer();
            while (running) {
                if (sessionId >= 0 && IOTCAPIs.IOTC_Session_Check(sessionId, info) < 0) {
                    notifyState(STATE_DISCONNECTED);
                    break;
                }
                synchronized (lock) {
                    try {
                        lock.wait(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }
    }

    public final List<FrameListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public final void notifyState(int state) {
        for (FrameListener listener : snapshot())
            listener.onStateChanged(this, state);
    }

    public int getFlags(int channel) {
        return flags[channel];
    }

    /**
     * Starts reading a further channel of the open session. The session has no login per
     * channel, so password and ssid are not sent.
     */
    public void openChannel(int channel, String password, String ssid) {
        WorkerThread thread = new WorkerThread(channel);
        channelThreads.add(thread);
        thread.start();
    }

    public void setInputLevel(int level) {
        inputLevel = level;
    }

    public void setOutputLevel(int level) {
        outputLevel = level;
    }

    /**
     * Stops reading every channel; the session stays open.
     */
    public void stop() {
        if (workerThread != null)
            workerThread.running = false;
        synchronized (channelThreads) {
            for (WorkerThread thread : channelThreads)
                thread.running = false;
        }
        channelThreads.clear();
    }

    /**
     * Stops the threads and closes the session.
     */
    public void release() {
        stop();
        if (listenerThread != null)
            listenerThread.running = false;
        if (sessionId >= 0)
            IOTCAPIs.IOTC_Session_Close(sessionId);
        sessionId = -1;
        instances.remove(this);
    }

    public static void shutdown() {
        StreamSource[] all;
        synchronized (instances) {
            all = instances.toArray(new StreamSource[0]);
        }
        for (StreamSource source : all)
            source.release();
    }

    public static ReservedHolder[] searchDevices() {
        return IOTCAPIs.IOTC_Lan_Search(new int[1], 2000);
    }

    public static ReservedHolder[] getHolders() {
        return searchDevices();
    }
}

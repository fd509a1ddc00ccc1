/**
 * Stand-in for the TUTK RDT module (com.tutk.IOTC.RDTAPIs), which can't be had. Only the calls the
 * app makes are here. An RDT channel is a channel of a session of the IOTCAPIs stand-in: it reads
 * and writes that session's packets on the channel given to RDT_Create.
 */
package com.tutk.IOTC;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RDTAPIs {
    static final int RDT_ER_NoERROR = 0;
    static final int RDT_ER_ALREADY_INITIALIZED = -10001;
    static final int RDT_ER_FAIL_CREATE = -10003;
    static final int RDT_ER_INVALID_RDT_ID = -10008;

    /** rdt id → {session id, channel} */
    static final Map<Integer, int[]> channels = new ConcurrentHashMap<>();
    static final AtomicInteger nextRdtId = new AtomicInteger();
    static volatile boolean initialized;

    public static synchronized int RDT_Initialize() {
        if (initialized)
            return RDT_ER_ALREADY_INITIALIZED;
        initialized = true;
        return RDT_ER_NoERROR;
    }

    public static int RDT_Create(int sid, int timeoutMs, int channel) {
        if (IOTCAPIs.IOTC_Session_Channel_ON(sid, channel) < 0)
            return RDT_ER_FAIL_CREATE;
        int rdtId = nextRdtId.getAndIncrement();
        channels.put(rdtId, new int[] {sid, channel});
        return rdtId;
    }

    public static int RDT_Read(int rdtId, byte[] buf, int size, int timeoutMs) {
        int[] link = channels.get(rdtId);
        if (link == null)
            return RDT_ER_INVALID_RDT_ID;
        return IOTCAPIs.IOTC_Session_Read(link[0], buf, size, timeoutMs, link[1]);
    }

    public static int RDT_Write(int rdtId, byte[] buf, int size) {
        int[] link = channels.get(rdtId);
        if (link == null)
            return RDT_ER_INVALID_RDT_ID;
        return IOTCAPIs.IOTC_Session_Write(link[0], buf, size, link[1]);
    }

    public static int RDT_Destroy(int rdtId) {
        return channels.remove(rdtId) == null ? RDT_ER_INVALID_RDT_ID : RDT_ER_NoERROR;
    }
}

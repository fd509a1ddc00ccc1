package app.device;

import android.annotation.SuppressLint;
import android.os.Message;

import app.push.DeviceListener;
import app.push.PushUid;

import java.util.Arrays;

/**
 * Turns push events into messages on the session handler. what 8 carries a PushUid. what 2 carries
 * a copied payload, with its length in arg1.
 */
public class DeviceCallback implements DeviceListener {
    public final DeviceSession session;

    @Override // app.push.DeviceListener
    @SuppressLint({"NewApi"})
    public void onReceive(long uid, byte cmd, byte[] payload, int length) {
        System.out.printf("DeviceManager rcv:%d\r\n", Integer.valueOf(length));
        Message msg = new Message();
        if (cmd == 8) {
            PushUid uidValue = new PushUid();
            // A payload shorter than 64 bytes still posts a what-8 message, with uid left at 0.
            if (length < 64) {
                System.out.printf("ERR: buf len %d must bigger than %d\r\n", Integer.valueOf(length), 64);
            } else {
                // 8-byte little-endian uid at offset 50
                byte[] uidBytes = Arrays.copyOfRange(payload, 50, 58);
                // Byte 0 is the lowest byte, so bytes 01 00 00 00 00 00 00 00 give uid 1.
                long uid2 = (uidBytes[0] & 0xffL) << 0;
                uidValue.uid = ((uidBytes[1] & 0xffL) << 8) | uid2 | ((uidBytes[2] & 0xffL) << 16) | ((uidBytes[3] & 0xffL) << 24) | ((uidBytes[4] & 0xffL) << 32) | ((uidBytes[5] & 0xffL) << 40) | ((uidBytes[6] & 0xffL) << 48) | ((uidBytes[7] & 0xffL) << 56);
                System.out.printf("uid:%X\r\n", Long.valueOf(uidValue.uid));
            }
            msg.what = 8;
            msg.arg1 = 0;
            msg.obj = uidValue;
        } else {
            // Copies only length bytes, so the message does not share the caller's buffer.
            byte[] payloadBytes = Arrays.copyOf(payload, length);
            msg.what = 2;
            msg.arg1 = length;
            msg.obj = payloadBytes;
        }
        this.session.handler.sendMessage(msg);
    }

    public DeviceCallback(DeviceSession session) {
        this.session = session;
    }
}

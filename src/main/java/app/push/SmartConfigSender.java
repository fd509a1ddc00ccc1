/*
 * Packs seven settings into small CRC-checked frames and broadcasts them over UDP: SSID, password,
 * IP, port, baud, mode and a connection-enable number. Each frame byte travels in the length of a
 * datagram, not in its content. The constructor builds every frame and opens the socket, so it
 * must finish before transmit runs. transmit repeats the seven frames in a fixed order for a given
 * number of rounds. Each byte goes out as a 16-byte marker packet and then a packet of 16 plus
 * four times the byte, and sendPacket sends each of these twice.
 */
package app.push;

import app.codec.ByteCodec;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class SmartConfigSender {
    /**
     * Every send reuses this packet, and its payload bytes are never written, so only the length
     * set in sendPacket carries data.
     */
    public DatagramPacket packet;
    public InetAddress broadcastAddress;
    public DatagramSocket socket;
    /**
     * Each Len field counts the whole frame: two CRC bytes, the tag, the text and the newline. For
     * SSID "home" that is 2 + 1 + 4 + 1 = 8.
     */
    public int connEnLen;
    public byte[] connEnBuffer;
    public String connEn;
    public int portLen;
    public byte[] portBuffer;
    public String port;
    public int ipLen;
    public byte[] ipBuffer;
    public String ip;
    public int baudLen;
    public byte[] baudBuffer;
    public String baud;
    public int modeLen;
    public byte[] modeBuffer;
    public String mode;
    public int ssidLen;
    public byte[] ssidBuffer;
    public String ssid;
    public int passwordLen;
    public String password;
    public byte[] passwordBuffer;
    /**
     * 4096 bytes covers the largest length transmit sets, which is 16 + 4 * 255 = 1036.
     */
    public byte[] packetBuffer;

    /**
     * Each field becomes a frame: byte 2 holds a one-letter tag, then the field text, then a
     * newline. The encoded text must stay at or under 124 bytes to fit its 128-byte buffer.
     */
    public SmartConfigSender(String wsid, String password, String ip, short port, int baud, int mode, int magic) throws SocketException, UnknownHostException {
        this.ssidBuffer = new byte[128];
        this.passwordBuffer = new byte[128];
        this.ipBuffer = new byte[128];
        this.portBuffer = new byte[128];
        this.baudBuffer = new byte[128];
        this.connEnBuffer = new byte[128];
        this.modeBuffer = new byte[128];
        this.packetBuffer = new byte[4096];
        // Defaults to the limited broadcast address; the smartconfig.host system property can name
        // another host instead.
        this.broadcastAddress = InetAddress.getByName(System.getProperty("smartconfig.host", "255.255.255.255"));
        this.socket = new DatagramSocket();
        // Destination port 7000 is fixed, and sendPacket replaces the starting length of 1 before
        // each send.
        this.packet = new DatagramPacket(this.packetBuffer, 1, this.broadcastAddress, 7000);
        this.baud = Integer.toString(baud);
        this.mode = Integer.toString(mode);
        this.connEn = Integer.toString(magic);
        this.ssid = wsid;
        this.password = password;
        this.ip = ip;
        // Because port is a short, a value above 32767 arrives negative and its text gains a minus
        // sign, for example -32768.
        this.port = Integer.toString(port);
        // Bytes 0 and 1 still hold zero when crc16 reads the first ssidLen bytes. The CRC
        // therefore covers two zero placeholders plus tag, text and newline, and putShort then
        // overwrites those two bytes with it.
        Arrays.fill(this.ssidBuffer, (byte) 0);
        this.ssidBuffer[2] = 83; // S
        int i;
        // getBytes uses the platform default charset, so a non-ASCII SSID can take more bytes than
        // characters.
        byte[] ssidBytes = this.ssid.getBytes();
        for (i = 0; i < ssidBytes.length; i++) {
            this.ssidBuffer[3 + i] = ssidBytes[i];
        }
        // After the loop, i equals the text byte count, so the newline lands right after the text.
        this.ssidBuffer[3 + i] = 10;
        ssidLen = ssidBytes.length + 1 + 3;
        ByteCodec.putShort(this.ssidBuffer, 0, ByteCodec.crc16(this.ssidBuffer, ssidLen));
        System.out.printf("ssid_len:%d\r\n", ssidLen);
        ByteCodec.checkBuffer(this.ssidBuffer, ssidLen);
        Arrays.fill(this.passwordBuffer, (byte) 0);
        this.passwordBuffer[2] = 80; // P
        byte[] passwordBytes = this.password.getBytes();
        for (i = 0; i < passwordBytes.length; i++) {
            this.passwordBuffer[3 + i] = passwordBytes[i];
        }
        this.passwordBuffer[3 + i] = 10;
        passwordLen = passwordBytes.length + 1 + 3;
        ByteCodec.putShort(this.passwordBuffer, 0, ByteCodec.crc16(this.passwordBuffer, passwordLen));
        System.out.printf("pwd_len:%d\r\n", passwordLen);
        ByteCodec.checkBuffer(this.passwordBuffer, passwordLen);
        Arrays.fill(this.ipBuffer, (byte) 0);
        this.ipBuffer[2] = 105; // i
        for (i = 0; i < this.ip.length(); i++) {
            this.ipBuffer[3 + i] = this.ip.getBytes()[i];
        }
        this.ipBuffer[3 + i] = 10;
        ipLen = this.ip.length() + 1 + 3;
        ByteCodec.putShort(this.ipBuffer, 0, ByteCodec.crc16(this.ipBuffer, ipLen));
        System.out.printf("ip_len:%d\r\n", ipLen);
        ByteCodec.checkBuffer(this.ipBuffer, ipLen);
        Arrays.fill(this.portBuffer, (byte) 0);
        this.portBuffer[2] = 112; // p
        for (i = 0; i < this.port.length(); i++) {
            this.portBuffer[3 + i] = this.port.getBytes()[i];
        }
        this.portBuffer[3 + i] = 10;
        portLen = this.port.length() + 1 + 3;
        ByteCodec.putShort(this.portBuffer, 0, ByteCodec.crc16(this.portBuffer, portLen));
        System.out.printf("port_len:%d\r\n", portLen);
        ByteCodec.checkBuffer(this.portBuffer, portLen);
        Arrays.fill(this.baudBuffer, (byte) 0);
        this.baudBuffer[2] = 98; // b
        for (i = 0; i < this.baud.length(); i++) {
            this.baudBuffer[3 + i] = this.baud.getBytes()[i];
        }
        this.baudBuffer[3 + i] = 10;
        baudLen = this.baud.length() + 1 + 3;
        ByteCodec.putShort(this.baudBuffer, 0, ByteCodec.crc16(this.baudBuffer, baudLen));
        System.out.printf("baud_len:%d\r\n", baudLen);
        ByteCodec.checkBuffer(this.baudBuffer, baudLen);
        Arrays.fill(this.connEnBuffer, (byte) 0);
        this.connEnBuffer[2] = 99; // c
        for (i = 0; i < this.connEn.length(); i++) {
            this.connEnBuffer[3 + i] = this.connEn.getBytes()[i];
        }
        this.connEnBuffer[3 + i] = 10;
        connEnLen = this.connEn.length() + 1 + 3;
        ByteCodec.putShort(this.connEnBuffer, 0, ByteCodec.crc16(this.connEnBuffer, connEnLen));
        System.out.printf("conn_en_len:%d\r\n", connEnLen);
        ByteCodec.checkBuffer(this.connEnBuffer, connEnLen);
        Arrays.fill(this.modeBuffer, (byte) 0);
        this.modeBuffer[2] = 109; // m
        for (i = 0; i < this.mode.length(); i++) {
            this.modeBuffer[3 + i] = this.mode.getBytes()[i];
        }
        this.modeBuffer[3 + i] = 10;
        modeLen = this.mode.length() + 1 + 3;
        ByteCodec.putShort(this.modeBuffer, 0, ByteCodec.crc16(this.modeBuffer, modeLen));
        System.out.printf("mode_len:%d\r\n", modeLen);
        ByteCodec.checkBuffer(this.modeBuffer, modeLen);
    }

    /**
     * timeout counts rounds, not milliseconds, and zero or a negative value sends nothing. Each
     * frame byte costs four datagrams, so SSID "home" (8 bytes) takes 32 datagrams per round. The
     * method always returns 0.
     */
    public int transmit(int timeout) throws InterruptedException {
        int intervalA = 16;
        int intervalB = 21;
        // each byte is carried in the length of a broadcast packet
        //stage 1: SSID
        while (timeout-- > 0) {
            int txInterval = 0;
            // The loop condition has already decremented timeout. So transmit(3) runs rounds that
            // see 2, 1 and 0, giving no delay, then 21 ms between datagrams, then no delay again.
            if (timeout % 2 > 0) {
                txInterval = intervalB;
            }
            for (int i = 0; i < ssidLen; i++) {
                sendPacket(intervalA, txInterval);
                // Masking keeps the byte in 0..255, so lengths run from 16 to 1036. Tag 'S' (83)
                // gives 16 + 332 = 348.
                sendPacket(intervalA + (4 * (this.ssidBuffer[i] & 0xff)), txInterval);
            }
            // A 5 ms gap separates consecutive frames.
            int interFrameDelay = 5;
            pause(interFrameDelay);
            //stage 2: password
            for (int i = 0; i < passwordLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.passwordBuffer[i] & 0xff)), txInterval);
            }
            pause(interFrameDelay);

            //stage 3: IP
            for (int i = 0; i < ipLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.ipBuffer[i] & 0xff)), txInterval);
            }
            pause(interFrameDelay);

            //stage 4: port
            for (int i = 0; i < portLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.portBuffer[i] & 0xff)), txInterval);
            }
            pause(interFrameDelay);

            //stage 5: baud
            for (int i = 0; i < baudLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.baudBuffer[i] & 0xff)), txInterval);
            }
            // Has the same effect as pause here, since the 5 ms delay is positive.
            Thread.sleep(interFrameDelay);

            //stage 6: conn enable
            for (int i = 0; i < connEnLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.connEnBuffer[i] & 0xff)), txInterval);
            }
            pause(interFrameDelay);

            //stage 7: mode
            for (int i = 0; i < modeLen; i++) {
                sendPacket(intervalA, txInterval);
                sendPacket(intervalA + (4 * (this.modeBuffer[i] & 0xff)), txInterval);
            }
            pause(interFrameDelay);
        }
        return 0;
    }

    /**
     * Sends the packet twice at the given length and sleeps delay milliseconds after each send.
     * Failures are printed and swallowed so the caller keeps going, and the result is always 0.
     */
    public int sendPacket(int length, long delay) {
        int i = 2;
        int buffer = 0;
        try {
            packet.setLength(length);
            int value = 0;
            while (value < i) {
                socket.send(packet);
                pause(delay);
                value++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * The guard skips Thread.sleep for zero and negative values, where a negative value would make
     * it throw IllegalArgumentException. The argument is taken as milliseconds.
     */
    public void pause(long us) throws InterruptedException {
        if (us > 0) {
            Thread.sleep(us);
        }
    }

    /**
     * Releases the socket; the sender cannot transmit afterwards.
     */
    public void close() {
        socket.close();
    }
}

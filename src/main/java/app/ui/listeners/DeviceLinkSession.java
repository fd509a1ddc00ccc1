/*
 * Acts as both a stream source and its own frame listener, so data messages it receives update its
 * own fields. The constructor stores the credentials, registers the session in the shared instance
 * list at most once, and adds it to listeners. setAddress then stores the address and starts the
 * worker and listener threads if they are not yet running. Depending on the message type,
 * onDataReceived rebuilds the synchronized channel list and opens each channel, tracks two status
 * flags and counts their rising edges, or copies a 256-byte block into data. release runs the
 * parent cleanup and then empties the channel list.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.util.HexUtil;
import app.video.stream.ChannelInfo;
import app.video.stream.FrameListener;
import app.video.stream.StreamSource;

/**
 * 设备会话：保存频道列表和消息数据缓冲区，
 * 同时实现 {@link FrameListener} 接收 {@link StreamSource} 的回调事件
 */
public class DeviceLinkSession extends StreamSource implements FrameListener {

    /** 数据缓冲区（256 字节） */
    public byte[] data = new byte[256];

    /** 会话唯一标识 */
    public UUID id = UUID.randomUUID();

    /** 频道列表（线程安全） */
    public List<ChannelInfo> channels = Collections.synchronizedList(new ArrayList<>());

    /**
     * Passed to openChannel together with ssid for every channel parsed from a channel-list
     * message.
     */
    public String password;
    public String ssid;

    /** 状态 1 时置位，状态 4 时清除 */
    public boolean rt;

    /** 状态 3 时置位，状态 6 时清除 */
    public boolean st;

    public int sendTime;

    /**
     * 构造设备会话实例并登记到实例列表和自身的监听列表
     *
     * @param serialId    未使用
     * @param addr        未使用
     * @param password    密码
     * @param ssid        SSID
     */
    public DeviceLinkSession(String serialId, String addr,
                             String password, String ssid) {
        this.password = password;
        this.ssid = ssid;
        if (!instances.contains(this)) {
            instances.add(this);
        }
        listeners.add(this);
    }

    /** 设置地址，并按需启动后台线程 */
    public void setAddress(String ethAddress) {
        address = ethAddress;
        // Each thread is created only while its field is null, so later calls change the address
        // without starting a second thread.
        if (workerThread == null) {
            workerThread = new WorkerThread(0);
            workerThread.start();
        }
        if (listenerThread == null) {
            listenerThread = new ListenerThread(null);
            listenerThread.start();
        }
    }

    /**
     * Progress, decoded-frame, bitmap and state callbacks are ignored here; only onDataReceived
     * changes session state.
     */
    @Override
    public void onProgress(StreamSource streamSource, int er, int br) {
    }

    @Override
    public void onFrameDecoded(StreamSource streamSource, int er,
                               long j, int i, int i2, int i3, int i4) {

    }

    @Override
    public void onBitmapReady(StreamSource streamSource, int er, Bitmap localBitmap) {

    }

    /** 状态 1 或 3 首次出现的次数 */
    public int activeCount = 0;

    /**
     * 收到设备数据回调
     *
     * @param streamSource 数据来源
     * @param channelIndex 频道索引
     * @param messageType  消息类型码
     * @param data         消息载荷
     */
    @Override
    public void onDataReceived(StreamSource streamSource, int channelIndex, int messageType, byte[] data) {
        switch (messageType) {
            // 消息 0x0329：频道列表（count + 每项 8 字节）
            case 809:
                // 清空已有频道记录
                channels.clear();
                // A null payload or one shorter than 4 bytes leaves the channel list empty,
                // because the clear above has already run.
                if (data == null || data.length < 4) {
                    break;
                }
                // 读取频道总数（不超过载荷实际容纳的条目数）
                int count = HexUtil.readInt(data, 0);
                // Each entry takes 8 bytes after the 4-byte count. A 30-byte payload holds (30 -
                // 4) / 8 = 3 entries, so a claimed count of 5 is cut to 3 and the copies stay
                // inside the array.
                int maxCount = (data.length - 4) / 8;
                if (count > maxCount) {
                    count = maxCount;
                }
                // Channels are parsed and opened only for channel index 0, and only while bit
                // 0x800 of getFlags(0) is clear. Otherwise the list stays empty.
                boolean ctrl = channelIndex == 0 && (getFlags(0) & 0x800) == 0;
                if (ctrl) {
                    // 逐个解析频道信息并交给数据来源处理
                    for (int i = 0; i < count; i++) {
                        byte[] chData = new byte[8];
                        // Entry i starts at offset 4 + 8 * i; for example, entry 2 is copied from
                        // bytes 20 to 27.
                        System.arraycopy(data, 4 + i * 8, chData, 0, 8);
                        ChannelInfo ci = new ChannelInfo(chData);
                        channels.add(ci);
                        streamSource.openChannel(ci.group, password, ssid);
                    }
                }
                break;

            // 消息 0x1FFF：状态变更通知
            case 8191:
                // The state is the int at offset 12. States other than 1, 3, 4 and 6 leave both
                // flags and the counter unchanged.
                int channelState = HexUtil.readInt(data, 12);
                if (channelState == 1) {
                    // activeCount rises only when rt goes from false to true. Repeated state-1
                    // messages count once until a state 4 clears the flag.
                    if (!rt) {
                        activeCount += 1;
                    }
                    rt = true;
                } else if (channelState == 4) {
                    rt = false;
                } else if (channelState == 3) {
                    // The same rising-edge rule applies to st, which state 6 clears.
                    if (!st) {
                        activeCount += 1;
                    }
                    st = true;
                } else if (channelState == 6) {
                    st = false;
                }
                break;

            // 消息 0x03A1：三个 4 字节字段 + 256 字节数据
            case 929:
                // Payloads shorter than 12 + 256 = 268 bytes are ignored, so the block copy cannot
                // read past the source. Bytes beyond offset 268 are never read.
                if (data == null || data.length < 12 + this.data.length) {
                    break;
                }
                // 复制各字段并反转字节序
                byte[] clientKey = new byte[4];
                System.arraycopy(data, 0, clientKey, 0, 4);
                HexUtil.reverseBytes(clientKey);

                byte[] serverKey = new byte[4];
                System.arraycopy(data, 4, serverKey, 0, 4);
                HexUtil.reverseBytes(serverKey);

                byte[] groupId = new byte[4];
                System.arraycopy(data, 8, groupId, 0, 4);
                HexUtil.reverseBytes(groupId);

                // 数据块（256 字节）
                System.arraycopy(data, 12, this.data, 0, 256);
                try {
                    new String(this.data, 0, this.data.length, "utf-8");
                    new String(this.data, 0, this.data.length, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

            // 消息 0x03B1：与 0x03A1 相同结构
            case 945:
                if (data == null || data.length < 12 + this.data.length) {
                    break;
                }
                byte[] clientKey2 = new byte[4];
                System.arraycopy(data, 0, clientKey2, 0, 4);
                HexUtil.reverseBytes(clientKey2);

                byte[] serverKey2 = new byte[4];
                System.arraycopy(data, 4, serverKey2, 0, 4);
                HexUtil.reverseBytes(serverKey2);

                byte[] groupId2 = new byte[4];
                System.arraycopy(data, 8, groupId2, 0, 4);
                HexUtil.reverseBytes(groupId2);

                // The 256-byte block overwrites data, replacing whatever the last 929 or 945
                // message stored there.
                System.arraycopy(data, 12, this.data, 0, 256);
                break;
        }
    }

    @Override
    public void onStateChanged(StreamSource streamSource, int er) {

    }

    /** 释放时同时清空频道列表 */
    @Override
    public void release() {
        super.release();
        channels.clear();
    }

    /**
     * 获取会话 UUID 字符串
     *
     * @return UUID 字符串标识
     */
    public String getSessionId() {
        // id is generated once at construction, so the returned string stays the same unless the
        // public field is reassigned.
        return id.toString();
    }
}

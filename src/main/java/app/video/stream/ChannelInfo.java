/*
 * Parses a channel record: a short at offset 0 is the channel and a short at offset 2 is the
 * group, so the array needs at least four bytes.
 */
package app.video.stream;

import app.util.HexUtil;

public class ChannelInfo {
    public int channel;
    public int group ;

    public ChannelInfo(byte[] channelInfo){
        channel = HexUtil.readShort(channelInfo,0);
        group = HexUtil.readShort(channelInfo,2);
    }

    @Override
    public String toString(){
        // Shown one-based: channel 0 prints as CH1.
        return HexUtil.builderFrom("CH").append(String.valueOf(channel + 1)).toString();
    }

}

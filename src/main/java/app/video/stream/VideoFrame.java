/*
 * Builds a frame from a header: the sequence from a short at offset 0, the type from byte 2, the
 * channel from byte 4 and the timestamp from an int at offset 12. The header therefore needs at
 * least 16 bytes. The data array reference and the given length are stored as passed.
 */
package app.video.stream;

import app.util.HexUtil;

public class VideoFrame {

    public short  sequence            = 0;
    public byte   frameType           = -1;
    public byte   channel             = 0;
    public int    timeStamp           = 0;
    public int    packetLength        = 0;
    public byte[] content             = null;

    public VideoFrame(long time, byte offset, byte[] header,byte[] data,int length){
        sequence = HexUtil.readShort(header,0);
        frameType = header[2];
        channel = header[4];
        timeStamp = HexUtil.readInt(header,12);
        if(header.length>19){
            int frameNum = HexUtil.readInt(header,16);
        }
        if(header.length>23){
            int frameNum = HexUtil.readInt(header,20);
        }
        packetLength = length;
        content = data;
    }
    public boolean isKeyFrame(){
        // A frame is a key frame when the lowest bit of frameType is set; the default of -1 has
        // every bit set, so it also counts as a key frame.
        return (frameType & 1)==1 ;
    }

}

/*
 * Holds one day's record, keyed by year, month and day, with three int arrays, a hex string of
 * pending data and an integer marker; DataStore.save writes pendingHex and marker to files named
 * by toDateKey. trimFrame scans a hex frame for a pair of ff bytes. When not in high-priority mode
 * it also checks across the end of pendingHex, and it may shorten pendingHex.
 */
package app.device.config;

public class DailyRecord {

    public int year;
    public int month;
    public int day;
    /**
     * Zero-pads to widths 4, 2 and 2, which gives an eight-digit key that sorts in date order and
     * also serves as the file name.
     */
    public String toDateKey(){
        return String.format("%04d%02d%02d",year,month,day);
    }
    public int[] primaryBytes;
    public int[] secondaryBytes;
    public int[] tertiaryBytes;
    /**
     * Starts empty. trimFrame reads its last two hex characters when highPriority is false, so it
     * must then hold at least one byte or substring throws.
     */
    public String pendingHex = "";
    /**
     * Stays -1 until it is set; DataStore writes it as decimal text.
     */
    public int marker = -1;

    // Cuts the hex frame where two consecutive "ff" bytes mark its end; returns null when nothing usable remains
    public final String trimFrame(String frame, boolean highPriority, int minBytes){
        String truncated;
        // Two hex characters per byte; an odd trailing character is not scanned.
        int len = frame.length()/2;
        int stopIndex = -1;
        for(int i=0;i<len;i++){
            if(highPriority){
                if(i!=len-1){
                    // In high-priority mode, ff bytes at positions 4 and 5 never count toward the
                    // terminator, so ff values there do not end the frame.
                    boolean r1 = frame.substring(i*2,i*2+2).equalsIgnoreCase("ff") & i!=4 && i!=5;
                    boolean r2 = frame.substring((i+1)*2,(i+1)*2+2).equalsIgnoreCase("ff") && (i+1)!=4 &&(i+1)!=5;
                    if(r1 && r2)
                        break;
                }
            }
            else if(i==0){
                // At byte 0 in normal mode the terminator can span two calls: if the last byte of
                // pendingHex and this frame's first byte are both ff, the scan stops before
                // anything is kept.
                truncated = pendingHex.substring(pendingHex.length()-2,pendingHex.length());
                boolean b = frame.substring(0,2).equalsIgnoreCase("ff");
                boolean l = truncated.equalsIgnoreCase("ff");
                if(b && l)
                    break;
            }
            else if(i!=len-1){
                boolean a1 = frame.substring(i*2,i*2+2).equalsIgnoreCase("ff");
                boolean a2 = frame.substring((i+1)*2,(i+1)*2+2).equalsIgnoreCase("ff");
                if(a1 && a2)
                    break;
            }
            // Tracks the last byte before the terminator; with no terminator it reaches len-1 and
            // the whole frame is kept. Example: for frame 0102ffff03 with pendingHex ending in 00,
            // bytes 0 and 1 pass and bytes 2 and 3 are ff, so stopIndex is 1 and validBytes is 2.
            stopIndex = i;
        }
        int validBytes = stopIndex + 1;
        // The frame is cut only when the count differs from minBytes; in the example with minBytes
        // 3, the frame becomes 0102.
        if(minBytes != validBytes && stopIndex>0) {
            frame = frame.substring(0, validBytes * 2);
        }
        // A single byte before the terminator is treated as no data.
        if(stopIndex == 0){
            return null;
        }
        else if(stopIndex == -1 && !highPriority){
            // stopIndex -1 in normal mode comes from the spanning ff pair, or from an empty frame
            // where the loop never runs; either way the last byte of pendingHex is removed.
            pendingHex = pendingHex.substring(0,pendingHex.length()-2);
            return null;
        }else if(stopIndex == -1 && highPriority)
            return null;
        return frame;
    }
}

package app.sleep.parser;

import static org.junit.Assert.assertEquals;

import app.device.bridge.MatRecorder;

import org.junit.Test;

public class SleepDataParserTest {

    @Test
    public void temperatureFrameWithAndWithoutTenths() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // 04 whole tenths FF, then 04 whole FF, in one read
        parser.parseFrames("042405FF" + "0425FF");
        assertEquals(36.5f, (Float) calls.await("setVolume")[0], 0.001f);
        assertEquals(37f, (Float) calls.await("setVolume")[0], 0.001f);
    }

    @Test
    public void valueFrameReportsEachLittleEndianValue() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // 02, 4 value bytes: 0x0102 and 0x0304 (little-endian), FF
        parser.parseFrames("02" + "04" + "0201" + "0403" + "FF");
        assertEquals(0x0102, calls.await("startTimed")[0]);
        assertEquals(0x0304, calls.await("startTimed")[0]);
    }
}

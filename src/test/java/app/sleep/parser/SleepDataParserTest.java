/*
 * Feeds hex-string frames to SleepDataParser.parseFrames and reads back, through a MatRecorder,
 * the MatCommands calls they produce: a temperature frame reports through setVolume, a value frame
 * through startTimed, a B1 11 setup frame through setSetupConfiguration and a clock frame through
 * setSchedule. Each frame ends in FF, and one read may hold several frames. Sub-commands and
 * frames the parser does not know are skipped past their FF or dropped at the end of the read, and
 * the frames after them still report. The 5 s timeouts fail a skip test if parsing runs that long.
 */
package app.sleep.parser;

import static org.junit.Assert.assertEquals;

import app.device.bridge.MatRecorder;

import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;

import org.junit.Test;

public class SleepDataParserTest {

    @Test
    public void temperatureFrameWithAndWithoutTenths() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        // The recorder's listener becomes the parser's listener; each await takes the next
        // recorded call of that name with its arguments, in call order.
        parser.listener = (MatCommands) calls.listener;

        // 04 whole tenths FF, then 04 whole FF, in one read
        parser.parseFrames("042405FF" + "0425FF");
        // Whole 0x24 = 36 with tenths 0x05 gives 36.5; the second frame has no tenths byte, so
        // 0x25 gives 37.0.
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
        // One startTimed call is made per 2-byte value, in frame order.
        assertEquals(0x0102, calls.await("startTimed")[0]);
        assertEquals(0x0304, calls.await("startTimed")[0]);
    }

    @Test(timeout = 5000)
    public void unknownB0AndB2SubCommandsAreSkippedPastTheirFF() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // B0 0A and B2 54 are unknown sub-commands; only the temperature frame after them reports,
        // 0x25 = 37.
        parser.parseFrames("B00A01FF" + "B25401FF" + "0425FF");
        assertEquals(37f, (Float) calls.await("setVolume")[0], 0.001f);
    }

    @Test(timeout = 5000)
    public void aReadCutBeforeTheFFOfAnUnknownSubCommandOrFrameEndsThere() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // unknown B0, B1 and B2 sub-commands and an unknown frame, each read ending before its FF
        parser.parseFrames("0424FF" + "B00A01");
        parser.parseFrames("B17701");
        parser.parseFrames("B25401");
        parser.parseFrames("7701");
        parser.parseFrames("0425FF");
        // Only the two complete temperature frames report, 36 from the first read and 37 from the
        // last; the cut reads in between produce no setVolume call.
        assertEquals(36f, (Float) calls.await("setVolume")[0], 0.001f);
        assertEquals(37f, (Float) calls.await("setVolume")[0], 0.001f);
    }

    @Test
    public void setupConfigFrameEndsAfterBothRecords() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // B1 11, 15-byte host record, 17-byte peer record: address, name "n", four parameters,
        // a byte, label "lab"; FF; then a temperature frame
        parser.parseFrames("B111" + "0F" + "000000000000" + "01" + "68" + "00000000000000"
                + "11" + "000000000000" + "01" + "6E" + "01020304" + "00" + "03" + "6C6162" + "FF" + "0425FF");
        BreSetupConfiguration config = (BreSetupConfiguration) calls.await("setSetupConfiguration")[0];
        assertEquals("n", config.peerName);
        assertEquals("lab", config.peerLabel);
        // The peer bytes 01 02 03 04 are the four parameters, so fourthParameter reads 4.
        assertEquals(4, config.fourthParameter);
        // The temperature frame after the FF still reports, so the setup frame ended right after
        // the peer record.
        assertEquals(37f, (Float) calls.await("setVolume")[0], 0.001f);
    }

    @Test
    public void clockFrameYearIsCenturyTimesHundredPlusYear() throws Exception {
        SleepDataParser parser = new SleepDataParser();
        MatRecorder calls = new MatRecorder();
        parser.listener = (MatCommands) calls.listener;

        // 24: day 15, month 3, century 20, year 5, 10:30:00, FF
        parser.parseFrames("24" + "0F03" + "1405" + "0A1E00" + "FF");
        Object[] clock = calls.await("setSchedule");
        // Century 0x14 = 20 and year 0x05 give 20 * 100 + 5 = 2005 as the first setSchedule
        // argument; the third argument is the day, 0x0F = 15.
        assertEquals(2005, clock[0]);
        assertEquals(15, clock[2]);
    }
}

/*
 * Decodes hex strings from a sleep mat connection, two characters per byte, into listener calls,
 * into updates of the shared MatStatus.instance and MatConfiguration objects, and into per-day
 * sleep, sound and temperature logs. parseFrames splits the input by its type byte and hands
 * status frames to parseStatus, whole log frames to parseSleepLog and day-log chunks to
 * saveSleepLog. A log frame cut off at the end of one call waits in pending, tracked by
 * accumulating, receivedLength and expectedLength, and the next call completes it. saveSleepLog
 * merges chunks into a cached DailyRecord and then either reports the decoded day or requests the
 * missing bytes through device.
 */
package app.sleep.parser;

import app.device.bridge.SleepMatController;
import app.device.bridge.connection.Connection;
import app.device.config.DailyRecord;
import app.device.config.DataStore;
import app.device.config.TemperatureLogHolder;
import app.device.config.UnusedRecord;
import app.util.HexUtil;

import com.solnolix.sleepmat.matDataObject.BreBluetoothInfo;
import com.solnolix.sleepmat.matDataObject.BreSetupConfiguration;
import com.solnolix.sleepmat.matDataObject.BreWifiInfo;
import com.solnolix.sleepmat.matDataObject.MatBabyStatus;
import com.solnolix.sleepmat.matDataObject.MatConfiguration;
import com.solnolix.sleepmat.matDataObject.MatStatus;
import com.solnolix.sleepmat.matDataObject.SleepLog;
import com.solnolix.sleepmat.matDataObject.SleepLogRecord;
import com.solnolix.sleepmat.matDataObject.SleepLogState;
import com.solnolix.sleepmat.matDataObject.SoundLogRecord;
import com.solnolix.sleepmat.matDataObject.TemperatureLogRecord;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the reassembly state of a split log frame between parseFrames calls. Whatever the next
 * call receives completes that frame, so one instance must get one connection's data in arrival
 * order.
 */
public class SleepDataParser {
    public volatile static SleepDataParser instance = null;

    /**
     * Hex characters of a split log frame gathered so far, starting at its type byte, so the byte
     * count at characters 12 to 16 can be read from it.
     */
    public String pending = "";
    /**
     * True while a log frame is incomplete. While it is set, parseFrames appends its whole input
     * to pending and reads no frames.
     */
    public boolean accumulating;
    /**
     * Characters gathered for the split log. It is set to pending's length when accumulation
     * starts, then grows by the full length of each later input.
     */
    public int receivedLength;
    /**
     * Controller whose activeDevice, idleCounter and defaultTimeout saveSleepLog uses to request
     * the rest of an incomplete day log. It must be set before any such request is made.
     */
    public SleepMatController device;
    /**
     * Total character length of the split log: 16 header characters plus twice the byte count. It
     * is computed once pending holds 16 characters and cleared to 0 when the log is delivered.
     */
    public int expectedLength;
    /**
     * Receiver of every decoded result. Each call on it is guarded, so with null the parser still
     * updates shared objects and files but reports nothing.
     */
    public MatCommands listener;

    /**
     * Rebuilds MatStatus.instance from a status frame and passes it to listener. statusHex needs
     * four hex characters (flags byte, then value byte), and parseFrames passes FF as levelHex
     * when the frame has no level byte, which maps to heartRate 6. Example: 0220 with B4 gives
     * level 180, so heartRate 5. present comes from bit 1 of flags. Flags 2 matches no case, and
     * value 32 has neither bit 7 nor flag bit 5, so the result is sleeping with signalLevel 32.
     */
    public void parseStatus(String statusHex, String levelHex) {
        // A fresh object replaces the shared instance on every call, and every field is reset
        // before any is chosen, so no value from an earlier frame survives.
        MatStatus.instance = new MatStatus();
        int code = -1;
        MatStatus.instance.heartRate = -1;
        MatStatus.instance.errorCode = -1;
        MatStatus.instance.error = false;
        MatStatus.instance.present = false;
        MatStatus.instance.initializing = false;
        MatStatus.instance.noBaby = false;
        MatStatus.instance.moving = false;
        MatStatus.instance.musicPlaying = false;
        MatStatus.instance.cleared = false;
        MatStatus.instance.wakeUp = false;
        MatStatus.instance.apneaAlarm = false;
        MatStatus.instance.indeterminate = false;
        MatStatus.instance.sleeping = false;
        // code is still -1 at this point, so signalLevel starts at -1 and only the sleeping and
        // rate branches below replace it with the value byte.
        MatStatus.instance.signalLevel = code;
        MatStatus.instance.brSlow = false;
        MatStatus.instance.brRapid = false;
        MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_DEFAULT;
        int level = Integer.parseInt(levelHex, 16);
        int flags = Integer.parseInt(statusHex.substring(0, 2), 16);
        int value = Integer.parseInt(statusHex.substring(2, 4), 16);
        // Buckets the level into heartRate 1 to 6. The ranges are contiguous, so every level from
        // 0 to 255 lands in exactly one: 172 gives 2 and 191 gives 5.
        if (level < 170) {
            MatStatus.instance.heartRate = 1;
        } else if (level >= 170 && level < 173) {
            MatStatus.instance.heartRate = 2;
        } else if (level >= 173 && level < 176) {
            MatStatus.instance.heartRate = 3;
        } else if (level >= 176 && level < 180) {
            MatStatus.instance.heartRate = 4;
        } else if (level >= 180 && level < 192) {
            MatStatus.instance.heartRate = 5;
        } else if (level >= 192) {
            MatStatus.instance.heartRate = 6;
        }
        // An error is checked only when the top three bits of flags are 0x60 or those of value are
        // 0x70. The low four bits of flags must then be 1 or 8; flags 0x61 gives code 1, so
        // errorCode 1 and error true.
        if ((flags & 0xE0) != 96 && (value & 0xE0) != 112) {
            MatStatus.instance.errorCode = -1;
            MatStatus.instance.error = false;
        } else {
            code = flags & 0xF;
            if (code != 1 && code != 8) {
                MatStatus.instance.errorCode = -1;
                MatStatus.instance.error = false;
            } else {
                MatStatus.instance.errorCode = code;
                MatStatus.instance.error = true;
                MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_ERROR;
            }
        }
        // present follows bit 1 of flags alone, whatever status is chosen below.
        if ((flags & 2) != 0) {
            MatStatus.instance.present = true;
        } else {
            MatStatus.instance.present = false;
        }
        // With flags 0 or 2, value 255 and value 127 are markers that stop the switch below. Any
        // other value falls through to it.
        if (flags == 0 || flags == 2) {
            if (value == 255) {
                MatStatus.instance.initializing = true;
                MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_INITIALIZEING;
            } else if (value == 127) {
                MatStatus.instance.noBaby = true;
                MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_NOBABY;
            }
        }
        // Whenever the switch runs, every path assigns babyStatus. An ERROR status from above
        // therefore survives only when bit 7 of flags is set, while error and errorCode keep their
        // values either way.
        if (MatStatus.instance.babyStatus != MatBabyStatus.BABY_STATUS_INITIALIZEING &&
                MatStatus.instance.babyStatus != MatBabyStatus.BABY_STATUS_NOBABY &&
                (flags & 0x80) == 0) {
            // Cases pair flags that differ only in bit 1, the presence bit, such as 8 and 10, so
            // presence never changes the chosen status. Flags 1 and 3 both mean moving, and 4 and
            // 6 both set musicPlaying with ABSENCE.
            switch (flags) {
                case 1: {
                    MatStatus.instance.moving = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_MOVING;
                    break;
                }
                case 6: {
                    MatStatus.instance.musicPlaying = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_ABSENCE;
                    break;
                }
                case 8:
                case 10: {
                    MatStatus.instance.wakeUp = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_WAKEUP;
                    break;
                }
                case 16:
                case 18: {
                    MatStatus.instance.apneaAlarm = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_APNEA;
                    break;
                }
                case 20:
                case 22: {
                    MatStatus.instance.indeterminate = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_INDETERMINATE;
                    break;
                }
                case 3: {
                    MatStatus.instance.moving = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_MOVING;
                    break;
                }
                case 4: {
                    MatStatus.instance.musicPlaying = true;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_ABSENCE;
                    break;
                }
                default: {
                    // In the default case, bit 7 of value overrides every later test.
                    if ((value & 0x80) != 0) {
                        MatStatus.instance.indeterminate = true;
                        MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_INDETERMINATE;
                        break;
                    }
                    // Value 0 with flags 0 or 2 reports APNEA_CLEARED instead of sleeping.
                    if ((flags == 0 || flags == 2) && value == 0) {
                        MatStatus.instance.cleared = true;
                        MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_APNEA_CLEARED;
                        break;
                    }
                    // With flag bit 5 set, value is judged as a rate: 80 and above is rapid, 1 to
                    // 10 is slow, and 0 or 11 to 79 is sleeping. Example: flags 0x22 with value 85
                    // gives BR_RAPID and signalLevel 85.
                    if ((flags & 0x20) != 0) {
                        MatStatus.instance.signalLevel = value;
                        if (value >= 80) {
                            MatStatus.instance.brRapid = true;
                            MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_BR_RAPID;
                            break;
                        }
                        if (value <= 10 && value > 0) {
                            MatStatus.instance.brSlow = true;
                            MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_BR_SLOW;
                            break;
                        }
                        MatStatus.instance.sleeping = true;
                        MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_SLEEPING;
                        break;
                    }
                    // Without bit 5 no rate limits apply, and value is kept as signalLevel.
                    MatStatus.instance.sleeping = true;
                    MatStatus.instance.signalLevel = value;
                    MatStatus.instance.babyStatus = MatBabyStatus.BABY_STATUS_SLEEPING;
                    break;
                }
            }
        }
        if (this.listener != null) {
            this.listener.setMatStatus(MatStatus.instance);
        }
    }

    /**
     * Reads s as a run of frames, each starting with a one-byte type; pos marks the frame start
     * and next its end. Frames that set next leave the command block, and then pos = next. Frames
     * that move pos themselves leave the frame block, and then next = pos. Most frames needing
     * more characters than s holds are dropped, because pos lands past the end and the loop stops.
     * A 23 frame is cut to what arrived, and log frames (03, A3) are buffered for the next call.
     */
    public void parseFrames(String s) {
        int length = s.length();
        int pos = 0;
        int next = 0;
        while (pos < length) {
            // Only the first pass of a call can find accumulating set, because setting it also
            // moves pos to the end. pos is therefore 0 here, and the whole input is appended.
            if (this.accumulating) {
                // a sleep log split over several packets: collect until the announced length is reached
                this.pending = this.pending + s.substring(pos, length);
                if (this.pending.length() >= 16) {
                    // Recomputed on each call once 16 characters are held. Count 000A means 10
                    // body bytes, so 10*2+16 = 36 characters.
                    this.expectedLength = Integer.parseInt(this.pending.substring(12, 16), 16) * 2 + 12 + 4;
                    this.receivedLength += length;
                    // Example: 20 characters buffered earlier plus a 20-character input give 40,
                    // which is at least 36. The first 36 become the log, and the last 4 are parsed
                    // again by a recursive call.
                    if (this.receivedLength >= this.expectedLength) {
                        String rest = this.pending.substring(this.expectedLength);
                        SleepLog log = this.parseSleepLog(this.pending.substring(0, this.expectedLength));
                        // State is cleared before the listener and the recursive call run, so the
                        // rest is read as fresh frames and can start a new accumulation of its
                        // own.
                        this.accumulating = false;
                        this.expectedLength = 0;
                        this.pending = "";
                        if (this.listener != null) {
                            this.listener.setSleepLog(log);
                        }
                        if (rest.length() > 0) {
                            this.parseFrames(rest);
                        }
                    }
                } else {
                    // Fewer than 16 characters so far, so the length can't be read yet and only
                    // the count grows.
                    this.receivedLength += length;
                }
                // Leaves the loop, since this call's input now sits in the buffer or has gone to
                // the recursive call.
                break;
            }
            else {
                // bodyStart is the first character after the type byte. Every offset below is
                // counted from pos, the frame's first character.
                int bodyStart = pos + 2;
                // Type comparisons ignore case, so b0 and B0 reach the same branch.
                String type = s.substring(pos, bodyStart);
                frame:
                {
                    // Every type but 01 is handled in the command block. Status frames (01) skip
                    // straight to the code after it.
                    if (!type.equalsIgnoreCase("01")) {
                        command:
                        {
                            if (type.equalsIgnoreCase("02")) {
                                // The byte after the type gives the payload length N, so the frame
                                // is type, length, N bytes and a terminator: N*2+6 characters.
                                // Example: 020434127856FF has N 4 and ends at pos+14. The values
                                // 34127856 become 0x1234 and 0x5678, which are 4660 and 22136.
                                next = Integer.parseInt(s.substring(bodyStart, pos + 4), 16) * 2 + (bodyStart + 2) + 2;
                                if (next <= length) {
                                    String body = s.substring(bodyStart, next - 2);
                                    // count is the payload length in characters. Each value takes
                                    // four, so N/2 values are reported, one startTimed call each.
                                    short count = (short) (Short.parseShort(body.substring(0, 2), 16) * 2);
                                    String values = body.substring(2);
                                    String value = "";
                                    for (int index = 0; index < count; index += 4) {
                                        // values are little-endian byte pairs
                                        value = values.substring(index + 2, index + 4) + values.substring(index, index + 2);
                                        int parsed = Integer.parseInt(value, 16);
                                        if (this.listener != null) {
                                            this.listener.startTimed(parsed);
                                        }
                                    }
                                }
                            } else {
                                boolean isLogFrame = type.equalsIgnoreCase("03");
                                // enabled starts true on each pass of the loop, and only a 09
                                // frame clears it, so a previous 09 frame never carries over.
                                boolean enabled = true;
                                // Types 03 and A3 share the log layout that parseSleepLog reads.
                                if (isLogFrame || type.equalsIgnoreCase("A3")) {
                                    this.accumulating = false;
                                    int headerEnd = pos + 16;
                                    // next is assigned inside the condition only when the 16
                                    // header characters are present. The frame spans those 16 plus
                                    // twice the count at characters 12 to 16. If either the header
                                    // or the body runs past s, such as a 20-character fragment of
                                    // a 36-character log, the rest of s is buffered and the loop
                                    // ends.
                                    if (length < headerEnd || (next = Integer.parseInt(s.substring(pos + 12, headerEnd), 16) * 2 + 12 + 4 + pos) > length) {
                                        this.accumulating = true;
                                        this.pending = s.substring(pos, length);
                                        this.receivedLength = this.pending.length();
                                        pos = length;
                                        break frame;
                                    }
                                    SleepLog log = this.parseSleepLog(s.substring(pos, next));
                                    if (this.listener != null) {
                                        this.listener.setSleepLog(log);
                                    }
                                } else {
                                    if (type.equalsIgnoreCase("23")) {
                                        // Layout after the type: one byte not read, a two-byte
                                        // year, month, day, a two-byte offset, a size byte at
                                        // characters 16 to 18, then size data bytes. frameEnd
                                        // counts no terminator.
                                        int sizeStart = pos + 16;
                                        int dataStart = pos + 18;
                                        int size = Integer.parseInt(s.substring(sizeStart, dataStart), 16);
                                        int dataLength = size * 2;
                                        int frameEnd = bodyStart + dataLength + 16;
                                        // If fewer data characters arrived than size announces,
                                        // size shrinks to the whole bytes present. Size 16 with 20
                                        // characters after the header becomes 10, and frameEnd
                                        // becomes pos+38, so saveSleepLog receives a shorter
                                        // chunk.
                                        if (length - pos - 18 < dataLength) {
                                            size = (length - pos - 18) / 2;
                                            frameEnd = pos + size * 2 + 18;
                                        }
                                        if (frameEnd <= length) {
                                            int monthStart = pos + 8;
                                            int year = Integer.parseInt(s.substring(pos + 4, monthStart), 16);
                                            int dayStart = pos + 10;
                                            int month = Integer.parseInt(s.substring(monthStart, dayStart), 16);
                                            int offsetStart = pos + 12;
                                            this.saveSleepLog(year, month, Integer.parseInt(s.substring(dayStart, offsetStart), 16),
                                                    Integer.parseInt(s.substring(offsetStart, sizeStart), 16), size,
                                                    s.substring(dataStart, size * 2 + dataStart));
                                        }
                                        // pos is set directly and the frame block exited, and next
                                        // is brought level with it afterwards.
                                        pos = frameEnd;
                                        break frame;
                                    }
                                    if (type.equalsIgnoreCase("04")) {
                                        // The byte at pos+4 picks the frame size. FF there means 3
                                        // bytes (type, one value, FF); anything else means 4 bytes
                                        // (type, whole part, tenths, FF).
                                        next = (!s.substring(pos + 4, pos + 6).toUpperCase().equalsIgnoreCase("FF") ? 4 : 3) * 2 + pos;
                                        if (next <= length) {
                                            String body = s.substring(bodyStart, next);
                                            float temperature;
                                            // A 6-character body holds the whole part, the tenths
                                            // and the terminator. 2405FF gives 36 + 5/10 = 36.5,
                                            // or 97.7 after the Fahrenheit conversion, while a
                                            // 4-character body such as 24FF gives 36.
                                            if (body.length() == 6) {
                                                int whole = Integer.parseInt(body.substring(0, 2), 16);
                                                temperature = (float) (Integer.parseInt(body.substring(2, 4), 16) / 10.0 + whole);
                                                if (MatConfiguration.getInstance().fahrenheit) {
                                                    temperature = temperature * 9.0f / 5.0f + 32.0f;
                                                }
                                            }
                                            else {
                                                temperature = Integer.parseInt(body.substring(0, 2), 16);
                                                if (MatConfiguration.getInstance().fahrenheit) {
                                                    temperature = temperature * 9.0f / 5.0f + 32.0f;
                                                }
                                            }
                                            if (this.listener != null) {
                                                this.listener.setVolume(temperature);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("05")) {
                                        // Five bytes: type, mode, two threshold bytes and a
                                        // terminator.
                                        next = pos + 10;
                                        if (next <= length) {
                                            String body = s.substring(bodyStart, next);
                                            // The shared configuration object is changed in place,
                                            // so anyone holding it sees the new values even when
                                            // listener is null.
                                            MatConfiguration configuration = MatConfiguration.getInstance();
                                            int mode = Integer.parseInt(body.substring(0, 2), 16);
                                            int first = Integer.parseInt(body.substring(2, 4), 16);
                                            int second = Integer.parseInt(body.substring(4, 6), 16);
                                            // Bit 6 of mode picks the layout. With it set, bits 0
                                            // to 3 each drive one flag, so 0x4B enables alarm,
                                            // sound and autoStart but not vibration. Without it,
                                            // bit 0 drives alarm and sound together and bit 1
                                            // drives vibration and autoStart, so 0x02 turns on
                                            // only the second pair.
                                            if ((mode & 0x40) != 0) {
                                                if ((mode & 0x1) != 0) {
                                                    configuration.alarmEnabled = true;
                                                }
                                                else {
                                                    configuration.alarmEnabled = false;
                                                }
                                                if ((mode & 0x2) != 0) {
                                                    configuration.soundEnabled = true;
                                                }
                                                else {
                                                    configuration.soundEnabled = false;
                                                }
                                                if ((mode & 0x4) != 0) {
                                                    configuration.vibrationEnabled = true;
                                                }
                                                else {
                                                    configuration.vibrationEnabled = false;
                                                }
                                                if ((mode & 0x8) != 0x0) {
                                                    configuration.autoStart = true;
                                                }
                                                else {
                                                    configuration.autoStart = false;
                                                }
                                            }
                                            else {
                                                if ((mode & 0x1) != 0) {
                                                    configuration.alarmEnabled = true;
                                                    configuration.soundEnabled = true;
                                                }
                                                else {
                                                    configuration.alarmEnabled = false;
                                                    configuration.soundEnabled = false;
                                                }
                                                if ((mode & 0x2) != 0x0) {
                                                    configuration.vibrationEnabled = true;
                                                    configuration.autoStart = true;
                                                }
                                                else {
                                                    configuration.vibrationEnabled = false;
                                                    configuration.autoStart = false;
                                                }
                                            }
                                            // The thresholds are stored the same way in both
                                            // layouts.
                                            configuration.threshold1 = first;
                                            configuration.threshold2 = second;
                                            if (this.listener != null) {
                                                this.listener.setMatConfiguration(configuration);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("06")) {
                                        // Two bytes, type and terminator; only completeness is
                                        // checked before reset is called.
                                        next = pos + 4;
                                        if (next <= length) {
                                            if (this.listener != null) {
                                                this.listener.reset();
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("07")) {
                                        // One timeout byte, then a two-byte interval, read high
                                        // byte first: 07 05 003C FF gives timeout 5 and interval
                                        // 60.
                                        next = pos + 10;
                                        if (next <= length) {
                                            String body = s.substring(bodyStart, next);
                                            MatConfiguration configuration = MatConfiguration.getInstance();
                                            configuration.timeout = Integer.parseInt(body.substring(0, 2), 16);
                                            configuration.interval = Integer.parseInt(body.substring(2, 6), 16);
                                            if (this.listener != null) {
                                                this.listener.setDelay(configuration.timeout, configuration.interval);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("09")) {
                                        next = pos + 6;
                                        if (next <= length) {
                                            // Only a value byte of exactly 1 turns debug mode on;
                                            // 0 and every other value turn it off.
                                            if (Integer.parseInt(s.substring(bodyStart, next).substring(0, 2), 16) != 1) {
                                                enabled = false;
                                            }
                                            MatConfiguration configuration = MatConfiguration.getInstance();
                                            configuration.debugMode = enabled;
                                            if (this.listener != null) {
                                                this.listener.setEnabled(configuration.debugMode);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("0A")) {
                                        next = pos + 10;
                                        if (next <= length) {
                                            String body = s.substring(bodyStart, next);
                                            MatConfiguration configuration = MatConfiguration.getInstance();
                                            int first = Integer.parseInt(body.substring(0, 2), 16);
                                            int second = Integer.parseInt(body.substring(2, 4), 16);
                                            int third = Integer.parseInt(body.substring(4, 6), 16);
                                            // Each byte is printed as a zero-padded decimal pair,
                                            // so 01 02 1F gives 010231. A byte of 100 or more
                                            // prints three digits and makes the name longer than
                                            // six characters.
                                            configuration.deviceName = String.format("%02d%02d%02d", first, second, third);
                                            if (this.listener != null) {
                                                this.listener.setDeviceName(configuration.deviceName);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("0B")) {
                                        next = pos + 8;
                                        if (next <= length) {
                                            // A two-byte value, read high byte first, in a 4-byte
                                            // frame.
                                            int delay = Integer.parseInt(s.substring(bodyStart, next).substring(0, 4), 16);
                                            MatConfiguration.getInstance().delay = delay;
                                            if (this.listener != null) {
                                                this.listener.setMode(delay);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("0D")) {
                                        next = pos + 8;
                                        if (next <= length) {
                                            String body = s.substring(bodyStart, next);
                                            MatConfiguration configuration = MatConfiguration.getInstance();
                                            // The two-byte version is stored on the shared
                                            // configuration before setPosition receives it.
                                            configuration.version = Integer.parseInt(body.substring(0, 4), 16);
                                            if (this.listener != null) {
                                                this.listener.setPosition(configuration.version);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("21")) {
                                        next = pos + 4;
                                        if (next <= length) {
                                            if (this.listener != null) {
                                                this.listener.start();
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("24")) {
                                        // Nine bytes: type, day, month, century, year of the
                                        // century, hour, minute, second and terminator.
                                        next = pos + 18;
                                        if (next <= length) {
                                            int monthStart = pos + 4;
                                            int day = Integer.parseInt(s.substring(bodyStart, monthStart), 16);
                                            int centuryStart = pos + 6;
                                            int month = Integer.parseInt(s.substring(monthStart, centuryStart), 16);
                                            int centuryEnd = pos + 8;
                                            int hourStart = pos + 10;
                                            // the year comes as two bytes: century and year of the century
                                            int year = Integer.parseInt(s.substring(centuryStart, centuryEnd), 16) * 100
                                                    + Integer.parseInt(s.substring(centuryEnd, hourStart), 16);
                                            int minuteStart = pos + 12;
                                            int hour = Integer.parseInt(s.substring(hourStart, minuteStart), 16);
                                            int secondStart = pos + 14;
                                            int minute = Integer.parseInt(s.substring(minuteStart, secondStart), 16);
                                            int second = Integer.parseInt(s.substring(secondStart, pos + 16), 16);
                                            if (this.listener != null) {
                                                this.listener.setSchedule(year, month, day, hour, minute, second);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("31")) {
                                        // The single-value frames 31, 32, 33 and 0C share a 3-byte
                                        // layout of type, value and terminator.
                                        next = pos + 6;
                                        if (next <= length) {
                                            int value = Integer.parseInt(s.substring(bodyStart, next).substring(0, 2), 16);
                                            if (this.listener != null) {
                                                this.listener.setPowerSaving(value);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("32")) {
                                        next = pos + 6;
                                        if (next <= length) {
                                            int value = Integer.parseInt(s.substring(bodyStart, next).substring(0, 2), 16);
                                            if (this.listener != null) {
                                                this.listener.setVibration(value);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("33")) {
                                        next = pos + 6;
                                        if (next <= length) {
                                            int value = Integer.parseInt(s.substring(bodyStart, next).substring(0, 2), 16);
                                            if (this.listener != null) {
                                                this.listener.setLed(value);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("0C")) {
                                        next = pos + 6;
                                        if (next <= length) {
                                            int value = Integer.parseInt(s.substring(bodyStart, next).substring(0, 2), 16);
                                            if (this.listener != null) {
                                                this.listener.setNoiseThreshold(value);
                                            }
                                        }
                                    }
                                    else if (type.equalsIgnoreCase("B0")) {
                                        // B0 frames carry a sub-command byte after the type.
                                        // Sub-commands 50 and 51 move pos themselves and continue;
                                        // 52 is read below and ends in configureWifi; any other is
                                        // skipped through its FF.
                                        int subEnd = pos + 4;
                                        String sub = s.substring(bodyStart, subEnd);
                                        if (sub.equalsIgnoreCase("50")) {
                                            // Sub-command 50 is a 4-byte frame: type, sub, lock
                                            // byte, terminator.
                                            next = pos + 8;
                                            if (next <= length) {
                                                int lock = Integer.parseInt(s.substring(subEnd, pos + 6).substring(0, 2), 16);
                                                if (this.listener != null) {
                                                    this.listener.setLock(lock);
                                                }
                                            }
                                            // pos moves to next even when the frame is incomplete,
                                            // so a cut frame ends the loop.
                                            pos = next;
                                        }
                                        if (sub.equalsIgnoreCase("51")) {
                                            next = pos + 8;
                                            if (next <= length) {
                                                // Each of the two characters is parsed as a base-10
                                                // digit, so 25 gives 2 and 5, and a character from A
                                                // to F makes parseInt throw.
                                                String digits = s.substring(pos + 4, pos + 6);
                                                int first = Integer.parseInt("" + digits.charAt(0));
                                                int second = Integer.parseInt("" + digits.charAt(1));
                                                if (this.listener != null) {
                                                    this.listener.setPositionRange(first, second);
                                                }
                                            }
                                            pos = next;
                                        }
                                        // Sub-commands 50 and 51 have already moved pos. The scan
                                        // runs only for unknown sub-commands and starts at the
                                        // frame's own type byte.
                                        if (!sub.equalsIgnoreCase("52")) {
                                            if (!sub.equalsIgnoreCase("50") && !sub.equalsIgnoreCase("51")) {
                                                // unknown sub-command: skip past its FF terminator
                                                while (pos + 2 <= length && !s.substring(pos, pos += 2).equalsIgnoreCase("FF")) {
                                                }
                                            }
                                            continue;
                                        }
                                        // Layout: type, sub, SSID length byte, SSID, password
                                        // length byte, password, two-byte mode, terminator. pos is
                                        // moved to the SSID start here, but the pos = next after
                                        // the command block replaces it.
                                        int ssidLengthStart = pos + 4;
                                        pos += 6;
                                        int ssidLength = Integer.parseInt(s.substring(ssidLengthStart, pos), 16) * 2;
                                        int ssidEnd = pos + ssidLength;
                                        int passwordStart = ssidEnd + 2;
                                        int passwordLength = Integer.parseInt(s.substring(ssidEnd, passwordStart), 16) * 2;
                                        // Example: a 2-byte SSID and a 3-byte password put next at
                                        // the frame start plus 14 + 4 + 6 = 24 characters.
                                        next = ssidLengthStart + 2 + ssidLength + 2 + passwordLength + 4 + 2;
                                        if (next <= length) {
                                            String ssidHex = s.substring(pos, ssidEnd);
                                            int passwordEnd = passwordLength + passwordStart;
                                            String passwordHex = s.substring(passwordStart, passwordEnd);
                                            String modeHex = s.substring(passwordEnd, passwordEnd + 4);
                                            String ssid = HexUtil.toText(ssidHex);
                                            String password = HexUtil.toText(passwordHex);
                                            int mode = Integer.parseInt(modeHex.substring(0, 4), 16);
                                            if (this.listener != null) {
                                                this.listener.configureWifi(ssid, password, mode);
                                            }
                                        }
                                    }
                                    else {
                                        int scan;
                                        if (type.equalsIgnoreCase("B1")) {
                                            int subEnd = pos + 4;
                                            String sub = s.substring(bodyStart, subEnd);
                                            if (sub.equalsIgnoreCase("10")) {
                                                // Sub-commands 10, 12, 41 and 42 are 4-byte frames
                                                // with one value byte at characters 4 to 6.
                                                next = pos + 8;
                                                if (next <= length) {
                                                    int brightness = Integer.parseInt(s.substring(subEnd, pos + 6).substring(0, 2), 16);
                                                    if (this.listener != null) {
                                                        this.listener.setBrightness(brightness);
                                                    }
                                                }
                                            }
                                            else if (sub.equalsIgnoreCase("11")) {
                                                // Layout: type, sub, first length byte L1, L1 bytes,
                                                // second length byte L2, L2 bytes, terminator, so
                                                // the frame is L1*2 + L2*2 + 10 characters.
                                                // parseSetupConfig gets it from the L1 byte through
                                                // the terminator.
                                                int firstLength = Integer.parseInt(s.substring(subEnd, pos + 6), 16);
                                                int secondLengthStart = firstLength * 2 + (subEnd + 2);
                                                next = Integer.parseInt(s.substring(secondLengthStart, secondLengthStart + 2), 16) * 2 + firstLength * 2 + 10 + pos;
                                                if (next <= length) {
                                                    this.parseSetupConfig(s.substring(subEnd, next));
                                                }
                                            }
                                            else if (sub.equalsIgnoreCase("12")) {
                                                next = pos + 8;
                                                if (next <= length) {
                                                    int value = Integer.parseInt(s.substring(subEnd, pos + 6).substring(0, 2), 16);
                                                    if (this.listener != null) {
                                                        this.listener.setTemperature(value);
                                                    }
                                                }
                                            }
                                            else {
                                                if (sub.equalsIgnoreCase("40")) {
                                                    int infoStart = pos + 6;
                                                    int infoLength = Integer.parseInt(s.substring(subEnd, infoStart), 16) * 2;
                                                    // The info frame is type, sub, length byte, info,
                                                    // terminator: length*2 + 8 characters. pos moves
                                                    // even when the frame is incomplete, which ends the
                                                    // loop.
                                                    pos += infoLength + 8;
                                                    if (pos <= length) {
                                                        BreWifiInfo breWifiInfo = new BreWifiInfo(s.substring(infoStart, infoLength + infoStart));
                                                        if (this.listener != null) {
                                                            this.listener.setWifiInfo(breWifiInfo);
                                                        }
                                                    }
                                                    break frame;
                                                }
                                                if (sub.equalsIgnoreCase("41")) {
                                                    next = pos + 8;
                                                    if (next <= length) {
                                                        int sound = Integer.parseInt(s.substring(subEnd, pos + 6).substring(0, 2), 16);
                                                        if (this.listener != null) {
                                                            this.listener.setSound(sound);
                                                        }
                                                    }
                                                }
                                                else if (sub.equalsIgnoreCase("42")) {
                                                    next = pos + 8;
                                                    if (next <= length) {
                                                        int alarm = Integer.parseInt(s.substring(subEnd, pos + 6).substring(0, 2), 16);
                                                        if (this.listener != null) {
                                                            this.listener.setAlarm(alarm);
                                                        }
                                                    }
                                                }
                                                else if (sub.equalsIgnoreCase("60")) {
                                                    // The length byte sits at characters 18 to 20, after
                                                    // nine fixed bytes, so the frame is that length
                                                    // times two plus 22 characters. BreBluetoothInfo
                                                    // receives everything after the sub-command,
                                                    // terminator included.
                                                    next = Integer.parseInt(s.substring(pos + 18, pos + 20), 16) * 2 + 20 + 2 + pos;
                                                    if (next <= length) {
                                                        BreBluetoothInfo breBluetoothInfo = new BreBluetoothInfo(s.substring(subEnd, next));
                                                        if (this.listener != null) {
                                                            this.listener.setBluetoothInfo(breBluetoothInfo);
                                                        }
                                                    }
                                                }
                                                else if (sub.equalsIgnoreCase("61")) {
                                                    // Sub-commands 61 and 62 are 5-byte frames with two
                                                    // value bytes at characters 4 to 8.
                                                    next = pos + 10;
                                                    if (next <= length) {
                                                        int valueEnd = pos + 6;
                                                        String firstHex = s.substring(subEnd, valueEnd);
                                                        String secondHex = s.substring(valueEnd, pos + 8);
                                                        int first = Integer.parseInt(firstHex, 16);
                                                        int second = Integer.parseInt(secondHex, 16);
                                                        if (this.listener != null) {
                                                            this.listener.setSensitivity(first, second);
                                                        }
                                                    }
                                                }
                                                else if (sub.equalsIgnoreCase("62")) {
                                                    next = pos + 10;
                                                    if (next <= length) {
                                                        int valueEnd = pos + 6;
                                                        String firstHex = s.substring(subEnd, valueEnd);
                                                        String secondHex = s.substring(valueEnd, pos + 8);
                                                        int first = Integer.parseInt(firstHex, 16);
                                                        int second = Integer.parseInt(secondHex, 16);
                                                        if (this.listener != null) {
                                                            this.listener.setLedPattern(first, second);
                                                        }
                                                    }
                                                }
                                                else if (sub.equalsIgnoreCase("63")) {
                                                    next = pos + 10;
                                                    if (next <= length) {
                                                        int valueEnd = pos + 6;
                                                        String firstHex = s.substring(subEnd, valueEnd);
                                                        // Sub-command 63 has the same two-byte layout as 61
                                                        // and 62 but reports through dispatchPair.
                                                        this.dispatchPair(firstHex, s.substring(valueEnd, pos + 8));
                                                    }
                                                }
                                                else {
                                                    // unknown sub-command: skip past the next FF terminator
                                                    while (true) {
                                                        // The scan steps two characters at a time from next.
                                                        // Once it reads FF, next moves past it; if s runs
                                                        // out first, break command sets pos to the last
                                                        // position scanned.
                                                        scan = next + 2;
                                                        if (scan > length) {
                                                            break command;
                                                        }
                                                        if (s.substring(next, scan).equalsIgnoreCase("FF")) {
                                                            if (next < length) {
                                                                break;
                                                            }
                                                            break command;
                                                        }
                                                        next = scan;
                                                    }
                                                    next = scan;
                                                }
                                            }
                                        }
                                        else if (type.equalsIgnoreCase("B2")) {
                                            // B2 frames also carry a sub-command byte.
                                            // Sub-commands 50, 52 and 53 share a 5-byte layout
                                            // with two value bytes.
                                            int subEnd = pos + 4;
                                            String sub = s.substring(bodyStart, subEnd);
                                            if (sub.equalsIgnoreCase("50")) {
                                                next = pos + 10;
                                                if (next <= length) {
                                                    int valueEnd = pos + 6;
                                                    String firstHex = s.substring(subEnd, valueEnd);
                                                    String secondHex = s.substring(valueEnd, pos + 8);
                                                    int first = Integer.parseInt(firstHex, 16);
                                                    int second = Integer.parseInt(secondHex, 16);
                                                    if (this.listener != null) {
                                                        this.listener.setLevel(first, second);
                                                    }
                                                }
                                            }
                                            else {
                                                if (sub.equalsIgnoreCase("51")) {
                                                    // The status byte at characters 4 to 6 picks the
                                                    // layout. Status 0 means a credentials frame whose
                                                    // SSID length byte sits at characters 8 to 10, one
                                                    // byte later; any other status means a 4-byte frame.
                                                    int status = Integer.parseInt(s.substring(subEnd, subEnd + 2), 16);
                                                    if (status == 0) {
                                                        int ssidLengthStart = subEnd + 4;
                                                        int ssidStart = subEnd + 6;
                                                        int ssidLength = Integer.parseInt(s.substring(ssidLengthStart, ssidStart), 16) * 2;
                                                        int ssidEnd = ssidStart + ssidLength;
                                                        int passwordStart = ssidEnd + 2;
                                                        int passwordLength = Integer.parseInt(s.substring(ssidEnd, passwordStart), 16) * 2;
                                                        // pos becomes the frame end directly. A 4-byte SSID
                                                        // and an 8-byte password end at the frame start plus
                                                        // 8 + 2 + 8 + 2 + 16 + 4 + 2 = 42 characters.
                                                        pos = ssidLengthStart + 2 + ssidLength + 2 + passwordLength + 4 + 2;
                                                        if (pos <= length) {
                                                            String ssidHex = s.substring(ssidStart, ssidEnd);
                                                            int passwordEnd = passwordLength + passwordStart;
                                                            this.parseBreEvent(ssidHex, s.substring(passwordStart, passwordEnd),
                                                                    s.substring(passwordEnd, passwordEnd + 4), status);
                                                        }
                                                        break frame;
                                                    }
                                                    // Any other status is type, sub, status and
                                                    // terminator. parseBreEvent gets empty strings and
                                                    // so reports mode 0 along with the status.
                                                    pos += 8;
                                                    this.parseBreEvent("", "", "", status);
                                                    break frame;
                                                }
                                                if (sub.equalsIgnoreCase("52")) {
                                                    next = pos + 10;
                                                    if (next <= length) {
                                                        int valueEnd = pos + 6;
                                                        String firstHex = s.substring(subEnd, valueEnd);
                                                        String secondHex = s.substring(valueEnd, pos + 8);
                                                        int first = Integer.parseInt(firstHex, 16);
                                                        int second = Integer.parseInt(secondHex, 16);
                                                        if (this.listener != null) {
                                                            this.listener.setAlarmWindow(first, second);
                                                        }
                                                    }
                                                }
                                                else {
                                                    // Sub-command 53 uses the shared two-value layout.
                                                    // Any other sub-command is skipped by scanning from
                                                    // the frame start to its FF and continuing, with
                                                    // next left as it was.
                                                    if (!sub.equalsIgnoreCase("53")) {
                                                        // unknown sub-command: skip past its FF terminator
                                                        while (pos + 2 <= length && !s.substring(pos, pos += 2).equalsIgnoreCase("FF")) {
                                                        }
                                                        continue;
                                                    }
                                                    next = pos + 10;
                                                    if (next <= length) {
                                                        int valueEnd = pos + 6;
                                                        String firstHex = s.substring(subEnd, valueEnd);
                                                        String secondHex = s.substring(valueEnd, pos + 8);
                                                        int first = Integer.parseInt(firstHex, 16);
                                                        int second = Integer.parseInt(secondHex, 16);
                                                        if (this.listener != null) {
                                                            this.listener.setTimeRange(first, second);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        else {
                                            // unknown frame: skip past the next FF terminator
                                            while (true) {
                                                // Example: from pos 0 in 7701FF0102FF, the bytes 77,
                                                // 01 and FF are read, next becomes 6, and the next
                                                // frame starts at 0102FF.
                                                scan = next + 2;
                                                if (scan > length) {
                                                    break command;
                                                }
                                                if (s.substring(next, scan).equalsIgnoreCase("FF")) {
                                                    if (next < length) {
                                                        break;
                                                    }
                                                    break command;
                                                }
                                                next = scan;
                                            }
                                            next = scan;
                                        }
                                    }
                                }
                            }
                        }
                        // Every branch of the command block ends here. pos moves to the end held
                        // in next, which for an incomplete frame lies past s and stops the loop.
                        pos = next;
                        continue;
                    }
                    // status frame: two status bytes followed by an optional level byte
                    int levelStart = pos + 6;
                    int levelEnd = pos + 8;
                    int frameSize;
                    // A frame cut before its fourth byte counts as 4 bytes long and is dropped below.
                    if (levelEnd <= length && !s.substring(levelStart, levelEnd).toUpperCase().equalsIgnoreCase("FF")) {
                        frameSize = 5;
                    } else {
                        frameSize = 4;
                    }
                    // Example: 010220FF advances 8 characters and parses 0220 with level FF, while
                    // 010220B4FF advances 10 and parses 0220 with level B4.
                    pos += frameSize * 2;
                    // When the advance runs past s, the status is dropped, and pos stays beyond
                    // the end so the loop stops.
                    if (pos <= length) {
                        if (frameSize == 4) {
                            this.parseStatus(s.substring(bodyStart, levelStart), "FF");
                        } else {
                            this.parseStatus(s.substring(bodyStart, levelStart), s.substring(levelStart, levelEnd));
                        }
                    }
                }
                // Paths that moved pos directly, status frames among them, bring next level with
                // pos here.
                next = pos;
            }
        }
    }

    /**
     * Merges one chunk of a day's log into the cached DailyRecord for that day. When the chunk
     * shows the log is complete, it decodes the whole record into per-minute arrays and reports
     * sleep, sound and temperature logs; otherwise it asks the device for the bytes after those
     * held. offset and size count bytes, and data holds size bytes as hex.
     */
    public void saveSleepLog(final int year, final int month, final int day, final int offset, final int size, final String data) {
        DataStore.getInstance();
        // The key is the year padded to four digits, then a two-digit month and day, so month 3
        // and day 7 end it in 0307. It names both the cache entry and the stored file.
        final String key = String.format("%04d%02d%02d", year, month, day);
        DailyRecord record;
        // Only the first chunk for a day not yet cached creates a record. A stored file, if one
        // exists, seeds pendingHex and marker so that later chunks extend it.
        if ((record = DataStore.getInstance().cache.get(key)) == null) {
            record = new DailyRecord();
            record.year = year;
            record.month = month;
            record.day = day;
            DataStore.getInstance().cache.put(key, record);
            if (new File(DataStore.calculatePath(key)).exists()) {
                try {
                    final File file = DataStore.accessFile(key);
                    final FileReader fileReader = new FileReader(file);
                    // The buffer is sized from file.length() and filled by a single read call. An
                    // IOException is printed, and the record keeps whatever was already set.
                    final char[] buffer = new char[(int) file.length()];
                    fileReader.read(buffer);
                    final String content = new String(buffer);
                    fileReader.close();
                    record.pendingHex = content;
                    record.marker = Integer.parseInt(DataStore.readMarker(key));
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        boolean finished;
        // Offset 0 replaces the stored image with the trimmed chunk. finished is true when
        // trimFrame returns null or fewer bytes than size, such as 12 bytes for size 20.
        if (offset == 0) {
            final String trimmed = record.trimFrame(data, true, size);
            if (trimmed != null) {
                record.pendingHex = trimmed;
                finished = (size != trimmed.length() / 2);
            }
            else {
                finished = true;
            }
        }
        else if (record.pendingHex.length() / 2 != offset) {
            if (record.pendingHex.length() / 2 >= offset && record.pendingHex.length() / 2 > offset) {
                record.pendingHex = record.pendingHex.substring(0, offset * 2) + data + record.pendingHex.substring(Math.min(data.length() + offset * 2, record.pendingHex.length()), record.pendingHex.length());
            }
            finished = false;
        }
        else {
            // Offset equal to the held length appends, with the same completeness test as offset
            // 0.
            final String trimmed = record.trimFrame(data, false, size);
            if (trimmed != null) {
                record.pendingHex += trimmed;
                finished = (size != trimmed.length() / 2);
            }
            else {
                finished = true;
            }
        }
        // A one-byte chunk other than FF resets marker to -1, so a later decode records where the
        // first hour block with count FF sits.
        if (size == 1 && Integer.parseInt((String) data.subSequence(0, 2), 16) != 255) {
            record.marker = -1;
        }
        if (finished) {
            // One slot per minute of the day, 1440 in all; minutes without an entry stay
            // BABY_ABSENCE.
            final SleepLogState[] states = new SleepLogState[1440];
            for (int i = 0; i < 1440; ++i) {
                states[i] = SleepLogState.BABY_ABSENCE;
            }
            // The three buffers start at -99 and are refilled from the whole image each time the
            // log completes, so no earlier partial result is carried over.
            record.primaryBytes = this.createMinuteBuffer();
            record.secondaryBytes = this.createMinuteBuffer();
            record.tertiaryBytes = this.createMinuteBuffer();
            if (record.pendingHex != null && record.pendingHex.length() != 0) {
                final int length = record.pendingHex.length();
                // Decoding skips a 6-byte header. Each hour block starts with an hour byte and a
                // count byte, and an hour above 23 ends decoding.
                int pos = 12;
                parse:
                while (true) {
                    int countStart = pos + 2;
                    int hour = Integer.parseInt(record.pendingHex.substring(pos, countStart), 16);
                    pos += 4;
                    int count = Integer.parseInt(record.pendingHex.substring(countStart, pos), 16);
                    if (count == 255 && record.marker == -1) {
                        // marker stores the character index of the count byte, not a byte index.
                        record.marker = countStart;
                    }
                    if (hour > 23) {
                        break;
                    }
                    // Counted entries are 7 bytes: minute, another byte, status, level,
                    // temperature, primary, secondary. Hour 2 with minute 0x1E goes to slot 150.
                    if (count != 255) {
                        for (int entry = 0; entry < count; ++entry) {
                            int minute = Integer.parseInt(record.pendingHex.substring(pos, pos + 2), 16);
                            Integer.parseInt(record.pendingHex.substring(pos + 2, pos + 4), 16);
                            int status = Integer.parseInt(record.pendingHex.substring(pos + 4, pos + 6), 16);
                            final SleepLogState sleepState = this.toSleepState(status, Integer.parseInt(record.pendingHex.substring(pos + 6, pos + 8), 16));
                            int temperature = Integer.parseInt(record.pendingHex.substring(pos + 8, pos + 10), 16);
                            int primary = Integer.parseInt(record.pendingHex.substring(pos + 10, pos + 12), 16);
                            int secondary = Integer.parseInt(record.pendingHex.substring(pos + 12, pos + 14), 16);
                            // pos advances before the range check, so an entry with an
                            // out-of-range minute is skipped but still consumed.
                            pos += 14;
                            int minuteOfDay = hour * 60 + minute;
                            if (minuteOfDay < 0 || minuteOfDay >= states.length) {
                                continue;
                            }
                            states[minuteOfDay] = sleepState;
                            record.primaryBytes[minuteOfDay] = primary;
                            record.secondaryBytes[minuteOfDay] = secondary;
                            record.tertiaryBytes[minuteOfDay] = temperature;
                        }
                    }
                    else {
                        // entries without a count; an FF marker starts the next hour
                        int entryStart;
                        // Each pass reads either a plain 7-byte entry at pos, or, when the second
                        // byte is FF, a 2-byte marker that adds one to hour followed by an entry
                        // at pos+4. The loop runs to the end of the image, so a block with count
                        // FF is always the last one decoded.
                        for (; pos < length; pos = entryStart) {
                            int minute = Integer.parseInt(record.pendingHex.substring(pos, pos + 2), 16);
                            entryStart = pos + 4;
                            // Example: bytes 00 FF 05 followed by six more mean hour plus one,
                            // then an entry at minute 5 whose status is read at pos+8.
                            if (Integer.parseInt(record.pendingHex.substring(pos + 2, entryStart), 16) == 255) {
                                minute = Integer.parseInt(record.pendingHex.substring(entryStart, entryStart + 2), 16);
                                Integer.parseInt(record.pendingHex.substring(entryStart + 2, entryStart + 4), 16);
                                hour++;
                                // A marker at the very end has no entry after it, so decoding
                                // stops there.
                                if (entryStart >= length) {
                                    pos = entryStart;
                                    break;
                                }
                            }
                            else {
                                entryStart = pos;
                            }
                            int status = Integer.parseInt(record.pendingHex.substring(entryStart + 4, entryStart + 6), 16);
                            final SleepLogState sleepState = this.toSleepState(status, Integer.parseInt(record.pendingHex.substring(entryStart + 6, entryStart + 8), 16));
                            int temperature = Integer.parseInt(record.pendingHex.substring(entryStart + 8, entryStart + 10), 16);
                            int primary = Integer.parseInt(record.pendingHex.substring(entryStart + 10, entryStart + 12), 16);
                            int secondary = Integer.parseInt(record.pendingHex.substring(entryStart + 12, entryStart + 14), 16);
                            entryStart += 14;
                            int minuteOfDay = hour * 60 + minute;
                            // continue still runs the loop update, so pos moves past a skipped
                            // entry.
                            if (minuteOfDay < 0 || minuteOfDay >= states.length) {
                                continue;
                            }
                            states[minuteOfDay] = sleepState;
                            record.primaryBytes[minuteOfDay] = primary;
                            record.secondaryBytes[minuteOfDay] = secondary;
                            record.tertiaryBytes[minuteOfDay] = temperature;
                        }
                    }
                    // 127 marks a missing temperature: copy the neighbouring value
                    int index = 0;
                    // The fill runs over all 1440 minutes, left to right, after each hour block. A
                    // run of 127 takes the value before it, so 20,127,127,21 becomes 20,20,20,21,
                    // and minute 0 takes minute 1's value. Decoding stops once pos reaches the end
                    // of the image.
                    while (true) {
                        int[] temperatures = record.tertiaryBytes;
                        if (index >= temperatures.length) {
                            if (pos >= length) {
                                break parse;
                            }
                            break;
                        }
                        int value = temperatures[index];
                        if (value == 127 && index != 0) {
                            temperatures[index] = temperatures[index - 1];
                        }
                        else if (value == 127 && index == 0) {
                            temperatures[index] = temperatures[index + 1];
                        }
                        index++;
                    }
                }
            }
            // The primary and secondary buffers become change lists through toSoundRecords and are
            // passed together as one UnusedRecord.
            if (this.listener != null) {
                UnusedRecord soundLog = new UnusedRecord();
                soundLog.primaryLogs = this.toSoundRecords(record.primaryBytes);
                soundLog.secondaryLogs = this.toSoundRecords(record.secondaryBytes);
                this.listener.setConnectionMode(soundLog);
            }

            if (this.listener != null) {
                int[] temperatures = record.tertiaryBytes;
                TemperatureLogHolder holder = new TemperatureLogHolder();
                holder.temperatureLogs = new ArrayList<>();
                // -100 matches no stored value, since values are -99 or 0 to 255, so minute 0
                // always yields a record. After that a record is added at each change and at
                // minute 1439: 600 minutes of -99 and then 25 give records at 00:00, 10:00 and
                // 23:59.
                int previous = -100;
                for (int minute = 0; minute < temperatures.length; ++minute) {
                    int value = temperatures[minute];
                    if (previous != value || minute == 1439) {
                        TemperatureLogRecord log = new TemperatureLogRecord();
                        log.hour = minute / 60;
                        log.minute = minute % 60;
                        log.temperature = value;
                        holder.temperatureLogs.add(log);
                        previous = value;
                    }
                }
                this.listener.setMatType(holder);
            }
            // The record is saved only when pendingHex is non-null. A save failure is printed, and
            // the logs are still reported.
            if (record.pendingHex != null) {
                try {
                    DataStore.save(record);
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final SleepLog sleepLog = new SleepLog();
            sleepLog.year = year;
            sleepLog.month = month;
            sleepLog.day = day;
            sleepLog.records = new ArrayList<SleepLogRecord>();
            // toSleepState never returns BABY_NONE_STATE, so minute 0 always opens the list, just
            // as in the change lists above.
            SleepLogState previousState = SleepLogState.BABY_NONE_STATE;
            for (int minute = 0; minute < states.length; ++minute) {
                SleepLogState sleepLogState = states[minute];
                if (previousState != sleepLogState || minute == 1439) {
                    SleepLogRecord log = new SleepLogRecord();
                    log.hour = minute / 60;
                    log.minute = minute % 60;
                    log.second = 0;
                    log.state = sleepLogState;
                    sleepLog.records.add(log);
                    previousState = sleepLogState;
                }
            }
            if (this.listener != null) {
                this.listener.setSleepLog(sleepLog);
            }

            return;
        }

        // log still incomplete: request the rest from the current length on
        SleepMatController controller = this.device;
        // The request asks for data from the held byte count onward. device must be set by now,
        // since its activeDevice sends the request.
        int loggedLength = record.pendingHex.length() / 2;
        Connection connection = controller.activeDevice;
        int idleCounter = controller.idleCounter;
        int defaultTimeout = controller.defaultTimeout;
        String summary = idleCounter + "," + loggedLength + "," + defaultTimeout;
        String lengthHex = String.format("%04x", loggedLength);
        String counterHex = String.format("%02x", idleCounter);
        String prefix = counterHex + lengthHex;
        // The request is 63, the idle counter in two hex digits, the held length in four, the
        // timeout in two, then FF. Counter 1, 300 bytes and timeout 10 give 6301012c0aFF, with
        // lower-case hex from %x.
        connection.send("63" + prefix + String.format("%02x", defaultTimeout) + "FF");
    }

    /**
     * Maps a logged status byte i and level byte i2 to BABY_ABSENCE, BABY_MOVING or BABY_SLEEPING.
     * Statuses 0 and 2 with level 255 or 127, and statuses whose top three bits are 0x60 or 0x70,
     * give absence first. After that, 1, 3, 8 and 10 are moving; 16 and 18 are sleeping; 4, 6, 20
     * and 22 are absence; any other status is sleeping only when bit 7 of i2 is clear. So (0, 40)
     * is sleeping, (0, 200) is absence and (0x61, 0) is absence.
     */
    public final SleepLogState toSleepState(int i, int i2) {
        SleepLogState state = SleepLogState.BABY_NONE_STATE;
        switch (i) {
            case 0:
            case 2:
                if (i2 == 255) {
                    return SleepLogState.BABY_ABSENCE;
                }
                if (i2 == 127) {
                    return SleepLogState.BABY_ABSENCE;
                }
                break;
            default: {
                int group = 224 & i;
                if (group == 96 || group == 112) {
                    return SleepLogState.BABY_ABSENCE;
                }
                break;
            }
        }
        switch (i) {
            case 1:
            case 3:
            case 8:
            case 10:
                return SleepLogState.BABY_MOVING;
            case 4:
            case 6:
            case 20:
            case 22:
                return SleepLogState.BABY_ABSENCE;
            case 16:
            case 18:
                return SleepLogState.BABY_SLEEPING;
            default:
                if (i != 4) {
                    if ((i2 & 128) == 0) {
                        return SleepLogState.BABY_SLEEPING;
                    }
                }
                return SleepLogState.BABY_ABSENCE;
        }
    }

    /**
     * Builds a SleepLog from one whole log frame. The header has the year at characters 4 to 8,
     * then month, day and a two-byte byte count at 12 to 16; the body holds 5-byte records of
     * hour, minute, second, status and level. i counts body bytes, so count 10 gives two records,
     * at body characters 0 and 10. A first record of 081E000028 becomes 08:30:00 sleeping, after
     * an absence entry at 00:00:00.
     */
    public SleepLog parseSleepLog(String str) {
        SleepLog sleepLog = new SleepLog();
        sleepLog.records = new ArrayList<SleepLogRecord>();
        sleepLog.year = Integer.parseInt(str.substring(4, 8), 16);
        sleepLog.month = Integer.parseInt(str.substring(8, 10), 16);
        sleepLog.day = Integer.parseInt(str.substring(10, 12), 16);
        int count = Integer.parseInt(str.substring(12, 16), 16);
        String body = str.substring(16);

        for (int i = 0; i < count; i += 5) {
            // a log not starting at 00:00:00 gets a leading absence entry
            if (i == 0 && !(Integer.parseInt(body.substring(0, 2), 16) == 0 &&
                    Integer.parseInt(body.substring(2, 4), 16) == 0 &&
                    Integer.parseInt(body.substring(4, 6), 16) == 0)) {
                SleepLogRecord log = new SleepLogRecord();
                log.hour = 0;
                log.minute = 0;
                log.second = 0;
                log.state = SleepLogState.BABY_ABSENCE;
                sleepLog.records.add(log);
            }
            SleepLogRecord log = new SleepLogRecord();

            // Body character offsets are i*2, because each byte takes two hex characters.
            log.hour = Integer.parseInt(body.substring(i * 2, (i * 2) + 2), 16);
            log.minute = Integer.parseInt(body.substring((i * 2) + 2, (i * 2) + 4), 16);
            log.second = Integer.parseInt(body.substring((i * 2) + 4, (i * 2) + 6), 16);

            log.state = toSleepState(Integer.parseInt(body.substring((i * 2) + 6, (i * 2) + 8), 16), Integer.parseInt(body.substring((i * 2) + 8, (i * 2) + 10), 16));

            sleepLog.records.add(log);
        }

        // no records: report a single absence entry
        if (count == 0) {
            SleepLogRecord log = new SleepLogRecord();
            log.hour = 0;
            log.minute = 0;
            log.second = 0;
            log.state = SleepLogState.BABY_ABSENCE;
            sleepLog.records.add(log);
        }
        return sleepLog;
    }

    /**
     * Compresses a per-minute array into change records, taking hour and minute from the index.
     * Minute 0 always appears because -100 matches no stored level, and index 1439 is always
     * added, so a 1440-entry array gives at least two records.
     */
    public final List<SoundLogRecord> toSoundRecords(int[] n) {
        List<SoundLogRecord> list = new ArrayList<SoundLogRecord>();
        int previous = -100;
        for (int i = 0; i < n.length; i++) {
            if (previous != n[i] || i == 1439) {
                previous = n[i];
                SoundLogRecord log = new SoundLogRecord();
                log.hour = i / 60;
                log.minute = i % 60;
                log.level = n[i];
                list.add(log);
            }
        }
        return list;
    }

    /**
     * Returns one int per minute of the day, all -99. That value marks minutes with no decoded
     * entry and reaches the listener unchanged.
     */
    public final int[] createMinuteBuffer() {
        int[] buffer = new int[1440];
        for (int minute = 0; minute < 1440; minute++) {
            buffer[minute] = -99;
        }
        return buffer;
    }

    /**
     * Parses both hex strings and reports them through setSoundLevel. B1 sub-command 63 calls it,
     * with one byte in each string.
     */
    public final void dispatchPair(String first, String second) {
        int firstValue = Integer.parseInt(first, 16);
        int secondValue = Integer.parseInt(second, 16);
        if (listener != null) {
            listener.setSoundLevel(firstValue, secondValue);
        }
    }

    /**
     * Decodes a setup frame, passed from its first length byte through its terminator, into a
     * BreSetupConfiguration. The first section spans characters 2 to 2 + L1*2. The second starts
     * at L1*2 + 4 with a 6-byte address, a name length byte, the name, four parameter bytes, one
     * more byte, a label length byte and the label. A section whose length byte is 0 is left
     * unset, and the result is still reported.
     */
    public final void parseSetupConfig(String data) {
        final BreSetupConfiguration config = new BreSetupConfiguration();
        int nameLength = 0;

        // Lengths become character counts at once. An L1 of 0 puts the second length byte at
        // characters 2 to 4 and the peer address at 4 to 16.
        final int firstLength = Integer.parseInt(data.substring(0, 2), 16) * 2;
        final int secondLengthStart = firstLength + 2;
        final int secondStart = secondLengthStart + 2;
        final int secondLength = Integer.parseInt(data.substring(secondLengthStart, secondStart), 16) * 2;

        int labelLength;
        // The label length is read ahead because its position depends on the name length.
        if (secondLength != 0) {
            int nameLengthStart = secondStart + 12;
            int nameStart = nameLengthStart + 2;
            nameLength = Integer.parseInt(data.substring(nameLengthStart, nameStart), 16) * 2;
            int labelLengthStart = nameStart + nameLength + 10;
            labelLength = Integer.parseInt(data.substring(labelLengthStart, labelLengthStart + 2), 16) * 2;
        } else {
            labelLength = 0;
        }

        if (firstLength != 0) {
            // The host address is the 6 bytes after the length byte. The host name runs from
            // character 16 up to 12 characters before L1*2.
            config.hostAddress = HexUtil.decode(data.substring(2, 14));
            config.hostName = HexUtil.decode(data.substring(16, firstLength - 12));
        }

        if (secondLength != 0) {
            int nameLengthStart = secondStart + 12;
            config.peerAddress = HexUtil.decode(data.substring(secondStart, nameLengthStart));

            int nameStart = nameLengthStart + 2;
            int nameEnd = nameLength + nameStart;
            config.peerName = HexUtil.decode(data.substring(nameStart, nameEnd));

            int labelStart = nameEnd + 12;
            config.peerLabel = HexUtil.decode(data.substring(labelStart, labelLength + labelStart));

            // The four parameter bytes sit right after the name, ahead of the byte before the
            // label length.
            config.firstParameter = Integer.parseInt(data.substring(nameEnd, nameEnd + 2), 16);
            config.secondParameter = Integer.parseInt(data.substring(nameEnd + 2, nameEnd + 4), 16);
            config.thirdParameter = Integer.parseInt(data.substring(nameEnd + 4, nameEnd + 6), 16);
            config.fourthParameter = Integer.parseInt(data.substring(nameEnd + 6, nameEnd + 8), 16);
        }

        if (listener != null) {
            listener.setSetupConfiguration(config);
        }
    }

    /**
     * Converts the hex SSID and password to text with HexUtil.toText and reports them with the
     * mode and the frame's status byte. The mode is read only from exactly four hex characters, so
     * the empty strings passed for a non-zero status give mode 0.
     */
    public final void parseBreEvent(String ssidHex, String passwordHex, String modeHex, int flag) {
        final String ssid = HexUtil.toText(ssidHex);
        final String password = HexUtil.toText(passwordHex);

        int mode = 0;
        if (modeHex.length() == 4)
            mode = Integer.parseInt(modeHex.substring(0, 4), 16);

        if (listener != null)
            listener.configureWifiSecure(ssid, password, mode, flag);
    }
}

package com.syrorel.usleepcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import app.device.ble.manager.BleManager;
import app.device.ble.manager.DataManager;
import app.device.bridge.SleepMatController;
import app.sleep.parser.MatCommands;
import app.device.config.BreErrorCode;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.ui.listeners.AudioRecorder;
import app.util.LogBuilder;
import app.device.DeviceSession;
import app.res.StringDecoder;
import codec.hex.util.text.HexUtil;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Main Activity for Sleep Monitoring Device
 * Responsible for UI interactions and orchestrating device communication
 */
public class MainActivity extends Activity implements
        ConnectionListener,
        MatCommands,
        FrameListener {

    // ========================================================================
    // Manager Objects
    // ========================================================================

    public static volatile SleepMatController deviceController;
    public DeviceSession chartAdapter;
    public BleManager bluetoothHelper;
    public DataManager cacheStore;
    public AudioRecorder mAudioPlayer;

    // ========================================================================
    // Preferences
    // ========================================================================

    public static SharedPreferences prefs;
    public static String storedValue;
    public static String deviceName3;

    // ========================================================================
    // Text Data
    // ========================================================================

    public String currentTitle;
    public String currentStatus;
    public String currentDate;
    public String nickname;
    public String lastDeviceName;
    public String accountName;
    public String deviceAddress;
    public String deviceModel2;
    public String deviceId;
    public String alarmText;
    public String diseaseText;
    public String userName2;
    public String fileName;
    public String wifiSsid;
    public String wifiPassword;
    public String serverHost;
    public String userEmail;
    public String verifyCode;
    public String familyName;
    public String startTimeText;
    public String endTimeText;
    public String sleepReport;
    public String breathReport;
    public String heartReport;
    public String movementReport;
    public String shareCode;
    public String shareLink;
    public String firmwarePath;
    public String firmwareVersion;
    public String hardwareVersion;
    public String softwareVersion;
    public String batteryText;
    public String temperatureText;
    public String currentUser;
    public String lastMessage;
    public String deviceName2;
    public String pendingCommand;
    public String lastError;
    public String deviceType;

    // ========================================================================
    // UI Components
    // ========================================================================

    public EditText accountInput;
    public EditText realNameInput;
    public EditText tokenInput;
    public EditText appCodeInput;
    public EditText verifyInput;
    public EditText newPasswordInput;
    public EditText newPasswordCheck;
    public Spinner modeSpinner;
    public LinearLayout detailLayout;
    public LinearLayout layoutFirst;
    public TextView statusText;
    public TextView familyTitleText;
    public TextView firmwareStatusText;
    public RadioButton allRadio;
    public RadioButton eveningRadio;
    public RadioButton modeRadioA;

    public ImageButton heatingButton;
    public ImageButton prevButton;
    public ImageButton midButton;
    public ImageButton deleteButton;
    public ImageButton saveButton;
    public ImageButton moreButton;
    public ImageButton directionMidButton;
    public ImageButton autoModeButton;
    public ImageButton refreshButton;
    public ImageButton lockButton;
    public ImageButton audioVolumeUpButton;
    public ImageButton audioMuteButton;
    public ImageButton cancelButton2;
    public ImageButton closeButton;
    public ImageButton micButton;
    public ImageButton backButton;
    public ImageButton volumeButton;
    public ImageButton menuButton;
    public ImageButton stopButton;
    public ImageButton downButton;
    public ImageButton aircarePowerButton;
    public ImageButton airconCoolButton;

    // ========================================================================
    // Device Data
    // ========================================================================

    public int currentIndex;
    public int selectedIndex;
    public int itemCount;
    public int breathCount;
    public int sampleOffset;
    public int retryCount;
    public int progress;
    public int alarmLevel;
    public int bufferBlocks;
    public int[] babyFrames;
    public int[] peakBuffer;

    public boolean isUploading;
    public boolean isSaving;
    public boolean isFamilyAdded;
    public boolean isCalendarShown;
    public boolean folderReady;
    public boolean isChartReady;
    public boolean isPlaying;
    public boolean checkFlagA;
    public boolean isRemoteConfigured;
    public boolean isRecording;
    public boolean canSwitch;
    public boolean flagS;
    public boolean isMuted;
    public boolean isFirmwareUpdating;
    public boolean isConnected;

    public SimpleDateFormat dateFormat;
    public Date alarmTime;
    public Date checkTimeA;
    public Date alarmTime2;
    public Date bedtime;

    public String unusedFieldPlaceholderRemoved;

    public long lastSaveTime;
    public long timeOffset;

    // ========================================================================
    // File Transfer
    // ========================================================================

    public ArrayList<byte[]> byteChunks;
    public int chunkIndex;
    public boolean firmwareUploading;

    // ========================================================================
    // Handlers
    // ========================================================================

    @SuppressLint("HandlerLeak")
    public Handler mainHandler2;
    @SuppressLint("HandlerLeak")
    public Handler timerHandler;
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler2;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler2;
    @SuppressLint("HandlerLeak")
    public Handler refreshHandler;
    @SuppressLint("HandlerLeak")
    public Handler loginHandler;
    @SuppressLint("HandlerLeak")
    public Handler uploadHandler;
    @SuppressLint("HandlerLeak")
    public Handler connectHandler;
    @SuppressLint("HandlerLeak")
    public Handler recordHandler;
    @SuppressLint("HandlerLeak")
    public Handler musicHandler;
    @SuppressLint("HandlerLeak")
    public Handler networkHandler;
    @SuppressLint("HandlerLeak")
    public Handler pollHandler;
    @SuppressLint("HandlerLeak")
    public Handler bedtimeHandler;
    @SuppressLint("HandlerLeak")
    public Handler nicknameHandler;
    @SuppressLint("HandlerLeak")
    public Handler alarmHandler;
    @SuppressLint("HandlerLeak")
    public Handler exportHandler;
    @SuppressLint("HandlerLeak")
    public Handler importHandler;
    @SuppressLint("HandlerLeak")
    public Handler bleHandler;
    @SuppressLint("HandlerLeak")
    public Handler progressHandler;
    @SuppressLint("HandlerLeak")
    public Handler errorHandler2;

    /**
     * Resolves a content or file URI to a file system path, or returns null when no branch
     * matches. URIs that are not document URIs are handled by their scheme alone.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (1 == 0 || !DocumentsContract.isDocumentUri(context, uri)) {
            String sourceType = StringDecoder.decode(2198);
            if (sourceType.equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            String fileType = StringDecoder.decode(2199);
            if (fileType.equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } else {
            String portAuthCode = StringDecoder.decode(2201);
            if (portAuthCode.equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // The document id must contain the separator, or datas[1] throws
                // ArrayIndexOutOfBoundsException. Only the one storage type compared below yields
                // a path; other types fall through to null.
                String[] datas = documentId.split(StringDecoder.decode(2188));
                String s1 = datas[0];
                String storage = StringDecoder.decode(2189);
                if (storage.equalsIgnoreCase(s1)) {
                    String rootPath = StringDecoder.decode(2190);
                    String absolutePath = Environment.getExternalStorageDirectory() + rootPath + datas[1];
                    return absolutePath;
                }
            } else {
                String allCode = StringDecoder.decode(2200);
                if (allCode.equals(uri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    String contentStr = StringDecoder.decode(2191);
                    Uri contentUri = Uri.parse(contentStr);
                    // The document id must be numeric here, or Long.valueOf throws
                    // NumberFormatException.
                    Uri parse = ContentUris.withAppendedId(contentUri, Long.valueOf(documentId).longValue());
                    return getDataColumn(context, parse, null, null);
                } else {
                    String fileAuthCode = StringDecoder.decode(2202);
                    if (fileAuthCode.equals(uri.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        String divide = StringDecoder.decode(2192);
                        String[] dataSet = documentId.split(divide);
                        String s3 = dataSet[0];
                        String imageId = StringDecoder.decode(2193);
                        Uri external = null;
                        // For a type that matches none of the three media kinds, external stays
                        // null and is passed to getDataColumn as it is.
                        if (imageId.equals(s3)) {
                            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            String videoId = StringDecoder.decode(2194);
                            if (videoId.equals(s3)) {
                                external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                String audioId = StringDecoder.decode(2195);
                                if (audioId.equals(s3)) {
                                    external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                            }
                        }
                        StringDecoder.decode(2196);
                        String str = StringDecoder.decode(2197);
                        // The second part of the split id becomes the single selection argument,
                        // so the id must contain the separator.
                        String s5 = dataSet[1];
                        String[] selectionArgs = {s5};
                        return getDataColumn(context, external, str, selectionArgs);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void setAlarm(int errorCode) {
        String errorInfo = StringDecoder.decode(1321) + errorCode + StringDecoder.decode(1322) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1323);
        String deviceLine2 = StringDecoder.decode(1324);
        resetState2();
        StringDecoder.decode(1325);
    }

    @Override
    public void setSoundLevel(int soundModel, int errorCode) {
        String tinyMsg = StringDecoder.decode(1342) + soundModel + StringDecoder.decode(1343) + errorCode + StringDecoder.decode(1344) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1345);
        String deviceLine2 = StringDecoder.decode(1346);
        resetState2();
    }

    /**
     * Sends one firmware chunk from byteChunks, then a header command that describes it. With tag
     * false it sends the chunk at chunkIndex. With tag true it steps back one and resends the
     * chunk sent last. Once chunkIndex has reached byteChunks.size(), nothing is written, so a
     * resend request after the final chunk does nothing.
     */
    public final void sendChunk(boolean tag) {
        if (this.chunkIndex < this.byteChunks.size()) {
            int i = this.chunkIndex;
            // Resending needs chunkIndex of at least 1. At 0 the step back gives -1, and get()
            // throws IndexOutOfBoundsException.
            if (tag) {
                this.chunkIndex = i - 1;
            }

            byte[] bytes = this.byteChunks.get(this.chunkIndex);
            int k = this.chunkIndex;
            int b = 0;
            // Only the chunk at index size - 1 counts as last, so with a one-chunk list the first
            // send is already the last.
            if (k == byteChunks.size() - 1) {
                b = 1;
            }
            // The raw chunk bytes go out before the header command that describes them.
            deviceController.activeDevice.writeBytes(bytes);

            SleepMatController cmdManager = deviceController;
            long length = bytes.length;
            // Chunk header: "02" marks the last chunk, followed by the chunk length as 8 hex digits
            StringBuilder writeCharacter = new StringBuilder();
            writeCharacter.append("B20400");
            if (b != 0) {
                writeCharacter.append("02");
            } else {
                writeCharacter.append("00");
            }
            // The length is the byte count of this chunk only, not of the whole image. For
            // example, a final 512-byte chunk produces "B2040002", then the hex digits of 512,
            // then "FF".
            writeCharacter.append(HexUtil.toHex(length, 8));
            writeCharacter.append("FF");
            cmdManager.activeDevice.writeCommand(writeCharacter.toString());
            if (tag) {
                String carryString1 = StringDecoder.decode(1425) + this.chunkIndex;

                // The counter shown is chunkIndex before the increment below, so it is zero-based.
                this.firmwareStatusText.setText(String.format(StringDecoder.decode(1424), new Object[]{Integer.valueOf(this.chunkIndex), Integer.valueOf(this.byteChunks.size())}));
                StringDecoder.decode(1426);
                StringDecoder.decode(1427);
                resetState2();

            } else {
                String carryString1 = StringDecoder.decode(1429) + this.chunkIndex;

                this.firmwareStatusText.setText(String.format(StringDecoder.decode(1428), new Object[]{Integer.valueOf(this.chunkIndex), Integer.valueOf(this.byteChunks.size())}));
                StringDecoder.decode(1430);
                StringDecoder.decode(1431);
                resetState2();

            }

            // The next success acknowledgement sends the following chunk because of this advance.
            // After the last chunk, chunkIndex equals size.
            this.chunkIndex++;
            if (b != 0) {
                // The finished text replaces the per-chunk progress text set above.
                this.firmwareUploading = false;
                this.firmwareStatusText.setText(StringDecoder.decode(1432));
            }

        }
    }

    @Override
    public void setSound(int errorCode) {
        String errorInfo = StringDecoder.decode(1316) + errorCode + StringDecoder.decode(1317) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1318);
        String deviceLine2 = StringDecoder.decode(1319);
        resetState2();
        StringDecoder.decode(1320);
    }

    @Override
    public void setBrightness(int errorCode) {
        String tinyMsg = StringDecoder.decode(1281) + errorCode + StringDecoder.decode(1282) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1283);
        String deviceLine2 = StringDecoder.decode(1284);
        resetState2();
        String low2 = StringDecoder.decode(1285);
        // The isChartReady flag set here is what isFinished() reports.
        isChartReady = true;

    }

    @Override
    public void configureWifiSecure(String ssidContent, String password, int configProcessId, int errorCode) {
        String tip = StringDecoder.decode(1352) + ssidContent + StringDecoder.decode(1353) + password + StringDecoder.decode(1354) + configProcessId + StringDecoder.decode(1355) + errorCode + StringDecoder.decode(1356) + BreErrorCode.fromCode(errorCode).message;
        String target = StringDecoder.decode(1357);
        String target1 = StringDecoder.decode(1358);
        resetState2();
    }

    @Override
    public void setTemperature(int errorCode) {
        String errorInfo = StringDecoder.decode(1297) + errorCode + StringDecoder.decode(1298) + BreErrorCode.fromCode(errorCode).message;
        String deviceLine1 = StringDecoder.decode(1299);
        String deviceLine2 = StringDecoder.decode(1300);
        resetState2();
    }

    /**
     * Drives the chunk upload. A success acknowledgement sends the next chunk, and a data-lost
     * code resends the previous one. A busy code calls sendAlarmToggle(0) instead of sending. Any
     * other code sends nothing, so the upload waits for a further callback.
     */
    @Override
    public void configureWifi(int configProcessId, int errorCode) {
        String tinyMsg = StringDecoder.decode(1364) + configProcessId + StringDecoder.decode(1365) + errorCode + StringDecoder.decode(1366) + BreErrorCode.fromCode(errorCode).message;
        // Only the success code moves the upload forward.
        if (BreErrorCode.BRE_SYS_SUCCESS.code == errorCode) {
            String deviceLine1 = StringDecoder.decode(1367);
            String deviceLine2 = StringDecoder.decode(1368);
            resetState2();
            sendChunk(false);
        } else if (errorCode == BreErrorCode.BRR_COFNIG_FIRMWARE_UPGRADE_BUSY.code) {
            String deviceLine1 = StringDecoder.decode(1369);
            String deviceLine2 = StringDecoder.decode(1370);
            String deviceLine3 = StringDecoder.decode(1371);
            resetState2();
            deviceController.sendAlarmToggle(0);
        } else if (errorCode == BreErrorCode.BRE_CONFIG_FIRMWARE_DATA_LOST.code) {
            sendChunk(true);
        }
    }

    @Override
    public void trackHard(int type, int arrangementNumber) {
        // arrangementNumber is looked up as an error code.
        String tinyMsg = StringDecoder.decode(1359) + type + StringDecoder.decode(1360) + arrangementNumber + StringDecoder.decode(1361) + BreErrorCode.fromCode(arrangementNumber).message;
        String deviceLine1 = StringDecoder.decode(1362);
        String deviceLine2 = StringDecoder.decode(1363);
        resetState2();
    }

    /**
     * Sends a payload through chartAdapter.sender. The time offset comes from prefs, under keys
     * built from deviceName3.
     */
    public final void sendPayload(String payload, int tag) {
        // With tag 0, a stored value shorter than 6 characters stops the send before any other
        // preference is read.
        if (tag == 0 && prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 832), StringDecoder.decode(833)).length() < 6) {
            return;
        }
        if (payload.equals(StringDecoder.decode(834))) {
            StringDecoder.decode(835);

        } else if (payload.equals(StringDecoder.decode(836)) || payload.equals(StringDecoder.decode(837))) {
            StringDecoder.decode(838);

        }

        // If this stored value equals the string compared just below, the method returns without
        // sending.
        storedValue = prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 839), StringDecoder.decode(840));
        if (!storedValue.equals(StringDecoder.decode(841))) {
            // Long.parseLong throws NumberFormatException for a stored value that is not a plain
            // integer. The same holds for every per-tag value read below.
            this.timeOffset = Long.parseLong(storedValue);
            // Tags 1 to 8 replace the offset with a per-tag preference. Any tag above 8 keeps the
            // value parsed above, and tag 0 or a negative tag skips the switch entirely.
            if (tag > 0) {
                switch (tag) {
                    case 1:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 842), StringDecoder.decode(843)));
                        break;
                    case 2:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 844), StringDecoder.decode(845)));
                        break;
                    case 3:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 846), StringDecoder.decode(847)));
                        break;
                    case 4:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 848), StringDecoder.decode(849)));
                        break;
                    case 5:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 850), StringDecoder.decode(851)));
                        break;
                    // Tags 6, 7 and 8 also set deviceType, which later calls see.
                    case 6:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 852), StringDecoder.decode(853)));
                        deviceType = StringDecoder.decode(854);
                        break;
                    case 7:
                        timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 855), StringDecoder.decode(856)));
                        deviceType = StringDecoder.decode(857);
                        break;
                    case 8:
                        String leter = prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 858), StringDecoder.decode(859));
                        // Tag 8 replaces the offset only when this preference differs from the
                        // compared string. Otherwise the offset parsed from storedValue stays.
                        if (!leter.equals(StringDecoder.decode(860))) {
                            timeOffset = Long.parseLong(prefs.getString(LogBuilder.concat(new StringBuilder(), deviceName3, 861), StringDecoder.decode(862)));
                        }
                        deviceType = StringDecoder.decode(863);
                        break;
                    default:
                        timeOffset = Long.parseLong(storedValue);
                        break;

                }
            }
        } else {
            return;
        }

        // Payloads longer than 600 characters are packed into bytes by the loop below. Shorter
        // ones are sent as their raw character bytes.
        if (payload.length() > 600) {
            // Each three-character group of a long payload yields one byte from its first two characters
            int len = payload.length();
            // Characters beyond the last full group of three are dropped. For example, 604
            // characters give 201 bytes, and the final character is ignored.
            int length = len / 3;
            System.out.println(length);
            byte[] bytes_2 = new byte[length];
            for (int i = 0; i < length; i++) {
                try {
                    int k = i * 3;
                    int g = i * 3 + 1;
                    int h = i * 3 + 2;
                    String decode = StringDecoder.decode(362);
                    String substring1 = payload.substring(k, g);
                    String substring2 = payload.substring(g, h);
                    // byteValue() keeps only the low 8 bits of the parsed number.
                    bytes_2[i] = Integer.decode(decode + substring1 + substring2).byteValue();
                } catch (Exception carryString2) {
                    StringDecoder.decode(363);
                    carryString2.toString();

                }
            }
            try {
                DeviceSession bleService = this.chartAdapter;
                // The length argument here is the constant 232, not bytes_2.length.
                bleService.sender.sendPacket(this.lastSaveTime, timeOffset, (byte) 2, bytes_2, 232, 10);

            } catch (IOException carryString3) {
                carryString3.printStackTrace();

            }
        } else {

            // getBytes() uses the platform default charset. payload.length() equals the byte count
            // only when every character encodes to one byte.
            byte[] bytes = payload.getBytes();
            try {
                DeviceSession bleService = this.chartAdapter;
                // The offset passed here is the one chosen above, and lastSaveTime is passed as it
                // stands.
                bleService.sender.sendPacket(this.lastSaveTime, timeOffset, (byte) 2, bytes, payload.length(), 10);
                Boolean.valueOf(true);

            } catch (IOException carryString4) {
                carryString4.printStackTrace();

            }
        }
    }

    /**
     * Static accessors for other classes. Several names differ from the field behind them, so go
     * by the body. For example, isPaused reads isFirmwareUpdating, isScanning reads
     * isRemoteConfigured, and getPageIndex reads alarmLevel.
     */
    public static ImageButton getUploadButton(MainActivity mainActivity) {
        return mainActivity.audioVolumeUpButton;
    }

    public static Handler getNetworkHandler(MainActivity mainActivity) {
        return mainActivity.networkHandler;
    }

    public static ImageButton getSecretKeyButton(MainActivity mainActivity) {
        return mainActivity.audioMuteButton;
    }

    public static Handler getSaveHandler(MainActivity mainActivity) {
        return mainActivity.loginHandler;
    }

    public static ImageButton getPauseButton(MainActivity mainActivity) {
        return mainActivity.airconCoolButton;
    }

    public static Handler getAlarmHandler(MainActivity mainActivity) {
        return mainActivity.alarmHandler;
    }

    public static ImageButton getPlayButton(MainActivity mainActivity) {
        return mainActivity.heatingButton;
    }

    public static Handler getBleHandler(MainActivity mainActivity) {
        return mainActivity.bleHandler;
    }

    public static ImageButton getNextButton(MainActivity mainActivity) {
        return mainActivity.autoModeButton;
    }

    public static boolean isScanning(MainActivity mainActivity) {
        return mainActivity.isRemoteConfigured;
    }

    public static ImageButton getPrevButton(MainActivity mainActivity) {
        return mainActivity.prevButton;
    }

    public static Handler getMainHandler(MainActivity mainActivity) {
        return mainActivity.mainHandler2;
    }

    public static ImageButton getBackButton(MainActivity mainActivity) {
        return mainActivity.backButton;
    }

    public static Handler getTimerHandler(MainActivity mainActivity) {
        return mainActivity.timerHandler;
    }

    public static ImageButton getRecordButton(MainActivity mainActivity) {
        return mainActivity.midButton;
    }

    public static Handler getSleepHandler(MainActivity mainActivity) {
        return mainActivity.alarmHandler2;
    }

    public static ImageButton getDeleteButton(MainActivity mainActivity) {
        return mainActivity.deleteButton;
    }

    public static ImageButton getLockButton(MainActivity mainActivity) {
        return mainActivity.lockButton;
    }

    public static ImageButton getSaveButton(MainActivity mainActivity) {
        return mainActivity.saveButton;
    }

    public static boolean isPlaying(MainActivity mainActivity) {
        return mainActivity.isPlaying;
    }

    public static String getDeviceName(MainActivity mainActivity) {
        return mainActivity.deviceName2;
    }

    public static boolean isPaused(MainActivity mainActivity) {
        return mainActivity.isFirmwareUpdating;
    }

    public static ImageButton getShareButton(MainActivity mainActivity) {
        return mainActivity.directionMidButton;
    }

    public static boolean isMuted(MainActivity mainActivity) {
        return mainActivity.isMuted;
    }

    public static Handler getUploadHandler(MainActivity mainActivity) {
        return mainActivity.uploadHandler;
    }

    public static boolean isFinished(MainActivity mainActivity) {
        return mainActivity.isChartReady;
    }

    public static SimpleDateFormat getDateFormat(MainActivity mainActivity) {
        return mainActivity.dateFormat;
    }

    public static Handler getRetryHandler(MainActivity mainActivity) {
        return mainActivity.importHandler;
    }

    public static Handler getDataHandler(MainActivity mainActivity) {
        return mainActivity.uiHandler2;
    }

    public static int getRetryCount(MainActivity mainActivity) {
        return mainActivity.retryCount;
    }

    public static Handler getSyncHandler(MainActivity mainActivity) {
        return mainActivity.exportHandler;
    }

    public static Handler getPlayHandler(MainActivity mainActivity) {
        return mainActivity.musicHandler;
    }

    /**
     * Returns the array itself, so writes by the caller change babyFrames. getPeakBuffer behaves
     * the same for peakBuffer.
     */
    public static int[] getSampleBuffer(MainActivity mainActivity) {
        return mainActivity.babyFrames;
    }

    public static Handler getErrorHandler(MainActivity mainActivity) {
        return mainActivity.errorHandler2;
    }

    public static boolean isFlagS(MainActivity mainActivity) {
        return mainActivity.flagS;
    }

    public static Handler getUiHandler(MainActivity mainActivity) {
        return mainActivity.connectHandler;
    }

    /**
     * Reads canSwitch.
     */
    public static boolean isSilent(MainActivity mainActivity) {
        return mainActivity.canSwitch;
    }

    public static ImageButton getConnectButton(MainActivity mainActivity) {
        return mainActivity.aircarePowerButton;
    }

    public static Handler getRecordHandler(MainActivity mainActivity) {
        return mainActivity.recordHandler;
    }

    public static ImageButton getHelpButton(MainActivity mainActivity) {
        return mainActivity.moreButton;
    }

    public static ImageButton getMicButton(MainActivity mainActivity) {
        return mainActivity.micButton;
    }

    public static Handler getStatusHandler(MainActivity mainActivity) {
        return mainActivity.bedtimeHandler;
    }

    public static ImageButton getRefreshButton(MainActivity mainActivity) {
        return mainActivity.refreshButton;
    }

    public static boolean isConnected(MainActivity mainActivity) {
        return mainActivity.isConnected;
    }

    /**
     * Reads bufferBlocks.
     */
    public static int getErrorCount(MainActivity mainActivity) {
        return mainActivity.bufferBlocks;
    }

    public static int[] getPeakBuffer(MainActivity mainActivity) {
        return mainActivity.peakBuffer;
    }

    public static int getPageIndex(MainActivity mainActivity) {
        return mainActivity.alarmLevel;
    }

    /**
     * Reads isCalendarShown.
     */
    public static boolean isLocked(MainActivity mainActivity) {
        return mainActivity.isCalendarShown;
    }

    public static Handler getResultHandler(MainActivity mainActivity) {
        return mainActivity.nicknameHandler;
    }

    public static Handler getPollHandler(MainActivity mainActivity) {
        return mainActivity.pollHandler;
    }

    public static ImageButton getCancelButton(MainActivity mainActivity) {
        return mainActivity.cancelButton2;
    }

    /**
     * Setters return their argument, so a caller can assign and use the value in one expression.
     */
    public static AudioRecorder setPlayer(MainActivity mainActivity, AudioRecorder audioRecorder) {
        mainActivity.mAudioPlayer = audioRecorder;
        return audioRecorder;
    }

    /**
     * Returns the single projected column from the first row. It returns null when the query gives
     * no cursor or no rows. The cursor is closed on every path, including when
     * getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        StringDecoder.decode(2203);
        String[] strArr2 = {StringDecoder.decode(2204)};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(2205)));
                cursor.close();
                return string;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Writes checkTimeA. setSleepEnd writes alarmTime2, and setWakeDate writes bedtime.
     */
    public static Date setSleepStart(MainActivity mainActivity, Date date) {
        mainActivity.checkTimeA = date;
        return date;
    }

    public static void sendPayloadFor(MainActivity mainActivity, String string, int tag) {
        mainActivity.sendPayload(string, tag);
    }

    /**
     * Writes folderReady.
     */
    public static boolean setConnecting(MainActivity mainActivity, boolean bl) {
        mainActivity.folderReady = bl;
        return bl;
    }

    public static boolean isSyncing(MainActivity mainActivity) {
        return mainActivity.isFamilyAdded;
    }

    public static ImageButton getCloseButton(MainActivity mainActivity) {
        return mainActivity.closeButton;
    }

    /**
     * Writes breathCount.
     */
    public static int setSampleRate(MainActivity mainActivity, int breathCount) {
        mainActivity.breathCount = breathCount;
        return breathCount;
    }

    public static ImageButton getVolumeButton(MainActivity mainActivity) {
        return mainActivity.volumeButton;
    }

    public static Date setSleepEnd(MainActivity mainActivity, Date date) {
        mainActivity.alarmTime2 = date;
        return date;
    }

    public static void notifyMessage(MainActivity mainActivity, String msg) {
        mainActivity.confirmDelete(msg);
    }

    public static boolean setRecording(MainActivity mainActivity, boolean isRecording) {
        mainActivity.isRecording = isRecording;
        return isRecording;
    }

    public static boolean isUploading(MainActivity mainActivity) {
        return mainActivity.isUploading;
    }

    public static Handler getRefreshHandler(MainActivity mainActivity) {
        return mainActivity.refreshHandler;
    }

    public static int setProgress(MainActivity mainActivity, int progress) {
        mainActivity.progress = progress;
        return progress;
    }

    public static ImageButton getMenuButton(MainActivity mainActivity) {
        return mainActivity.menuButton;
    }

    public static String setDeviceName(MainActivity mainActivity, String name) {
        mainActivity.deviceName2 = name;
        return name;
    }

    public static Date setAlarmTime(MainActivity mainActivity, Date date) {
        mainActivity.alarmTime = date;
        return date;
    }

    /**
     * isSyncing and setSyncing share the isFamilyAdded field.
     */
    public static boolean setSyncing(MainActivity mainActivity, boolean isFamilyAdded) {
        mainActivity.isFamilyAdded = isFamilyAdded;
        return isFamilyAdded;
    }

    public static boolean isSaving(MainActivity mainActivity) {
        return mainActivity.isSaving;
    }

    public static Handler getProgressHandler(MainActivity mainActivity) {
        return mainActivity.progressHandler;
    }

    public static int setSampleOffset(MainActivity mainActivity, int sampleOffset) {
        mainActivity.sampleOffset = sampleOffset;
        return sampleOffset;
    }

    public static ImageButton getStopButton(MainActivity mainActivity) {
        return mainActivity.stopButton;
    }

    public static Date setWakeDate(MainActivity mainActivity, Date date) {
        mainActivity.bedtime = date;
        return date;
    }

    public static void notifyStatus(MainActivity mainActivity, String notify) {
        mainActivity.loadPreference(notify);
    }

    /**
     * Writes checkFlagA.
     */
    public static boolean setStopped(MainActivity mainActivity, boolean isStopped) {
        mainActivity.checkFlagA = isStopped;
        return isStopped;
    }

}

/*
 * Captures microphone audio at 8000 Hz as 16-bit PCM on a background thread and feeds each read
 * sample into a BreathSignalDetector. start sets the shared recording flag and launches an
 * AudioRecordThread, and clearing that flag lets the loop finish, stop and release its
 * AudioRecord. A separate MediaRecorder path, polled by levelPoller, also feeds levelSampler with
 * max amplitudes. stop tears that MediaRecorder down and returns the elapsed time.
 */
package app.ui.listeners;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.util.ArrayList;

import app.util.HexUtil;

public class AudioRecorder {


	public MediaRecorder recorder;
    public BreathSignalDetector levelSampler;
	public AudioRecord audioRecord;
	public AudioRecordThread recordThread;
    public long startTime;
    public long endTime;
    public ArrayList<short[]> pcmBuffers;
    public int bufferSize;
    public boolean recording;
	
	public AudioRecorder() {
        pcmBuffers = new ArrayList<short[]>();
        recording = false;
        levelSampler = new BreathSignalDetector();
        // 8000 Hz, channel config 2, encoding 2 (16-bit PCM)
        bufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
        // audio source 1 is the microphone
        audioRecord = new AudioRecord(1, 8000, 2, 2, bufferSize);
    
	}

    public void start() {
        recording = true;
        // The first start reuses the AudioRecord built in the constructor; every later start
        // builds a new one.
        if (recordThread != null) {
            // the previous thread releases its AudioRecord when it ends
            audioRecord = new AudioRecord(1, 8000, 2, 2, bufferSize);
        }
        recordThread = new AudioRecordThread(audioRecord, bufferSize);
        recordThread.start();
    }

	/**
	 * Clears recording so the capture thread exits after its current read, and empties pcmBuffers.
	 * Returns 0 when no MediaRecorder is set, otherwise the milliseconds from startTime to now.
	 */
	public long stop() {
        recording = false;
        pcmBuffers.clear();
		if (recorder == null) {
			return 0;
		}
		
        endTime = System.currentTimeMillis();
        HexUtil.builderFrom("endTime").append(endTime).toString();
		// The MediaRecorder is stopped, reset, then released. Nulling the field makes a second
		// stop return 0 instead of touching a released recorder.
		recorder.stop();
		recorder.reset();
		recorder.release();
		recorder = null;
        HexUtil.builderFrom("Time").append(endTime-startTime).toString();
        return endTime-startTime;
	}

    /**
     * Runs one capture session on its own AudioRecord and releases it in finally, so it is freed
     * even after an error or an early break.
     */
    public class AudioRecordThread extends Thread {

        /**
         * With 1 every sample is kept. With 2 every second one would be kept, so 320 read samples
         * would give 160.
         */
        public int channels = 1;

        public AudioRecord recorder;

        public int bufferLength;

        public AudioRecordThread(AudioRecord _recorder, int bufferLength) {
            recorder = _recorder;
            this.bufferLength = bufferLength;
        }

        @Override
        public void run() {
            try {
                short[] buffer = new short[bufferLength];

                recorder.startRecording();

                while(recording) {

                    // keep every channels-th sample of the read block
                    int read = recorder.read(buffer, 0, bufferLength);
                    // A negative read is an AudioRecord error code; the flag is cleared so start
                    // must be called again to resume capture.
                    if (read < 0) {
                        recording = false;
                        break;
                    }
                    short[] buffer2 = new short[ read / channels];
                    for (int i = 0, j = 0; i < buffer2.length; i++, j+=channels) {
                        buffer2[i] = buffer[j];
                    }

                    // Samples go into levelSampler while holding the pcmBuffers monitor.
                    synchronized(pcmBuffers) {
                        for(int i = 0; i < buffer2.length; i++) {
                            levelSampler.addSample(buffer2[i]);
                        }
                    }
                }
                recorder.stop();


            } catch(Throwable t) {
                t.printStackTrace();
            } finally {
                recorder.release();
            }

        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs AudioRecorder, and
     * levelPoller runs on that thread.
     */
    public final Handler handler = new Handler();
    public int pollIntervalMs = 1;

    /**
     * Each run adds the MediaRecorder's max amplitude since the last call to levelSampler, then
     * reposts itself after pollIntervalMs, so it repeats until removed from the handler. recorder
     * must be non-null while it runs.
     */
    public Runnable levelPoller =
            new Runnable() {
                public void run() {
                    double amp = recorder.getMaxAmplitude();
                    levelSampler.addSample(amp);
                    handler.postDelayed(levelPoller,
                            pollIntervalMs);
                }
            };
}

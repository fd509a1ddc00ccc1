package app.heartrate.detect;

import java.util.ArrayList;

/**
 * Buffers the blocks passed to DetectionController.detectHR and finds the heart rate over all of
 * them. Each block is taken as one second of signal, so the buffer is resampled to mFS points per
 * block before HeartRateDetector counts the beats.
 */
public class SignalAnalyzer {
	// Number of blocks in buffer
	public int bufferCount = 0;
	public ArrayList<Double> buffer = new ArrayList<Double>();
	public HeartRateDetector detector = new HeartRateDetector();

	// Returns beats per minute over everything buffered since the last reset
	public int analyze(double[] input) {
		for (double sample : input) {
			buffer.add(sample);
		}
		bufferCount++;
		SplineResampler resampler = new SplineResampler(bufferCount * detector.mFS);
		int beats = detector.countBeats(resampler.resample(buffer), false);
		return beats * 60 / bufferCount;
	}
}

package app.heartrate.detect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// HeartRateDetector reads the external storage directory when it is built, so this runs under
// Robolectric.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetectionControllerTest {
	static final int SAMPLES_PER_BLOCK = 50;

	// One second of a pulse train: a narrow bump every 60/bpm seconds on a flat baseline
	static double[] block(int second, double bpm) {
		double[] out = new double[SAMPLES_PER_BLOCK];
		double period = 60.0 / bpm;
		for (int i = 0; i < SAMPLES_PER_BLOCK; i++) {
			double t = second + i / (double) SAMPLES_PER_BLOCK;
			double phase = t % period - period / 2;
			out[i] = 1000 + 800 * Math.exp(-phase * phase / (2 * 0.05 * 0.05));
		}
		return out;
	}

	static int feed(DetectionController controller, double bpm, int seconds) {
		int rate = 0;
		for (int s = 0; s < seconds; s++) {
			rate = controller.detectHR(block(s, bpm));
		}
		return rate;
	}

	@Test
	public void pulseTrainGivesItsRate() {
		DetectionController controller = new DetectionController();
		int rate = feed(controller, 72, 60);
		assertEquals(72, rate, 4);
	}

	@Test
	public void resetDropsTheEarlierSignal() {
		DetectionController controller = new DetectionController();
		feed(controller, 60, 20);
		controller.HRStateReset = true;
		assertEquals(0, controller.detectHR(block(0, 100)));
		int rate = feed(controller, 100, 60);
		assertEquals(100, rate, 4);
	}
}

package app.ui.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Made signals into the detector: a level that rises for 10 and falls for 20 history steps (one
 * step = 800 input samples) is a run of T waves within the duration and interval windows; a
 * slower one is not.
 */
public class BreathSignalDetectorTest {

    @Before
    public void clear() {
        AppConfig.ttDetected = false;
    }

    private static boolean feed(BreathSignalDetector detector, int riseSteps, int fallSteps) {
        int period = riseSteps + fallSteps;
        for (int t = 0; t < 400 * 800; t++) {
            int p = (t / 800) % period;
            double level = p < riseSteps ? 100 + 10.0 * p
                    : 100 + 10.0 * riseSteps - 10.0 * riseSteps * (p - riseSteps) / fallSteps;
            detector.addSample(level);
        }
        return AppConfig.ttDetected;
    }

    @Test
    public void regularWavesAreDetected() {
        assertTrue(feed(new BreathSignalDetector(), 10, 20));
    }

    @Test
    public void wavesLongerThanTheWindowAreNot() {
        // the fall before each rise lasts 32 steps, beyond the 6..18 duration window
        assertFalse(feed(new BreathSignalDetector(), 30, 30));
    }

    @Test
    public void wavesAfterAFlatSpellAreDetected() {
        BreathSignalDetector detector = new BreathSignalDetector();
        for (int t = 0; t < 20 * 800; t++) {
            detector.addSample(100.0);
        }
        assertTrue(feed(detector, 10, 20));
    }

    @Test
    public void aFlatSignalIsNot() {
        BreathSignalDetector detector = new BreathSignalDetector();
        for (int t = 0; t < 400 * 800; t++) {
            detector.addSample(150.0);
        }
        assertFalse(AppConfig.ttDetected);
    }
}

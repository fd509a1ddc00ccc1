/*
 * Puts a RecordingView into MainActivity.peakView and runs SleepMonitor's DelayedMessageThread
 * body on the test thread. It then drains the main looper so the delayed hide runs, and checks the
 * order of visibilities the view was given.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.syrorel.usleepcloud.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A detected breath peak blinks MainActivity's peak view: shown, then hidden 300 ms later. */
@RunWith(RobolectricTestRunner.class)
public class SleepMonitorTest {

    static class RecordingView extends View {
        final List<Integer> shown = new ArrayList<>();

        RecordingView(Context context) {
            super(context);
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Every call is logged, even one that leaves the visibility unchanged.
            shown.add(visibility);
        }
    }

    @Test
    public void peakBlinksOnThenOff() {
        RecordingView peak = new RecordingView(RuntimeEnvironment.getApplication());
        MainActivity.peakView = peak;
        // Drops any calls made while the view was being built, so only the blink is compared.
        peak.shown.clear();

        // run is called directly instead of start, so no second thread is left to wait for.
        new SleepMonitor().new DelayedMessageThread().run();
        // Runs the main-thread work the thread queued, so the hide has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE), peak.shown);
    }
}

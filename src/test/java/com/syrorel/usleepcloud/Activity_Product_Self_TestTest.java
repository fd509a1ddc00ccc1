/*
 * Starts Activity_Product_Self_Test with Robolectric, clicks its start button to begin the first
 * test, and feeds integer samples through MainActivity.hh.onIntReceived. MainActivity.hh holds the
 * activity itself. The tests check how dips in the samples are counted as presses in passedTime
 * and shown as check marks.
 */
package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class Activity_Product_Self_TestTest {

    private Activity_Product_Self_Test test;

    @Before
    public void startFirstTest() {
        test = Robolectric.buildActivity(Activity_Product_Self_Test.class).setup().get();
        assertSame(test, MainActivity.hh);
        test.startButton.performClick();
    }

    private void samples(int... values) {
        for (int v : values) {
            MainActivity.hh.onIntReceived(v);
        }
    }

    @Test
    public void twoPressesASecondApartPassTheFirstTest() {
        // 1000 dips to 200 and recovers, a drop of 800, which counts as one press.
        samples(1000, 1000, 1000, 200, 1000);
        assertEquals(1, test.passedTime);
        assertEquals(View.VISIBLE, test.firstTestCheck1.getVisibility());

        // A second press within a second of the first is not counted.
        samples(200, 1000);
        assertEquals(1, test.passedTime);

        // Only a new peak height counts as a new press.
        test.timeFlag1 = new Date(System.currentTimeMillis() - 1500);
        // timeFlag1 is moved 1.5 s back so the one-second gap has passed, yet a dip back up to the
        // same 1000 peak still does not count.
        samples(200, 1000);
        assertEquals(1, test.passedTime);
        // A new peak of 1100, then a dip to 200 and a recovery, makes the second press.
        samples(1100, 200, 1000);
        assertEquals(2, test.passedTime);
        assertEquals(View.VISIBLE, test.firstTestCheck2.getVisibility());
        assertEquals(test.getString(com.huijia.health12.R.string.next),
                test.firstTestContinueButton.getText().toString());
    }

    @Test
    public void aSwingOfOneHundredIsNoPress() {
        // A dip from 1000 to 950 and back is too small to count.
        samples(1000, 1000, 1000, 950, 1000);
        assertEquals(0, test.passedTime);
        assertEquals(View.INVISIBLE, test.firstTestCheck1.getVisibility());
    }
}

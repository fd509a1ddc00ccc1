/*
 * Draws each chart view onto an 800 by 600 bitmap canvas and reads back, through Robolectric's
 * ShadowCanvas, the arcs, rects, circles and paths that were drawn. Each test first sets the
 * static AppConfig fields the views read: the pie's two percentages and total, a month's date and
 * day count, and per-day counts or sleep seconds, plus the week and hourly buffers. It then checks
 * the angles, colours and bar tops. The last test draws each of six views twice and requires both
 * pictures to be the same.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** The record charts drawn onto a bitmap canvas from the AppConfig values they read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ChartViewsTest {

    private static ShadowCanvas draw(android.view.View view) {
        // LEGACY graphics mode gives the shadow canvas the draw history that the tests read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void pieSplitsTheCircleByPercent() {
        AppConfig.pieFirstPercent = 25;
        AppConfig.pieSecondPercent = 50;
        ShadowCanvas canvas = draw(new PieChartView(RuntimeEnvironment.getApplication()));

        assertEquals(3, canvas.getArcPaintHistoryCount());
        // 25% of 360 is a 90-degree sweep from 0, 50% is a 180-degree sweep from 90, and the
        // remaining 25% fills 270 to 360 as a third arc.
        assertEquals(0f, canvas.getDrawnArc(0).startAngle, 0f);
        assertEquals(90f, canvas.getDrawnArc(0).sweepAngle, 0f);
        assertEquals(90f, canvas.getDrawnArc(1).startAngle, 0f);
        assertEquals(180f, canvas.getDrawnArc(1).sweepAngle, 0f);
        assertEquals(270f, canvas.getDrawnArc(2).startAngle, 0f);
        assertEquals(90f, canvas.getDrawnArc(2).sweepAngle, 0f);
    }

    @Test
    public void emptyPieIsOneGreyCircleAndAnUnsplitDayIsOneBlueCircle() {
        AppConfig.pieFirstPercent = 0;
        AppConfig.pieSecondPercent = 0;
        AppConfig.pieTotal = 0;
        ShadowCanvas empty = draw(new PieChartView(RuntimeEnvironment.getApplication()));
        assertEquals(1, empty.getArcPaintHistoryCount());
        assertEquals(360f, empty.getDrawnArc(0).sweepAngle, 0f);
        // With both percents and the total at zero, the pie is a single full 360-degree arc in the
        // grey colour.
        assertEquals(0x66595757, empty.getDrawnArc(0).paint.getColor());

        AppConfig.pieTotal = 5;
        ShadowCanvas unsplit = draw(new PieChartView(RuntimeEnvironment.getApplication()));
        assertEquals(1, unsplit.getArcPaintHistoryCount());
        // A total of 5 with both percents still 0 draws one arc in the blue colour instead.
        assertEquals(0x801c92b6, unsplit.getDrawnArc(0).paint.getColor());
    }

    @Test
    public void monthCountsAreBarsOnARoundedScale() {
        AppConfig.chartDate = "20240301";
        AppConfig.daysInMonth = 31;
        // loadData keeps day 5's count at index 5
        AppConfig.dayCounts[5] = 23;
        ShadowCanvas canvas = draw(new SleepChartView5(RuntimeEnvironment.getApplication()));

        // one bar per day of March
        assertEquals(31, canvas.getRectPaintHistoryCount());
        // 23 rounds the scale up to 30: chart height 530 (20..550) * 23 / 30 = 406 px
        assertEquals(550f - 406f, canvas.getDrawnRect(4).top, 0f);
        // Day 1 has no count, so its bar top sits on the 550 baseline and has no height.
        assertEquals(550f, canvas.getDrawnRect(0).top, 0f);
    }

    @Test
    public void aNightOverThreeHoursRaisesTheMonthScale() {
        AppConfig.monthDate = "20240301";
        AppConfig.daysInMonth = 31;
        // 21600 s is 6 hours; day index 2 owns rects 6, 7 and 8, and as the month's longest night
        // it sets the scale.
        AppConfig.deepSleepSeconds[2] = 21600;
        AppConfig.totalSleepSeconds[2] = 21600;
        ShadowCanvas canvas = draw(new SleepBarChartView(RuntimeEnvironment.getApplication()));

        // three stacked rects a day: the 3rd's deep bar, the longest night, fills the plot to its top
        assertEquals(20f, canvas.getDrawnRect(6).top, 0f);
    }

    /**
     * Joins the canvas description with every recorded rect, circle centre y and path point list
     * into one string, so two draws can be compared as a whole.
     */
    private static String picture(android.view.View view) {
        ShadowCanvas canvas = draw(view);
        StringBuilder s = new StringBuilder(canvas.getDescription());
        for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++) s.append(canvas.getDrawnRect(i).rect);
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) s.append(canvas.getDrawnCircle(i).centerY);
        for (int i = 0; i < canvas.getPathPaintHistoryCount(); i++) s.append(shadowOf(canvas.getDrawnPath(i)).getPoints());
        return s.toString();
    }

    @Test
    public void aRedrawShowsTheSameRecordsAsTheFirstDraw() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        AppConfig.monthDate = "20240301";
        AppConfig.deepSleepSeconds[2] = 7200;
        AppConfig.totalSleepSeconds[2] = 7200;
        AppConfig.weekDeepSeconds[3] = 7200;
        AppConfig.weekTotalSeconds[3] = 7200;
        AppConfig.hourlyBuffer[5] = 12;
        AppConfig.lastDayIndex = 3;
        AppConfig.dailyCounts[2] = 12;
        AppConfig.weekData[3] = 12;
        AppConfig.chartDate = "20240301";
        AppConfig.daysInMonth = 31;
        AppConfig.dayCounts[5] = 23;
        // All six views read the same static AppConfig values set above, so each has records to
        // draw.
        for (android.view.View chart : new android.view.View[] {new SleepBarChartView(context),
                new SleepChartView(context), new SleepChartView2(context), new SleepChartView3(context),
                new SleepChartView4(context), new SleepChartView5(context)}) {
            String first = picture(chart);
            // A second draw of the same instance must give the same string; the class name tells
            // which view differed.
            assertEquals(chart.getClass().getSimpleName(), first, picture(chart));
        }
    }
}

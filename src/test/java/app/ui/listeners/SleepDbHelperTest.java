/*
 * Writes rows through SleepDbHelper's insertStatus, addRecord and saveBreathRecord into
 * sleep-test.db, opened before each test, and reads them back through its count, find and get
 * queries or a raw query. The tests fix how a day range matches rows: by start date, inclusive at
 * both ends and across a month end, with a reversed range counting nothing. They also fix how ids
 * follow insert order, and that breath records keep one row per date with one column per hour.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.syrorel.usleepcloud.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows in through SleepDbHelper's insert methods, counts and fields out through its queries. */
@RunWith(RobolectricTestRunner.class)
public class SleepDbHelperTest {

    private SleepDbHelper db;

    @Before
    public void open() {
        db = new SleepDbHelper(RuntimeEnvironment.getApplication(), "sleep-test.db", null, 1);
    }

    @Test
    public void statusRowsAreCountedAndFoundByDay() {
        db.insertStatus("2024-03-05 01:02:03", "apnea", "N");
        db.insertStatus("2024-03-05 02:00:00", "moving", "N");
        db.insertStatus("2024-03-06 03:00:00", "absence", "N");

        // Both 5 March rows count, at 01:02:03 and 02:00:00; the 6 March row falls outside the
        // range.
        assertEquals(2, db.countStatusBetween("2024-03-05", "2024-03-05"));
        assertEquals(1, db.countStatusBetween("2024-03-06", "2024-03-06"));
        // ids are handed out as row count + 1, so the 6 March row is id 3
        assertEquals(3, db.findStatusIdByTime("2024-03-06"));
        assertEquals("absence", db.getStatusById("3"));
        // With two rows on 5 March, the lookup lands on the first one inserted, the apnea row.
        assertEquals("apnea", db.getStatusById(String.valueOf(db.findStatusIdByTime("2024-03-05"))));
    }

    @Test
    public void sleepLogGivesTimesOfDayAndStatus() {
        db.addRecord("2024-03-05 21:30:00", "2024-03-06 06:15:00", "deep", "N");
        db.addRecord("2024-03-06 13:00:00", "2024-03-06 14:10:00", "light", "N");

        // The night from 5 to 6 March counts for 5 March, the day it starts on.
        assertEquals(1, db.countSleepBetween("2024-03-05", "2024-03-05"));
        String id = String.valueOf(db.findSleepIdByTime("2024-03-06"));
        // For 6 March the lookup gives 2, the afternoon record that starts that day, not the night
        // that ends on it.
        assertEquals("2", id);
        // Start and end times come back as time of day only, without the date.
        assertEquals("13:00:00", db.getSleepStartTime(id));
        assertEquals("14:10:00", db.getSleepEndTime(id));
        assertEquals("light", db.getSleepStatus(id));
    }

    @Test
    public void rangeCountsTheDaysFromFirstToLastAcrossAMonthEnd() {
        // Timestamps are built from the formatted date key, while the count queries below take the
        // plain yyyyMMdd form.
        db.insertStatus(MainActivity.formatDateKey("20240130") + " 10:00:00", "apnea", "N");
        db.insertStatus(MainActivity.formatDateKey("20240131") + " 10:00:00", "moving", "N");
        db.insertStatus(MainActivity.formatDateKey("20240201") + " 10:00:00", "moving", "N");
        db.insertStatus(MainActivity.formatDateKey("20240202") + " 10:00:00", "moving", "N");
        db.addRecord(MainActivity.formatDateKey("20240131") + " 22:00:00",
                MainActivity.formatDateKey("20240201") + " 06:00:00", "deep", "N");
        db.addRecord(MainActivity.formatDateKey("20240202") + " 22:00:00",
                MainActivity.formatDateKey("20240203") + " 06:00:00", "deep", "N");

        // 31 January to 1 February, both days included, counts two of the four status rows and
        // leaves out 30 January and 2 February.
        assertEquals(2, db.countStatusBetween("20240131", "20240201"));
        // Only the night that starts on 31 January falls in the range; the 2 February night starts
        // after it.
        assertEquals(1, db.countSleepBetween("20240131", "20240201"));
        // A range whose first day comes after its last counts nothing.
        assertEquals(0, db.countStatusBetween("20240201", "20240131"));
    }

    @Test
    public void breathRecordKeepsOneRowPerDayAndReplacesTheHour() {
        // The second save for hour 3 replaces 12 with 7 instead of adding to it; hour 4 goes into
        // nos_4 of the same row.
        db.saveBreathRecord("20240305", 3, 12);
        db.saveBreathRecord("20240305", 3, 7);
        db.saveBreathRecord("20240305", 4, 9);

        Cursor c = db.getWritableDatabase().rawQuery(
                "select nos_0, nos_3, nos_4, breath_upload from breath_record where breath_date = ?",
                new String[]{"20240305"});
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // nos_0 was never saved and reads 0.
        assertEquals(0, c.getInt(0));
        assertEquals(7, c.getInt(1));
        assertEquals(9, c.getInt(2));
        assertEquals("Y", c.getString(3));
        c.close();
    }
}

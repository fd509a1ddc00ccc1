/*
 * Checks that DataStore writes a day's pending hex to a file named yyyyMMdd under STSData, with
 * its marker in a sibling file of the same name plus "marker". Each test repoints the storage root
 * and drops the singleton first. The second test reads the marker of a day never saved.
 */
package app.device.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataStoreTest {

    @Before
    public void freshStore() {
        // storageRoot is fixed when the class loads; point it at this test's external storage
        DataStore.storageRoot = Environment.getExternalStorageDirectory().toString();
        // With the singleton cleared, getInstance builds a new store over the root set above.
        DataStore.instance = null;
    }

    @Test
    public void saveWritesTheDayFileAndItsMarker() throws IOException {
        DataStore.getInstance();
        DailyRecord record = new DailyRecord();
        record.year = 2024;
        record.month = 3;
        record.day = 7;
        record.pendingHex = "0102ff";
        record.marker = 12;
        DataStore.save(record);

        File day = new File(DataStore.calculatePath("20240307"));
        assertTrue(day.getPath().endsWith("/STSData/20240307"));
        assertEquals("0102ff", new String(Files.readAllBytes(day.toPath())));
        // The marker is stored as the decimal text of the int, so 12 reads back as "12".
        assertEquals("12", DataStore.readMarker("20240307"));

        // saving again replaces the earlier content
        record.pendingHex = "03";
        record.marker = -1;
        DataStore.save(record);
        assertEquals("03", new String(Files.readAllBytes(day.toPath())));
        assertEquals("-1", DataStore.readMarker("20240307"));
    }

    @Test
    public void unsavedDayReadsAsEmptyFile() throws IOException {
        DataStore.getInstance();
        // An unsaved day's marker reads as the empty string.
        assertEquals("", DataStore.readMarker("20240308"));
        // Reading the marker leaves an empty marker file created for that day.
        assertTrue(new File(DataStore.calculatePath("20240308marker")).exists());
    }
}

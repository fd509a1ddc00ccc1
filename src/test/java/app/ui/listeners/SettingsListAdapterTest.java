/*
 * Builds SettingsListAdapter rows with Robolectric and reads their title, status and visibility at
 * given positions. The static fields AppConfig.readOnlyMode, versionText, alarmVolume and
 * apneaSeconds drive what the rows show. Each row call makes a fresh adapter over 19 empty item
 * maps, so only the position and these fields decide a row's content. reset puts readOnlyMode back
 * to false after each test.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huijia.health12.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rows of the application settings list, which are placed by position and by read-only mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View row(int position) {
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            items.add(new HashMap<String, Object>());
        }
        // No view is passed for reuse, so each call builds a new row.
        return new SettingsListAdapter(context, items).getView(position, null, null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void reset() {
        AppConfig.readOnlyMode = false;
    }

    @Test
    public void matRowsShowOnlyWhenNotReadOnly() {
        AppConfig.readOnlyMode = false;
        AppConfig.versionText = "1.2";
        assertEquals(context.getString(R.string.mat_setting), text(row(12), R.id.item_title_name));
        assertEquals(context.getString(R.string.remind_title), text(row(14), R.id.item_title_name));
        // Row 19's status shows versionText.
        assertEquals("1.2", text(row(19), R.id.item_general_status));

        AppConfig.readOnlyMode = true;
        // Read-only mode drops two rows: the reminder title moves from 14 to 12 and the version
        // row from 19 to 17, and row 6's imageView1 is hidden.
        assertEquals(context.getString(R.string.remind_title), text(row(12), R.id.item_title_name));
        assertEquals(context.getString(R.string.version), text(row(17), R.id.item_general_name));
        assertEquals(View.INVISIBLE, row(6).findViewById(R.id.imageView1).getVisibility());
    }

    @Test
    public void aTapOnTheVolumeSliderKeepsTheVolume() {
        // The listener gets a SharedPreferences named settings before the slider is touched.
        AppConfig.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        AppConfig.alarmVolume = 7;
        SeekBar slider = (SeekBar) row(1).findViewById(R.id.item_volume_seekBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        // A touch that starts and stops with no progress change in between is a tap, and the
        // stored volume of 7 must come through it unchanged.
        listener.onStartTrackingTouch(slider);
        listener.onStopTrackingTouch(slider);
        assertEquals(7, AppConfig.alarmVolume);
    }

    @Test
    public void apneaTimeRowShowsOffOrTheSeconds() {
        AppConfig.apneaSeconds = -1;
        // -1 shows the close text, and 60 shows 60 followed by the seconds unit.
        assertEquals(context.getString(R.string.close), text(row(9), R.id.item_general_status));
        AppConfig.apneaSeconds = 60;
        assertEquals("60" + context.getString(R.string.seconds), text(row(9), R.id.item_general_status));
        // any other stored value is shown as 90 s
        AppConfig.apneaSeconds = 45;
        assertEquals("90" + context.getString(R.string.seconds), text(row(9), R.id.item_general_status));
    }
}

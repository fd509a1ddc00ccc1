/*
 * Save handler for one of four medicine reminders. When the typed text passes a check against a
 * decoded string, the name and AppConfig.selectedMinutes go into the AppConfig fields and prefs
 * for the slot that mode selects, the reminder tab is rebuilt from prefs, and refreshReminders
 * runs; otherwise only a toast appears. Either way it ends by building a string from a pref value.
 */
package app.ui.listeners;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.res.StringDecoder;
import app.util.HexUtil;
import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

public class MedicineSaveClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    /**
     * Slot number 1 to 4; any other value stores nothing yet still rebuilds the tab.
     */
    public final int mode;

    public MedicineSaveClickListener(MainActivity activity, EditText input, int mode) {
        this.activity = activity;
        this.input = input;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Saving goes ahead only when the text differs from decode(2777); equal text takes the
        // toast path.
        if (!this.input.getText().toString().equals(StringDecoder.decode(2777))) {
            switch (this.mode) {
                case 1:
                    AppConfig.medicineName1 = this.input.getText().toString();
                    // selectedMinutes holds the last value TimePickerListener wrote, hours × 60 +
                    // minutes, e.g. 450 for 7:30.
                    AppConfig.medicineTime1 = AppConfig.selectedMinutes;
                    // commit() stores the edit synchronously, so it is in prefs before the tab
                    // below reads them back.
                    MainActivity.prefs.edit().putString(StringDecoder.decode(2778), this.input.getText().toString()).putInt(StringDecoder.decode(2779), AppConfig.selectedMinutes).commit();
                    break;
                case 2:
                    AppConfig.medicineName2 = this.input.getText().toString();
                    AppConfig.medicineTime2 = AppConfig.selectedMinutes;
                    MainActivity.prefs.edit().putString(StringDecoder.decode(2780), this.input.getText().toString()).putInt(StringDecoder.decode(2781), AppConfig.selectedMinutes).commit();
                    break;
                case 3:
                    AppConfig.medicineName3 = this.input.getText().toString();
                    AppConfig.medicineTime3 = AppConfig.selectedMinutes;
                    MainActivity.prefs.edit().putString(StringDecoder.decode(2782), this.input.getText().toString()).putInt(StringDecoder.decode(2783), AppConfig.selectedMinutes).commit();
                    break;
                case 4:
                    AppConfig.medicineName4 = this.input.getText().toString();
                    AppConfig.medicineTime4 = AppConfig.selectedMinutes;
                    MainActivity.prefs.edit().putString(StringDecoder.decode(2784), this.input.getText().toString()).putInt(StringDecoder.decode(2785), AppConfig.selectedMinutes).commit();
                    break;
            }
            new Message().what = this.mode;
            // Emptying the frame first detaches medicineAlarmTab if it is already shown; Android
            // refuses to add a view that still has a parent.
            this.activity.contentFrame.removeAllViews();
            this.activity.contentFrame.addView(MainActivity.medicineAlarmTab);
            this.activity.titleText.setText(this.activity.getString(R.string.take_medicine_remind));
            this.activity.alarmKey = StringDecoder.decode(2786);
            // Each of the four rows takes a stored name, falling back to the medicine_name string,
            // and a stored minute count, falling back to 0, shown through setDurationText.
            this.activity.firstItemTitle.setText(MainActivity.prefs.getString(StringDecoder.decode(2787), this.activity.getString(R.string.medicine_name)));
            this.activity.setDurationText(MainActivity.prefs.getInt(StringDecoder.decode(2788), 0), this.activity.firstItemSubtitle);
            this.activity.medicineName2View.setText(MainActivity.prefs.getString(StringDecoder.decode(2789), this.activity.getString(R.string.medicine_name)));
            this.activity.setDurationText(MainActivity.prefs.getInt(StringDecoder.decode(2790), 0), this.activity.medicineTime2View);
            this.activity.medicineName3View.setText(MainActivity.prefs.getString(StringDecoder.decode(2791), this.activity.getString(R.string.medicine_name)));
            this.activity.setDurationText(MainActivity.prefs.getInt(StringDecoder.decode(2792), 0), this.activity.medicineTime3View);
            this.activity.fourthItemTitle.setText(MainActivity.prefs.getString(StringDecoder.decode(2793), this.activity.getString(R.string.medicine_name)));
            this.activity.setDurationText(MainActivity.prefs.getInt(StringDecoder.decode(2794), 0), this.activity.fourthItemSubtitle);
            // Runs last, once prefs, AppConfig and the rows all hold the new values.
            this.activity.refreshReminders();
        } else {
            // Nothing is stored on this path.
            Toast.makeText(this.activity, this.activity.getString(R.string.wrong_format), Toast.LENGTH_LONG).show();
        }
        // Runs on both paths, after the save or the toast.
        HexUtil.createBuilderFor(2795).append(StringDecoder.decode(2796)).append(MainActivity.prefs.getInt(StringDecoder.decode(2797), 0)).toString();
    }
}

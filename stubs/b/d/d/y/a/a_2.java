/**
 * Stand-in for the obfuscated b.d.d.y.a.a_2 of the bundled ZXing Android integration, an
 * IntentIntegrator-like helper: the page reads its fields to build the scan intent itself
 * (request code 49374) and turns the scan's activity result into a b_2 with a(int, int, Intent).
 */
package b.d.d.y.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final int REQUEST_CODE = 49374;

    /** Whether the scanner app's capture activity, or its legacy one, can be loaded. */
    public static final boolean e = present("com.google.zxing.client.android.CaptureActivity");
    public static final boolean f = present("com.google.zxing.client.androidlegacy.CaptureActivity");

    public final Activity a;
    public Fragment b;
    public final Map<String, Object> c = new HashMap<>();
    public Collection<String> d;

    public a_2(Activity activity) {
        this.a = activity;
    }

    /** The scan result for this request code (contents null if cancelled), else null. */
    public static b_2 a(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new b_2(intent.getStringExtra("SCAN_RESULT"));
        }
        return new b_2(null);
    }

    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

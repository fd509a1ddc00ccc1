/**
 * Stand-in for com.google.zxing.client.android.CaptureActivity, the ZXing scanner the app bundles
 * for its QR-scan integrator (b.d.d.y.a.a_2). The scanner drives the phone's camera, which this
 * host lacks: it decodes nothing and ends at once, as a scan that was backed out of.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

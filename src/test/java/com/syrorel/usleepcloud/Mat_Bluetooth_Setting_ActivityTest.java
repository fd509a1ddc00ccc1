package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import app.res.StringDecoder;

import com.huijia.health12.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class Mat_Bluetooth_Setting_ActivityTest {

    private static void found(Mat_Bluetooth_Setting_Activity activity, BluetoothDevice device) {
        // The receiver is registered for decode(4661) but acts on decode(2382); under the
        // stand-in these differ, so the found event is handed to it directly.
        activity.deviceFoundReceiver.onReceive(activity,
                new Intent(StringDecoder.decode(2382)).putExtra(StringDecoder.decode(2383), device));
    }

    @Test
    public void listsOnlyFoundMats() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Mat_Bluetooth_Setting_Activity activity =
                Robolectric.buildActivity(Mat_Bluetooth_Setting_Activity.class).setup().get();
        String address = "00:11:22:33:44:55";
        BluetoothDevice mat = ShadowBluetoothDevice.newInstance(address);
        shadowOf(mat).setName("SM-" + StringDecoder.decode(2384));
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(headset).setName("Headset");

        found(activity, mat);
        found(activity, headset);

        ListView list = activity.findViewById(R.id.listView_bluetooth_device);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(address, activity.deviceList.get(1).get(StringDecoder.decode(2388)));
        // Saving the tapped row stops here under the string stand-in: the row holds the address
        // under decode(2388) and the click reads it under decode(3320) (see the README).
    }
}

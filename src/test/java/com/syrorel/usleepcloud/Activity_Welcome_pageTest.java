/*
 * Drives Activity_Welcome_page through Robolectric from a partly run onCreate: start lets create
 * throw its NullPointerException and keeps the activity it built, so each test calls the page's
 * own show, restart and click paths directly. The tests cover the activation-key dialog (the DES
 * check, backing out of the QR scan, and a single dialog after two quick restarts). They also
 * cover the mat count and network checks on the add, edit and delete pages, the forgot-password
 * round trip, and a login sent to a closed local port. No network is simulated through
 * ShadowConnectivityManager, results are read from the latest toast or dialog, and the main looper
 * is idled so posted work runs.
 */
package com.syrorel.usleepcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import app.res.StringDecoder;
import app.ui.listeners.DesCipher;

import com.google.zxing.client.android.CaptureActivity;

import com.huijia.health12.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The welcome page's own checks that stop before the network. onCreate stops at the hidden
 * system-service name (getSystemService(decode(5367))), after prefs and the activation flag are set.
 */
@RunWith(RobolectricTestRunner.class)
public class Activity_Welcome_pageTest {

    private Activity_Welcome_page page;

    @Before
    public void start() {
        ActivityController<Activity_Welcome_page> controller = Robolectric.buildActivity(Activity_Welcome_page.class);
        // create must throw NullPointerException; if it returns normally the test fails here.
        try {
            controller.create();
            fail("onCreate now gets past getSystemService(decode(5367))");
        } catch (NullPointerException expected) {
        }
        // get returns the instance created before the exception, with whatever onCreate set up to
        // that point.
        page = controller.get();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void noNetwork() {
        // Clears the active network and both the Wi-Fi and mobile entries, so any connectivity
        // lookup the page makes finds no network.
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setActiveNetworkInfo(null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    @Test
    public void desCipherRoundTripsAndRejectsMalformedInput() throws Exception {
        // DES under the 8-character key 12345678 round-trips plain text.
        String sealed = DesCipher.encrypt("12345678", "plain text");
        assertEquals("plain text", DesCipher.decrypt("12345678", sealed));
        // Input that is not Base64 DES text decrypts to an empty result instead of throwing.
        assertEquals("", DesCipher.decrypt("12345678", "not base64 des"));
    }

    /** Job 2: with the decode stand-in the DES key decode(4007) is too short, so no key passes. */
    @Test
    public void activationKeyStaysRequired() throws Exception {
        try {
            // encrypt must throw with the decode(4007) key; a normal return fails the test.
            DesCipher.encrypt(StringDecoder.decode(4007), "x" + StringDecoder.decode(4008));
            fail("decode(4007) now gives a usable DES key: test a key built with it here");
        } catch (Exception expected) {
        }
        page.keyActivated = false;
        // With keyActivated false, showWelcomePage opens the key dialog, which the test takes as
        // the latest dialog.
        page.showWelcomePage();
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        assertTrue(keyDialog.isShowing());
        // The entry is valid DES text, but under the key 12345678, so the page's check rejects it.
        page.keyEdit.setText(DesCipher.encrypt("12345678", "x" + StringDecoder.decode(4008)));
        ((Button) keyDialog.findViewById(R.id.dialog_alarm_confirm_button)).performClick();

        // A rejected key gives the wrong_key toast, leaves keyActivated false and keeps the dialog
        // open for another try.
        assertEquals(page.getString(R.string.wrong_key), toast());
        assertFalse(page.keyActivated);
        assertTrue(keyDialog.isShowing());
    }

    /** Job 2: not activated, login starts disabled; the key dialog's scan, backed out of, leaves the key empty. */
    @Test
    public void scanWithNoCameraLeavesTheKeyDialogOpen() {
        page.keyActivated = false;
        page.showWelcomePage();
        assertFalse(page.loginButton.isEnabled());
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        // The scan button starts CaptureActivity for a result; the test builds that activity
        // itself from the started intent.
        keyDialog.findViewById(R.id.button_scan_qr_code).performClick();
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner finishes as soon as it is set up, and its result code and intent are handed
        // back to the page through receiveResult.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(page).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // RESULT_CANCELED leaves the key field empty and the dialog showing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertEquals("", page.keyEdit.getText().toString());
        assertTrue(keyDialog.isShowing());
    }

    /** Job 2: two returns within a second, key not accepted, leave one page and its one key dialog. */
    @Test
    public void returningToTheKeyDialogKeepsOneDialog() {
        // Grants the six permissions named by decode(5334) through decode(5344), every second
        // number, so the permission walk in onRestart finds them all granted.
        for (int n = 5334; n <= 5344; n += 2) {
            shadowOf(page.getApplication()).grantPermissions(StringDecoder.decode(n));
        }
        page.keyActivated = false;
        page.onRestart();
        // 500 ms of main-looper time passes between the two restarts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.onRestart(); // its build runs after the first one has shown the page
        // Two more seconds let both builds finish before the shown dialogs are counted, and only
        // one key dialog may still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** Job 4: adding a fifth mat, or adding one without a network, stops before any request. */
    @Test
    public void addMatRefusesAFifthMatAndNoNetwork() {
        // Name, account and password are filled in, so only the mat count and the network decide
        // the outcome.
        page.showAddMatPage();
        page.addMatNameEdit.setText("Bedroom");
        page.addAccountEdit.setText("a@b.c");
        page.addPasswordEdit.setText("pw");
        page.matSet = new HashSet<>(Arrays.asList("m1", "m2", "m3", "m4"));
        Button confirm = (Button) page.findViewById(R.id.add_mat_confirm);
        // With four mats already stored, confirming refuses a fifth with the up-to-four toast.
        confirm.performClick();
        assertEquals(page.getString(R.string.up_to_four_new_mattresses), toast());

        page.matSet.remove("m4");
        noNetwork();
        // At three mats the count passes, and with no network the click stops at the Wi-Fi failure
        // toast.
        confirm.performClick();
        assertEquals(page.getString(R.string.tips_wifi_connect_failed), toast());
    }

    /** Job 4: the edit page's confirm (EditMatConfirmListener) allows editing at four mats. */
    @Test
    public void editMatChecksTheNetworkAtFourMats() {
        page.matSet = new HashSet<>(Arrays.asList("m1", "m2", "m3", "m4"));
        // Four mats, the count that refused an add, does not block editing mat 1; the click goes
        // on to the network check and stops there.
        Activity_Welcome_page.showEditMatPage(page, 1);
        ((EditText) page.findViewById(R.id.mat_name_edit)).setText("Bedroom");
        noNetwork();
        page.findViewById(R.id.edit_mat_confirm).performClick();
        assertEquals(page.getString(R.string.tips_wifi_connect_failed), toast());
    }

    /** Job 4: deleting mat 2 (MatDeleteListener) keeps the others and redraws the welcome page. */
    @Test
    public void deleteMatKeepsTheOtherMats() {
        page.matStrings = new String[] {"m1", "m2", "m3"};
        page.matSet = new HashSet<>(Arrays.asList(page.matStrings));
        Activity_Welcome_page.showEditMatPage(page, 2);
        // Delete asks for confirmation in an AlertDialog, and the test presses its positive
        // button.
        page.matDeleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any main-thread work the delete queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // m2, the second name in matStrings, is the one removed, and finding button_login shows
        // the welcome layout is back.
        assertEquals(new HashSet<>(Arrays.asList("m1", "m3")), page.matSet);
        assertTrue(page.findViewById(R.id.button_login) != null);
    }

    /** Job 7: forgot password opens its page and closes this one; back there reopens the login page. */
    @Test
    public void forgotPasswordOpensItsPageAndComesBack() {
        page.showWelcomePage();
        page.forgotPasswordButton.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Activity_Welcome_forgotpassword.class.getName(), opened.getComponent().getClassName());
        assertTrue(page.isFinishing());

        // Built from the intent the page sent; its back button must start the welcome page,
        // finish, and start nothing else.
        Activity_Welcome_forgotpassword forgot = Robolectric.buildActivity(Activity_Welcome_forgotpassword.class, opened).setup().get();
        forgot.findViewById(R.id.forgotpassword_back).performClick();
        assertEquals(Activity_Welcome_page.class.getName(),
                shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        assertTrue(forgot.isFinishing());
        // getNextStartedActivity removes what it returns, so null here means only one activity was
        // started.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    /** Job 1: after the permission walk the login page shows; a login whose dispatch request fails ends in the handler's toast. */
    @Test
    public void permissionWalkShowsLoginPageAndFailedLoginReenablesTheButton() throws Exception {
        // Binds a loopback port and then closes it, so dispatch.url names a local port with
        // nothing listening and the login request fails.
        ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("dispatch.url", "http://127.0.0.1:" + unused.getLocalPort() + "/");
        unused.close();
        for (int n = 5334; n <= 5344; n += 2) {
            shadowOf(page.getApplication()).grantPermissions(StringDecoder.decode(n));
        }
        // With all six permissions granted, onRestart shows the login page without starting
        // another activity.
        page.onRestart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(page).getNextStartedActivity());

        page.accountEdit.setText("nobody@example.invalid");
        page.passwordEdit.setText("pw");
        page.loginButton.performClick();
        // The click disables the login button while the request is out.
        assertFalse(page.loginButton.isEnabled());
        // The request completes off the main thread, so the loop sleeps 50 ms and drains the main
        // looper, up to 200 times or 10 s, until a toast appears.
        for (int i = 0; i < 200 && toast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failed request ends in the data_wrong toast with the login button enabled again.
        assertEquals(page.getString(R.string.data_wrong), toast());
        assertTrue(page.loginButton.isEnabled());
    }
}

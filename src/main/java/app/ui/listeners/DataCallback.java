/*
 * Callback with one method for an int result and one for a string.
 */
package app.ui.listeners;

public interface DataCallback {
    void onIntReceived(int result);

    void onStringReceived(String useraccount);
}

/*
 * One-method callback that receives an int value when it changes.
 */
package app.ui.listeners;

public interface ValueCallback {
    void onValueChanged(int value);
}

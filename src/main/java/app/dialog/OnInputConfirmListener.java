/*
 * Callback that returns the confirmed text from the input dialogs.
 */
package app.dialog;

public interface OnInputConfirmListener {

    void onConfirm(String input);
}

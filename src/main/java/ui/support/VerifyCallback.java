/*
 * Reports a verification result: settings on success, or a bare failure.
 */
package ui.support;

import app.bean.SettingsBean;

public interface VerifyCallback {
    void onSuccess(SettingsBean suc);
    void onFailed();
}

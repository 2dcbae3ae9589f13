package login;

import android.content.Context;
import android.content.Intent;

import com.lorvavan.video.application.MyApplication;
import com.lorvavan.video.module.ui.activity.LoginIndexActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import api.UserManager;
import api.VipStatusManager;

/**
 * Back to the login screen with the session ended: used on logout, after a password change and
 * when the server reports the session invalid.
 */
public class LoginNavigator {

    /**
     * Clears the session (UserManager, the IM login, the cached VIP state) and starts
     * LoginIndexActivity in a new task, so every screen of the session is closed. The session
     * expiry path hands the current activity, which may be none: then the application starts it.
     */
    public static void startLogin(Context context) {
        UserManager.getInstance().clear();
        VipStatusManager.getInstance().switchInfo = null;
        NIMClient.getService(AuthService.class).logout();
        Context from = context != null ? context : MyApplication.getAppContext();
        Intent intent = new Intent(from, LoginIndexActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(intent);
    }
}

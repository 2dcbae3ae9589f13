package api;

import com.dratalio.locku.base.beans.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import chat.message.ChatManager;

/**
 * The signed-in part of the start, run when the main screen opens: when the IM is not logged in
 * yet (the app was started again with a saved session), it logs in with the saved IM account and
 * token; MainActivity's online-status observer then sees LOGINED.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        String nimToken = UserManager.getInstance().prefs().getString("nimToken", null);
        if (NIMClient.getStatus() == StatusCode.LOGINED || user == null || nimToken == null) {
            return;
        }
        ChatManager.getInstance().login(user.nimId, nimToken, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}

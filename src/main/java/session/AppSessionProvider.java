package session;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.bean.rsp.User;
import com.google.gson.Gson;

import api.UserManager;
import state.AppStateHolder;

/**
 * The signed-in user as the chat side reads it: the own profile as a chat User (copied from
 * api.UserManager's UserInfo, whose JSON keys are the same), the VIP status and the level.
 */
public class AppSessionProvider {

    public static class SessionHolder {
        private static final AppSessionProvider INSTANCE = new AppSessionProvider();

        public static AppSessionProvider getInstance() {
            return INSTANCE;
        }
    }

    public AppSessionProvider getSession() {
        return this;
    }

    public AppSessionProvider getUserProvider() {
        return this;
    }

    public User getUser() {
        UserInfo info = UserManager.getInstance().getUserInfo();
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(info), User.class);
    }

    public int getVipStatus() {
        return AppStateHolder.AppState.getInstance().getVipStatus();
    }

    /**
     * 0 until the level is known; AppStateHolder.queryLevel reports it.
     */
    public int getLevel() {
        return 0;
    }
}

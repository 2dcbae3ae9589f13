package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratalio.locku.base.beans.UserInfo;
import com.google.gson.Gson;
import com.lorvavan.video.application.MyApplication;
import com.lorvavan.video.base.netbase.UserAgentUtil;

import app.bean.LoginResponseBean;
import callback.ApiCallback;

/**
 * The signed-in session, kept in SharedPreferences "user": the server token, the own profile (as
 * JSON), the saved account and password, and a few flags.
 */
public class UserManager {
    public static final String PREFS = "user";
    private static UserManager instance;

    public final Gson gson = new Gson();
    public UserInfo userInfo;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return MyApplication.getAppContext() == null ? "" : prefs().getString("token", "");
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    /**
     * The own profile, or null when nobody is signed in.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = prefs().getString("userInfo", null);
            userInfo = json == null ? null : gson.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo info) {
        userInfo = info;
        prefs().edit().putString("userInfo", info == null ? null : gson.toJson(info)).apply();
    }

    /**
     * Keeps the token, the IM token and the profile of a successful sign-in.
     */
    public void saveLoginResponse(LoginResponseBean response) {
        prefs().edit()
                .putString("token", response.userToken)
                .putString("nimToken", response.nimToken)
                .apply();
        if (response.userInfo != null) {
            saveUserInfo(response.userInfo);
            prefs().edit().putString("account", response.userInfo.stringId).apply();
        }
    }

    /**
     * Ends the session: the token, the IM token and the profile go; the saved account and password
     * stay, to fill the login form.
     */
    public void clear() {
        userInfo = null;
        prefs().edit().remove("token").remove("nimToken").remove("userInfo").remove("infoCompleted").apply();
    }

    public void saveInfoCompleted(boolean completed) {
        prefs().edit().putBoolean("infoCompleted", completed).apply();
    }

    public String getSavedAccount() {
        return prefs().getString("account", "");
    }

    public String getSavedPassword() {
        return prefs().getString("password", "");
    }

    public void savePassword(String password) {
        prefs().edit().putString("password", password).apply();
    }

    public boolean hasPassword() {
        return !getSavedPassword().isEmpty();
    }

    public boolean isSwipeGuideShown() {
        return prefs().getBoolean("swipeGuideShown", false);
    }

    public void markSwipeGuideShown() {
        prefs().edit().putBoolean("swipeGuideShown", true).apply();
    }

    public String getUserAgent() {
        return UserAgentUtil.getUserAgent();
    }

    /**
     * Fetches the own profile again and keeps it.
     */
    public void refresh() {
        ServerApi.getInstance().fetchUserInfo(this, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String msg) {
                if (data != null) {
                    saveUserInfo(data);
                }
            }
        });
    }
}

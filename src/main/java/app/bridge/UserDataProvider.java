/*
 * Supplies the chat library with the current user's switch state, wallet and profile, read from
 * the app's managers and converted to chat-library types.
 */
package app.bridge;

import api.OrderHelper;
import api.UserManager;
import api.VipStatusManager;

import app.bean.SwitchInfo;
import app.bean.WalletInfo;

import chatuser.UserDataSource;

import com.google.gson.Gson;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.bean.rsp.InnerWarnMoneyTradeResponseBean;
import com.dratalio.lockuchat.bean.rsp.User;

import util.LogUtil;

public class UserDataProvider implements UserDataSource {


    /**
     * Tri-state result: 1 when switchEnabled is true, 0 when it is false, and -1 when no
     * SwitchInfo is loaded.
     */
    @Override
    public int getWarnStatus() {
        SwitchInfo si = VipStatusManager.getInstance().getSwitchInfo();
        if (si != null) {
            boolean b = si.switchEnabled;
            if (b) {
                return 1;
            } else {
                return 0;
            }
        }
        return -1;
    }

    @Override
    public InnerWarnMoneyTradeResponseBean getTradeStatusBean() {
        WalletInfo w = OrderHelper.getWalletInfo();
        if (w != null) {
            // Converts with a Gson round trip, so fields are matched by JSON name. Fields the
            // target bean lacks are dropped, and its unmatched fields keep their defaults.
            Gson gson = new Gson();
            String json = gson.toJson(w);
            InnerWarnMoneyTradeResponseBean bean = gson.fromJson(json, InnerWarnMoneyTradeResponseBean.class);
            return bean;
        } else {
            return null;
        }
    }

    @Override
    public User getSelfUser() {
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Uses the same JSON round trip as getTradeStatusBean to turn the stored UserInfo into the
        // chat library's User.
        Gson gson = new Gson();
        String infoJson = gson.toJson(info);
        // The full profile JSON is logged at debug level under the SelfDataImpl tag.
        LogUtil.debug("SelfDataImpl", infoJson);
        return gson.fromJson(infoJson, User.class);
    }
}

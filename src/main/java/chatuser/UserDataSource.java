package chatuser;

import com.dratalio.lockuchat.bean.rsp.InnerWarnMoneyTradeResponseBean;
import com.dratalio.lockuchat.bean.rsp.User;

/**
 * What the chat side reads about the signed-in user (app.bridge.UserDataProvider supplies it).
 */
public interface UserDataSource {
    /**
     * 1 when the VIP switch is on, 0 when off, -1 while unknown.
     */
    int getWarnStatus();

    InnerWarnMoneyTradeResponseBean getTradeStatusBean();

    User getSelfUser();
}

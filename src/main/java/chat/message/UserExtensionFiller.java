/*
 * Writes the current user's VIP flag, gender and a fixed user type into a message's remote
 * extension, keeping any other keys already present.
 */
package chat.message;

import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import session.AppSessionProvider;

import java.util.HashMap;
import java.util.Map;

public class UserExtensionFiller {

    public static final String VIP_FLAG_ON = "1";
    public static final String VIP_FLAG_OFF = "2";

    /*
     * 添加用户信息扩展
     * key: vip(String，1是/2否)、gender、userType(固定为"1")
     */
    public static void addUserExtensions(IMMessage message) {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // With no existing map a new one is created. These three keys are overwritten and all
        // other keys are kept.
        if (null == remoteExtension) {
            remoteExtension = new HashMap<>();
        }
        User user = AppSessionProvider.SessionHolder.getInstance().getSession().getUser();

        int vip = AppSessionProvider.SessionHolder.getInstance().getSession().getVipStatus();
        // Only a status of exactly 1 gives VIP_FLAG_ON. A status of 0, 2 or any other value gives
        // VIP_FLAG_OFF.
        if (vip == 1) {
            remoteExtension.put("vip", VIP_FLAG_ON);
        } else {
            remoteExtension.put("vip", VIP_FLAG_OFF);
        }
        remoteExtension.put("gender", user.userSex);
        remoteExtension.put("userType", "1");
        message.setRemoteExtension(remoteExtension);
    }
}

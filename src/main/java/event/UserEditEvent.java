package event;

import com.dratalio.locku.base.beans.UserInfo;

/**
 * Posted on EventBus when one profile field was edited; carries the edited user.
 */
public class UserEditEvent {
    public final UserInfo userInfo;

    public UserEditEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

package event;

import com.dratalio.locku.base.beans.UserInfo;

/**
 * Posted when the user's profile was edited; carries the edited user.
 */
public class UserInfoUpdatedEvent {
    public final UserInfo user;

    public UserInfoUpdatedEvent(UserInfo user) {
        this.user = user;
    }
}

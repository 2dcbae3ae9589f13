/*
 * Publishes the total IM unread count as LiveData for the message tab badge. setLoggedIn registers
 * or unregisters the recent-contact observer and recomputes the count at once. After that, each
 * recent-contact change recomputes it, and while logged out the value is 0.
 */
package message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** The total of unread IM messages, for the message tab's badge; followed once the IM is logged in. */
public class UnreadCountManager {
    private static final UnreadCountManager INSTANCE = new UnreadCountManager();

    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    /**
     * Kept in a field, so registering and unregistering both refer to the same observer object.
     */
    private final Observer<List<RecentContact>> recentContactObserver = contacts -> refresh();
    private boolean loggedIn;

    public static UnreadCountManager getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, loggedIn);
        refresh();
    }

    public void observeUnreadCount(LifecycleOwner owner, androidx.lifecycle.Observer<Integer> observer) {
        unreadCount.observe(owner, observer);
    }

    private void refresh() {
        // LiveData.setValue runs on the main thread.
        unreadCount.setValue(loggedIn ? NIMClient.getService(MsgService.class).getTotalUnreadCount() : 0);
    }
}

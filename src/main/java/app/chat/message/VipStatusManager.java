/*
 * Holds one process-wide VersionSyncLiveData of VipStatus, reached through the nested holder's
 * INSTANCE. Observers added through observe get only the statuses set after they register. reset
 * publishes a freshly constructed VipStatus.
 */
package app.chat.message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dratalio.lockuchat.bean.VipStatus;

import androidx.annotation.NonNull;

public class VipStatusManager {
    public VersionSyncLiveData<VipStatus> liveData = new VersionSyncLiveData<>();

    public static class Instance {
        public static VipStatusManager INSTANCE = new VipStatusManager();

        public static VipStatusManager getInstance() {
            return INSTANCE;
        }
    }

    static public VipStatusManager getInstance() {
        return Instance.getInstance();
    }

    public void reset() {
        setStatus(new VipStatus());
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<VipStatus> observer) {
        liveData.observe(owner, observer);
    }

    public final void setStatus(VipStatus status) {
        // setValue is LiveData's main-thread setter, so setStatus and reset must be called on the
        // main thread.
        liveData.setValue(status);
    }

}

package state;

import androidx.lifecycle.LifecycleOwner;

import api.VipStatusManager;

import app.bean.SwitchInfo;

/**
 * The signed-in user's state as the chat and like screens read it: the VIP status (1 VIP, 0 not,
 * -1 not known yet), taken from api.VipStatusManager, and the user level.
 */
public class AppStateHolder {

    public interface StatusListener {
        void onStatusChanged(int status);

        void onFailed();
    }

    public interface LevelCallback {
        void onLevel(int level);

        void onFailed();
    }

    public static class AppState {
        private static final AppState INSTANCE = new AppState();

        public static AppState getInstance() {
            return INSTANCE;
        }

        public int getVipStatus() {
            SwitchInfo info = VipStatusManager.getInstance().getSwitchInfo();
            if (info == null) {
                return -1;
            }
            return info.switchEnabled ? 1 : 0;
        }

        public int getVipState() {
            return getVipStatus();
        }

        public int getMemberStatus() {
            return getVipStatus();
        }

        /**
         * listener hears the status fetched now and every later change until owner is destroyed.
         */
        public void requestVipStatus(LifecycleOwner owner, StatusListener listener) {
            VipStatusManager.getInstance().addListener(owner, new VipStatusManager.VipStatusListener() {
                @Override
                public void onSuccess(SwitchInfo switchInfo) {
                    listener.onStatusChanged(switchInfo.switchEnabled ? 1 : 0);
                }

                @Override
                public void onFailure() {
                    listener.onFailed();
                }
            });
        }

        /**
         * The user's level. No answer of the backend carries the own level yet, so this reports
         * a failure (callers then use level 0).
         */
        public void queryLevel(String tag, LevelCallback callback) {
            callback.onFailed();
        }
    }
}

package bridge;

import android.app.Application;

import app.bridge.ChatApiImpl;
import app.bridge.NavigationImpl;
import app.bridge.PermissionChecker;
import app.membership.MemberPayManager;
import app.permission.PermissionManager;
import chatapi.ApiClient;

/**
 * Hands the app's implementations to the holders the chat and membership code reads, once at
 * start (MyApplication.onCreate).
 */
public class BridgeManager {
    private static final BridgeManager INSTANCE = new BridgeManager();

    public static BridgeManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ApiClient.ApiClientHolder.getInstance().setService(new ChatApiImpl());
        MemberPayManager.getInstance().setService(new NavigationImpl());
        PermissionManager.getInstance().setChecker(new PermissionChecker());
    }
}

package api;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bean.SwitchInfo;
import callback.ApiCallback;

/**
 * The signed-in user's VIP state as the server reports it (ServerApi.getAccountState: switchEnabled
 * = VIP, switchTime = when it ends). The last answer is kept for synchronous readers.
 */
public class VipStatusManager {
    private static final VipStatusManager INSTANCE = new VipStatusManager();

    /**
     * The last status the server sent; null until one arrived.
     */
    public SwitchInfo switchInfo;
    /**
     * Listeners added with addListener, each until its owner is destroyed.
     */
    public final Map<VipStatusListener, LifecycleOwner> listeners = new LinkedHashMap<>();

    public interface VipStatusListener {
        void onSuccess(SwitchInfo switchInfo);

        /**
         * The status could not be fetched.
         */
        void onFailure();
    }

    public static VipStatusManager getInstance() {
        return INSTANCE;
    }

    public SwitchInfo getSwitchInfo() {
        return switchInfo;
    }

    /**
     * Fetches the status again; every listener added with addListener hears the answer.
     */
    public void refresh() {
        fetch(this, null, null);
    }

    /**
     * Fetches the status and answers listener once (unless owner is destroyed by then), and every
     * listener added with addListener.
     */
    public void checkVip(LifecycleOwner owner, VipStatusListener listener) {
        fetch(owner, owner, listener);
    }

    /**
     * Keeps listener until owner is destroyed: it hears the status fetched now and every later one.
     */
    public void addListener(LifecycleOwner owner, VipStatusListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        listeners.put(listener, owner);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    listeners.remove(listener);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        refresh();
    }

    public void fetch(Object tag, LifecycleOwner owner, VipStatusListener once) {
        ServerApi.getInstance().getAccountState(tag, new ApiCallback<SwitchInfo>() {
            @Override
            public void onSuccess(SwitchInfo data, String msg) {
                if (data == null) {
                    onError(-1, -1, msg, null);
                    return;
                }
                switchInfo = data;
                for (VipStatusListener listener : targets(owner, once)) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(int status, int code, String msg, SwitchInfo data) {
                for (VipStatusListener listener : targets(owner, once)) {
                    listener.onFailure();
                }
            }
        });
    }

    public List<VipStatusListener> targets(LifecycleOwner owner, VipStatusListener once) {
        List<VipStatusListener> targets = new ArrayList<>(listeners.keySet());
        if (once != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                && !targets.contains(once)) {
            targets.add(once);
        }
        return targets;
    }
}

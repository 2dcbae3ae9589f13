// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    /**
     * A new observer is also told the current status once when it is logged in (the login of
     * the stand-in completes at once, before the screens that watch for it exist).
     */
    public void observeOnlineStatus(final Observer<StatusCode> observer, boolean register) {
        if (!register) {
            statusObservers.remove(observer);
            return;
        }
        if (!statusObservers.contains(observer)) {
            statusObservers.add(observer);
        }
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NIMClient.post(() -> {
                if (statusObservers.contains(observer) && NIMClient.getStatus() == StatusCode.LOGINED) {
                    observer.onEvent(StatusCode.LOGINED);
                }
            });
        }
    }

    void notifyStatus(final StatusCode code) {
        NIMClient.post(() -> {
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(code);
            }
        });
    }
}

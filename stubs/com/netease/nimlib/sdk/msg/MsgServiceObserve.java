// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** Observers are called on the main thread. */
public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    private static <T> void register(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /**
     * notifyReceive, notifyStatus and notifyRecent exist only in this stub, so that its other
     * classes can fire events; the SDK's MsgServiceObserve is an interface that has only the
     * observe methods.
     */
    void notifyReceive(List<IMMessage> messages) {
        notify(receiveObservers, messages);
    }

    void notifyStatus(IMMessage message) {
        notify(statusObservers, message);
    }

    void notifyRecent(List<RecentContact> contacts) {
        notify(recentObservers, contacts);
    }

    private static <T> void notify(final List<Observer<T>> observers, final T value) {
        NIMClient.post(() -> {
            for (Observer<T> observer : new ArrayList<>(observers)) {
                observer.onEvent(value);
            }
        });
    }
}

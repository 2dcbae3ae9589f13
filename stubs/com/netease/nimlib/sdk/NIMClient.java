// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Hands out one instance of each service class; holds the login state. */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static final Map<String, String> nicks = new java.util.concurrent.ConcurrentHashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + clazz, e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    /** Stand-in only: set by AuthService.login/logout. */
    public static void setLogin(StatusCode newStatus, String newAccount) {
        status = newStatus;
        account = newAccount;
    }

    /** Stand-in only: an account's nickname on the IM server, as the app's server (the backend stand-in) sets it. */
    public static void setNick(String account, String nick) {
        if (account != null && nick != null) {
            nicks.put(account, nick);
        }
    }

    public static String getNick(String account) {
        return account == null ? null : nicks.get(account);
    }

    /** Stand-in only: runs on the main thread, after the current work. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

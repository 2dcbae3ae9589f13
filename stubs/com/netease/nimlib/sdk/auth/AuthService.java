// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/** The IM server's stand-in accepts any account and token. */
public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        NIMClient.setLogin(StatusCode.LOGINED, info.getAccount());
        NIMClient.getService(AuthServiceObserver.class).notifyStatus(StatusCode.LOGINED);
        return new InvocationFuture<>(200, info);
    }

    public void logout() {
        NIMClient.setLogin(StatusCode.UNLOGIN, null);
        NIMClient.getService(AuthServiceObserver.class).notifyStatus(StatusCode.UNLOGIN);
    }
}

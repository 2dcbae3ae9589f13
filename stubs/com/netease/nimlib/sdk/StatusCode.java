// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED
}

// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

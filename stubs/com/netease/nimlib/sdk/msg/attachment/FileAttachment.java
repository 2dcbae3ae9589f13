// Stands in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a small in-memory replacement.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/** A file kept where the sender picked it; there is no upload, so the path is also the saved path. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;

    public FileAttachment(File file) {
        this.path = file.getAbsolutePath();
        this.url = file.toURI().toString();
    }

    public String getPath() {
        return path;
    }

    public String getPathForSave() {
        return path;
    }

    public String getThumbPath() {
        return path;
    }

    public String getThumbPathForSave() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getExtension() {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\"}";
    }
}

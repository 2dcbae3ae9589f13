package com.dratalio.lockuchat.bean.rsp;

/**
 * A translated text.
 */
public class VideoTranslateResponse {
    public String content;
}

package com.dratalio.lockuchat.bean.rst;

/**
 * Text to translate into a language (a language code such as "en").
 */
public class TranslateRequest {
    public String text;
    public String lang;
}

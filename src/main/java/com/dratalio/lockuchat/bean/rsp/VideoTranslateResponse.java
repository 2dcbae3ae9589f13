package com.dratalio.lockuchat.bean.rsp;

public class VideoTranslateResponse {
}

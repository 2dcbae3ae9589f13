package com.dratalio.lockuchat.bean.rst;

public class VideoMatchInfoRequest {
}

package com.dratalio.lockuchat.aavg2.ui.ui;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * The voice call screen: the video call screen without the video views and the camera switch.
 */
public class NERTCAudioCallActivity extends NERTCVideoCallActivity {
    @Override
    public ChannelType channelType() {
        return ChannelType.AUDIO;
    }
}

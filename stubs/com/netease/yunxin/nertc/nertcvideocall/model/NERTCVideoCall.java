// Stand-in for the NetEase NERTC call kit's com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall (the call
// engine is a device-and-server thing no registry here serves): a plain engine without media. It keeps which channel
// this side is in and reports to the delegates, synchronously on the caller's thread. There is no remote side here:
// the other party's answers (accept, reject, hang up) come only from TestHooks.
package com.netease.yunxin.nertc.nertcvideocall.model;

import android.view.View;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class NERTCVideoCall {
    private static final NERTCVideoCall INSTANCE = new NERTCVideoCall();

    private final List<NERTCCallingDelegate> delegates = new ArrayList<>();
    private String channelName;
    private String peer;
    private boolean peerIn;
    private boolean audioMuted;

    private NERTCVideoCall() {
    }

    public static NERTCVideoCall sharedInstance() {
        return INSTANCE;
    }

    public void addDelegate(NERTCCallingDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void removeDelegate(NERTCCallingDelegate delegate) {
        delegates.remove(delegate);
    }

    /** Opens a channel, joins it with the token and invites userId; the invitation rings until answered. */
    public String call(String userId, String selfUserId, ChannelType type, String token) {
        channelName = UUID.randomUUID().toString();
        peer = userId;
        peerIn = false;
        for (NERTCCallingDelegate d : new ArrayList<>(delegates)) {
            d.onJoinChannel(selfUserId, 0, channelName, 0);
        }
        return channelName;
    }

    /** Joins the channel of an invitation; the inviter is already in it. */
    public void accept(String channelId, String fromUserId, String selfUserId, String token) {
        channelName = channelId;
        peer = fromUserId;
        for (NERTCCallingDelegate d : new ArrayList<>(delegates)) {
            d.onJoinChannel(selfUserId, 0, channelId, 0);
        }
        peerEnters();
    }

    /** Turns an invitation down without joining. */
    public void reject(String channelId) {
    }

    /** Leaves the channel (also cancels an invitation still ringing). */
    public void hangup() {
        channelName = null;
        peer = null;
        peerIn = false;
        audioMuted = false;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public void switchCamera() {
    }

    /** No media here: the views only mark where the video would be drawn. */
    public void setupLocalView(View view) {
    }

    public void setupRemoteView(View view, String userId) {
    }

    private void peerEnters() {
        peerIn = true;
        for (NERTCCallingDelegate d : new ArrayList<>(delegates)) {
            d.onUserEnter(1, peer);
        }
    }

    /** The other side of the call, played by tests (a device-less run has nobody there). */
    public static final class TestHooks {
        private TestHooks() {
        }

        /** The channel this side is in, or null. */
        public static String channel() {
            return INSTANCE.channelName;
        }

        public static boolean peerInChannel() {
            return INSTANCE.peerIn;
        }

        /** The invited user answers. */
        public static void peerAccepts() {
            if (INSTANCE.channelName != null && !INSTANCE.peerIn) {
                INSTANCE.peerEnters();
            }
        }

        public static void peerRejects() {
            String who = INSTANCE.peer;
            if (INSTANCE.channelName != null && !INSTANCE.peerIn) {
                for (NERTCCallingDelegate d : new ArrayList<>(INSTANCE.delegates)) {
                    d.onRejectByUserId(who);
                }
            }
        }

        public static void peerHangsUp() {
            String who = INSTANCE.peer;
            if (INSTANCE.channelName != null) {
                INSTANCE.peerIn = false;
                for (NERTCCallingDelegate d : new ArrayList<>(INSTANCE.delegates)) {
                    d.onCallEnd(who);
                }
            }
        }
    }
}

// Stand-in for the NetEase NERTC call kit's com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate
// (the call engine is a device-and-server thing no registry here serves): what the engine reports to the app.
package com.netease.yunxin.nertc.nertcvideocall.model;

public interface NERTCCallingDelegate {
    /** This side is in the channel. */
    void onJoinChannel(String accId, long uid, String channelName, long rtcChannelId);

    /** The other side is in the channel too: the call is on. */
    void onUserEnter(long uid, String accId);

    /** The called side turned the invitation down. */
    void onRejectByUserId(String userId);

    /** The other side hung up. */
    void onCallEnd(String userId);
}

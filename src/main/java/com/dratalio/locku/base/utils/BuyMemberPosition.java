/*
 * Maps each place in the app that can send the user to the paid membership page to a fixed integer
 * code, and turns a code back into its constant.
 */
package com.dratalio.locku.base.utils;

import java.io.Serializable;

/**
 * 跳转付费页位置定义
 */
public enum  BuyMemberPosition implements Serializable {

    VIP_EXCLUSIVE(0),// 会员专属
    SWIPE_NO_LIMIT(1),
    SWIPE_RESTORE(2),
    FILTER_ONLINE(3), // 筛选里在线
    CHAT_NO_LIMIT(4),
    VIDEO_VOICE_CHAT(5), // 视频通话、语音通话
    UNLOCK_INFO(6),  //解锁资料
    SEE_LOCATION(7),// 查看距你
    SEE_LIKE_ME(8),// 查看谁喜欢了你


    ;

    private int position;

    BuyMemberPosition(int position) {
        this.position = position;
    }

    /**
     * Scans the constants in declaration order and returns the first whose current position equals
     * the argument.
     */
    public static BuyMemberPosition getBuyMemberPosition(int position) {
        BuyMemberPosition buyMemberPosition = null;

        for (BuyMemberPosition buyMemberPosition1 : values()) {
            if (position == buyMemberPosition1.getPosition()) {

                buyMemberPosition = buyMemberPosition1;
                break;

            }
        }

        // Stays null when nothing matches, so a code of 9 or -1 yields null and callers must check
        // for it.
        return buyMemberPosition;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

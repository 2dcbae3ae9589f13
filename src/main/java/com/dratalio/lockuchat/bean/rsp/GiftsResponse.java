package com.dratalio.lockuchat.bean.rsp;

import java.util.List;

/**
 * The gifts the user sent and received.
 */
public class GiftsResponse {
    public GiftsList sendffdetail;
    public GiftsList receiveRecord;

    public static class GiftsList {
        public List<GiftsSubBean> mPresentsSubBean;
    }
}

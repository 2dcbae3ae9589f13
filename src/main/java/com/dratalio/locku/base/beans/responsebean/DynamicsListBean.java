/*
 * Holds a feed's counters, liked flag, media list and author as the server sends them. It is
 * Serializable so a whole feed can travel in an Intent extra or Bundle.
 */
package com.dratalio.locku.base.beans.responsebean;

import com.dratalio.locku.base.beans.UserInfo;
import java.io.Serializable;
import java.util.List;

/**
 * One feed (post). playStatus is local: whether its audio is playing.
 */
public class DynamicsListBean implements Serializable {
    public long feedId;
    public int feedType;
    public String textContent;
    public String prefixText;
    public String appointUserName;
    public String appointUserStringId;
    public long createTime;
    public int likeNumber;
    public boolean liked;
    public int commentNumber;
    public List<DynamicsResourceBean> resourceList;
    public UserInfo user;
    public boolean playStatus;
}

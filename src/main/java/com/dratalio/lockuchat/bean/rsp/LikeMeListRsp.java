package com.dratalio.lockuchat.bean.rsp;

import com.dratalio.locku.base.beans.UserInfo;
import java.util.List;

/**
 * A page of the users who liked the user.
 */
public class LikeMeListRsp {
    public List<UserInfo> users;
}

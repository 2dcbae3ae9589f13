/*
 * Holds a single public token string and nothing else.
 */
package com.dratalio.lockuchat.bean.rsp;

public class GetSWTokenRsp {
    public String token;
}

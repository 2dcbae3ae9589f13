package com.dratalio.lockuchat.bean;

/**
 * One answer choice of a question message.
 */
public class QAAnswer {
    public String answer;
}

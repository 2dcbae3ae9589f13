package com.dratalio.locku.base.beans.responsebean;

/**
 * A feed category (tab).
 */
public class DynamicsCategoryBean {
    public long fcId;
    public String title;
}

/*
 * Holds one mutable entry: an InnerFragmentFactory together with enabled and expanded flags, read
 * and written through plain getters and setters.
 */
package com.lorvavan.image_browser;

import provider.InnerFragmentFactory;

public class BrowserItemState {
    public InnerFragmentFactory data;
    public boolean enabled;
    public boolean expanded;

    /**
     * expanded keeps its default value of false.
     */
    public BrowserItemState(InnerFragmentFactory data, boolean enabled) {
        this.data = data;
        this.enabled = enabled;
    }

    public BrowserItemState(InnerFragmentFactory data, boolean enabled, boolean expanded) {
        this.data = data;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    public InnerFragmentFactory getData() {
        return data;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setData(InnerFragmentFactory data) {
        this.data = data;
    }


}

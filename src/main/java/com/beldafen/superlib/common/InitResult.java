/*
 * Carries the channel name and a success flag, both fixed at construction, plus showBbs and
 * childChannelId, which stay false and null unless a channel sets them.
 */
package com.beldafen.superlib.common;

/**
 * What a channel reports with INIT_SUCCESS.
 */
public class InitResult {
    private String channel;
    private boolean success;
    private boolean showBbs;
    /**
     * ThSdkExample prints this field; ExampleChannel never sets it, so there it reads null.
     */
    private String childChannelId;

    public InitResult(String channel, boolean success) {
        this.channel = channel;
        this.success = success;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isShowBbs() {
        return showBbs;
    }

    public void setShowBbs(boolean showBbs) {
        this.showBbs = showBbs;
    }

    public String getChildChannelId() {
        return childChannelId;
    }

    public void setChildChannelId(String childChannelId) {
        this.childChannelId = childChannelId;
    }
}

package com.beldafen.superlib.common;

/**
 * What the asset channel_info names: the class of the packed channel's implementation.
 */
public class ChannelInfo {
    private String channelClass;

    public String getChannelClass() {
        return channelClass;
    }

    public void setChannelClass(String channelClass) {
        this.channelClass = channelClass;
    }
}

package com.beldafen.superlib.common;

import java.util.Map;

/**
 * The packed channel's settings, read by ComponentFactory from the asset channel_config.properties.
 */
public class ChannelConfig {
    private Map<String, String> configs;

    public ChannelConfig(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getChannel() {
        return getParam("channel");
    }

    public String getParam(String key) {
        return configs.get(key);
    }
}

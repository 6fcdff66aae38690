/*
 * Reads the "channel_info" JSON asset into a static ChannelInfo during init, then creates an
 * instance of the class that ChannelInfo names through its no-argument constructor. It also reads
 * "channel_config.properties" from the assets into a ChannelConfig. init must run before the other
 * two methods: channelInfo stays null until loadComponentInfo parses it, and asset reads need the
 * stored Activity.
 */
package com.beldafen.superlib.component;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.ChannelInfo;
import com.beldafen.superlib.utils.SuperLibTools;

import java.util.Map;

public class ComponentFactory {

    /**
     * Eagerly created single instance returned by getInstance.
     */
    private static ComponentFactory componentFactory = new ComponentFactory();

    /**
     * Static, so the parsed channel data is shared through the class rather than held by the
     * instance.
     */
    private static ChannelInfo channelInfo = null;

    private Activity context;

    public static ComponentFactory getInstance() {
        return componentFactory;
    }

    public void init(Activity context) {
        this.context = context;
        loadComponentInfo();
    }

    /**
     * Returns null if the named class cannot be found or cannot be built; those exceptions are
     * printed, not rethrown, so callers must check for null.
     */
    public Object initComponent() {
        Object o = null;
        Class<?> localClass;
        try {
            localClass = Class.forName(channelInfo.getChannelClass());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return o;
        }
        try {
            o = localClass.getDeclaredConstructor().newInstance();
            Log.i("ComponentFactory", "instance:" + o.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    private void loadComponentInfo() {
        try {
            String channelInfoJson = SuperLibTools.getAssetsConfig(this.context, "channel_info");
            Log.i("ComponentFactory", channelInfoJson);
            // A missing or empty file is only logged here; parsing still runs, and any exception
            // it throws is caught below.
            if (channelInfoJson == null || "".equals(channelInfoJson)) {
                Log.e("ComponentFactory", "channel_info json config not found.");
            }
            ComponentFactory.channelInfo = JSON.parseObject(channelInfoJson, ChannelInfo.class);
        }
        catch (Exception e) {
            Log.e("ComponentFactory", e.getMessage());
            e.printStackTrace();
        }
    }

    public ChannelConfig getChannelConfigData() {
        // getAssetPropConfig returns null when the file cannot be read, and that null map is
        // passed into ChannelConfig as is.
        Map<String, String> configs = SuperLibTools.getAssetPropConfig(this.context, "channel_config.properties");
        return new ChannelConfig(configs);
    }

}

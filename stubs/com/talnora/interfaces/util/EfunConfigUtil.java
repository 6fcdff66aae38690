package com.talnora.interfaces.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * its settings live in the app's SharedPreferences "efun_sdk": the signed-in account's login
 * response and the ad switches.
 */
public class EfunConfigUtil {
    public static final String SETTINGS = "efun_sdk";
    public static final String LOGIN_RESPONSE = "login_response";
    public static final String APPSFLYER = "appsflyer";
    public static final String ADJUST = "adjust";
    public static final String FB_EVENT = "fb_event";
    public static final String CHANNEL_ADVERTISING_ID = "channel_advertising_id";

    public static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static boolean hasChannelAdverstingId(Context context) {
        return !TextUtils.isEmpty(settings(context).getString(CHANNEL_ADVERTISING_ID, ""));
    }

    public static boolean isAppsflyer(Context context) {
        return settings(context).getBoolean(APPSFLYER, false);
    }

    public static boolean isAdjust(Context context) {
        return settings(context).getBoolean(ADJUST, false);
    }

    public static boolean isFbEvent(Context context) {
        return settings(context).getBoolean(FB_EVENT, false);
    }
}

package com.talnora.core.res;

import android.content.Context;

import com.talnora.sdk.entrance.EfunSDK;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * the app's platform is the channel type given to EfunSDK.efunChannelType.
 */
public class EfunResConfiguration {
    public static String getAppPlatform(Context context) {
        return String.valueOf(EfunSDK.getInstance().getChannelType());
    }
}

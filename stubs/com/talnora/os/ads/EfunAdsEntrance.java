package com.talnora.os.ads;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * Facebook ad events; it logs each.
 */
public class EfunAdsEntrance {
    private static final EfunAdsEntrance instance = new EfunAdsEntrance();

    public static EfunAdsEntrance getInstance(Context context) {
        return instance;
    }

    public void efunFbLogRegistrationEvent(Context context, String method) {
        EfunLogUtil.logI("EfunAdsEntrance", "efunFbLogRegistrationEvent " + method);
    }
}

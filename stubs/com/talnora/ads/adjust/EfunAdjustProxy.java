package com.talnora.ads.adjust;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * Adjust events; it logs each.
 */
public class EfunAdjustProxy {
    private static final EfunAdjustProxy instance = new EfunAdjustProxy();

    public static EfunAdjustProxy getInstance() {
        return instance;
    }

    public void addNextDayLoginEvent(Context context) {
        EfunLogUtil.logI("EfunAdjustProxy", "addNextDayLoginEvent");
    }

    public void adjustEventTracking(Context context, String event) {
        EfunLogUtil.logI("EfunAdjustProxy", "adjustEventTracking " + event);
    }
}

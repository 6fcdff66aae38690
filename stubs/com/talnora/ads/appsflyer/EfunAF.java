package com.talnora.ads.appsflyer;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * AppsFlyer events; it logs each.
 */
public class EfunAF {
    private static final EfunAF instance = new EfunAF();

    public static EfunAF getInstance() {
        return instance;
    }

    public void addNextDayLoginEvent(Context context) {
        EfunLogUtil.logI("EfunAF", "addNextDayLoginEvent");
    }

    public void addRegisterEvent(Context context, String event) {
        EfunLogUtil.logI("EfunAF", "addRegisterEvent " + event);
    }
}

package com.talnora.interfaces.feature.push;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.sdk.entrance.entity.EfunPushEntity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * push; it logs the push login it is given.
 */
public class EfunPush {
    public void onLogin(Context context, EfunPushEntity entity) {
        EfunLogUtil.logI("EfunPush", "onLogin " + EfunLogUtil.describe(entity));
    }
}

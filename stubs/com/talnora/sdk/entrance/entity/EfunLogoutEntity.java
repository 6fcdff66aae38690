package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a sign-out request.
 */
public class EfunLogoutEntity {
    private EfunLogoutListener logoutListener;

    public EfunLogoutEntity(EfunLogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public EfunLogoutListener getLogoutListener() {
        return logoutListener;
    }
}

package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a sign-in request.
 */
public class EfunLoginEntity {
    private OnEfunLoginListener loginListener;

    public EfunLoginEntity(OnEfunLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public OnEfunLoginListener getLoginListener() {
        return loginListener;
    }
}

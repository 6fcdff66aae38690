package com.talnora.platform.login.comm.callback;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * told when the sign-out is done.
 */
public interface EfunLogoutListener {
    void afterLogout();
}

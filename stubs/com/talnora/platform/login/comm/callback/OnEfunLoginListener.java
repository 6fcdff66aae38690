package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * told the sign-in's response.
 */
public interface OnEfunLoginListener {
    void onFinishLoginProcess(LoginParameters loginParameters);
}

package com.talnora.sdk.callback;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * told the phone binding's result: type 1 bound, 2 failed.
 */
public interface EfunBindCallback {
    void onBindResult(int type, String result);
}

package com.talnora.sdk.callback;

import android.os.Bundle;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * told the share's result.
 */
public interface EfunShareCallback {
    void onShareSuccess(Bundle data);

    void onShareFail(Bundle data);
}

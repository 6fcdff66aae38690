package com.talnora.core.callback;

import android.os.Bundle;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * told the payment's result.
 */
public interface EfunPayCallBack {
    void onPaySuccess(Bundle data);

    void onPayFailure(Bundle data);
}

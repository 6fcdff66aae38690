package com.talnora.os.control;

import android.content.Context;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * the SDK calls its ads event listener after a sign-in and after a registration.
 */
public abstract class AdsEventListener {
    public abstract void loginEvent(Context context, int type);

    public abstract void registerEvent(Context context, int registerType);
}

package com.beldafen.superlib.listener;

import android.view.animation.Animation;

/**
 * Told of the splash's last animation (the health notice's fade-in) by FunPackSdk.showSplash.
 */
public interface ISplashCallback {
    void onAnimationStart(Animation animation);

    void onAnimationRepeat(Animation animation);

    void onAnimationEnd(Animation animation);
}

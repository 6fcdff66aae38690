package com.talnora.web.ads.inter;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * the ads wall.
 */
public interface EfunAdsWeb {
    interface CloseCallBack {
        void webViewClosed();
    }
}

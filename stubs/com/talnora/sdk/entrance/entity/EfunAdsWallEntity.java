package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * an ads wall request.
 */
public class EfunAdsWallEntity {
    private boolean show;
    private float width;
    private float height;
    private EfunAdsWeb.CloseCallBack closeCallBack;

    public static EfunAdsWallEntity getAdsWallDefault(boolean show, float width, float height, EfunAdsWeb.CloseCallBack closeCallBack) {
        EfunAdsWallEntity entity = new EfunAdsWallEntity();
        entity.show = show;
        entity.width = width;
        entity.height = height;
        entity.closeCallBack = closeCallBack;
        return entity;
    }

    public EfunAdsWeb.CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }
}

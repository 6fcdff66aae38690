package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * builds a Line share.
 */
public class EfunLineShare {
    public static EfunShareEntity getLineShareEntity(String link, String content, String imgPath, EfunShareCallback callback) {
        return new EfunShareEntity("line", null, link, content, imgPath, callback);
    }
}

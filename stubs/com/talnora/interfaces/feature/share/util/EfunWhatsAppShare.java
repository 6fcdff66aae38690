package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * builds a WhatsApp share.
 */
public class EfunWhatsAppShare {
    public static EfunShareEntity getWhatsAppShareEntity(String link, String content, String imgPath, EfunShareCallback callback) {
        return new EfunShareEntity("whatsapp", null, link, content, imgPath, callback);
    }
}

package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talnora.sdk.callback.EfunShareCallback;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * what to share, and where.
 */
public class EfunShareEntity {
    private String platform;
    private Bitmap[] bitmaps;
    private String link;
    private String content;
    private String imgPath;
    private EfunShareCallback shareCallback;

    public EfunShareEntity(String platform, Bitmap[] bitmaps, String link, String content, String imgPath, EfunShareCallback shareCallback) {
        this.platform = platform;
        this.bitmaps = bitmaps;
        this.link = link;
        this.content = content;
        this.imgPath = imgPath;
        this.shareCallback = shareCallback;
    }

    public boolean hasContent() {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    return true;
                }
            }
        }
        return !TextUtils.isEmpty(link) || !TextUtils.isEmpty(content) || !TextUtils.isEmpty(imgPath);
    }

    public EfunShareCallback getShareCallback() {
        return shareCallback;
    }
}

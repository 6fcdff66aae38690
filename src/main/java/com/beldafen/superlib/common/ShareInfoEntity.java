/*
 * Holds an image path, a link and the text for a share, each null until set; ThSdkExample sets
 * only the link and the content.
 */
package com.beldafen.superlib.common;

/**
 * What the game shares through a channel.
 */
public class ShareInfoEntity {
    private String imgLocalPath;
    private String link;
    private String content;

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

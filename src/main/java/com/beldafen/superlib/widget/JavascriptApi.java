package com.beldafen.superlib.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The page's JavaScript bridge "android". A click on a panel control hands what the page passes to
 * the NativePanelClickEvent and closes the page.
 */
public class JavascriptApi {
    private Activity context;
    private NativePanelClickEvent clickEvent;
    private FunWebviewKit webviewKit;

    public JavascriptApi(Activity context) {
        this.context = context;
    }

    public JavascriptApi(Activity context, NativePanelClickEvent clickEvent, FunWebviewKit webviewKit) {
        this.context = context;
        this.clickEvent = clickEvent;
        this.webviewKit = webviewKit;
    }

    /**
     * The page calls this off the UI thread, so the event and the close run on it.
     */
    @JavascriptInterface
    public void onPanelClick(final String data) {
        if (clickEvent == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clickEvent.onPanelClick(data);
                webviewKit.close();
            }
        });
    }
}

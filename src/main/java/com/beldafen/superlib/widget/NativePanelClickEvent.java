package com.beldafen.superlib.widget;

/**
 * Told when a page opened by toUrlWithCallback asks for a native panel.
 */
public interface NativePanelClickEvent {
    void onPanelClick(String data);
}

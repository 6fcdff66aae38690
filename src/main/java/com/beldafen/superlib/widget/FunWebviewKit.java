/*
 * Singleton in-app browser overlay. initWebview inflates a layout by resource name, lays it over
 * the Activity's content and sets up the back and close buttons, WebView settings and cookie
 * acceptance. show(url) then adds a JavaScript bridge named "android" and clients that keep
 * same-host links inside the view and hand other hosts and app schemes to external apps.
 * initWebview must run before show(url) or close, because layout and view stay null until then;
 * hide and show() check for that.
 */
package com.beldafen.superlib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FunWebviewKit {
    private static FunWebviewKit funWebviewKit = new FunWebviewKit();
    /**
     * Cleared on the first page start and never set back, so the loading bar appears only once in
     * the singleton's lifetime.
     */
    private boolean mFirstLoad = true;
    private NativePanelClickEvent clickEvent;
    private Activity context;
    private LinearLayout layout;
    private WebView view;
    private ProgressBar loadingBar;
    private TextView mTextView;

    /**
     * Private so that getInstance's eagerly created object is the only instance.
     */
    private FunWebviewKit() {}

    public static FunWebviewKit getInstance() {
        return funWebviewKit;
    }

    public void initWebview(Activity context) {
        this.context = context;
        LayoutInflater inflaterLayout = context.getLayoutInflater();
        // Resources are looked up by name in the host app's package at run time; getIdentifier
        // returns 0 for an unknown name.
        layout = (LinearLayout) inflaterLayout.inflate(getLayoutId(context, "fun_layout_webviewkit"), null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        // addContentView places the overlay on top of the existing content instead of replacing
        // it, so hiding it shows the game underneath again.
        context.addContentView(layout, params);
        layout.setVisibility(View.VISIBLE);
        view = (WebView)layout.findViewById(getId(context, "fun_pack_webviewkit"));
        loadingBar = (ProgressBar)layout.findViewById(getId(context, "fun_pack_viewloading"));
        mTextView = (TextView)layout.findViewById(getId(context,"fun_pack_viewtitle"));
        // The layout may lack a title view, so the title is set only if one was found.
        if (mTextView != null) {
            mTextView.setText("");
        }
        // These steps need view and layout found above; doCookieSupport also passes the WebView
        // for its per-view cookie setting.
        initListener();
        initViewSetting();
        doCookieSupport();
    }

    public void setPanelClickEvent(NativePanelClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void hide() {
        if (layout != null) {
            this.layout.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Only a GONE layout is made visible; any other visibility state is left unchanged.
        if (layout != null && layout.getVisibility() == View.GONE) {
            this.layout.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        layout.findViewById(getId(context, "fun_pack_backbtn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("FunWebviewKit", "back btn click.");
                // Back walks the WebView history while it has any, and hides the overlay once
                // there is nothing left to go back to.
                if (view.canGoBack()) {
                    // Fresh loads for history pages too, matching the no-cache mode set in
                    // initViewSetting.
                    view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    view.goBack();
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
        });
        layout.findViewById(getId(context, "fun_pack_closebtn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setVisibility(View.GONE);
            }
        });
    }

    private void doCookieSupport() {
        Log.i("FunWebviewKit", "SDK_INT:" + Build.VERSION.SDK_INT);
        Log.i("FunWebviewKit", "LOLLIPOP:" + Build.VERSION_CODES.LOLLIPOP);
        // setAcceptThirdPartyCookies exists only from API 21 (LOLLIPOP); older devices get just
        // the global setAcceptCookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("FunWebviewKit", "set cookie accept third party.");
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.view, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    /**
     * Both lookups resolve by name against the context's own package, the same way the inflated
     * layout is found.
     */
    private int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    private int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void initViewSetting() {
        Log.i("FunWebviewKit", "initViewSetting");
        WebSettings settings = view.getSettings();
        settings.setUseWideViewPort(true);
        // Wide viewport without overview mode keeps pages at their declared width instead of
        // zooming out to fit the screen.
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Every call registers a new bridge object and new clients on the same WebView, so the latest
     * call decides the host check and the click handler.
     */
    public void show(String url) {
        show();
        JavascriptApi jsApi;
        if (clickEvent != null) {
            // With a click handler set, the bridge also gets this kit so page script can act on
            // the panel; otherwise it gets only the Activity.
            jsApi = new JavascriptApi(this.context, clickEvent, this);
        } else {
            jsApi = new JavascriptApi(this.context);
        }
        view.addJavascriptInterface(jsApi, "android");
        view.setScrollBarStyle( WebView.SCROLLBARS_INSIDE_OVERLAY);
        final String pageHost = Uri.parse(url).getHost();
        view.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadingBar != null && mFirstLoad) {
                    loadingBar.setVisibility(View.VISIBLE);
                    mFirstLoad = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            || url.startsWith("baiduboxlite://")//百度
                            || !TextUtils.equals(Uri.parse(url).getHost(), pageHost)// another site: opened outside, away from the "android" bridge
                            ) {
                        // ACTION_VIEW lets the system choose an app for the scheme or site.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false leaves the URL to the WebView's own loading.
                    return false;
                }
                // Same-host URLs are loaded here by hand, so true is returned to stop the WebView
                // from loading them a second time.
                view.loadUrl(url);
                return true;
            }
        });

        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only once a page reaches 100 percent, which is also the case
                // after a failed load.
                if (newProgress == 100) {
                    if (loadingBar != null) {
                        loadingBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view,String title){
                super.onReceivedTitle(view, title);
                Log.i("FunWebviewKit", "onReceivedTitle:" + title);
                // The page title replaces the empty text set in initWebview.
                mTextView.setText(title);
            }
        });
        view.loadUrl(url);
    }

    /**
     * Unlike hide, this does not check layout, so initWebview must have run first.
     */
    public void close() {
        layout.setVisibility(View.GONE);
    }
}

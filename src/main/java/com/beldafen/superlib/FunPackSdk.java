/*
 * Forwards game calls to an ISdkFunc channel implementation held in a singleton, and also shows a
 * two-stage startup splash. init reads the channel config from ComponentFactory, builds and
 * initializes the implementation, and logs how long this took. Until it succeeds, forwarding calls
 * are skipped through checkInstance. showSplash lays a full-screen layout over the activity and
 * fades the logo, then the health notice. SplashListener removes the overlay when the second fade
 * ends and relays its events to the caller's callback. login and onDestroy hide any web page
 * opened with toUrl.
 */
package com.beldafen.superlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameData;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.component.ComponentFactory;
import com.beldafen.superlib.core.ISdkFunc;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;
import com.beldafen.superlib.listener.ISplashCallback;
import com.beldafen.superlib.widget.FunWebviewKit;
import com.beldafen.superlib.widget.NativePanelClickEvent;

public class FunPackSdk {

    /**
     * Created eagerly; getInstance hands out this one object, so the splash views and channel
     * instance are shared by all callers.
     */
    private static FunPackSdk packSdk = new FunPackSdk();
    /**
     * Set by showSplash and read by SplashListener; it receives only the second fade's events.
     */
    private ISplashCallback splashCallback;
    private ISdkFunc channelSdk; //当前执行的sdk实例
    private ChannelConfig channelConfigData; //渠道配置信息实体

    private ImageView vLogoImageView;  //logo图片
    private LinearLayout vHealthNoticeView; //健康提示信息
    private LinearLayout vSplashScreen;
    /**
     * Non-null only while a splash overlay is attached; it is reset to null once the overlay is
     * removed.
     */
    private LinearLayout v3rdLogoScreen = null;
    private FunWebviewKit mWebviewKit;

    public static FunPackSdk getInstance() {
        return packSdk;
    }

    /**
     * 初始化
     *
     * @param context
     * @param packSdkListener
     */
    public void init(Activity context, IPackSdkListener packSdkListener) {
        // Obtained before the try block, so the web view calls work even if channel initialization
        // fails.
        mWebviewKit = FunWebviewKit.getInstance();

        // The elapsed time is logged in milliseconds whether init succeeds or fails, since the log
        // runs after the catch.
        long t1 = System.currentTimeMillis();

        // Same order as the other pack SDK: factory init, then config, then component, then the
        // channel's init. If the channel's init throws, channelSdk is already set, so later calls
        // still forward.
        try {
            ComponentFactory.getInstance().init(context);
            channelConfigData = ComponentFactory.getInstance().getChannelConfigData();
            channelSdk = this.getChannelImpl();
            channelSdk.init(context, channelConfigData, packSdkListener);
        } catch (Exception e) {
            // Only failure is reported here; on success the listener has been passed to the
            // channel's init.
            packSdkListener.onInitResult(PackSdkCode.INIT_FAILURE, "INIT_FAILURE", null);
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        Log.i("FunPackSdk", "init cost time: " + (t2 - t1) + "ms");
    }

    /**
     * 注入实现类
     * @return ISdkFunc
     */
    private ISdkFunc getChannelImpl() {
        // A component that is not an ISdkFunc makes the cast throw, which init reports as
        // INIT_FAILURE.
        return (ISdkFunc) ComponentFactory.getInstance().initComponent();
    }

    /**
     * 获取渠道名称
     *
     * @return String
     */
    public String getChannelName() {
        return channelConfigData == null ? "" : channelConfigData.getChannel();
    }

    /**
     * 获取渠道配置数据
     *
     * @return ChannelConfig
     */
    public ChannelConfig getChannelConfig() {
        return channelConfigData;
    }


    /**
     * 设置activity callback
     */
    public void setActivityCallback(IActivityCallback activityCallback) {
    	// Checks for null directly, so unlike checkInstance nothing is logged when the instance is
    	// missing.
    	if(channelSdk != null)
    		channelSdk.setActivityCallback(activityCallback);
    }


    /**
     * 检查实例是否创建
     *
     * @return
     */
    private boolean checkInstance() {
        // Returns false and logs when init has not produced a channel instance.
        boolean flag = true;
        if (channelSdk == null) {
            Log.w("FunPackSdk", "channelSdk instance is null");
            flag = false;
        }
        return flag;
    }

    /**
     * 登录
     *
     * @param context
     */
    public void login(Activity context) {
        // Any open web page is hidden before login, even when the channel instance is missing and
        // login itself is skipped.
        if (mWebviewKit != null) {
            mWebviewKit.hide();
        }
        if (checkInstance()) {
            Log.i("Activity:", context.toString());
            Log.i("instance:", channelSdk.toString());
            channelSdk.login(context);
        }
    }

    /**
     * 支付
     *
     * @param context
     * @param payParams
     */
    public void pay(Activity context, PayParams payParams) {
        if (checkInstance()) {
            channelSdk.pay(context, payParams);
        }
    }


    /**
     * 注销
     */
    public void logout(Activity context) {
        if (checkInstance()) {
            channelSdk.logout(context);
        }
    }

    /**
     * 退出游戏
     */
    public void exit(Activity context) {
        if (checkInstance()) {
            channelSdk.exit(context);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        if (checkInstance()) {
            channelSdk.getUserInfo();
        }
    }

    /**
     * 进入用户中心
     */
    public void intoUserCenter(Activity context) {
        if (checkInstance()) {
            channelSdk.intoUserCenter(context);
        }
    }

    /**
     * 上传游戏数据
     */
    public void submitExtendData(Activity context, GameData gameData) {
        if (checkInstance()) {
            channelSdk.submitExtendData(context, gameData);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (checkInstance()) {
            channelSdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onStart() {
        if (checkInstance()) {
            channelSdk.onStart();
        }
    }

    public void onKeyUp() {
        if (checkInstance()) {
            channelSdk.onKeyUp();
        }
    }

    public void onPause() {
        if (checkInstance()) {
            channelSdk.onPause();
        }
    }

    public void onResume() {
        if (checkInstance()) {
            channelSdk.onResume();
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (checkInstance()) {
            channelSdk.onNewIntent(newIntent);
        }
    }

    public void onStop() {
        if (checkInstance()) {
            channelSdk.onStop();
        }
    }

    public void onDestroy() {
        if (checkInstance()) {
            // The web page is hidden only when a channel instance exists, because this sits inside
            // the checkInstance branch.
            if(mWebviewKit != null) {
                mWebviewKit.hide();
            }
            channelSdk.onDestroy();
        }
    }

    public void onRestart() {
        if (checkInstance()) {
            channelSdk.onRestart();
        }
    }

    public void onBackPressed() {
        if (checkInstance()) {
            channelSdk.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (checkInstance()) {
            channelSdk.onConfigurationChanged(newConfig);
        }
    }

    public void submitEnterGameData(Activity context, GameRoleInfo rInfo) {
        if (checkInstance()) {
            channelSdk.enterGameDataSubmit(context, rInfo);
        }
    }

    public void submitCreateNewRoleData(Activity context, GameRoleInfo rInfo) {
        if (checkInstance()) {
            channelSdk.createNewRoleDataSubmit(context, rInfo);
        }
    }

    public void submitRoleLevelUpData(Activity context, GameRoleInfo rInfo) {
        if (checkInstance()) {
            channelSdk.roleLevelUpDataSubmit(context, rInfo);
        }
    }

    /*
     * 进入渠道的论坛或者论坛部分帖子等
     * context: 当前的activity
     */
    public void showSdkBbs(Activity context) {
        if (checkInstance()) {
            channelSdk.showSdkBbs(context);
        }
    }

    /**
     * toUrl depends on init having set mWebviewKit; the web view is initialized with the given
     * activity on each call.
     */
    public void toUrl(Activity context, String url) {
        mWebviewKit.initWebview(context);
        mWebviewKit.show(url);
    }

    public void toUrlWithCallback(Activity context, String url, NativePanelClickEvent panelClickEvent) {
        // The panel click callback is set before show, so it is in place when the page is
        // displayed.
        mWebviewKit.initWebview(context);
        mWebviewKit.setPanelClickEvent(panelClickEvent);
        mWebviewKit.show(url);
    }

    /**
     * 显示闪屏
     *@param context 当前activity对象
     */
    public void showSplash(final Activity context ,ISplashCallback callback) {
        splashCallback = callback;
        // Resources are looked up by name at run time; getIdentifier returns 0 when the app
        // package has no resource with that name.
        int layoutID = context.getResources().getIdentifier("fun_superlib_splash", "layout", context.getPackageName());
        // The layout is inflated with no parent, so its size comes from the layout params given to
        // addContentView below.
        v3rdLogoScreen = (LinearLayout) context.getLayoutInflater().inflate(layoutID, null);
        if (v3rdLogoScreen != null) {
            vLogoImageView = (ImageView) v3rdLogoScreen.findViewById(context.getResources().getIdentifier("fun_superlib_splash_img", "id", context.getPackageName()));
            vHealthNoticeView = (LinearLayout) v3rdLogoScreen.findViewById(context.getResources().getIdentifier("fun_superlib_splash_text", "id", context.getPackageName()));
            // MATCH_PARENT in both directions lets the splash cover the whole content area above
            // the game's own views.
            ViewGroup.LayoutParams LayparamsLogo = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            context.addContentView(v3rdLogoScreen, LayparamsLogo);
            vLogoImageView.setVisibility(View.VISIBLE);
            // Fades the logo from transparent to opaque over 4500 ms and plays it once; with a
            // repeat count of 0, the REVERSE mode never takes effect.
            AlphaAnimation ani = new AlphaAnimation(0.0F, 1.0F);
            ani.setRepeatMode(Animation.REVERSE);
            ani.setDuration(4500L);
            ani.setRepeatCount(0);
            // Declared final so the first animation's listener can start it when the logo fade
            // ends.
            final AlphaAnimation ani1 = new AlphaAnimation(0.0F, 1.0F);
            ani1.setRepeatMode(Animation.REVERSE);
            ani1.setDuration(4500L);
            ani1.setRepeatCount(0);
            vLogoImageView.startAnimation(ani);
            ani.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation)
                {
                    Log.i("FunPackSdk", "start onAnimationStart");
                }

                public void onAnimationRepeat(Animation animation)
                {
                    Log.i("FunPackSdk", "start onAnimationRepeat");
                }

                // Chains the two stages: when the logo fade ends, the logo is hidden and the
                // health notice fades in. The whole splash therefore lasts about 4500 + 4500 =
                // 9000 ms.
                public void onAnimationEnd(Animation animation)
                {
                    Log.i("FunPackSdk", "start onAnimationEnd");
                    vLogoImageView.setVisibility(View.GONE);
                    vHealthNoticeView.setVisibility(View.VISIBLE);
                    vHealthNoticeView.startAnimation(ani1);
                }
            });
            // The second animation's end is what removes the overlay and notifies the caller.
            ani1.setAnimationListener(new SplashListener());
        }

    }

    /**
     * Relays the second fade's events to splashCallback. On end it hides and detaches the overlay
     * before notifying. splashCallback must have been set by showSplash, since it is called
     * without a null check.
     */
    private class SplashListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            if(v3rdLogoScreen !=null){
                v3rdLogoScreen.setVisibility(View.GONE);
            }
            if(vHealthNoticeView!=null) {
                vHealthNoticeView.setVisibility(View.GONE);
            }
            if (v3rdLogoScreen != null) {
                ((ViewGroup)v3rdLogoScreen.getParent()).removeView(v3rdLogoScreen);
                Log.i("FunPackSdk", "remove splash view.");
            }
            // Clearing the field lets a later showSplash build a fresh overlay rather than reuse a
            // detached one.
            v3rdLogoScreen = null;
            // The caller is notified only after the overlay has been removed, so the game's own
            // views are visible by then.
            splashCallback.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            splashCallback.onAnimationRepeat(animation);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            splashCallback.onAnimationStart(animation);
        }
    }
}

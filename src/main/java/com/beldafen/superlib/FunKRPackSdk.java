/*
 * Forwards game calls to a channel implementation that ComponentFactory supplies, through one
 * shared singleton. The order of calls matters: init sets up the factory, reads the channel
 * config, obtains the implementation and initializes it. Before that succeeds, channelSdk is null,
 * so each forwarding method goes through checkInstance, logs a warning and does nothing. Methods
 * that return a value give a default instead (true for hasPermissions, false for the push status).
 * Web pages go through the shared FunWebviewKit and do not depend on the channel instance. init
 * also installs a main-thread crash handler that logs the stack before normal handling.
 */
package com.beldafen.superlib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.component.ComponentFactory;
import com.beldafen.superlib.core.kr.IKRSdkFunc;
import com.beldafen.superlib.core.kr.IKrExtensionListener;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;
import com.beldafen.superlib.widget.FunWebviewKit;
import com.beldafen.superlib.widget.NativePanelClickEvent;

import java.util.Arrays;

public class FunKRPackSdk {

    /**
     * Created eagerly and returned by getInstance, so every caller shares the same channel
     * instance and config.
     */
    private static FunKRPackSdk packSdk = new FunKRPackSdk();
    /**
     * Stays null until init assigns it; every forwarding method checks it through checkInstance
     * before use.
     */
    private IKRSdkFunc channelSdk;
    private ChannelConfig channelConfigData; //渠道配置信息实体
    /**
     * toUrl and toUrlWithCallback use this without a null check, so they rely on init having run
     * first.
     */
    private FunWebviewKit mWebviewKit;

    public static FunKRPackSdk getInstance() {
        return packSdk;
    }

    /**
     * 初始化
     *
     * @param context
     * @param packSdkListener
     */
    public void init(FragmentActivity context, IPackSdkListener packSdkListener) {
        // Taken before the try block, so the web view kit is available even when channel
        // initialization fails.
        mWebviewKit = FunWebviewKit.getInstance();

        // The handler logs the crashing thread's stack frames as a warning, then hands the
        // throwable to the thread's group, so the usual uncaught-exception handling still runs
        // after logging.
        context.getMainLooper().getThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.w("FunPackSdk", Arrays.toString(e.getStackTrace()));
                t.getThreadGroup().uncaughtException(t, e);
            }
        });

        // The factory must be initialized with the context before the config or component is read
        // from it. If channelSdk.init itself throws, channelSdk is already assigned, so later
        // calls still forward to it.
        try {
            ComponentFactory.getInstance().init(context);
            channelConfigData = ComponentFactory.getInstance().getChannelConfigData();
            channelSdk = this.getChannelImpl();
            channelSdk.init(context, channelConfigData, packSdkListener);
        } catch (Exception e) {
            // Only failure is reported here, with a null third argument; on success the listener
            // has already been passed to the channel's own init to report from there.
            packSdkListener.onInitResult(PackSdkCode.INIT_FAILURE, "INIT_FAILURE", null);
            e.printStackTrace();
        }

    }

    public void setExtensionListener(final IKrExtensionListener extensionListener) {
        if (checkInstance()) {
            channelSdk.setExtensionListener(extensionListener);
        }
    }

    /**
     * 注入实现类
     *
     * @return IKRSdkFunc
     */
    private IKRSdkFunc getChannelImpl() {
        // If the component is not an IKRSdkFunc, the cast throws ClassCastException, which init
        // catches and reports as INIT_FAILURE.
        return (IKRSdkFunc) ComponentFactory.getInstance().initComponent();
    }

    /**
     * 获取渠道名称
     *
     * @return String
     */
    public String getChannelName() {
        // Returns an empty string before init or when no config was loaded.
        return channelConfigData == null ? "" : channelConfigData.getChannel();
    }

    /**
     * 获取渠道配置数据
     *
     * @return ChannelConfig
     */
    public ChannelConfig getChannelConfig() {
        // Null until init has read the config from the factory.
        return channelConfigData;
    }

    /**
     * 设置activity callback
     */
    public void setActivityCallback(IActivityCallback activityCallback) {
        if (checkInstance()) {
            channelSdk.setActivityCallback(activityCallback);
        }
    }


    /**
     * 检查实例是否创建
     *
     * @return
     */
    private boolean checkInstance() {
        // Returns false and logs a warning when init has not produced a channel instance, so
        // callers skip the forward instead of throwing.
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
    public void login(FragmentActivity context) {
        if (checkInstance()) {
            // Logs the activity and channel instance before login, to help trace which
            // implementation handles it.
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
    public void pay(FragmentActivity context, PayParams payParams) {
        if (checkInstance()) {
            channelSdk.pay(context, payParams);
        }
    }


    /**
     * 注销
     */
    public void logout(FragmentActivity context) {
        if (checkInstance()) {
            channelSdk.logout(context);
        }
    }

    /**
     * 退出游戏
     */
    public void exit(FragmentActivity context) {
        if (checkInstance()) {
            channelSdk.exit(context);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (checkInstance()) {
            channelSdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onResume(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.onResume(ctx);
        }
    }

    public void onPause(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.onPause(ctx);
        }
    }

    public void onStart(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.onStart(ctx);
        }
    }

    public void onStop(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.onStop(ctx);
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (checkInstance()) {
            channelSdk.onNewIntent(newIntent);
        }
    }

    /**
     * Any open web page is hidden before the channel is destroyed, but only when a channel
     * instance exists.
     */
    public void onDestory(FragmentActivity ctx) {
        if (checkInstance()) {
            if(mWebviewKit != null)
                mWebviewKit.hide();
            channelSdk.onDestroy(ctx);
        }
    }

    public void onBackPressed(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.onBackPressed(ctx);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (checkInstance()) {
            channelSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void bindFaceBookAccount(FragmentActivity ctx, int loginType) {
        if (checkInstance()) {
            channelSdk.bindFaceBookAccount(ctx, loginType);
        }
    }

    public void showAdbrixNoti(FragmentActivity ctx,String playerRoleId,String playerAccId) {
        if (checkInstance()) {
            channelSdk.showAdbrixNoti(ctx,playerRoleId,playerAccId);
        }
    }

    public void showCouponPanel(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.showCouponPanel(ctx);
        }
    }

    public void showGooglePlayGamesFloatWin(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.showGooglePlayGames(ctx);
        }
    }

    public void hideGooglePlayGamesFloatWin(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.hideGooglePlayGames(ctx);
        }
    }

    public void submitLeaderBoardData(FragmentActivity ctx, int fightVal) {
        if (checkInstance()) {
            channelSdk.submitLeaderBoardData(ctx, fightVal);
        }
    }

    public void unlockAchievement(FragmentActivity ctx, int achievementIndex) {
        if (checkInstance()) {
            channelSdk.unlockAchievement(ctx, achievementIndex);
        }
    }

    public void trackAdbrixNewSession(String newSessionCode) {
        if (checkInstance()) {
            channelSdk.trackAdbrixNewSession(newSessionCode);
        }
    }

    public void trackAdbrixEvent(String eventCode) {
        if (checkInstance()) {
            channelSdk.trackAdbrixEvent(eventCode);
        }
    }

    public void trackAdbrixCohort(int classType, String cohort) {
        if (checkInstance()) {
            channelSdk.trackAdbrixCohort(classType, cohort);
        }
    }

    public void trackAppsflyerPoint(int pointId) {
        if (checkInstance()) {
            channelSdk.trackAppsflyerPoint(pointId);
        }
    }

    /*
     * 显示naver官方的bbs
     */
    public void showNaverCafebbs(FragmentActivity ctx) {
        if (checkInstance()) {
            channelSdk.showNaverCafebbs(ctx);
        }
    }

    /**
     * The web view is initialized with the given activity on every call, before the page is shown.
     */
    public void toUrl(Activity context, String url) {
        mWebviewKit.initWebview(context);
        mWebviewKit.show(url);
    }

    public void toUrlWithCallback(Activity context, String url, NativePanelClickEvent panelClickEvent) {
        mWebviewKit.initWebview(context);
        // The click callback is set before show, so it is in place when the page appears.
        mWebviewKit.setPanelClickEvent(panelClickEvent);
        mWebviewKit.show(url);
    }

    public void requestPermissions(FragmentActivity ctx, int requestCode, String[] permissions) {
        if (checkInstance()) {
            channelSdk.requestPermissions(ctx, requestCode, permissions);
        }
    }

    /**
     * With no channel instance the answer is true, so the permissions are treated as already
     * granted.
     */
    public boolean hasPermissions(FragmentActivity ctx, String[] permissions) {
        if (checkInstance()) {
            return channelSdk.hasPermissions(ctx, permissions);
        }
        return true;
    }

    public void showToturialArticle(FragmentActivity ctx, int articleId) {
        if (checkInstance()) {
            channelSdk.showToturialArticle(ctx, articleId);
        }
    }

    public void setScreenImgPath(FragmentActivity ctx, String pathName) {
        if (checkInstance()) {
            channelSdk.setScreenImgPath(ctx, pathName);
        }
    }

    public void openPush(FragmentActivity ctx, boolean isOpenPush) {
        if (checkInstance()) {
            channelSdk.openPush(ctx, isOpenPush);
        }
    }

    public boolean getPushServiceStatus(FragmentActivity ctx) {
        // Reports false, meaning push is off, when no channel instance exists.
        return checkInstance() ? channelSdk.getPushServiceStatus(ctx) : false;
    }

    public void switchAccount(FragmentActivity ctx){
        if (checkInstance()) {
            channelSdk.switchAccount(ctx);
        }
    }
}

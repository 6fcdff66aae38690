/*
 * The calls a Thai channel takes from the TH facade: init with the channel config and the result
 * listener, then account and payment actions, activity lifecycle hooks, and extras such as
 * invites, sharing, event tracking and customer service. ThSdkExample calls init first and
 * receives every result through the listener passed to it.
 */
package com.beldafen.superlib.core.th;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.common.ShareInfoEntity;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

/**
 * What a Thai channel does for the TH facade.
 */
public interface IThSdkFunc {
    /**
     * The listener given here is where login, logout, exit and pay report their results, as
     * ThSdkExample shows.
     */
    void init(Activity context, ChannelConfig config, IPackSdkListener packSdkListener);

    void setActivityCallback(IActivityCallback actCallback);

    void login(Activity context);

    void logout(Activity context);

    void exit(Activity context);

    void pay(Activity context, PayParams payParams);

    /**
     * Unlike ISdkFunc's lifecycle hooks, most of these take the Activity; onNewIntent and
     * onConfigurationChanged do not.
     */
    void onCreate(Activity context, Bundle savedInstanceState);

    void onStart(Activity context);

    void onPause(Activity context);

    void onResume(Activity context);

    void onKeyUp(Activity context);

    void onNewIntent(Intent newIntent);

    void onRestart(Activity context);

    void onStop(Activity context);

    void onDestroy(Activity context);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity ctx);

    void enterGameDataSubmit(Activity context, GameRoleInfo roleInfo);

    void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults);

    void toUserCenter(Activity context);

    void bindPhone(Activity context, String roleId, String serverId);

    void thirdPay(Activity context, PayParams payParams);

    /**
     * The role level is a String here, as in GameRoleInfo, while PayParams keeps it as an int.
     */
    void invite(Activity context, String serverId, String roleId, String roleName, String roleLv);

    /**
     * ThSdkExample passes share type 6 with a link and content, and the result appears as a toast.
     */
    void share(Activity context, int shareType, ShareInfoEntity shareEntity);

    void trackEvent(Activity context, String eventCode, PayParams payParams);

    void showCustomService(Activity context, String serverId, String roleId, String roleName, String roleLv);

    void closeEfunFloatWin(Activity context);
}

/*
 * Implements ISdkFunc as a channel that only prints and answers. init keeps the config and the
 * game's listener and reports INIT_SUCCESS with the config's channel name. login, pay, logout and
 * exit answer through that kept listener, so init must run before any of them. Login reports a
 * fixed account whose sid is built from the channel name. Every other call prints its name, and
 * sometimes a role field, and does nothing else.
 */
package com.beldafen.superlib.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameData;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.core.ISdkFunc;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

/**
 * The channel the example hands in through its assets (channel_info names it): it prints each call
 * and answers the game's listener. It has no billing, so pay answers unpaid.
 */
public class ExampleChannel implements ISdkFunc {
    /**
     * Set by init and used by login, pay, logout and exit to answer; it is null until init runs.
     */
    private IPackSdkListener listener;
    /**
     * Kept from init so that login can build the session id from the channel name.
     */
    private ChannelConfig config;

    /**
     * Prefixes each line with "channel <- " so the output separates the channel's side from the
     * game listener's "game <- " lines.
     */
    private static void print(String call) {
        System.out.println("channel <- " + call);
    }

    @Override
    public void init(Activity context, ChannelConfig config, IPackSdkListener packSdkListener) {
        print("init");
        this.config = config;
        listener = packSdkListener;
        // Answers synchronously, inside init, so the game's onInitResult runs before init returns;
        // the channel name comes from the config's "channel" key.
        listener.onInitResult(PackSdkCode.INIT_SUCCESS, "INIT_SUCCESS", new InitResult(config.getChannel(), true));
    }

    @Override
    public void login(Activity context) {
        print("login");
        LoginResult result = new LoginResult();
        result.setUid("10001");
        result.setUname("player");
        // With a channel of "example" this gives sid "example-session"; if the config has no
        // channel key, string concatenation gives "null-session".
        result.setSid(config.getChannel() + "-session");
        listener.onLoginResult(PackSdkCode.LOGIN_SUCCESS, "", result);
    }

    @Override
    public void pay(Activity context, PayParams payParams) {
        print("pay " + payParams.getProductId() + " for order " + payParams.getCpOrderNo());
        // Every pay answers PAY_FAILUER with no OrderData, so the listener gets null as the order.
        listener.onPayResult(PackSdkCode.PAY_FAILUER, "PAY_FAILUER", null);
    }

    @Override
    public void logout(Activity context) {
        print("logout");
        listener.onLogoutResult(PackSdkCode.LOGOUT_SUCCESS, "LOGOUT_SUCCESS");
    }

    @Override
    public void exit(Activity context) {
        print("exit");
        listener.onExitResult(PackSdkCode.EXIT_SUCCESS, "EXIT_SUCCESS");
    }

    @Override
    public void setActivityCallback(IActivityCallback callback) {
        print("setActivityCallback");
    }

    @Override
    public void submitExtendData(Activity context, GameData gameData) {
        print("submitExtendData");
    }

    @Override
    public void getUserInfo() {
        print("getUserInfo");
    }

    @Override
    public void showSdkBbs(Activity context) {
        print("showSdkBbs");
    }

    @Override
    public void enterGameDataSubmit(Activity context, GameRoleInfo info) {
        // Prints only the role name; the channel keeps nothing from the role.
        print("enterGameDataSubmit " + info.getRoleName());
    }

    @Override
    public void createNewRoleDataSubmit(Activity context, GameRoleInfo info) {
        print("createNewRoleDataSubmit " + info.getRoleName());
    }

    @Override
    public void roleLevelUpDataSubmit(Activity context, GameRoleInfo info) {
        print("roleLevelUpDataSubmit " + info.getRoleLevel());
    }

    @Override
    public void intoUserCenter(Activity context) {
        print("intoUserCenter");
    }

    @Override
    public void onStart() {
        print("onStart");
    }

    @Override
    public void onRestart() {
        print("onRestart");
    }

    @Override
    public void onResume() {
        print("onResume");
    }

    @Override
    public void onPause() {
        print("onPause");
    }

    @Override
    public void onStop() {
        print("onStop");
    }

    @Override
    public void onDestroy() {
        print("onDestroy");
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        print("onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        print("onActivityResult");
    }

    @Override
    public void onBackPressed() {
        print("onBackPressed");
    }

    @Override
    public void onKeyUp() {
        print("onKeyUp");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        print("onConfigurationChanged");
    }
}

/*
 * Contract for a channel SDK adapter that also receives the Activity lifecycle hooks. Every method
 * returns void; the IPackSdkListener given to init has result callbacks for init, login, logout,
 * pay, exit and account switching. The adapter gets an Activity for each UI-bound call rather than
 * keeping one.
 */
package com.beldafen.superlib.core;

import android.app.Activity;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameData;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

public interface ISdkFunc extends IActivityFunc {
    void init(Activity context, ChannelConfig config, IPackSdkListener packSdkListener);

    void setActivityCallback(IActivityCallback callback);

    void login(Activity context);

    void logout(Activity context);

    void pay(Activity context, PayParams payParams);

    void submitExtendData(Activity context, GameData gameData);

    void exit(Activity context);

    void getUserInfo();

    void showSdkBbs(Activity context);

    /**
     * These three methods share a GameRoleInfo argument and differ only in the game event they
     * report: entering the game, creating a role or gaining a level.
     */
    void enterGameDataSubmit(Activity context, GameRoleInfo gameRoleInfo);
    void createNewRoleDataSubmit(Activity context, GameRoleInfo gameRoleInfo);
    void roleLevelUpDataSubmit(Activity context, GameRoleInfo gameRoleInfo);
    void intoUserCenter(Activity context);
}

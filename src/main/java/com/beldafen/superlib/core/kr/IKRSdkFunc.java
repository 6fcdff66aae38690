/*
 * Builds on the FragmentActivity lifecycle contract with the operations an SDK adapter for this
 * channel exposes: login, logout, account switching, payment, leaderboard and achievement
 * submission, showing or hiding Google Play Games, account binding, analytics event tracking, push
 * toggling, and panels for tutorials, coupons and a community board. As in ISdkFunc, the listener
 * passed to init receives the results.
 */
package com.beldafen.superlib.core.kr;

import android.support.v4.app.FragmentActivity;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

public interface IKRSdkFunc extends IKRActivityFunc {
    void init(FragmentActivity context, ChannelConfig config, IPackSdkListener packSdkListener);
    void setActivityCallback(IActivityCallback callback);
    void login(FragmentActivity context);
    void logout(FragmentActivity context);
    void pay(FragmentActivity context, PayParams payParams);
    void submitLeaderBoardData(FragmentActivity context, int achievement);
    void exit(FragmentActivity context);
    void switchAccount(FragmentActivity context);

    void setScreenImgPath(FragmentActivity context, String imgPath);
    void hideGooglePlayGames(FragmentActivity context);
    void showGooglePlayGames(FragmentActivity context);
    /**
     * Lets the caller skip a request when every listed permission is already granted.
     */
    boolean hasPermissions(FragmentActivity context, String[] permission);
    /**
     * The requestCode passed here is the value that the inherited onRequestPermissionsResult
     * receives back in Android's runtime permission flow, which lets callers match each reply to
     * its request.
     */
    void requestPermissions(FragmentActivity context, int requestCode, String[] permission);

    void bindFaceBookAccount(FragmentActivity context, int accountId);
    void trackAdbrixEvent(String eventName);
    void trackAdbrixCohort(int cohort, String cohortCosts);
    void trackAdbrixNewSession(String invitationCode);
    void trackAppsflyerPoint(int point);
    void showAdbrixNoti(FragmentActivity context, String title, String message);

    /**
     * Separate from the IPackSdkListener given to init; it is set through its own call at any
     * time.
     */
    void setExtensionListener(IKrExtensionListener extensionListener);
    boolean getPushServiceStatus(FragmentActivity context);
    void showToturialArticle(FragmentActivity context, int artid);
    void showCouponPanel(FragmentActivity context);
    void showNaverCafebbs(FragmentActivity context);

    void openPush(FragmentActivity context, boolean value);
    void unlockAchievement(FragmentActivity context, int achievementId);
}

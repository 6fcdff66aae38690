/*
 * Serves as the packed channel for both facades by implementing ISdkFunc and IKRSdkFunc at once,
 * appending a name to the static calls list on each call. Plain names come from the Activity and
 * no-argument methods, and "kr." names from the FragmentActivity overloads, so the recorded order
 * shows which overload a facade chose. Both init overloads report INIT_SUCCESS synchronously with
 * the config's channel name, and the two boolean queries return fixed opposite answers so a test
 * can tell the channel's answer from a facade default.
 */
package com.beldafen.superlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;

import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameData;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.core.ISdkFunc;
import com.beldafen.superlib.core.kr.IKRSdkFunc;
import com.beldafen.superlib.core.kr.IKrExtensionListener;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The packed channel in the tests, for both facades: it keeps the name of every call it gets.
 */
public class RecordingChannel implements ISdkFunc, IKRSdkFunc {
    public static final List<String> calls = new ArrayList<>();

    /**
     * The listener is called before init returns, so the facade's init has already delivered
     * INIT_SUCCESS when the test checks the codes; the channel name comes from
     * channel_config.properties, e.g. "recording".
     */
    private void init(ChannelConfig config, IPackSdkListener listener) {
        calls.add("init");
        listener.onInitResult(PackSdkCode.INIT_SUCCESS, "INIT_SUCCESS", new InitResult(config.getChannel(), true));
    }

    /**
     * Both init overloads record the same "init", so the tests cannot tell which one a facade
     * used.
     */
    public void init(Activity c, ChannelConfig config, IPackSdkListener l) { init(config, l); }
    public void init(FragmentActivity c, ChannelConfig config, IPackSdkListener l) { init(config, l); }
    public void setActivityCallback(IActivityCallback callback) { calls.add("setActivityCallback"); }
    public void login(Activity c) { calls.add("login"); }
    public void logout(Activity c) { calls.add("logout"); }
    public void pay(Activity c, PayParams p) { calls.add("pay"); }
    public void submitExtendData(Activity c, GameData d) { calls.add("submitExtendData"); }
    public void exit(Activity c) { calls.add("exit"); }
    public void getUserInfo() { calls.add("getUserInfo"); }
    public void showSdkBbs(Activity c) { calls.add("showSdkBbs"); }
    /**
     * Recorded under the channel interface's names, which differ from the facade's submit...Data
     * names.
     */
    public void enterGameDataSubmit(Activity c, GameRoleInfo r) { calls.add("enterGameDataSubmit"); }
    public void createNewRoleDataSubmit(Activity c, GameRoleInfo r) { calls.add("createNewRoleDataSubmit"); }
    public void roleLevelUpDataSubmit(Activity c, GameRoleInfo r) { calls.add("roleLevelUpDataSubmit"); }
    public void intoUserCenter(Activity c) { calls.add("intoUserCenter"); }
    public void onStart() { calls.add("onStart"); }
    public void onRestart() { calls.add("onRestart"); }
    public void onResume() { calls.add("onResume"); }
    public void onPause() { calls.add("onPause"); }
    public void onStop() { calls.add("onStop"); }
    public void onDestroy() { calls.add("onDestroy"); }
    public void onNewIntent(Intent i) { calls.add("onNewIntent"); }
    public void onActivityResult(int request, int result, Intent data) { calls.add("onActivityResult"); }
    public void onBackPressed() { calls.add("onBackPressed"); }
    public void onKeyUp() { calls.add("onKeyUp"); }
    public void onConfigurationChanged(Configuration c) { calls.add("onConfigurationChanged"); }

    /**
     * The FragmentActivity overloads share names with ISdkFunc methods, so their entries carry
     * "kr." to tell them apart: login(Activity) records "login" and login(FragmentActivity)
     * records "kr.login". A call whose argument is typed FragmentActivity picks the overload
     * below.
     */
    public void login(FragmentActivity c) { calls.add("kr.login"); }
    public void logout(FragmentActivity c) { calls.add("kr.logout"); }
    public void pay(FragmentActivity c, PayParams p) { calls.add("kr.pay"); }
    public void exit(FragmentActivity c) { calls.add("kr.exit"); }
    /**
     * Methods with no ISdkFunc namesake keep plain names.
     */
    public void switchAccount(FragmentActivity c) { calls.add("switchAccount"); }
    /**
     * Arguments are appended so tests see they were passed through, e.g.
     * submitLeaderBoardData(game, 900) gives "submitLeaderBoardData 900".
     */
    public void submitLeaderBoardData(FragmentActivity c, int value) { calls.add("submitLeaderBoardData " + value); }
    public void setScreenImgPath(FragmentActivity c, String path) { calls.add("setScreenImgPath " + path); }
    public void hideGooglePlayGames(FragmentActivity c) { calls.add("hideGooglePlayGames"); }
    public void showGooglePlayGames(FragmentActivity c) { calls.add("showGooglePlayGames"); }
    /**
     * Fixed false, the reverse of the KR facade's no-channel answer of true.
     */
    public boolean hasPermissions(FragmentActivity c, String[] p) { calls.add("hasPermissions"); return false; }
    public void requestPermissions(FragmentActivity c, int code, String[] p) { calls.add("requestPermissions"); }
    public void bindFaceBookAccount(FragmentActivity c, int type) { calls.add("bindFaceBookAccount " + type); }
    public void trackAdbrixEvent(String event) { calls.add("trackAdbrixEvent " + event); }
    /**
     * Only the cohort number is recorded; costs is not.
     */
    public void trackAdbrixCohort(int cohort, String costs) { calls.add("trackAdbrixCohort " + cohort); }
    public void trackAdbrixNewSession(String code) { calls.add("trackAdbrixNewSession " + code); }
    public void trackAppsflyerPoint(int point) { calls.add("trackAppsflyerPoint " + point); }
    /**
     * Neither title nor message is recorded, only the call.
     */
    public void showAdbrixNoti(FragmentActivity c, String title, String message) { calls.add("showAdbrixNoti"); }
    public void setExtensionListener(IKrExtensionListener l) { calls.add("setExtensionListener"); }
    /**
     * Fixed true, the reverse of the KR facade's no-channel answer of false.
     */
    public boolean getPushServiceStatus(FragmentActivity c) { calls.add("getPushServiceStatus"); return true; }
    public void showToturialArticle(FragmentActivity c, int id) { calls.add("showToturialArticle " + id); }
    public void showCouponPanel(FragmentActivity c) { calls.add("showCouponPanel"); }
    public void showNaverCafebbs(FragmentActivity c) { calls.add("showNaverCafebbs"); }
    public void openPush(FragmentActivity c, boolean open) { calls.add("openPush " + open); }
    public void unlockAchievement(FragmentActivity c, int id) { calls.add("unlockAchievement " + id); }
    public void onStart(FragmentActivity c) { calls.add("kr.onStart"); }
    public void onRestart(FragmentActivity c) { calls.add("kr.onRestart"); }
    public void onResume(FragmentActivity c) { calls.add("kr.onResume"); }
    public void onPause(FragmentActivity c) { calls.add("kr.onPause"); }
    public void onStop(FragmentActivity c) { calls.add("kr.onStop"); }
    public void onDestroy(FragmentActivity c) { calls.add("kr.onDestroy"); }
    public void onBackPressed(FragmentActivity c) { calls.add("kr.onBackPressed"); }
    public void onKeyUp(FragmentActivity c) { calls.add("kr.onKeyUp"); }
    /**
     * No activity parameter and no ISdkFunc namesake, so the name has no prefix.
     */
    public void onRequestPermissionsResult(int code, String[] p, int[] results) { calls.add("onRequestPermissionsResult"); }
}

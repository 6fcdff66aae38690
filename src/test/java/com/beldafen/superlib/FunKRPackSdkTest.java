/*
 * Drives the FunKRPackSdk facade through its calls against a channel packed into a test activity,
 * and checks by the names RecordingChannel records that each call reaches the channel, choosing
 * its FragmentActivity overload where one exists. A second case packs a class name that is
 * expected not to load and checks the answers the facade gives on its own. Two more cases check
 * that init fails for a channel of another type and that the default uncaught-exception handler
 * still receives main-thread crashes after init.
 */
package com.beldafen.superlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunKRPackSdkTest {
    private final FunKRPackSdk sdk = FunKRPackSdk.getInstance();
    private final RecordingListener listener = new RecordingListener();
    private final String[] permissions = {"android.permission.CAMERA"};

    /**
     * RecordingChannel.calls is static, so without this a test would also see the entries left by
     * the previous test.
     */
    @Before
    public void clearCalls() {
        RecordingChannel.calls.clear();
    }

    @Test
    public void krCallsReachTheKrChannel() throws Exception {
        FragmentActivity game = ChannelActivity.packedWith(RecordingChannel.class.getName());
        sdk.init(game, listener);
        sdk.setExtensionListener(null);
        sdk.setActivityCallback(null);
        sdk.login(game);
        sdk.pay(game, new PayParams());
        sdk.logout(game);
        sdk.exit(game);
        sdk.switchAccount(game);
        sdk.requestPermissions(game, 7, permissions);
        // RecordingChannel.hasPermissions answers false, so false here shows the facade passes the
        // channel's answer through; the no-channel test expects true instead.
        boolean granted = sdk.hasPermissions(game, permissions);
        sdk.onRequestPermissionsResult(7, permissions, new int[] {0});
        sdk.openPush(game, true);
        boolean push = sdk.getPushServiceStatus(game);
        sdk.submitLeaderBoardData(game, 900);
        sdk.unlockAchievement(game, 2);
        sdk.showGooglePlayGamesFloatWin(game);
        sdk.hideGooglePlayGamesFloatWin(game);
        sdk.trackAdbrixNewSession("invite");
        sdk.trackAdbrixEvent("tutorial");
        sdk.trackAdbrixCohort(1, "warrior");
        sdk.trackAppsflyerPoint(5);
        sdk.showAdbrixNoti(game, "r1", "a1");
        sdk.showNaverCafebbs(game);
        sdk.showCouponPanel(game);
        sdk.showToturialArticle(game, 3);
        sdk.bindFaceBookAccount(game, 1);
        sdk.setScreenImgPath(game, "/sdcard/shot.png");
        sdk.onActivityResult(1, 2, new Intent());
        sdk.onStart(game);
        sdk.onResume(game);
        sdk.onPause(game);
        sdk.onStop(game);
        sdk.onNewIntent(new Intent());
        sdk.onBackPressed(game);
        sdk.onDestory(game);

        // RecordingChannel calls the listener only from init, so one INIT_SUCCESS is the whole
        // list even after login, pay, logout and exit.
        assertEquals(Arrays.asList(PackSdkCode.INIT_SUCCESS), listener.codes);
        assertFalse(granted);
        assertTrue(push);
        // A "kr." entry means the FragmentActivity overload ran: login(game) lands on
        // login(FragmentActivity) as "kr.login", and the facade's onDestory reaches
        // onDestroy(FragmentActivity) as "kr.onDestroy". onActivityResult and onNewIntent have no
        // such overload, so they show the plain names.
        assertEquals(Arrays.asList("init", "setExtensionListener", "setActivityCallback", "kr.login", "kr.pay",
                "kr.logout", "kr.exit", "switchAccount", "requestPermissions", "hasPermissions",
                "onRequestPermissionsResult", "openPush true", "getPushServiceStatus", "submitLeaderBoardData 900",
                "unlockAchievement 2", "showGooglePlayGames", "hideGooglePlayGames", "trackAdbrixNewSession invite",
                "trackAdbrixEvent tutorial", "trackAdbrixCohort 1", "trackAppsflyerPoint 5", "showAdbrixNoti",
                "showNaverCafebbs", "showCouponPanel", "showToturialArticle 3", "bindFaceBookAccount 1",
                "setScreenImgPath /sdcard/shot.png", "onActivityResult", "kr.onStart", "kr.onResume", "kr.onPause",
                "kr.onStop", "onNewIntent", "kr.onBackPressed", "kr.onDestroy"), RecordingChannel.calls);
    }

    @Test
    public void withoutAKrChannelPermissionsCountAsHeldAndPushAsOff() throws Exception {
        // The packed name is expected not to load as a class, so init reports INIT_FAILURE and no
        // channel exists for the later calls.
        FragmentActivity game = ChannelActivity.packedWith("com.example.NoSuchChannel");
        sdk.init(game, listener);
        sdk.login(game);

        assertEquals(Arrays.asList(PackSdkCode.INIT_FAILURE), listener.codes);
        // Here hasPermissions answers true and push status false, the reverse of the recording
        // channel's answers, which shows these defaults come from the facade itself.
        assertTrue(sdk.hasPermissions(game, permissions));
        assertFalse(sdk.getPushServiceStatus(game));
        // Proves login after a failed init reaches no channel; the list was cleared in @Before.
        assertTrue(RecordingChannel.calls.isEmpty());
    }

    @Test
    public void aMainThreadCrashStillReachesTheDefaultHandler() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recorder replaces the default handler for this test only; the finally block puts the
        // earlier one back so later tests in the same JVM keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            sdk.init(ChannelActivity.packedWith(RecordingChannel.class.getName()), listener);
            Thread main = Looper.getMainLooper().getThread();
            RuntimeException crash = new RuntimeException("crash");
            // Calls the main thread's handler as the runtime would on an uncaught crash. With no
            // handler of its own, Thread returns its ThreadGroup, which forwards to the default
            // handler; a handler set by init must also forward, or crashes stays empty.
            main.getUncaughtExceptionHandler().uncaughtException(main, crash);
            assertEquals(Arrays.asList(crash), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void initFailsWithAChannelOfAnotherType() throws Exception {
        // EfunThSdkImpl exists and implements IThSdkFunc (see EfunThSdkImplTest), so it loads but
        // is not the channel type this facade expects, and init must report INIT_FAILURE.
        sdk.init(ChannelActivity.packedWith("com.zalvivik.thsdk.EfunThSdkImpl"), listener);

        assertEquals(Arrays.asList(PackSdkCode.INIT_FAILURE), listener.codes);
    }
}

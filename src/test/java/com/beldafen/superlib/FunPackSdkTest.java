/*
 * Tests the FunPackSdk facade: init loading the packed channel and its config, calls reaching
 * RecordingChannel, calls dropped with a log warning when no channel loaded, the in-app web page
 * opened by toUrl and toUrlWithCallback, and the splash sequence. Each test builds its activity
 * with ChannelActivity.packedWith, so the facade reads channel_info and channel_config.properties
 * from that zip. Views of the page and splash are found by resource id name through id().
 * Robolectric shadows expose the WebView's clients, loaded URLs and JavaScript interfaces, and
 * idling the main looper runs work posted there before the checks.
 */
package com.beldafen.superlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldafen.superlib.common.GameData;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.listener.ISplashCallback;
import com.beldafen.superlib.widget.JavascriptApi;
import com.beldafen.superlib.widget.NativePanelClickEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunPackSdkTest {
    private final FunPackSdk sdk = FunPackSdk.getInstance();
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void clearCalls() {
        // The static call list outlives each test, so clearing keeps one test's entries out of the
        // next.
        RecordingChannel.calls.clear();
    }

    @Test
    public void initCreatesThePackedChannelWithItsConfig() throws Exception {
        sdk.init(ChannelActivity.packedWith(RecordingChannel.class.getName()), listener);

        assertEquals(Arrays.asList(PackSdkCode.INIT_SUCCESS), listener.codes);
        // "recording" is the channel= line packedWith writes into channel_config.properties;
        // RecordingChannel builds its InitResult from config.getChannel(), and getChannelName and
        // getChannelConfig read the same file, which gives "AD_TH_GP" for childChannel.
        assertEquals("recording", listener.initResult.getChannel());
        assertEquals("recording", sdk.getChannelName());
        assertEquals("AD_TH_GP", sdk.getChannelConfig().getParam("childChannel"));
    }

    @Test
    public void initFailsWithAMissingChannelOrOneOfAnotherType() throws Exception {
        // Both inits run on the same facade: a class of another type and a class that does not
        // load must each report one INIT_FAILURE, so the list holds exactly two.
        sdk.init(ChannelActivity.packedWith("com.zalvivik.thsdk.EfunThSdkImpl"), listener);
        sdk.init(ChannelActivity.packedWith("com.example.NoSuchChannel"), listener);

        assertEquals(Arrays.asList(PackSdkCode.INIT_FAILURE, PackSdkCode.INIT_FAILURE), listener.codes);
    }

    @Test
    public void callsReachTheChannel() throws Exception {
        Activity game = ChannelActivity.packedWith(RecordingChannel.class.getName());
        sdk.init(game, listener);
        GameRoleInfo role = new GameRoleInfo();
        // Even a null callback is passed on to the channel rather than skipped.
        sdk.setActivityCallback(null);
        sdk.login(game);
        sdk.pay(game, new PayParams());
        sdk.logout(game);
        sdk.exit(game);
        sdk.getUserInfo();
        sdk.intoUserCenter(game);
        sdk.submitExtendData(game, new GameData());
        sdk.submitEnterGameData(game, role);
        sdk.submitCreateNewRoleData(game, role);
        sdk.submitRoleLevelUpData(game, role);
        sdk.showSdkBbs(game);
        sdk.onActivityResult(1, 2, new Intent());
        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onDestroy();
        sdk.onNewIntent(new Intent());
        sdk.onBackPressed();
        sdk.onKeyUp();
        sdk.onConfigurationChanged(new Configuration());

        // No entry carries the "kr." prefix, so this facade uses the Activity overloads and the
        // no-argument lifecycle methods. The three submit...Data calls arrive under the channel's
        // own names, e.g. submitEnterGameData as "enterGameDataSubmit".
        assertEquals(Arrays.asList("init", "setActivityCallback", "login", "pay", "logout", "exit", "getUserInfo",
                "intoUserCenter", "submitExtendData", "enterGameDataSubmit", "createNewRoleDataSubmit",
                "roleLevelUpDataSubmit", "showSdkBbs", "onActivityResult", "onStart", "onRestart", "onResume",
                "onPause", "onStop", "onDestroy", "onNewIntent", "onBackPressed", "onKeyUp", "onConfigurationChanged"),
                RecordingChannel.calls);
    }

    @Test
    public void withoutAChannelCallsAreDroppedWithAWarningAndLoginStillClosesThePage() throws Exception {
        Activity game = ChannelActivity.packedWith("com.example.NoSuchChannel");
        sdk.init(game, listener);
        // toUrl opens the page even though init failed, so the page exists before login runs.
        sdk.toUrl(game, "https://example.com/news");
        View page = pageOf(game);

        sdk.login(game);
        sdk.pay(game, new PayParams());
        sdk.onResume();

        // login is expected to hide the page opened by toUrl even though it has no channel to
        // call.
        assertEquals(View.GONE, page.getVisibility());
        assertTrue(RecordingChannel.calls.isEmpty());
        // The count is expected to equal the three dropped calls login, pay and onResume; a fourth
        // warning from init or toUrl would make it 4.
        assertEquals(3, ShadowLog.getLogsForTag("FunPackSdk").stream()
                .filter(log -> log.msg.equals("channelSdk instance is null")).count());
    }

    @Test
    public void pageShowsTitleLoadingBackCloseAndHandsPanelClicksToTheGame() throws Exception {
        Activity game = ChannelActivity.packedWith(RecordingChannel.class.getName());
        sdk.init(game, listener);
        List<String> clicks = new ArrayList<>();
        // Records each data string the page hands back through the panel-click bridge.
        sdk.toUrlWithCallback(game, "https://example.com/event", new NativePanelClickEvent() {
            public void onPanelClick(String data) {
                clicks.add(data);
            }
        });
        View page = pageOf(game);
        WebView web = game.findViewById(id(game, "fun_pack_webviewkit"));
        View loading = game.findViewById(id(game, "fun_pack_viewloading"));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://example.com/event", shadowOf(web).getLastLoadedUrl());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/news"));
        assertEquals("https://example.com/news", shadowOf(web).getLastLoadedUrl());
        for (String link : Arrays.asList("https://other.example.org/", "mailto:help@example.com")) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadowOf(game).getNextStartedActivity().getDataString());
        }
        // Page start shows the loading view; progress 100 hides it, and the received title fills
        // the title view.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/event", null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Event");
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("Event", ((TextView) game.findViewById(id(game, "fun_pack_viewtitle"))).getText().toString());

        // With history, back steps back inside the web view and the page stays shown; without
        // history, back hides the page.
        shadowOf(web).setCanGoBack(true);
        game.findViewById(id(game, "fun_pack_backbtn")).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(View.VISIBLE, page.getVisibility());
        shadowOf(web).setCanGoBack(false);
        game.findViewById(id(game, "fun_pack_backbtn")).performClick();
        assertEquals(View.GONE, page.getVisibility());

        // The page is shown again before each close path because the last step left it GONE;
        // otherwise the GONE check would pass without the button doing anything.
        page.setVisibility(View.VISIBLE);
        game.findViewById(id(game, "fun_pack_closebtn")).performClick();
        assertEquals(View.GONE, page.getVisibility());

        page.setVisibility(View.VISIBLE);
        ((JavascriptApi) shadowOf(web).getJavascriptInterface("android")).onPanelClick("shop");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shop"), clicks);
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void splashFadesInTheLogoThenTheNoticeThenLeaves() throws Exception {
        Activity game = ChannelActivity.packedWith(RecordingChannel.class.getName());
        // Uptime when the splash is shown, from which the callbacks measure how long each fade
        // took.
        long shown = SystemClock.uptimeMillis();
        List<String> events = new ArrayList<>();
        sdk.showSplash(game, new ISplashCallback() {
            public void onAnimationStart(Animation animation) {
                // At the notice's start the event records whether 4500 ms or more had passed, and
                // both views' visibility; the expected line has the logo GONE and the notice
                // VISIBLE.
                events.add("notice, logo faded in " + (SystemClock.uptimeMillis() - shown >= 4500) + ", logo "
                        + game.findViewById(id(game, "fun_superlib_splash_img")).getVisibility() + ", notice "
                        + game.findViewById(id(game, "fun_superlib_splash_text")).getVisibility());
            }

            public void onAnimationRepeat(Animation animation) {
                // Recorded so an unexpected repeat would add an entry and fail the list check.
                events.add("repeat");
            }

            public void onAnimationEnd(Animation animation) {
                // 9000 ms is twice the logo stage's 4500, so the end event checks that both stages
                // ran their full time.
                events.add("end, both faded in " + (SystemClock.uptimeMillis() - shown >= 9000));
            }
        });
        View logo = game.findViewById(id(game, "fun_superlib_splash_img"));
        // Kept to check after the sequence that the overlay holding logo and notice was removed
        // from its parent.
        ViewGroup overlay = (ViewGroup) logo.getParent();
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, game.findViewById(id(game, "fun_superlib_splash_text")).getVisibility());

        // Running the main looper plays both fades; the callbacks above fill events during this
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("notice, logo faded in true, logo " + View.GONE + ", notice " + View.VISIBLE,
                "end, both faded in true"), events);
        assertNull(overlay.getParent());
    }

    private static View pageOf(Activity game) {
        // The page is the web view's parent, the view whose visibility the facade toggles to open
        // and close it.
        return (View) game.findViewById(id(game, "fun_pack_webviewkit")).getParent();
    }

    private static int id(Activity game, String name) {
        // Resource ids are looked up by name in the app's package; getIdentifier returns 0 when no
        // id of that name exists.
        return game.getResources().getIdentifier(name, "id", game.getPackageName());
    }
}

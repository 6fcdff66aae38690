/*
 * Drives FunPackSdk the way a game would, in order. It runs init with a listener that prints each
 * result, then login, then a pay with a filled PayParams. It then opens a page with
 * toUrlWithCallback and works it through Robolectric's WebView shadow: first it feeds a title to
 * the page's chrome client, then it clicks a panel through the "android" JavaScript bridge. Last,
 * it shows the splash and advances the main looper's clock ten seconds so the splash's animations
 * can finish.
 */
package com.beldafen.superlib.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldafen.superlib.FunPackSdk;
import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.OrderData;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.listener.IPackSdkListener;
import com.beldafen.superlib.listener.ISplashCallback;
import com.beldafen.superlib.widget.JavascriptApi;
import com.beldafen.superlib.widget.NativePanelClickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The game's part, under Robolectric: the packed channel (ExampleChannel, named in examples/assets)
 * is initialised through FunPackSdk, logs in and pays; a page is opened and a panel clicked on it;
 * the splash is shown. Run: mvn -q test -Dtest=PackSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class PackSdkExample {

    @Test
    public void run() {
        // A plain Activity is enough as the host, because the page's views are later looked up on
        // it by resource name.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FunPackSdk sdk = FunPackSdk.getInstance();

        // Only init and login read their result objects; pay answers with a null OrderData from
        // ExampleChannel, and onPayResult does not touch it.
        sdk.init(game, new IPackSdkListener() {
            public void onInitResult(PackSdkCode code, String result, InitResult initResult) {
                System.out.println("game <- " + code + ", channel " + initResult.getChannel());
            }

            public void onLoginResult(PackSdkCode code, String result, LoginResult loginResult) {
                System.out.println("game <- " + code + ", uid " + loginResult.getUid() + ", sid " + loginResult.getSid());
            }

            public void onLogoutResult(PackSdkCode code, String result) {
                System.out.println("game <- " + code);
            }

            public void onPayResult(PackSdkCode code, String result, OrderData orderData) {
                System.out.println("game <- " + code);
            }

            public void onExitResult(PackSdkCode code, String result) {
                System.out.println("game <- " + code);
            }

            public void onSwitchAccountResult(PackSdkCode code, String result, LoginResult loginResult) {
                System.out.println("game <- " + code);
            }
        });
        System.out.println("channel name: " + sdk.getChannelName());
        sdk.login(game);
        // ExampleChannel's pay prints only the product id and the order number of these fields.
        PayParams payParams = new PayParams();
        payParams.setServerId("1");
        payParams.setRoleId("r1");
        payParams.setRoleName("Hero");
        payParams.setRoleLevel(12);
        payParams.setCpOrderNo("order-1");
        payParams.setProductId("gems_60");
        sdk.pay(game, payParams);

        // The page's panel click comes back here with the data the page passed; JavascriptApi then
        // closes the page.
        sdk.toUrlWithCallback(game, "https://example.com/event", new NativePanelClickEvent() {
            public void onPanelClick(String data) {
                System.out.println("game <- panel click " + data);
            }
        });
        WebView page = game.findViewById(id(game, "fun_pack_webviewkit"));
        // Robolectric loads no real page, so the shadow's last loaded URL shows what was asked
        // for.
        System.out.println("page loading " + shadowOf(page).getLastLoadedUrl());
        // Because no page loads, the title is fed to the page's WebChromeClient by hand, and the
        // title view is then read to see what the client did with it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Event");
        TextView title = game.findViewById(id(game, "fun_pack_viewtitle"));
        System.out.println("page title: " + title.getText());
        ((JavascriptApi) shadowOf(page).getJavascriptInterface("android")).onPanelClick("shop");
        // Idling runs whatever the click and the close left queued on the main looper before the
        // frame's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("page shown after the click: " + (((View) page.getParent()).getVisibility() == View.VISIBLE));

        // Only the start and end of the last animation are printed; repeat is left empty.
        sdk.showSplash(game, new ISplashCallback() {
            public void onAnimationStart(Animation animation) {
                System.out.println("game <- health notice fading in");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                System.out.println("game <- splash over");
            }
        });
        // The splash's animations are timed, so the looper's clock is moved ten seconds to let
        // them reach onAnimationEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Turns a view name into its id within the activity's package; getIdentifier gives 0 for an
     * unknown name, and findViewById then returns null.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}

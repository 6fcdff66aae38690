/*
 * Acts as the TH facade by hand. It first seeds the EfunConfigUtil settings with the sign-in
 * response and the APPSFLYER and ADJUST switches. It then creates com.zalvivik.thsdk.EfunThSdkImpl
 * by reflection and calls it through IThSdkFunc in a game's order: init with ComponentFactory's
 * channel config, login, pay, entering the game, a share, and an exit confirmed through its
 * dialog. The listener's results and the channel's own log lines both reach System.out through
 * ShadowLog, so they appear interleaved in the order they happen.
 */
package com.zalvivik.thsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.OrderData;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.common.ShareInfoEntity;
import com.beldafen.superlib.component.ComponentFactory;
import com.beldafen.superlib.core.th.IThSdkFunc;
import com.beldafen.superlib.listener.IPackSdkListener;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.sdk.listeners.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The TH facade's part (that facade is not in this project), under Robolectric: it creates the Thai
 * channel, holds it as IThSdkFunc and drives it; the Efun SDK stand-in answers and logs (tags
 * EfunSDK, EfunAF, EfunAdjustProxy, EfunPush). Run: mvn -q test -Dtest=ThSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThSdkExample {

    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // the account the Efun sign-in answers with, and the ad switches
        EfunConfigUtil.settings(game).edit()
                .putString(EfunConfigUtil.LOGIN_RESPONSE, "{\"code\":\"1000\",\"userId\":20001,\"sign\":\"a1b2c3\",\"timestamp\":1765000000}")
                .putBoolean(EfunConfigUtil.APPSFLYER, true)
                .putBoolean(EfunConfigUtil.ADJUST, true)
                .apply();
        // Sends every android.util.Log line, print's included, to System.out; it is set before the
        // channel is created so that none of the channel's logs are missed.
        ShadowLog.stream = System.out;

        // Loaded by name, so the example needs only the interface at compile time; the class needs
        // an accessible no-argument constructor, and a missing class fails the test with
        // ClassNotFoundException.
        IThSdkFunc channel = (IThSdkFunc) Class.forName("com.zalvivik.thsdk.EfunThSdkImpl").getDeclaredConstructor().newInstance();
        // ComponentFactory is initialised with the activity before getChannelConfigData is read
        // for init.
        ComponentFactory.getInstance().init(game);
        channel.init(game, ComponentFactory.getInstance().getChannelConfigData(), new IPackSdkListener() {
            public void onInitResult(PackSdkCode code, String result, InitResult initResult) {
                print(code + ", channel " + initResult.getChannel() + ", child channel " + initResult.getChildChannelId());
            }

            public void onLoginResult(PackSdkCode code, String result, LoginResult loginResult) {
                // loginResult may arrive null, so the account details are printed only when it is
                // present.
                print(code + (loginResult == null ? "" : ", uid " + loginResult.getUid() + ", sid " + loginResult.getSid() + ", data " + loginResult.getData()));
            }

            public void onLogoutResult(PackSdkCode code, String result) {
                print(code.toString());
            }

            public void onPayResult(PackSdkCode code, String result, OrderData orderData) {
                print(code.toString());
            }

            public void onExitResult(PackSdkCode code, String result) {
                print(code.toString());
            }

            public void onSwitchAccountResult(PackSdkCode code, String result, LoginResult loginResult) {
                print(code.toString());
            }
        });
        channel.login(game);

        // All seven PayParams fields are filled here, server name included.
        PayParams payParams = new PayParams();
        payParams.setServerId("1");
        payParams.setServerName("Siam");
        payParams.setRoleId("r1");
        payParams.setRoleName("Hero");
        payParams.setRoleLevel(12);
        payParams.setCpOrderNo("order-1");
        payParams.setProductId("gems_60");
        channel.pay(game, payParams);

        // GameRoleInfo keeps the server id as an int and the level as a String, the reverse of
        // PayParams.
        GameRoleInfo role = new GameRoleInfo();
        role.setServerId(1);
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        channel.enterGameDataSubmit(game, role);

        ShareInfoEntity share = new ShareInfoEntity();
        share.setLink("https://example.com/hero");
        share.setContent("Join me");
        // The channel's answer to the share shows up as a toast; ShadowToast gives the text of the
        // latest one, or null if none was shown.
        channel.share(game, 6, share);
        print("toast " + ShadowToast.getTextOfLatestToast());

        // exit asks through a dialog instead of answering at once, so the test presses the
        // positive button and idles the looper to run what the click queued.
        channel.exit(game);
        // The latest dialog is cast to the support AlertDialog; a dialog of any other type would
        // throw ClassCastException here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // what the Efun SDK does after a sign-in
        new EventListener().loginEvent(game, 1);
    }

    /**
     * Logs at info level under tag "game", so these lines join the channel's log lines on
     * System.out.
     */
    private static void print(String text) {
        Log.i("game", "<- " + text);
    }
}

/*
 * Tests EfunThSdkImpl, the TH channel, by reading the calls it makes on EfunSDK from the "EfunSDK"
 * log tag. Before each test a plain activity is built and the channel is inited with child channel
 * AD_TH_EFUN, so listener.codes starts with that init code and the SDK log starts with two entries
 * from init; tests index later codes from 1 and SDK calls from 2. The login outcome follows the
 * stored login response written by signIn, and the pay outcome the SDK's private paid field, set
 * by reflection.
 */
package com.zalvivik.thsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.beldafen.superlib.RecordingListener;
import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.common.ShareInfoEntity;
import com.beldafen.superlib.core.th.IThSdkFunc;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.EfunSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EfunThSdkImplTest {
    /**
     * Code "1000" maps to LOGIN_SUCCESS; userId, sign and timestamp become the LoginResult's uid
     * and uname, sid and data.
     */
    private static final String SIGNED_IN = "{\"code\":\"1000\",\"userId\":20001,\"sign\":\"a1b2\",\"timestamp\":1765000000}";
    private final IThSdkFunc channel = new EfunThSdkImpl();
    private final RecordingListener listener = new RecordingListener();
    private Activity game;

    @Before
    public void initChannel() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Its INIT_SUCCESS is codes[0] in every test.
        channel.init(game, config("AD_TH_EFUN"), listener);
    }

    @Test
    public void initChoosesTheEfunChannelTypeByChildChannel() {
        assertEquals(Arrays.asList(PackSdkCode.INIT_SUCCESS), listener.codes);
        // The channel comes from the config map, and the child channel id is passed through as
        // given.
        assertEquals("efun_th", listener.initResult.getChannel());
        assertEquals("AD_TH_EFUN", listener.initResult.getChildChannelId());
        assertEquals("CHANNEL_EFUN", EfunResConfiguration.getAppPlatform(game));

        // AD_TH_GP switches the platform to CHANNEL_GOOGLE; an unknown child channel also gives
        // CHANNEL_GOOGLE right after AD_TH_EFUN set CHANNEL_EFUN, so the platform is chosen again
        // on every init.
        channel.init(game, config("AD_TH_GP"), listener);
        assertEquals("CHANNEL_GOOGLE", EfunResConfiguration.getAppPlatform(game));
        channel.init(game, config("AD_TH_EFUN"), listener);
        channel.init(game, config("AD_OTHER"), listener);
        assertEquals("CHANNEL_GOOGLE", EfunResConfiguration.getAppPlatform(game));
    }

    @Test
    public void loginShowsTheAdsWallThenMapsTheEfunCode() {
        signIn(SIGNED_IN);
        channel.login(game);
        assertEquals(PackSdkCode.LOGIN_SUCCESS, listener.codes.get(1));
        // uid and uname both come from userId 20001, sid from sign and data from timestamp, all as
        // strings.
        assertEquals(Arrays.asList("20001", "20001", "a1b2", "1765000000"), Arrays.asList(listener.loginResult.getUid(),
                listener.loginResult.getUname(), listener.loginResult.getSid(), listener.loginResult.getData()));
        // The ads wall call comes first in the SDK log, right after init's two entries, and
        // efunLogin follows it.
        assertTrue(sdkCalls().get(2).startsWith("efunAdsWall"));
        assertTrue(sdkCalls().get(3).startsWith("efunLogin"));

        // Expected codes in order: the same response with code "1006" still succeeds, "1101"
        // cancels, "1002" fails, and unparseable text fails. They sit at indices 2 to 5, after
        // init and the first login.
        for (String response : new String[] {SIGNED_IN.replace("1000", "1006"), "{\"code\":\"1101\"}",
                "{\"code\":\"1002\"}", "not json"}) {
            signIn(response);
            channel.login(game);
        }
        assertEquals(Arrays.asList(PackSdkCode.LOGIN_SUCCESS, PackSdkCode.LOGIN_CANCEL, PackSdkCode.LOGIN_FAILUER,
                PackSdkCode.LOGIN_FAILUER), listener.codes.subList(2, 6));
    }

    @Test
    public void logoutDestroysTheFloatWindow() {
        channel.logout(game);

        assertEquals(PackSdkCode.LOGOUT_SUCCESS, listener.codes.get(1));
        // efunLogout is followed by efunDestoryPlatform, which removes the float window.
        assertEquals(Arrays.asList("efunLogout", "efunDestoryPlatform"), sdkCalls().subList(2, 4));
    }

    @Test
    public void payAndThirdPayAnswerUnpaidUnlessPaid() {
        // serverId goes out as serverCode and cpOrderNo as remark; roleId and roleName are left
        // unset and show as null.
        PayParams params = new PayParams();
        params.setServerId("1");
        params.setRoleLevel(12);
        params.setCpOrderNo("order-1");
        params.setProductId("gems_60");
        channel.pay(game, params);
        // With paid set on the SDK instance, thirdPay reports success; the finally block resets it
        // so later tests see unpaid even if thirdPay throws.
        ReflectionHelpers.setField(EfunSDK.getInstance(), "paid", true);
        try {
            channel.thirdPay(game, params);
        } finally {
            ReflectionHelpers.setField(EfunSDK.getInstance(), "paid", false);
        }

        // pay runs while unpaid, so PAY_FAILUER, and thirdPay while paid, so PAY_SUCCESS, at
        // indices 1 and 2 after init.
        assertEquals(Arrays.asList(PackSdkCode.PAY_FAILUER, PackSdkCode.PAY_SUCCESS), listener.codes.subList(1, 3));
        assertTrue(sdkCalls().get(2).startsWith("efunPay EfunPayEntity{ payType=null"));
        assertTrue(sdkCalls().get(2).contains("serverCode=1 roleId=null roleName=null roleLevel=12 remark=order-1 productId=gems_60"));
        // thirdPay sets PAY_THIRD_PLATFORM and sends an empty remark and productId, unlike pay,
        // which leaves payType null and sends the order and product.
        assertTrue(sdkCalls().get(3).startsWith("efunPay EfunPayEntity{ payType=PAY_THIRD_PLATFORM"));
        assertTrue(sdkCalls().get(3).contains("serverCode=1 roleId=null roleName=null roleLevel=12 remark= productId= "));
    }

    @Test
    public void roleFloatWindowServiceTrackingAndPhoneReachTheSdk() {
        // Logging in first gives the channel userId 20001, which the float window and customer
        // service entities carry.
        signIn(SIGNED_IN);
        channel.login(game);
        GameRoleInfo role = new GameRoleInfo();
        role.setServerId(3);
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        channel.enterGameDataSubmit(game, role);
        channel.closeEfunFloatWin(game);
        channel.showCustomService(game, "3", "r1", "Hero", "12");
        channel.trackEvent(game, "level_up", new PayParams());
        // A null PayParams is expected to send nothing, so the five entries from index 4 hold only
        // the level_up tracking event.
        channel.trackEvent(game, "lost", null);
        channel.bindPhone(game, "r1", "3");

        // Index 4 follows init's two entries, the ads wall and efunLogin.
        List<String> calls = sdkCalls().subList(4, 9);
        assertEquals("efunShowPlatform EfunPlatformEntity{ userId=20001 serverCode=3 roleId=r1 roleName=Hero roleLevel=12 remark= }", calls.get(0));
        assertEquals("efunDestoryPlatform", calls.get(1));
        assertTrue(calls.get(2).startsWith("efunCustomerService EfunCustomerServiceEntity{ userId=20001 serverCode=3"));
        assertTrue(calls.get(3).startsWith("efunTrackingEvent EfunTrackingEventEntity{ eventCode=level_up"));
        assertTrue(calls.get(4).startsWith("efunBindPhone"));
    }

    @Test
    public void shareByTypeToastsTheResult() throws Exception {
        File image = new File(game.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4×4 PNG file so the image share has a readable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareInfoEntity facebook = new ShareInfoEntity();
        facebook.setImgLocalPath(image.getPath());
        ShareInfoEntity line = new ShareInfoEntity();
        line.setLink("https://example.com/hero");
        ShareInfoEntity missing = new ShareInfoEntity();
        missing.setImgLocalPath(new File(game.getCacheDir(), "none.png").getPath());

        // Expected: type 5 shares to facebook, 6 to line and 7 to whatsapp. Each of the four calls
        // toasts, but the missing image ends in "share failure" without an efunShare call, which
        // leaves three platforms.
        channel.share(game, 5, facebook);
        channel.share(game, 6, line);
        channel.share(game, 7, new ShareInfoEntity());
        channel.share(game, 5, missing);

        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("share failure", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("facebook", "line", "whatsapp"), sdkCalls().stream().filter(c -> c.startsWith("efunShare"))
                .map(c -> c.replaceAll(".*platform=(\\w+).*", "$1")).collect(Collectors.toList()));
    }

    @Test
    public void exitDialogConfirmsOrCancels() {
        channel.exit(game);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming should report EXIT_SUCCESS and dismiss the dialog; idling runs work the click
        // posted before the second exit starts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        channel.exit(game);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(PackSdkCode.EXIT_SUCCESS, PackSdkCode.EXIT_FAILURE), listener.codes.subList(1, 3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lifecycleAndPermissionResultsReachTheSdk() {
        channel.onCreate(game, null);
        channel.onStart(game);
        channel.onResume(game);
        channel.onActivityResult(game, 1, 2, new Intent());
        channel.onRequestPermissionsResult(game, 7, new String[] {"android.permission.CAMERA"}, new int[] {0});
        channel.onPause(game);
        channel.onStop(game);
        channel.onRestart(game);
        channel.onDestroy(game);

        // Each entry is cut to its first word and init's two entries are skipped. The permission
        // result arrives as efunRequestPermissionResult, and onDestroy logs efunDestoryPlatform
        // before onDestroy.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onActivityResult", "efunRequestPermissionResult",
                "onPause", "onStop", "onRestart", "efunDestoryPlatform", "onDestroy"),
                sdkCalls().stream().skip(2).map(c -> c.split(" ")[0]).collect(Collectors.toList()));
        // Index 6 is after init's two entries and onCreate, onStart, onResume and
        // onActivityResult; the entry shows request code, permissions and results as passed.
        assertEquals("efunRequestPermissionResult 7 [android.permission.CAMERA] [0]", sdkCalls().get(6));
    }

    /**
     * Builds a config with channel fixed to "efun_th" and the child channel under test.
     */
    private static ChannelConfig config(String childChannel) {
        Map<String, String> configs = new HashMap<>();
        configs.put("channel", "efun_th");
        configs.put("childChannel", childChannel);
        return new ChannelConfig(configs);
    }

    private void signIn(String loginResponse) {
        // commit writes synchronously, so the next login reads this response.
        EfunConfigUtil.settings(game).edit().putString(EfunConfigUtil.LOGIN_RESPONSE, loginResponse).commit();
    }

    private static List<String> sdkCalls() {
        // SDK calls as logged messages in call order, init's two entries included.
        return ShadowLog.getLogsForTag("EfunSDK").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}

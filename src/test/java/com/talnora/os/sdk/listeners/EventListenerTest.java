/*
 * Checks which analytics events EventListener sends for login and register, driven by flags in the
 * shared settings that EfunConfigUtil.settings returns. Each test writes the settings through
 * settings(), calls the listener, and reads back the Robolectric log, where each event appears
 * under a tag starting with "Efun" other than "EfunSDK". events() turns those entries into "tag
 * message" strings in log order.
 */
package com.talnora.os.sdk.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EventListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventListener listener = new EventListener();

    @Test
    public void loginEventSendsTheSwitchedOnEventsAndAPushLogin() {
        // The stored login response carries userId 20001, which the push login reports; all three
        // senders are switched on and the channel advertising id is empty.
        settings("{\"code\":\"1000\",\"userId\":20001}", true, true, "");
        // Sets the channel type that the push login reports as store=CHANNEL_EFUN.
        EfunSDK.getInstance().efunChannelType(null, EfunChannelType.CHANNEL_EFUN);
        listener.loginEvent(context, 1);

        assertEquals(Arrays.asList("EfunAF addNextDayLoginEvent", "EfunAdjustProxy addNextDayLoginEvent",
                "EfunPush onLogin EfunPushEntity{ store=CHANNEL_EFUN userId=20001 }"), events());
    }

    @Test
    public void aChannelAdvertisingIdStopsAppsFlyerAndAnUnparsedLoginStopsThePush() {
        // A non-empty channel advertising id is expected to keep the AppsFlyer event from being
        // sent, and an unparseable login response to stop the push login, leaving only the Adjust
        // event.
        settings("not json", true, true, "channel-ad-1");
        listener.loginEvent(context, 1);

        assertEquals(Arrays.asList("EfunAdjustProxy addNextDayLoginEvent"), events());
    }

    @Test
    public void registerEventSendsFacebookAdjustAndTheAppsFlyerEventOfItsType() {
        settings(null, true, false, "");
        // Each type sends the registration event and the next-day login event, then a register
        // event chosen by type: 3 gives af_fb_register, 1 af_mc_register, 10 af_efun_register, and
        // 2 none. Adjust is off, so nothing comes from EfunAdjustProxy: 3 + 3 + 3 + 2 = 11
        // entries.
        for (int type : new int[] {3, 1, 10, 2}) {
            listener.registerEvent(context, type);
        }

        assertEquals(Arrays.asList("EfunAdsEntrance efunFbLogRegistrationEvent efun", "EfunAF addNextDayLoginEvent",
                "EfunAF addRegisterEvent af_fb_register",
                "EfunAdsEntrance efunFbLogRegistrationEvent efun", "EfunAF addNextDayLoginEvent",
                "EfunAF addRegisterEvent af_mc_register",
                "EfunAdsEntrance efunFbLogRegistrationEvent efun", "EfunAF addNextDayLoginEvent",
                "EfunAF addRegisterEvent af_efun_register",
                "EfunAdsEntrance efunFbLogRegistrationEvent efun", "EfunAF addNextDayLoginEvent"), events());

        // The log is not cleared, so the events of this call start at index 11, after the loop's
        // 11; subList(11, 13) takes exactly the two Adjust entries.
        settings(null, false, true, "");
        listener.registerEvent(context, 3);
        assertEquals(Arrays.asList("EfunAdjustProxy addNextDayLoginEvent", "EfunAdjustProxy adjustEventTracking registration"),
                events().subList(11, 13));
    }

    /**
     * One flag writes both the AppsFlyer and the Facebook keys, so tests switch them together;
     * commit writes synchronously, so the listener reads the new values on its next call.
     */
    private void settings(String loginResponse, boolean appsflyerAndFacebook, boolean adjust, String channelAdId) {
        EfunConfigUtil.settings(context).edit()
                .putString(EfunConfigUtil.LOGIN_RESPONSE, loginResponse)
                .putBoolean(EfunConfigUtil.APPSFLYER, appsflyerAndFacebook)
                .putBoolean(EfunConfigUtil.FB_EVENT, appsflyerAndFacebook)
                .putBoolean(EfunConfigUtil.ADJUST, adjust)
                .putString(EfunConfigUtil.CHANNEL_ADVERTISING_ID, channelAdId)
                .commit();
    }

    private static List<String> events() {
        // Entries under "EfunSDK" are left out so only the event senders remain.
        return ShadowLog.getLogs().stream().filter(log -> log.tag.startsWith("Efun") && !log.tag.equals("EfunSDK"))
                .map(log -> log.tag + " " + log.msg).collect(Collectors.toList());
    }
}

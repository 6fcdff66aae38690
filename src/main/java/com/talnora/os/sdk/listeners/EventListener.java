/*
 * Reports login and registration events to attribution services chosen by app configuration, then
 * registers the signed-in user with push. loginEvent and registerEvent each check configuration
 * flags to decide whether the AppsFlyer, Adjust or Facebook calls run. Both end in
 * efunLoginFirebase, which reads the stored login response and, when it parses, sends a push login
 * with the store platform and user id.
 */
package com.talnora.os.sdk.listeners;

import android.content.Context;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.feature.push.EfunPush;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.ads.EfunAdsEntrance;
import com.talnora.os.control.AdsEventListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.sdk.entrance.entity.EfunPushEntity;

public class EventListener extends AdsEventListener{


	
	private void efunLoginFirebase(Context context){
		String loginResult = EfunLoginHelper.fetchLoginReponse(context);
		LoginParameters loginParameters = EfunLoginHelper.paresLoginResult(loginResult);
		// If the stored response does not parse into parameters, the push login is skipped.
		if(loginParameters!=null){
			EfunPushEntity loginPush=new EfunPushEntity.BuildLogin()
					.setStore(EfunResConfiguration.getAppPlatform(context))
					.setUserId("" + loginParameters.getUserId())
					.build();
			EfunPush push=new EfunPush();
			push.onLogin(context,loginPush);
		}
	}
	
	
	@Override
	public void loginEvent(Context context,int type) {
		EfunLogUtil.logI("efunalex", "login event:"+type);
		// AppsFlyer runs only when the config reports no channel advertising id and AppsFlyer is
		// enabled.
		if (!EfunConfigUtil.hasChannelAdverstingId(context)&&EfunConfigUtil.isAppsflyer(context)) {

			EfunAF.getInstance().addNextDayLoginEvent(context);
		}
		
		if (EfunConfigUtil.isAdjust(context)) {
			EfunAdjustProxy.getInstance().addNextDayLoginEvent(context);

		}
		efunLoginFirebase(context);
	}

	@Override
	public void registerEvent(Context context, int registerType) {
		EfunLogUtil.logI("efunalex", "register event:"+registerType);
		if (!EfunConfigUtil.hasChannelAdverstingId(context)&&EfunConfigUtil.isFbEvent(context)) {
			EfunAdsEntrance.getInstance(context).efunFbLogRegistrationEvent(context, "efun");

		}
		// adjust registration event
		if(EfunConfigUtil.isAdjust(context)){
			// A registration also counts as a next-day login for Adjust, recorded before the
			// registration event is tracked.
			EfunAdjustProxy.getInstance().addNextDayLoginEvent(context);
			EfunAdjustProxy.getInstance().adjustEventTracking(context, "registration");
		}
		
		
		if (!EfunConfigUtil.hasChannelAdverstingId(context)&&EfunConfigUtil.isAppsflyer(context)) {

			EfunAF.getInstance().addNextDayLoginEvent(context);
			// Types 3, 1 and 10 map to separate AppsFlyer register events; any other type sends
			// only the next-day login event above.
			switch (registerType) {
			case 3:
				EfunAF.getInstance().addRegisterEvent(context, "af_fb_register");
				break;

			case 1:
				EfunAF.getInstance().addRegisterEvent(context, "af_mc_register");
				break;
			case 10:
				EfunAF.getInstance().addRegisterEvent(context, "af_efun_register");
				break;

			}
		}
		efunLoginFirebase(context);
	}

}

package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

import java.util.Arrays;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * its entrance. Sign-in answers with the account stored in the app's settings (EfunConfigUtil), pay
 * answers unpaid (only a test sets the field paid), the ads wall shows nothing, phone binding fails
 * (no phone service here), and every other call logs what it was given under the tag EfunSDK.
 */
public class EfunSDK {
    private static final String TAG = "EfunSDK";
    private static final EfunSDK instance = new EfunSDK();
    private EfunChannelType channelType;
    private boolean paid;

    public static EfunSDK getInstance() {
        return instance;
    }

    public EfunChannelType getChannelType() {
        return channelType;
    }

    public void efunChannelType(Activity context, EfunChannelType channelType) {
        this.channelType = channelType;
        EfunLogUtil.logI(TAG, "efunChannelType " + channelType);
    }

    public void initial(Activity context) {
        EfunLogUtil.logI(TAG, "initial");
    }

    /**
     * Answers with the stored login response; with none, or one that does not parse, with code -1.
     */
    public void efunLogin(Activity context, EfunLoginEntity entity) {
        LoginParameters loginParameters = EfunLoginHelper.paresLoginResult(EfunLoginHelper.fetchLoginReponse(context));
        if (loginParameters == null) {
            loginParameters = new LoginParameters();
            loginParameters.setCode("-1");
        }
        EfunLogUtil.logI(TAG, "efunLogin " + EfunLogUtil.describe(loginParameters));
        entity.getLoginListener().onFinishLoginProcess(loginParameters);
    }

    public void efunLogout(Activity context, EfunLogoutEntity entity) {
        EfunLogUtil.logI(TAG, "efunLogout");
        entity.getLogoutListener().afterLogout();
    }

    public void efunAdsWall(Activity context, EfunAdsWallEntity entity) {
        EfunLogUtil.logI(TAG, "efunAdsWall " + EfunLogUtil.describe(entity));
        entity.getCloseCallBack().webViewClosed();
    }

    /**
     * Answers unpaid: there is no billing here. Only a test, setting the field paid itself, makes it
     * answer paid.
     */
    public void efunPay(Activity context, EfunPayEntity entity) {
        EfunLogUtil.logI(TAG, "efunPay " + EfunLogUtil.describe(entity));
        if (paid) {
            entity.getPayCallBack().onPaySuccess(new Bundle());
        } else {
            entity.getPayCallBack().onPayFailure(new Bundle());
        }
    }

    public void efunShare(Activity context, EfunShareEntity entity) {
        if (entity == null) {
            return;
        }
        EfunLogUtil.logI(TAG, "efunShare " + EfunLogUtil.describe(entity));
        if (entity.hasContent()) {
            entity.getShareCallback().onShareSuccess(new Bundle());
        } else {
            entity.getShareCallback().onShareFail(new Bundle());
        }
    }

    public void efunBindPhone(Activity context, EfunBindPhoneEntity entity) {
        EfunLogUtil.logI(TAG, "efunBindPhone " + EfunLogUtil.describe(entity));
        entity.getBindCallback().onBindResult(2, "no phone service");
    }

    public void efunShowPlatform(Activity context, EfunPlatformEntity entity) {
        EfunLogUtil.logI(TAG, "efunShowPlatform " + EfunLogUtil.describe(entity));
    }

    public void efunDestoryPlatform(Activity context) {
        EfunLogUtil.logI(TAG, "efunDestoryPlatform");
    }

    public void efunCustomerService(Activity context, EfunCustomerServiceEntity entity) {
        EfunLogUtil.logI(TAG, "efunCustomerService " + EfunLogUtil.describe(entity));
    }

    public void efunTrackingEvent(Activity context, EfunTrackingEventEntity entity) {
        EfunLogUtil.logI(TAG, "efunTrackingEvent " + EfunLogUtil.describe(entity));
    }

    public void efunRequestPermissionResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        EfunLogUtil.logI(TAG, "efunRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public void onCreate(Activity context, Bundle savedInstanceState) {
        EfunLogUtil.logI(TAG, "onCreate " + savedInstanceState);
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        EfunLogUtil.logI(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onStart(Activity context) {
        EfunLogUtil.logI(TAG, "onStart");
    }

    public void onRestart(Activity context) {
        EfunLogUtil.logI(TAG, "onRestart");
    }

    public void onResume(Activity context) {
        EfunLogUtil.logI(TAG, "onResume");
    }

    public void onPause(Activity context) {
        EfunLogUtil.logI(TAG, "onPause");
    }

    public void onStop(Activity context) {
        EfunLogUtil.logI(TAG, "onStop");
    }

    public void onDestroy(Activity context) {
        EfunLogUtil.logI(TAG, "onDestroy");
    }
}

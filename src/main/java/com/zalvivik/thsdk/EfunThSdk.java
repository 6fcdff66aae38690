/*
 * Wraps the EfunSDK singleton behind the pack-SDK contract, turning its callbacks into PackSdkCode
 * results on one shared IPackSdkListener. init stores that listener and the channel config, picks
 * an EfunChannelType, starts EfunSDK and reports success at once; every later result goes through
 * the same listener, so init must come first. A successful login stores the user id in mUserId.
 * pay, thirdPay, showFloatWin, trackEvent and toEfunCustomService then send that id to EfunSDK,
 * and before a login they send an empty string. The Activity lifecycle methods relay to EfunSDK
 * one to one, except onDestroy, which first tears down the platform view that closeFloatWin also
 * removes.
 */
package com.zalvivik.thsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.web.ads.inter.EfunAdsWeb;
import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.listener.IPackSdkListener;

public class EfunThSdk {

    private static final String TAG = "EfunThSdk";

    /**
     * Eager singleton: created when the class loads, and the private constructor keeps it the only
     * instance, so all callers share mUserId and the listener.
     */
    private static final EfunThSdk ourInstance = new EfunThSdk();

    /**
     * Set by init and used by every result callback below; until init runs it is null.
     */
    private IPackSdkListener packSdkListener;

    private ChannelConfig config;

    private Activity context;

    public static EfunThSdk getInstance() {
        return ourInstance;
    }

    /**
     * Empty until a login callback reports code 1000 or 1006; logout leaves it unchanged, so the
     * last logged-in id stays in use.
     */
    private String mUserId;

    private EfunThSdk() {
        mUserId = "";
    }

    /**
     *  初始化SDK
     *  @param context 当前Activity对象
     *  @param config  渠道配置信息
     *  @param packSdkListener 统一回调实例
     */
    public void init(Activity context, ChannelConfig config, IPackSdkListener packSdkListener) {
        Log.i(TAG, "into efun init");
        this.context = context;
        this.packSdkListener = packSdkListener;
        this.config = config;
        // config must supply childChannel, because a Java switch on a null String throws
        // NullPointerException.
        String childChannel = config.getParam("childChannel");
        // Only "AD_TH_EFUN" selects CHANNEL_EFUN; "AD_TH_GP" and any unrecognised value both fall
        // to CHANNEL_GOOGLE.
        switch (childChannel) {
            case "AD_TH_GP"://Google Play TH
                EfunSDK.getInstance().efunChannelType(context, EfunChannelType.CHANNEL_GOOGLE);
                break;
            case "AD_TH_EFUN":
                EfunSDK.getInstance().efunChannelType(context, EfunChannelType.CHANNEL_EFUN);
                break;
            default:
                EfunSDK.getInstance().efunChannelType(context, EfunChannelType.CHANNEL_GOOGLE);
                break;
        }
        EfunSDK.getInstance().initial(context);
        // Success is reported synchronously, straight after initial returns, without waiting for
        // any EfunSDK callback; the result carries the "channel" and "childChannel" config values
        // with the forum flag off.
        InitResult resultData = new InitResult(config.getParam("channel"), true);
        resultData.setShowBbs(false);
        resultData.setChildChannelId(config.getParam("childChannel"));
        packSdkListener.onInitResult(PackSdkCode.INIT_SUCCESS, "INIT_SUCCESS", resultData);
    }

    /**
     * 登录-登录结果通过统一回调返回（成功、取消或失败）。
     *
     * @param context 当前Activity对象
     */
    public void login(final Activity context) {
        try {
            // The ads wall opens on every login call, before the login UI; any exception it throws
            // is logged and swallowed so that login still goes ahead.
            adsWall(context);
        }catch (Exception e){
            Log.e(TAG, "open ads wall failed.");
            e.printStackTrace();
        }
        Log.i(TAG, "into efun login");
        /***登录接口为异步-请监听返回的code结果，1000与1006为登录成功，1101为取消登录，其他为登录失败***/
        EfunLoginEntity loginEntity = new EfunLoginEntity(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParameters) {
                // Codes are compared as strings with the literal on the left, so a null code
                // matches no branch and ends as LOGIN_FAILUER. For example, code "1006" with
                // userId 42 yields uid "42", uname "42", sid = sign and data = timestamp.
                if ("1000".equals(loginParameters.getCode())) {
                    //1000 login success
                    mUserId = String.valueOf(loginParameters.getUserId());
                    LoginResult lr = new LoginResult();
                    lr.setSid(loginParameters.getSign());
                    lr.setUid(String.valueOf(loginParameters.getUserId()));
                    // No display name comes from the login result, so the numeric user id doubles
                    // as the user name.
                    lr.setUname(String.valueOf(loginParameters.getUserId()));
                    lr.setData(String.valueOf(loginParameters.getTimestamp()));
                    packSdkListener.onLoginResult(PackSdkCode.LOGIN_SUCCESS, "", lr);
                } else if ("1006".equals(loginParameters.getCode())) {
                    //1006 login success
                    mUserId = String.valueOf(loginParameters.getUserId());
                    // Same mapping as the 1000 branch; the two success codes build identical
                    // results.
                    LoginResult lr = new LoginResult();
                    lr.setSid(loginParameters.getSign());
                    lr.setUid(String.valueOf(loginParameters.getUserId()));
                    lr.setUname(String.valueOf(loginParameters.getUserId()));
                    lr.setData(String.valueOf(loginParameters.getTimestamp()));
                    packSdkListener.onLoginResult(PackSdkCode.LOGIN_SUCCESS, "", lr);
                } else if ("1101".equals(loginParameters.getCode())) {
                    //1101 user cancel
                    packSdkListener.onLoginResult(PackSdkCode.LOGIN_CANCEL, "LOGIN_CANCEL", null);
                } else {
                    // Every code other than the three above, including null, is treated as a
                    // failure with no LoginResult.
                    packSdkListener.onLoginResult(PackSdkCode.LOGIN_FAILUER, "LOGIN_FAILUER", null);
                }
            }
        });
        EfunSDK.getInstance().efunLogin(context, loginEntity);
    }

    /**
     * 登出
     *
     * @param context 当前Activity对象
     */
    public void logout(final Activity context) {
        Log.i(TAG, "into efun logout");
        // LOGOUT_SUCCESS is sent only from afterLogout, so the caller hears nothing unless EfunSDK
        // runs that callback.
        EfunSDK.getInstance().efunLogout(context, new EfunLogoutEntity(new EfunLogoutListener() {
            @Override
            public void afterLogout() {
                Log.i(TAG, "execute efun logout callback");
                // The platform view is torn down before success is reported, so the listener sees
                // a state with it already gone.
                EfunSDK.getInstance().efunDestoryPlatform(context);
                packSdkListener.onLogoutResult(PackSdkCode.LOGOUT_SUCCESS, "LOGOUT_SUCCESS");
            }
        }));
    }

    private void adsWall(final Activity context) {
        // Built from the default ads-wall entity; closing the web view is only logged and triggers
        // no further step.
        EfunSDK.getInstance().efunAdsWall(context,
                EfunAdsWallEntity.getAdsWallDefault(true, 1f, 1f, new EfunAdsWeb.CloseCallBack() {
                    @Override
                    public void webViewClosed() {
                        Log.i(TAG, "ads wall closed.");
                    }
                }));
    }

    /**
     * 显示浮点窗，确保初始化已经成功后再进行调用
     *
     * @param context 当前Activity对象
     * @param serverId 服务器Id
     * @param roleId 角色ID
     * @param roleName 角色名称
     * @param roleLv 角色等级
     */
    public void showFloatWin(Activity context, String serverId, String roleId, String roleName, String roleLv) {
        Log.i(TAG, "showFloatWin by params : serverId ->" + serverId + ",roleId -> " + roleId + ", roleName ->" + roleName + ", roleLv ->" + roleLv);
        // mUserId comes first, so an empty id is sent if no login has succeeded; the final field
        // is always an empty string.
        EfunPlatformEntity ptEntity = new EfunPlatformEntity(mUserId,
                serverId,
                roleId,
                roleName,
                roleLv,
                "");
        EfunSDK.getInstance().efunShowPlatform(context, ptEntity);
    }

    /**
     * 应用内支付
     *
     * @param context 当前Activity对象
     * @param payParams 支付传入数据实体
     */
    public void pay(Activity context, PayParams payParams) {
        Log.i(TAG, "pay :" + JSON.toJSONString(payParams));
        // The account id comes from the last successful login, not from payParams.
        String userId = mUserId;
        String serverCode = payParams.getServerId();
        String roleId = payParams.getRoleId();
        String roleName = payParams.getRoleName();
        // String.valueOf turns the role level into text whatever its numeric type; for example 35
        // becomes "35".
        String roleLevel = String.valueOf(payParams.getRoleLevel());
        // The game's own order number travels as the payment remark, which is how this payment is
        // tied back to the game order.
        String remark = payParams.getCpOrderNo();
        String productId = payParams.getProductId();
        EfunPayEntity entity = new EfunPayEntity(userId, serverCode, roleId, roleName, roleLevel, remark, productId, new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle data) {
                // The Bundle from EfunSDK is dropped; the listener gets only the code and a null
                // data object, for both success and failure.
                packSdkListener.onPayResult(PackSdkCode.PAY_SUCCESS, "PAY_SUCCESS", null);
            }

            @Override
            public void onPayFailure(Bundle data) {
                packSdkListener.onPayResult(PackSdkCode.PAY_FAILUER, "PAY_FAILUER", null);
            }
        });
        EfunSDK.getInstance().efunPay(context, entity);
    }

    /**
     * 第三方平台支付
     *
     * @param context 当前Activity对象
     * @param payParams 支付传入数据实体
     */
    public void thirdPay(Activity context, PayParams payParams) {
        Log.i(TAG, "pay :" + JSON.toJSONString(payParams));
        String userId = mUserId;
        String serverCode = payParams.getServerId();
        String roleId = payParams.getRoleId();
        String roleName = payParams.getRoleName();
        String roleLevel = String.valueOf(payParams.getRoleLevel());
        // Unlike pay, this uses the PAY_THIRD_PLATFORM type and sends empty strings for the remark
        // and product id, so no game order number or product id is passed.
        EfunPayEntity entity = new EfunPayEntity(EfunPayType.PAY_THIRD_PLATFORM, userId, serverCode, roleId, roleName, roleLevel, "", "", new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle data) {
                packSdkListener.onPayResult(PackSdkCode.PAY_SUCCESS, "PAY_SUCCESS", null);
            }

            @Override
            public void onPayFailure(Bundle data) {
                packSdkListener.onPayResult(PackSdkCode.PAY_FAILUER, "PAY_FAILUER", null);
            }
        });
        EfunSDK.getInstance().efunPay(context, entity);
    }

    /**
     *
     * @param context 当前Activity对象
     * @param savedInstanceState
     */
    public void onCreate(Activity context, Bundle savedInstanceState) {
        // Lifecycle relay: each of these methods hands its Activity event to the matching EfunSDK
        // method unchanged.
        EfunSDK.getInstance().onCreate(context, savedInstanceState);
    }

    /**
     *
     * @param context 当前Activity对象
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        EfunSDK.getInstance().onActivityResult(context, requestCode, resultCode, data);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onResume(Activity context) {
        EfunSDK.getInstance().onResume(context);
    }

    /**
     * 关闭游戏浮点窗
     * @param context 当前Activity对象
     */
    public void closeFloatWin(Activity context) {
        // The same teardown call that logout, exit and onDestroy make.
        EfunSDK.getInstance().efunDestoryPlatform(context);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onStop(Activity context) {
        EfunSDK.getInstance().onStop(context);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onPause(Activity context) {
        EfunSDK.getInstance().onPause(context);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onDestroy(Activity context) {
        // Removes the platform view before EfunSDK handles onDestroy.
        EfunSDK.getInstance().efunDestoryPlatform(context);
        EfunSDK.getInstance().onDestroy(context);
    }

    /**
     * 请将此方法放置到当前Activity重写的OnRequestPermissionsResult方法中
     * @param context 当前Activity对象
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Has to be called from the Activity's own permission-result override, because EfunSDK
        // receives permission results only through this relay.
        EfunSDK.getInstance().efunRequestPermissionResult(context, requestCode, permissions, grantResults);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onRestart(Activity context) {
        EfunSDK.getInstance().onRestart(context);
    }

    /**
     *
     * @param context 当前Activity对象
     */
    public void onStart(Activity context) { EfunSDK.getInstance().onStart(context); }

    /**
     *
     * @param context 当前Activity对象
     * @param eventCode 事件码
     * @param params 事件实体对象
     */
    public void trackEvent(Activity context, String eventCode, PayParams params) {
        Log.i(TAG, "trackEvent ->" + eventCode);
        Log.i(TAG, "data -> " + JSON.toJSONString(params));
        // Any exception while building or sending the event, such as a NullPointerException from a
        // null params, is printed and swallowed, so a tracking failure never reaches the caller.
        try {
            EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity.TrackingEventBuilder(eventCode)
                    .setRoleInfo(params.getRoleId(), params.getRoleName(), String.valueOf(params.getRoleLevel()))
                    .setServerInfo(params.getServerId(), params.getServerName())
                    .setUserId(mUserId)
                    .build();
            EfunSDK.getInstance().efunTrackingEvent(context, trackingEventEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *
     * @param context 当前Activity对象
     * @param serverId 服务器Id
     * @param roleId 角色Id
     * @param roleName 角色名称
     * @param roleLv 角色等级
     */
    public void toEfunCustomService(Activity context, String serverId, String roleId, String roleName, String roleLv) {
        Log.i(TAG, "toEfunCustomService by params : serverId ->" + serverId + ",roleId -> " + roleId + ", roleName ->" + roleName + ", roleLv ->" + roleLv);
        // Same argument order as showFloatWin: the logged-in id, then the role data, then an empty
        // final field.
        EfunCustomerServiceEntity ecsEntity = new EfunCustomerServiceEntity(mUserId,
                serverId,
                roleId,
                roleName,
                roleLv,
                "");
        EfunSDK.getInstance().efunCustomerService(context, ecsEntity);
    }


    /**
     * 退出游戏
     * @param context 当前Activity对象
     */
    public void exit(final Activity context){
        // Confirming tears down the platform and then sends EXIT_SUCCESS; the negative button
        // sends EXIT_FAILURE. Dismissing the cancelable dialog with back or an outside touch calls
        // neither listener, so then no exit result is sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("คุณต้องการออกจากเกม ใช่หรือไม่");
        builder.setTitle("ออกเกม");
        builder.setPositiveButton("ยืนยัน", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EfunSDK.getInstance().efunDestoryPlatform(context);
                packSdkListener.onExitResult(PackSdkCode.EXIT_SUCCESS, "EXIT_SUCCESS");
            }
        });

        builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                packSdkListener.onExitResult(PackSdkCode.EXIT_FAILURE, "EXIT_FAILURE");
            }
        });

        builder.show();
    }

    private void checkPhoneValid(final Activity context, String roleId, String serverId){
        // Bind type 2; the callback shows one toast for result type 1 and another for type 2, and
        // does nothing for any other type.
        EfunBindPhoneEntity efunBindPhoneEntity = new EfunBindPhoneEntity(2, roleId, serverId, new EfunBindCallback() {
            @Override
            public void onBindResult(int type, String result) {
                switch (type){
                    case 1:
                        Toast.makeText(context, "ผูกติดสำเร็จ", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "ผูกติดล้มเหลว", Toast.LENGTH_SHORT).show();
                        break;
                    default: break;
                }
            }
        });
        EfunSDK.getInstance().efunBindPhone(context, efunBindPhoneEntity);
    }

    public void bindPhone(final Activity context, String roleId, String serverId){
        Log.i(TAG, "bindPhone , roleId:"+roleId+",serverId:" + serverId);
        // Bind type 1; the result is neither shown nor sent to the pack listener, so callers get
        // no outcome from this call.
        EfunBindPhoneEntity bindEntity = new EfunBindPhoneEntity(1, roleId, serverId, new EfunBindCallback() {
            @Override
            public void onBindResult(int result, String message) {
                // 绑定结果不做处理
                switch (result) {
                    default:
                        break;
                }

            }
        });
        EfunSDK.getInstance().efunBindPhone(context, bindEntity);

    }

}

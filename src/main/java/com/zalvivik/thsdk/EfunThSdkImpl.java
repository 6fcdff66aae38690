/*
 * Implements IThSdkFunc by passing nearly every call to the EfunThSdk singleton, which keeps the
 * login state and the pack listener. Interface methods with no counterpart, such as
 * setActivityCallback, onNewIntent and invite, are empty. share is the one method with its own
 * logic: it builds a Facebook, LINE or WhatsApp share entity from the caller's data and hands it
 * straight to EfunSDK. Share outcomes are shown as toasts, not reported to the pack listener.
 * enterGameDataSubmit turns the game's role-entry report into showing the float window.
 */
package com.zalvivik.thsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.interfaces.feature.share.util.EfunLineShare;
import com.talnora.interfaces.feature.share.util.EfunWhatsAppShare;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.beldafen.superlib.common.ChannelConfig;
import com.beldafen.superlib.common.GameRoleInfo;
import com.beldafen.superlib.common.PayParams;
import com.beldafen.superlib.common.ShareInfoEntity;
import com.beldafen.superlib.core.th.IThSdkFunc;
import com.beldafen.superlib.listener.IActivityCallback;
import com.beldafen.superlib.listener.IPackSdkListener;

import java.io.FileInputStream;

public class EfunThSdkImpl implements IThSdkFunc {

    @Override
    public void init(Activity context, ChannelConfig config, IPackSdkListener packSdkListener) {
        EfunThSdk.getInstance().init(context, config, packSdkListener);
    }

    /**
     * No-op: Activity callbacks from the framework are not kept, because EfunThSdk receives
     * lifecycle events through the relay methods.
     */
    @Override
    public void setActivityCallback(IActivityCallback actCallback) {
    }

    @Override
    public void login(Activity context) {
        EfunThSdk.getInstance().login(context);
    }

    @Override
    public void logout(Activity context) {
        EfunThSdk.getInstance().logout(context);
    }

    @Override
    public void exit(Activity context) {
        EfunThSdk.getInstance().exit(context);
    }

    @Override
    public void pay(Activity context, PayParams payParams) {
        EfunThSdk.getInstance().pay(context, payParams);
    }

    @Override
    public void onCreate(Activity context, Bundle savedInstanceState) {
        EfunThSdk.getInstance().onCreate(context, savedInstanceState);
    }

    @Override
    public void onStart(Activity context) {
        EfunThSdk.getInstance().onStart(context);
    }

    @Override
    public void onPause(Activity context) {
        EfunThSdk.getInstance().onPause(context);
    }

    @Override
    public void onResume(Activity context) {
        EfunThSdk.getInstance().onResume(context);
    }

    @Override
    public void onKeyUp(Activity context) {

    }

    @Override
    public void onNewIntent(Intent newIntent) {
    }

    @Override
    public void onRestart(Activity context) {
        EfunThSdk.getInstance().onRestart(context);
    }

    @Override
    public void onStop(Activity context) {
        EfunThSdk.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        EfunThSdk.getInstance().onDestroy(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        EfunThSdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity ctx) {

    }

    @Override
    public void enterGameDataSubmit(Activity context, GameRoleInfo roleInfo) {
        // Entering the game opens the float window with the role data; String.valueOf accepts the
        // server id whatever type GameRoleInfo returns, and the user id comes from the last login.
        EfunThSdk.getInstance().showFloatWin(context,
                String.valueOf(roleInfo.getServerId()),
                roleInfo.getRoleId(),
                roleInfo.getRoleName(),
                roleInfo.getRoleLevel());
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        EfunThSdk.getInstance().onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }

    @Override
    public void toUserCenter(Activity context) {
    }

    @Override
    public void bindPhone(Activity context, String roleId, String serverId) {
        EfunThSdk.getInstance().bindPhone(context, roleId, serverId);
    }

    @Override
    public void thirdPay(Activity context, PayParams payParams) {
        EfunThSdk.getInstance().thirdPay(context, payParams);
    }

    @Override
    public void invite(Activity context, String serverId, String roleId, String roleName, String roleLv) {
    }

    @Override
    public void share(Activity context, int shareType, ShareInfoEntity shareEntity) {
        Log.i("EfunThSdkImpl", "toEfunCustomService by params : " + JSON.toJSONString(shareEntity));
        // For shareType values other than 5, 6 and 7 this is still null when efunShare is called.
        EfunShareEntity efunShareEntity = null;
        if (shareType == 5) {//FACEBOOK
            // Facebook takes decoded bitmaps, so the local image is read here; try-with-resources
            // closes the stream on both the success and the failure path. A file that opens but
            // cannot be decoded gives a null from decodeStream, which goes into the array as is.
            try (FileInputStream fis = new FileInputStream(shareEntity.getImgLocalPath())) {
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                Bitmap[] localPicBitmaps = {bitmap};
                efunShareEntity = EfunFacebookShare.getFBLocalPicShareEntity(localPicBitmaps, new EfunShareCallback() {
                    @Override
                    public void onShareSuccess(Bundle data) {
                        Toast.makeText(context, "share success", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onShareFail(Bundle data) {
                        Toast.makeText(context, "share failure", Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception ex){
                // A missing or unreadable image is a failed share: it is toasted like one and
                // efunShare is not called.
                Log.e("EfunThSdkImpl", ex.getMessage());
                Toast.makeText(context, "share failure", Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(shareType == 6){// LINE
            // LINE receives the image path itself rather than a decoded bitmap, together with the
            // link and text, so no file is opened here.
            efunShareEntity = EfunLineShare.getLineShareEntity(shareEntity.getLink(), shareEntity.getContent(), shareEntity.getImgLocalPath(), new EfunShareCallback() {
                @Override
                public void onShareSuccess(Bundle data) {
                    Toast.makeText(context, "share success", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onShareFail(Bundle data) {
                    Toast.makeText(context, "share failure", Toast.LENGTH_SHORT).show();
                }
            });
        }else if(shareType ==7){// WHATSAPP
            // WhatsApp takes the same link, text and image-path arguments as LINE.
            efunShareEntity = EfunWhatsAppShare.getWhatsAppShareEntity(shareEntity.getLink(), shareEntity.getContent(), shareEntity.getImgLocalPath(), new EfunShareCallback() {
                @Override
                public void onShareSuccess(Bundle data) {
                    Toast.makeText(context, "share success", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onShareFail(Bundle data) {
                    Toast.makeText(context, "share failure", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // One send point for all three branches; only the Facebook image-read failure returns
        // before this line.
        EfunSDK.getInstance().efunShare(context, efunShareEntity);
    }

    @Override
    public void trackEvent(Activity context, String eventCode, PayParams payParams) {
        // trackEvent, showCustomService and closeEfunFloatWin below pass their arguments unchanged
        // to the EfunThSdk methods of the same purpose.
        EfunThSdk.getInstance().trackEvent(context, eventCode, payParams);
    }

    @Override
    public void showCustomService(Activity context, String serverId, String roleId, String roleName, String roleLv) {
        EfunThSdk.getInstance().toEfunCustomService(context, serverId, roleId, roleName, roleLv);

    }

    @Override
    public void closeEfunFloatWin(Activity context) {
        EfunThSdk.getInstance().closeFloatWin(context);
    }
}

/*
 * Callbacks through which an SDK adapter reports outcomes to the game. Each one carries a
 * PackSdkCode status and a result string; the init, login, pay and account-switch callbacks also
 * pass a typed payload, while logout and exit pass none.
 */
package com.beldafen.superlib.listener;

import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.OrderData;
import com.beldafen.superlib.common.PackSdkCode;

public interface IPackSdkListener {
    void onInitResult(PackSdkCode packSdkCode, String result, InitResult initResult);

    void onLoginResult(PackSdkCode packSdkCode, String result, LoginResult loginResult);

    void onLogoutResult(PackSdkCode packSdkCode, String result);

    void onPayResult(PackSdkCode packSdkCode, String result, OrderData orderData);

    void onExitResult(PackSdkCode packSdkCode, String result);

    void onSwitchAccountResult(PackSdkCode packSdkCode, String result, LoginResult loginResult);
}

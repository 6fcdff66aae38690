/*
 * Gathers every code the SDK reports, from all six callbacks, into one list in arrival order, so a
 * test checks the exact sequence across init, login, logout, pay, exit and account switch. Tests
 * read index 0 as the init code and later indices for later calls.
 */
package com.beldafen.superlib;

import com.beldafen.superlib.common.InitResult;
import com.beldafen.superlib.common.LoginResult;
import com.beldafen.superlib.common.OrderData;
import com.beldafen.superlib.common.PackSdkCode;
import com.beldafen.superlib.listener.IPackSdkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's listener in the tests: it keeps every code it is told, and the last results.
 */
public class RecordingListener implements IPackSdkListener {
    public final List<PackSdkCode> codes = new ArrayList<>();
    /**
     * Replaced on each init callback; null until the first one.
     */
    public InitResult initResult;
    public LoginResult loginResult;

    public void onInitResult(PackSdkCode code, String result, InitResult initResult) {
        codes.add(code);
        this.initResult = initResult;
    }

    public void onLoginResult(PackSdkCode code, String result, LoginResult loginResult) {
        codes.add(code);
        this.loginResult = loginResult;
    }

    public void onLogoutResult(PackSdkCode code, String result) {
        codes.add(code);
    }

    public void onPayResult(PackSdkCode code, String result, OrderData orderData) {
        codes.add(code);
    }

    public void onExitResult(PackSdkCode code, String result) {
        codes.add(code);
    }

    public void onSwitchAccountResult(PackSdkCode code, String result, LoginResult loginResult) {
        // This LoginResult is not stored, so loginResult only ever comes from onLoginResult.
        codes.add(code);
    }
}

package com.talnora.platform.login.comm.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * the stored login response of the signed-in account.
 */
public class EfunLoginHelper {
    public static String fetchLoginReponse(Context context) {
        return EfunConfigUtil.settings(context).getString(EfunConfigUtil.LOGIN_RESPONSE, null);
    }

    /**
     * @return the parsed response, or null when it does not parse
     */
    public static LoginParameters paresLoginResult(String loginResult) {
        try {
            return JSON.parseObject(loginResult, LoginParameters.class);
        } catch (Exception e) {
            return null;
        }
    }
}

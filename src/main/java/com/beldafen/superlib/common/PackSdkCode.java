package com.beldafen.superlib.common;

/**
 * Result codes the channels report through IPackSdkListener.
 */
public enum PackSdkCode {
    INIT_SUCCESS,
    INIT_FAILURE,
    LOGIN_SUCCESS,
    LOGIN_CANCEL,
    LOGIN_FAILUER,
    LOGOUT_SUCCESS,
    PAY_SUCCESS,
    PAY_FAILUER,
    EXIT_SUCCESS,
    EXIT_FAILURE
}

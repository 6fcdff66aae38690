package com.talnora.sdk.entrance.constant;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * where the app is published.
 */
public enum EfunChannelType {
    CHANNEL_GOOGLE,
    CHANNEL_EFUN
}

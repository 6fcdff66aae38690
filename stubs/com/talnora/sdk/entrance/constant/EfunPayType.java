package com.talnora.sdk.entrance.constant;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * how a payment is made.
 */
public enum EfunPayType {
    PAY_THIRD_PLATFORM
}

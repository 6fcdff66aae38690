package com.beldafen.superlib.common;

/**
 * Order details a channel may report with a pay result.
 */
public class OrderData {
}

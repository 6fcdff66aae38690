package com.beldafen.superlib.listener;

/**
 * The game's activity callback, handed on to the channel.
 */
public interface IActivityCallback {
}

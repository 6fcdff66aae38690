package com.beldafen.superlib.core.kr;

/**
 * The game's listener for the KR channel's extensions, handed on to the channel.
 */
public interface IKrExtensionListener {
}

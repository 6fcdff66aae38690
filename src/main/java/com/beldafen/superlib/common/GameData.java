package com.beldafen.superlib.common;

/**
 * Extended game data the game hands to its channel's submitExtendData.
 */
public class GameData {
}

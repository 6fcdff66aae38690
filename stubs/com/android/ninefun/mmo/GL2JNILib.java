package com.android.ninefun.mmo;

import android.util.Log;

/**
 * Stand-in for the native game engine's JNI class, which is not part of this project. It only
 * does what the engine does when the text entry finishes: read the keyboard handler's value.
 */
public class GL2JNILib
{
	public static void onKeyboardFinish()
	{
		Log.i("GL2JNILib", "onKeyboardFinish value=" + appGame.mKeyboardHandler.getValue());
	}
}

package com.android.ninefun.mmo;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The game's launcher activity. The native engine draws the game and reaches the on-screen text
 * entry through mKeyboardHandler.
 */
public class appGame extends Activity
{
	public static appGame This = null;
	public static DisplayMetrics DM = null;
	public static KeyboardHandler mKeyboardHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		This = this;
		DM = getResources().getDisplayMetrics();
		mKeyboardHandler = new KeyboardHandler();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mKeyboardHandler.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mKeyboardHandler.onResume();
	}
}

/*
 * Keeps the state of one native text-entry request and drives the KeyboardEditText that collects
 * it. show() records the request and posts MSG_SHOW. The field writes its text back through
 * setValue and signals completion through onKey, which calls hide(). hide() acts once per request,
 * guarded by mIsPressReturn: it clears mRequired, calls GL2JNILib.onKeyboardFinish and posts
 * MSG_HIDE. Callers poll isReturn, isRequired and getValue for the result.
 */
package com.android.ninefun.mmo;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

public class KeyboardHandler 
{
	public KeyboardHandler()
	{
		VALID_KEYS_VALUES = VALID_KEYS.getBytes();
	}
	
	boolean mIsPassword=false;
	/**
	 * Field initializers run before the constructor body, so the edit text is built and added to
	 * appGame.This as soon as the handler is created.
	 */
	KeyboardEditText mEditTextCtrl=new KeyboardEditText(appGame.This, this);
	final public static String VALID_KEYS=
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 1234567890.#$&*_-+/\\|";
	public static byte[] VALID_KEYS_VALUES;

	boolean mRequired	=false;
	boolean mIsPressReturn=false;
	int mMaxLength =250;
	String mValue="";
	int mX=0, mY=0;
	int mW=100,mH=50;
	public void show(String value,int max,boolean IsPassword,int x,int y,int w,int h)
	{
		// mMaxLength is taken only on the first show of a request. Later shows before hide keep
		// that value but still update the text and geometry.
		if(!mRequired)
		{
			mRequired= true;
			mIsPressReturn= false;
			mMaxLength= max;
		}
		
		mValue= value;
		mX= x;
		mY= y;
		mW= w;
		mH= h;
		mIsPassword= IsPassword;
		
		Message msg = new Message();
		msg.what = KeyboardEditText.MSG_SHOW;
		Bundle data = new Bundle();
		data.putString("value", value);
		data.putInt("maxLength", mMaxLength);
		data.putBoolean("isPassword", IsPassword);
		data.putInt("x", mX);
		data.putInt("y", mY);
		data.putInt("width", mW);
		data.putInt("height", mH);
		msg.setData(data);
		Log.w("9fun", "----KeyboardHandler::show--PressReturned" + mIsPressReturn);
		mEditTextCtrl.mMsgHandler.sendMessage(msg);
	}
	public void hide()
	{    
		// Several key paths can call hide for a single press; this flag lets only the first one
		// notify the native side and post the hide.
		if(!mIsPressReturn)
		{
			mRequired= false;
			mIsPressReturn= true;
			
			GL2JNILib.onKeyboardFinish();
			mEditTextCtrl.mMsgHandler.sendEmptyMessage(KeyboardEditText.MSG_HIDE);			
		}
	}

	public void onKey(int keychar , int keycode) 
	{
		if (keycode == KeyEvent.KEYCODE_ENTER  || 
		    keycode == KeyEvent.KEYCODE_BACK ||
		    keycode == KeyEvent.KEYCODE_MENU ||
		    keycode == KeyEvent.KEYCODE_SEARCH)
		{
			Log.w("9fun", "-----onKey return!!!!----");
			hide ();
		}	
		else if(keycode == KeyEvent.KEYCODE_DEL)
		{
			if(mValue.length() > 0)
			{
				mValue = mValue.substring(0, mValue.length() - 1);
			}
		}	
		else if(mValue.length() < mMaxLength)	
		{
			if (keychar > 0)
				mValue += (char) keychar;
		}
	}

	public boolean isReturn()
	{
		return mIsPressReturn;
	}
	
	public boolean isRequired()
	{
		return mRequired;
	}

	public void setValue(String value)
	{
		mValue= value;
	}
	public String getValue()
	{
		return mValue;
	}

	public void setMaxLength(int Maxlength)
	{
		mMaxLength= Maxlength;
	}

	
	public void reset()
	{
		mValue= "";
	}
	
	public void onPause()
	{
		// The text is cleared before hide, so an entry interrupted by pause finishes with an empty
		// value.
		reset();
		hide();
	}

	public void onResume()
	{

	}
}

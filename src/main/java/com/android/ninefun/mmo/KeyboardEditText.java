/*
 * Provides a transparent single-line text field that sits over the game view for native text
 * entry. The constructor inflates a full-screen FrameLayout, adds it to the activity in a hidden
 * state and puts this field inside it. show() scales design coordinates to the screen, sets the
 * input type and size, fills in the text and makes the field visible. Requests arrive as MSG_SHOW
 * and MSG_HIDE messages on mMsgHandler, whose Bundle keys are written by KeyboardHandler.show.
 * Enter, Back, Menu, Search or the IME Done action push the current text to the KeyboardHandler
 * through setValue and then report KEYCODE_ENTER, which ends the entry.
 */
package com.android.ninefun.mmo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class KeyboardEditText extends EditText 
{	
  /**
   * Holds the most recently constructed instance; the key listener below reads the text through it
   * rather than through the view it is attached to.
   */
  static KeyboardEditText This= null;
	FrameLayout mFrameLayout= null;
	KeyboardHandler mHandler= null;

	public KeyboardEditText(Context paramContext,KeyboardHandler handler)
	{
		super(paramContext);
		
		mHandler= handler;
		This= this;
		
		//inflate the container layout and add it to the activity's content
		mFrameLayout= (FrameLayout) appGame.This.getLayoutInflater().inflate( R.layout.textfield, null);
		// MATCH_PARENT makes the container cover the whole content area, so the padding set in
		// show() acts as the field's on-screen offset.
		ViewGroup.LayoutParams layparamsText = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		if(mFrameLayout!= null)
		{
			appGame.This.addContentView(mFrameLayout , layparamsText);
		}
		
		mFrameLayout.setVisibility(GONE);
		
		// create edittext on framelayer
		LinearLayout.LayoutParams  p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// An alpha of 0 makes the background fully transparent, so only the text draws over the
		// game.
		int c= Color.argb(0, 255, 255, 255);
		setBackgroundColor(c);
		setGravity(Gravity.TOP|Gravity.LEFT);
		setPadding(1, 1, 1, 1);
		
		mFrameLayout.addView(this , p);		
		
		setOnKeyListener(new OnKeyListener(){
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// All four keys finish the entry. The text is pushed first so the handler already
				// holds it when onKey hides the field.
				if (keyCode == KeyEvent.KEYCODE_ENTER || 
		                 keyCode == KeyEvent.KEYCODE_BACK ||
		                 keyCode == KeyEvent.KEYCODE_MENU ||
		                 keyCode == KeyEvent.KEYCODE_SEARCH) 
				{
					if(mHandler!=null)
	                {
	    				Log.w("9fun", "--This.getText() length:" + This.getText().length());
	    				mHandler.setValue(This.getText().toString());
	                    mHandler.onKey(0, KeyEvent.KEYCODE_ENTER);
	                }		                     
	            }
				// Returning false leaves the event unconsumed, so normal key handling still runs.
				return false;
			}
		});
		
		//Focus listener
		setOnFocusChangeListener(new OnFocusChangeListener()
		{
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus opens the soft keyboard for this view; losing it closes the
				// keyboard for this window.
				if(hasFocus)
				{
			 		InputMethodManager imm = (InputMethodManager)appGame.This.getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.showSoftInput(v, 0);
				}
				else
				{			
					InputMethodManager imm = (InputMethodManager)appGame.This.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getWindowToken(), 0);
				}	
			}
		});
		
		// listener's return
	    setOnEditorActionListener(new OnEditorActionListener() {
	       public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	       {
	           // Only the Done action, which show() requests through setImeOptions, ends the entry
	           // here.
	           if( actionId == EditorInfo.IME_ACTION_DONE ) {
	        	   if(mHandler!=null) 
	               {      
		                  mHandler.setValue(getText().toString());
		                  mHandler.onKey(0, KeyEvent.KEYCODE_ENTER);
	               }
	           }
	           return false;
	       }
	     });
	}
		
	public void goVisible(boolean visible)
	{
		// Focus is requested on the container and then on the field so the focus listener opens
		// the soft keyboard.
		if (visible){
			mFrameLayout.setVisibility(View.VISIBLE);
			mFrameLayout.requestFocus();
			this.requestFocus();
		}else{
			mFrameLayout.setVisibility(View.GONE);
		} 	
	}

	public void show(String str, int maxLength, boolean IsPassword, int x, int y, int w, int h )
	{
		Log.w("9fun","--keyboard show" + "  x=" + x + " y="+y + " widht=" + w + " height=" + h);
		
		//-------- convert to real position---
		//positions and sizes come in a 960x640 design resolution,
		//scale them by the smaller of the width and height ratios
		float fWRatio=  (float)appGame.DM.widthPixels / 960; 
		// The smaller ratio wins so that a box designed at 960x640 fits in both dimensions. For
		// example, 1920x1080 gives ratios of 2.0 and 1.6875, so height scaling is used.
		float fHRatio= (float)appGame.DM.heightPixels / 640;
		boolean bscaleX=(fWRatio < fHRatio);
		float nowMw,nowMh,fTextSize=20;
		// Boxes shorter than 36 design units shrink the base font of 20 in proportion; for
		// example, h=30 gives about 16.67.
		if(h<36)
			fTextSize=fTextSize*h/36;
		if(bscaleX)
		{
			nowMw = appGame.DM.widthPixels *w / 960.0f;
			nowMh= appGame.DM.widthPixels *h / 960.0f;
			fTextSize = appGame.DM.widthPixels*fTextSize /960;
		}
		else
		{
			nowMw = appGame.DM.heightPixels *w / 640.0f;
			nowMh= appGame.DM.heightPixels *h / 640.0f;
			fTextSize = appGame.DM.heightPixels*fTextSize /640;
		}
		// x and y are scaled by the same ratio.
		float fRatio= bscaleX ? fWRatio : fHRatio;
		// Position is applied through the container's padding, and adding 0.5f rounds to the
		// nearest pixel before truncation.
		mFrameLayout.setPadding((int)(x*fRatio+0.5f), (int)(y*fRatio+0.5f), 0, 0);
		//pixel size to dip
		int textsize=(int)(160*fTextSize)/(appGame.DM.densityDpi);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP,textsize);
		setTextColor(appGame.This.getResources().getColor(R.color.black));
		// NO_EXTRACT_UI stops the IME from covering the game with a full-screen editor.
		// ACTION_DONE provides the Done key that the editor action listener handles.
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI|EditorInfo.IME_ACTION_DONE);
		if(IsPassword)
		{ 
			//must set type before set set
			setInputType(  InputType.TYPE_CLASS_TEXT  | InputType.TYPE_TEXT_VARIATION_PASSWORD);//password
			setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		else
		{
			setInputType(InputType.TYPE_CLASS_TEXT);
			setTransformationMethod(SingleLineTransformationMethod.getInstance());//not password
		}
		// The size goes after the input type: its first switch to single line resets the height to one line.
		setWidth((int)(nowMw+0.5f));
		setHeight((int)(nowMh+0.5f));
	    
	    // The filter is given twice maxLength, while the caret below is clamped to maxLength
	    // itself.
	    EnglishCharFilter filter= new EnglishCharFilter(maxLength*2);
	    EnglishCharFilter[] filters= new EnglishCharFilter[1];
	    filters[0]= filter;
	    setFilters(filters);
	
	   
	    setEnabled(true);
		// The text is set after the filter is installed, so the filter also applies to the initial
		// string.
		setText(str, BufferType.NORMAL);	

		goVisible(true);
		// Places the caret after the initial text, capped at maxLength; for example, a
		// 10-character string with maxLength 6 puts it at 6.
		int len = maxLength < str.length() ? maxLength : str.length();
		setSelection( len );
	}	
	
	@Override
	public boolean onKeyPreIme(int keyCode,KeyEvent event)
	{
		// onKeyPreIme sees these keys before the soft keyboard does, so Back ends the entry
		// instead of only closing the keyboard. There is no action check, so both the down and up
		// events call the handler, and KeyboardHandler.hide ignores repeats after the first.
		if (keyCode == KeyEvent.KEYCODE_ENTER  || 
                 keyCode == KeyEvent.KEYCODE_BACK ||
                 keyCode == KeyEvent.KEYCODE_MENU ||
                 keyCode == KeyEvent.KEYCODE_SEARCH) 
		{
			if(mHandler!=null)
            {
                mHandler.setValue(getText().toString());
                mHandler.onKey(0, KeyEvent.KEYCODE_ENTER);
            }		                     
       }

	  return false;
	}
	public static final int MSG_HIDE=0;
	public static final int MSG_SHOW=1;
	/**
	 * The Handler is bound to the Looper of the thread that constructs it, so show and hide run
	 * there whichever thread KeyboardHandler posts from.
	 */
	public Handler mMsgHandler = new Handler(){
	//Handle message from the main UI
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_HIDE:
					goVisible(false);
					break;
				case MSG_SHOW:{
					
					// These keys must match the ones KeyboardHandler.show puts in the Bundle; a
					// missing int reads as 0.
					String str= msg.getData().getString("value");
					int maxLength= msg.getData().getInt("maxLength");
					boolean IsPassword = msg.getData().getBoolean("isPassword");
					int x= msg.getData().getInt("x");
					int y= msg.getData().getInt("y");
					int w= msg.getData().getInt("width");
					int h= msg.getData().getInt("height");
					Log.w("9fun", "KeyboardEditText::Msg_Show");
					show( str,  maxLength,  IsPassword,  x,  y,  w,  h );
					break;
				}
				default:
					break;
				}
			}

		};
}

package com.android.ninefun.mmo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game (appGame) under Robolectric on a 1280x720 screen and does the engine's part: asks
 * for a text field in the 960x640 design resolution, types into it and presses Enter.
 * Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class GameExample {

    @Test
    public void run() {
        Robolectric.buildActivity(appGame.class).setup();
        System.out.println("engine: show field at 480,320 size 200x40, max 12");
        appGame.mKeyboardHandler.show("", 12, false, 480, 320, 200, 40);
        shadowOf(Looper.getMainLooper()).idle();

        KeyboardEditText field = KeyboardEditText.This;
        View frame = (View) field.getParent();
        System.out.println("field at " + frame.getPaddingLeft() + "," + frame.getPaddingTop()
                + " size " + field.getWidth() + "x" + field.getHeight());
        field.append("Hero of Siam");
        System.out.println("typed: " + field.getText());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("field shown: " + (frame.getVisibility() == View.VISIBLE));
        System.out.println("engine reads: " + appGame.mKeyboardHandler.getValue());
    }
}

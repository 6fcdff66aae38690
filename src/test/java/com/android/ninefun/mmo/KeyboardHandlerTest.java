/*
 * Tests KeyboardHandler on a 1280x720 screen. Each test starts appGame, calls show, and idles the
 * main looper before reading KeyboardEditText.This and its parent frame, whose padding places the
 * field. The tests drive the field with key events, editor actions, Back or handler.onKey. They
 * check what reaches the engine by collecting the log lines under tag GL2JNILib, one per finish.
 */
package com.android.ninefun.mmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class KeyboardHandlerTest {
    private ActivityController<appGame> game;
    private KeyboardHandler handler;

    @Before
    public void startGame() {
        // setup runs create, start and resume, so appGame.mKeyboardHandler exists by the next
        // line.
        game = Robolectric.buildActivity(appGame.class).setup();
        handler = appGame.mKeyboardHandler;
    }

    @Test
    public void showPlacesTheScaledFieldAndEnterDoneOrBackCommitOnce() {
        KeyboardEditText field = show("Hero", 12, false, 480, 320, 200, 40);
        View frame = (View) field.getParent();
        // The 960x640 layout is scaled to 1280x720: the ratios are 1.333 and 1.125 and the
        // smaller, 1.125, is used, so 480,320 becomes 540,360 and 200x40 becomes 225x45.
        assertEquals(Arrays.asList(View.VISIBLE, 540, 360, 225, 45), Arrays.asList(frame.getVisibility(),
                frame.getPaddingLeft(), frame.getPaddingTop(), field.getWidth(), field.getHeight()));
        assertEquals("Hero", field.getText().toString());
        assertEquals(4, field.getSelectionStart());
        assertTrue(field.getTransformationMethod() instanceof SingleLineTransformationMethod);
        assertTrue(field.getFilters()[0] instanceof EnglishCharFilter);

        field.append("!");
        // Enter down, Enter up, IME done and Back are all sent, yet the check below expects
        // exactly one finish.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hero!", handler.getValue());
        assertEquals(Arrays.asList("onKeyboardFinish value=Hero!"), engineFinishes());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    @Config(qualifiers = "w800dp-h640dp-mdpi")
    public void showScalesByTheSmallerRatio() {
        KeyboardEditText field = show("", 12, false, 480, 320, 200, 40);
        View frame = (View) field.getParent();

        // 800/960 is 0.833 against 640/640 at 1, so 0.833 applies: 320 gives 266.7, shown as 267,
        // and 40 gives 33.3, shown as 33, so the results are rounded.
        assertEquals(Arrays.asList(400, 267, 167, 33), Arrays.asList(frame.getPaddingLeft(), frame.getPaddingTop(),
                field.getWidth(), field.getHeight()));
    }

    @Test
    public void passwordIsMaskedAndTheCaretStopsAtMax() {
        // Ten letters with max 4: the text keeps eight of them, while the caret stops at 4, the
        // max passed to show.
        KeyboardEditText field = show("ABCDEFGHIJ", 4, true, 0, 0, 200, 40);

        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType() & InputType.TYPE_MASK_VARIATION);
        assertEquals("ABCDEFGH", field.getText().toString());
        assertEquals(4, field.getSelectionStart());
    }

    @Test
    public void filterCountsValidKeysAsOneAndOtherCharactersAsTwo() {
        // Counting a, b and c as one each and each Thai letter as two, as the test name says,
        // "abกข" weighs 6 and c would make 7; likewise "ก" plus "1234" reaches 6 and "5" is cut.
        KeyboardEditText field = show("abกขc", 3, false, 0, 0, 200, 40);
        assertEquals("abกข", field.getText().toString());

        field.setText("ก");
        field.append("12345");
        assertEquals("ก1234", field.getText().toString());
    }

    @Test
    public void onKeyTypesUpToTheFirstShowsMaxAndEnterFinishes() {
        handler.show("", 3, false, 0, 0, 200, 40);
        for (int i = 0; i < 4; i++) {
            // Four 'a' with max 3 give "aaa" and Delete leaves "aa"; after the second show with
            // max 10, onKey still stops at the first show's 3, so b fits, c is dropped, and Enter
            // finishes with "aab".
            handler.onKey('a', KeyEvent.KEYCODE_A);
        }
        handler.onKey(0, KeyEvent.KEYCODE_DEL);
        handler.show(handler.getValue(), 10, false, 0, 0, 200, 40);
        handler.onKey('b', KeyEvent.KEYCODE_B);
        handler.onKey('c', KeyEvent.KEYCODE_C);
        handler.onKey(0, KeyEvent.KEYCODE_ENTER);
        assertEquals("aab", handler.getValue());

        handler.show("", 10, false, 0, 0, 200, 40);
        for (int i = 0; i < 4; i++) {
            handler.onKey('a', KeyEvent.KEYCODE_A);
        }
        // KEYCODE_SEARCH also finishes the entry; with max 10 all four 'a' are kept.
        handler.onKey(0, KeyEvent.KEYCODE_SEARCH);
        assertEquals(Arrays.asList("onKeyboardFinish value=aab", "onKeyboardFinish value=aaaa"), engineFinishes());
    }

    @Test
    public void pauseClearsTheValueAndFinishesTheEntry() {
        KeyboardEditText field = show("Hero", 12, false, 0, 0, 200, 40);
        // Pausing the activity reaches handler.onPause through appGame, which empties the value
        // and sends an empty finish to the engine.
        game.pause();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", handler.getValue());
        assertEquals(Arrays.asList("onKeyboardFinish value="), engineFinishes());
        assertEquals(View.GONE, ((View) field.getParent()).getVisibility());
    }

    private KeyboardEditText show(String value, int max, boolean isPassword, int x, int y, int w, int h) {
        handler.show(value, max, isPassword, x, y, w, h);
        shadowOf(Looper.getMainLooper()).idle();
        // The field is read only after the looper idles, once everything show queued has run.
        return KeyboardEditText.This;
    }

    private static List<String> engineFinishes() {
        // Collects, in order, every message logged under tag GL2JNILib during the test.
        return ShadowLog.getLogsForTag("GL2JNILib").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}

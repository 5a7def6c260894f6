/*
 * Robolectric tests of the Hindi input screen inside MainActivity: toggling the on-screen keyboard
 * and typing on it, pasting and resetting, and text-to-speech. Each test starts a fresh launcher
 * in openLauncher and acts through real touch events, clicks and the clipboard. Toasts, spoken
 * text and engine shutdown are checked through Robolectric shadows.
 */
package com.talverel.dev.hindispeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HindiScreenTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;
    EditText field;
    KeyboardView keyboard_view;

    @Before
    public void openLauncher() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        field = activity.findViewById(R.id.Hindiprouncetxt);
        keyboard_view = activity.findViewById(R.id.hindi_keyboard_view);
    }

    /**
     * Down and event times share one value, because only the action and coordinates matter to the
     * views under test.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Idling the main looper runs any work the tap posted, such as the keyboard's delayed key
        // handling, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the key whose first code matches and taps its centre. Key coordinates exclude the
     * view's padding, so it is added back: paddingLeft 2, x 0 and width 40 give a tap at 22.
     */
    void pressKey(int code) {
        for (Keyboard.Key key : keyboard_view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                tap(keyboard_view, keyboard_view.getPaddingLeft() + key.x + key.width / 2f,
                        keyboard_view.getPaddingTop() + key.y + key.height / 2f);
                return;
            }
        }
        // Fails the test when the keyboard XML has no key with that code.
        throw new AssertionError("no key " + code);
    }

    /**
     * Puts plain text on the real clipboard and clicks the paste button, so the screen reads
     * exactly what the user would have copied.
     */
    void paste(String copied) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", copied));
        activity.findViewById(R.id.pastbtnhindi).performClick();
    }

    @Test
    public void tapTogglesHindiKeyboardWhichTypesAndDeletes() {
        assertEquals(View.GONE, keyboard_view.getVisibility());
        tap(field, 10, 10);
        assertEquals(View.VISIBLE, keyboard_view.getVisibility());

        pressKey('न');
        pressKey('म');
        pressKey('स');
        pressKey('्');
        pressKey('त');
        pressKey('े');
        assertEquals("नमस्ते", field.getText().toString());
        pressKey(Keyboard.KEYCODE_DELETE);
        assertEquals("नमस्त", field.getText().toString());

        tap(field, 10, 10);
        assertEquals(View.GONE, keyboard_view.getVisibility());
    }

    @Test
    public void pasteTakesOnlyHindiTextAndResetEmptiesTheField() {
        paste("नमस्ते");
        assertEquals("नमस्ते", field.getText().toString());

        paste("hello");
        assertEquals("Only paste hindi text!", ShadowToast.getTextOfLatestToast());
        assertEquals("नमस्ते", field.getText().toString());

        activity.findViewById(R.id.resetbtnhindi).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void speakSendsTheFieldInHindiOrToastsWhenEmpty() {
        activity.findViewById(R.id.Hindipronouncebtn).performClick();
        assertEquals("No Text for Pronunciation!", ShadowToast.getTextOfLatestToast());

        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        field.setText("धन्यवाद");
        activity.findViewById(R.id.Hindipronouncebtn).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("धन्यवाद", shadowOf(tts).getLastSpokenText());
        assertEquals(new Locale("hi"), shadowOf(tts).getCurrentLanguage());

        activity.findViewById(R.id.Hindipronouncebtn).performClick();
        assertTrue(shadowOf(tts).isShutdown());
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.destroy();
        assertTrue(shadowOf(second).isShutdown());
    }
}

/*
 * Connects a KeyboardView built from R.xml.hindi_keyboard to the host Activity. Each key press
 * goes to whichever EditText holds window focus at that moment, so one keyboard serves every field
 * of the layout. Showing and hiding only switch the view's visibility and enabled state and then
 * notify the listener, which is where callers adjust the rest of the screen. Build it after the
 * layout is inflated, because the keyboard view is looked up inside parentLayout.
 */
package com.talverel.dev.hindispeech;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * The Hindi on-screen keyboard of a layout: a key types its Devanagari character at the cursor of
 * the focused field, and delete removes the character before the cursor.
 */
public class PronHindiKeyboard {

    /**
     * Called after the keyboard's visibility has already changed, so the receiver sees its new
     * state.
     */
    public interface OnKeyboardStateChangedListener {
        void OnDisplay(View parentLayout, KeyboardView keyboardView);

        void OnHide(KeyboardView keyboardView);
    }

    Activity mHostActivity;
    View mParentLayout;
    KeyboardView mKeyboardView;
    OnKeyboardStateChangedListener mStateListener;

    public PronHindiKeyboard(Activity host, View parentLayout, OnKeyboardStateChangedListener listener) {
        mHostActivity = host;
        mParentLayout = parentLayout;
        mStateListener = listener;
        // parentLayout must contain a view with id hindi_keyboard_view; without one this is null
        // and the setKeyboard call below throws.
        mKeyboardView = parentLayout.findViewById(R.id.hindi_keyboard_view);
        mKeyboardView.setKeyboard(new Keyboard(host, R.xml.hindi_keyboard));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Focus is read on every key press rather than fixed at construction, so moving
                // between fields needs no rebinding; a press while no EditText has focus is
                // dropped.
                View focus = mHostActivity.getWindow().getCurrentFocus();
                if (!(focus instanceof EditText))
                    return;
                EditText edit_text = (EditText) focus;
                Editable editable = edit_text.getText();
                // Only the selection start is used: typing inserts before any selected text
                // without replacing it, and delete removes the character before the start.
                int start = edit_text.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // At position 0 there is nothing before the cursor, so delete does nothing; at
                    // 3 it removes the character at index 2.
                    if (start > 0)
                        editable.delete(start - 1, start);
                } else {
                    // Each key code is cast to one UTF-16 char, so the XML codes must be single
                    // code units; a Devanagari letter or sign such as a matra inserts as one char.
                    editable.insert(start, String.valueOf((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    /**
     * Reports only the view's own visibility, which the show and hide methods below are what
     * change.
     */
    public boolean isCustomKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * The View argument is not read.
     */
    public void showCustomKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        mStateListener.OnDisplay(mParentLayout, mKeyboardView);
    }

    /**
     * GONE rather than INVISIBLE, so the keyboard gives its space back to the layout.
     */
    public void hideCustomKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
        mStateListener.OnHide(mKeyboardView);
    }
}

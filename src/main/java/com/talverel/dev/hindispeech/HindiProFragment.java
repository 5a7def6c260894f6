/*
 * Fragment screen where the user types Hindi text with an in-app PronHindiKeyboard, pastes
 * clipboard text or clears it, and hears it spoken through Android TextToSpeech in the Hindi
 * locale. onCreateView wires the buttons, creates the keyboard over the inflated layout, and makes
 * taps on the text field toggle that keyboard in place of the system one. The inflated view is
 * kept so onResume can load a rectangle banner into its ad container.
 */
package com.talverel.dev.hindispeech;

import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talverel.dev.hindispeech.appads.AdNetworkClass;

import java.util.Locale;

public class HindiProFragment extends Fragment {

    EditText Hindiprouncetxt;
    ImageView pastbtnhindi, resetbtnhindi;
    TextToSpeech text_to_speech;
    /**
     * Public static, so it points to the keyboard from the most recent onCreateView of any
     * instance of this fragment.
     */
    public static PronHindiKeyboard mCustomKeyboard;
    private PronHindiKeyboard.OnKeyboardStateChangedListener mKeyboardStateChangeListener;
    Animation objAnimation;
    /**
     * Root of the inflated layout, kept for LoadBannerRectangleAd; it is null before onCreateView.
     */
    View hindi_fragment_view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_hindi, container, false);
        hindi_fragment_view = layoutView;

        //PRONOUNCEBUTTON
        RelativeLayout pronouncebtn=layoutView.findViewById(R.id.Hindipronouncebtn);
        Hindiprouncetxt=layoutView.findViewById(R.id.Hindiprouncetxt);
        // Focus goes to the text field at once so keyboard input has a target.
        Hindiprouncetxt.requestFocus();
        pastbtnhindi = layoutView.findViewById(R.id.pastbtnhindi);
        resetbtnhindi = layoutView.findViewById(R.id.resetbtnhindi);

        objAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.view_push);

        //OnClick PRONOUNCE-------------------------
        pronouncebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text at click time, so every edit made before the tap is spoken.
                texttospeech(Hindiprouncetxt.getText().toString());
            }
        });

        //OnClick RESET-------------------------------------
        resetbtnhindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hindiprouncetxt.setText("");
            }
        });
        //OnClick PASTE---------------------------------------
        pastbtnhindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (myClipboard != null) {
                        // Clipboard content with no text gives null here, and the paste is
                        // silently dropped.
                        if (myClipboard.getText() == null)
                            return;
                        String get_clipboard_text = myClipboard.getText().toString();
                        if (get_clipboard_text.equals("")){
                            EUGeneralClass.ShowErrorToast(getActivity(), "Copy text first!");
                        } else {
                            if (get_clipboard_text != null) {
                                // Only lowercase ASCII a to z is checked. For example, "नमस्ते ji"
                                // is refused because of "j" and "i", while Devanagari with digits
                                // or punctuation is pasted.
                                if (get_clipboard_text.matches(".*[a-z].*")) {
                                    EUGeneralClass.ShowErrorToast(getActivity(), "Only paste hindi text!");
                                } else {
                                    if (Hindiprouncetxt != null) {
                                        Hindiprouncetxt.setText(get_clipboard_text);
                                        // The pasted text replaces the field's old contents rather
                                        // than being appended, and the cursor is placed after it.
                                        Hindiprouncetxt.setSelection(Hindiprouncetxt.getText().length());
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure while pasting is rethrown unchecked, so it ends the app instead
                    // of being ignored.
                    throw new RuntimeException(e);
                }
            }
        });

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

        // Both callbacks are empty, so showing or hiding the keyboard causes no extra work in this
        // fragment.
        mKeyboardStateChangeListener = new PronHindiKeyboard.OnKeyboardStateChangedListener() {
            @Override
            public void OnDisplay(View parentLayout, KeyboardView keyboardView) {

            }

            @Override
            public void OnHide(KeyboardView layout) {

            }
        };

        // Created after the listener, so the keyboard gets a non-null listener.
        mCustomKeyboard = new PronHindiKeyboard(getActivity(), layoutView, mKeyboardStateChangeListener);

        Hindiprouncetxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops a scrolling parent from taking over the gesture while the field is
                // touched. The block is lifted on ACTION_UP, and the mask strips the pointer index
                // bits before the compare.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Only the finger-up event toggles keyboards. The system IME is hidden using the
                // field's token and the touched view's token, then the custom keyboard is hidden
                // if shown or shown if hidden.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            Hindiprouncetxt.getWindowToken(), 0);
                    if (v != null) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                    if (mCustomKeyboard.isCustomKeyboardVisible()) {
                        try {
                            // Both branches force the window's soft input state to always hidden
                            // before toggling, so the system keyboard stays down; any error from
                            // the toggle is swallowed.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            mCustomKeyboard.hideCustomKeyboard();
                        } catch (Exception ignored) {
                            ignored.toString();
                        }

                    } else {
                        try {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            mCustomKeyboard.showCustomKeyboard(v);
                        } catch (Exception ignored) {
                            ignored.toString();
                        }
                    }
                    // Consuming ACTION_UP skips the EditText's own tap handling, which could open
                    // the system keyboard. Other actions return false so the field still handles
                    // presses.
                    return true;
                }
                return false;
            }
        });

        return layoutView;
    }

    /**
     * Empty text only shows a toast. Otherwise the previous engine is shut down and a new one is
     * created, and speech starts only in onInit once the engine is ready.
     */
    public void texttospeech(String text){
        // Only an empty string is refused; text made only of spaces passes and is sent to the
        // engine.
        if (text.length() == 0)
        {
            EUGeneralClass.ShowErrorToast(getActivity(), "No Text for Pronunciation!");
        }
        else{
            // Initialize object
            if (text_to_speech != null) text_to_speech.shutdown();
            text_to_speech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // if No error is found then only it will run
                    if (status == TextToSpeech.SUCCESS) {
                        // To Choose language of speech
                        // Hindi locale. Missing data or an unsupported language is only logged,
                        // and nothing is spoken.
                        int result = text_to_speech.setLanguage(new Locale("hi"));
                        if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                            Log.e("error", "This Language is not supported");
                        }
                        else{
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                                // QUEUE_FLUSH drops any queued utterance. The four-argument form
                                // is used from API 21 with no params and no utterance id, and the
                                // three-argument form below that.
                                text_to_speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                            }
                            else {
                                text_to_speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    } else {
                        Log.e("error", "Initialization Failed!");
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a banner is requested each time the screen returns.
        LoadBannerRectangleAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The speech engine is released with the screen.
        if (text_to_speech != null) text_to_speech.shutdown();
    }

    //SHOW AD-MOB BANNER AD METHOD
    private void LoadBannerRectangleAd() {
        // Uses the view saved in onCreateView, which runs before onResume in the lifecycle, so the
        // field is already set.
        RelativeLayout ad_container = hindi_fragment_view.findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(getActivity(), ad_container);
    }
}

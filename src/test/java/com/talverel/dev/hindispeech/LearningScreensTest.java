/*
 * Opens the sentence, word-category, word and vowel screens under Robolectric and checks their
 * rows, favourite toggles, share and copy text, and speech. Small static helpers build an
 * activity, fetch a laid-out row, count adapter items and read a row's text. Favourite checks work
 * across screens: a toggle on one screen is judged by opening a fresh FavouriteActivity, which
 * reads the stored state again. Speech checks go through ShadowTextToSpeech, which records the
 * last engine created and what it spoke.
 */
package com.talverel.dev.hindispeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.learning.SubWordCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    /**
     * setup() takes the activity through create, start and resume until it is visible, so the
     * returned screen has its views inflated and attached.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static View row(Activity activity, int recycler_id, int position) {
        // Idling the main looper runs pending layout; without it there may be no view holder yet,
        // findViewHolderForAdapterPosition returns null and itemView throws NullPointerException.
        // Only positions laid out on screen have a holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(recycler_id);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rowCount(Activity activity, int recycler_id) {
        // Counts adapter items rather than laid-out rows, so no idle is needed first.
        return ((RecyclerView) activity.findViewById(recycler_id)).getAdapter().getItemCount();
    }

    static String text(View view, int text_id) {
        return ((TextView) view.findViewById(text_id)).getText().toString();
    }

    /**
     * Keeps the most recently created engine, forces row 0 to bind again, and checks that no newer
     * engine appeared; an adapter that made a TextToSpeech on every bind would fail this.
     */
    static void assertRebindKeepsOneSpeechEngine(Activity activity, int recycler_id) {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((RecyclerView) activity.findViewById(recycler_id)).getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Expects the next started activity to be a chooser that wraps the send intent in
     * EXTRA_INTENT; a share started without a chooser would give null on the next line.
     */
    static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sentenceScreenListsDatabaseRowsAndUpClosesIt() {
        HindiSentenceActivity activity = open(HindiSentenceActivity.class);
        assertEquals("Sentences", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Nine sentences are expected, with Hello / नमस्ते / Namaste at position 0.
        assertEquals(9, rowCount(activity, R.id.rv_hindi_sentence));
        View first = row(activity, R.id.rv_hindi_sentence, 0);
        assertEquals("Hello", text(first, R.id.txt_english));
        assertEquals("नमस्ते", text(first, R.id.txt_hindi));
        assertEquals("Namaste", text(first, R.id.txt_pronunciation));
        assertRebindKeepsOneSpeechEngine(activity, R.id.rv_hindi_sentence);

        // clickMenuItem with android.R.id.home runs the screen's options-item handling, as the
        // toolbar's Up arrow would.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sentenceFavouriteToggleReachesTheDatabase() {
        HindiSentenceActivity activity = open(HindiSentenceActivity.class);
        // The first tap on row 1's rl_fav marks "How are you?" as a favourite and the second tap
        // below clears it. A fresh FavouriteActivity after each tap shows the counts 1 and then 0
        // come from stored data, not only from the icon.
        row(activity, R.id.rv_hindi_sentence, 1).findViewById(R.id.rl_fav).performClick();

        FavouriteActivity favourites = open(FavouriteActivity.class);
        assertEquals(1, rowCount(favourites, R.id.rv_fav_sentences));
        assertEquals("How are you?", text(row(favourites, R.id.rv_fav_sentences, 0), R.id.txt_english));

        row(activity, R.id.rv_hindi_sentence, 1).findViewById(R.id.rl_fav).performClick();
        assertEquals(0, rowCount(open(FavouriteActivity.class), R.id.rv_fav_sentences));
    }

    @Test
    public void sentenceDetailsDialogSharesTheSentence() {
        HindiSentenceActivity activity = open(HindiSentenceActivity.class);
        // Row 5 is "Thank you"; tapping the row opens the details dialog, picked up as the latest
        // dialog shown.
        row(activity, R.id.rv_hindi_sentence, 5).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_share).performClick();
        // Share text puts each field on its own line with a "Label : " prefix.
        assertEquals("English : Thank you\nHindi : धन्यवाद\nPronounce : Dhanyavaad", sharedText(activity));
    }

    @Test
    public void favouriteSentenceCopyPutsItOnTheClipboard() {
        HindiSentenceActivity activity = open(HindiSentenceActivity.class);
        row(activity, R.id.rv_hindi_sentence, 0).findViewById(R.id.rl_fav).performClick();

        FavouriteActivity favourites = open(FavouriteActivity.class);
        row(favourites, R.id.rv_fav_sentences, 0).findViewById(R.id.rl_fav_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copied text uses ":-" after each label, unlike the share text's " : ", so the test fixes
        // both formats.
        assertEquals("English :-Hello\nHindi :-नमस्ते\nPronounce :-Namaste",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wordCategoryOpensItsOwnWords() {
        MainWordCatActivity activity = open(MainWordCatActivity.class);
        // Four categories are expected, and row 1 must send the sub_cat extra "Numbers".
        assertEquals(4, rowCount(activity, R.id.rv_list));
        row(activity, R.id.rv_list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Numbers", intent.getStringExtra("sub_cat"));

        // The captured intent is passed on unchanged, so the word screen reads the very extra the
        // category list sent.
        SubWordCatActivity words = Robolectric.buildActivity(SubWordCatActivity.class, intent).setup().get();
        assertEquals(4, rowCount(words, R.id.rv_list));
        View first = row(words, R.id.rv_list, 0);
        assertEquals("One", text(first, R.id.txt_englishname));
        assertEquals("एक", text(first, R.id.txt_hindiname));
        assertEquals("(Ek)", text(first, R.id.txt_pronunce));
        assertRebindKeepsOneSpeechEngine(words, R.id.rv_list);
    }

    @Test
    public void wordFavouriteToggleReachesTheDatabaseAndFavouriteWordShares() {
        // The intent is built by hand with only sub_cat, which shows the word screen needs nothing
        // else from its caller; row 1 of Fruits is Mango.
        Intent intent = new Intent().putExtra("sub_cat", "Fruits");
        SubWordCatActivity words = Robolectric.buildActivity(SubWordCatActivity.class, intent).setup().get();
        row(words, R.id.rv_list, 1).findViewById(R.id.btn_fav).performClick();

        FavouriteActivity favourites = open(FavouriteActivity.class);
        assertEquals(1, rowCount(favourites, R.id.rv_fav_words));
        // Tapping a favourite word opens the same kind of details dialog, whose share text must
        // match the sentence format.
        row(favourites, R.id.rv_fav_words, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_share).performClick();
        assertEquals("English : Mango\nHindi : आम\nPronounce : Aam", sharedText(favourites));

        row(words, R.id.rv_list, 1).findViewById(R.id.btn_fav).performClick();
        assertEquals(0, rowCount(open(FavouriteActivity.class), R.id.rv_fav_words));
    }

    @Test
    public void vowelSpeakSendsItsHindiText() {
        HindiVowelsActivity activity = open(HindiVowelsActivity.class);
        // Thirteen vowels are expected, with "aa" / आ at position 1.
        assertEquals(13, rowCount(activity, R.id.rv_list));
        View second = row(activity, R.id.rv_list, 1);
        assertEquals("aa", text(second, R.id.txt_english));
        second.findViewById(R.id.btn_speak).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speak is pressed before onInit has been fired, and the shadow still records the spoken
        // text.
        assertEquals("आ", shadowOf(tts).getLastSpokenText());
        // Registering Hindi as available before firing onInit with SUCCESS lets the screen's init
        // listener set the language, which the next assertion checks.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("hi"), shadowOf(tts).getCurrentLanguage());
        assertRebindKeepsOneSpeechEngine(activity, R.id.rv_list);
    }
}

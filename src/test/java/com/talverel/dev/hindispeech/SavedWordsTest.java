/*
 * Inserts rows straight into the saved_words table through the app's SQLite helper, then opens
 * SavedDataActivity and works each row's copy, share and delete buttons. The list and the no-data
 * label are read through SavedDataActivity's static fields. Database counts and adapter counts are
 * checked side by side, so both storage and screen must change together.
 */
package com.talverel.dev.hindispeech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedWordsTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own handle from
     * this initializer.
     */
    SQLiteDatabase database = new SQLiteDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

    /**
     * Rows must be inserted before the activity is built, because the list is loaded during setup;
     * the tests expect the list in insert order.
     */
    SavedDataActivity openWith(String... words) {
        for (String word : words) {
            ContentValues values = new ContentValues();
            values.put("word", word);
            database.insert("saved_words", null, values);
        }
        return Robolectric.buildActivity(SavedDataActivity.class).setup().get();
    }

    static View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the list through the static field, so it needs no activity argument and works on
        // whatever list that field holds.
        return SavedDataActivity.data_recycler_view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Acts on the most recent dialog ShadowDialog recorded, so the click that opens the confirm
     * dialog must come first.
     */
    static void clickInLatestDialog(int button_id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button_id).performClick();
    }

    /**
     * Counts rows in the table itself, apart from what the adapter shows.
     */
    long savedCount() {
        return android.database.DatabaseUtils.queryNumEntries(database, "saved_words");
    }

    @Test
    public void savedWordsAreListedCopiedAndShared() {
        // A whitespace-only word is stored as a second row so that copy's empty-text case can be
        // reached; the count of 2 shows it is still listed.
        SavedDataActivity activity = openWith("नमस्ते", "   ");
        assertEquals(View.GONE, SavedDataActivity.lbl_no_data.getVisibility());
        assertEquals(2, SavedDataActivity.data_recycler_view.getAdapter().getItemCount());

        row(0).findViewById(R.id.word_row_img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("नमस्ते", clipboard.getText().toString());
        assertEquals("Text copied!", ShadowToast.getTextOfLatestToast());

        // Copying "   " must show "No text for copy!" and leave the clipboard holding नमस्ते, so
        // blank text counts as empty.
        row(1).findViewById(R.id.word_row_img_copy).performClick();
        assertEquals("No text for copy!", ShadowToast.getTextOfLatestToast());
        assertEquals("नमस्ते", clipboard.getText().toString());

        row(0).findViewById(R.id.word_row_img_share).performClick();
        // Unlike the learning screens, EXTRA_TEXT is read from the started intent itself rather
        // than from an intent wrapped in a chooser.
        assertEquals("नमस्ते", shadowOf(activity).getNextStartedActivity().getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteAsksFirstAndLastDeleteShowsNoData() {
        openWith("एक", "दो");
        assertEquals(View.GONE, SavedDataActivity.lbl_no_data.getVisibility());

        row(0).findViewById(R.id.word_row_img_delete).performClick();
        // Answering no must leave both the table and the adapter at 2.
        clickInLatestDialog(R.id.dialog_conform_btn_no);
        assertEquals(2, savedCount());
        assertEquals(2, SavedDataActivity.data_recycler_view.getAdapter().getItemCount());

        row(0).findViewById(R.id.word_row_img_delete).performClick();
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        assertEquals(1, savedCount());
        assertEquals(1, SavedDataActivity.data_recycler_view.getAdapter().getItemCount());
        assertEquals(View.GONE, SavedDataActivity.lbl_no_data.getVisibility());

        row(0).findViewById(R.id.word_row_img_delete).performClick();
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        // The extra idle lets the emptied list finish its layout before its child count is
        // checked; after the last delete the no-data label must be visible and the list must have
        // no children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, savedCount());
        assertEquals(View.VISIBLE, SavedDataActivity.lbl_no_data.getVisibility());
        assertEquals(0, SavedDataActivity.data_recycler_view.getChildCount());
    }
}

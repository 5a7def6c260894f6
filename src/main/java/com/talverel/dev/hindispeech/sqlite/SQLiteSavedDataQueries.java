/*
 * Wraps its own SQLiteDBHelper, so the first call to openToWrite can trigger the asset-driven
 * onCreate. Reads and deletes go through the handle stored by that call. Rows come back in id
 * order as SavedDataClass objects holding only the word.
 */
package com.talverel.dev.hindispeech.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talverel.dev.hindispeech.classes.SavedDataClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the saved words of the saved_words table in the app's database. Call
 * openToWrite first.
 */
public class SQLiteSavedDataQueries {

    SQLiteDBHelper db_helper;
    SQLiteDatabase sqLiteDatabase;

    public SQLiteSavedDataQueries(Context context) {
        db_helper = new SQLiteDBHelper(context);
    }

    public void openToWrite() {
        sqLiteDatabase = db_helper.getWritableDatabase();
    }

    /**
     * Deletes every row whose word matches exactly, so duplicates are all removed together; a word
     * that is not stored deletes nothing.
     */
    public void deleteByWord(String word) {
        sqLiteDatabase.delete("saved_words", "word = ?", new String[]{word});
    }

    /**
     * Returns a new ArrayList each time, which is what SavedDataActivity's cast depends on; an
     * empty table gives an empty list.
     */
    public List<SavedDataClass> getWordsList() {
        List<SavedDataClass> words = new ArrayList<>();
        try (Cursor cursor = sqLiteDatabase.query("saved_words", new String[]{"word"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                words.add(new SavedDataClass(cursor.getString(0)));
            }
        }
        return words;
    }
}

/*
 * SQLiteOpenHelper subclass over the database file DB_NAME. The first open runs onCreate, which
 * replays the SQL asset statement by statement. Each open method stores the handle in
 * sqLiteDatabase, which every query and update after it uses. The query methods copy rows into new
 * lists and close their cursors before returning, so callers may close the helper as soon as a
 * list comes back.
 */
package com.talverel.dev.hindispeech.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talverel.dev.hindispeech.classes.MainWordCategoryData;
import com.talverel.dev.hindispeech.classes.SentenceCategoryData;
import com.talverel.dev.hindispeech.classes.VowelsCategoryData;
import com.talverel.dev.hindispeech.classes.WordCategoryData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's database: sentences, words by category, vowels and saved words. Its schema and rows are
 * created from assets/hindi_speech.sql on first open. Call openDataBase or openToWrite before any
 * read or write.
 */
public class SQLiteDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "hindi_speech.db";
    private static final String DB_SQL_ASSET = "hindi_speech.sql";
    /**
     * onUpgrade is empty, so raising this number would run no statements on an existing database.
     */
    private static final int DB_VERSION = 1;

    Context mContext;
    /**
     * Null until openDataBase or openToWrite runs; every query and update here dereferences it.
     */
    SQLiteDatabase sqLiteDatabase;

    public SQLiteDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Called only when the database file does not exist yet. SQLiteOpenHelper wraps it in a
     * transaction, so an exception thrown here rolls back and the next open runs it again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                mContext.getAssets().open(DB_SQL_ASSET), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines that begin with "--" in the first column are skipped; an indented or
                // trailing comment stays in the statement text.
                if (line.startsWith("--"))
                    continue;
                // The newline is kept so that the tokens of a statement written over several lines
                // stay apart.
                statement.append(line).append('\n');
                // A statement ends at any line whose trimmed text ends with a semicolon: "CREATE
                // TABLE t (" then "id INTEGER);" run as one execSQL. Text after the last semicolon
                // in the file is never executed.
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so an unreadable asset aborts the open
            // with an unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        // SQLiteOpenHelper normally returns a writable database from this call as well; it falls
        // back to read-only only when a writable open fails.
        sqLiteDatabase = getReadableDatabase();
    }

    public void openToWrite() {
        sqLiteDatabase = getWritableDatabase();
    }

    public ArrayList<SentenceCategoryData> Get_english_hindi_sentence() {
        return Get_sentences(null);
    }

    public ArrayList<SentenceCategoryData> Get_fav_sentences() {
        // Literal selection with no arguments; fav = 0 rows and NULL fav rows are both excluded.
        return Get_sentences("fav = 1");
    }

    /**
     * A null selection returns every row. Rows are always ordered by id, and the column array
     * order fixes the indices 0 to 6 used below.
     */
    private ArrayList<SentenceCategoryData> Get_sentences(String selection) {
        ArrayList<SentenceCategoryData> sentences = new ArrayList<>();
        try (Cursor cursor = sqLiteDatabase.query("sentences", new String[]{"id", "english", "hindi", "tamil",
                "hindi_pronunciation", "tamil_pronunciation", "fav"}, selection, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                sentences.add(new SentenceCategoryData(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6)));
            }
        }
        return sentences;
    }

    public ArrayList<MainWordCategoryData> Get_word_categories() {
        ArrayList<MainWordCategoryData> categories = new ArrayList<>();
        // GROUP BY cid returns one row per category id, in cid order. SQLite takes cname from one
        // row of each group, so every row with the same cid must carry the same cname. Example:
        // cid 1 named A and cid 2 named B give [A, B].
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT cname FROM words GROUP BY cid ORDER BY cid", null)) {
            while (cursor.moveToNext()) {
                categories.add(new MainWordCategoryData(cursor.getString(0)));
            }
        }
        return categories;
    }

    public ArrayList<WordCategoryData> Get_sub_words(String cname) {
        // The name is bound as an argument, not joined into the SQL, so quotes in a category name
        // need no escaping.
        return Get_words("cname = ?", new String[]{cname});
    }

    public ArrayList<WordCategoryData> Get_fav_words() {
        return Get_words("sfav = 1", null);
    }

    /**
     * The selection and its arguments pass straight to query; a null selection would return every
     * word. The column list order must match the WordCategoryData constructor.
     */
    private ArrayList<WordCategoryData> Get_words(String selection, String[] selection_args) {
        ArrayList<WordCategoryData> words = new ArrayList<>();
        try (Cursor cursor = sqLiteDatabase.query("words", new String[]{"id", "cid", "english", "tamil", "hindi",
                "tamil_pronounce", "cname", "english_pronounce", "tamil_cat", "sfav"},
                selection, selection_args, null, null, "id")) {
            while (cursor.moveToNext()) {
                words.add(new WordCategoryData(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8), cursor.getInt(9)));
            }
        }
        return words;
    }

    public ArrayList<VowelsCategoryData> Get_hindi_vowels() {
        ArrayList<VowelsCategoryData> vowels = new ArrayList<>();
        try (Cursor cursor = sqLiteDatabase.query("vowels", new String[]{"english", "hindi"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                vowels.add(new VowelsCategoryData(cursor.getString(0), cursor.getString(1)));
            }
        }
        return vowels;
    }

    /**
     * Overwrites every content column of the sentence, plus fav, with the given values, not just
     * the flag. An id that matches no row updates nothing and raises no error.
     */
    public void supdateFav(String tamil, String hindi, String English, String HindiPronunciation,
                           String TamilPronunciation, int sfav, int id) {
        ContentValues values = new ContentValues();
        values.put("tamil", tamil);
        values.put("hindi", hindi);
        values.put("english", English);
        values.put("hindi_pronunciation", HindiPronunciation);
        values.put("tamil_pronunciation", TamilPronunciation);
        values.put("fav", sfav);
        sqLiteDatabase.update("sentences", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Clears only the fav column and leaves the sentence text unchanged.
     */
    public void sdeleteFav(int id) {
        ContentValues values = new ContentValues();
        values.put("fav", 0);
        sqLiteDatabase.update("sentences", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * As with supdateFav, every column except id is rewritten from the arguments, so callers pass
     * the row's current values along with the new sfav.
     */
    public void sWordupdateFav(int id, int cid, String english, String tamil, String hindi, String tamil_pronounce,
                               String cname, String english_pronounce, String tamil_cat, int sfav) {
        ContentValues values = new ContentValues();
        values.put("cid", cid);
        values.put("english", english);
        values.put("tamil", tamil);
        values.put("hindi", hindi);
        values.put("tamil_pronounce", tamil_pronounce);
        values.put("cname", cname);
        values.put("english_pronounce", english_pronounce);
        values.put("tamil_cat", tamil_cat);
        values.put("sfav", sfav);
        sqLiteDatabase.update("words", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets only sfav to 0; an unknown id changes nothing.
     */
    public void sworddeleteFav(int id) {
        ContentValues values = new ContentValues();
        values.put("sfav", 0);
        sqLiteDatabase.update("words", values, "id = ?", new String[]{String.valueOf(id)});
    }
}

/*
 * Opens the database for reading, loads one entry per category id and shows the entries through
 * MainWordCatAdapter in a vertical RecyclerView. It closes the helper at once, because the
 * categories were already copied into a list.
 */
package com.talverel.dev.hindispeech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.adapters.MainWordCatAdapter;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

/**
 * Lists the word categories; a tap opens that category's words.
 */
public class MainWordCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        SQLiteDBHelper dbHelper = new SQLiteDBHelper(this);
        dbHelper.openDataBase();

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new MainWordCatAdapter(this, dbHelper.Get_word_categories()));
        dbHelper.close();
    }
}

/*
 * Opens the database for reading and loads every vowels row, ordered by id, into a list. It shows
 * the list through HindiVowelsAdapter in a vertical RecyclerView, then closes the helper, because
 * the list already holds all the rows.
 */
package com.talverel.dev.hindispeech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.adapters.HindiVowelsAdapter;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

/**
 * Lists the Hindi vowels with speak.
 */
public class HindiVowelsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        SQLiteDBHelper dbHelper = new SQLiteDBHelper(this);
        dbHelper.openDataBase();

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new HindiVowelsAdapter(this, dbHelper.Get_hindi_vowels()));
        dbHelper.close();
    }
}

/*
 * Reads the "sub_cat" extra and uses it both as the screen title and as an exact cname match for
 * Get_sub_words. The matching words, in id order, are shown through SubWordCatAdapter, and the
 * helper is closed once they have been copied into a list.
 */
package com.talverel.dev.hindispeech.learning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.adapters.SubWordCatAdapter;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

/**
 * Lists the words of the category named by the "sub_cat" extra.
 */
public class SubWordCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The value must equal a cname stored in the words table exactly, case included; any other
        // string yields an empty list.
        String sub_cat = getIntent().getStringExtra("sub_cat");
        setTitle(sub_cat);

        SQLiteDBHelper dbHelper = new SQLiteDBHelper(this);
        dbHelper.openDataBase();

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new SubWordCatAdapter(this, dbHelper.Get_sub_words(sub_cat)));
        dbHelper.close();
    }
}

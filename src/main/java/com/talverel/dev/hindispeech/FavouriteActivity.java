/*
 * Opens one read session on the database, runs both favourite queries, hands each list to its
 * adapter and then closes the helper. The rows are read only in onCreate, so a favourite changed
 * on another screen shows up only when this activity is created again.
 */
package com.talverel.dev.hindispeech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.adapters.FavSentenceAdapter;
import com.talverel.dev.hindispeech.adapters.SubFavWordCatAdapter;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

/**
 * Lists the favourite words and the favourite sentences, read anew each time the screen opens.
 */
public class FavouriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        SQLiteDBHelper dbHelper = new SQLiteDBHelper(this);
        dbHelper.openDataBase();

        RecyclerView rv_fav_words = findViewById(R.id.rv_fav_words);
        rv_fav_words.setLayoutManager(new LinearLayoutManager(this));
        rv_fav_words.setAdapter(new SubFavWordCatAdapter(this, dbHelper.Get_fav_words()));

        RecyclerView rv_fav_sentences = findViewById(R.id.rv_fav_sentences);
        rv_fav_sentences.setLayoutManager(new LinearLayoutManager(this));
        rv_fav_sentences.setAdapter(new FavSentenceAdapter(dbHelper.Get_fav_sentences(), this));
        // Closing is possible here because both queries have already copied their rows into
        // ArrayLists, and no Cursor outlives the query methods.
        dbHelper.close();
    }
}

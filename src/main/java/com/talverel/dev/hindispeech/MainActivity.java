/*
 * Binds each launcher button to an Intent that starts its screen. Button ids and activity classes
 * are paired by index, and one listener per button captures its target class.
 */
package com.talverel.dev.hindispeech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: the Hindi screen (HindiProFragment, in the layout) under a button for each other screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The two arrays are matched by position, so button i opens screens[i]: btn_vowels, at
        // index 2, opens HindiVowelsActivity. They must keep the same length and order.
        int[] button_ids = {R.id.btn_sentences, R.id.btn_words, R.id.btn_vowels, R.id.btn_favourites, R.id.btn_saved_words};
        Class<?>[] screens = {HindiSentenceActivity.class, MainWordCatActivity.class, HindiVowelsActivity.class,
                FavouriteActivity.class, SavedDataActivity.class};
        for (int i = 0; i < button_ids.length; i++) {
            // A final copy is taken because the anonymous listener can capture only effectively
            // final locals, not the changing loop index.
            final Class<?> screen = screens[i];
            findViewById(button_ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}

/*
 * Opens the saved_words table for writing, copies its rows in id order into the static list, and
 * shows the no-data label only when the list is empty. It then binds the list to a
 * SavedDataAdapter in a vertical RecyclerView. Each onCreate replaces all four static fields, so
 * they always point at the views of the most recently created instance.
 */
package com.talverel.dev.hindispeech;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.adapters.SavedDataAdapter;
import com.talverel.dev.hindispeech.classes.SavedDataClass;
import com.talverel.dev.hindispeech.sqlite.SQLiteSavedDataQueries;

import java.util.ArrayList;

/**
 * Lists the saved words, or a no-data label when there are none. The fields are static because
 * SavedDataAdapter reloads the list through them after a delete.
 */
public class SavedDataActivity extends AppCompatActivity {

    /**
     * Reassigned, not cleared, in every onCreate; anything still holding the earlier list object
     * keeps the earlier rows.
     */
    public static ArrayList<SavedDataClass> array_saved_words = new ArrayList<>();
    public static TextView lbl_no_data;
    public static SavedDataAdapter data_recycler_adapter;
    public static RecyclerView data_recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_data);

        lbl_no_data = findViewById(R.id.lbl_no_data);
        data_recycler_view = findViewById(R.id.data_recycler_view);
        data_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        SQLiteSavedDataQueries saved_queries = new SQLiteSavedDataQueries(this);
        saved_queries.openToWrite();
        // The cast depends on getWordsList returning an ArrayList, which the shown implementation
        // does; any other List type would throw ClassCastException here.
        array_saved_words = (ArrayList<SavedDataClass>) saved_queries.getWordsList();
        // Zero rows makes the label VISIBLE and one or more makes it GONE; the RecyclerView stays
        // visible in both cases.
        lbl_no_data.setVisibility(array_saved_words.size() > 0 ? View.GONE : View.VISIBLE);

        data_recycler_adapter = new SavedDataAdapter(this, array_saved_words);
        data_recycler_view.setAdapter(data_recycler_adapter);
    }
}

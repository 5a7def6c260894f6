/*
 * Activity that shows sentence rows from the SQLite database in a vertical RecyclerView under a
 * toolbar with an up arrow, and loads a banner ad on each resume. The rows are read once in
 * onCreate and passed to HindiSentenceAdapter, and the database is closed before the list is
 * shown. Leaving by the up arrow or the back key sets EUGeneralHelper.is_show_open_ad and finishes
 * without a transition.
 */
package com.talverel.dev.hindispeech;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.adapters.HindiSentenceAdapter;
import com.talverel.dev.hindispeech.appads.AdNetworkClass;
import com.talverel.dev.hindispeech.classes.SentenceCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;

public class HindiSentenceActivity extends AppCompatActivity {

    RecyclerView rv_hindi_sentence;
    ArrayList<SentenceCategoryData> category = new ArrayList<>();
    SQLiteDBHelper dbHelper;
    Animation objAnimation;

    /**
     * Static reference to the newest instance, replaced on each onCreate and cleared on destroy.
     */
    public static Activity hindi_sentence_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_sentence);
        hindi_sentence_activity = this;
        // Set on entry and set again on exit in BackScreen.
        EUGeneralHelper.is_show_open_ad = true;
        objAnimation = AnimationUtils.loadAnimation(HindiSentenceActivity.this, R.anim.view_push);

        //Normal OR Default ToolBar SetUp
        SetUpToolBar();

        rv_hindi_sentence = findViewById(R.id.rv_hindi_sentence);

        dbHelper = new SQLiteDBHelper(HindiSentenceActivity.this);
        // The rows are read into the category list before close, so the adapter works from memory
        // and not from an open database.
        dbHelper.openDataBase();
        dbHelper.openToWrite();

        category = dbHelper.Get_english_hindi_sentence();
        dbHelper.close();

        rv_hindi_sentence.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(HindiSentenceActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_hindi_sentence.setLayoutManager(layoutManager);

        HindiSentenceAdapter adapter = new HindiSentenceAdapter(HindiSentenceActivity.this, category);
        rv_hindi_sentence.setAdapter(adapter);

    }

    //SETUP NORMAL TOOLBAR
    private void SetUpToolBar(){
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.lbl_header_sentences));
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // The up arrow takes the same path as the back key, ending in BackScreen.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hindi_sentence_activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    //SHOW AD-MOB BANNER AD METHOD
    private void LoadBannerAd() {
        RelativeLayout ad_container = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(HindiSentenceActivity.this, ad_container);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then BackScreen sets the open-ad flag and removes
        // the closing animation.
        super.onBackPressed();
        BackScreen();
    }
    private void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        // Passing zero for both animations turns off the enter and exit transition for this close.
        overridePendingTransition(0, 0);
    }
}

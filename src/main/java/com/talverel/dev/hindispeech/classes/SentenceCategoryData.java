/*
 * Built from one row of the sentences table, with fields in the constructor's order. fav is 1 for
 * a favourite, as Get_fav_sentences selects fav = 1. setFav changes only this object;
 * SQLiteDBHelper.supdateFav or sdeleteFav must be called for the change to persist.
 */
package com.talverel.dev.hindispeech.classes;

/**
 * One English–Hindi sentence of the sentences table. The Tamil columns are carried but empty.
 */
public class SentenceCategoryData {

    int id, fav;
    String english, hindi, tamil, hindi_pronunciation, tamil_pronunciation;

    /**
     * The parameter order matches the cursor columns in SQLiteDBHelper.Get_sentences, indices 0 to
     * 6, so a change to either must be matched in the other.
     */
    public SentenceCategoryData(int id, String english, String hindi, String tamil,
                                String hindi_pronunciation, String tamil_pronunciation, int fav) {
        this.id = id;
        this.english = english;
        this.hindi = hindi;
        this.tamil = tamil;
        this.hindi_pronunciation = hindi_pronunciation;
        this.tamil_pronunciation = tamil_pronunciation;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getHindi() {
        return hindi;
    }

    public String getTamil() {
        return tamil;
    }

    public String getHindiPronunciation() {
        return hindi_pronunciation;
    }

    public String getTamilPronunciation() {
        return tamil_pronunciation;
    }

    public int getFav() {
        return fav;
    }

    /**
     * Changes only this object; the database keeps its old value until one of the helper's
     * favourite updates runs.
     */
    public void setFav(int fav) {
        this.fav = fav;
    }
}

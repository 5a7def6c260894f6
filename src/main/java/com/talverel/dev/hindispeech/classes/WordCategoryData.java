/*
 * Built from one row of the words table, with the constructor arguments in the column order of
 * SQLiteDBHelper.Get_words. Field names differ from the column names: tamil_pronounciation comes
 * from tamil_pronounce, eng_pronounciation from english_pronounce and tamil_category from
 * tamil_cat. sfav is 1 for a favourite; setSfav changes only memory until the helper's word
 * favourite update runs.
 */
package com.talverel.dev.hindispeech.classes;

/**
 * One word of the words table, with the id and name of its category. The Tamil columns are
 * carried but empty.
 */
public class WordCategoryData {

    /**
     * cid groups words into categories; Get_word_categories returns one entry per cid.
     */
    int id, cid, sfav;
    String english, tamil, hindi, tamil_pronounciation, cName, eng_pronounciation, tamil_category;

    /**
     * The arguments are read positionally from cursor indices 0 to 9, so reordering either side
     * silently mixes up the columns.
     */
    public WordCategoryData(int id, int cid, String english, String tamil, String hindi,
                            String tamil_pronounciation, String cName, String eng_pronounciation,
                            String tamil_category, int sfav) {
        this.id = id;
        this.cid = cid;
        this.english = english;
        this.tamil = tamil;
        this.hindi = hindi;
        this.tamil_pronounciation = tamil_pronounciation;
        this.cName = cName;
        this.eng_pronounciation = eng_pronounciation;
        this.tamil_category = tamil_category;
        this.sfav = sfav;
    }

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getEnglish() {
        return english;
    }

    public String getTamil() {
        return tamil;
    }

    public String getHindi() {
        return hindi;
    }

    public String getTamil_pronounciation() {
        return tamil_pronounciation;
    }

    public String getcName() {
        return cName;
    }

    public String getEng_pronounciation() {
        return eng_pronounciation;
    }

    public String getTamil_category() {
        return tamil_category;
    }

    public int getSfav() {
        return sfav;
    }

    /**
     * Affects only this object; SQLiteDBHelper.sWordupdateFav or sworddeleteFav writes the change
     * to the database.
     */
    public void setSfav(int sfav) {
        this.sfav = sfav;
    }
}

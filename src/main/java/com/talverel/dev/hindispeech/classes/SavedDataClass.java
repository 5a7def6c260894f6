/*
 * Only the word text is kept; the row id, used for ordering, is not carried.
 */
package com.talverel.dev.hindispeech.classes;

/**
 * One row of the saved_words table.
 */
public class SavedDataClass {

    public String saved_word;

    public SavedDataClass(String saved_word) {
        this.saved_word = saved_word;
    }
}

/*
 * Built from one vowels row, in column order english then hindi, as read by Get_hindi_vowels.
 */
package com.talverel.dev.hindispeech.classes;

/**
 * One Hindi vowel with its English name.
 */
public class VowelsCategoryData {

    String english, hindi;

    public VowelsCategoryData(String english, String hindi) {
        this.english = english;
        this.hindi = hindi;
    }

    public String getEnglish() {
        return english;
    }

    public String getHindi() {
        return hindi;
    }
}

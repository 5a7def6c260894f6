/*
 * Holds the category name returned by the grouped words query; the name alone identifies the
 * category when its words are requested.
 */
package com.talverel.dev.hindispeech.classes;

/**
 * One word category, known by its name.
 */
public class MainWordCategoryData {

    String cName;

    public MainWordCategoryData(String cName) {
        this.cName = cName;
    }

    public String getcName() {
        return cName;
    }
}

package com.callenia.offline.english.synonyms.antonym.dictionary.model;

/**
 * One row of a word list: the synant id, the word and its bookmark flag.
 */
public class WordsUtilityClass {

    private long id;
    private String word;
    private int fav;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }
}

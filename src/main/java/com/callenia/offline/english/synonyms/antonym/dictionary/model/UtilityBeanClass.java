/*
 * Plain holder for one row of word data, filled field by field through setters. Only the
 * definition, synonym and antonym text have getters.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary.model;

/**
 * One whole synant row, as the word screen shows it.
 */
public class UtilityBeanClass {

    private long id;
    private String word;
    private String definition;
    /**
     * Synonyms and antonyms are each one comma-separated string, e.g. "peaceful, tranquil, serene,
     * composed" for calm.
     */
    private String synonym;
    private String antonyms;
    /**
     * Int flag rather than boolean; marked rows read 1 and others 0 in the tests' checkBookMark
     * calls.
     */
    private int bookmark;

    public void setId(long id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getAntonyms() {
        return antonyms;
    }

    public void setAntonyms(String antonyms) {
        this.antonyms = antonyms;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}

package com.callenia.offline.english.synonyms.antonym.dictionary;

import android.app.Application;

import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;

import java.io.IOException;

/**
 * Sets the database up once per process, before any screen asks for the helper: the asset is
 * copied on the first start and kept on later ones.
 */
public class DictionaryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DBManager.initialize(this);
        try {
            DBManager.getDBManagerInstance().getDBHelperInstanceNow().createDataBase();
        } catch (IOException e) {
            throw new Error("Error creating database", e);
        }
    }
}

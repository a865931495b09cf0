package com.callenia.offline.english.synonyms.antonym.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

import java.lang.reflect.Field;

/** Starts the app and its screens the way a user reaches them. */
final class TestApp {

    private TestApp() {
    }

    /**
     * Starts the process anew on this test's files: Robolectric keeps the app's static fields from
     * one test to the next, so the single helper is dropped before the Application starts again.
     */
    static void startProcess() throws Exception {
        for (Field field : new Field[]{DatabaseHelper.class.getDeclaredField("helper"),
                DBManager.class.getDeclaredField("mDatabaseHelper")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the word into the start screen's search box and taps the first row. */
    static ActivityController<WordMeanActivity> openWord(MainActivity main, String word) {
        ((EditText) main.findViewById(R.id.searchword)).setText(word);
        shadowOf((ListView) main.findViewById(R.id.wordlist)).performItemClick(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WordMeanActivity.class, intent).setup();
    }

    /** Counts the cursors left open, each holding its window of rows. */
    static long openCursors() {
        return ShadowCloseGuard.getErrors().stream()
                .filter(error -> String.valueOf(error.getMessage()).contains("AbstractCursor")).count();
    }

    static DatabaseHelper database() {
        return DBManager.getDBManagerInstance().getDBHelperInstanceNow();
    }
}

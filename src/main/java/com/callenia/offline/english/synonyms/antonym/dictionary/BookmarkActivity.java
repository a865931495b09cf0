/*
 * Builds the bookmark screen from the one database helper the Application set up. It opens the
 * database, reads the bookmark list once and hands it to the list's adapter.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.offline.english.synonyms.antonym.dictionary.adapter.BookmarkWordAdapter;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;

/**
 * Lists the bookmarked words; each row's unbookmark icon removes its word.
 */
public class BookmarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        DatabaseHelper myDatabase = DBManager.getDBManagerInstance().getDBHelperInstanceNow();
        // Opening must come before the query on the next lines. The helper and its copied file
        // already exist from the Application's start.
        myDatabase.openDataBase();
        ListView bookmarkListView = findViewById(R.id.bookmarklist);
        // The list is read only here. Unbookmarking a row shrinks it in place without another
        // query, as the bookmark test shows.
        bookmarkListView.setAdapter(new BookmarkWordAdapter(this, myDatabase.getBookMarksList()));
    }
}

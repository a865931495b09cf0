/*
 * Opens the shared database, loads every word into one list and shows it through an adapter. Each
 * edit in the search box passes the whole text to the adapter's filter, which refills that list. A
 * tap reads the row at the tapped position from the same list and passes its id and word to the
 * word screen as extras. The Bookmarks button opens the bookmark screen.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.offline.english.synonyms.antonym.dictionary.adapter.WordMeanAdapter;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.WordsUtilityClass;

import java.util.List;

/**
 * Start screen: every word in a list that the search box narrows by prefix. A tap opens the word
 * screen; the Bookmarks button opens the bookmark list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as a field so the click listener, created later, can read rows by position.
     */
    private List<WordsUtilityClass> wordList;
    private WordMeanAdapter wordMeanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DatabaseHelper myDatabase = DBManager.getDBManagerInstance().getDBHelperInstanceNow();
        // The helper was created and its file copied in the Application's onCreate, so it is only
        // opened here before getAllWord reads from it.
        myDatabase.openDataBase();
        // The adapter's filter refills this same list, so positions always index what is shown.
        wordList = myDatabase.getAllWord();
        wordMeanAdapter = new WordMeanAdapter(this, wordList);

        ListView wordListView = findViewById(R.id.wordlist);
        wordListView.setAdapter(wordMeanAdapter);
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, WordMeanActivity.class);
                // The extras are keyed "id" and "word", and both are needed by the word screen.
                // For example, typing "ca" and tapping row 0 sends id 9 and "calm", as the start
                // screen test checks.
                intent.putExtra("id", wordList.get(position).getId());
                intent.putExtra("word", wordList.get(position).getWord());
                startActivity(intent);
            }
        });

        EditText searchWord = findViewById(R.id.searchword);
        searchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change with the full text, so deleting characters widens the
                // list again. Empty text brings back all 24 words of the test data.
                wordMeanAdapter.filter(s.toString());
            }
        });

        findViewById(R.id.bookmarkbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, BookmarkActivity.class));
            }
        });
    }
}

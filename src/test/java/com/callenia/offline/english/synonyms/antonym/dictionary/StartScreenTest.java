/*
 * Checks the start screen against the test word data: the full listing, the prefix search and the
 * hand-off to the word screen. It also checks that reading words leaves no cursor open and that a
 * second process start keeps the copied database. Each test restarts the process first, so the
 * static helper is built anew.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startProcess();
    }

    @Test
    public void startListsEveryWord() {
        ListView list = TestApp.launch().findViewById(R.id.wordlist);
        // 24 is every word in the test data, with abandon as row 0.
        assertEquals(24, list.getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_word);
        assertEquals("abandon", first.getText().toString());
    }

    @Test
    public void listingAndSearchingTheWordsLeaveNoCursorOpen() {
        TestApp.launch();
        // launch already ran getAllWord; the search query is called directly so its cursor is
        // checked as well.
        TestApp.database().getSearchedKeyWord("ab");
        assertEquals(0, TestApp.openCursors());
    }

    @Test
    public void secondStartKeepsTheCopiedDatabase() throws Exception {
        TestApp.launch();
        // Marks id 3 through the first helper. After the restart, createDataBase must keep the
        // existing file rather than copy the asset again, or the mark would read back as 0.
        TestApp.database().updateBookMark(3, 1);

        TestApp.startProcess();
        TestApp.launch();
        DatabaseHelper database = TestApp.database();
        database.openDataBase();
        assertEquals(1, database.checkBookMark(3));
    }

    @Test
    public void searchKeepsWordsWithThePrefixInAnyCaseAndEmptyTextRestoresAll() {
        MainActivity main = TestApp.launch();
        EditText search = main.findViewById(R.id.searchword);
        ListView list = main.findViewById(R.id.wordlist);

        // Upper-case "AB" still matches lower-case words, so matching ignores case. Three words in
        // the data start with "ab".
        search.setText("AB");
        // Runs work the text change posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_word);
            assertTrue(row.getText().toString().startsWith("ab"));
        }

        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again without measuring it first, where a missed notification throws.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() + 1);
        // Clearing the text must restore all 24 words, not keep the narrowed list.
        assertEquals(24, list.getCount());
    }

    @Test
    public void tapOpensTheWordScreenWithThatWord() {
        // Typing "ca" leaves calm as the first row, whose id is 9.
        WordMeanActivity word = TestApp.openWord(TestApp.launch(), "ca").get();

        Intent intent = word.getIntent();
        assertEquals(9, intent.getLongExtra("id", 0));
        assertEquals("calm", intent.getStringExtra("word"));
        // The title comes from the word extra, while the three text views show the row read for
        // that id.
        assertEquals("calm", ((CollapsingToolbarLayout) word.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertEquals("Not showing or feeling nervousness, anger or other strong emotions.",
                ((TextView) word.findViewById(R.id.worddefination)).getText().toString());
        assertEquals("peaceful, tranquil, serene, composed",
                ((TextView) word.findViewById(R.id.wordsynonyms)).getText().toString());
        assertEquals("agitated, anxious, excited, stormy",
                ((TextView) word.findViewById(R.id.wordantonyms)).getText().toString());
    }
}

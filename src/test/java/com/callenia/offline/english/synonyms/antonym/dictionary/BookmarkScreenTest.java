/*
 * Drives the bookmark screen the way a user reaches it. Each test restarts the process, launches
 * the start screen and marks words with the word screen's bookmark button. It then opens the list
 * through the Bookmarks button and reads rows by asking the adapter for a fresh view.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkScreenTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before launch so each test starts from a new helper with no bookmarks, which
        // listWithNoBookmarksOpensEmpty depends on.
        TestApp.startProcess();
        main = TestApp.launch();
    }

    /** Taps the start screen's Bookmarks button and returns the list of the screen it opens. */
    private ListView openBookmarks() {
        main.findViewById(R.id.bookmarkbtn).performClick();
        // Robolectric records the started intent instead of opening the screen, so the screen is
        // built from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get()
                .findViewById(R.id.bookmarklist);
    }

    private long bookmark(String word) {
        WordMeanActivity screen = TestApp.openWord(main, word).get();
        screen.findViewById(R.id.bookmarkfloatbtn).performClick();
        // The id the start screen put in the intent is the key checkBookMark reads.
        return screen.getIntent().getLongExtra("id", 0);
    }

    private String wordAt(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row each time.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_word)).getText().toString();
    }

    @Test
    public void bookmarkedWordShowsInTheList() {
        bookmark("kind");

        ListView list = openBookmarks();
        assertEquals(1, list.getCount());
        assertEquals("kind", wordAt(list, 0));
        // Building the list must also close the cursor that read the bookmarks.
        assertEquals(0, TestApp.openCursors());
    }

    @Test
    public void unbookmarkClearsTheMarkAndDropsOnlyThatRow() {
        long brave = bookmark("brave");
        long calm = bookmark("calm");
        ListView list = openBookmarks();

        // Row 0 holds brave, since calm alone is left at position 0 after this click.
        list.getAdapter().getView(0, null, list).findViewById(R.id.unbookmark).performClick();

        assertEquals(0, TestApp.database().checkBookMark(brave));
        assertEquals(1, TestApp.database().checkBookMark(calm));
        // The count falls without reopening the screen, so the adapter drops the row from its own
        // list.
        assertEquals(1, list.getCount());
        assertEquals("calm", wordAt(list, 0));
    }

    @Test
    public void listWithNoBookmarksOpensEmpty() {
        assertEquals(0, openBookmarks().getCount());
    }
}

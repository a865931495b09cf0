/*
 * Exercises the word screen after reaching it by search and tap: sharing, bookmarking, speaking
 * and the up arrow. Each test restarts the process, so no word starts bookmarked. Robolectric's
 * shadows record the started chooser, the toasts and the spoken text for the checks.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startProcess();
    }

    @Test
    public void shareSendsTheWordAsPlainTextThroughAChooser() {
        WordMeanActivity word = TestApp.openWord(TestApp.launch(), "brave").get();

        word.findViewById(R.id.sharefloatbtn).performClick();

        // The share button starts a chooser titled "share via" that wraps the ACTION_SEND intent,
        // not the send intent itself.
        Intent chooser = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("brave", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is four labelled lines joined by newlines: word, definition, synonyms and
        // antonyms from the word's row.
        assertEquals("WORD : brave\nDefinition : Ready to face danger or pain; showing courage."
                        + "\nSynonyms : courageous, bold, fearless, valiant\nAntonyms : cowardly, timid, fearful",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarkMarksTheWordOnceAndLeavesAMarkedWordSilently() {
        WordMeanActivity word = TestApp.openWord(TestApp.launch(), "brave").get();
        long id = word.getIntent().getLongExtra("id", 0);
        View bookmark = word.findViewById(R.id.bookmarkfloatbtn);

        bookmark.performClick();
        DatabaseHelper database = TestApp.database();
        assertEquals(1, database.checkBookMark(id));
        assertEquals("Added To Favorite", ShadowToast.getTextOfLatestToast());

        // A second click on an already marked word keeps the flag at 1 and shows no toast, so the
        // count stays at one.
        bookmark.performClick();
        assertEquals(1, database.checkBookMark(id));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void speakSaysTheWordAlsoAfterThePauseAndResume() {
        ActivityController<WordMeanActivity> controller = TestApp.openWord(TestApp.launch(), "happy");

        // Pausing and resuming must leave a usable TextToSpeech. The last instance must not be
        // shut down, and it must speak the word.
        controller.pause().resume();
        shadowOf(controller.get()).clickMenuItem(R.id.action_speak);

        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertFalse(speech.isShutdown());
        assertEquals("happy", speech.getLastSpokenText());
    }

    @Test
    public void upArrowClosesTheScreen() {
        WordMeanActivity word = TestApp.openWord(TestApp.launch(), "happy").get();
        Toolbar toolbar = word.findViewById(R.id.toolbar);

        // The up arrow is an ImageButton child of the toolbar, so each such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Only finishing is checked, since the screen is built directly rather than started from
        // the start screen.
        assertTrue(word.isFinishing());
    }
}

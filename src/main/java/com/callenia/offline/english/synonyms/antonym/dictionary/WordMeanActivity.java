/*
 * Shows one dictionary entry picked by the id and word passed in the launching intent. initialized
 * loads that row through the shared DatabaseHelper and fills the definition, synonym and antonym
 * views, all drawn in one asset font. The same loaded row feeds the share text, while the bookmark
 * button and the speak menu item act on the stored id and word. A TextToSpeech engine created at
 * start-up is stopped in onPause and shut down in onDestroy.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.AdsUtilityClass;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.UtilityBeanClass;

import java.util.List;
import java.util.Locale;

public class WordMeanActivity extends AppCompatActivity implements View.OnClickListener {

    private Intent intent;
    private DatabaseHelper myDatabase;
    private long searchWordid;
    private TextView worddef, wordsynonyms, wordantonyms;
    CollapsingToolbarLayout collapsingToolbar;
    private String searchWord;
    /**
     * Static, so every instance writes the same Typeface; it is reassigned from the asset each
     * time initialized runs.
     */
    public static Typeface wordfontstyle;
    /**
     * Rows returned by getSearchedWord for the intent id; only element 0 is ever read, both for
     * the views and for the share text.
     */
    private List<UtilityBeanClass> searchedWordData;
    private FloatingActionButton bookmarkfloatbtn, sharefloatbtn;
    private TextToSpeech wordTextToSpeech;

    private LinearLayout adsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request has to come before setContentView, which is why it sits
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wordmean);

        adsLayout = findViewById(R.id.adsLayout);
        AdsUtilityClass.admobLargeBannerCall(this, adsLayout);
        AdsUtilityClass.InterstitialAdmob(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar only returns the toolbar once setSupportActionBar has installed it
        // just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);

        // Runs after collapsingToolbar is found, because initialized sets both the collapsed title
        // font and the title on it.
        initialized();

    }

    private void initialized() {

        myDatabase = DBManager.getDBManagerInstance().getDBHelperInstanceNow();
        // Opens the static handle that every DatabaseHelper query reads, so it must come before
        // getWordMeaningDataById below.
        myDatabase.openDataBase();

        wordfontstyle = Typeface.createFromAsset(this.getAssets(), "fonts/UPCIL.TTF");
        collapsingToolbar.setCollapsedTitleTypeface(wordfontstyle);
        worddef = findViewById(R.id.worddefination);
        wordsynonyms = findViewById(R.id.wordsynonyms);
        wordantonyms = findViewById(R.id.wordantonyms);

        //set custom fonts
        worddef.setTypeface(wordfontstyle);
        wordsynonyms.setTypeface(wordfontstyle);
        wordantonyms.setTypeface(wordfontstyle);

        //text to speech
        wordTextToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only when the engine started.
                if (status != TextToSpeech.ERROR) {
                    wordTextToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        intent = getIntent();
        // A missing "id" extra yields 0, which is then looked up like any other id.
        searchWordid = intent.getLongExtra("id", 0);
        searchWord = intent.getStringExtra("word");
        collapsingToolbar.setTitle(searchWord);


        // share float btn on click
        sharefloatbtn = findViewById(R.id.sharefloatbtn);
        bookmarkfloatbtn = findViewById(R.id.bookmarkfloatbtn);

        // Loads the row before the button listeners are attached, since onClick reads
        // searchedWordData.
        getWordMeaningDataById(searchWordid);

        sharefloatbtn.setOnClickListener(this);
        bookmarkfloatbtn.setOnClickListener(this);

    }

    /**
     * Queries by id and copies the first returned row into the three text views; if no row
     * matches, get(0) throws IndexOutOfBoundsException and the screen does not open.
     */
    private void getWordMeaningDataById(long searchWordid) {

        searchedWordData = myDatabase.getSearchedWord(searchWordid);
        worddef.setText(searchedWordData.get(0).getDefinition());
        wordsynonyms.setText(searchedWordData.get(0).getSynonym());
        wordantonyms.setText(searchedWordData.get(0).getAntonyms());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.addtobookmark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_speak) {

            // QUEUE_FLUSH drops anything still queued or speaking and reads only the title word.
            wordTextToSpeech.speak(searchWord, TextToSpeech.QUEUE_FLUSH, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sharefloatbtn:
                // Builds four labelled lines, e.g. for "calm": "WORD : calm", then "Definition :
                // …", "Synonyms : …" and "Antonyms : …", each taken from the first loaded row.
                String desc = "WORD : " + searchWord + "\nDefinition : " + searchedWordData.get(0).getDefinition()
                        + "\nSynonyms : " + searchedWordData.get(0).getSynonym() + "\nAntonyms : " + searchedWordData.get(0).getAntonyms();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, searchWord);
                sendIntent.putExtra(Intent.EXTRA_TEXT, desc);
                // The chooser lets the user pick any app that accepts plain text; the word doubles
                // as the subject.
                startActivity(Intent.createChooser(sendIntent, "share via"));

                break;

            case R.id.bookmarkfloatbtn:

                // Replaces the shared handle with a newly opened one before the read and the write
                // that follow.
                myDatabase.openDataBase();
                // Only an unbookmarked word (value 0) is set to 1 and toasted; pressing again on a
                // bookmarked word does nothing, so this screen never removes a bookmark.
                if (myDatabase.checkBookMark(searchWordid) == 0) {
                    myDatabase.updateBookMark(searchWordid, 1);
                    Toast.makeText(getApplicationContext(), "Added To Favorite", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }


    @Override
    public void onPause() {
        // Stops any speech whenever the screen leaves the foreground; the engine stays for when
        // it is shown again, and is released in onDestroy.
        if (wordTextToSpeech != null) {
            wordTextToSpeech.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (wordTextToSpeech != null) {
            // shutdown releases the engine for good; after it the instance cannot speak again.
            wordTextToSpeech.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves like the default and finishes the activity.
        super.onBackPressed();
    }
}

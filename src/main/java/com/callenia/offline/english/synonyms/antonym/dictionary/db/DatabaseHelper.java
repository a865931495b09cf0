/*
 * Serves a prebuilt SQLite file shipped in assets: createDataBase copies it into place when the
 * file is missing, and onUpgrade copies it again when the version passed to the constructor rises.
 * openDataBase stores a read-write handle in a static field that every query and updateBookMark
 * use, so it must be called before them. All queries target the synant table, read columns by
 * position, and share one cursor field that each closes before returning.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.callenia.offline.english.synonyms.antonym.dictionary.model.UtilityBeanClass;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.WordsUtilityClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set from the constructor; checkDataBase, copyDataBase and openDataBase each build the same
     * path from it and DB_NAME, so the copied file and the opened file are the same.
     */
    private static String DB_PATH = "";
    private static String DB_NAME = "sadatabase.db";
    private final Context myContext;
    /**
     * Static handle shared by all query methods; each openDataBase call replaces it.
     */
    private static SQLiteDatabase db;
    private static DatabaseHelper helper = null;
    /**
     * Reassigned by each query method and closed before that method returns.
     */
    Cursor cursor;
    private String BOOKMARKED = "bookmark";


    private DatabaseHelper(Context context) {
        // Version 4: when a device holds a lower version, SQLiteOpenHelper calls onUpgrade on the
        // next open through this helper.
        super(context, DB_NAME, null, 4);
        this.myContext = context;
        DB_PATH = myContext.getDatabasePath(DB_NAME).getAbsolutePath();
    }


    /**
     * Left empty because the schema and data come from the copied asset, not from SQL.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A copy failure fails the upgrade, so the new version is not recorded.
        if (newVersion > oldVersion) {
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    public void createDataBase() throws IOException {
        // Only checks that the file exists; a present file is never replaced here, whatever its
        // content.
        if (checkDataBase()) {
            Log.d("DBTest", "DB already exists");
        } else {

            // By getting an empty database, the onCreate() method will be called
            this.getReadableDatabase();
            // A copy failure surfaces as an Error, not as the declared IOException.
            try {
                copyDataBase();
                Log.d("DBTEST", "DB copied");
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkDataBase() {
        String myPath = DB_PATH + DB_NAME;
        File dbf = new File(myPath);
        return dbf.exists();
    }

    private void copyDataBase() throws IOException {
        String outFileName = DB_PATH + DB_NAME;
        // Both streams close when the block ends, even if a read or write throws.
        try (InputStream myInput = myContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the asset;
            // e.g. a 2500-byte file takes writes of 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Opens an existing file without creating one, so it throws SQLException if the file has not
     * been copied yet.
     */
    public synchronized void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        
    }

    @Override
    public void close() {
        // Closes the static handle from openDataBase as well as any database the superclass
        // opened.
        if (db != null) {
            db.close();
        }
        super.close();
    }

    /**
     * Keeps the first helper for the whole process; contexts passed on later calls are ignored.
     */
    public static synchronized DatabaseHelper getInstanceDataBaseHelper(Context context) {

        if (helper == null) {
            helper = new DatabaseHelper(context);

        }
        return helper;
    }
    

    public int checkBookMark(long id) {
        cursor = db.rawQuery("SELECT * FROM " + "synant" + " where id=" + id, null);
        // Stays 0 when no row matches or reading the column throws; if several rows share the id,
        // the last one's value wins.
        int bookmark = 0;
        try {
            if (cursor.moveToFirst()) {
                do {
                    bookmark = cursor.getInt(cursor.getColumnIndex(BOOKMARKED));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        }
        cursor.close();
        return bookmark;
    }

    public List<WordsUtilityClass> getBookMarksList() {
        List<WordsUtilityClass> bookMarkList = new ArrayList<>();
        // Rows with bookmark = 1 become entries holding id (column 0), word (column 1) and the
        // flag (column 5).
        String fav_query = "SELECT  * FROM  " + "synant" + " where bookmark=1";
        cursor = db.rawQuery(fav_query, null);
        if (cursor.moveToFirst()) {
            do {

                WordsUtilityClass word = new WordsUtilityClass();
                word.setId(cursor.getLong(0));
                word.setWord(cursor.getString(1));
                word.setFav(cursor.getInt(5));
                bookMarkList.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return bookMarkList;
    }

    public List<WordsUtilityClass> getAllWord() {
        List<WordsUtilityClass> allWordList = new ArrayList<>();
        // Reads every row but keeps only id and word, enough to fill the full word list.
        String getQuery = "SELECT * FROM  " + "synant " ;
        cursor = db.rawQuery(getQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WordsUtilityClass word = new WordsUtilityClass();
                word.setId(cursor.getLong(0));
                word.setWord(cursor.getString(1));
                allWordList.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return allWordList;
    }

    public List<WordsUtilityClass> getSearchedKeyWord(String wordKey) {
        List<WordsUtilityClass> searchedKeyList = new ArrayList<>();
        String searchQuery = "SELECT  * FROM  " + "synant" + " WHERE word LIKE ?";
        // The key is bound as a parameter with "%" appended, so it acts as a prefix: "ab" matches
        // "able" and "abandon". SQLite's LIKE ignores ASCII case by default.
        cursor = db.rawQuery(searchQuery, new String[]{wordKey + "%"});
        if (cursor.moveToFirst()) {
            do {
                WordsUtilityClass searchKey = new WordsUtilityClass();
                searchKey.setId(cursor.getLong(0));
                searchKey.setWord(cursor.getString(1));
                searchedKeyList.add(searchKey);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return searchedKeyList;
    }

    public List<UtilityBeanClass> getSearchedWord(long id) {
        List<UtilityBeanClass> searchedKeyList = new ArrayList<>();
        // Columns 0 to 5 are read as id, word, definition, synonym, antonyms and bookmark; an
        // unknown id gives an empty list.
        String searchQuery = "SELECT  * FROM " + "synant" + " WHERE synant.id=" + id;
        cursor = db.rawQuery(searchQuery, null);
        if (cursor.moveToFirst()) {
            do {
                UtilityBeanClass searchKey = new UtilityBeanClass();
                searchKey.setId(cursor.getLong(0));
                searchKey.setWord(cursor.getString(1));
                searchKey.setDefinition(cursor.getString(2));
                searchKey.setSynonym(cursor.getString(3));
                searchKey.setAntonyms(cursor.getString(4));
                searchKey.setBookmark(cursor.getInt(5));
                searchedKeyList.add(searchKey);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return searchedKeyList;
    }


    public int updateBookMark(long id, int fav) {
        ContentValues values = new ContentValues();
        values.put(BOOKMARKED, fav);
        Log.d("Bookmark", fav + "");
        // Returns how many rows changed, 0 when the id is absent; callers pass 1 to add a bookmark
        // and 0 to remove one.
        return db.update("synant", values, "id ='" + id + "'", null);
    }

}

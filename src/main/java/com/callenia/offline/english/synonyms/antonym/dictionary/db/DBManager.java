/*
 * Holds the application context and lazily hands out one DatabaseHelper. initialize must run
 * before getDBManagerInstance, which otherwise throws IllegalStateException. The helper is built
 * on the first getDBHelperInstanceNow call from the context stored at that moment.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary.db;

import android.content.Context;

public class DBManager {
    private static Context dbContext;
    private static DBManager dbOnlyInstance;
    private static DatabaseHelper mDatabaseHelper;

    private DBManager() {

    }

    public static synchronized void initialize(Context dbContext) {

        if (dbOnlyInstance == null) {
            dbOnlyInstance = new DBManager();
        }
        // Replaced on every call, but only the context present when the helper is first created is
        // ever used.
        DBManager.dbContext = dbContext;
    }


    public static synchronized DBManager getDBManagerInstance() {

        if (dbOnlyInstance == null) {

            throw new IllegalStateException(DBManager.class.getSimpleName() + "Is not initialized ...");
        }

        return dbOnlyInstance;
    }

    public synchronized DatabaseHelper getDBHelperInstanceNow() {

        if (mDatabaseHelper == null) {
            mDatabaseHelper = DatabaseHelper.getInstanceDataBaseHelper(dbContext);
        }
        return mDatabaseHelper;
    }
}

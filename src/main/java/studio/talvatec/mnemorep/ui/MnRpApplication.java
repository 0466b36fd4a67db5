/*
 * Sets the shared statics when the Application starts: the instance, the application context under
 * two names, and one writable database. The database is opened through an anonymous
 * SQLiteOpenHelper at schema version 1, whose onCreate builds the four tables only when the file
 * is new. All later database access reads the static database field.
 */
package studio.talvatec.mnemorep.ui;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the card database and keeps the statics the rest of the app reads: the database and the
 * application context under each name its callers use.
 */
public class MnRpApplication extends Application {

    public static SQLiteDatabase database;
    public static Context appContext;
    public static Context context;
    public static MnRpApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        // getWritableDatabase opens the file synchronously during startup, creating it if missing,
        // and calls onCreate once for a new file.
        database = new SQLiteOpenHelper(this, "mnemorep.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Every column except _id is NOT NULL with a default, so an insert that names only
                // some columns still succeeds. Because _id is AUTOINCREMENT, the ids of deleted
                // rows are never reused.
                db.execSQL("CREATE TABLE kaart (_id INTEGER PRIMARY KEY AUTOINCREMENT, stpid INTEGER NOT NULL DEFAULT 0,"
                        + " term TEXT NOT NULL DEFAULT '', topm TEXT NOT NULL DEFAULT '', vrkl TEXT NOT NULL DEFAULT '',"
                        + " vopm TEXT NOT NULL DEFAULT '', rgrp INTEGER NOT NULL DEFAULT 0, lsc TEXT NOT NULL DEFAULT '',"
                        + " lged INTEGER NOT NULL DEFAULT 0, ltst TEXT NOT NULL DEFAULT '', mlhd INTEGER NOT NULL DEFAULT 0,"
                        + " dtt INTEGER NOT NULL DEFAULT 0)");
                // The column order here matches stapelColumns in SharedHelpers.
                db.execSQL("CREATE TABLE stapel (_id INTEGER PRIMARY KEY AUTOINCREMENT, nm TEXT NOT NULL DEFAULT '',"
                        + " oms TEXT NOT NULL DEFAULT '', ctg TEXT NOT NULL DEFAULT '', ico TEXT NOT NULL DEFAULT '',"
                        + " aant INTEGER NOT NULL DEFAULT 0, voortg TEXT NOT NULL DEFAULT '', kget TEXT NOT NULL DEFAULT '',"
                        + " tn INTEGER NOT NULL DEFAULT 0, dn INTEGER NOT NULL DEFAULT 52596000)");
                // No foreign keys are declared, so SQLite does not check that a stpid value names
                // an existing row.
                db.execSQL("CREATE TABLE logboek (_id INTEGER PRIMARY KEY AUTOINCREMENT, stpid INTEGER NOT NULL DEFAULT 0,"
                        + " best TEXT NOT NULL DEFAULT '', ooit INTEGER NOT NULL DEFAULT 0, srt INTEGER NOT NULL DEFAULT 0,"
                        + " akl INTEGER NOT NULL DEFAULT 0, aks INTEGER NOT NULL DEFAULT 0, aml INTEGER NOT NULL DEFAULT 0,"
                        + " ams INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE dagboek (_id INTEGER PRIMARY KEY AUTOINCREMENT, stpid INTEGER NOT NULL DEFAULT 0,"
                        + " tmom INTEGER NOT NULL DEFAULT 0, kget TEXT NOT NULL DEFAULT '', aant INTEGER NOT NULL DEFAULT 0,"
                        + " gem INTEGER NOT NULL DEFAULT 0, td INTEGER NOT NULL DEFAULT 0, tvrsch INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}

/*
 * Keeps a SQLite table of saved art records, where each row holds five text columns copied from
 * and back into SavedArtData objects. The Android open helper creates the table the first time the
 * database opens. On a version increase it drops and recreates the table, losing the stored rows.
 * insertData and getAllSavedArt each open the database, do one operation and close it, so no
 * connection is held between calls.
 */
package com.zalnetec.mycreativity.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnetec.mycreativity.data.SavedArtData;
import com.zalnetec.mycreativity.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AppDB extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "saved_art_db";

    // Saved art table name
    public static final String TABLE_SAVED_ART = "saved_art";

    // Saved art table column names
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_DOWNLOAD_COUNT = "download_count";
    public static final String KEY_LANGUAGE = "language";




    public AppDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every column, including id and download_count, is TEXT with no key or constraint, so a
        // repeated id is stored as a separate row and all values come back as strings.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_SAVED_ART + "("
                + KEY_ID + " TEXT," + KEY_NAME + " TEXT,"
                + KEY_IMAGE_PATH + " TEXT,"
                + KEY_DOWNLOAD_COUNT + " TEXT,"
                + KEY_LANGUAGE + " TEXT"
                + ")";
        LogUtils.debug(AppDB.class, "Create Table Query " + CREATE_TABLE);
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Returns without change unless the new version is higher, so the drop below runs only on
        // an actual upgrade.
        if (oldVersion >= newVersion) {
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAVED_ART);
        // Create tables again
        onCreate(db);
    }


    public void insertData(SavedArtData data){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getId());
        values.put(KEY_NAME, data.getImage_name());
        values.put(KEY_IMAGE_PATH, data.getImage_path());
        values.put(KEY_DOWNLOAD_COUNT, data.getDownload_count());
        values.put(KEY_LANGUAGE, data.getLanguage());
        // insert returns the new row id, or -1 on error, and that value is not passed back to the
        // caller.
        database.insert(TABLE_SAVED_ART, null, values);
        database.close();
    }

    public List<SavedArtData> getAllSavedArt() {
        List<SavedArtData> savedArtList = new ArrayList<SavedArtData>();
        SQLiteDatabase database = getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_SAVED_ART;
        Cursor cursor = database.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, which skips the loop and yields an empty
        // list rather than null.
        if (cursor.moveToFirst()) {
            do {
                SavedArtData savedArtData = new SavedArtData();
                // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from
                // the result, so these column constants must match the schema built in onCreate.
                savedArtData.setId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                savedArtData.setImage_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                savedArtData.setImage_path(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE_PATH)));
                savedArtData.setDownload_count(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DOWNLOAD_COUNT)));
                savedArtData.setLanguage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LANGUAGE)));
                savedArtList.add(savedArtData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return savedArtList;
    }

}

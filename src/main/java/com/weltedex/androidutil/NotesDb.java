/*
 * Wraps a SQLiteOpenHelper over the database file "notes.db" at version 1, creating the notes
 * table on first open. Reads go through getReadableDatabase and writes through
 * getWritableDatabase, each row picked by _id bound as a string argument. The activities that
 * create a NotesDb close it in their onDestroy.
 */
package com.weltedex.androidutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notepad's storage: one SQLite table of notes, each with an id, a title and its text in the
 * column "note".
 */
public class NotesDb extends SQLiteOpenHelper {

    public NotesDb(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY makes the id SQLite's rowid, assigned on insert; the name _id is
        // the one a CursorAdapter needs.
        db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY, title TEXT, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Ids and titles of all notes, oldest first.
     */
    public Cursor titles() {
        return getReadableDatabase().query("notes", new String[] { "_id", "title" },
                null, null, null, null, "_id");
    }

    /**
     * The column "title" or "note" of one note, or "" when there is no such note.
     */
    public String get(long id, String column) {
        Cursor c = getReadableDatabase().query("notes", new String[] { column },
                "_id = ?", new String[] { String.valueOf(id) }, null, null, null);
        try {
            // The finally closes the cursor whether or not a row was found.
            return c.moveToFirst() ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }

    /**
     * Returns the new note's id.
     */
    public long insert(String title, String note) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("note", note);
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted.
        return getWritableDatabase().insert("notes", null, values);
    }

    public void set(long id, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update("notes", values, "_id = ?", new String[] { String.valueOf(id) });
    }

    public void delete(long id) {
        getWritableDatabase().delete("notes", "_id = ?", new String[] { String.valueOf(id) });
    }
}

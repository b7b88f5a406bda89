/*
 * Shows the notes' titles through a SimpleCursorAdapter whose cursor is replaced from
 * NotesDb.titles on every resume and after each delete. Row ids are note ids, so a tap hands the
 * tapped id to NoteEditor, while the insert item starts it with no id for a new note.
 */
package com.weltedex.androidutil;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Notepad: lists the notes' titles. A tap opens the note in NoteEditor, the menu adds a note and a
 * long press deletes one.
 */
public class NotesList extends ListActivity {

    private NotesDb notes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_notes_list);
        notes = new NotesDb(this);
        // The adapter starts with no cursor and flags 0, so it registers no content observer and
        // the list changes only when fill swaps the cursor.
        setListAdapter(new SimpleCursorAdapter(this, R.layout.noteslist_item, null,
                new String[] { "title" }, new int[] { android.R.id.text1 }, 0));
        registerForContextMenu(getListView());
    }

    // Read again each time the list shows, so that the editors' changes appear.
    @Override
    protected void onResume() {
        super.onResume();
        fill();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notes.close();
    }

    /**
     * changeCursor closes the cursor it replaces, so each fill leaves a single open cursor.
     */
    private void fill() {
        ((SimpleCursorAdapter) getListAdapter()).changeCursor(notes.titles());
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(new Intent(this, NoteEditor.class).putExtra(NoteEditor.NOTE_ID, id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.string.menu_insert, 0, R.string.menu_insert);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.menu_insert) {
            startActivity(new Intent(this, NoteEditor.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        menu.add(0, R.string.menu_delete, 0, R.string.menu_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The context menu holds only delete, so every item deletes; the id is the long-pressed
        // row's adapter id, which is its _id.
        notes.delete(((AdapterContextMenuInfo) item.getMenuInfo()).id);
        fill();
        return true;
    }
}

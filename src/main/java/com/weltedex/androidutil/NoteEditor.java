/*
 * Edits one note's text, loading it from NotesDb in onCreate and writing it back through save on
 * every pause. The field id goes from 0 to a row id the first time a non-empty new note is saved,
 * and later saves update that row. Menu actions change the text and id before finish, so the save
 * in the pause that follows writes what they chose.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Note editor. With the extra NOTE_ID it edits that note, without it a new one. The text is saved
 * whenever the screen pauses; a new note left empty is not saved.
 */
public class NoteEditor extends Activity {

    static final String NOTE_ID = "note_id";

    private NotesDb notes;
    private EditText note;

    /**
     * The note's row id, or 0 while the note is not saved.
     */
    private long id;

    /**
     * The text the note opened with, which revert restores.
     */
    private String originalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_editor);
        notes = new NotesDb(this);
        note = (EditText) findViewById(R.id.note);

        id = getIntent().getLongExtra(NOTE_ID, 0);
        setTitle(id == 0 ? R.string.title_create : R.string.title_edit);
        // With id 0 no row matches, so get returns "" and a new note starts empty.
        originalText = notes.get(id, "note");
        note.setText(originalText);
    }

    @Override
    protected void onPause() {
        super.onPause();
        save();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notes.close();
    }

    private void save() {
        String text = note.getText().toString();
        // An existing note is updated even when emptied, and only its text column changes.
        if (id != 0) {
            notes.set(id, "note", text);
        } else if (text.length() != 0) {
            id = notes.insert(titleOf(text), text);
        }
    }

    /**
     * A new note's title: its first line, cut at a space to at most 30 characters.
     */
    static String titleOf(String text) {
        // For example, "Call the garage about the car before Friday" has 43 characters; the last
        // space at or before index 30 is at 29, so the title is "Call the garage about the car".
        String title = text.trim().split("\n")[0];
        int space = title.lastIndexOf(' ', 30);
        return title.length() <= 30 ? title : title.substring(0, space > 0 ? space : 30);
    }

    // Each item's id is the id of its title string.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The extra's presence, not id, picks the item, so a new note shows discard even after it
        // has been saved.
        int first = getIntent().hasExtra(NOTE_ID) ? R.string.menu_revert : R.string.menu_discard;
        menu.add(0, first, 0, first);
        menu.add(0, R.string.menu_delete, 0, R.string.menu_delete);
        menu.add(0, R.string.title_edit_title, 0, R.string.title_edit_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.string.menu_revert:
            note.setText(originalText);
            finish();
            return true;
        case R.string.menu_discard:
        case R.string.menu_delete:
            // Deleting row 0 matches nothing, so discarding an unsaved note only clears it; id 0
            // and empty text keep the pause's save from inserting.
            notes.delete(id);
            id = 0;
            note.setText("");
            finish();
            return true;
        case R.string.title_edit_title:
            // Saved first, so that a new note has an id for the title editor.
            save();
            startActivity(new Intent(this, TitleEditor.class).putExtra(NOTE_ID, id));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

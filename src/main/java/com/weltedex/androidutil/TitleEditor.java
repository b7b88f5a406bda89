/*
 * Loads one note's title from NotesDb into an EditText and writes the edited text back to that row
 * when OK is clicked. Only the title column changes; an id of 0 loads "" and its update matches no
 * row.
 */
package com.weltedex.androidutil;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * Edits the title of the note whose id comes as NoteEditor.NOTE_ID. OK saves it and closes.
 */
public class TitleEditor extends Activity {

    private NotesDb notes;
    private EditText title;
    private long id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_editor);
        setTitle(R.string.title_edit_title);
        notes = new NotesDb(this);
        id = getIntent().getLongExtra(NoteEditor.NOTE_ID, 0);

        title = (EditText) findViewById(R.id.title);
        title.setText(notes.get(id, "title"));
        findViewById(R.id.ok).setOnClickListener(okClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        notes.close();
    }

    private OnClickListener okClickListener = new OnClickListener() {
        public void onClick(View v) {
            // Leaving without OK writes nothing, since no other path saves the title; an empty
            // title is stored as given.
            notes.set(id, "title", title.getText().toString());
            finish();
        }
    };
}

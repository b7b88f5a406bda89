/*
 * Runs the notepad end to end: list, editor and title editor share the app's notes database within
 * each test. Screens are driven by controllers so every lifecycle step is explicit; back pauses
 * and destroys the editor, which runs its save, then resumes the list so it rereads the titles.
 * The tests cover insertion, the title cut at a space, editing text and title, revert, discard, an
 * empty new note and deletion by long press.
 */
package com.weltedex.androidutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {

    /**
     * Builds and sets up the activity that from last started, from its recorded intent so the
     * extras arrive unchanged.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static TextView view(ActivityController<? extends Activity> screen, int id) {
        return (TextView) screen.get().findViewById(id);
    }

    /**
     * Leaves the editor and shows the list again.
     */
    private static void back(ActivityController<NoteEditor> editor, ActivityController<NotesList> list) {
        editor.pause().stop().destroy();
        list.pause().resume();
        // Runs work posted to the main looper, such as layout, before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<NoteEditor> insert(ActivityController<NotesList> list, String text) {
        shadowOf(list.get()).clickMenuItem(R.string.menu_insert);
        ActivityController<NoteEditor> editor = next(list.get(), NoteEditor.class);
        view(editor, R.id.note).setText(text);
        return editor;
    }

    private static ActivityController<NoteEditor> open(ActivityController<NotesList> list, int row) {
        ListView rows = list.get().getListView();
        // The row's adapter id is its note _id, which onListItemClick passes to the editor.
        rows.performItemClick(null, row, rows.getItemIdAtPosition(row));
        return next(list.get(), NoteEditor.class);
    }

    private static List<String> titles(ActivityController<NotesList> list) {
        ListView rows = list.get().getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // getView builds each row from the adapter, so titles are read even for rows not laid
            // out on screen.
            titles.add(((TextView) rows.getAdapter().getView(i, null, rows)).getText().toString());
        }
        return titles;
    }

    @Test
    public void addsEditsAndDeletesNotes() {
        ActivityController<NotesList> list = UtilityTest.open(R.id.notepad_button, NotesList.class);
        back(insert(list, "Buy milk and bread"), list);
        back(insert(list, "Call the garage about the car before Friday"), list);
        // The second title is cut at the last space within 30 characters.
        assertEquals(Arrays.asList("Buy milk and bread", "Call the garage about the car"), titles(list));

        ActivityController<NoteEditor> editor = open(list, 0);
        assertEquals("Buy milk and bread", view(editor, R.id.note).getText().toString());
        view(editor, R.id.note).setText("Buy milk, bread and eggs");
        // Opening the title editor saves the new text first; the title shown is still the one set
        // at insert.
        shadowOf(editor.get()).clickMenuItem(R.string.title_edit_title);
        ActivityController<TitleEditor> title = next(editor.get(), TitleEditor.class);
        assertEquals("Buy milk and bread", view(title, R.id.title).getText().toString());
        view(title, R.id.title).setText("Shopping");
        title.get().findViewById(R.id.ok).performClick();
        assertTrue(title.get().isFinishing());
        // OK already stored "Shopping", and the editor's pause now saves the edited text, so both
        // changes show.
        back(editor, list);
        assertEquals(Arrays.asList("Shopping", "Call the garage about the car"), titles(list));
        assertEquals("Buy milk, bread and eggs", view(open(list, 0), R.id.note).getText().toString());

        // A long press on row 0 opens the context menu, and clicking its only item deletes that
        // note.
        list.get().getListView().getChildAt(0).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(Arrays.asList("Call the garage about the car"), titles(list));
    }

    @Test
    public void revertAndDiscardKeepNoNewText() {
        ActivityController<NotesList> list = UtilityTest.open(R.id.notepad_button, NotesList.class);
        back(insert(list, "First draft"), list);

        ActivityController<NoteEditor> editor = open(list, 0);
        view(editor, R.id.note).setText("Second draft");
        // Revert puts "First draft" back in the field and finishes; the pause in back writes that
        // text.
        shadowOf(editor.get()).clickMenuItem(R.string.menu_revert);
        back(editor, list);
        assertEquals("First draft", view(open(list, 0), R.id.note).getText().toString());

        editor = insert(list, "Scratch");
        shadowOf(editor.get()).clickMenuItem(R.string.menu_discard);
        back(editor, list);
        // A new note left empty is never inserted and the discarded one was never kept, so one
        // title remains.
        back(insert(list, ""), list);
        assertEquals(Arrays.asList("First draft"), titles(list));
    }
}

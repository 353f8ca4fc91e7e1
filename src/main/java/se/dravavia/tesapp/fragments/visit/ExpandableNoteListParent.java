package se.dravavia.tesapp.fragments.visit;

import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.utils.CalendarUtil;

/**
 * One customer note in the notes dialog: the header (time and author) is the group, the text its
 * only child.
 */
public class ExpandableNoteListParent {
    private final String mHeader;
    private final String mText;

    public ExpandableNoteListParent(Note note) {
        // With a time, the header is the formatted date, a space and the author; without one, it
        // is the author alone.
        mHeader = note.getTime() != null
                ? CalendarUtil.getFormattedDateString(note.getTime()) + " " + note.getPersonnel()
                : note.getPersonnel();
        mText = note.getText();
    }

    public String getHeader() {
        return mHeader;
    }

    public String getText() {
        return mText;
    }
}

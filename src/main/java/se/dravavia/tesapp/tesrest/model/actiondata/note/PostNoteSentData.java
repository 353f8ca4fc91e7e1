package se.dravavia.tesapp.tesrest.model.actiondata.note;

import java.util.Date;

/**
 * A note about a person. personId is set by PostNoteAction.
 */
public class PostNoteSentData {
    public String personId;
    public String text;
    public Date time;

    /**
     * personId stays null until PostNoteAction sets it.
     */
    public PostNoteSentData(String text, Date time) {
        this.text = text;
        this.time = time;
    }
}

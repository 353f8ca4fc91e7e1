package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A note about a person, with who wrote it.
 */
public class NoteDto {
    public String id;
    public Date time;
    public String text;
    /**
     * Names who wrote the note, not the person it is about.
     */
    public String personnel;
}

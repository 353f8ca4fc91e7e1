package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The colleague sharing a visit. dateTime is kept as the text the server sent.
 */
public class CoWorkerDto {
    /**
     * Plain text, not a Date, so parse it before comparing times.
     */
    public String dateTime;
    public String personnel;
    public String phone;
    public boolean mainVisit;
}

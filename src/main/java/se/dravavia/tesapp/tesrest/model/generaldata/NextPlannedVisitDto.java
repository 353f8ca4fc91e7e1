package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * The next planned visit at the same person.
 */
public class NextPlannedVisitDto {
    /**
     * A Date here, unlike the text dateTime of CoWorkerDto.
     */
    public Date dateTime;
    public String visitName;
    public String personnel;
}

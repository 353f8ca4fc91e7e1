package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * One work period of an assistance shift; Type is the work type id.
 */
public class WorkTimeDto {
    /**
     * Start and Stop are Dates. Type matches the id of an LssWorkTypeDto.
     */
    public Date Start;
    public Date Stop;
    public String Type;
}

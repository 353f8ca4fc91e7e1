package se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;

/**
 * A staff member's schedule: work times, activities and planned visits.
 */
public class PersonnelSchedule {
    /**
     * The work times bound the shift. activities and visits are kept in separate lists.
     */
    public Date workStartTime;
    public Date workStopTime;
    public List<ActivityDto> activities;
    public List<VisitDto> visits;
}

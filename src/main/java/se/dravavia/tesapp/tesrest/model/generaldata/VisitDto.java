/*
 * Describes a scheduled visit: the person visited, the planned services, start time, duration,
 * status and department, plus an optional note, co-worker and next planned visit.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

public class VisitDto {
    public String visitID;
    public String visitName;
    public PersonDto person;
    public List<ScheduledServiceDto> serviceList;
    public int duration;
    public Date startDateTime;
    public VisitStatusType status;
    public String departmentGuid;

    @Nullable
    public String note;
    @Nullable
    public String description;
    public boolean personInactive;
    @Nullable
    public CoWorkerDto coWorker;
    @Nullable
    public NextPlannedVisitDto nextPlannedVisit;

    /**
     * Specifies which travel mode that should be used to search for next
     * visit
     */
    public String travelMode;
}

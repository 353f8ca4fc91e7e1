package se.dravavia.tesapp.tesrest.model.generaldata

import java.util.Date

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType

/**
 * Representation of one scheduled visit
 *
 */
class PatientScheduleDto {
    /**
     * The id of the visit
     */
    val id: String? = null
    /**The name of the visit*/
    val name: String? = null
    /**The start time of the visit as planned*/
    val plannedStart: Date? = null
    /**
     * The duration of the visit as specified in the schedule
     */
    val plannedDuration: Int? = null
    /**The actual start time for the visit */
    val actualStart: Date? = null
    /**
     * The duration of the visit as it is logged
     */
    val actualDuration: Int? = null
    /**If this visit is approved for execution.*/
    val approved: Boolean = false
    /**
     * The status of the visit execution.
     * @see VisitStatusType
     */
    val status: VisitStatusType? = null
    /** Current exception id if any for the visit */
    val exceptionId: String? = null
    /** Current exception comment to give more details on the exception */
    val exceptionComment: String? = null
    /**The planned performer.*/
    val performer: PlannedPerformerDto? = null
}

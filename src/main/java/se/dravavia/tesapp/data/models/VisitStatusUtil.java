/*
 * Maps a VisitStatusType to the done flag: Planned and Started are not done, while Done,
 * PartiallyDone, Cancelled and Skipped count as done.
 */
package se.dravavia.tesapp.data.models;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

public class VisitStatusUtil {
    private VisitStatusUtil() {}

    public static boolean getDoneFromStatus(VisitStatusType status) {

        boolean done;

        switch (status) {
            case Planned:
            case Started:
                done = false;
                break;
            case Done:
            case PartiallyDone:
            case Cancelled:
            case Skipped:
                done = true;
                break;
            // Any constant without a case above throws here, and a null status throws
            // NullPointerException at the switch.
            default:
                throw new RuntimeException("Unexpected status value");
        }

        return done;
    }

}

/*
 * Manages a person's work shift and the typed sub-shifts inside it. It finds or creates the open
 * shift, stores start, stop and done through DataManager, and posts start and done to the server.
 * When a shift stops, it is filled with sub-shifts built from the person's planned schedule: these
 * are clipped to the worked period, and short edge shifts of a non-default type are dropped. If
 * the shift still has no sub-shifts, one default-type sub-shift covering the whole period is
 * added. Work types are WORKTYPELIST parameters, and editing a sub-shift through updateShift can
 * trim, split or delete the sub-shifts it overlaps.
 */
package se.dravavia.tesapp.domain;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Precondition;

public class LssWorkShiftInteractor {

    private DataManager mDataManager;
    private Session mSession;
    private final RestDataPoster mRestDataPoster;

    @Inject
    public LssWorkShiftInteractor(DataManager dataManager, Session session, RestDataPoster restDataPoster) {
        mDataManager = dataManager;
        mSession = session;
        mRestDataPoster = restDataPoster;
    }

    /**
     * Reuses the person's ongoing shift if DataManager returns one; otherwise it creates a new
     * shift for the session's current department.
     */
    public LssWorkShift getNewOrOngoingShift(String personId) {
        LssWorkShift lssShift = mDataManager.getOngoingLssWorkShift(personId);
        if (lssShift == null) {
            lssShift = mDataManager.createNewLssWorkShift(personId, mSession.getDepartmentGuid());
        }
        return lssShift;
    }

    /**
     * The shift is saved locally before it is posted, so the post receives the shift object after
     * its start has been stored.
     */
    public void startShift(LssWorkShift workShift, Date startDate, VerificationMethod verificationMethod) {
        mDataManager.saveLssWorkShiftStart(workShift, startDate, verificationMethod);
        mRestDataPoster.postLssShiftStart(workShift);
    }

    public void stopShift(LssWorkShift workShift, Date stopDate, VerificationMethod verificationMethod) {
        // A stop equal to the start is allowed. Only a stop strictly earlier than the start
        // throws, and it does so before anything is saved.
        if (stopDate.compareTo(workShift.getStart()) < 0) {
            throw new IllegalArgumentException("Cannot stop shift before start");
        }

        mDataManager.saveLssWorkShiftStop(workShift, stopDate, verificationMethod);

        // Planned sub-shifts are built only when the person has a schedule. The size check that
        // follows then includes whatever they produced, so the default shift is added only when
        // the work shift still has no sub-shifts at all.
        if (workShift.getPerson().getLssSchedule().size() > 0) {
            addPlannedShifts(workShift);
        }

        if (workShift.getShifts().size() == 0) {
            addDefaultShift(workShift);
        }
    }

    /**
     * Order matters here: filterGracePeriod relies on the sort by start to find the first and last
     * shifts. The remaining shifts are saved in a single call.
     */
    private void addPlannedShifts(LssWorkShift workShift) {
        List<LssPlannedShift> plannedShifts = getPlannedShifts(workShift);
        List<LssShift> foundShifts = createShifts(workShift, plannedShifts);
        filterGracePeriod(foundShifts);

        mDataManager.addLssShift(workShift, foundShifts);
    }

    private List<LssShift> createShifts(LssWorkShift workShift, List<LssPlannedShift> plannedShifts) {
        List<LssShift> createdShifts = new ArrayList<>(plannedShifts.size());
        for (LssPlannedShift plannedShift : plannedShifts) {
            // A planned shift whose type is not a known work type is skipped entirely.
            Parameter parameter = getWorkType(plannedShift.getType());
            if (parameter != null) {
                LssShift shift = new LssShift(plannedShift.getFrom(), plannedShift.getTo(),
                        parameter.getId(), parameter.getText());

                // Clipping example: with work from 08:00 to 16:00, a plan from 06:00 to 10:00
                // becomes 08:00 to 10:00, and a plan from 15:00 to 18:00 becomes 15:00 to 16:00.
                if (shift.getFrom().compareTo(workShift.getStart()) < 0) {
                    shift.setFrom(workShift.getStart());
                }

                if (shift.getTo().compareTo(workShift.getStop()) > 0) {
                    shift.setTo(workShift.getStop());
                }

                // Ensure that shift has a length.
                if (shift.getTo().getTime() - shift.getFrom().getTime() > 0) {
                    createdShifts.add(shift);
                }
            }
        }

        return createdShifts;
    }

    /**
     * Matches three kinds of overlap: the plan starts inside the worked period, the plan ends
     * inside it, or the plan starts before it and ends after it. A plan ending exactly at the work
     * start can match, but clipping turns it into a zero-length shift, which is then dropped.
     */
    private List<LssPlannedShift> getPlannedShifts(LssWorkShift workShift) {
        return workShift.getPerson().getLssSchedule()
                .where()
                .between("From", workShift.getStart(), workShift.getStop())
                    .or()
                .between("To", workShift.getStart(), workShift.getStop())
                    .or()
                    .beginGroup()
                .lessThan("From", workShift.getStart()).greaterThan("To", workShift.getStop())
                    .endGroup()
                .findAllSorted("From");
    }

    /**
     * Acts only when there are at least two shifts and a default work type exists. The first and
     * the last shift are each removed if their type is not the default and they last no longer
     * than the grace period.
     */
    private void filterGracePeriod(List<LssShift> foundShifts) {
        if (foundShifts.size() >= 2) {
            // The session gives the grace period in minutes. For example, 5 becomes 5*60*1000 =
            // 300000 ms, and a non-default edge shift of exactly 5 minutes is removed because the
            // test is <=.
            int gracePeriodMillis = (mSession.getLssGracePeriod() * 60 * 1000);
            Parameter defaultWorkType = getDefaultWorkType();
            if (defaultWorkType != null) {
                LssShift firstShift = foundShifts.get(0);
                // Both edge shifts are picked before either removal, so removing the first one
                // cannot change which shift counts as the last.
                LssShift lastShift = foundShifts.get(foundShifts.size() - 1);

                if (!firstShift.getTypeId().equals(defaultWorkType.getId())) {
                    if (firstShift.getTo().getTime() - firstShift.getFrom().getTime() <= gracePeriodMillis) {
                        foundShifts.remove(firstShift);
                    }
                }

                if (!lastShift.getTypeId().equals(defaultWorkType.getId())) {
                    if (lastShift.getTo().getTime() - lastShift.getFrom().getTime() <= gracePeriodMillis) {
                        foundShifts.remove(lastShift);
                    }
                }
            }
        }
    }

    /**
     * Covers the whole worked period with the default type. If there is no default work type,
     * nothing is added.
     */
    private void addDefaultShift(LssWorkShift lssShift) {
        Parameter workType = getDefaultWorkType();
        if (workType != null) {
            LssShift shift = new LssShift(lssShift.getStart(), lssShift.getStop(),
                    workType.getId(), getWorkType(workType.getId()).getText());

            mDataManager.addLssShift(lssShift, shift);
        }
    }

    public List<Parameter> getWorkTypes() {
        return mDataManager.getTesList("WORKTYPELIST");
    }

    public Parameter getWorkType(String workTypeId) {
        return mDataManager.getParameter("WORKTYPELIST", workTypeId);
    }

    /**
     * The default is the first WORKTYPELIST parameter whose value is exactly the string "1.0". If
     * none matches, the result is null.
     */
    private Parameter getDefaultWorkType() {
        for (Parameter workType : getWorkTypes()) {
            if ("1.0".equals(workType.getValue())) {
                return workType;
            }
        }

        return null;
    }

    public void finishShift(LssWorkShift lssShift) {
        mDataManager.saveLssWorkShiftDone(lssShift, true);
        mRestDataPoster.postLssShiftDone(lssShift);
    }

    public LssWorkShift getShift(String shiftId) {
        return mDataManager.getLssWorkShift(shiftId);
    }

    /**
     * The parameter must come from WORKTYPELIST. The returned shift is not saved. If the work
     * shift already has sub-shifts, the new one both starts and ends where the latest-starting one
     * ends, which gives zero length; otherwise from and to stay unset.
     */
    public LssShift createNewShift(LssWorkShift workShift, Parameter parameter) {
        Precondition.isTrue(parameter.getType().equals("WORKTYPELIST"), "most be work type");

        LssShift unsavedShift = new LssShift();
        unsavedShift.setTypeId(parameter.getId());
        unsavedShift.setType(parameter.getText());

        List<LssShift> shifts = workShift.getShifts().where().findAllSorted("from", Sort.DESCENDING);
        if (shifts.size() > 0) {
            LssShift lastShift = shifts.get(0);
            unsavedShift.setFrom(lastShift.getTo());
            unsavedShift.setTo(lastShift.getTo());
        }
        return unsavedShift;
    }

    /**
     * A shift not yet in the work shift is added first, and the object returned by addLssShift is
     * used for the save that follows. Neighbouring shifts are adjusted only when newShift is true.
     */
    public void updateShift(LssWorkShift workShift, LssShift shift, String typeId, String typeName, Date from, Date to, boolean newShift) {
        if (!workShift.getShifts().contains(shift)) {
            shift = mDataManager.addLssShift(workShift, shift);
        }

        mDataManager.saveLssShift(shift, typeId, typeName, from, to);

        if (newShift) {
            onShiftModified(workShift, shift);
        }
    }

    /**
     * Each other sub-shift that contains the changed shift's start is cut to end at that start. If
     * it also contains the changed end, its tail is kept as a new shift, so a 08:00 to 16:00 shift
     * edited by a 10:00 to 12:00 shift becomes 08:00 to 10:00 plus a new 12:00 to 16:00. A shift
     * containing the changed end gets its start moved to that end.
     */
    private void onShiftModified(LssWorkShift workShift, LssShift changed) {
        List<LssShift> newShifts = new LinkedList<>();
        for (int i = 0; i < workShift.getShifts().size(); i++) {
            LssShift shift = workShift.getShifts().get(i);
            if (shift.equals(changed)) {
                continue;
            }

            if (CalendarUtil.isDateWithinPeriod(changed.getFrom(), shift.getFrom(), shift.getTo())) {
                if (CalendarUtil.isDateWithinPeriod(changed.getTo(), shift.getFrom(), shift.getTo())) {
                    LssShift newShift = new LssShift();
                    newShift.setType(shift.getType());
                    newShift.setTypeId(shift.getTypeId());
                    newShift.setFrom(changed.getTo());
                    newShift.setTo(shift.getTo());
                    newShifts.add(newShift);
                }

                mDataManager.saveLssShiftTo(shift, changed.getFrom());
            }

            if (changed.getFrom().getTime() != changed.getTo().getTime()
                    && CalendarUtil.isDateWithinPeriod(changed.getTo(), shift.getFrom(), shift.getTo())) {
                mDataManager.saveLssShiftFrom(shift, changed.getTo());
            }

            // Shifts that start strictly inside the changed period, and shifts left with no
            // length, are removed.
            if (CalendarUtil.isDateWithinPeriodExclusive(shift.getFrom(), changed.getFrom(), changed.getTo())
                    || shift.getFrom().getTime() >= shift.getTo().getTime()) {
                mDataManager.removeLssShift(shift);
                // Stepping back makes the next pass revisit this index, which after the removal
                // holds the following shift, because getShifts() is read again on every pass.
                i--;
            }
        }

        // The new tail shifts are added only after the loop, so they are never visited and trimmed
        // as neighbours during this pass.
        for (LssShift newShift : newShifts) {
            mDataManager.addLssShift(workShift, newShift);
        }
    }

    public List<LssShift> getShifts(LssWorkShift lssShift) {
        // Sorted by start, earliest first.
        return lssShift.getShifts().where().findAllSorted("from");
    }

    public void removeShift(LssShift shift) {
        mDataManager.removeLssShift(shift);
    }
}

/*
 * Turns scheduled visits, patient schedule records, personnel activities, activities, visits or a
 * bare date marker into one uniform row for a day timeline. Each constructor fills the display
 * fields from its source and ends by formatting startTime from sortingDate, so sortingDate must be
 * settled before that step. Entries sort by sortingDate, and getTravelTime measures the gap from
 * one entry's end to the next entry's start.
 */
package se.dravavia.tesapp.views.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Date;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.VisitStatusUtil;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.utils.CalendarUtil;

public class TimelineEntry implements Comparable<TimelineEntry> {
	public final Type type;
	/**
	 * department stays null unless setDepartment finds that the entry's department differs from
	 * the current one.
	 */
	public String title, subTitle, startTime, department;
	public String ID;
	public TravelMode travelMode;
	public int durationMinutes;
	/**
	 * The epoch default also means "no date". getTravelTime returns 0 when the following entry
	 * still holds it, and constructors that find no start date keep it.
	 */
	public Date sortingDate = new Date(0);

	/**
	 * Set only for visits backed by a ScheduleVisit; null otherwise.
	 */
	public KeyInfo keyInfo;
	public boolean showDuration;
	public boolean isStarted, isDone;
	public boolean isClickable;
	/**
	 * isDoubleStaffingMain keeps its true default unless a co-worker exists.
	 */
	public boolean isDoubleStaffing = false, isDoubleStaffingMain = true, hasException = false;
	public boolean approved = false, attested = false, skipped = false, planned = false;

	public enum Type {
		Activity, WorkShiftStart, WorkShiftStop, ScheduleStart, ScheduleStop, Visit
	}

	public enum TravelMode {
		Car, Bike, Walk, None;
		/**
		 * The codes C, B and W each map to a mode; any other string, including an empty one, gives
		 * None.
		 */
		public static TravelMode parseString(String mode) {
			switch (mode) {
				case "C":
					return Car;
				case "B":
					return Bike;
				case "W":
					return Walk;
				default:
					return None;
			}
		}
	}

	/**
	 * Marker entry carrying only a type and a date; title and the other text fields stay null.
	 */
	public TimelineEntry(Type entryType, Date date) {
		type = entryType;
		sortingDate = date;
		startTime = CalendarUtil.getFormatTime(sortingDate);
	}

	public TimelineEntry(ScheduleVisit sv, Context context, DataManager dataManager) {
		type = Type.Visit;
		ID = sv.getVisitID();
		title = sv.getPerson().getName();
		// Must come after the title assignment, because setInactive appends to the title.
		setInactive(sv, context);
		setDepartment(sv.getDepartmentId(), dataManager);

		subTitle = sv.getVisitName();
		sortingDate = sv.getStartDateTime();
		durationMinutes = sv.getDuration();
		showDuration = true;
		isStarted = false;
		isClickable = true;
		isDone = VisitStatusUtil.getDoneFromStatus(sv.getStatus());
		skipped = sv.getStatus() == VisitStatusType.Skipped;
		startTime = CalendarUtil.getFormatTime(sortingDate);
		travelMode = TravelMode.parseString(sv.getTravelMode());

		isDoubleStaffing = sv.getCoWorker() != null;
		if (isDoubleStaffing) {
			isDoubleStaffingMain = sv.getCoWorker().isMainVisit();
		}

		keyInfo = new KeyInfo(sv.getPerson());
		// Entries from a ScheduleVisit are always marked planned, whatever their status.
		planned = true;
	}

	public TimelineEntry(PatientScheduleDto patientScheduleDto) {
		type = Type.Visit;
		ID = patientScheduleDto.getId();
		approved = patientScheduleDto.getApproved();
		title = patientScheduleDto.getName();

		if (patientScheduleDto.getPerformer() != null) {
			subTitle = patientScheduleDto.getPerformer().getName();
		}

		isStarted = patientScheduleDto.getStatus() == VisitStatusType.Started;
		isDone = patientScheduleDto.getStatus() == VisitStatusType.Done;
		skipped = patientScheduleDto.getStatus() == VisitStatusType.Skipped;
		planned = patientScheduleDto.getStatus() == VisitStatusType.Planned;

		isClickable = true;

		// Only Planned records take the planned start. For other statuses sortingDate stays at the
		// epoch unless an actual start exists.
		if (planned) {
			sortingDate = patientScheduleDto.getPlannedStart();
			showDuration = true;
		}

		travelMode = TravelMode.None;

		// A non-null actual start overrides the planned one.
		if (compareDate(patientScheduleDto.getActualStart())) {
			sortingDate = patientScheduleDto.getActualStart();
		}

		// Actual duration wins over planned; with neither, durationMinutes stays 0.
		if (patientScheduleDto.getActualDuration() != null) {
			durationMinutes = patientScheduleDto.getActualDuration();
		} else if (patientScheduleDto.getPlannedDuration() != null) {
			durationMinutes = patientScheduleDto.getPlannedDuration();
		}

		hasException = !TextUtils.isEmpty(patientScheduleDto.getExceptionId());

		startTime = CalendarUtil.getFormatTime(sortingDate);
	}

	public TimelineEntry(PersonnelActivity pa) {
		type = Type.Activity;

		ID = pa.getInstanceID();

		title = pa.getActivityName();
		subTitle = pa.getDescription();

		sortingDate = pa.getStartDateTime();
		durationMinutes = pa.getDuration();
		showDuration = true;

		isStarted = false;
		// Activities whose getInfo() is true are not clickable.
		isClickable = !pa.getInfo();
		isDone = false;
		startTime = CalendarUtil.getFormatTime(sortingDate);
		travelMode = TravelMode.parseString(pa.getTravelMode());
	}

	public TimelineEntry(Activity a) {
		type = Type.Activity;
		ID = a.getId();

		title = a.getName();
		isStarted = a.isActivityStarted();
		isDone = a.isActivityStopped();
		isClickable = true;

		PersonnelActivity personnelActivity = a.getPersonnelActivity();

		if (personnelActivity != null) {
			sortingDate = personnelActivity.getStartDateTime();
			durationMinutes = personnelActivity.getDuration();
			travelMode = TravelMode.parseString(personnelActivity.getTravelMode());
			subTitle = personnelActivity.getDescription();
			showDuration = true;
		} else {
			subTitle = "";
			travelMode = TravelMode.None;
			// Without a personnel activity, a duration is shown only once the activity is done,
			// since only then is it computed from start and stop.
			showDuration = isDone;
		}

		if (compareDate(a.getStartDate())) {
			sortingDate = a.getStartDate();
		}

		if (isDone) {
			// Done activities replace the scheduled duration with CalendarUtil.minutesBetween of
			// their recorded start and stop dates.
			durationMinutes = CalendarUtil.minutesBetween(a.getStartDate(), a.getStopDate());
		}

		startTime = CalendarUtil.getFormatTime(sortingDate);
	}

	public TimelineEntry(Visit visit, Context context, DataManager dataManager) {
		type = Type.Visit;
		ID = visit.getID();
		approved = visit.isApproved();
		attested = visit.isAttested();

		if (!visit.isGroupedVisit()) {
			// Non-grouped visits take their title from the first person. Grouped visits get a
			// fixed label and no inactive suffix.
			title = ((Person) visit.getPersons().get(0)).getName();
			// getScheduleVisit may be null here, in which case setInactive leaves the title
			// unchanged.
			setInactive(visit.getScheduleVisit(), context);
		} else {
			title = context.getString(R.string.grouped_visit);
		}

		setDepartment(visit.getDepartment(), dataManager);

		subTitle = visit.getName();
		isStarted = visit.isVisitStarted();
		isDone = visit.isDone();
		skipped = visit.getStatus() == VisitStatusType.Skipped;
		planned = visit.getStatus() == VisitStatusType.Planned;
		isClickable = true;

		ScheduleVisit scheduleVisit = visit.getScheduleVisit();

		if (scheduleVisit != null) {
			sortingDate = scheduleVisit.getStartDateTime();
			durationMinutes = scheduleVisit.getDuration();
			travelMode = TravelMode.parseString(scheduleVisit.getTravelMode());
			showDuration = true;

			isDoubleStaffing = scheduleVisit.getCoWorker() != null;

			if (isDoubleStaffing) {
				isDoubleStaffingMain = scheduleVisit.getCoWorker().isMainVisit();
			}

			keyInfo = new KeyInfo(scheduleVisit.getPerson());
		} else {
			travelMode = TravelMode.None;
			showDuration = isDone;
		}

		if (compareDate(visit.getStartDate())) {
			sortingDate = visit.getStartDate();
		}

		if (isDone) {
			durationMinutes = CalendarUtil.minutesBetween(visit.getStartDate(), visit.getEndDate());
			// The exception flag is evaluated only for done visits.
			hasException = !TextUtils.isEmpty(visit.getExceptionId());
		}

		startTime = CalendarUtil.getFormatTime(sortingDate);
	}

	private void setInactive(ScheduleVisit scheduleVisit, Context context) {
		if (scheduleVisit != null && scheduleVisit.isInactive()) {
			// E.g. title X becomes "X (…)", with the person_inactive string inside the
			// parentheses.
			title = String.format("%s (%s)", title, context.getString(R.string.person_inactive));
		}
	}

	private void setDepartment(String visitDeptGuid, DataManager dataManager) {
		// A department is shown only when it is found, a current department exists and their ids
		// differ, so visits in the current department show none.
		Department visitsDept = dataManager.getDepartment(visitDeptGuid);
		if (visitsDept != null) {
			Department currentDept = dataManager.getCurrentDepartment();
			if (currentDept != null && !currentDept.getId().equals(visitsDept.getId())) {
				department = visitsDept.getName();
			}
		}
	}


	public int getTravelTime(@NonNull TimelineEntry other) {
		// End of this entry: sortingDate shifted by durationMinutes.
		Date startThis = CalendarUtil.addMinutes(sortingDate, durationMinutes);

		Date startOther = other.sortingDate;

		// A following entry at or before the epoch default has no real start, so the gap is
		// reported as 0.
		if (startOther.compareTo(new Date(0)) <= 0) {
			return 0;
		} else {
			return CalendarUtil.minutesBetween(startThis, startOther);
		}
	}

	@Override
	public int compareTo(@NonNull TimelineEntry another) {
		// On equal dates a WorkShiftStart sorts first; other ties compare as equal.
		int x = this.sortingDate.compareTo(another.sortingDate);
		if (x == 0) {
			if (type == Type.WorkShiftStart) {
				return another.type == Type.WorkShiftStart ? 0 : -1;
			} else {
				return another.type == Type.WorkShiftStart ? 1 : 0;
			}
		} else {
			// When the dates differ, they alone decide the order whatever the types; e.g. a Visit
			// at 07:00 sorts before a WorkShiftStart at 07:05.
			return x;
		}
	}

	/**
	 * True for any non-null date. It lets an actual start replace the scheduled one.
	 */
	private boolean compareDate(Date date) {
		return date != null;
	}
}

/*
 * Lets the user change a visit's start and end day and time. Each end has a day spinner and a time
 * field, and both write into that end's Calendar, mFromCal or mToCal. The spinner replaces only
 * the date part and the time picker replaces only the hour and minute. Save reads the two
 * calendars, shows an error toast if the start is after the end, and otherwise passes both dates
 * to the callback and dismisses the dialog itself.
 */
package se.dravavia.tesapp.fragments.visit;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.helpers.TESToast;

public class ChangeVisitTimeDialog extends TESDialog {

    /**
     * Static, so every constructor overwrites it with a format for the current locale.
     * DateSelection.toString reads it for spinner labels.
     */
    private static SimpleDateFormat dayFormat;
    private final Context mContext;
    private final Visit mVisit;
    private final TextView mToText;
    private final TextView mFromText;
    private final Spinner mFromDay;
    private final Spinner mToDay;
    private ChangeVisitTimeCallback mCallback;
    /**
     * Mutated in place by the spinner listeners and the time pickers. These two calendars are the
     * only values read when Save is pressed.
     */
    private Calendar mFromCal;
    private Calendar mToCal;
    private boolean mTypeChanged;
    private Parameter mNewType;

    public ChangeVisitTimeDialog(Context context, TESToast toast, Visit visit, ChangeVisitTimeCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        mVisit = visit;
        dayFormat = CalendarUtil.sdf("EEE (dd/MM)", context.getResources().getConfiguration().locale);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_visit_time, getContentViewGroup(), false);
        mToText = (TextView) view.findViewById(R.id.to_time);
        mFromText = (TextView) view.findViewById(R.id.from_time);
        mFromCal = getNewCalendar(visit.getStartDate());
        mToCal = getNewCalendar(visit.getEndDate());

        mFromDay = (Spinner) view.findViewById(R.id.from_day);
        mToDay = (Spinner) view.findViewById(R.id.to_day);
        setupDaySelection(mFromDay, mFromCal);
        setupDaySelection(mToDay, mToCal);

        setupTimeField(mFromText, mFromCal);
        setupTimeField(mToText, mToCal);

        setTitle(R.string.edit_visit_time);
        setContent(view);
        showCancelButton();
        setPrimaryButton(R.string.save, v -> {
                    // Only a start strictly after the end is rejected. Equal times pass, while
                    // 10:00 to 09:30 on the same day shows the error and keeps the dialog open.
                    if (mFromCal.compareTo(mToCal) > 0) {
                        toast.error(R.string.lss_end_must_be_after_start);
                    } else {
                        mCallback.onSave(mFromCal.getTime(), mToCal.getTime());
                        this.dismiss();
                    }
                }
                , false);
    }

    /**
     * Fills the spinner with the days from getDates and preselects the entry equal to the
     * calendar's current day. DateSelection.equals compares days, so the time of day does not
     * affect the match. Every later selection copies the chosen day into the same calendar.
     */
    private void setupDaySelection(Spinner spinner, Calendar date) {
        final ArrayAdapter<DateSelection> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(getDates());
        spinner.setAdapter(adapter);

        // ArrayAdapter.getPosition relies on DateSelection.equals, so it finds the entry for the
        // calendar's day even though that entry holds a different time of day.
        int position = adapter.getPosition(new DateSelection(date.getTime()));
        spinner.setSelection(position);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DateSelection dateSelection = adapter.getItem(position);
                setDay(dateSelection, date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Applies the preselected day at once, so the calendar matches the spinner without waiting
        // for the selection listener to fire.
        DateSelection dateSelection = adapter.getItem(position);
        setDay(dateSelection, date);
    }

    /**
     * Copies only year, month and day from the selection. The hour and minute that setupTimeField
     * writes into the same calendar are kept.
     */
    private void setDay(DateSelection dateSelection, Calendar date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateSelection.mDate);
        date.set(Calendar.DATE, cal.get(Calendar.DATE));
        date.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        date.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    }

    /**
     * A null date gives today at 00:00 with seconds zeroed. A non-null date replaces every field
     * through setTime.
     */
    private Calendar getNewCalendar(Date from) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        if (from != null) {
            cal.setTime(from);
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
        }

        return cal;
    }

    /**
     * Clicking the field opens a 24-hour TimePickerDialog seeded with the calendar's hour and
     * minute. Picking a time writes it back into that calendar and refreshes the text. The last
     * call shows the initial value.
     */
    private void setupTimeField(TextView field, Calendar cal) {
        field.setOnClickListener(v -> new TimePickerDialog(mContext, (view1, hourOfDay, minute) -> {
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            updateText(field, cal);
        }
                , cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true)
                .show());

        updateText(field, cal);
    }

    private void updateText(TextView field, Calendar cal) {
        // Pads to two digits. For example, 9 hours and 5 minutes shows as "09:05".
        field.setText(String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
    }

    /**
     * Builds one entry per day, starting two days before the visit start and stepping while the
     * cursor is before two days after the end. Each entry keeps the start's time of day. For a
     * visit from Monday 10:00 to Monday 12:00, the range is Saturday 10:00 to Wednesday 12:00,
     * which gives Saturday through Wednesday, five entries.
     */
    private List<DateSelection> getDates() {
        List<DateSelection> days = new ArrayList<>();
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(mVisit.getStartDate());
        startTime.add(Calendar.DATE, -2);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(mVisit.getEndDate());
        endTime.add(Calendar.DATE, 2);
        while (startTime.compareTo(endTime) < 0) {
            days.add(new DateSelection(startTime.getTime()));
            startTime.add(Calendar.DATE, 1);
        }

        return days;
    }

    public interface ChangeVisitTimeCallback {
        void onSave(Date from, Date to);
    }

    /**
     * Spinner item that wraps one date. Its equality is delegated to CalendarUtil.isSameDay, which
     * the day lookup in setupDaySelection depends on.
     */
    private class DateSelection {
        private final Date mDate;

        public DateSelection(Date date) {
            this.mDate = date;
        }

        @Override
        public String toString() {
            return dayFormat.format(mDate);
        }

        @Override
        public int hashCode() {
            return mDate.hashCode() + 32;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DateSelection) {
                DateSelection date = (DateSelection) obj;
                return CalendarUtil.isSameDay(mDate, date.mDate);
            }

            return false;
        }
    }
}

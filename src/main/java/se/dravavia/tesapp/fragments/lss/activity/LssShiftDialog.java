/*
 * Dialog for editing one LssShift. Day spinners and 24-hour time pickers edit two Calendar copies
 * of the shift's start and end, and a parameter dialog picks a new work type. Every change stays
 * in the dialog's own fields until Save. Save rejects an end before the start and otherwise passes
 * the shift with the new type id, type name and times to the callback, then dismisses. Remove
 * hands the unchanged shift to the callback. The days offered run from two days before the work
 * shift start to about two days after its stop.
 */
package se.dravavia.tesapp.fragments.lss.activity;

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
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.DialogHelper;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.helpers.TESToast;

public class LssShiftDialog extends TESDialog {
    private final Context mContext;
    private final Spinner mFromDay;
    private final Spinner mToDay;
    private final TextView mFromText;
    private final TextView mToText;
    private final TextView mTypeText;
    private Parameter mNewType;
    private Calendar mFromCal;
    private Calendar mToCal;
    private final LssWorkShift mWorkShift;
    /**
     * Static, so each new dialog overwrites it with its own context's locale, and
     * DateSelection.toString in every dialog formats with the latest one.
     */
    private static SimpleDateFormat dayFormat;
    private EditLssShiftCallback mCallback;
    /**
     * Stays false until the type picker returns, so Save keeps the shift's own type id and name
     * unless a new type was chosen.
     */
    private boolean mTypeChanged;

    public LssShiftDialog(Context context, final LssWorkShift workShift, TESToast toast,
                          final LssShift shift, final List<Parameter> workTypes, final EditLssShiftCallback callback) {
        super(context);

        this.mContext = context;
        mCallback = callback;
        mWorkShift = workShift;

        dayFormat = CalendarUtil.sdf("EEE (dd/MM)", context.getResources().getConfiguration().locale);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lss_shift, getContentViewGroup(), false);
        mTypeText = (TextView) contentView.findViewById(R.id.lss_shift_type);
        mToText = (TextView) contentView.findViewById(R.id.to_time);
        mFromText = (TextView) contentView.findViewById(R.id.from_time);

        // Both calendars are separate copies, and the pickers mutate only these copies. A null
        // date gives today at 00:00.
        mFromCal = getNewCalendar(shift.getFrom());
        mToCal = getNewCalendar(shift.getTo());

        mFromDay = (Spinner) contentView.findViewById(R.id.from_day);
        mToDay = (Spinner) contentView.findViewById(R.id.to_day);

        setupDaySelection(mFromDay, mFromCal);
        setupDaySelection(mToDay, mToCal);

        setupTimeField(mFromText, mFromCal);
        setupTimeField(mToText, mToCal);

        mTypeText.setText(shift.getType());

        // The picked type only updates the label and the pending fields here and is applied on
        // Save.
        mTypeText.setOnClickListener(v -> DialogHelper.showParameterDialog(context, R.string.choose_work_type, workTypes,
            newType -> {
                mTypeChanged = true;
                mNewType = newType;
                mTypeText.setText(newType.getText());
            }));

        setTitle(R.string.lss_edit_shift);

        setContent(contentView);
        showCancelButton();
        // Passes the original shift object. This lambda does not call dismiss itself.
        setSecondaryButton(R.string.remove, v -> mCallback.onRemove(shift));
        setPrimaryButton(R.string.save, v -> {
            String typeId = shift.getTypeId();
            String typeName = shift.getType();

            if (mTypeChanged) {
                typeId = mNewType.getId();
                typeName = mNewType.getText();
            }

            // Equal start and end pass because only a strictly greater start is rejected. For
            // example, a 16:00 start and a 08:00 end on the same day shows the error and leaves
            // the dialog open. Choosing the next day in the end spinner makes the end later, so
            // the same times save.
            if (mFromCal.compareTo(mToCal) > 0) {
                toast.error(R.string.lss_end_must_be_after_start);
            } else {
                mCallback.onSave(shift, typeId, typeName, mFromCal.getTime(), mToCal.getTime());
                dismiss();
            }
        }, false);
    }

    /**
     * Fills the spinner with the day range, selects the entry for the calendar's day and keeps
     * that calendar's date in step with later selections.
     */
    private void setupDaySelection(Spinner spinner, final Calendar date) {
        final ArrayAdapter<DateSelection> adapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(getDates());
        spinner.setAdapter(adapter);
        // The lookup uses DateSelection.equals, so it matches by calendar day and ignores the
        // time. If the day is outside the offered range, it is added as an extra entry so that
        // the shift keeps its own day.
        int position = adapter.getPosition(new DateSelection(date.getTime()));
        if (position < 0) {
            adapter.add(new DateSelection(date.getTime()));
            position = adapter.getCount() - 1;
        }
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

        // Applies the selected day to the calendar right away instead of waiting for the listener.
        // For an entry found by the lookup it writes back the same day, so the calendar is
        // unchanged.
        DateSelection dateSelection = adapter.getItem(position);
        setDay(dateSelection, date);
    }

    /**
     * Copies only the year, month and day from the selection and keeps the hour and minute of the
     * target calendar. This lets the day spinner and the time field be edited independently.
     */
    private void setDay(DateSelection dateSelection, final Calendar date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateSelection.mDate);

        date.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        date.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        date.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    }

    /**
     * When a date is given, setTime replaces every field, including the second zeroed above. In
     * the null branch the result is today at 00:00:00, and the milliseconds are left at the
     * current value.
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
     * The picker opens in 24-hour mode at the calendar's current hour and minute. It writes back
     * only those two fields, then refreshes the label.
     */
    private void setupTimeField(final TextView field, final Calendar cal) {
        field.setOnClickListener(v -> {
            new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                updateText(field, cal);
            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
        });
        updateText(field, cal);
    }

    private void updateText(TextView field, Calendar cal){
        // Zero-pads both parts, so 8 hours and 5 minutes shows as "08:05".
        field.setText(String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
    }

    /**
     * Entries carry the start's time of day, which is harmless because setDay reads only the date
     * fields. For a start of Wed 14:00 and a stop of Wed 18:00, the loop runs from Mon 14:00 while
     * the time is before Fri 18:00 and yields Mon to Fri, five days. For a start of Wed 20:00 and
     * a stop of Thu 06:00, Sat 20:00 is not before Sat 06:00, so the list ends on Fri.
     */
    private List<DateSelection> getDates() {
        List<DateSelection> days = new ArrayList<>();

        Calendar startTime = Calendar.getInstance();
        startTime.setTime(mWorkShift.getStart());
        startTime.add(Calendar.DAY_OF_MONTH, -2);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(mWorkShift.getStop());
        endTime.add(Calendar.DAY_OF_MONTH, 2);

        while (startTime.compareTo(endTime) < 0) {
            days.add(new DateSelection(startTime.getTime()));
            startTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        return days;
    }

    /**
     * Spinner entry that shows a weekday and date and is compared by calendar day, so
     * ArrayAdapter.getPosition can find the entry for any time on that day.
     */
    private class DateSelection {
        private final Date mDate;

        public DateSelection(Date date) {
            mDate = date;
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
                return CalendarUtil.isSameDay(mDate, ((DateSelection)obj).mDate);
            }
            return false;
        }
    }



    /**
     * Receives the edited values on Save and the original shift on Remove.
     */
    public interface EditLssShiftCallback {
        void onSave(LssShift shift, String typeId, String type, Date from, Date to);
        void onRemove(LssShift shift);
    }
}

/*
 * Binds a list of timeline entries to RecyclerView rows of two layouts: visit and activity entries
 * get a card layout, while work-shift and schedule start/stop entries get a slim marker layout.
 * getItemViewType picks the layout for a position. onCreateViewHolder inflates that layout, and
 * the ViewHolder looks up only that layout's views. onBindViewHolder sends each entry through
 * updateView. Card rows read the entry just before them to decide on a day header and a travel
 * time, so the result depends on list order. The owner fills the list with clear and addAll, which
 * do not notify the RecyclerView themselves, and must call setFragment before any visit row is
 * bound.
 */
package se.dravavia.tesapp.fragments.main.timeline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.models.TimelineEntry;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {
    /**
     * These two constants must agree with both getItemViewType and getLayoutResourceForViewType,
     * which map entry types to view types and view types to layouts.
     */
    private static final int VISIT_VIEW_TYPE = 0;
    private static final int SCHEDULE_VIEW_TYPE = 1;

    private final Context mContext;
    /**
     * Every row's click handler calls this listener, so it must be set before a row can be tapped.
     */
    private EntryClickListener mListener;

    /**
     * Visit rows ask this fragment for the approve mode and the current selection, and report
     * checkbox clicks to it.
     */
    private TimelineFragment mTimelineFragment;
    /**
     * Entries are kept in display order; card rows compare each entry with the one before it.
     */
    private ArrayList<TimelineEntry> mEntries = new ArrayList<>();

    /**
     * Optional start time; when it is set, the first card shows the travel time from this moment
     * to its entry.
     */
    private Date mStart;

    public TimelineAdapter(Context context) {
        mContext = context;
    }

    public void setOnEntryClickListener(EntryClickListener listener) {
        mListener = listener;
    }

    /**
     * Card entries go to updateTimelineEntry; every other type is drawn as a start or stop marker
     * whose text is built from a string resource and getClockTime.
     */
    private void updateView(TimelineEntry entry, ViewHolder holder, int position) {
        if (entry.type == TimelineEntry.Type.Visit || entry.type == TimelineEntry.Type.Activity) {
            updateTimelineEntry(entry, holder, position);
        } else {
            // Italic is set on every bind because a recycled holder may still be bold from a
            // work-shift start; only that type overrides it with bold below.
            holder.startTime.setTypeface(null, Typeface.ITALIC);
            if (entry.type == TimelineEntry.Type.WorkShiftStart
                    || entry.type == TimelineEntry.Type.ScheduleStart) {
                // Start entries show the start marker and hide the stop marker; every other marker
                // type falls into the stop branch.
                holder.timeLineStart.setVisibility(View.VISIBLE);
                holder.timeLineStop.setVisibility(View.GONE);
                if (entry.type == TimelineEntry.Type.WorkShiftStart) {
                    holder.startTime.setTypeface(null, Typeface.BOLD);
                    holder.startTime.setText(getContext().getString(R.string.workshift_start,
                            getClockTime(entry.startTime, entry.sortingDate)));
                } else {
                    holder.startTime.setText(getContext().getString(R.string.schedule_start,
                            getClockTime(entry.startTime, entry.sortingDate)));
                }
            } else {
                holder.timeLineStart.setVisibility(View.GONE);
                holder.timeLineStop.setVisibility(View.VISIBLE);
                if (entry.type == TimelineEntry.Type.WorkShiftStop) {
                    holder.startTime.setText(getContext().getString(R.string.workshift_stop,
                            getClockTime(entry.startTime, entry.sortingDate)));
                } else {
                    holder.startTime.setText(getContext().getString(R.string.schedule_stop,
                            getClockTime(entry.startTime, entry.sortingDate)));
                }
            }
            // Marker rows are made unclickable so taps on them do not reach the listener set in
            // the ViewHolder constructor.
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Puts the entry's day and date in front of its already formatted start time, joined by one
     * space.
     */
    private String getClockTime(String startTime, Date date) {
        return CalendarUtil.getDayAndDate(date, mContext) + " " + startTime;
    }

    private void setDay(TimelineEntry entry, ViewHolder item) {
        item.newDay.setVisibility(View.VISIBLE);
        item.newDay.setText(CalendarUtil.getDayAndDate(entry.sortingDate, mContext));
    }

    /**
     * Fills a card row: day header, travel time, texts, status, key info, fading, double staffing
     * and colours. Each view's visibility is set on every pass, because the holder may be recycled
     * from another entry.
     */
    private void updateTimelineEntry(TimelineEntry entry, ViewHolder item, int position) {
        // Stored so the row and checkbox click handlers report this entry and not the one last
        // bound to this holder.
        item.entry = entry;

        // The header is hidden first and shown again only when a new day starts.
        item.newDay.setVisibility(View.GONE);
        if (position > 0) {
            TimelineEntry previous = getItem(position - 1);
            // A day header appears only where the date changes from the previous entry. For
            // example, three entries on the same day show a header only on the first of them.
            if (!CalendarUtil.isSameDay(previous.sortingDate, entry.sortingDate)) {
                setDay(entry, item);
            }

            item.travelTime.setVisibility(View.VISIBLE);
            // The previous entry works out the minutes from itself to this one; they are then
            // formatted as hours and minutes.
            item.travelTime.setText(getTravelTime(previous.getTravelTime(entry)));
            showTravelMode(entry, item);
        } else {
            // The first row always shows its day, as there is no earlier entry to compare with.
            setDay(entry, item);

            if(mStart != null) {
                item.travelTime.setVisibility(View.VISIBLE);
                // With no previous entry, the travel time is counted from mStart to this entry's
                // date.
                item.travelTime.setText(getTravelTime(CalendarUtil.minutesBetween(mStart, entry.sortingDate)));
                showTravelMode(entry, item);
            } else {
                item.travelTime.setVisibility(View.GONE);
            }
        }

        item.startTime.setText(createStartTime(entry));
        item.title.setText(entry.title);

        showDepartment(entry, item);
        showDuration(entry, item);

        // Only visits can swap their status icon for an approve checkbox; activities always show
        // an icon.
        if (entry.type == TimelineEntry.Type.Visit) {
            showStatusIconOrCheckbox(entry, item);
        } else {
            setStatusIcon(entry, item);
        }

        // The key block is hidden when there is no key info or when showKeyInfo reports that it
        // drew nothing. Otherwise only the divider is made visible here, and showKeyInfo handles
        // the key views itself.
        if (entry.keyInfo == null || !entry.keyInfo.showKeyInfo(getContext(), item.keyInfo)) {
            item.keyDivider.setVisibility(View.GONE);
            item.keyInfo.setVisibility(View.GONE);
        } else {
            item.keyDivider.setVisibility(View.VISIBLE);
        }

        // Done entries are drawn at half opacity; the else branch restores full opacity on
        // recycled rows.
        if (entry.isDone) {
            item.background.setAlpha(0.5f);
        } else {
            item.background.setAlpha(1f);
        }

        if (entry.isDoubleStaffing) {
            item.doubleStaffing.setVisibility(View.VISIBLE);
            // The icon differs depending on whether this entry is the main one of the
            // double-staffed pair.
            item.doubleStaffing.setImageResource(entry.isDoubleStaffingMain ? R.drawable.ic_coop : R.drawable.ic_coop_alt);
        } else {
            item.doubleStaffing.setVisibility(View.GONE);
        }

        //Visit, visit with exception and activity have different looks comparing background and text color
        item.subtitle.setVisibility(View.VISIBLE);
        // The subtitle and the exception line are reset before the per-type rules, because a
        // recycled row may have changed them.
        item.exception.setVisibility(View.GONE);

        if(entry.type == TimelineEntry.Type.Activity) {
            // Activities hide an empty subtitle but still set its text. They use white text on the
            // activity background selector.
            if(TextUtils.isEmpty(entry.subTitle)) {
                item.subtitle.setVisibility(View.GONE);
            }
            item.subtitle.setText(entry.subTitle);
            setupColors(Color.WHITE, Color.WHITE, item, ContextCompat.getDrawable(getContext(), R.drawable.selector_timeline_activity));
        } else {
            if (TextUtils.isEmpty(entry.subTitle)) {
                item.subtitle.setVisibility(View.GONE);
            } else {
                item.subtitle.setText(entry.subTitle);
            }
            // The exception line is shown only for non-activity entries that have an exception.
            if(entry.hasException) {
                item.exception.setVisibility(View.VISIBLE);
            }
            // Non-activity cards use the two timeline colour resources on a white rounded
            // background.
            setupColors(ContextCompat.getColor(getContext(), R.color.timeline_primary),
                    ContextCompat.getColor(getContext(), R.color.timeline_secondary), item,
                    ContextCompat.getDrawable(getContext(), R.drawable.rounded_corner_white_bg_pressed));
        }
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Only visits with a non-empty department show it; other types always hide the field.
     */
    private void showDepartment(TimelineEntry entry, ViewHolder item) {
        if (entry.type == TimelineEntry.Type.Visit) {
            if (!TextUtils.isEmpty(entry.department)) {
                item.department.setVisibility(View.VISIBLE);
                item.department.setText(entry.department);
            } else {
                item.department.setVisibility(View.GONE);
            }
        } else {
            item.department.setVisibility(View.GONE);
        }
    }

    /**
     * Get the corresponding layout.id for the adapters different card-layouts
     * @return the layout-id
     */
    protected int getLayoutResourceForViewType(int viewType) {
        // Any other view type maps to -1, which is not a layout id.
        int id;
        switch (viewType) {
            case VISIT_VIEW_TYPE:
                id = R.layout.list_item_timeline;
                break;
            case SCHEDULE_VIEW_TYPE:
                id = R.layout.list_item_timeline_workshift;
                break;
            default:
                id = -1;
                break;
        }
        return id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches it to the
        // parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(getLayoutResourceForViewType(viewType), viewGroup, false);
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimelineEntry item = mEntries.get(position);
        updateView(item, holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Visits and activities share the card layout and all four start/stop types share the
        // marker layout. This split must match the branches in updateView.
        switch (getItem(position).type) {
            case Visit:
            case Activity:
                viewType = VISIT_VIEW_TYPE;
                break;
            case WorkShiftStart:
            case WorkShiftStop:
            case ScheduleStart:
            case ScheduleStop:
                viewType = SCHEDULE_VIEW_TYPE;
                break;
            default:
                viewType = -1;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mEntries.size();
    }

    /**
     * Formats a minute count as hours and minutes with the abbreviation strings. 75 gives hours 1
     * and minutes 15, so "1 <hour> 15 <min>". 60 gives only the hour part, with a trailing space.
     * 0 gives "0 <min>", because the minute part is also written whenever hours is 0.
     */
    private String getTravelTime(int travelMime) {
        int hours = travelMime / 60;
        int minutes = travelMime % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours)
                    .append(" ")
                    .append(getContext().getString(R.string.abbr_hour))
                    .append(" ");
        }
        // For a negative count of -1 to -59, hours is 0 and Math.max turns the minutes into 0. For
        // -90, hours is -1 and minutes is -30, so neither part is written and the result is empty.
        if (minutes > 0 || hours == 0) {
            sb.append(Math.max(0, minutes))
                    .append(" ")
                    .append(getContext().getString(R.string.abbr_minutes));
        }
        return sb.toString();
    }

    private void showDuration(TimelineEntry entry, ViewHolder item) {
        // A duration is shown when it is positive or when the entry is done, so a done entry with
        // 0 minutes shows "0". INVISIBLE rather than GONE keeps the space in the layout.
        if (entry.durationMinutes > 0 || entry.isDone) {
            item.duration.setVisibility(View.VISIBLE);
            item.durationDescriptor.setVisibility(View.VISIBLE);
            item.duration.setText(getDuration(entry));
            item.durationDescriptor.setText(getDurationDescriptor(entry.durationMinutes));
        } else {
            item.duration.setVisibility(View.INVISIBLE);
            item.durationDescriptor.setVisibility(View.INVISIBLE);
        }
    }

    private String createStartTime(TimelineEntry entry) {
        // Chooses the "started" or "start" format string and fills in the entry's start time text.
        return entry.isStarted ? String.format(getContext().getString(R.string.timeline_started), entry.startTime)
                : String.format(getContext().getString(R.string.timeline_start), entry.startTime);
    }

    private void showStatusIconOrCheckbox(TimelineEntry entry, ViewHolder item) {
        // During approval or signing, done visits that are neither approved nor attested show a
        // checkbox instead of an icon. The checkbox's state comes from the fragment's current
        // selection.
        switch (mTimelineFragment.getApproveMode()) {
            case APPROVAL_ONGOING:
            case SIGNING_ONGOING:
                if(entry.isDone && !entry.approved && !entry.attested){
                    item.status.setVisibility(View.GONE);
                    item.approveCheckbox.setVisibility(View.VISIBLE);
                    item.approveCheckbox.setChecked(mTimelineFragment.isSelectedId(item.entry.ID));
                } else {
                    item.approveCheckbox.setVisibility(View.GONE);
                    setStatusIcon(entry, item);
                }
                break;
            default:
                item.approveCheckbox.setVisibility(View.GONE);
                setStatusIcon(entry, item);
                break;
        }
    }

    /**
     * The first matching flag wins, checked in this order: attested, approved, skipped, done,
     * planned, started. A done or started activity gets the alternative icon, and an entry with
     * none of these flags hides the icon.
     */
    private void setStatusIcon(TimelineEntry entry, ViewHolder item) {
        item.status.setVisibility(View.VISIBLE);
        if (entry.attested) {
            item.status.setImageResource(R.drawable.ic_list_attested);
        } else if (entry.approved) {
            item.status.setImageResource(R.drawable.ic_list_approved);
        } else if (entry.skipped) {
            item.status.setImageResource(R.drawable.ic_list_skipped);
        } else if (entry.isDone) {
            if (entry.type.equals(TimelineEntry.Type.Activity)) {
                item.status.setImageResource(R.drawable.ic_list_done_alt);
            } else {
                item.status.setImageResource(R.drawable.ic_list_done);
            }
        } else if (entry.planned) {
            item.status.setImageResource(R.drawable.ic_list_planned);
        } else if (entry.isStarted) {
            if (entry.type.equals(TimelineEntry.Type.Activity)) {
                item.status.setImageResource(R.drawable.ic_list_ongoing_alt);
            } else {
                item.status.setImageResource(R.drawable.ic_list_ongoing);
            }
        } else {
            item.status.setVisibility(View.GONE);
        }
    }

    private void showTravelMode(TimelineEntry entry, ViewHolder item) {
        // Any travel mode other than car, bike or walk leaves 0. With 0,
        // setCompoundDrawablesWithIntrinsicBounds clears an icon left over from a recycled row.
        int image = 0;
        switch (entry.travelMode) {
            case Car:
                image = R.drawable.ic_travel_car;
                break;

            case Bike:
                image = R.drawable.ic_travel_bike;
                break;

            case Walk:
                image = R.drawable.ic_travel_walk;
                break;
        }
        item.travelTime.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0);
    }

    @StringRes
    private int getDurationDescriptor(int durationMinutes) {
        // Integer division means the hour label is used only from 120 minutes on. 119 gives 1, so
        // the minute label is used, which matches getDuration showing one-hour durations in
        // minutes.
        if (durationMinutes / 60 > 1) {
            return R.string.abbr_hour;
        } else {
            return R.string.abbr_minutes;
        }
    }

    /**
     * 150 minutes gives hours 2 and minutes 30, so "2:30". 120 gives "2". 75 gives hours 1, so
     * "75". 45 gives "45". Only durations of two hours or more use the hour:minute form.
     */
    private Spanned getDuration(TimelineEntry entry) {
        String duration;
        int hours = entry.durationMinutes / 60;
        int minutes = entry.durationMinutes % 60;

        // Use different format depending on how long the visit (ie, hours) is
        if (hours > 1) {
            duration = String.valueOf(hours);
            if (minutes > 0) {
                duration += String.format(":%02d", minutes);
            }
        } else if (hours == 1) {
            duration = String.valueOf(60 + minutes);
        } else {
            duration = String.valueOf(minutes);
        }
        // An entry that is started but not yet done has its duration wrapped in italic markup
        // before Html.fromHtml parses it.
        if (entry.isStarted && !entry.isDone) {
            return Html.fromHtml("<i>" + duration + "</i>"); //italic
        } else {
            return Html.fromHtml(duration);
        }
    }

    /**
     * The first colour goes to the duration, its descriptor and the title. The second goes to the
     * start time and the subtitle.
     */
    public void setupColors(int subTitleColor, int startTimeColor, ViewHolder holder, Drawable background) {
        holder.duration.setTextColor(subTitleColor);
        holder.durationDescriptor.setTextColor(subTitleColor);

        holder.startTime.setTextColor(startTimeColor);

        holder.title.setTextColor(subTitleColor);
        holder.subtitle.setTextColor(startTimeColor);
        holder.background.setBackground(background);
    }

    /**
     * Every row is rebound, because the first card's travel time depends on this value.
     */
    public void setStart(Date start) {
        mStart = start;
        notifyDataSetChanged();
    }

    public void setFragment(TimelineFragment timelineFragment) {
        mTimelineFragment = timelineFragment;
    }

    public TimelineEntry getItem(int position) {
        return mEntries.get(position);
    }

    /**
     * Only the backing list is emptied; the caller must notify the adapter afterwards.
     */
    public void clear() {
        mEntries.clear();
    }

    /**
     * The entries are appended in the order given, and the caller is responsible for sorting them
     * and notifying the adapter.
     */
    public void addAll(List<TimelineEntry> timelineEntries) {
        mEntries.addAll(timelineEntries);
    }

    /**
     * Holds the views of one row. Only the fields of the layout for its view type are looked up;
     * the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TimelineEntry entry;
        View timeLineStart;
        View timeLineStop;
        TextView startTime;
        TextView title;
        TextView newDay;
        TextView department;
        View background;
        TextView travelTime;
        TextView subtitle;
        TextView duration;
        TextView durationDescriptor;
        ImageView status;
        CheckBox approveCheckbox;
        ImageView doubleStaffing;
        TextView key;
        TextView gateKey;
        ImageView personalLock;
        ImageView gateLock;
        View keyInfo;
        View keyDivider;
        TextView exception;
        ImageView personalLockBattery;
        ImageView gateLockBattery;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // The lambda reads the entry field when the tap happens, so it reports whichever entry
            // was last bound to this holder.
            itemView.setOnClickListener(view -> mListener.onEntryClick(entry));
            switch (viewType) {
                case VISIT_VIEW_TYPE:
                    startTime = (TextView) itemView.findViewById(R.id.start_text);
                    title = (TextView) itemView.findViewById(R.id.title);
                    newDay = (TextView) itemView.findViewById(R.id.new_day);
                    department = (TextView) itemView.findViewById(R.id.department);
                    background = itemView.findViewById(R.id.background);
                    travelTime = (TextView) itemView.findViewById(R.id.travel_time);
                    subtitle = (TextView) itemView.findViewById(R.id.subtitle);
                    duration = (TextView) itemView.findViewById(R.id.duration);
                    durationDescriptor = (TextView) itemView.findViewById(R.id.duration_descriptor);
                    status = (ImageView) itemView.findViewById(R.id.status_icon);
                    approveCheckbox = (CheckBox) itemView.findViewById(R.id.approve_checkbox);
                    // The checkbox passes the id of the currently bound entry to the fragment. Its
                    // checked state is set again from the fragment's selection on the next bind.
                    approveCheckbox.setOnClickListener(view -> mTimelineFragment.onCheckBoxClicked(entry.ID));
                    doubleStaffing = (ImageView) itemView.findViewById(R.id.double_staffing);
                    key = (TextView) itemView.findViewById(R.id.key_nbr);
                    gateKey = (TextView) itemView.findViewById(R.id.gate_key);
                    personalLock = (ImageView) itemView.findViewById(R.id.lock_icon);
                    gateLock = (ImageView) itemView.findViewById(R.id.lock_gate_icon);
                    keyInfo = itemView.findViewById(R.id.key_info);
                    keyDivider = itemView.findViewById(R.id.divider);
                    exception = (TextView) itemView.findViewById(R.id.exception_reason);
                    break;
                case SCHEDULE_VIEW_TYPE:
                    startTime = (TextView) itemView.findViewById(R.id.start_text);
                    timeLineStart = itemView.findViewById(R.id.timeline_start);
                    timeLineStop = itemView.findViewById(R.id.timeline_stop);
                    break;
            }
        }
    }

    /**
     * Receives the entry of a tapped card row.
     */
    public interface EntryClickListener {
        void onEntryClick(TimelineEntry item);
    }
}

/*
 * Binds LssShift items to list rows that show the shift type, a start and end time text, an edit
 * icon that can be hidden, and a background that turns red when the shift overlaps another shift
 * in the same adapter. createViewHolder looks up the row's child views once, and updateView fills
 * them for each item. The overlap check scans every item on each bind, so binding the whole list
 * grows with the square of the shift count.
 */
package se.dravavia.tesapp.fragments.lss.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class LssShiftAdapter extends ViewHolderAdapter<LssShift, LssShiftAdapter.LssViewHolder> {

    /**
     * Built once per adapter with the device configuration's locale. It shows a weekday plus
     * 24-hour time and is always used for the start, and for the end only when the end falls on
     * another day.
     */
    private SimpleDateFormat sdf;
    /**
     * Once hideEditImage sets this flag, nothing in the adapter clears it, and updateView only
     * ever sets the icon to GONE.
     */
    private boolean mHideImage;

    public LssShiftAdapter(Context context) {
        super(context, R.layout.list_item_lss_shift);
        sdf = CalendarUtil.sdf("EEE HH:mm", context.getResources().getConfiguration().locale);
    }

    @Override
    protected void updateView(LssShift shift, LssViewHolder viewHolder, int position) {
        viewHolder.type.setText(shift.getType());

        // When the helper reports both ends on the same day, only the start shows the weekday and
        // the end shows just the helper's time text. A Monday 08:00 to Tuesday 02:00 shift instead
        // formats both ends with sdf, giving each a weekday.
        if (CalendarUtil.isSameDay(shift.getFrom(), shift.getTo())) {
            viewHolder.startStop.setText(String.format("%1$s - %2$s", sdf.format(shift.getFrom()), CalendarUtil.getFormatTime(shift.getTo())));
        } else {
            viewHolder.startStop.setText(String.format("%1$s - %2$s", sdf.format(shift.getFrom()), sdf.format(shift.getTo())));
        }

        if (mHideImage) {
            viewHolder.editImage.setVisibility(View.GONE);
        }

        // The background is set in both branches, so a row view that is bound again never keeps
        // the colour of an earlier item.
        if (hasOverlapShift(shift)) {
            viewHolder.container.setBackgroundResource(R.color.transparent_red);
        } else {
            viewHolder.container.setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected LssViewHolder createViewHolder(View view) {
        LssViewHolder viewHolder = new LssViewHolder(view);
        viewHolder.type = (TextView) view.findViewById(R.id.lss_shift_type);
        viewHolder.startStop = (TextView) view.findViewById(R.id.lss_shift_time);
        viewHolder.editImage = (ImageView) view.findViewById(R.id.lss_edit_shift);

        return viewHolder;
    }

    /**
     * Skips the shift itself by reference, not by equals, so a separate object with the same
     * period is still compared and is caught by the identical-period test. Returns on the first
     * match.
     */
    private boolean hasOverlapShift(LssShift shift) {
        for (int i = 0; i < getCount(); i++) {
            LssShift overlapping = getItem(i);
            if (shift != overlapping) {
                // Apart from an identical period, only the ends of this shift are tested against
                // the other period. A shift that fully encloses another is not flagged from its own
                // row, but it is flagged from the enclosed shift's row. With exclusive bounds,
                // shifts that only touch end to start are not counted as overlapping.
                if ((shift.getFrom().equals(overlapping.getFrom())
                        && shift.getTo().equals(overlapping.getTo())) ||
                        CalendarUtil.isDateWithinPeriodExclusive(shift.getFrom(),
                        overlapping.getFrom(), overlapping.getTo()) ||
                        CalendarUtil.isDateWithinPeriodExclusive(shift.getTo(),
                                overlapping.getFrom(), overlapping.getTo())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Triggers notifyDataSetChanged so that rows already on screen are rebound and hide their
     * icon.
     */
    public void hideEditImage() {
        mHideImage = true;
        notifyDataSetChanged();
    }

    /**
     * container is the row root and takes the overlap background. The other fields stay unset
     * until createViewHolder fills them.
     */
    public static class LssViewHolder {
        private final View container;
        TextView type;
        TextView startStop;
        ImageView editImage;

        public LssViewHolder(View container) {
            this.container = container;
        }
    }
}

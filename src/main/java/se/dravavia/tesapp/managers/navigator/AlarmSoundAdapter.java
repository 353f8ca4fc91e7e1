/*
 * Binds each AlarmSound to one list row: createViewHolder finds the row's priority text,
 * silent-hours text and type icon once, and updateView fills those views for a given position. The
 * icon is chosen from the sound and vibration flags together. The silent-hours line is shown only
 * when the alarm plays sound, has silent hours enabled and has a start time; in every other case
 * it is removed from the layout.
 */
package se.dravavia.tesapp.managers.navigator;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class AlarmSoundAdapter extends ViewHolderAdapter<AlarmSound, AlarmSoundAdapter.AlarmSoundViewHolder> {
    public AlarmSoundAdapter(Context context, List<AlarmSound> alarmSounds) {
        super(context, R.layout.list_item_alarm_sound, alarmSounds);
    }

    @Override
    protected void updateView(AlarmSound alarm, AlarmSoundViewHolder holder, int position) {
        // The priority value is passed as a format argument to the alarm_sound_priority string, so
        // its wording and placement come from that resource.
        holder.priority
                .setText(getContext().getString(R.string.alarm_sound_priority, alarm.getPriority()));

        holder.type.setImageResource(getImageRes(alarm));

        // The start time is checked for null before it is formatted. The end time is formatted as
        // it is and is not checked. A vibration-only alarm never shows silent hours, even when
        // they are enabled.
        if (alarm.isSound() && alarm.isSilentHoursEnabled() && alarm.getStartOff() != null) {
            holder.silentHours.setVisibility(View.VISIBLE);
            holder.silentHours.setText(getContext().getString(R.string.silent_hours,
                    CalendarUtil.getFormatTime(alarm.getStartOff()), CalendarUtil.getFormatTime(alarm.getEndOff())));
        } else {
            // Both branches set the visibility explicitly, so the row's state depends only on the
            // current alarm.
            holder.silentHours.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the two flags to an icon. Neither flag gives the off icon, both give the
     * sound-and-vibration icon, sound alone gives the sound icon, and the last branch is reached
     * only when vibration is on without sound.
     */
    private int getImageRes(AlarmSound alarm) {
        return (!alarm.isSound() && !alarm.isVibration()) ? R.drawable.ic_alarm_off
                : alarm.isSound() && alarm.isVibration() ? R.drawable.ic_alarm_sound_vibration
                : alarm.isSound() ? R.drawable.ic_alarm_sound
                        : R.drawable.ic_alarm_vibration;
    }

    @Override
    protected AlarmSoundViewHolder createViewHolder(View root) {
        AlarmSoundViewHolder holder = new AlarmSoundViewHolder();
        holder.priority = (TextView) root.findViewById(R.id.alarm_priority);
        holder.silentHours = (TextView) root.findViewById(R.id.alarm_silent_hours);
        holder.type = (ImageView) root.findViewById(R.id.alarm_type);
        return holder;
    }

    /**
     * Holds the row views that createViewHolder looks up, so updateView does not search the layout
     * again.
     */
    public static class AlarmSoundViewHolder {
        TextView priority;
        TextView silentHours;
        ImageView type;
    }
}

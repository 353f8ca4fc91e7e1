/*
 * Lists scheduled visits for selection, one row per ScheduleVisit showing the visit name, its
 * person's name and its start time formatted by CalendarUtil. Row inflation and holder reuse come
 * from ViewHolderAdapter, which calls createViewHolder once per new row and updateView for every
 * bind.
 */
package se.dravavia.tesapp.views.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.utils.CalendarUtil;

public class VisitSelectionAdapter extends ViewHolderAdapter<ScheduleVisit, VisitSelectionAdapter.VisitSelectionViewHolder> {

    public VisitSelectionAdapter(Context context, List<ScheduleVisit> visits) {
        super(context, R.layout.list_item_visit_selection, visits);
    }

    /**
     * Caches the three row text views so rebinding a recycled row skips the lookups.
     */
    public static class VisitSelectionViewHolder {
        TextView title;
        TextView person;
        TextView time;
    }

    @Override
    protected void updateView(ScheduleVisit item, VisitSelectionViewHolder viewHolder, int position) {
        viewHolder.title.setText(item.getVisitName());

        // Each visit needs a person, since its name is read without a null check.
        Person person = item.getPerson();
        viewHolder.person.setText(person.getName());

        String time = CalendarUtil.getFormatTime(item.getStartDateTime());
        viewHolder.time.setText(time);
    }

    @Override
    protected VisitSelectionViewHolder createViewHolder(View view) {
        VisitSelectionViewHolder viewHolder = new VisitSelectionViewHolder();

        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.time = (TextView) view.findViewById(R.id.time);
        viewHolder.person = (TextView) view.findViewById(R.id.person_name);

        return viewHolder;
    }
}

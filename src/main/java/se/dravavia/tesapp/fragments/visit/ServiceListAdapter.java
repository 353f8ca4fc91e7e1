/*
 * Binds Action items to service list rows. Each row shows the action's name, a check or cross icon
 * for its done state, exception text or else a manual time or count, and an auto-journal icon.
 * When planned actions exist, a header sits above the first row of the planned group and of the
 * extra group. Callers fill the list through setList and can switch on three display flags; each
 * setter redraws the rows, and updateView applies the flags after the per-item state so they take
 * precedence over it.
 */
package se.dravavia.tesapp.fragments.visit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class ServiceListAdapter extends ViewHolderAdapter<Action, ServiceListAdapter.ViewHolder> {
    /**
     * Keyed by isPlanned, this holds the first action of each group rendered while headers are on;
     * that action is the one whose row shows the group header.
     */
    private HashMap<Boolean, Action> mSections = new HashMap<>();
    private boolean mHasPlanned;
    private boolean mHideEditAction;
    private boolean mHidePerformedIcon;
    private boolean mVisitIsStopped;

    public ServiceListAdapter(Context context) {
        super(context, R.layout.list_item_service);
    }

    @Override
    protected void updateView(Action item, ViewHolder viewHolder, int position) {
        // Invalid items leave the row untouched, so a recycled row keeps whatever it last showed.
        if (!item.isValid()) {
            return;
        }

        viewHolder.text.setText(item.getName());

        viewHolder.done.setImageResource(
                item.isDone() ? R.drawable.ic_list_circle_check : R.drawable.ic_list_circle_cross);
        // Planned actions always show the icon. An unplanned action that is done hides it while
        // the visit runs: an extra done action shows its check only after setVisitIsStopped.
        if (item.isPlanned()) {
            viewHolder.done.setVisibility(View.VISIBLE);
        } else if (!mVisitIsStopped && item.isDone()) {
            viewHolder.done.setVisibility(View.GONE);
        } else {
            viewHolder.done.setVisibility(View.VISIBLE);
        }

        if (hasException(item)) {
            viewHolder.exception.setVisibility(View.VISIBLE);
            viewHolder.exception.setText(item.getExceptionText());
        } else {
            viewHolder.exception.setVisibility(View.GONE);
        }

        // Reset first because rows are recycled and the view may still be visible from an earlier
        // item.
        viewHolder.manualSelection.setVisibility(View.GONE);

        // Show the manually registered time or count when there is no exception.
        if (!hasException(item) && item.isManualSelection()) {
            viewHolder.manualSelection.setVisibility(View.VISIBLE);
            if (item.isTimeSelection()) {
                viewHolder.manualSelection.setText(getContext().getString(R.string.manual_time, item.getTime
                        ()));
            } else {
                viewHolder.manualSelection.setText(getContext().getString(R.string.manual_count, item.getCount
                        ()));
            }
        }

        viewHolder.autoJournal.setVisibility(item.isAutoJournal() ? View.VISIBLE : View.GONE);

        if (mHasPlanned) {
            addSectionHeader(item, viewHolder);
        }

        // These checks run after the per-item visibility choices above so the flags take
        // precedence over them.
        if (mHideEditAction) {
            viewHolder.editAction.setVisibility(View.GONE);
        }

        if (mHidePerformedIcon) {
            viewHolder.done.setVisibility(View.GONE);
        }
    }

    /**
     * An action counts as excepted when its exception ID is null or non-empty, as judged by
     * TextUtils.isEmpty.
     */
    private boolean hasException(Action action) {
        return !TextUtils.isEmpty(action.getExceptionID());
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) view.findViewById(R.id.text);
        viewHolder.exception = (TextView) view.findViewById(R.id.action_exception);
        viewHolder.manualSelection = (TextView) view.findViewById(R.id.action_manual);
        viewHolder.done = (ImageView) view.findViewById(R.id.done);
        viewHolder.autoJournal = (ImageView) view.findViewById(R.id.auto_journal);
        viewHolder.header = (TextView) view.findViewById(R.id.action_header);
        viewHolder.editAction = (ImageView) view.findViewById(R.id.edit_action);
        return viewHolder;
    }

    /**
     * The first call for a given isPlanned value records that action. Later calls show the header
     * only on a row whose action equals the recorded one and hide it on every other row, so
     * recycled rows do not carry a header over.
     */
    private void addSectionHeader(Action action, ViewHolder viewHolder) {
        if (!mSections.containsKey(action.isPlanned())) {
            mSections.put(action.isPlanned(), action);
        }

        if (mSections.get(action.isPlanned()).equals(action)) {
            viewHolder.header.setText(action.isPlanned() ? R.string.planned_actions : R.string.extra_actions);
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            viewHolder.header.setVisibility(View.GONE);
        }
    }

    /**
     * The added actions and the hasPlanned flag take effect on the redraw triggered here; this
     * call does not reset the section cache.
     */
    public void setList(List<Action> actions, boolean hasPlanned) {
        addAll(actions);
        mHasPlanned = hasPlanned;

        notifyDataSetChanged();
    }

    public void hideEditAction() {
        mHideEditAction = true;

        notifyDataSetChanged();
    }

    public void hidePerformedIcon() {
        mHidePerformedIcon = true;

        notifyDataSetChanged();
    }

    public void setVisitIsStopped() {
        mVisitIsStopped = true;

        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, looked up once in createViewHolder, so updateView can reach
     * them without searching the layout again.
     */
    public static class ViewHolder {
        TextView text;
        TextView exception;
        TextView manualSelection;
        ImageView done;
        ImageView autoJournal;
        TextView header;
        ImageView editAction;
    }
}

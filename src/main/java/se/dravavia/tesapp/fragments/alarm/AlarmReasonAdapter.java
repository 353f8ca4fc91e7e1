/*
 * Binds a list of ReasonListItem values to rows built from list_item_reason. Each row shows the
 * item's name and a checkbox ticked when the item reports it is checked. createViewHolder looks up
 * the row's two views, and updateView writes both of them from the item at that position.
 */
package se.dravavia.tesapp.fragments.alarm;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;
import se.dravavia.tesapp.views.models.ReasonListItem;

public class AlarmReasonAdapter extends ViewHolderAdapter<ReasonListItem, AlarmReasonAdapter.ViewHolder> {

    public AlarmReasonAdapter(Context context, List<ReasonListItem> objects) {
        super(context, R.layout.list_item_reason, objects);
    }

    @Override
    protected ViewHolder createViewHolder(View row) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.name = row.findViewById(R.id.reason_list_text);
        viewHolder.checked = row.findViewById(R.id.reason_dialog_check);

        return viewHolder;
    }

    @Override
    protected void updateView(ReasonListItem item, ViewHolder viewHolder, int position) {
        // Name is read as a public field, while the checked state comes from isChecked(). Both
        // views are written on every call, so the row shows only this item's values whatever the
        // holder held before.
        viewHolder.name.setText(item.Name);
        viewHolder.checked.setChecked(item.isChecked());
    }

    public static class ViewHolder {
        TextView name;
        CheckedTextView checked;
    }

}

/*
 * Expandable list of services grouped by category. Each ServiceList is a group headed by its Type
 * text, and its Services are the children, each shown as a check row that is ticked when the
 * service is in the selected list. setServices swaps both lists and refreshes the view. Group and
 * child ids are plain positions and are reported as unstable, so the list cannot match rows by id
 * across data changes.
 */
package se.dravavia.tesapp.fragments.servicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.views.models.ServiceList;

public class CategoryServicesListAdapter extends BaseExpandableListAdapter {

    /**
     * Both lists start empty, so the adapter reports zero groups until setServices is first
     * called.
     */
    private List<ServiceList> mServices = new LinkedList<>();
    private List<Service> mSelectedServices = new LinkedList<>();
    private final LayoutInflater mInfl;


    public CategoryServicesListAdapter(Context context) {
        mInfl = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Child lookup goes through the group's Services list; an out-of-range position throws
        // IndexOutOfBoundsException.
        return mServices.get(groupPosition).Services.get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Service service = (Service) getChild(groupPosition, childPosition);


        if (convertView == null) {
            convertView = mInfl.inflate(R.layout.list_item_selectable_service, parent, false);
            // A clickable row would handle taps itself; turning it off leaves the touch to the
            // list's own child click handling.
            convertView.setClickable(false);
        }
        CheckedTextView check = (CheckedTextView) convertView.findViewById(R.id.check);
        ImageView journal = (ImageView) convertView.findViewById(R.id.autojournal);

        if (service.isAutoJournal()){
            journal.setVisibility(View.VISIBLE);
        } else {
            journal.setVisibility(View.GONE);
        }

        // The checked state is set on every bind, so a recycled row never keeps a stale tick.
        // contains relies on Service equality.
        check.setChecked(mSelectedServices.contains(service));
        check.setText(service.getText());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The empty check returns 0 before any data is set; once data is present, an out-of-range
        // group position still throws.
        return mServices.isEmpty() ? 0 : mServices.get(groupPosition).Services.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mServices.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mServices.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ServiceList group = (ServiceList) getGroup(groupPosition);

        if (convertView == null) {
            convertView = mInfl.inflate(R.layout.list_group_service, parent, false);
        }
        TextView header = (TextView) convertView.findViewById(R.id.group_name);
        header.setText(group.Type);
        // The arrow sits in the right-hand drawable slot, pointing down when expanded and right
        // when collapsed. It is set on every bind so a recycled header never shows the wrong
        // arrow.
        header.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                isExpanded ? R.drawable.ic_list_arrow_down :  R.drawable.ic_list_arrow_right,
                0);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setServices(List<ServiceList> services, List<Service> selectedServices) {
        // The lists are stored by reference, not copied, so later changes the caller makes to them
        // appear on the next redraw.
        mServices = services;
        mSelectedServices = selectedServices;
        notifyDataSetChanged();
    }

}

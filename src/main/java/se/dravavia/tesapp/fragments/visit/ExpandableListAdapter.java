/*
 * Adapts a list of ExpandableNoteListParent items for an ExpandableListView: each item is a group
 * showing its header, with exactly one child showing its text. Group and child rows use plain
 * platform list layouts, and only their text1 view is filled in.
 */
package se.dravavia.tesapp.fragments.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Customer notes for VisitFragment's notes dialog: each note is a group showing its header, and
 * expands to its text.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<ExpandableNoteListParent> mParents;

    public ExpandableListAdapter(Context context, List<ExpandableNoteListParent> parents) {
        mContext = context;
        mParents = parents;
    }

    @Override
    public int getGroupCount() {
        return mParents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every note has exactly one child, its text, so childPosition is always 0 and getChild
        // ignores it.
        return 1;
    }

    @Override
    public ExpandableNoteListParent getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return mParents.get(groupPosition).getText();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: group n has id n, and its child has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = getTextView(android.R.layout.simple_expandable_list_item_1, convertView, parent);
        view.setText(getGroup(groupPosition).getHeader());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = getTextView(android.R.layout.simple_list_item_1, convertView, parent);
        view.setText(getChild(groupPosition, childPosition));
        return view;
    }

    private TextView getTextView(int layout, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new one is inflated without being attached, since
        // the list attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        return (TextView) convertView.findViewById(android.R.id.text1);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows, the note texts, cannot be selected.
        return false;
    }
}

/*
 * Shows a titled list of department names and reports either the tapped department or a cancel to
 * the listener given at construction.
 */
package se.dravavia.tesapp.fragments.login;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class DepartmentSelectionDialog extends TESDialog {

    private final List<Department> mDepartments;
    private final DepartmentSelectionListener mListener;

    public DepartmentSelectionDialog(Context context, List<Department> departments, DepartmentSelectionListener departmentSelectionListener) {
        super(context);
        mDepartments = departments;
        mListener = departmentSelectionListener;
        // The names are built from the list in the same order, so a tapped position indexes
        // straight back into mDepartments. Departments with the same name therefore stay distinct.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getDepartments());

        setTitle(R.string.login_choose_department)
                .setList(adapter, (parent, view, position, id) -> {
                    // The dialog is dismissed before the listener runs, on every pick.
                    dismiss();
                    mListener.onDepartmentSelected(mDepartments.get(position));
                })
                .showCancelButton(mListener::onDepartmentSelectionCanceled);
    }

    private String[] getDepartments() {
        String[] ret = new String[mDepartments.size()];
        for (int i = 0; i < mDepartments.size(); i++) {
            ret[i] = mDepartments.get(i).getName();
        }
        return ret;
    }

    public interface DepartmentSelectionListener {
        void onDepartmentSelected(Department department);
        void onDepartmentSelectionCanceled();
    }
}

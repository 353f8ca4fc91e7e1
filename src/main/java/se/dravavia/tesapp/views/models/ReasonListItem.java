/*
 * A selectable reason row built from a Parameter. It keeps the parameter's id and text plus a flag
 * that starts unchecked and is changed through setChecked.
 */
package se.dravavia.tesapp.views.models;

import se.dravavia.tesapp.data.models.Parameter;

public class ReasonListItem {
    public final String ID;
    public final String Name;
    public boolean Checked;

    public ReasonListItem(Parameter tesitem) {
        this.Checked = false;
        this.ID = tesitem.getId();
        this.Name = tesitem.getText();
    }

    public boolean isChecked() {
        return this.Checked;
    }

    public void setChecked(boolean choice) {
        this.Checked = choice;
    }
}

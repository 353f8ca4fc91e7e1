package se.dravavia.tesapp.tesrest.model.actiondata.department;

import java.util.Date;

/**
 * The department the user works in, stamped with the time of the choice.
 */
public class RegisterDepartmentSentData {
    public String departmentId;
    public Date time;

    /**
     * The caller passes in the moment of the choice. It is not taken here.
     */
    public RegisterDepartmentSentData(String departmentId, Date time) {
        this.departmentId = departmentId;
        this.time = time;
    }
}

package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A colleague and their presence. state is the server's state number (1, 2, 3).
 */
public class ColleagueDto {
    public String personnelCode;
    public String name;
    public String phone;
    public String presence;
    public Date presenceTime;
    /**
     * state reads 0 when not sent, which is none of 1, 2 or 3.
     */
    public int state;
    public String departmentUuid;
    public String departmentName;
}

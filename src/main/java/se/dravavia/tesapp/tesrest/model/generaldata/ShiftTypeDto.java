package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * The planned assistance shifts of one type.
 */
public class ShiftTypeDto {
    /**
     * The shift type shared by every shift in the list.
     */
    public String type;
    public List<ShiftDto> shifts;
}

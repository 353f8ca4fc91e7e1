package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A parameter list: reasons, visit names or activity types.
 */
public class ListItemsDto {
    /**
     * One list type serves reasons, visit names and activity types alike.
     */
    public List<ItemDto> parameters;
}

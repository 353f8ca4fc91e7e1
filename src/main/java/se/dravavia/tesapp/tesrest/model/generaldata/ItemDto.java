package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * One entry of a parameter list.
 */
public class ItemDto {
    /**
     * Both fields are strings and are null when not sent.
     */
    public String id;
    public String name;
}

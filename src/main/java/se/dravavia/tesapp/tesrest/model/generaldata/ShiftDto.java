package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A planned assistance shift. from and to are text in the form yyyy-MM-dd'T'HH:mm:ssZ.
 */
public class ShiftDto {
    /**
     * Text, not a Date, so parse it with that pattern before comparing times.
     */
    public String from;
    public String to;
}

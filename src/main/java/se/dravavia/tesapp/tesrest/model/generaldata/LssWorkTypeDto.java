package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A work type of assistance shifts, with how much one hour of it counts.
 */
public class LssWorkTypeDto {
    public String id;
    public String name;
    /**
     * Example: with equivalentValue 1.5, one hour of this work counts as 1.5 hours.
     */
    public double equivalentValue;
}

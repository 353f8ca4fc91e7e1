/*
 * Base message carrying an integer type tag; subclasses add payload fields.
 */
package se.dravavia.tesapp.managers.gearlock;

public class Mail {
    public int type;

    public Mail(int tp) {type = tp;}
}

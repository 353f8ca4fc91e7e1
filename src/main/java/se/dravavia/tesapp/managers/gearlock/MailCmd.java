/*
 * Mail subtype carrying a short command value beside the type tag.
 */
package se.dravavia.tesapp.managers.gearlock;

public class MailCmd extends Mail {
    public short cmd;

    public MailCmd(int tp, short cm) {
        super(tp);
        cmd = cm;
    }
}

/*
 * Mail subtype carrying only an int result beside the type tag.
 */
package se.dravavia.tesapp.managers.gearlock;

public class MailRet extends Mail {
    public int ret;

    public MailRet(int tp, int rt) {
        super(tp);
        ret = rt;
    }
}

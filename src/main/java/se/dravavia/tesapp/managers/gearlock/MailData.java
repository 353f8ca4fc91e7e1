/*
 * Mail carrying an int result and its own copy of a byte payload.
 */
package se.dravavia.tesapp.managers.gearlock;

public class MailData extends Mail {
    public int ret;
    public byte[] data;

    public MailData(int tp, int rt, byte[] dt) {
        super(tp);
        ret = rt;
        // A null dt throws NullPointerException here.
        data = new byte[dt.length];
        System.arraycopy(dt, 0, data, 0 , dt.length);
    }
}

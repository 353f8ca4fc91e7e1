/*
 * Thread-shared FIFO of Mail: send appends and wakes waiters; receive blocks, then removes the
 * oldest.
 */
package se.dravavia.tesapp.managers.gearlock;

import java.util.Vector;

public class MailBox {

    private Vector box;

    public MailBox() {
        box = new Vector();
    }

    public synchronized void send(Mail mail) {
        box.add(mail);
        notifyAll();
    }

    public synchronized Mail receive() {
        Mail mail;

        // Loops because notifyAll wakes every waiting receiver, and another may take the mail
        // first.
        while (box.size() == 0)
            try {
                wait();
            } catch (InterruptedException e) {
            }
        mail = (Mail) box.firstElement();
        box.remove(0);
        return mail;
    }
}

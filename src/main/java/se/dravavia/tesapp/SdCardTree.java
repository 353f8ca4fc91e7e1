/*
 * Timber tree that appends each log entry to LogFile.txt at the external storage root. Each entry
 * is a bracketed timestamp-and-tag line, then the message, then a blank line.
 */
package se.dravavia.tesapp;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import se.dravavia.tesapp.utils.CalendarUtil;

import timber.log.Timber;

public class SdCardTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        try {
            File root = Environment.getExternalStorageDirectory();
            // If storage cannot be written, the entry is dropped without notice.
            if (root.canWrite()){
                File logFile = new File(root, "LogFile.txt");
                FileWriter fw = new FileWriter(logFile, true);
                fw.append("[" + CalendarUtil.getDateAndTimeString() + " " + tag + "] ");
                fw.append(System.getProperty("line.separator"));
                fw.append(message);
                fw.append(System.getProperty("line.separator"));
                fw.append(System.getProperty("line.separator"));
                fw.flush();
                fw.close();
            }
        } catch (IOException e) {
            // On a write failure the tree removes itself before logging the error, so the error
            // goes only to the remaining trees and cannot recurse into this one.
            Timber.uproot(this);
            Timber.e(e, "File logging aborted");
        }
    }
}

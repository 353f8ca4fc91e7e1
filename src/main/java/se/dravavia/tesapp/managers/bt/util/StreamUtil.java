/*
 * Writes a date as six single bytes, read in the default time zone: year minus 2000, month 1 to
 * 12, day, hour 0 to 23, minute and second.
 */
package se.dravavia.tesapp.managers.bt.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public class StreamUtil {

    public static void writeDate(Date dateTime, OutputStream os) throws IOException {
        // Write Year, Month, Day, Hours, Minutes, Seconds
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        // OutputStream.write keeps only the low 8 bits, so 2024 is written as 24, and years
        // outside 2000 to 2255 wrap.
        os.write(year - 2000);
        // Calendar months start at 0, so January goes out as 1.
        os.write(month +1 );
        os.write(day);
        os.write(h);
        os.write(m);
        os.write(s);
    }


}

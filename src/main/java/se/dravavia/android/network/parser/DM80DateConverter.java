package se.dravavia.android.network.parser;

import java.util.Calendar;
import java.util.Date;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Converts Dates to and from a 14-digit yyyyMMddHHmmss string in the device's default time zone,
 * for Simple XML. read parses the node text; write emits the string, or removes the node when the
 * date is null.
 */
public class DM80DateConverter implements Converter<Date> {
    @Override
    public Date read(InputNode node) throws Exception {
        return parseDate(node.getValue());
    }

    @Override
    public void write(OutputNode node, Date value) throws Exception {
        if (value != null) {
            node.setValue(getDateTimeString(value));
        } else {
            node.remove();
        }
    }

    public static Date parseDate(String aDateStamp) {
        Date date = null;
        // A null string, or any length other than 14, returns null; non-numeric digits throw
        // NumberFormatException.
        if (aDateStamp != null && aDateStamp.length() == 14) {
            int year = Integer.parseInt(aDateStamp.substring(0, 4));
            int month = Integer.parseInt(aDateStamp.substring(4, 6));
            int day = Integer.parseInt(aDateStamp.substring(6, 8));
            int hours = Integer.parseInt(aDateStamp.substring(8, 10));
            int minutes = Integer.parseInt(aDateStamp.substring(10, 12));
            int seconds = Integer.parseInt(aDateStamp.substring(12, 14));

            // getInstance starts from the current time, and only fields down to seconds are set,
            // so the milliseconds stay those of the current moment.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            // Calendar months are zero-based, so a month of "03" is stored as 2.
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DATE, day);
            cal.set(Calendar.HOUR_OF_DAY, hours);
            cal.set(Calendar.MINUTE, minutes);
            cal.set(Calendar.SECOND, seconds);
            date = cal.getTime();
        }
        return date;
    }

    public static String getDateTimeString(Date aDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(aDate);
        // The year is not padded; other fields are, so 3 minutes 7 seconds become "03" and "07". A
        // year below 1000 gives fewer than 14 characters, which parseDate rejects.
        return String.valueOf(cal.get(Calendar.YEAR)) + pad(cal.get(Calendar.MONTH) + 1)
                + pad(cal.get(Calendar.DAY_OF_MONTH)) + pad(cal.get(Calendar.HOUR_OF_DAY))
                + pad(cal.get(Calendar.MINUTE)) + pad(cal.get(Calendar.SECOND));
    }

    /**
     * Pads single digits only: 5 becomes "05" and 12 stays "12".
     */
    public static String pad(int aDateValue) {
        if (aDateValue < 10) {
            return "0" + aDateValue;
        } else {
            return String.valueOf(aDateValue);
        }
    }
}

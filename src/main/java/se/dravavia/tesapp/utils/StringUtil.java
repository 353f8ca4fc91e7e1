package se.dravavia.tesapp.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

public class StringUtil {

    /**
     * Remove surrounding spaces and split a string using the delimiters as borders
     *
     * @param str The string to split
     * @param delim The delimiter to use for splitting the string
     *
     * @return An array with the splitted strings
     */
    public static String[] split(final String str, final char delim) {

        // Leading and trailing spaces of the whole string are removed first; a blank input gives
        // an empty array.
        final String s = str.trim();

        final String[] splittedStr;
        if (s.length() == 0) {
            splittedStr = new String[0];
        } else {
            int length = s.length();

            int index = 0;
            int i = 0;
            int splt = 1;
            int start = 0;
            int mark = 0;

            for (; i < length; i++) {
                // A delimiter in the last position does not add a slot, so "a,b," gives two
                // pieces.
                if ((delim == s.charAt(i)) && (i != length - 1)) {
                    splt++;
                }
            }
            splittedStr = new String[splt];
            i = 0;
            for (; i < length; i++) {
                if (delim == s.charAt(i)) {
                    mark = i;
                    // Every piece before a delimiter is trimmed, including empty ones. Example:
                    // "a, ,b" gives "a", "", "b".
                    splittedStr[index++] = s.substring(start, mark).trim();
                    start = mark + 1;
                }
            }
            // The tail after the last delimiter is trimmed like the other pieces; it is only stored
            // when the string does not end with a delimiter.
            if (delim != s.charAt(length - 1)) {
                splittedStr[index] = s.substring(start, length).trim();
            }
        }
        return splittedStr;
    }

    public static String textOrDefault(String txt, Context context, @StringRes int res) {
        return TextUtils.isEmpty(txt)?context.getString(res):txt;
    }

    public static String capitalize(String text) {
        // Only the first character is upper-cased, using the default locale; an empty string
        // returns "".
        return text.length() > 0 ? text.substring(0, 1).toUpperCase() + text.substring(1) : "";
    }
}

/*
 * Reduces a phone string to its digits, reformatting it to national form first when libphonenumber
 * can parse it.
 */
package se.dravavia.tesapp.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneInfoUtil {

    public static String getFormattedNumber(String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber numberProto;

        if (phone != null) {
            try {
                // An empty region means the input must carry its own country code, or parsing
                // fails.
                numberProto = phoneUtil.parse(phone, "");
            } catch (NumberParseException e){
                return phone.replaceAll("[[^0-9]+/g]", "");
            }
            String fin = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            // Strips every non-digit, including national-format spacing.
            return fin.replaceAll("[[^0-9]+/g]", "");
        } else {
            return "";
        }
    }
}

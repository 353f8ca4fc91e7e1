package se.dravavia.tesapp.tesrest.tes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class UrlUtil {
    /**
     * Group 1 is the host or dotted IPv4, the port is matched but not captured, group 2 is the
     * last path segment starting with '/' and holding no ':'.
     */
    private static Pattern sUrlPattern = Pattern.compile(
            "^((?:\\d+(?:\\.\\d+){3})|(?:[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*))" + // Host name or IP
            "(?:\\:\\d+)?" + // Optional port
            "(\\/[^:]*)*$"); // Context

    public static String createCompleteAddress(String addr, String port) {
        Matcher urlMatcher = sUrlPattern.matcher(addr);
        // If the url is invalid, group() below throws and the address is returned unchanged
        urlMatcher.matches();

        try {
            StringBuilder sb = new StringBuilder(urlMatcher.group(1)) // Host name or ip
                    .append(":")
                    .append(port)
                    .append(urlMatcher.group(2) != null ? urlMatcher.group(2) : ""); // Context

            if(sb.charAt(sb.length() - 1) != '/') {
                sb.append("/");
            }
            addr = sb.toString();

        } catch(IllegalStateException e){
            Timber.e(e);
        }
        return addr;
    }

    public static boolean isUrl(String address) {
        return sUrlPattern.matcher(address).matches();
    }
}

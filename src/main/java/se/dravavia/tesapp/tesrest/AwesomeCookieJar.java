package se.dravavia.tesapp.tesrest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets in memory, for the life of the client, and sends them back on
 * the requests they match. A new cookie replaces one with the same name, domain and path.
 */
public class AwesomeCookieJar implements CookieJar {
    private final List<Cookie> mCookies = new ArrayList<>();

    @Inject
    public AwesomeCookieJar() {
    }

    /**
     * Both methods hold the jar's lock, so the shared list is never read and changed at the same
     * time.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Every stored cookie with the same name, domain and path is dropped first, so the jar
            // keeps at most one copy.
            Iterator<Cookie> iterator = mCookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            mCookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        // Expired cookies are removed as they are found. A cookie whose expiresAt equals now is
        // still sent.
        long now = System.currentTimeMillis();
        Iterator<Cookie> iterator = mCookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            if (cookie.expiresAt() < now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}

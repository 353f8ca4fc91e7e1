/*
 * Immutable settings for one remote endpoint: the full URL, the user agent, an optional transport,
 * and whether DM80-only mode is forced. The connection states read these values each time they
 * build a service, and they pass the same instance from one state to the next.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public class ConnectionConfiguration
{
    private final String url;
    private final String userAgent;
    private final Connection.Transport transport;
    private final boolean forceDm80Only;

    public ConnectionConfiguration(@NonNull String address, @NonNull String userAgent, @Nullable Connection.Transport transport, boolean dm80only) throws Connection.BaseUrlInvalidException
    {
        // The address is checked with UrlUtil before the emptiness checks, so an address that
        // UrlUtil rejects fails with BaseUrlInvalidException rather than with a precondition
        // error.
        if (!UrlUtil.isUrl(address))
        {
            throw new Connection.BaseUrlInvalidException();
        }

        Preconditions.notEmpty(address, "address");
        Preconditions.notEmpty(userAgent, "userAgent");

        this.url = String.format("%s://%s", getProtocol(),  address);
        this.userAgent = userAgent;
        // May be null.
        this.transport = transport;
        this.forceDm80Only = dm80only;
    }

    public Connection.Transport getTransport()
    {
        return transport;
    }

    public String getUrl()
    {
        return url;
    }

    public String getUserAgent()
    {
        return userAgent;
    }

    private static String getProtocol()
    {
        return "https";
    }

    public boolean isForceDm80Only() {
        return forceDm80Only;
    }
}

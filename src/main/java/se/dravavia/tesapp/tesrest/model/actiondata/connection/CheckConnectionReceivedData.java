package se.dravavia.tesapp.tesrest.model.actiondata.connection;

/**
 * Ping answer. networkType names the transport to use: MOBILE, WIFI or DEFAULT.
 */
public class CheckConnectionReceivedData {
    /**
     * Plain text, not an enum, so unknown names arrive as they are.
     */
    public String networkType;
}

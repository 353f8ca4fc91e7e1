package se.dravavia.tesapp.tesrest.model.actiondata.relay;

import java.util.Date;

/**
 * Acknowledgement of a relay message; relayId also addresses the request path.
 */
public class RelayAckSentData {
    public Date AcknowledgedDate;
    /**
     * A primitive long, so it reads 0 when unset.
     */
    public long relayId;
}

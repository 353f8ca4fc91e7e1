package se.dravavia.android.network.outgoing.payload;

/**
 * Abstract class to use for all messages sent to the server.
 */
public abstract class Payload {
    /**
     * The tag of the message. How it will be sent to the server,
     * e.g HelloMessage, PresenceMessage etc
     */
    public abstract String getTag();

    /**
     * -1 tells OutgoingMessage to use its default timeout of 10000 ms.
     */
    public int getTimeout() {
        return -1;
    }

    /**
     * -1 tells OutgoingMessage to use its default of 3 retries.
     */
    public int maxRetry(){
        return -1;
    }
}

/*
 * Wraps a Payload for sending. The public constructor takes a Post, reads its timeout and retry
 * limit, and uses the defaults when either is -1. getMsg builds one Message around the payload on
 * first use, stamps it with the personnel id set up to then, serializes it, and swaps the
 * "$WrapperTag" placeholder for the payload's tag. Equality follows the payload.
 */
package se.dravavia.android.network.outgoing;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import java.io.StringWriter;
import java.io.Writer;

import se.dravavia.android.network.outgoing.payload.Message;
import se.dravavia.android.network.outgoing.payload.Payload;
import se.dravavia.android.network.outgoing.payload.Post;

/**
 * Class for dealing with outgoing messages
 */
public class OutgoingMessage {
    /**
     * Used when the payload's maxRetry returns -1, which is the Payload default, so such payloads
     * get 3 retries.
     */
    private static final int MAX_RETRY = 3;
    // Default timeout for messages (10 seconds)
    private static final int DEFAULT_TIMEOUT = 10000;

    private static final String XML_HEADER = "<?xml version=\"1.0\"?>";
    private Payload mPayload;
    protected long mCreatedTimestamp;

    private Message mMessage;
    /**
     * -1 means unset; the constructor always replaces it with a real value.
     */
    private int mMaxRetryCount = -1;
    // Specifies how long the client will wait for an answer from the server
    private int mTimeout = -1;
    private String mPersonnelId;
    // Used when resending a message

    private int mMessageResendCount;

    private long mMessageSent;

    /**
     * For example, a timeout of -1 becomes 10000 ms, while 5000 stays 5000.
     */
    private OutgoingMessage(@NonNull Payload payload, int timeout, int maxRetryCount) {
        mPayload = payload;
        mCreatedTimestamp = System.currentTimeMillis();
        mTimeout = timeout == -1 ? DEFAULT_TIMEOUT : timeout;
        mMaxRetryCount = maxRetryCount == -1 ? MAX_RETRY : maxRetryCount;
    }

    /**
     * Must be called before the first getMsg, because later calls do not reach the Message that
     * has already been built.
     */
    public void setPersonnelId(String personnelId) {
        mPersonnelId = personnelId;
    }


    public OutgoingMessage(@NonNull Post payload) {
        this(payload, payload.getTimeout(), payload.maxRetry());
    }

    public String getTag() {
        return mPayload.getTag();
    }

    @CallSuper
    public String getMsg() {
        createMessageIfNotCreated();
        // Message's XML root is named "$WrapperTag"; replacing it with the payload tag gives the
        // element its payload-specific name.
        return getXML(mMessage).replace("$WrapperTag", getTag());
    }

    private void createMessageIfNotCreated() {
        if (mMessage == null) {
            mMessage = createMessage();
            mMessage.setPersonnelId(mPersonnelId);
        }
    }

    /**
     * Subclasses may override this to build a different Message; it runs at most once per
     * instance.
     */
    protected Message createMessage() {
        return new Message(getPayload());
    }

    /**
     * Return the payload of this packet.
     *
     * @return the payload of this packet
     */
    public Payload getPayload() {
        return mPayload;
    }

    @Override
    public String toString() {
        return getPayload().toString();
    }

    private static String getXML(Object root) {
        Writer writer = new StringWriter();
        return writer.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OutgoingMessage) {
            OutgoingMessage rhs = (OutgoingMessage) obj;
            // Two messages with equal payloads are equal even if they were created at different
            // times.
            return this == rhs ||
                    (getPayload() != null && getPayload().equals(rhs.getPayload()));
        }
        return false;
    }
}

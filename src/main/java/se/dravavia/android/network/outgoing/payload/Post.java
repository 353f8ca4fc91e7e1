package se.dravavia.android.network.outgoing.payload;

import org.simpleframework.xml.Root;

/**
 * Abstract class for messages posted to the server. The tag is the name given in the subclass's
 * Root annotation.
 */
public abstract class Post extends Payload {

    @Override
    public String getTag() {
        // A subclass without a Root annotation gets null here, which throws NullPointerException.
        return getClass().getAnnotation(Root.class).name();
    }
}

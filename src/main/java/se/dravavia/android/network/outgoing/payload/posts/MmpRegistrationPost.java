/*
 * Holds a registration token with a server address, phone number, user name, login flag and app
 * version, which Simple XML writes as an MmpRegToken element, and sets its own retry limit and
 * timeout for Post.
 */
package se.dravavia.android.network.outgoing.payload.posts;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import se.dravavia.android.network.outgoing.payload.Post;

@Default
@Root(name = "MmpRegToken")
public class MmpRegistrationPost extends Post {
    /**
     * Only Token is marked optional, so XML without it can still be read.
     */
    @Element(required = false)
    public String Token;
    public String Dm80Address;
    public String PhoneNumber;
    public String UserName;
    public boolean LoggedIn;
    public String AppVersion;

    @Override
    public int maxRetry() {
        return 0;
    }

    /**
     * serverAddress is stored in Dm80Address, the name its XML element carries.
     */
    public MmpRegistrationPost(String token, String serverAddress, String phoneNumber, String userName, boolean loggedIn, String appVersion) {
        Token = token;
        Dm80Address = serverAddress;
        PhoneNumber = phoneNumber;
        UserName = userName;
        LoggedIn = loggedIn;
        AppVersion = appVersion;
    }

    @Override
    public int getTimeout() {
        return 20000;
    }

    @Override
    public String toString() {
        return "MmpRegistrationPost{" +
                "Token='" + Token + '\'' +
                ", Dm80Address='" + Dm80Address + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                ", UserName='" + UserName + '\'' +
                ", LoggedIn=" + LoggedIn +
                ", AppNameAndVersion='" + AppVersion + '\'' +
                '}';
    }
}

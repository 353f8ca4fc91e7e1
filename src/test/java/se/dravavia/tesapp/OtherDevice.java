package se.dravavia.tesapp;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Test helper: another seed user on another device, talking to the same back-end stand-in over its
 * REST interface (to send what a colleague sends, or to read what the server now answers).
 */
public class OtherDevice {
    private final Gson mGson = TesServiceHandler.getGson();
    private final OkHttpClient mClient = new OkHttpClient();
    private final String mBase;
    private final String mToken;

    public OtherDevice(TesStandIn backEnd, String user, String password) {
        // Paths are appended to this base as given, so they take no leading slash.
        mBase = "https://127.0.0.1:" + backEnd.getPort() + "/";
        // mToken is still null during this call, so the login request goes without an
        // Authorization header.
        mToken = get("adminLogin", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}",
                LoginReceivedData.class).authorization;
    }

    /** GET path, the answer read as the type. */
    public <T> T get(String path, Class<T> type) {
        return get(path, null, type);
    }

    /** POST path with the object as JSON. */
    public void post(String path, Object body) {
        get(path, mGson.toJson(body), Object.class);
    }

    /**
     * Despite the name, a non-null json makes the request a POST with that body. A null json
     * leaves it a GET.
     */
    private <T> T get(String path, String json, Class<T> type) {
        Request.Builder request = new Request.Builder().url(mBase + path);
        if (mToken != null) {
            request.header("Authorization", "Bearer " + mToken);
        }
        if (json != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), json));
        }
        try {
            return mGson.fromJson(mClient.newCall(request.build()).execute().body().string(), type);
        } catch (IOException e) {
            // An I/O failure fails the calling test at this call.
            throw new AssertionError(e);
        }
    }
}

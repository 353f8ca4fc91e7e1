package se.dravavia.tesapp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import se.dravavia.stubs.server.TesStandIn;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Test helper: a colleague's device at the back-end stand-in while the app under test is signed
 * in, e.g. another responder taking an alarm first. It logs in as that user and sends plain
 * requests with that user's token, in the user's first department.
 */
public final class Colleague {
    private final OkHttpClient mClient = new OkHttpClient();
    private final String mAddress;
    private String mToken;

    public Colleague(TesStandIn backEnd, String user, String password) {
        mAddress = "https://127.0.0.1:" + backEnd.getPort() + "/";
        JsonObject login = new JsonObject();
        login.addProperty("username", user);
        login.addProperty("password", password);
        mToken = new JsonParser().parse(post("adminLogin", login.toString()))
                .getAsJsonObject().get("authorization").getAsString();
    }

    public String get(String path) {
        return call(new Request.Builder().get(), path);
    }

    public String post(String path, String json) {
        return call(new Request.Builder().post(RequestBody.create(MediaType.parse("application/json"), json)), path);
    }

    private String call(Request.Builder request, String path) {
        if (mToken != null) {
            request.header("Authorization", TesService.AUTHORIZATION_PREFIX + mToken);
        }
        try (Response response = mClient.newCall(request.url(mAddress + path).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

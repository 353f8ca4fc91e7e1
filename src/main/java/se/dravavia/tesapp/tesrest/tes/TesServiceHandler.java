/*
 * Builds the Gson instances, the OkHttp client and the Retrofit instance used to talk to the TES
 * REST service. getTesService is the entry point. getRetrofit wires in three parts: a Gson
 * converter that leaves out @PersistOnly fields, an RxJava2 call adapter, and a client from
 * getOkHttpClient. The resulting TesService is then passed to InterceptorService.create. Every
 * request made with that client goes through an interceptor that sets the User-Agent, Accept and
 * dm80-only headers. The client uses a caller-supplied SSL socket factory when one is given.
 */
package se.dravavia.tesapp.tesrest.tes;

import android.support.annotation.Nullable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import se.dravavia.tesapp.tesrest.ApplicationScope;
import se.dravavia.tesapp.tesrest.AwesomeCookieJar;
import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

@ApplicationScope
public class TesServiceHandler {

    private static boolean LOGGING = true;

    public static Gson getPersistableGson() {
        return getBaseGson().create();
    }

    public static Gson getGson() {
        return getBaseGson().setExclusionStrategies(
                new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getAnnotation(PersistOnly.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();
    }

    public static TesService getTesService(String baseUrl, boolean dm80Only, String userAgent, @Nullable SSLSocketFactory sslSocketFactory, boolean forceDm80Only){
        // dm80Only reaches InterceptorService as given, while the dm80-only header sent by the
        // client is dm80Only OR forceDm80Only.
        return InterceptorService.create(dm80Only, getRetrofit(baseUrl, dm80Only, userAgent, sslSocketFactory, forceDm80Only).create(TesService.class), TesService.class);
    }

    public static Retrofit getRetrofit(String baseUrlWithProtocol, boolean dm80Only, String userAgent, @Nullable SSLSocketFactory sslSocketFactory, boolean forceDm80Only){
        // baseUrl throws IllegalArgumentException for a malformed URL; Connection.init relies on
        // this to report BaseUrlInvalidException.
        return new Retrofit.Builder()
                .baseUrl(baseUrlWithProtocol)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(getOkHttpClient(forceDm80Only || dm80Only, userAgent, sslSocketFactory))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static GsonBuilder getBaseGson() {
        // Z stands for a numeric zone offset such as +0100.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    private static OkHttpClient getOkHttpClient(boolean dm80Only, String userAgent, @Nullable SSLSocketFactory sslSocketFactory){
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // This interceptor is added before the logging one and application interceptors run in the
        // order added, so the logged request is the rewritten one.
        okHttpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            addHeaders(original, requestBuilder, dm80Only, userAgent);
            return chain.proceed(requestBuilder.build());
        });

        if (LOGGING) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Request lines only; headers and bodies carry credentials and tokens
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClientBuilder.addInterceptor(logging);
        }

        if (sslSocketFactory != null) {
            // Without a factory the default TLS setup is kept; with one, the trust manager comes
            // from TransportDependentSSLSocketFactory.
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, TransportDependentSSLSocketFactory.getTrustManager());
        }
        okHttpClientBuilder.cookieJar(new AwesomeCookieJar());
        return okHttpClientBuilder.build();
    }

    private static void addHeaders(Request original, Request.Builder requestBuilder, Boolean dm80Only, String userAgent) {
        // header() replaces any value already set under that name. The dm80-only value is the text
        // "true" or "false", and the original method and body are carried over unchanged.
        requestBuilder
                .header("User-Agent", userAgent)
                .header("Accept", "*/*")
                .header("dm80-only", dm80Only.toString())
                .method(original.method(), original.body());
    }
}

/*
 * Builds the single Retrofit instance behind every ApiService call, in a static block that runs
 * when ApiClient is first used and stores the result in api.retrofit. Requests go through OkHttp
 * with 15-second timeouts, the platform's TLS trust, and five ApiInterceptor instances. JSON goes
 * through the shared GsonFactory.gson, and results go through ApiResultAdapterFactory.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.json.GsonFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    public static final ApiServices api = new ApiServices();
    /**
     * These are aliases of api, so every name reaches the same Retrofit.
     */
    public static final ApiServices instance = api, INSTANCE = api, Companion = api;

    /** The server's address: setting prilalia.api.base_url, else this machine on port prilalia.api.port. */
    public static final String BASE_URL = System.getProperty("prilalia.api.base_url",
            "http://127.0.0.1:" + System.getProperty("prilalia.api.port", "18765") + "/");

    /**
     * Calling this runs the static block first, so the service comes from a built Retrofit.
     */
    public static ApiService getApi() {
        return api.getService();
    }

    static {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL);
        // Creates the shared Gson once, under a lock on GsonFactory.class, and only if nothing has
        // set it yet; later reads reuse it.
        if (GsonFactory.gson == null) {
            synchronized (GsonFactory.class) {
                if (GsonFactory.gson == null) {
                    GsonFactory.gson = GsonFactory.builder().create();
                }
            }
        }
        builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.gson))
                .addCallAdapterFactory(new ApiResultAdapterFactory());
        // Replies reach the callbacks on the main thread, as Retrofit does on a phone, on any host.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        builder.callbackExecutor(mainHandler::post);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(15, TimeUnit.SECONDS);
        client.readTimeout(15, TimeUnit.SECONDS);
        client.writeTimeout(15, TimeUnit.SECONDS);
        client.retryOnConnectionFailure(true);

        SSLSocketFactory socketFactory;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // null trust managers: the platform's default ones are used
            sslContext.init(null, null, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        X509TrustManager x509Manager = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // OkHttp needs the X509TrustManager that matches the socket factory's trust, so
            // exactly one must come back; anything else throws the state exception.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                x509Manager = (X509TrustManager) trustManagers[0];
            } else {
                throw new IllegalStateException("Unexpected default trust managers:" +
                        Arrays.toString(trustManagers));
            }
        } catch (Exception e) {
            // A failure here is only printed; x509Manager then stays null and is still passed to
            // client.sslSocketFactory below.
            e.printStackTrace();
        }

        client.sslSocketFactory(socketFactory, x509Manager);

        // OkHttp runs application interceptors in the order they are added, so each request passes
        // through types 3, 4, 1, 0, 2 in turn and each response comes back in reverse.
        client.addInterceptor(new ApiInterceptor(3));
        client.addInterceptor(new ApiInterceptor(4));
        client.addInterceptor(new ApiInterceptor(1));
        client.addInterceptor(new ApiInterceptor(0));
        client.addInterceptor(new ApiInterceptor(2));

        // Assigned only after the client and builder are complete.
        api.retrofit = builder.client(client.build()).build();
    }
}

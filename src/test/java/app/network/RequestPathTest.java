/*
 * Sends real HTTP requests to the Backend started in setUp and decodes the replies with Gson, with
 * callbacks delivered on Robolectric's main looper. Most tests pass a call through a Manager into
 * a Recorder, then pump the looper until one of them shows the reply was handled. They then check
 * which route the reply took: success, server failure, a code processed by the manager, or a
 * network failure. One test uses ApiCall instead and checks the activity it starts. The last
 * builds its own OkHttp client to watch ApiInterceptor handle a multipart body.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dx.prilalia.api.ApiCall;
import com.dx.prilalia.api.ApiResult;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SmsCode;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.XtomResult;
import com.prilalia.app.BaseRequestManager;
import com.prilalia.server.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests against the running backend stand-in through the app's request runner
 * (BaseRequestManager + BaseCall feeding a RequestCallback) and the Kotlin side's ApiCall
 * (status-code routing into MyApplication). The three endpoints are declared as ApiService
 * declares them (ApiService itself is not built yet).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    interface Endpoints {
        @FormUrlEncoded
        @POST("/api/v1_1/auth/send_code")
        Call<CodeResult<SmsCode>> sendSmsCode(@Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("/api/v1_1/auth/login")
        Call<CodeResult<User>> login(@Field("login_type") String loginType, @Field("mobile") String mobile,
                                     @Field("sms_code") String smsCode, @Field("access_token") String accessToken,
                                     @Field("invite_code") String inviteCode);

        @FormUrlEncoded
        @POST("/api/v2_0_0/mine/home")
        Call<CodeResult<MyInfo>> getMyHome(@Field("token") String token);
    }

    /** What the request runner handed back. */
    static final class Recorder extends RequestCallback {
        /**
         * Each field records one route. done is set only by onSuccess and onFailure, so a network
         * failure leaves done false, which noServerIsANetworkFailure checks.
         */
        List<?> success;
        XtomResult failure;
        boolean netFailure;
        boolean done;

        @Override public void onBefore() {}
        @Override public void onAfter() {}

        @Override
        public void onSuccess(Call call, List<?> result) {
            success = result;
            done = true;
        }

        @Override
        public boolean onFailure(Call call, XtomResult error) {
            failure = error;
            done = true;
            return true;
        }

        @Override
        public boolean onNetFailure(Call call) {
            netFailure = true;
            return false;
        }
    }

    /**
     * Records the status code it is asked to process and whether the data call failed, instead of
     * acting on them. await watches these flags as well as the Recorder.
     */
    static final class Manager extends BaseRequestManager {
        int processedCode;
        boolean dataFailed;

        Manager() {
            super("RequestPathTest");
        }

        @Override public void onCodeProcess(int code, XtomResult msg) { processedCode = code; }
        @Override public boolean onCallFailed(String note) { return false; }
        @Override public void onCallFailedSuc() {}

        @Override
        public void callBackForGetDataFailed(Call<Object> call) {
            dataFailed = true;
            // The base class's own handling still runs after the flag is set, so overriding this
            // only adds the record.
            super.callBackForGetDataFailed(call);
        }
    }

    private Backend backend;
    private Endpoints api;

    @Before
    public void setUp() {
        backend = Backend.start();
        // The base URL is built from Backend.port(), which is read after start() so that the port
        // is known.
        api = endpoints("http://127.0.0.1:" + Backend.port() + "/");
    }

    private static Endpoints endpoints(String base) {
        // Retrofit's callbackExecutor posts each callback to the main looper. Under Robolectric
        // nothing queued there runs until the looper is idled, which is why await pumps it.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post).build().create(Endpoints.class);
    }

    /** Runs the main looper until the reply has been handled. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10000 ms. Each pass runs the queued main-looper work, then sleeps 10 ms
        // so the network thread can move on. If the deadline passes, the final assertTrue fails
        // with "no reply in time" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Recorder run(Manager manager, Call call) throws InterruptedException {
        Recorder r = new Recorder();
        manager.getDataFromServer((Call) call, r);
        // The wait ends on any of three signals, because the code-processed and network-failure
        // paths never set done.
        await(() -> r.done || manager.processedCode != 0 || manager.dataFailed);
        return r;
    }

    @Test
    public void loginWithTheSentCodeReachesOnSuccess() throws Exception {
        Manager manager = new Manager();
        String mobile = "13800000001";
        assertNotNull(run(manager, api.sendSmsCode(mobile)).success);
        // The login code is read from the backend's store, not from the send_code reply.
        String code = backend.store.lastCode(mobile);

        Recorder login = run(manager, api.login("1", mobile, code, null, null));
        User user = (User) login.success.get(0);
        assertEquals(mobile, user.getMobile());
        assertNotNull(user.getToken());
        // The test expects the manager's call list to be empty once both requests have finished.
        assertTrue(manager.getCalls().isEmpty());
    }

    @Test
    public void wrongCodeGoesToOnFailureWithTheServersMessage() throws Exception {
        Manager manager = new Manager();
        String mobile = "13800000002";
        run(manager, api.sendSmsCode(mobile));
        // Picks whichever of 0000 and 1111 differs from the real code, so the login is certain to
        // be wrong. For a sent code of 0000 it uses 1111; for any other code it uses 0000.
        String wrong = backend.store.lastCode(mobile).equals("0000") ? "1111" : "0000";

        Recorder login = run(manager, api.login("1", mobile, wrong, null, null));
        // A 400 reply and the server's message text arrive through onFailure. processedCode
        // staying 0 shows that the manager was not asked to process this code.
        assertEquals(400, login.failure.getCode());
        assertEquals("验证码错误", login.failure.getMsg());
        assertEquals(0, manager.processedCode);
    }

    @Test
    public void expiredTokenIsProcessedByTheManagerNotTheCallback() throws Exception {
        Manager manager = new Manager();
        Recorder home = run(manager, api.getMyHome("no-such-token"));
        // Code 201 for an unknown token goes to onCodeProcess instead of the callback, so the
        // Recorder never sees it and done stays false.
        assertEquals(201, manager.processedCode);
        assertFalse(home.done);
    }

    @Test
    public void noServerIsANetworkFailure() throws Exception {
        Manager manager = new Manager();
        // The test relies on nothing listening on local port 1, so the connection fails without a
        // reply. run then returns because dataFailed is set.
        Recorder r = run(manager, endpoints("http://127.0.0.1:1/").sendSmsCode("13800000003"));
        assertTrue(r.netFailure);
        assertTrue(manager.dataFailed);
        assertFalse(r.done);
    }

    @Test
    public void expiredTokenOnTheKotlinSideOpensTheOfflineNotice() throws Exception {
        // The body handed to onResponse is expected to be an ApiResult.Fail carrying 201. That
        // same code must also start OffLineDialogActivity, which is read from Robolectric's record
        // of started activities.
        ApiCall call = new ApiCall((Call) api.getMyHome("no-such-token"), true, true);
        List<Object> results = new ArrayList<>();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
                results.add(response.body());
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                results.add(t);
            }
        });
        await(() -> !results.isEmpty());
        ApiResult.Fail fail = (ApiResult.Fail) results.get(0);
        assertEquals(201, fail.getCode());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.prilalia.activity.OffLineDialogActivity", next.getComponent().getClassName());
    }

    /** A file upload (a multipart POST) goes through the signing step unchanged. */
    @Test
    public void multipartUploadPassesTheSigningStep() throws Exception {
        okhttp3.RequestBody upload = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "a.txt", okhttp3.RequestBody.create(null, "hello")).build();
        List<okhttp3.Request> sent = new ArrayList<>();
        // ApiInterceptor(0) runs first. The second interceptor records the request it receives and
        // answers 200 with "{}" itself, so nothing goes over the network despite the port-1 URL.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(new ApiInterceptor(0))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                            .code(200).message("OK").body(okhttp3.ResponseBody.create(null, "{}")).build();
                }).build();
        client.newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:1/upload").post(upload).build()).execute().close();
        // A RequestBody has no equals of its own, so this is an identity check: any rebuilt or
        // wrapped body would fail it.
        assertEquals(upload, sent.get(0).body());
    }
}

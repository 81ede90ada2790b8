package com.dx.prilalia.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.network.RequestCallback;

import com.dx.prilalia.model.CallEnd;
import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.MatchUser;
import com.dx.prilalia.model.XtomResult;
import com.google.gson.JsonObject;
import com.prilalia.app.BaseRequestManager;
import com.prilalia.server.Backend;

import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The call rules of the backend stand-in as the call screens reach them, through the app's request
 * runner and models (the endpoints as ApiService declares them): a call needs coins for its
 * first minute (else 203, the recharge route), and a call the
 * callee joins is billed by the started minute when it ends, to the man of the pair whoever called.
 */
@RunWith(RobolectricTestRunner.class)
public class CallServerTest {
    /**
     * start_call takes the target user's id as call_id when a call is placed, and the server's
     * call id plus a room id when the other side joins.
     */
    interface Endpoints {
        @FormUrlEncoded
        @POST("/api/v1_1/chat/start_call")
        Call<CodeResult<JsonObject>> startCall(@Field("call_id") String callId, @Field("room_id") String roomId);

        @FormUrlEncoded
        @POST("/api/v1_1/chat/cancel_call")
        Call<CodeResult<JsonObject>> cancelCall(@Field("call_id") String callId);

        @FormUrlEncoded
        @POST("/api/v1_1/chat/end_call")
        Call<CodeResult<CallEnd>> endCall(@Field("call_id") String callId, @Field("room_id") String roomId, @Field("type") String type);

        @FormUrlEncoded
        @POST("/api/v1_7_1/match/get_matchers")
        Call<CodeResult<CallMatch>> getMatchers(@Field("type") String type, @Field("retrying") String retrying);
    }

    /**
     * Whichever callback fires stores its payload and sets done; run polls done to know the
     * request has finished.
     */
    static final class Recorder extends RequestCallback {
        List<?> success;
        XtomResult failure;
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
    }

    /**
     * Its hooks are no-ops, so the tests read every outcome from the Recorder alone.
     */
    static final class Manager extends BaseRequestManager {
        Manager() {
            super("CallServerTest");
        }

        @Override public void onCodeProcess(int code, XtomResult msg) {}
        @Override public boolean onCallFailed(String note) { return false; }
        @Override public void onCallFailedSuc() {}
    }

    private Backend backend;
    private Endpoints caller;
    private Endpoints callee;
    private String callerId;
    private String calleeId;
    private final Manager manager = new Manager();

    /**
     * The interceptor fixes this user's bearer token on every request. The callback executor posts
     * to the main looper, so replies are delivered only while run idles that looper.
     */
    private Endpoints client(JsonObject user) {
        String token = backend.store.newToken(user);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.port() + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build().create(Endpoints.class);
    }

    @Before
    public void setUp() {
        backend = Backend.start();
        // The nanoTime suffix gives each test phone numbers not used before. Each pair therefore
        // starts with no coins, which the refusal test relies on.
        JsonObject a = backend.store.userByMobile("137" + System.nanoTime() % 100000000L);
        JsonObject b = backend.store.userByMobile("136" + System.nanoTime() % 100000000L);
        a.addProperty("gender", 1);
        b.addProperty("gender", 2);
        callerId = a.get("id").getAsString();
        calleeId = b.get("id").getAsString();
        caller = client(a);
        callee = client(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Recorder run(Call call) throws InterruptedException {
        Recorder r = new Recorder();
        manager.getDataFromServer((Call) call, r);
        // The request completes on OkHttp's threads while its callback waits on the main looper.
        // The loop alternates idling the looper with short sleeps for up to 10 seconds, then fails
        // with "no reply in time" if neither callback fired.
        long end = System.currentTimeMillis() + 10000;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in time", r.done);
        return r;
    }

    private static boolean listed(CallMatch match, String userId) {
        for (MatchUser u : match.getList()) {
            if (userId.equals(u.getUser_id())) return true;
        }
        return false;
    }

    @Test
    public void callWithTooFewCoinsIsRefusedAndTheCalleeStaysFree() throws Exception {
        // No paid order exists, so the caller cannot cover the first minute and the server answers
        // 203.
        Recorder refused = run(caller.startCall(calleeId, "1"));
        assertEquals(203, refused.failure.getCode());

        // After the refused call the callee is still free and listed for matching, and can_pay
        // reads 0 for the coinless caller.
        CallMatch match = (CallMatch) run(caller.getMatchers("0", "0")).success.get(0);
        assertTrue(listed(match, calleeId));
        assertEquals(0, match.getCan_pay());
    }

    @Test
    public void joinedCallIsBilledByTheStartedMinuteAndOnlyTheCallerCancels() throws Exception {
        // A paid order of 100 leaves the caller 100 coins, which start_call echoes as my_golds.
        backend.store.markPaid(backend.store.createOrder(callerId, 100, "10").id);
        // RequestCall (the model) waits for config.AppConfig: its fields read as the server sends them.
        JsonObject call = (JsonObject) run(caller.startCall(calleeId, "1")).success.get(0);
        String callId = call.get("call_id").getAsString();
        assertEquals(calleeId, call.get("target_id").getAsString());
        assertEquals("100", call.get("my_golds").getAsString());

        // Only the caller may cancel, so the callee's cancel gets 400. The callee's start_call
        // with a room id marks the call as joined, which takes her off the match list.
        assertEquals(400, run(callee.cancelCall(callId)).failure.getCode());
        assertNull(run(callee.startCall(callId, "room-1")).failure);
        assertTrue(!listed((CallMatch) run(caller.getMatchers("0", "0")).success.get(0), calleeId));

        // The call ends within its first started minute at a price of 60, so the balance goes from
        // 100 to 40. Cancelling the call after it has ended also gets 400.
        CallEnd end = (CallEnd) run(caller.endCall(callId, "room-1", "0")).success.get(0);
        assertEquals(60, end.getInfo().getExpend_coins());
        assertEquals(40, backend.store.coins(callerId));
        assertEquals(400, run(caller.cancelCall(callId)).failure.getCode());
    }

    @Test
    public void aWomansCallToAManRingsAndTheManPaysHerPrice() throws Exception {
        backend.store.markPaid(backend.store.createOrder(callerId, 100, "10").id);
        // the woman (no coins) calls the man
        String callId = ((JsonObject) run(callee.startCall(callerId, "1")).success.get(0)).get("call_id").getAsString();
        // The man joins the woman's call. Her end reports 0 coins spent on her side, while his
        // balance still drops from 100 to 40.
        assertNull(run(caller.startCall(callId, "room-2")).failure);
        CallEnd end = (CallEnd) run(callee.endCall(callId, "room-2", "0")).success.get(0);
        assertEquals(0, end.getInfo().getExpend_coins());
        assertEquals(40, backend.store.coins(callerId));
    }
}

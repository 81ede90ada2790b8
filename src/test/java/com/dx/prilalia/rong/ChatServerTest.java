/*
 * Tests the chat server end to end by sending the app's Retrofit calls to a local Backend. The
 * calls run through a BaseRequestManager subclass, and a Recorder captures the outcome. setUp
 * creates a fresh man (gender 1) and woman (gender 2) and signs every request with the man's
 * token, so each test acts as the man talking to the woman. run() submits one call, then pumps the
 * main looper until a callback fires. The tests then compare the reply codes with the coin
 * balances kept in backend.store.
 */
package com.dx.prilalia.rong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.network.RequestCallback;

import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.SendChatInfo;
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
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The chat's server side: the partner's card, the paid message that is refused with
 * 203 while the coins are short, and gifts that take the sender's coins and reach the receiver,
 * through the app's request runner and models. The endpoints are declared as ApiService declares
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServerTest {
    /**
     * Retrofit interface whose paths and form fields the tests use to reach the Backend; the last
     * method passes queryType as a header rather than a form field.
     */
    interface Endpoints {
        @FormUrlEncoded
        @POST("/api/v2_0_0/chat/chat_info")
        Call<CodeResult<ChatUserInfo>> getChatPartnerInfo(@Field("target_user_id") String targetUserId);

        @FormUrlEncoded
        @POST("/api/v2_0_0/chat/request_send_message")
        Call<CodeResult<SendChatInfo>> requestSendMessage(@Field("target_user_id") String targetUserId, @Field("msg_id") String msgId,
                                                          @Field("type") String type, @Field("content") String content,
                                                          @Field("set_top") String setTop);

        @FormUrlEncoded
        @POST("/api/v1_1/chat/get_gifts")
        Call<CodeResult<GiftInfo>> getGiftInfo(@Field("t") String t);

        @FormUrlEncoded
        @POST("/api/v2_0_0/chat/send_gifts")
        Call<CodeResult<GiftResult>> sendGifts(@Field("token") String token, @Field("target_user_id") String targetUserId,
                                               @Field("goods_id") String goodsId, @Field("goods_count") String goodsCount,
                                               @Field("type") String type);

        @FormUrlEncoded
        @POST("/api/v1_1/user/received_gifts")
        Call<ListCodeResult<Gift>> getReceivedGifts(@Field("target_user_id") String targetUserId, @Header("description") String queryType);
    }

    /**
     * Keeps the single outcome of one call; done turns true on either callback, and that is the
     * flag run() polls.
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
     * Minimal concrete manager whose hooks do nothing, so getDataFromServer hands results straight
     * to the Recorder.
     */
    static final class Manager extends BaseRequestManager {
        Manager() {
            super("ChatServerTest");
        }

        @Override public void onCodeProcess(int code, XtomResult msg) {}
        @Override public boolean onCallFailed(String note) { return false; }
        @Override public void onCallFailedSuc() {}
    }

    private Backend backend;
    private Endpoints api;
    private String me;
    private String her;
    private final Manager manager = new Manager();

    @Before
    public void setUp() {
        backend = Backend.start();
        // Prefix plus nanoTime modulo 10^8 gives each run a new mobile number, for example
        // nanoTime 123456789012 gives "13856789012", so the two users do not collide with earlier
        // ones.
        JsonObject man = backend.store.userByMobile("138" + System.nanoTime() % 100000000L);
        man.addProperty("gender", 1);
        JsonObject woman = backend.store.userByMobile("137" + System.nanoTime() % 100000000L);
        woman.addProperty("gender", 2);
        me = man.get("id").getAsString();
        her = woman.get("id").getAsString();
        // Only the man gets a token; the interceptor adds it as a Bearer header to every request.
        String token = backend.store.newToken(man);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()))
                .build();
        // Retrofit callbacks are posted to the main looper, so under Robolectric they run only
        // when the test idles that looper.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.port() + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build().create(Endpoints.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Recorder run(Call call) throws InterruptedException {
        Recorder r = new Recorder();
        manager.getDataFromServer((Call) call, r);
        // Ten-second deadline: each pass idles the looper to deliver any posted callback, then
        // sleeps 10 ms so the network thread can advance.
        long end = System.currentTimeMillis() + 10000;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if neither onSuccess nor onFailure fired before the deadline.
        assertTrue("no reply in time", r.done);
        return r;
    }

    @Test
    public void paidMessageIsRefusedWith203UntilTheCoinsSuffice() throws Exception {
        // The manager delivers the parsed data as a list; the card is its first element.
        ChatUserInfo card = (ChatUserInfo) run(api.getChatPartnerInfo(her)).success.get(0);
        int price = Integer.parseInt(card.getMessage_price());
        assertTrue(price > 0);

        // A new user with no coins is refused with code 203.
        Recorder refused = run(api.requestSendMessage(her, "1", "0", "hi", "0"));
        assertEquals(203, refused.failure.getCode());

        // Top up to price + 5; a balance of exactly 5 afterwards shows the price was taken once
        // and the refused attempt cost nothing.
        backend.store.add(me, price + 5);
        assertNull(run(api.requestSendMessage(her, "2", "0", "hi", "0")).failure);
        assertEquals(5, backend.store.coins(me));
    }

    @Test
    public void giftTakesTheSendersCoinsAndReachesTheReceiver() throws Exception {
        GiftInfo info = (GiftInfo) run(api.getGiftInfo("")).success.get(0);
        Gift rose = info.getGifts().get(0);
        // Sending two of the first gift with an empty balance is refused with 203.
        assertEquals(203, run(api.sendGifts(null, her, rose.getGoods_id(), "2", "0")).failure.getCode());

        backend.store.add(me, 100);
        GiftResult sent = (GiftResult) run(api.sendGifts(null, her, rose.getGoods_id(), "2", "0")).success.get(0);
        assertEquals(2, sent.getQuantity());
        // The cost is quantity times price, for example price 10 gives 100 - 20 = 80.
        assertEquals(100 - 2 * rose.getPrice(), backend.store.coins(me));
        List<?> received = run(api.getReceivedGifts(her, null)).success;
        // The newest gift is expected to be the last entry in the receiver's list.
        assertEquals(rose.getGoods_id(), ((Gift) received.get(received.size() - 1)).getGoods_id());
    }

    @Test
    public void vipOnlyGiftIsRefusedToAUserWithoutVip() throws Exception {
        // A large balance rules out a coin shortfall as the reason for the refusal.
        backend.store.add(me, 100000);
        Gift vipGift = null;
        // Keeps the last gift marked vip_exclusive == 1; if none is marked, vipGift stays null and
        // the next line throws.
        for (Gift g : ((GiftInfo) run(api.getGiftInfo("")).success.get(0)).getGifts()) if (g.getVip_exclusive() == 1) vipGift = g;
        assertEquals(400, run(api.sendGifts(null, her, vipGift.getGoods_id(), "1", "0")).failure.getCode());
        // The balance is unchanged, so a refused VIP gift charges nothing.
        assertEquals(100000, backend.store.coins(me));
    }
}

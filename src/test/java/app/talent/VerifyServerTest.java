/*
 * Drives the invite-money, talent-service and photo-auth endpoints against a local backend through
 * the app's request manager, with replies parsed into the app's models. Each test makes fresh
 * users with newUser, which builds a Retrofit client bound to one user's token. run hands a call
 * to the shared manager and pumps the main looper until the Recorder has an outcome. Some tests
 * write to the backend's store directly to set up coins or auth flags between calls.
 */
package app.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.network.RequestCallback;

import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.InviteAccount;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.ListTotalResult;
import com.dx.prilalia.model.MyInviteInfo;
import com.dx.prilalia.model.TalentOrder;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.model.TalentTemplate;
import com.dx.prilalia.model.XtomResult;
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
 * Invite money and talent applications against the backend stand-in, through the app's request
 * runner (BaseRequestManager feeding a RequestCallback) and models; the endpoints are declared as
 * ApiService declares them.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyServerTest {
    interface Endpoints {
        @FormUrlEncoded
        @POST("/api/v2_0_0/mine/create_coupon")
        Call<CodeResult<MyInviteInfo>> createCoupon(@Field("a") String token);

        @FormUrlEncoded
        @POST("/api/v2_0_0/mine/exchange_coupon")
        Call<CodeResult<Generic>> exchangeCoupon(@Field("coupon_code") String couponCode);

        @FormUrlEncoded
        @POST("/api/v1_1/invite/mine_account_info")
        Call<CodeResult<InviteAccount>> getMyInviteAccountInfo(@Field("type") String type);

        @FormUrlEncoded
        @POST("/api/v1_1/invite/request_withdraw")
        Call<CodeResult<InviteAccount>> requestInviteWithdraw(@Field("withdraw_amount") String withdrawAmount,
                                                              @Field("alipay_account") String alipayAccount,
                                                              @Field("alipay_real_name") String alipayRealName);

        @FormUrlEncoded
        @POST("/api/v2_0_0/talent/templates")
        Call<ListCodeResult<TalentTemplate>> getTalentTemplates(@Field("filter_created") String string);

        @FormUrlEncoded
        @POST("/api/v2_0_0/talent/apply_talent")
        Call<CodeResult<TalentRecode>> applyTalent(@Field("template_id") String templateId, @Field("talent_id") String talentId,
                                                   @Field("description") String description, @Field("labels") String labels,
                                                   @Field("images") String images, @Field("videos") String videos,
                                                   @Field("video_thumbs") String videoThumbs, @Field("voices") String voices,
                                                   @Field("voice_durations") String voiceDurations, @Field("duration") String duration,
                                                   @Field("golds") String golds);

        @FormUrlEncoded
        @POST("/api/v2_0_0/talent/talents_by_user")
        Call<ListCodeResult<TalentRecode>> getTalentsByUser(@Field("target_user_id") String token,
                                                            @Field("contain_inactive") String containInactive);

        @FormUrlEncoded
        @POST("/api/v2_0_0/talent/order_service")
        Call<CodeResult<TalentOrder>> orderTalentService(@Field("talent_id") String talentId, @Field("quantity") String quantity,
                                                         @Field("talent_order_channel") String talentOrderChannel);

        @FormUrlEncoded
        @POST("/api/v2_0_0/artist/apply_artist")
        Call<CodeResult<Generic>> applyArtist(@Field("avatars") String avatars, @Field("images") String images,
                                              @Field("videos") String videos, @Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("/api/v2_0_0/mine/get_auth_info")
        Call<CodeResult<AuthInfo>> getAuthInfo(@Field("a") String token);

        @FormUrlEncoded
        @POST("/api/v2_0_0/talent/services")
        Call<ListTotalResult<TalentOrder>> getTalentServices(@Field("page") String page, @Field("rows") String rows,
                                                            @Field("type") String type);
    }

    /**
     * Keeps whichever outcome arrives, the success list or the failure result, and sets done so
     * run can stop polling. Tests read success.get(0) or failure.getCode() depending on the
     * outcome they expect, so reading the other field throws a NullPointerException.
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
     * Concrete manager tagged with the test's name. Its hooks for codes and failed calls do
     * nothing, so the tests see outcomes only through the Recorder they pass.
     */
    static final class Manager extends BaseRequestManager {
        Manager() {
            super("VerifyServerTest");
        }

        @Override public void onCodeProcess(int code, XtomResult msg) {}
        @Override public boolean onCallFailed(String note) { return false; }
        @Override public void onCallFailedSuc() {}
    }

    private Backend backend;
    private final Manager manager = new Manager();

    @Before
    public void setUp() {
        // Started before every test; newUser creates its users in this backend's store.
        backend = Backend.start();
    }

    /** A new user's id and the endpoints called with that user's token. */
    private Endpoints newUser(String[] idOut) {
        // The number is "137" plus nanoTime modulo 10^8, so repeated calls ask the store for
        // different numbers. For example, nanoTime 123456789012 gives 56789012 and the number
        // "13756789012"; a smaller remainder gives a shorter number.
        com.google.gson.JsonObject user = backend.store.userByMobile("137" + System.nanoTime() % 100000000L);
        idOut[0] = user.get("id").getAsString();
        String token = backend.store.newToken(user);
        // The interceptor stamps this user's bearer token on every request of this client only, so
        // each returned Endpoints acts as exactly one user.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit posts its callbacks to the main looper, which under Robolectric runs only when
        // it is idled; run does that idling.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.port() + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build().create(Endpoints.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Recorder run(Call call) throws InterruptedException {
        Recorder r = new Recorder();
        // The raw cast matches getDataFromServer's parameter type for any of the Endpoints' call
        // types.
        manager.getDataFromServer((Call) call, r);
        // Ten-second deadline. Each pass idles the main looper so a posted callback can run, then
        // sleeps 10 ms while the network thread works, for roughly 1000 passes at most.
        long end = System.currentTimeMillis() + 10000;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout fails here with a clear message instead of returning an empty Recorder that
        // would fail later with a NullPointerException.
        assertTrue("no reply in time", r.done);
        return r;
    }

    /** A new code of the inviter redeemed by a new user (pays the inviter); a second redemption is refused. */
    private void redeemedByNewUser(Endpoints inviter) throws InterruptedException {
        // The code taken is the last entry of the returned coupon list, and that is the one both
        // exchanges below use.
        MyInviteInfo info = (MyInviteInfo) run(inviter.createCoupon(null)).success.get(0);
        String code = info.getCoupon_list().get(info.getCoupon_list().size() - 1).getCoupon_code();
        // Both exchanges come from freshly made users, so the second 400 comes from the code
        // having been used, not from the redeemer having redeemed before.
        assertNull(run(newUser(new String[1]).exchangeCoupon(code)).failure);
        assertEquals(400, run(newUser(new String[1]).exchangeCoupon(code)).failure.getCode());
    }

    @Test
    public void inviteWithdrawalAboveTheInviteBalanceIsRefused() throws Exception {
        Endpoints inviter = newUser(new String[1]);
        redeemedByNewUser(inviter);
        redeemedByNewUser(inviter);
        // Two redemptions bring the balance to 1000. The withdrawals below show the unit: "10"
        // empties the balance, so 1000 stands for 10.00 and "10.01" is one hundredth over.
        assertEquals(1000, ((InviteAccount) run(inviter.getMyInviteAccountInfo("0")).success.get(0)).getBalance());

        Recorder tooMuch = run(inviter.requestInviteWithdraw("10.01", "pay@example.com", "张三"));
        assertEquals(400, tooMuch.failure.getCode());
        // The account is read again to show that the refused request left the balance unchanged.
        assertEquals(1000, ((InviteAccount) run(inviter.getMyInviteAccountInfo("0")).success.get(0)).getBalance());

        Recorder ok = run(inviter.requestInviteWithdraw("10", "pay@example.com", "张三"));
        assertNull(ok.failure);
        // The withdraw reply carries the updated account, whose balance is now 0.
        assertEquals(0, ((InviteAccount) ok.success.get(0)).getBalance());
    }

    @Test
    public void appliedTalentShowsInTheUsersTalentList() throws Exception {
        String[] id = new String[1];
        Endpoints api = newUser(id);
        // The first template is used and is asserted to need exactly one voice clip.
        TalentTemplate singing = (TalentTemplate) run(api.getTalentTemplates("0")).success.get(0);
        assertEquals(1, singing.getNeed_voices());

        // Same form with no voices or voice durations: refused with 400. Listing with
        // contain_inactive "1" still returns nothing, so a refused application leaves no record,
        // not even an inactive one.
        Recorder noVoice = run(api.applyTalent(String.valueOf(singing.getId()), null, "唱歌", "流行", null, null, null,
                null, null, singing.getDuration_options()[0], null));
        assertEquals(400, noVoice.failure.getCode());
        assertTrue(run(api.getTalentsByUser(id[0], "1")).success.isEmpty());

        // This time a voice path and its duration "12" are supplied, with the template's first
        // duration option as the duration.
        Recorder applied = run(api.applyTalent(String.valueOf(singing.getId()), null, "唱歌", "流行", null, null, null,
                "talent/v1.aac", "12", singing.getDuration_options()[0], null));
        assertNull(applied.failure);
        List<?> list = run(api.getTalentsByUser(id[0], "1")).success;
        assertEquals(1, list.size());
        TalentRecode talent = (TalentRecode) list.get(0);
        // The listed record is the same one the apply reply returned, and its first voice duration
        // reads back as the "12" sent.
        assertEquals(((TalentRecode) applied.success.get(0)).getId(), talent.getId());
        assertEquals("唱歌", talent.getName());
        assertEquals("12", talent.getVoice_durations()[0]);
    }

    /** A talent's paid service: an order costs the talent's price in coins, refused with 203 when they are short. */
    @Test
    public void talentServiceOrderNeedsTheCoins() throws Exception {
        String[] sellerId = new String[1];
        Endpoints seller = newUser(sellerId);
        TalentTemplate singing = (TalentTemplate) run(seller.getTalentTemplates("0")).success.get(0);
        // The golds value "30" prices the talent, so an order of quantity 2 costs 60.
        TalentRecode talent = (TalentRecode) run(seller.applyTalent(String.valueOf(singing.getId()), null, "唱歌", "流行", null, null, null,
                "talent/v1.aac", "12", singing.getDuration_options()[0], "30")).success.get(0);
        String[] buyerId = new String[1];
        Endpoints buyer = newUser(buyerId);
        String talentId = String.valueOf(talent.getId());

        // A fresh buyer has too few coins for the order, which is refused with code 203.
        assertEquals(203, run(buyer.orderTalentService(talentId, "2", "1")).failure.getCode());
        // Adds exactly the 60 coins needed (2 × 30), so the successful order leaves the buyer with
        // 0.
        backend.store.add(buyerId[0], 60);
        assertNull(run(buyer.orderTalentService(talentId, "2", "1")).failure);
        assertEquals(0, backend.store.coins(buyerId[0]));
        // The buyer lists with type "0" and the seller with type "1"; each sees the single order,
        // and the buyer's shows quantity 2.
        List<?> bought = run(buyer.getTalentServices("1", "20", "0")).success;
        assertEquals(1, bought.size());
        assertEquals(2, ((TalentOrder) bought.get(0)).getQuantity());
        assertEquals(1, run(seller.getTalentServices("1", "20", "1")).success.size());
    }

    /** The photo auth needs the real name verified first, then waits for review (auths_artist 2). */
    @Test
    public void photoAuthNeedsTheRealNameFirst() throws Exception {
        String[] id = new String[1];
        Endpoints api = newUser(id);
        assertEquals(400, run(api.applyArtist("auth/c1.jpg", "auth/p1.jpg", null, "你好")).failure.getCode());
        // Sets the real-name flag straight in the store instead of going through the face check.
        backend.store.user(id[0]).addProperty("real_name_auth", 1);
        assertNull(run(api.applyArtist("auth/c1.jpg", "auth/p1.jpg", null, "你好")).failure);
        assertEquals(2, ((AuthInfo) run(api.getAuthInfo(null)).success.get(0)).getAuths_artist());
    }
}

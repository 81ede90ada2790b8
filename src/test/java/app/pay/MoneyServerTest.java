/*
 * Runs recharge, account, withdrawal, VIP and sign-in requests against the Backend for a user
 * created in setUp, then checks the balance after each step. setUp installs an OkHttp interceptor
 * that puts that user's token in a Bearer header on every request, which is why every token field
 * is sent as null. run passes a call through the Manager and pumps the main looper until the
 * Recorder has an answer; balance and order are shortcuts over run. Paying and earning are done by
 * calling markPaid and earn on the backend's store directly.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.network.RequestCallback;

import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.ChargeGold;
import com.dx.prilalia.model.ChargeItem;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.PayOrderInfo;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.model.VipInfo;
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
 * Coins, orders, withdrawals, VIP and the day's sign-in against the backend stand-in, through the
 * app's request runner (BaseRequestManager feeding a RequestCallback) and models. The endpoints
 * are declared as ApiService declares them, and the token
 * rides as ApiInterceptor kind 4 sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyServerTest {
    /**
     * Null token fields are dropped from the form by Retrofit, so the Authorization header is the
     * only credential these calls carry.
     */
    interface Endpoints {
        @FormUrlEncoded
        @POST("/api/v1_6/account/get_recharge_products_with_activity")
        Call<CodeResult<ChargeGold>> getRechargeProducts(@Field("token") String token);

        @FormUrlEncoded
        @POST("/api/v1_6/account/request_recharge_with_activity")
        Call<CodeResult<PayOrderInfo>> requestRechargeWithActivity(@Field("token") String token, @Field("pay_type") String payType,
                                                                   @Field("product_id") String productId, @Field("extend_type") String extendType);

        @FormUrlEncoded
        @POST("/api/v1_1/account/info")
        Call<CodeResult<AccountInfo>> getAccountInfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("/api/v1_1/account/bind_alipay")
        Call<CodeResult<VipInfo>> bindAlipay(@Field("alipay_account") String account, @Field("alipay_real_name") String name);

        @FormUrlEncoded
        @POST("/api/v1_1/account/request_withdraw")
        Call<CodeResult<VipInfo>> requestWithdraw(@Field("withdraw_amount") String amount, @Field("alipay_account") String account,
                                                  @Field("alipay_real_name") String name);

        @FormUrlEncoded
        @POST("/api/v1_1/mine/get_vip_products")
        Call<CodeResult<VipInfo>> getVipProducts(@Field("token") String token);

        @FormUrlEncoded
        @POST("/api/v1_1/mine/request_vip")
        Call<CodeResult<PayOrderInfo>> requestVip(@Field("pay_type") String payType, @Field("product_id") String productId);

        @FormUrlEncoded
        @POST("/api/v1_5/sign/list")
        Call<ListCodeResult<SignItem>> getSignList(@Field("token") String token);

        @FormUrlEncoded
        @POST("/api/v1_5/sign/sign")
        Call<CodeResult<SignItem>> signIn(@Field("token") String token);
    }

    /**
     * This recorder has no onNetFailure override, so a network failure never sets done and run
     * ends by failing its timeout assertion.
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
     * The Manager ignores processed codes and failures. A reply routed to onCodeProcess would
     * therefore leave the Recorder waiting until the timeout.
     */
    static final class Manager extends BaseRequestManager {
        Manager() {
            super("MoneyServerTest");
        }

        @Override public void onCodeProcess(int code, XtomResult msg) {}
        @Override public boolean onCallFailed(String note) { return false; }
        @Override public void onCallFailedSuc() {}
    }

    private Backend backend;
    private Endpoints api;
    private String userId;
    /**
     * JUnit 4 creates a new test-class instance for each test, so each test gets its own Manager.
     */
    private final Manager manager = new Manager();

    @Before
    public void setUp() {
        backend = Backend.start();
        // The mobile is "139" followed by nanoTime mod 100000000. For example, nanoTime
        // 12345678901234 gives 78901234, so the mobile is 13978901234. The value differs from run
        // to run; it has fewer digits when the remainder is small.
        com.google.gson.JsonObject user = backend.store.userByMobile("139" + System.nanoTime() % 100000000L);
        userId = user.get("id").getAsString();
        String token = backend.store.newToken(user);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // Callbacks are posted to the main looper, which run pumps by hand.
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.port() + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build().create(Endpoints.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Recorder run(Call call) throws InterruptedException {
        Recorder r = new Recorder();
        manager.getDataFromServer((Call) call, r);
        // Same polling as RequestPathTest's await: up to 10000 ms, idling the looper and sleeping
        // 10 ms per pass, but watching only done.
        long end = System.currentTimeMillis() + 10000;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in time", r.done);
        return r;
    }

    private String balance() throws InterruptedException {
        // Returns the user's balance as a string, read from the first item of the success list.
        return ((AccountInfo) run(api.getAccountInfo(null)).success.get(0)).getMine_balance();
    }

    private String order(String productId) throws InterruptedException {
        // Pay type "2" and extend type "0" are passed as given. The returned order string is the
        // id that markPaid later takes.
        return ((PayOrderInfo) run(api.requestRechargeWithActivity(null, "2", productId, "0")).success.get(0)).getOrder_string();
    }

    @Test
    public void rechargeOrderStaysUnpaidUntilThePaySideAnswersPaid() throws Exception {
        ChargeGold gold = (ChargeGold) run(api.getRechargeProducts(null)).success.get(0);
        ChargeItem first = gold.getList().get(0);
        // A new user starts with a gold coin balance of "0".
        assertEquals("0", gold.getGold_coin_balance());

        String orderId = order(first.getProduct_id());
        assertNotNull(orderId);
        // Creating an order alone leaves the balance at "0".
        assertEquals("0", balance());

        // The first markPaid credits the product's gold_coin_amount. The second leaves the balance
        // as it was, so an order is credited only once.
        backend.store.markPaid(orderId);
        assertEquals(String.valueOf(first.getGold_coin_amount()), balance());
        backend.store.markPaid(orderId);
        assertEquals(String.valueOf(first.getGold_coin_amount()), balance());
    }

    @Test
    public void withdrawalLargerThanTheEarningsIsRefused() throws Exception {
        // Binding the pay account must succeed, with no failure, before any withdrawal.
        assertNull(run(api.bindAlipay("pay@example.com", "张三")).failure);
        // Product c300 and earn(300) together bring the balance to 600, as the next check
        // confirms.
        backend.store.markPaid(order("c300"));
        backend.store.earn(userId, 300);

        // recharged coins are not withdrawable: 300 earned of 600
        Recorder tooMuch = run(api.requestWithdraw("301", "pay@example.com", "张三"));
        // 301 is more than the 300 earned, so the request is refused with 400 and the balance
        // stays at 600.
        assertEquals(400, tooMuch.failure.getCode());
        assertEquals("600", balance());

        // 200 is within the earnings, so it goes through: 600 - 200 = 400.
        assertNull(run(api.requestWithdraw("200", "pay@example.com", "张三")).failure);
        assertEquals("400", balance());
    }

    @Test
    public void vipOrderGivesVipOnlyOncePaid() throws Exception {
        VipInfo info = (VipInfo) run(api.getVipProducts(null)).success.get(0);
        // A new user has VIP level 0, and it stays 0 after the VIP order is merely created.
        assertEquals(0, info.getVip_level());
        String orderId = ((PayOrderInfo) run(api.requestVip("2", info.getList().get(0).getId())).success.get(0)).getOrder_string();
        assertEquals(0, ((VipInfo) run(api.getVipProducts(null)).success.get(0)).getVip_level());

        // Once paid, the level becomes 1, while the balance stays "0", so a VIP payment adds no
        // coins.
        backend.store.markPaid(orderId);
        assertEquals(1, ((VipInfo) run(api.getVipProducts(null)).success.get(0)).getVip_level());
        assertEquals("0", balance());
    }

    @Test
    public void signInAddsItsRewardOnceADay() throws Exception {
        assertNull(run(api.signIn(null)).failure);
        // The first sign-in of the day adds 10 to a balance of 0.
        assertEquals("10", balance());

        Recorder again = run(api.signIn(null));
        // A second sign-in the same day is refused with 400, and the balance stays at 10.
        assertEquals(400, again.failure.getCode());
        assertEquals("10", balance());

        int signedToday = 0;
        // Keeps the signed value of the entry whose today is 1. If no entry is marked today,
        // signedToday stays 0 and the check fails.
        for (Object o : run(api.getSignList(null)).success) {
            SignItem day = (SignItem) o;
            if (day.getToday() == 1) signedToday = day.getSigned();
        }
        assertEquals(1, signedToday);
    }
}

package com.dx.prilalia.activity.goldicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.prilalia.server.Store;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 46, recharge coins, on the recharge screen a signed-in user opens: the pack picked and paid
 * through Alipay stays an unpaid order (the pay stand-in answers cancelled) and the balance
 * stays; the order paid by the test's own call raises the balance the screen shows.
 * (Kept in src/test/pending until the screens are in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    private Backend backend;
    private String userId;

    @Before
    public void setUp() {
        backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        JsonObject u = backend.store.userByMobile("13900000046");
        userId = u.get("id").getAsString();
        User user = new User();
        user.setUser_id(userId);
        user.setToken(backend.store.newToken(u));
        MyApplication.getInstance().setUser(user);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedPackStaysUnpaidUntilPaid() throws Exception {
        ChargeGoldActivity charge = Robolectric.buildActivity(ChargeGoldActivity.class).setup().get();
        RecyclerView packs = charge.findViewById(R.id.recyclerView);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        assertEquals("0", ((TextView) charge.findViewById(R.id.money)).getText().toString());

        charge.findViewById(R.id.alipay_lay).performClick();
        charge.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> !backend.store.orders(userId).isEmpty());
        List<Store.Order> orders = backend.store.orders(userId);
        assertEquals(1, orders.size());
        assertFalse(orders.get(0).paid);
        assertEquals(0, backend.store.coins(userId));

        backend.store.markPaid(orders.get(0).id);
        ChargeGoldActivity again = Robolectric.buildActivity(ChargeGoldActivity.class).setup().get();
        TextView balance = again.findViewById(R.id.money);
        waitFor(() -> !"".equals(balance.getText().toString()) && !"0".equals(balance.getText().toString()));
        assertEquals(String.valueOf(orders.get(0).coins), balance.getText().toString());
        assertTrue(orders.get(0).paid);
    }
}

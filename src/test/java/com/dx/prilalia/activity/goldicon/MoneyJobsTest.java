package com.dx.prilalia.activity.goldicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.account.AccountDetailActivity;
import com.dx.prilalia.activity.account.BindAlipayActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.account.MyAccountGirlActivity;
import com.dx.prilalia.activity.account.MyCardActivity;
import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.account.WithdrawalActivity;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.util.GiftActionListener;
import com.google.gson.Gson;
import com.dx.prilalia.model.User;
import app.dialog.DiamondDialogFragment;
import app.dialog.GiftPickerDialog;
import app.dialog.SignInDialog;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.MyGiftActivity;
import com.prilalia.activity.MyGiftDetailActivity;
import com.prilalia.activity.MyLevelActivity;
import com.prilalia.activity.RightLevelActivity;
import com.prilalia.activity.VipActivity;
import com.prilalia.activity.TaskSquareActivity;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the mine tab opens for a signed-in user. Recharge coins on the
 * account page: the pack picked and paid through Alipay stays an unpaid order (the pay stand-in
 * answers cancelled) and the balance stays; the order paid by the test's own call raises the
 * balance the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    private static int users = 4600;
    private Backend backend;
    private String userId;

    @Before
    public void setUp() {
        backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        JsonObject u = backend.store.userByMobile("1390000" + users++);
        userId = u.get("id").getAsString();
        User user = new User();
        user.setUser_id(userId);
        user.setToken(backend.store.newToken(u));
        MyApplication.getInstance().setUser(user);
        // What the mine tab loads for the signed-in user before it opens these screens.
        MyInfo info = new MyInfo();
        info.setNickname("user" + userId);
        info.setAuth_real_name(1);
        MyApplication.getInstance().setMyInfo(info);
    }

    private static View view(Fragment f, int id) {
        return f.getView() == null ? null : f.getView().findViewById(id);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The views of that class under root, in order, whose tag is of the tag class (null: the texts of those
     * that show any, as strings, for a row's words).
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> texts(View root, Class<? extends View> type, Class<?> tag) {
        List<Object> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.removeFirst();
            if (type.isInstance(v) && tag != null && tag.isInstance(v.getTag())) out.add(v);
            if (type.isInstance(v) && tag == null && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
            if (v instanceof android.view.ViewGroup) for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) todo.addFirst(((android.view.ViewGroup) v).getChildAt(i));
        }
        return (List<T>) out;
    }

    /** What another user's app asks of the server (a plain form with that user's token); the reply's JSON. */
    private static JsonObject post(String path, JsonObject as, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + Backend.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + Backend.start().store.newToken(as));
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }

    /** The main screen shows no reminder within 100 ms of the last one, measured on the real clock (System.nanoTime). */
    private static boolean cooledDown(MainActivity main) {
        return System.nanoTime() - main.getRemindTime() >= 100_000_000L;
    }

    private static boolean showing(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
    }

    /**
     * The screen a row of the main screen's mine tab opens for the signed-in user of that gender,
     * built from the intent the tab starts.
     */
    public static <T extends Activity> T fromMineTab(int row, int gender, Class<T> screen) throws InterruptedException {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MyApplication.getInstance().getUser_2().setGender(gender);
        org.robolectric.android.controller.ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = tabs.get();
        main.findViewById(R.id.radiobutton_more).performClick();
        waitFor(() -> main.findViewById(row) != null);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // what the start opened
        main.findViewById(row).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // gone, as the user leaves: its event listeners don't outlive the test
        tabs.pause().stop().destroy();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void pickedPackStaysUnpaidUntilPaid() throws Exception {
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        RecyclerView packs = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0 && wallet.accountInfo != null);
        assertEquals("0", ((TextView) wallet.findViewById(R.id.money)).getText().toString());

        wallet.findViewById(R.id.alipay_lay).performClick();
        wallet.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> !backend.store.orders(userId).isEmpty());
        List<Store.Order> orders = backend.store.orders(userId);
        assertEquals(1, orders.size());
        assertFalse(orders.get(0).paid);
        assertEquals(0, backend.store.coins(userId));

        backend.store.markPaid(orders.get(0).id);
        MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView balance = again.findViewById(R.id.money);
        waitFor(() -> !"".equals(balance.getText().toString()) && !"0".equals(balance.getText().toString()));
        assertEquals(String.valueOf(orders.get(0).coins), balance.getText().toString());
        assertTrue(orders.get(0).paid);
    }

    /** The mine tab's task square: today's sign-in pays its coins once; the list then shows today signed. */
    @Test
    public void dailySignInPaysOnce() throws Exception {
        TaskSquareActivity square = fromMineTab(R.id.task_sign_lay, 1, TaskSquareActivity.class);
        RecyclerView days = square.findViewById(R.id.recyclerView);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        square.findViewById(R.id.now_sign).performClick();
        waitFor(() -> backend.store.coins(userId) > 0);
        assertEquals(10, backend.store.coins(userId));
        waitFor(() -> "1".equals(((TextView) square.findViewById(R.id.has_sign_day)).getText().toString()));
        assertEquals("1", ((TextView) square.findViewById(R.id.has_sign_day)).getText().toString());
        assertFalse(square.findViewById(R.id.now_sign).isClickable());
        // a first sign-in is the round's first day, whatever the weekday
        assertEquals(1, ((com.dx.prilalia.model.SignItem) square.items.get(0)).getSigned());
        assertEquals(1, ((com.dx.prilalia.model.SignItem) square.items.get(0)).getToday());
        // the signed-in card shows the day's picture (its thumb is an object of the storage bucket)
        ImageView picture = ((app.dialog.SignRemindDialog) square.getSupportFragmentManager().findFragmentByTag("SignSucDialogFragment")).binding.badgeImage;
        waitFor(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable() != null);
    }

    /** Back from the task square's sign-in, the mine tab (resumed as the phone resumes it) shows the coins paid beside 金币. */
    @Test
    public void mineTabShowsTheSignInCoinsOnReturn() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        org.robolectric.android.controller.ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = tabs.get();
        main.findViewById(R.id.radiobutton_more).performClick();
        waitFor(() -> main.findViewById(R.id.my_gold_num) != null && "0".contentEquals(((TextView) main.findViewById(R.id.my_gold_num)).getText()));
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // what the start opened
        main.findViewById(R.id.task_sign_lay).performClick();
        tabs.pause();
        org.robolectric.android.controller.ActivityController<TaskSquareActivity> square = Robolectric.buildActivity(TaskSquareActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        tabs.stop();
        RecyclerView days = square.get().findViewById(R.id.recyclerView);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        square.get().findViewById(R.id.now_sign).performClick();
        waitFor(() -> backend.store.coins(userId) == 10);
        square.pause();
        tabs.restart().resume();
        square.stop().destroy();
        TextView coins = main.findViewById(R.id.my_gold_num);
        waitFor(() -> "10".contentEquals(coins.getText()));
        assertEquals("10", coins.getText().toString());
        tabs.pause().stop().destroy();
    }

    /** The day's sign-in reward and a gift sent are coin records beside the recharge: the coin page's records list them, newest first. */
    @Test
    public void signInRewardAndGiftSentAreCoinRecords() throws Exception {
        backend.store.markPaid(backend.store.createOrder(userId, 60, "6").id);
        app.network.ApiClient.api.service().signIn(null).execute();
        JsonObject her = backend.store.userByMobile("1390000" + users++);
        assertEquals(0, app.network.ApiClient.api.service().sendGifts(null, her.get("id").getAsString(), "g2", "1", null).execute().body().getCode());
        MyGoldActivity gold = fromMineTab(R.id.gold_coin_lay, 1, MyGoldActivity.class);
        // the balance beside 金币: 60 paid, 10 given, 52 spent
        waitFor(() -> "18".contentEquals(((TextView) gold.findViewById(R.id.money)).getText()));
        assertEquals("18", ((TextView) gold.findViewById(R.id.money)).getText().toString());
        gold.findViewById(R.id.record).performClick();
        Intent next = Shadows.shadowOf(gold).getNextStartedActivity();
        GoldIconRecordActivity records = Robolectric.buildActivity(GoldIconRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("[送出爱心×1, -52金币]", texts(list.getChildAt(0), TextView.class, null).subList(0, 2).toString());
        assertEquals("[签到奖励, +10金币]", texts(list.getChildAt(1), TextView.class, null).subList(0, 2).toString());
    }

    /**
     * 我的账户 counts each balance by its source, as the records do: 60 recharged, 10 from the sign-in (赠送),
     * 50 bought with invite money (兑换); a 52-coin gift takes the recharged coins first.
     */
    @Test
    public void accountShowsEachBalanceBySource() throws Exception {
        backend.store.markPaid(backend.store.createOrder(userId, 60, "6").id);
        app.network.ApiClient.api.service().signIn(null).execute();
        backend.store.user(userId).addProperty("invite_balance", 500); // 5.00 earned by invites
        assertEquals(0, app.network.ApiClient.api.service().requestExchange("50").execute().body().getCode());
        JsonObject her = backend.store.userByMobile("1390000" + users++);
        assertEquals(0, app.network.ApiClient.api.service().sendGifts(null, her.get("id").getAsString(), "g2", "1", null).execute().body().getCode());
        MyAccountActivity wallet = fromMineTab(R.id.my_account_lay, 1, MyAccountActivity.class);
        waitFor(() -> wallet.accountInfo != null);
        assertEquals("68", ((TextView) wallet.findViewById(R.id.money)).getText().toString());
        assertEquals("8", ((TextView) wallet.findViewById(R.id.charge_balance)).getText().toString());
        assertEquals("10", ((TextView) wallet.findViewById(R.id.give_balance)).getText().toString());
        assertEquals("50", ((TextView) wallet.findViewById(R.id.exchange_balance)).getText().toString());
    }

    /**
     * The main screen queues the day's sign-in (reminder 106) while today is unsigned and
     * shows it on the member tab; signing there pays its coins once, and the card shows the day's picture.
     */
    @Test
    public void memberTabSignInPaysOnce() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> main.remindEnabled && main.remindList.stream().anyMatch(r -> r.getType() == 106));
        // The other reminders (teen mode, avatar, match offer) are the tabs' jobs.
        main.remindList.removeIf(r -> r.getType() != 106);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
        }
        ShadowLooper.idleMainLooper();
        waitFor(() -> cooledDown(main));
        main.findViewById(R.id.radiobutton_member).performClick();
        // It shows once the charge-pack check that the tab switch starts has answered.
        waitFor(() -> showing(main, "SignDialogFragment"));
        SignInDialog dialog = (SignInDialog) main.getSupportFragmentManager().findFragmentByTag("SignDialogFragment");
        // The dialog places its badge 200 ms after it opens; a person taps after that.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        dialog.getDialog().findViewById(R.id.sign_btn).performClick();
        waitFor(() -> backend.store.coins(userId) > 0 && !dialog.isAdded());
        assertEquals(10, backend.store.coins(userId));
        assertFalse(dialog.isAdded());
        // the signed-in card shows the day's picture
        waitFor(() -> showing(main, "SignSucDialogFragment"));
        ImageView picture = ((app.dialog.SignRemindDialog) main.getSupportFragmentManager().findFragmentByTag("SignSucDialogFragment")).binding.badgeImage;
        waitFor(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable() != null);
    }

    /** A man the server refused for short coins is offered the recharge pack when he next switches tabs (reminder 105). */
    @Test
    public void manShortOfCoinsIsOfferedThePack() throws Exception {
        backend.store.user(userId).addProperty("gender", 1);
        MyApplication.getInstance().getUser_2().setGender(1);
        JsonObject her = backend.store.userByMobile("1390000" + users++);
        her.addProperty("gender", 2);
        assertEquals(203, app.network.ApiClient.api.service().startCall(her.get("id").getAsString(), "1").execute().body().getCode());
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_member).performClick();
        waitFor(() -> main.remindEnabled && (main.remindList.stream().anyMatch(r -> r.getType() == 105) || main.getChargePackShown()));
        // The other reminders are the tabs' jobs: they are closed as a person would.
        for (int i = 0; i < 10 && main.getSupportFragmentManager().findFragmentByTag("ChargePackDialog") == null; i++) {
            main.remindList.removeIf(r -> r.getType() != 105);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
            }
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            waitFor(() -> cooledDown(main));
            main.showNextRemind();
            ShadowLooper.idleMainLooper();
        }
        String state = "shown=" + main.getChargePackShown() + " loading=" + main.chargePackLoading + " list=" + main.remindList.size()
                + " fragments=" + main.getSupportFragmentManager().getFragments();
        assertTrue(state, main.getSupportFragmentManager().findFragmentByTag("ChargePackDialog") != null);
    }

    /** The diamond dialog: paid from a short balance it is refused; through Alipay it stays an unpaid order. */
    @Test
    public void diamondDialogShortBalanceRefusedAlipayUnpaid() throws Exception {
        MyAccountActivity host = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        DiamondDialogFragment dialog = new DiamondDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "XZAuthDialogFragment");
        waitFor(() -> dialog.diamondInfo != null);
        dialog.getDialog().findViewById(R.id.unreal_lay).performClick();
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store.user(userId).has("auth_xz"));

        dialog.getDialog().findViewById(R.id.alipay_lay).performClick();
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> !backend.store.orders(userId).isEmpty());
        assertFalse(backend.store.orders(userId).get(0).paid);
        assertFalse(backend.store.user(userId).has("auth_xz"));
    }

    /** The level page shows the price the caller's charm level allows. */
    @Test
    public void levelPageShowsPriceOfCharmLevel() throws Exception {
        backend.store.user(userId).addProperty("charm_score", 2000);
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        TextView price = level.findViewById(R.id.call_price);
        waitFor(() -> price.getText().toString().contains("80"));
        assertEquals("可设置通话价格：80金币/分钟", price.getText().toString());
    }

    /** With no charm level yet, the level page's key 申请等级 takes a finger's touch on its word: the real-name check. */
    @Test
    public void applyKeyWithoutLevelOpensTheRealNameCheck() throws Exception {
        MyApplication.getInstance().getUser_2().setGender(2);
        com.prilalia.activity.MyLevelNewActivity level = Robolectric.buildActivity(com.prilalia.activity.MyLevelNewActivity.class).setup().visible().get();
        View root = level.getWindow().getDecorView();
        android.graphics.Rect at = new android.graphics.Rect();
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        BooleanSupplier shown = () -> {
            words.clear();
            root.findViewsWithText(words, "申请等级", View.FIND_VIEWS_WITH_TEXT);
            return words.stream().anyMatch(w -> w.getGlobalVisibleRect(at) && at.width() > 0);
        };
        waitFor(shown);
        assertTrue("申请等级 shows", shown.getAsBoolean());
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
        assertEquals(com.dx.prilalia.activity.auth.RealAuthInputActivity.class.getName(),
                Shadows.shadowOf(level).getNextStartedActivity().getComponent().getClassName());
    }

    /** A gift someone sent shows on the received tab, not on the sent one. */
    @Test
    public void receivedGiftListed() throws Exception {
        JsonObject gift = new JsonObject();
        gift.addProperty("goods_id", "g1");
        gift.addProperty("name", "玫瑰");
        gift.addProperty("goods_count", "1");
        gift.addProperty("from_user_id", "1");
        gift.addProperty("to_user_id", userId);
        synchronized (backend.store) {
            backend.store.gifts.add(gift);
        }
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        waitFor(() -> view(gifts.giftReceivedFragment, R.id.recyclerView) != null
                && ((RecyclerView) view(gifts.giftReceivedFragment, R.id.recyclerView)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) view(gifts.giftReceivedFragment, R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView sent = (RecyclerView) view(gifts.giftSentFragment, R.id.recyclerView);
        assertTrue(sent == null || sent.getAdapter() == null || sent.getAdapter().getItemCount() == 0);
    }

    /**
     * A row of the gift details names the gift someone sent (name and count) over its value, with the gift's picture;
     * the 送出 tab lists the gifts the user sent instead.
     */
    @Test
    public void giftDetailRowNamesTheGift() throws Exception {
        JsonObject him = backend.store.userByMobile("1390000" + users++);
        backend.store.add(him.get("id").getAsString(), 52);
        assertEquals(0, post("v2_0_0/chat/send_gifts", him, "target_user_id=" + userId + "&goods_id=g2&goods_count=1").get("code").getAsInt());
        backend.store.add(userId, 10);
        assertEquals(0, post("v2_0_0/chat/send_gifts", backend.store.user(userId), "target_user_id=" + him.get("id").getAsString() + "&goods_id=g1&goods_count=1").get("code").getAsInt());
        MyGiftDetailActivity detail = Robolectric.buildActivity(MyGiftDetailActivity.class).setup().visible().get();
        waitFor(() -> detail.findViewById(R.id.price) != null);
        List<String> words = texts(detail.findViewById(R.id.price).getRootView(), TextView.class, null);
        assertTrue(words.toString(), words.contains("爱心×1") && words.contains("价值52") && !words.contains("玫瑰×1"));
        assertTrue(((ImageView) detail.findViewById(R.id.img)).getDrawable() != null);
        detail.findViewById(R.id.send_gift).performClick();
        waitFor(() -> texts(detail.getWindow().getDecorView(), TextView.class, null).contains("玫瑰×1"));
        words = texts(detail.getWindow().getDecorView(), TextView.class, null);
        assertTrue(words.toString(), words.contains("玫瑰×1") && !words.contains("爱心×1"));
    }

    /** A user's profile shows the gifts the user received; one of them opens the user's gift wall (Ta收到的礼物), which lists them. */
    @Test
    public void profileGiftsOpenTheirGiftWall() throws Exception {
        JsonObject her = backend.store.userByMobile("1390000" + users++);
        her.addProperty("nickname", "her");
        her.addProperty("gender", 2);
        backend.store.add(userId, 52);
        assertEquals(0, post("v2_0_0/chat/send_gifts", backend.store.user(userId), "target_user_id=" + her.get("id").getAsString() + "&goods_id=g2&goods_count=1").get("code").getAsInt());
        com.prilalia.activity.HomePageActivity page = Robolectric.buildActivity(com.prilalia.activity.HomePageActivity.class,
                new Intent().putExtra("uid", her.get("id").getAsString())).setup().visible().get();
        waitFor(() -> page.binding.giftList.getChildCount() > 0);
        page.binding.giftList.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.prilalia.activity.TaGiftActivity.class.getName(), next.getComponent().getClassName());
        com.prilalia.activity.TaGiftActivity wall = Robolectric.buildActivity(com.prilalia.activity.TaGiftActivity.class, next).setup().get();
        com.dx.prilalia.fragment.GiftFragment list = (com.dx.prilalia.fragment.GiftFragment) wall.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> list.gifts != null && !list.gifts.isEmpty());
        assertEquals("爱心", ((Gift) list.gifts.get(0)).getName());
    }

    /** The gift picker hands the picked gift and the picked count to its callback. */
    @Test
    public void giftPickerGivesPickedGiftAndCount() throws Exception {
        MyGiftActivity host = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        GiftPickerDialog picker = new GiftPickerDialog();
        picker.giftInfo = new Gson().fromJson("{\"balance\":100,\"gift_counts\":[\"1\",\"10\",\"66\",\"99\"],"
                + "\"list\":[{\"goods_id\":\"g1\",\"name\":\"玫瑰\",\"price\":10}]}", GiftInfo.class);
        String[] given = {null};
        picker.callback = new GiftActionListener() {
            @Override
            public void onMore(Gift gift) {
            }

            @Override
            public void onGive(Gift gift, String count) {
                given[0] = gift.getGoods_id() + " x" + count;
            }
        };
        picker.show(host.getSupportFragmentManager(), "GiftSelDialogFragment");
        waitFor(() -> picker.binding != null);
        picker.getDialog().findViewById(R.id.num_10).performClick();
        picker.getDialog().findViewById(R.id.give).performClick();
        assertEquals("g1 x10", given[0]);
    }

    /** The mine tab's coin row opens the coin page, whose charge key opens the recharge packs and 充值协议 its page. */
    @Test
    public void coinPageChargeKeyOpensTheRechargePacks() throws Exception {
        // the web links as the start keeps them
        MMKV.defaultMMKV().encode("webInit", app.network.ApiClient.api.service().initSystem(null).execute().body().getData().getWebs());
        MyGoldActivity gold = fromMineTab(R.id.gold_coin_lay, 1, MyGoldActivity.class);
        gold.findViewById(R.id.charge_bg).performClick();
        Intent next = Shadows.shadowOf(gold).getNextStartedActivity();
        assertEquals(ChargeGoldActivity.class.getName(), next.getComponent().getClassName());
        ChargeGoldActivity charge = Robolectric.buildActivity(ChargeGoldActivity.class, next).setup().get();
        RecyclerView packs = charge.findViewById(R.id.recyclerView);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        assertTrue(packs.getAdapter().getItemCount() > 0);
        charge.findViewById(R.id.yhxy).performClick();
        assertTrue(served(Shadows.shadowOf(charge).getNextStartedActivity()).contains("<title>充值协议</title>"));
    }

    /** The page behind a web screen's address (its extra url), as this machine's server serves it. */
    private static String served(Intent web) throws Exception {
        return new String(new java.net.URL(web.getStringExtra("url")).openStream().readAllBytes(), "UTF-8");
    }

    /** The Alipay account bound on its screen; a withdrawal over the balance is refused. */
    @Test
    public void bindAlipayThenWithdrawOverBalanceRefused() throws Exception {
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.alipay_num_edit)).setText("pay@example.com");
        ((EditText) bind.findViewById(R.id.name_edit)).setText("张三");
        bind.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> backend.store.user(userId).has("alipay_account"));
        assertEquals("pay@example.com", backend.store.user(userId).get("alipay_account").getAsString());
        assertEquals("张三", backend.store.user(userId).get("alipay_real_name").getAsString());

        backend.store.earn(userId, 150);
        // a woman with her real name verified: her mine tab opens the earner's account
        backend.store.user(userId).addProperty("real_name_auth", 1);
        MyAccountGirlActivity account = fromMineTab(R.id.my_account_lay, 2, MyAccountGirlActivity.class);
        waitFor(() -> account.accountInfo != null);
        ((EditText) account.findViewById(R.id.edit_num)).setText("500");
        account.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> false);
        assertEquals(150, backend.store.coins(userId));
        ((EditText) account.findViewById(R.id.edit_num)).setText("120");
        account.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> backend.store.coins(userId) != 150);
        assertEquals(30, backend.store.coins(userId));
    }

    /**
     * A gift a man sends a woman raises her withdrawable earnings by her share (half, at the first charm level), not
     * her recharged coins, nor does the day's sign-in (赠送); hers to a man earns him nothing.
     */
    @Test
    public void giftReceivedRaisesHerEarnings() throws Exception {
        backend.store.user(userId).addProperty("gender", 2);
        backend.store.user(userId).addProperty("real_name_auth", 1);
        JsonObject him = backend.store.userByMobile("1390000" + users++);
        him.addProperty("gender", 1);
        backend.store.add(him.get("id").getAsString(), 52);
        assertEquals(0, post("v2_0_0/chat/send_gifts", him, "target_user_id=" + userId + "&goods_id=g2&goods_count=1").get("code").getAsInt());
        app.network.ApiClient.api.service().signIn(null).execute(); // the day's 10 coins, given, not recharged
        MyAccountGirlActivity account = fromMineTab(R.id.my_account_lay, 2, MyAccountGirlActivity.class);
        waitFor(() -> account.accountInfo != null);
        assertEquals("可提现 ¥26", ((TextView) account.binding.rightIcon).getText().toString());
        assertEquals("0", account.binding.hintView.getText().toString());
        assertEquals("10", account.binding.leftText.getText().toString());
        assertEquals(0, app.network.ApiClient.api.service().sendGifts(null, him.get("id").getAsString(), "g1", "1", null).execute().body().getCode());
        assertEquals(0, backend.store.coins(him.get("id").getAsString()));
    }

    /** The withdrawal page the account page opens refuses more than the withdrawable balance. */
    @Test
    public void accountPageWithdrawalRefusesOverBalance() throws Exception {
        backend.store.user(userId).addProperty("alipay_account", "pay@example.com");
        backend.store.user(userId).addProperty("alipay_real_name", "张三");
        backend.store.earn(userId, 150);
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor(() -> wallet.accountInfo != null);
        wallet.findViewById(R.id.income_my_view).performClick();
        Intent next = Shadows.shadowOf(wallet).getNextStartedActivity();
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        assertEquals("可提现 ¥150", ((TextView) withdraw.findViewById(R.id.with_draw_money)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("500");
        withdraw.findViewById(R.id.check_box).performClick();
        withdraw.findViewById(R.id.confirm_button).performClick();
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(150, backend.store.coins(userId));
    }

    /** Props the operator gave show on the mine tab's props page, where one is used; the share reward's message cards show on its cards tab. */
    @Test
    public void givenPropsAndShareCardsShowOnThePropsPage() throws Exception {
        backend.store.giveProperty(userId, 1, 2);
        assertEquals(3, app.network.ApiClient.api.getService().getShareRewards(null).execute().body().getData().getList().size());
        // the reward is once a user
        assertEquals(400, app.network.ApiClient.api.getService().getShareRewards(null).execute().body().getCode());
        MyDaojuActivity props = fromMineTab(R.id.my_card_lay, 1, MyDaojuActivity.class);
        // a man's page opens on its cards tab, whose mark alone is lit
        assertEquals(View.VISIBLE, props.findViewById(R.id.tab_2_sel).getVisibility());
        assertEquals(View.INVISIBLE, props.findViewById(R.id.tab_1_sel).getVisibility());
        waitFor(() -> view(props.giftFragment, R.id.recyclerView) != null && props.giftFragment.list != null && props.giftFragment.list.size() == 1);
        RecyclerView bag = (RecyclerView) view(props.giftFragment, R.id.recyclerView);
        bag.measure(0, 0);
        bag.layout(0, 0, 480, 800);
        MoneyJobsTest.<View>texts(bag, TextView.class, com.dx.prilalia.model.Daoju.class).get(0).performClick();
        waitFor(() -> backend.store.user(userId).getAsJsonArray("properties").get(0).getAsJsonObject().get("quantity").getAsInt() == 1);
        assertEquals(1, backend.store.user(userId).getAsJsonArray("properties").get(0).getAsJsonObject().get("quantity").getAsInt());
        waitFor(() -> view(props.propFragment, R.id.recyclerView) != null && props.propFragment.items != null && props.propFragment.items.size() == 1);
        assertEquals(3, ((com.dx.prilalia.model.MyCard) props.propFragment.items.get(0)).getCount());
    }

    /**
     * Free-call cards the operator gave a man are offered when he leaves the tabs (免费通话卡*2), whose use key
     * goes to the first tab; the props page's cards tab lists them, where 立即使用 leads back to the tabs.
     */
    @Test
    public void givenCallCardsAreOfferedOnLeaving() throws Exception {
        backend.store.giveCard(userId, 1, 2);
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        MyApplication.getInstance().getUser_2().setGender(1);
        org.robolectric.android.controller.ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = tabs.get();
        waitFor(() -> main.freeCardInfo != null);
        main.findViewById(R.id.radiobutton_more).performClick();
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        waitFor(() -> showing(main, "ExitUseCardDialogFragment"));
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ExitUseCardDialogFragment");
        assertTrue(texts(offer.getDialog().getWindow().getDecorView(), TextView.class, null).contains("免费通话卡*2"));
        // its use key goes to the first tab
        offer.getDialog().findViewById(R.id.animation_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.radiobutton_videos)).isChecked());
        tabs.pause().stop().destroy();
        MyDaojuActivity props = Robolectric.buildActivity(MyDaojuActivity.class).setup().visible().get();
        waitFor(() -> view(props.propFragment, R.id.recyclerView) != null && props.propFragment.items != null && !props.propFragment.items.isEmpty());
        assertEquals(2, ((com.dx.prilalia.model.MyCard) props.propFragment.items.get(0)).getCount());
        RecyclerView cards = (RecyclerView) view(props.propFragment, R.id.recyclerView);
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        MoneyJobsTest.<View>texts(cards, android.widget.Button.class, com.dx.prilalia.model.MyCard.class).get(0).performClick();
        assertTrue(props.isFinishing());
    }

    /** A system notice linking the card page (page 4) opens 我的卡券, which lists the user's cards; 立即使用 leads back to the tabs. */
    @Test
    public void noticeLinkOpensTheCardPage() throws Exception {
        backend.store.giveCard(userId, 1, 2);
        backend.store.notice(userId, "系统通知", "你获得了一张通话卡", 4);
        com.dx.prilalia.activity.msg.SystemMsgActivity notices = Robolectric.buildActivity(com.dx.prilalia.activity.msg.SystemMsgActivity.class).setup().get();
        waitFor(() -> notices.binding.recyclerView.getChildCount() > 0);
        notices.binding.recyclerView.getChildAt(0).findViewById(R.id.temp0).performClick();
        Intent next = Shadows.shadowOf(notices).getNextStartedActivity();
        assertEquals(MyCardActivity.class.getName(), next.getComponent().getClassName());
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, next).setup().get();
        waitFor(() -> cards.cards != null);
        assertEquals("我的卡券", ((TextView) cards.binding.titleLayout.titleView).getText().toString());
        RecyclerView list = (RecyclerView) cards.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(texts(list, TextView.class, null).contains("x2张"));
        MoneyJobsTest.<View>texts(list, android.widget.Button.class, com.dx.prilalia.model.MyCard.class).get(0).performClick();
        assertTrue(cards.isFinishing());
    }

    /** The diamond rights page lists the rights; bought through Alipay they stay an unpaid order until it is paid. */
    @Test
    public void diamondRightsOnlyOncePaid() throws Exception {
        RightLevelActivity rights = Robolectric.buildActivity(RightLevelActivity.class).setup().get();
        waitFor(() -> view(rights.levelFragmentOne, R.id.price) != null
                && ((TextView) view(rights.levelFragmentOne, R.id.price)).length() > 0);
        assertEquals("立即开通", ((TextView) view(rights.levelFragmentOne, R.id.btn_status)).getText().toString());
        assertEquals("￥198/年", ((TextView) view(rights.levelFragmentOne, R.id.price)).getText().toString());
        // under the heading 星钻权益, the rights, each its name over its description
        RecyclerView list = (RecyclerView) view(rights.levelFragmentOne, R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(List.of("星钻标识", "昵称旁点亮星钻标识"), texts(list.getChildAt(0), TextView.class, null));
        view(rights.levelFragmentOne, R.id.alipay_lay).performClick();
        view(rights.levelFragmentOne, R.id.btn_lay).performClick();
        waitFor(() -> !backend.store.orders(userId).isEmpty());
        Store.Order order = backend.store.orders(userId).get(0);
        assertFalse(order.paid);

        backend.store.markPaid(order.id);
        RightLevelActivity again = Robolectric.buildActivity(RightLevelActivity.class).setup().get();
        waitFor(() -> view(again.levelFragmentOne, R.id.btn_status) != null
                && "续费".contentEquals(((TextView) view(again.levelFragmentOne, R.id.btn_status)).getText()));
        assertEquals("续费", ((TextView) view(again.levelFragmentOne, R.id.btn_status)).getText().toString());
    }

    /** The VIP plan picked and paid through Alipay is an unpaid order; the user stays no VIP; 会员服务协议 opens its page. */
    @Test
    public void vipOrderStaysUnpaid() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        Fragment page = vip.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> view(page, R.id.btn_lay) != null && view(page, R.id.btn_lay).getVisibility() == View.VISIBLE);
        view(page, R.id.btn_lay).performClick();
        waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment pay = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("VipPayTypeDialog");
        pay.getDialog().findViewById(R.id.alipay_lay).performClick();
        pay.getDialog().findViewById(R.id.btn_lay).performClick();
        waitFor(() -> !backend.store.orders(userId).isEmpty());
        assertFalse(backend.store.orders(userId).get(0).paid);
        assertEquals(0, backend.store.user(userId).get("vip_level").getAsInt());
        view(page, R.id.hyfuxy).performClick();
        assertTrue(served(Shadows.shadowOf(vip).getNextStartedActivity()).contains("<title>会员服务协议</title>"));
    }

    /** The wallet's details page lists the paid recharge, not the unpaid one, on its recharge tab. */
    @Test
    public void walletDetailsListPaidRecharges() throws Exception {
        backend.store.markPaid(backend.store.createOrder(userId, 300, "30").id);
        backend.store.createOrder(userId, 60, "6");
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        wallet.findViewById(R.id.income_record).performClick();
        Intent next = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());
        AccountDetailActivity details = Robolectric.buildActivity(AccountDetailActivity.class, next).setup().get();
        details.findViewById(R.id.chongzhi).performClick();
        RecyclerView records = details.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        assertEquals(1, records.getAdapter().getItemCount());
        // the row is made and filled: its title beside the amount
        records.measure(0, 0);
        records.layout(0, 0, 480, 800);
        assertEquals("充值", ((TextView) records.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("+300", ((TextView) records.getChildAt(0).findViewById(R.id.money_1)).getText().toString());
    }

    /** An order asked for through WeChat is paid through WeChat, though the user taps 支付宝 before the reply. */
    @Test
    public void orderPaidThroughTheChannelItWasAskedFor() throws Exception {
        ChargeGoldActivity charge = Robolectric.buildActivity(ChargeGoldActivity.class).setup().get();
        RecyclerView packs = charge.findViewById(R.id.recyclerView);
        waitFor(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        charge.binding.submitButton.performClick();
        charge.binding.alipayLayout.performClick();
        waitFor(() -> charge.countdown != null || charge.refreshTask != null);
        assertTrue(charge.countdown != null);
        assertTrue(charge.refreshTask == null);
    }

    /** The signed-in card turned with the phone closes instead of crashing: its day was handed over once. */
    @Test
    public void signedInCardTurnedWithThePhoneCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<TaskSquareActivity> square = Robolectric.buildActivity(TaskSquareActivity.class).setup();
        RecyclerView days = square.get().findViewById(R.id.recyclerView);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        square.get().findViewById(R.id.now_sign).performClick();
        waitFor(() -> square.get().getSupportFragmentManager().findFragmentByTag("SignSucDialogFragment") != null);
        square.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, square.get().getSupportFragmentManager().findFragmentByTag("SignSucDialogFragment"));
    }

    /** The withdrawal page turned with the phone (made again, its account handed over once) closes instead of crashing. */
    @Test
    public void withdrawalTurnedWithThePhoneCloses() throws Exception {
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor(() -> wallet.accountInfo != null);
        wallet.findViewById(R.id.income_balance_lay).performClick();
        org.robolectric.android.controller.ActivityController<WithdrawalActivity> withdraw =
                Robolectric.buildActivity(WithdrawalActivity.class, Shadows.shadowOf(wallet).getNextStartedActivity()).setup();
        withdraw.recreate();
        assertTrue(withdraw.get().isFinishing());
    }
}

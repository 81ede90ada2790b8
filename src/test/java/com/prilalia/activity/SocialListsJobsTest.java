package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.fans.MyFollowUsersActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.activity.guard.GuardForGirlActivity;
import com.dx.prilalia.activity.guard.GuardListForGirlActivity;
import com.dx.prilalia.activity.msg.MeetActivity;
import com.dx.prilalia.activity.msg.MyLikeUsersActivity;
import com.dx.prilalia.activity.msg.QinmiUserActivity;
import com.dx.prilalia.activity.msg.RecentVisitorActivity;
import com.dx.prilalia.activity.msg.SystemMsgActivity;
import com.dx.prilalia.model.CharmScore;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;
import app.network.ApiService;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voice notes, likes, visitors, chance encounters, intimacy, fans, the fan circle,
 * guardians and charm, each screen started as the app starts it, against the backend stand-in
 * (the 密友 lists and the charm ranking from the system notice that the server sends).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialListsJobsTest {
    private Backend backend;
    private JsonObject me;
    private JsonObject her;

    @Before
    public void setUp() {
        backend = Backend.start();
        her = user("13900000012", 2);
        me = user("13900000011", 1);
        signIn(me);
        MMKV.defaultMMKV().encode("sysInit", new SysInit(android.os.Parcel.obtain())); // as the app's start leaves it
    }

    private JsonObject user(String mobile, int gender) {
        JsonObject u = backend.store.userByMobile(mobile);
        u.addProperty("nickname", "u" + u.get("id").getAsString());
        u.addProperty("gender", gender);
        u.addProperty("complete", 0);
        return u;
    }

    /** The session the login screen leaves: the current user and their token. */
    private void signIn(JsonObject u) {
        User user = new User();
        user.setUser_id(u.get("id").getAsString());
        user.setGender(u.get("gender").getAsInt());
        user.setToken(backend.store.newToken(u));
        MyApplication.getInstance().setUser(user);
    }

    private static ApiService api() {
        return ApiClient.api.service();
    }

    private String id(JsonObject u) {
        return u.get("id").getAsString();
    }

    /** She sends me gifts worth 104 coins (two of the 52-coin gift), with coins given to her. */
    private void herGifts() throws Exception {
        signIn(her);
        backend.store.add(id(her), 104);
        assertEquals(0, api().sendGifts(null, id(me), "g2", "2", "0").execute().body().getCode());
        signIn(me);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /** The screen a row of the mine tab opens, from the app's start (the tabs, then 我的). */
    private static Intent fromMineTab(java.util.function.Function<app.binding2.ScreenHeaderBinding, android.view.View> row) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_more).performClick();
        com.dx.prilalia.fragment.MineFragment[] mine = new com.dx.prilalia.fragment.MineFragment[1];
        waitFor(() -> (mine[0] = (com.dx.prilalia.fragment.MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dx.prilalia.fragment.MineFragment).findFirst().orElse(null)) != null && mine[0].binding != null);
        row.apply(mine[0].binding).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Every text shown under the view. */
    private static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The day's picks the app's start offers, its cards shown, once the reminders before it are closed. */
    private static app.dialog.DayRecommendDialog dayPicks() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        // the reminders before it are closed as a user would, a moment after each shows
        for (int i = 0; i < 40 && fm.findFragmentByTag("DayRecommendDialogFragment") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // the next one shows only 100 ms (on the real clock) after the last one
            while (System.nanoTime() - main.getRemindTime() < 100_000_000L) Thread.sleep(10);
            for (androidx.fragment.app.Fragment f : fm.getFragments()) if (f instanceof androidx.fragment.app.DialogFragment && !"DayRecommendDialogFragment".equals(f.getTag())) ((androidx.fragment.app.DialogFragment) f).dismiss();
        }
        app.dialog.DayRecommendDialog picks = (app.dialog.DayRecommendDialog) fm.findFragmentByTag("DayRecommendDialogFragment");
        assertNotNull(picks);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) picks.binding.recyclerView).getChildCount() > 0);
        return picks;
    }

    // On a fresh start a man is offered the day's picks (reminder 6), and once the operator's 66;
    // the picks dialog lists her with the greetings he has left.
    @Test
    public void dayPicksReachTheManAndListHer() throws Exception {
        backend.store.reminders.computeIfAbsent(id(me), k -> new java.util.ArrayList<>()).add(66);
        assertTrue(api().getReminders(null).execute().body().getData().stream().anyMatch(r -> r.getType() == 66));
        assertTrue(api().getReminders(null).execute().body().getData().stream().noneMatch(r -> r.getType() == 66));

        app.dialog.DayRecommendDialog picks = dayPicks();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) picks.binding.recyclerView;
        assertEquals(her.get("nickname").getAsString(), ((android.widget.TextView) rows.getChildAt(0).findViewById(com.prilalia.app.R.id.name_1)).getText().toString());
        assertTrue(Integer.parseInt(((android.widget.TextView) picks.binding.timeText).getText().toString()) > 0);
    }

    // 换一批 turns the cards over to the next picks, which end the right way round (not mirrored).
    @Test
    public void dayPicksNextBatchIsNotMirrored() throws Exception {
        List<JsonObject> women = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) women.add(user("139000001" + (20 + i), 2));
        try {
            app.dialog.DayRecommendDialog picks = dayPicks();
            ((android.view.View) picks.binding.titleText).performClick();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) picks.binding.recyclerView;
            assertTrue(rows.getChildCount() > 0);
            for (int i = 0; i < rows.getChildCount(); i++) assertEquals(1f, rows.getChildAt(i).getScaleX(), 0f);
        } finally {
            for (JsonObject w : women) w.addProperty("gender", 0); // offered to nobody in the other tests
        }
    }

    // Her voice note floats on my voice-note screen; one without a recording is refused.
    @Test
    public void herVoiceNoteFloatsOnMyScreen() throws Exception {
        signIn(her);
        assertEquals(400, api().createThought("1", "", "5").execute().body().getCode());
        assertEquals(0, api().createThought("1", "http://127.0.0.1/voice/1.aac", "5").execute().body().getCode());
        signIn(me);
        VoiceDanmuActivity a = start(VoiceDanmuActivity.class, null);
        waitFor(() -> a.notes != null);
        assertEquals(1, a.notes.size());
    }

    // The voice note I record on my voice-note screen is uploaded and published; it floats on hers.
    @Test
    public void recordedVoiceNoteIsPublished() throws Exception {
        org.robolectric.Shadows.shadowOf(MyApplication.getInstance()).grantPermissions("android.permission.RECORD_AUDIO");
        VoiceDanmuActivity mine = start(VoiceDanmuActivity.class, null);
        mine.findViewById(com.prilalia.app.R.id.send_btn).performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.VoiceNoteDialog note = (app.dialog.VoiceNoteDialog) mine.getSupportFragmentManager().findFragmentByTag("VoiceNoteSendDialog");
        note.binding.leftIcon.performClick();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        note.binding.rightIcon.performClick();
        note.binding.detailRow.performClick();
        waitFor(() -> "发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        signIn(her);
        VoiceDanmuActivity hers = start(VoiceDanmuActivity.class, null);
        waitFor(() -> hers.notes != null);
        assertEquals(id(me), ((com.dx.prilalia.model.VoiceNote) hers.notes.get(0)).getUser_id());
    }

    // A user I like is listed under "my likes".
    @Test
    public void likedUserShowsInMyLikes() throws Exception {
        assertEquals(0, api().likeUser(null, id(her)).execute().body().getCode());
        MyLikeUsersActivity a = start(MyLikeUsersActivity.class, null);
        waitFor(() -> a.users != null && !a.users.isEmpty());
        assertEquals(1, a.users.size());
    }

    // Her like, comment and visit on my trend and profile are my interactions (发给我的); hers (我发出的) are none of mine.
    @Test
    public void herLikeCommentAndVisitAreMyInteractions() throws Exception {
        String trend = api().createTrend("1", "今天天气很好", "", "", "0", null).execute().body().getData().getTrend_id();
        signIn(her);
        assertEquals(0, api().likeTrend(null, trend).execute().body().getCode());
        assertEquals(0, api().replyTrend(null, trend, "好看").execute().body().getCode());
        api().getUserProfile(id(me)).execute();
        signIn(me);
        com.dx.prilalia.activity.msg.InteractActivity a = start(com.dx.prilalia.activity.msg.InteractActivity.class, null);
        a.binding.secondText.performClick();
        ShadowLooper.idleMainLooper();
        // the tab marks follow the page
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.send_me_sel).getVisibility());
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.my_send_sel).getVisibility());
        waitFor(() -> a.secondFragment.adapter != null && a.firstFragment.adapter != null);
        assertEquals(3, a.secondFragment.items.size());
        assertEquals(0, a.firstFragment.dataList.size());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.secondFragment.binding.data;
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(texts(rows.getChildAt(0)).contains(her.get("nickname").getAsString()));
    }

    // The friends screen opens on 互相喜欢 with its mark alone lit; the mark follows the page to 黑名单.
    @Test
    public void friendsTabMarkFollowsThePage() {
        com.dx.prilalia.activity.msg.FriendsActivity a = start(com.dx.prilalia.activity.msg.FriendsActivity.class, null);
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.black_list_sel).getVisibility());
        a.binding.viewPager.setCurrentItem(1);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.black_list_sel).getVisibility());
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.like_sel).getVisibility());
    }

    // The charm board opens with 周榜's mark alone lit; a tap on 总榜 shows its page and lights its mark.
    @Test
    public void charmBoardTabMarkFollowsThePage() {
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it: the board shows my place once anyone ranks
        CharmScoreActivity a = start(CharmScoreActivity.class, null);
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.tab_2_sel).getVisibility());
        a.findViewById(R.id.tab_2).performClick();
        assertEquals(1, a.binding.pager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tab_2_sel).getVisibility());
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.tab_1_sel).getVisibility());
    }

    // 守护榜 (GuardCharmActivity) opens with its title and three tabs; a tap on 上周榜 shows its page and lights its mark alone.
    @Test
    public void guardBoardOpensAndItsTabsFollowThePage() {
        com.dx.prilalia.activity.guard.GuardCharmActivity a = start(com.dx.prilalia.activity.guard.GuardCharmActivity.class, null);
        assertEquals("守护榜", a.binding.titleBar.titleView.getText().toString());
        a.findViewById(R.id.tab_3).performClick();
        assertEquals(2, a.binding.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tab_3_sel).getVisibility());
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.tab_1_sel).getVisibility());
    }

    // Who opened my profile is among my recent visitors (the mine tab's 最近来访), with the times she came.
    @Test
    public void profileVisitorIsListed() throws Exception {
        int seen = api().getOthersFootmarks(null, "1", "20", null).execute().body().getData().getList().stream() // the backend outlives a test
                .filter(u -> id(her).equals(u.getId())).mapToInt(com.dx.prilalia.model.RecentUser::getVisit_counts).sum();
        signIn(her);
        api().getUserProfile(id(me)).execute();
        api().getUserProfile(id(me)).execute();
        signIn(me);
        RecentVisitorActivity a = start(RecentVisitorActivity.class, fromMineTab(b -> b.overlayLayout));
        waitFor(() -> a.users != null && !a.users.isEmpty());
        assertEquals(1, a.users.size());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.binding.recyclerView;
        waitFor(() -> rows.getChildCount() > 1);
        assertTrue(texts(rows.getChildAt(1)), texts(rows.getChildAt(1)).contains("看了你" + (seen + 2) + "次"));
    }

    // Chance encounters offer the users of the other gender.
    @Test
    public void chanceEncountersOfferTheOtherGender() throws Exception {
        MeetActivity a = start(MeetActivity.class, null);
        waitFor(() -> a.meets != null);
        assertEquals(1, a.meets.size());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.binding.holder;
        waitFor(() -> rows.getChildCount() > 0);
        android.widget.TextView hello = rows.getChildAt(0).findViewById(R.id.add);
        assertEquals("打招呼", hello.getText().toString());
        hello.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("聊一聊", hello.getText().toString());
    }

    // Gifts between two users put them on each other's intimacy list.
    @Test
    public void giftsMakeIntimacy() throws Exception {
        herGifts();
        QinmiUserActivity a = start(QinmiUserActivity.class, null);
        waitFor(() -> a.users != null && !a.users.isEmpty());
        assertEquals(1, a.users.size());
    }

    // Who joins my fan circle shows in "my fans", and the empty list's words and key give way to the row.
    @Test
    public void newFanShowsInMyFans() throws Exception {
        com.dx.prilalia.activity.auth.VerifyJobsTest.passFaceCheck(R.id.go_real); // the circle opens once the real name is verified
        assertEquals(0, api().activateFollower(null).execute().body().getCode());
        signIn(her);
        backend.store.add(id(her), 30);
        assertEquals(0, api().addFollower(id(me), "1").execute().body().getCode());
        signIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFollowUsersActivity.class).putExtra("my_fans", true);
        MyFollowUsersActivity a = start(MyFollowUsersActivity.class, intent);
        waitFor(() -> a.users != null && !a.users.isEmpty());
        assertEquals(1, a.users.size());
        // her row: her name, the day she joined and the day her tier (铁粉, 7 days) ends
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.binding.recyclerView;
        waitFor(() -> rows.getChildCount() > 0);
        java.time.LocalDate today = java.time.LocalDate.now();
        String row = texts(rows.getChildAt(0));
        for (String word : new String[]{her.get("nickname").getAsString(), today + "开通", today.plusDays(7) + "到期"}) assertTrue(row, row.contains(word + "|"));
        assertEquals("铁粉", ((com.dx.prilalia.model.MyFollow) a.users.get(0)).getOpen_type());
        assertTrue(rows.getChildAt(0).isShown());
        assertFalse(a.findViewById(R.id.empty_tv).isShown());
        assertFalse(a.findViewById(R.id.see_txt).isShown());
    }

    /** The screen a tap on the newest system notice's card opens (the msg tab's notice row leads to the notice list). */
    private static Intent openNewestNotice() throws InterruptedException {
        SystemMsgActivity notices = start(SystemMsgActivity.class, null);
        waitFor(() -> notices.binding.recyclerView.getChildCount() > 0);
        notices.binding.recyclerView.getChildAt(0).findViewById(R.id.temp0).performClick();
        return shadowOf(notices).getNextStartedActivity();
    }

    // Her wish to be my 密友 comes as a system notice, whose row opens my 密友 lists; with my 密友 applied
    // for (密友开通申请, my WeChat id) her request is there to agree to (聊聊 then), once: a second answer is refused.
    @Test
    public void fanRequestNoticeOpensMyFans() throws Exception {
        com.dx.prilalia.activity.fans.ApplyEditFansActivity apply = start(com.dx.prilalia.activity.fans.ApplyEditFansActivity.class, null);
        ((android.widget.EditText) apply.binding.wechatEdit).setText("wx_me");
        apply.binding.submitButton.performClick(); // 密友开通申请's 提交
        waitFor(apply::isFinishing);
        signIn(her);
        assertEquals(0, api().addUserFans(id(me)).execute().body().getCode());
        signIn(me);
        Intent next = openNewestNotice();
        assertEquals(MyFansActivity.class.getName(), next.getComponent().getClassName());
        MyFansActivity fans = start(MyFansActivity.class, next);
        waitFor(() -> fans.fansSetting != null);
        assertEquals(1, fans.fansSetting.getCheck_status());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) fans.followingFragment.binding.recyclerView;
        waitFor(() -> rows.getChildCount() > 0);
        com.dx.prilalia.model.FollowUser request = (com.dx.prilalia.model.FollowUser) fans.followingFragment.dataList.get(0);
        assertEquals(id(her), request.getUser_id());
        rows.getChildAt(0).findViewById(R.id.btn1).performClick();
        waitFor(() -> request.getCheck_status() == 1);
        assertEquals("聊聊", ((android.widget.Button) rows.getChildAt(0).findViewById(R.id.btn)).getText().toString());
        assertEquals(400, api().rejectFollow(String.valueOf(request.getFans_record_id())).execute().body().getCode());
        signIn(her);
        assertEquals(1, api().getMyFollows("1", "20", "refresh").execute().body().getData().getList().get(0).getCheck_status());
    }

    // The fan circle's rules page is the server's page under the start data's web host.
    @Test
    public void fanCircleRulesPageIsServed() throws Exception {
        MMKV.defaultMMKV().encode("sysInit", api().initSystem(null).execute().body().getData()); // as the start leaves it
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it
        com.dx.prilalia.activity.fans.UserFanOpenActivity open = start(com.dx.prilalia.activity.fans.UserFanOpenActivity.class, null);
        ((android.view.View) open.binding.selectView).performClick();
        Intent web = shadowOf(open).getNextStartedActivity();
        String page = new String(new java.net.URL(web.getStringExtra("url")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>粉丝圈规则</title>"));
    }

    // Her fan circle shows its tiers; joining without the coins is refused (203), nothing taken.
    @Test
    public void fanCirclePurchaseNeedsCoins() throws Exception {
        signIn(her);
        assertEquals(400, api().activateFollower(null).execute().body().getCode());
        com.dx.prilalia.activity.auth.VerifyJobsTest.passFaceCheck(R.id.go_real);
        assertEquals(0, api().activateFollower(null).execute().body().getCode());
        signIn(me);
        UserFanBuyActivity a = start(UserFanBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFanBuyActivity.class).putExtra("uid", id(her)));
        waitFor(() -> a.fanUserData != null);
        assertEquals(3, a.fanUserData.getFollowers().size());
        assertEquals(203, api().addFollower(id(her), "1").execute().body().getCode());
        assertEquals(0, backend.store.coins(id(me)));
    }

    // Joining her fan circle on its buy page pays her: the 30 coins of 铁粉 are her income (her share), on her account.
    @Test
    public void fanCircleJoinIsHerIncome() throws Exception {
        signIn(her);
        com.dx.prilalia.activity.auth.VerifyJobsTest.passFaceCheck(R.id.go_real);
        assertEquals(0, api().activateFollower(null).execute().body().getCode());
        signIn(me);
        backend.store.add(id(me), 30);
        UserFanBuyActivity a = start(UserFanBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFanBuyActivity.class).putExtra("uid", id(her)));
        waitFor(() -> a.fanUserData != null);
        a.binding.secondShape.performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.FanBadgeDialog buy = (app.dialog.FanBadgeDialog) a.getSupportFragmentManager().findFragmentByTag("DialogBuyFansFragment");
        buy.binding.agreementCheck.performClick();
        buy.binding.jd.performClick();
        waitFor(() -> backend.store.coins(id(me)) == 0);
        signIn(her);
        com.dx.prilalia.activity.account.MyAccountGirlActivity account = start(com.dx.prilalia.activity.account.MyAccountGirlActivity.class, null);
        waitFor(() -> account.accountInfo != null);
        assertEquals("可提现 ¥15", ((android.widget.TextView) account.binding.rightIcon).getText().toString());
    }

    // On the page that opens my fan circle the agreement box only ticks; the agreement's link opens the rules.
    @Test
    public void fanCircleAgreementBoxOnlyTicks() {
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo());
        com.dx.prilalia.activity.fans.UserFanOpenActivity a = start(com.dx.prilalia.activity.fans.UserFanOpenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dx.prilalia.activity.fans.UserFanOpenActivity.class).putExtra("uid", id(me)));
        android.widget.CheckBox box = a.findViewById(R.id.check_box);
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.fsxy).performClick();
        assertEquals(com.prilalia.activity.CommonWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Her fan circle's open page shows its title and the first tier's price and product name on the screen.
    @Test
    public void fanCircleOpenPageShowsTierPrices() throws Exception {
        signIn(her);
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it
        com.dx.prilalia.activity.fans.UserFanOpenActivity a = start(com.dx.prilalia.activity.fans.UserFanOpenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dx.prilalia.activity.fans.UserFanOpenActivity.class).putExtra("uid", id(her)));
        androidx.recyclerview.widget.RecyclerView[] prices = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return a.pages != null && a.pages.get(0).getView() != null && (prices[0] = a.pages.get(0).getView().findViewById(R.id.price_recycler)).getChildCount() > 0;
        });
        assertTrue(texts(a.getWindow().getDecorView()).contains("开通粉丝圈|"));
        android.view.View price = prices[0].getChildAt(0).findViewById(R.id.price);
        int[] at = new int[2];
        price.getLocationInWindow(at);
        assertEquals("30金币", ((android.widget.TextView) price).getText().toString());
        assertEquals("7天", ((android.widget.TextView) prices[0].getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertTrue(at[1] + price.getHeight() <= a.getWindow().getDecorView().getHeight());
    }

    // The week's top sender (at least 100 coins) is her guardian: her mine tab's 守护 shows him above his
    // contribution, with no empty-list notice.
    @Test
    public void topSenderIsMyGuardian() throws Exception {
        backend.store.add(id(me), 104);
        assertEquals(0, api().sendGifts(null, id(her), "g2", "2", "0").execute().body().getCode());
        me.addProperty("avatar", "http://127.0.0.1:" + Backend.port() + "/app/img/me.png");
        signIn(her);
        GuardForGirlActivity a = start(GuardForGirlActivity.class, fromMineTab(b -> b.bodyLayout));
        waitFor(() -> a.firstFragment.adapter != null);
        assertEquals(me.get("nickname").getAsString(), a.firstFragment.guard.getNickname());
        assertEquals(android.view.View.GONE, ((android.view.View) a.firstFragment.binding.emptyLayout).getVisibility());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.firstFragment.binding.recyclerView;
        waitFor(() -> rows.getChildCount() > 1);
        assertTrue(texts(rows.getChildAt(1)).contains("守护值104已进入榜单"));
    }

    // The guard page's look key opens the member's board, which binds its title bar and lists her.
    @Test
    public void guardBoardListsTopSender() throws Exception {
        herGifts();
        com.dx.prilalia.model.MyInfo info = new com.dx.prilalia.model.MyInfo();
        info.setId(id(me));
        info.setNickname("me");
        MyApplication.getInstance().setMyInfo(info);
        GuardForGirlActivity guard = start(GuardForGirlActivity.class, null);
        waitFor(() -> guard.firstFragment.adapter != null);
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) guard.firstFragment.binding.recyclerView;
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.look).performClick();
        GuardListForGirlActivity board = start(GuardListForGirlActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> board.adapter != null);
        assertEquals("me的守护者", ((app.binding2.TitleBarBinding2) board.binding.titleBar).titleView.getText().toString());
        assertEquals(her.get("nickname").getAsString(), ((com.dx.prilalia.model.GuardForGirl) board.list.get(0)).getNickname());
    }

    // A woman's guardian (ten 10-coin gifts this week) is on the guard income board (GuardBoyListActivity) with
    // what he guarded and the one woman; his own row tells his place.
    @Test
    public void guardianIsOnTheGuardIncomeBoard() throws Exception {
        JsonObject he = user("13900000013", 1), she = user("13900000014", 2);
        signIn(he);
        backend.store.add(id(he), 100);
        assertEquals(0, api().sendGifts(null, id(she), "g1", "10", "0").execute().body().getCode());
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo());
        com.dx.prilalia.activity.guard.GuardBoyListActivity a = start(com.dx.prilalia.activity.guard.GuardBoyListActivity.class, null);
        waitFor(() -> a.firstFragment.adapter != null);
        int place = 0;
        while (!id(he).equals(((com.dx.prilalia.model.GuardBoyUser) a.firstFragment.items.get(place)).getId())) place++;
        com.dx.prilalia.model.GuardBoyUser row = (com.dx.prilalia.model.GuardBoyUser) a.firstFragment.items.get(place);
        assertEquals("100", row.getCoins());
        assertEquals("1", row.getServer_count());
        assertEquals("，排名第" + (place + 1), ((android.widget.TextView) a.firstFragment.binding.rankStatusText).getText().toString());
    }

    // Gifts received count as charm: their notice opens my level page, which shows the level they reach;
    // its charm row shows me leading the week's ranking, with the charm the level page shows.
    @Test
    public void giftsReceivedRankMyCharm() throws Exception {
        herGifts();
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it
        Intent next = openNewestNotice();
        assertEquals(MyLevelActivity.class.getName(), next.getComponent().getClassName());
        MyLevelActivity level = start(MyLevelActivity.class, next);
        waitFor(() -> level.charmInfo != null);
        assertEquals("1", level.charmInfo.getMine_level());
        level.binding.ruleText.performClick();
        next = shadowOf(level).getNextStartedActivity();
        assertEquals(CharmScoreActivity.class.getName(), next.getComponent().getClassName());
        CharmScoreActivity a = start(CharmScoreActivity.class, next);
        waitFor(() -> a.firstFragment.trendList != null && !a.firstFragment.trendList.isEmpty());
        assertEquals(me.get("nickname").getAsString(), ((CharmScore) a.firstFragment.trendList.get(0)).getNickname());
        assertEquals(String.valueOf(a.firstFragment.mineScore), level.binding.scoreText.getText().toString());
        // the first place stands on the screen under the tabs, with my name
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) a.firstFragment.binding.recyclerView;
        waitFor(() -> rows.getChildCount() > 0);
        android.view.View first = rows.getChildAt(0).findViewById(R.id.user_id_1);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        assertEquals(me.get("nickname").getAsString(), ((android.widget.TextView) first).getText().toString());
        assertTrue(first.getHeight() > 0 && at[1] + first.getHeight() <= a.getWindow().getDecorView().getHeight());
    }

    // 魅力等级限制 (选择可以联系你的用户等级) lists the user levels her charm level allows (一级 at the first
    // level); the one picked is kept, and the page holds it as her limit.
    @Test
    public void charmLimitPickerListsTheLevelsAndKeepsThePick() throws Exception {
        herGifts();
        com.prilalia.activity.MyLevelNewActivity page = Robolectric.buildActivity(com.prilalia.activity.MyLevelNewActivity.class).setup().visible().get();
        com.dx.prilalia.fragment.CharmLimitFragment charm = page.levelFragment;
        waitFor(() -> charm.charmInfo != null);
        ((android.view.View) charm.binding.levelEntry).performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.LevelDialog picker = (app.dialog.LevelDialog) page.getSupportFragmentManager().findFragmentByTag("LevelCharmSelDialog");
        assertEquals(List.of("一级"), picker.levels);
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) picker.binding.levelList;
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("一级|", texts(rows.getChildAt(0)));
        rows.getChildAt(0).findViewWithTag(0).performClick(); // the row's box, tagged with its place
        ((android.view.View) picker.binding.confirmButton).performClick();
        waitFor(() -> charm.charmInfo.getLevel_info().getLimit_level() == 1);
        assertEquals(1, charm.charmInfo.getLevel_info().getLimit_level());
        assertEquals(1, backend.store.user(id(me)).get("limit_level").getAsInt());
    }

    // A WeChat id pasted into 密友开通申请 with spaces, one of them last, is kept without them.
    @Test
    public void pastedWechatIdLosesItsSpaces() {
        com.dx.prilalia.activity.fans.ApplyEditFansActivity apply = start(com.dx.prilalia.activity.fans.ApplyEditFansActivity.class, null);
        ((android.widget.EditText) apply.binding.wechatEdit).setText("wx me 01 ");
        assertEquals("wxme01", ((android.widget.EditText) apply.binding.wechatEdit).getText().toString());
    }

    // The charm rules (规则) turned with the phone close instead of crashing: their rule was handed over once.
    @Test
    public void charmRulesTurnedWithThePhoneClose() throws Exception {
        org.robolectric.android.controller.ActivityController<MyLevelActivity> level = Robolectric.buildActivity(MyLevelActivity.class).setup();
        waitFor(() -> level.get().charmRule != null);
        level.get().binding.ruleView.performClick();
        ShadowLooper.idleMainLooper();
        level.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, level.get().getSupportFragmentManager().findFragmentByTag("CharmScoreDialogFragment"));
    }
}

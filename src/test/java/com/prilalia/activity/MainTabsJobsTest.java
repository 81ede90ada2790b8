/*
 * Starts MainActivity against a Backend with seeded MMKV values and a signed-in user, then works
 * through each main tab, checking both the screen and the backend store. setUp writes the values
 * start-up would otherwise fetch, registers the user's IM token with IMServer, and clears this
 * class's trend ids before adding v1 and v2, because the store persists. Results reach the UI from
 * real threads, so tests poll through waitFor, which advances the main looper in 25 ms steps.
 * Trend and gift lists in backend.store are read under its lock. find locates fragments by class,
 * including in the child managers of added fragments.
 */
package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AppListDialog;
import com.dx.prilalia.filter.FilterAndSearchActivity;
import com.dx.prilalia.fragment.TrendListFragment2;
import com.dx.prilalia.fragment.VideoFeedFragment;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.model.FUser;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;
import io.rong.imlib.IMServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs a signed-in user reaches: the reminders the backend
 * queues show one at a time, the video tab plays the posted streams, the same-city tab lists the
 * trends once location is allowed, the mine tab shows the user's own page; the filter key of the
 * "心动连麦" channel opens the filter screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    private Backend backend;
    /**
     * The signed-in user's record in the store; tests read its id for ownership, coin and gift
     * checks.
     */
    private JsonObject me;

    @Before
    public void setUp() {
        backend = Backend.start();
        // The device's decoder: every stream is a 15 s video that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("isPrivacyAgreed", true);
        // What the start-up leaves behind: the system parameters, and the guide already seen.
        mmkv.encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        mmkv.encode("guide_video", true);
        mmkv.encode("webInit", new Gson().fromJson("{\"web_share_video\":\"http://127.0.0.1/app/page/share.html\"}", com.dx.prilalia.model.WebInit.class));
        // can_show_channels is stored as a JSON array string of two channels, ids 1 and 3. The
        // filter test later selects the second one, 心动连麦.
        mmkv.encode("can_show_channels", "[" + channel(1, "推荐") + "," + channel(3, "心动连麦") + "]");
        me = backend.store.userByMobile("13900000012");
        me.addProperty("nickname", "小明");
        // The nickname is the one the mine-tab test waits for on screen.
        me.addProperty("complete", 0);
        User user = new User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(backend.store.newToken(me));
        // The IM token is built from the user id and registered with IMServer under that id, so
        // MainActivity's IM connect can be matched to this user.
        user.setRong_token("rong_" + user.getUser_id());
        IMServer.getInstance().registerToken(user.getRong_token(), user.getUser_id());
        mmkv.encode("token", user.getToken());
        MyApplication.getInstance().setUser(user);
        synchronized (backend.store) {
            // Removes any trend whose id is one this class adds (v1, v2, p1, g1, m1, l1).
            // Leftovers from an earlier test would otherwise change the feed order and the page
            // counts.
            backend.store.trends.removeIf(t -> t.get("trend_id").getAsString().matches("v[12]|p1|g1|m1|l1"));
            backend.store.trends.add(trend("v1", "9", "唱跳小美"));
            backend.store.trends.add(trend("v2", "9", "唱跳小美"));
        }
    }

    /**
     * JSON for one channel entry; only id and name vary, and the icon sizes are fixed at 104 by
     * 64.
     */
    private static String channel(int id, String name) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"icon_selected_weight\":104,\"icon_selected_height\":64,"
                + "\"icon_unselected_weight\":104,\"icon_unselected_height\":64}";
    }

    /**
     * Builds a trend record in the backend's shape. id and trend_id share the value, the type is
     * 3, and the one file's URL points at the backend's /video/<id>.mp4. Like, comment and share
     * counts start at "0" as strings, which likes() and the share check read back.
     */
    private static JsonObject trend(String id, String owner, String nickname) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("trend_id", id);
        t.addProperty("user_id", owner);
        t.addProperty("user_nickname", nickname);
        t.addProperty("type", "3");
        t.addProperty("title", "跳一段");
        JsonArray files = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("file_url", "http://127.0.0.1:" + Backend.port() + "/video/" + id + ".mp4");
        files.add(file);
        t.add("content", files);
        t.addProperty("thumb", "");
        t.addProperty("likes_number", "0");
        t.addProperty("comments_number", "0");
        t.addProperty("shares_number", "0");
        return t;
    }

    /** The streams posted so far (the backend lives on across tests), up to a page. */
    private int posted(int pageSize) {
        synchronized (backend.store) {
            // Counts every trend in the store, not only those added here, capped at one page
            // because a page holds at most pageSize trends.
            return Math.min(pageSize, backend.store.trends.size());
        }
    }

    /**
     * Returns the likes_number string of the first trend with that id, or null if none has it;
     * tests wait until it reads 1.
     */
    private String likes(String trendId) {
        synchronized (backend.store) {
            for (JsonObject t : backend.store.trends) {
                if (t.get("trend_id").getAsString().equals(trendId) && t.has("likes_number")) return t.get("likes_number").getAsString();
            }
        }
        return null;
    }

    /**
     * Polls up to 200 rounds, about 5 s of real time, and returns quietly when time runs out, so
     * each call is followed by an assertion that reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The backend answers on real threads; the clock moves in small steps meanwhile.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // A last unbounded idle runs whatever the finished work posted, so the UI reflects it
        // before the assertion.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth first by class through a fragment manager and the child managers of added
     * fragments. Returns the first match in list order, or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void imConnectsRemindersShowOneAtATimeAndTheVideoTabPlaysThePostedStreams() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FragmentManager fm = main.getSupportFragmentManager();
        // The IM connects with the user's token.
        waitFor(() -> main.rongStatus == 1);
        assertEquals(1, main.rongStatus);
        // The teen-mode tip goes first (highest priority) once the user's info is in; the other reminders wait their turn.
        // A reminder that the sign-in list lets through before that info arrives shows alone, and the tip follows it.
        waitFor(() -> !main.noDialogShowing());
        // Takes whichever dialog fragment showed first. If it is not the teen-mode tip, the tip
        // must not be open yet, and the earlier dialog is dismissed after 100 ms so the tip can
        // take its turn.
        Fragment first = fm.getFragments().stream().filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().get();
        if (!"YoungModeTipDialog".equals(first.getTag())) {
            assertEquals(null, fm.findFragmentByTag("YoungModeTipDialog"));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ((androidx.fragment.app.DialogFragment) first).dismiss();
        }
        waitFor(() -> fm.findFragmentByTag("YoungModeTipDialog") != null);
        assertNotNull(fm.findFragmentByTag("YoungModeTipDialog"));
        // Once the tip is showing, remindList must hold no entry of type 110.
        assertTrue(main.remindList.stream().noneMatch(r -> r.getType() == 110));

        // The feed is ready when it holds as many trends as the store has, capped at its page
        // size.
        waitFor(() -> {
            VideoFeedFragment feed = find(fm, VideoFeedFragment.class);
            return feed != null && feed.trendsList.size() == posted(feed.pageSize);
        });
        VideoFeedFragment feed = find(fm, VideoFeedFragment.class);
        assertNotNull(feed);
        assertEquals(posted(feed.pageSize), feed.trendsList.size());
        // Newest first.
        assertEquals("v2", feed.trendsList.get(0).getTrend_id());

        // The like button on the playing page likes the stream on the server.
        feed.getView().findViewById(R.id.video_zan).performClick();
        // The like is checked on the server copy of v2, whose likes_number starts at "0".
        waitFor(() -> "1".equals(likes("v2")));
        assertEquals("1", likes("v2"));
    }

    // The next reminder waits while the teen-mode tip is open, also while another screen hides it.
    @Test
    public void reminderWaitsWhileTheTipIsHiddenBehindAnotherScreen() {
        // The controller is kept so the activity can be paused and stopped after the tip is shown
        // under its tag.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        new app.dialog.YoungModeDialog().show(c.get().getSupportFragmentManager(), "YoungModeTipDialog");
        ShadowLooper.idleMainLooper();
        // Pausing and stopping stand for another screen covering MainActivity. noDialogShowing
        // must still report the tip as open.
        c.pause().stop();
        assertTrue(!c.get().noDialogShowing());
    }

    @Test
    public void aPicturePostPlaysAsASlideshowPageWhoseLikeReachesTheServer() throws Exception {
        JsonObject picture = trend("p1", "9", "唱跳小美");
        // Type 5 marks the picture post. Added after v1 and v2, it is the newest and is expected
        // first in the feed.
        picture.addProperty("type", "5");
        synchronized (backend.store) {
            backend.store.trends.add(picture);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> {
            VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
            return feed != null && feed.viewPager != null && feed.viewPager.getChildCount() > 0;
        });
        VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
        assertEquals("p1", feed.trendsList.get(0).getTrend_id());
        // The picture post still gets a TikTokViewHolder page, read from the page view's tag.
        assertTrue(feed.viewPager.getChildAt(0).getTag() instanceof app.trends.TikTokViewHolder);

        feed.viewPager.getChildAt(0).findViewById(R.id.video_zan).performClick();
        waitFor(() -> "1".equals(likes("p1")));
        assertEquals("1", likes("p1"));
        // The like count shows beside the like key (comment_num), not in the share count (zan_num).
        assertEquals("1", ((TextView) feed.viewPager.getChildAt(0).findViewById(R.id.comment_num)).getText().toString());
        assertEquals("0", ((TextView) feed.viewPager.getChildAt(0).findViewById(R.id.zan_num)).getText().toString());
    }

    // A feed page's share sheet shares it to WeChat friends; the server counts the share.
    @Test
    public void feedPageSharedToWechatIsCounted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> {
            VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
            return feed != null && feed.viewPager != null && feed.viewPager.getChildCount() > 0;
        });
        VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
        android.view.View share = feed.viewPager.getChildAt(0).findViewById(R.id.video_share);
        // The share key carries its Trends as a tag, which gives the id whose count the server
        // should raise.
        String id = ((com.dx.prilalia.model.Trends) share.getTag()).getTrend_id();
        share.performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = feed.getChildFragmentManager().findFragmentByTag("ShareDialogWxFragment");
        // The sheet is found by its tag in the feed's child manager, and its first menu entry is
        // clicked.
        sheet.getView().findViewById(R.id.bottom_menu_1_txt).performClick();
        // Reads shares_number of that trend under the store lock, or null if the trend is gone.
        java.util.function.Supplier<String> shares = () -> {
            synchronized (backend.store) {
                for (JsonObject t : backend.store.trends) if (t.get("trend_id").getAsString().equals(id)) return t.get("shares_number").getAsString();
            }
            return null;
        };
        waitFor(() -> "1".equals(shares.get()));
        assertEquals("1", shares.get());
        // The page shows the new share count beside the share key (zan_num), and its like count (comment_num) stays.
        assertEquals("1", ((TextView) feed.viewPager.getChildAt(0).findViewById(R.id.zan_num)).getText().toString());
        assertEquals("0", ((TextView) feed.viewPager.getChildAt(0).findViewById(R.id.comment_num)).getText().toString());
    }

    // The gift key on the playing page opens the gift picker; the gift given goes to the poster.
    @Test
    public void giftKeyOnThePlayingPageOpensTheGiftPicker() throws Exception {
        // A second user owns the post, so the gift's receiver can be told apart from the giver.
        JsonObject her = backend.store.userByMobile("13900000013");
        JsonObject post = trend("g1", her.get("id").getAsString(), "小美");
        synchronized (backend.store) {
            backend.store.trends.add(post);
        }
        // The giver starts with 10 coins, and the give click must bring the balance to exactly 0.
        backend.store.add(me.get("id").getAsString(), 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> {
            VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
            return feed != null && feed.viewPager != null && feed.viewPager.getChildCount() > 0;
        });
        VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
        feed.getView().findViewById(R.id.video_gift).performClick();
        waitFor(() -> feed.getChildFragmentManager().findFragmentByTag("GiftSelDialogFragment") != null);
        android.app.Dialog picker = ((androidx.fragment.app.DialogFragment) feed.getChildFragmentManager().findFragmentByTag("GiftSelDialogFragment")).getDialog();
        // The picker's give key is looked up only after it exists, so it is waited for as well.
        waitFor(() -> picker.findViewById(R.id.give) != null);
        picker.findViewById(R.id.give).performClick();
        waitFor(() -> backend.store.coins(me.get("id").getAsString()) == 0);
        assertEquals(0, backend.store.coins(me.get("id").getAsString()));
        synchronized (backend.store) {
            // The newest gift record must name the poster as its receiver.
            assertEquals(her.get("id").getAsString(), backend.store.gifts.get(backend.store.gifts.size() - 1).get("to_user_id").getAsString());
        }
    }

    /** The feed's next page (a swipe up) plays the next stream. */
    @Test
    public void theFeedsNextPagePlaysTheNextStream() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> {
            VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
            // Waits for at least two pages and a playing stream before moving on.
            return feed != null && feed.viewPager != null && feed.viewPager.getChildCount() > 1 && feed.currentTrendId != null;
        });
        VideoFeedFragment feed = find(main.getSupportFragmentManager(), VideoFeedFragment.class);
        // Moving the pager to index 1 stands for a swipe up. currentTrendId must then follow to
        // the second trend's id.
        feed.viewPager.setCurrentItem(1);
        String next = feed.trendsList.get(1).getTrend_id();
        waitFor(() -> next.equals(feed.currentTrendId));
        assertEquals(next, feed.currentTrendId);
    }

    @Test
    public void sameCityTabListsTrendsOnceLocationIsAllowed() throws Exception {
        synchronized (backend.store) {
            // m1 belongs to the signed-in user, which gives the list one of its own posts to
            // delete.
            backend.store.trends.add(trend("m1", me.get("id").getAsString(), "小明"));
        }
        // Location permission is granted before the activity starts, since the same-city list
        // waits for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // radiobutton_find switches to the same-city tab.
        main.findViewById(R.id.radiobutton_find).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        waitFor(() -> {
            TrendListFragment2 list = find(fm, TrendListFragment2.class);
            RecyclerView rv = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == posted(list.pageSize);
        });
        TrendListFragment2 list = find(fm, TrendListFragment2.class);
        assertNotNull(list);
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        assertEquals(posted(list.pageSize), rv.getAdapter().getItemCount());
        // A post's avatar opens the poster's profile; 删除 stands on my own post only, and its 确定 deletes it.
        View theirs = row(rv, list.trendList.indexOf(list.trendList.stream().filter(t -> "9".equals(((Trends) t).getUser_id())).findFirst().get()));
        theirs.findViewById(R.id.trend_avatar).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(View.GONE, theirs.findViewById(R.id.trend_delete).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.trend_more).getVisibility());
        View mine = row(rv, list.trendList.indexOf(list.trendList.stream().filter(t -> "m1".equals(((Trends) t).getTrend_id())).findFirst().get()));
        mine.findViewById(R.id.trend_delete).performClick();
        // The confirm dialog is the latest one shown, and its right button confirms.
        ui.dialog.ChoiceDialog ask = (ui.dialog.ChoiceDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这条动态吗？", ask.titleView.getText().toString());
        ask.rightButton.performClick();
        // Waits until the list drops m1, then checks that the store lost it too.
        waitFor(() -> list.trendList.stream().noneMatch(t -> "m1".equals(((Trends) t).getTrend_id())));
        synchronized (backend.store) {
            assertTrue(backend.store.trends.stream().noneMatch(t -> "m1".equals(t.get("trend_id").getAsString())));
        }
    }

    /** The list's row at that place, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling lets the list bind the row. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the next line would throw.
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // The same-city tab's 赞过 list waits for the phone's location fix; the app's own request gets it, and it lists the trends the user liked.
    @Test
    public void sameCityLikedListLoadsWithTheLocationFix() throws Exception {
        synchronized (backend.store) {
            backend.store.trends.add(trend("l1", "9", "唱跳小美"));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_find).performClick();
        // Returns the NearbyTabFragment child list whose listType matches and whose view exists,
        // or null. Here type 0 is read as 最新 and type 1 as 赞过.
        java.util.function.IntFunction<TrendListFragment2> page = type -> {
            com.dx.prilalia.fragment.NearbyTabFragment tab = find(main.getSupportFragmentManager(), com.dx.prilalia.fragment.NearbyTabFragment.class);
            for (Fragment f : tab == null ? List.<Fragment>of() : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof TrendListFragment2 && ((TrendListFragment2) f).listType == type && f.getView() != null) return (TrendListFragment2) f;
            }
            return null;
        };
        // 最新's like key on l1
        waitFor(() -> page.apply(0) != null && page.apply(0).trendList != null && page.apply(0).trendList.stream().anyMatch(t -> "l1".equals(((Trends) t).getTrend_id())));
        TrendListFragment2 latest = page.apply(0);
        RecyclerView latestRows = latest.getView().findViewById(R.id.recyclerView);
        row(latestRows, latest.trendList.indexOf(latest.trendList.stream().filter(t -> "l1".equals(((Trends) t).getTrend_id())).findFirst().get())).findViewById(R.id.trend_like).performClick();
        waitFor(() -> "1".equals(likes("l1")));
        // R.id.like switches the tab to the liked list.
        main.findViewById(R.id.like).performClick();
        // its key is marked (bold), 最新's no longer
        assertTrue(((TextView) main.findViewById(R.id.like)).getTypeface().getStyle() == 1 && ((TextView) main.findViewById(R.id.latest)).getTypeface().getStyle() == 0);
        android.location.LocationManager lm = (android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The location is sent again each round, because the app's request may start only after
        // the tab switch; a single send could arrive before anyone is listening.
        waitFor(() -> {
            shadowOf(lm).simulateLocation(fix); // the phone's GPS (its one location provider on) answers whoever asks
            return page.apply(1) != null && page.apply(1).trendList != null && page.apply(1).trendList.stream().anyMatch(t -> "l1".equals(((Trends) t).getTrend_id()));
        });
        // locationDone and the longitude saved in MMKV show that the location reached the
        // activity.
        assertTrue(main.locationDone);
        assertEquals(121.4737, MMKV.defaultMMKV().decodeDouble("longitude"), 1e-6);
        // v1, which nobody liked, is not on it
        assertTrue(page.apply(1).trendList.stream().noneMatch(t -> "v1".equals(((Trends) t).getTrend_id())));
    }

    @Test
    public void mineTabShowsTheUsersOwnPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // radiobutton_more opens the mine tab, whose nickname should come from the 小明 record set
        // in setUp.
        main.findViewById(R.id.radiobutton_more).performClick();
        waitFor(() -> {
            TextView name = main.findViewById(R.id.nickname);
            return name != null && "小明".contentEquals(name.getText());
        });
        TextView name = main.findViewById(R.id.nickname);
        assertNotNull(name);
        assertEquals("小明", name.getText().toString());
        // Only checks that some gold figure is shown, not its value.
        assertTrue(((TextView) main.findViewById(R.id.my_gold_num)).getText().length() > 0);
    }

    @Test
    public void filterKeyOnTheHeartbeatChannelOpensTheFilterScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> find(main.getSupportFragmentManager(), VideoFeedFragment.class) != null);
        // 心动连麦's word selects its channel, whose key is then marked, 推荐's no longer
        RecyclerView strip = main.findViewById(R.id.tab_rvs);
        // Both channels from can_show_channels must be laid out in the strip before the second one
        // is clicked.
        waitFor(() -> strip.getChildCount() > 1);
        strip.getChildAt(1).findViewById(android.R.id.text1).performClick();
        List<?> tabs = find(main.getSupportFragmentManager(), com.dx.prilalia.fragment.VideoFragment.class).tabs;
        // tabs follows the channel order from setUp, so index 1 is 心动连麦 and index 0 is 推荐.
        assertTrue(((com.dx.prilalia.model.VideoTab) tabs.get(1)).isSel() && !((com.dx.prilalia.model.VideoTab) tabs.get(0)).isSel());
        // With 心动连麦 selected, bt_key must start FilterAndSearchActivity.
        main.findViewById(R.id.bt_key).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FilterAndSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    // The welcome reminder (type 4, AppListDialog) lists its users, the first marked as picked.
    @Test
    public void welcomeReminderListsItsUsers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FUser girl = new FUser();
        girl.setNickname("小美");
        Remind remind = new Remind();
        remind.setList(new ArrayList<>(List.of(girl)));
        // The remind is placed in TempDataUtil before the dialog shows, and the dialog's rows are
        // expected to come from it.
        TempDataUtil.instance().remindAlert = remind;
        AppListDialog dialog = new AppListDialog();
        dialog.show(main.getSupportFragmentManager(), "BoyWelcomeDialog");
        waitFor(() -> dialog.getDialog() != null && ((RecyclerView) dialog.getDialog().findViewById(R.id.recyclerView)).getChildCount() > 0);
        View row = ((RecyclerView) dialog.getDialog().findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("小美", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        // A visible sel_lay1 on the first row is the picked mark.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sel_lay1).getVisibility());
    }

    // A quick upward flick of the charge-pack button moves it and opens no account page.
    @Test
    public void quickFlickOfTheChargePackButtonOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Drains the activities started during start-up, so the check below sees only what the
        // touch starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        View button = main.binding.chargePackLayout;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN at y 400, then UP 40 ms later at y 300: a 100 px upward move in a short time, which
        // must not count as a tap.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 400, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 50, 300, 0));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // A type-2 user's same-city lists come from the sandbox trend list.
    @Test
    public void typeTwoUsersSameCityListsComeFromTheSandboxList() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // The sandbox endpoint's handler records that it was called and answers with an empty
        // page.
        backend.post("api/sandbox/trend_list", Backend.Access.USER, r -> {
            asked.set(true);
            return Backend.Reply.page(List.of(), 0);
        });
        // The user type is changed on the app's user object before MainActivity starts.
        MyApplication.getInstance().getUser_2().setType(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.radiobutton_find).performClick();
        // Passes once the sandbox endpoint is hit; if it never is, the assert fails after
        // waitFor's rounds.
        waitFor(asked::get);
        assertTrue(asked.get());
    }

    // A tab's tag action that fails once takes the next post; once the screen closes, nothing of it stays subscribed.
    @Test
    public void aTabsTagActionThatFailedOnceIsReleasedWhenTheScreenCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitFor(() -> find(c.get().getSupportFragmentManager(), VideoFeedFragment.class) != null);
        // requestManager is the feed fragment's SubscriptionRegistry; handlers registered on it
        // are expected to be released with the screen.
        app.bus.SubscriptionRegistry events = find(c.get().getSupportFragmentManager(), VideoFeedFragment.class).requestManager;
        int[] calls = new int[1];
        // The handler throws on its first call only. The second post must still reach it, for a
        // count of 2.
        events.on("event_tab_test", e -> { if (calls[0]++ == 0) throw new IllegalStateException("once"); });
        app.bus.TagBus.getInstance().post("event_tab_test", "event_tab_test");
        ShadowLooper.idleMainLooper();
        app.bus.TagBus.getInstance().post("event_tab_test", "event_tab_test");
        ShadowLooper.idleMainLooper();
        assertEquals(2, calls[0]);
        // The subject behind the tag is taken before the activity is destroyed, so its observers
        // can be checked afterwards.
        rx.subjects.Subject subject = (rx.subjects.Subject) events.subjectsByTag.get("event_tab_test");
        c.pause().stop().destroy();
        assertTrue(!subject.hasObservers());
    }
}

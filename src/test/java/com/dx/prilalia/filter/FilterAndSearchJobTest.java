package com.dx.prilalia.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import app.search.SearchViewModel;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.Trends;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilalia.activity.MainActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The "心动连麦" channel opens the filter screen on the channel's talent; its page lists
 * just the streams of that talent; its search page finds users by a part of their nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterAndSearchJobTest {
    private Backend backend;
    private JsonObject me;

    @Before
    public void setUp() {
        backend = Backend.start();
        me = backend.store.userByMobile("13800000015");
        MMKV.defaultMMKV().encode("token", backend.store.newToken(me));
        backend.store.userByMobile("13800000016").addProperty("nickname", "爱唱歌的小美");
        synchronized (backend.store) {
            backend.store.trends.removeIf(t -> t.get("id").getAsString().matches("t[12]")); // the server runs on from the test before: each trend once, as a filter list's keys must be
            backend.store.trends.add(trend("t1", 2, "唱跳小美"));
            backend.store.trends.add(trend("t2", 1, "只唱歌"));
        }
    }

    private static JsonObject trend(String id, int talent, String nickname) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("trend_id", id);
        t.addProperty("talent_id", talent);
        t.addProperty("user_id", "9");
        t.addProperty("user_nickname", nickname);
        t.addProperty("thumb", "");
        return t;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The video tab's channel strip names each channel; 心动连麦's word selects it, and its filter key opens the filter screen. */
    @Test
    public void heartbeatChannelByItsWordOpensTheFilter() throws Exception {
        User user = new User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(MMKV.defaultMMKV().decodeString("token"));
        user.setGender(1);
        MyApplication.getInstance().setUser(user);
        MMKV.defaultMMKV().encode("sysInit", new Gson().fromJson("{\"android_latest_version\":\"0.5.0\",\"android_must_update\":\"0\"}", SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        String size = ",\"icon_selected_weight\":104,\"icon_selected_height\":64,\"icon_unselected_weight\":104,\"icon_unselected_height\":64}";
        MMKV.defaultMMKV().encode("can_show_channels", "[{\"id\":1,\"name\":\"推荐\",\"is_selected_male\":1" + size + ",{\"id\":3,\"name\":\"心动连麦\"" + size + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> withText(main.findViewById(R.id.tab_rvs), "心动连麦") != null);
        withText(main.findViewById(R.id.tab_rvs), "心动连麦").performClick();
        View screen = main.getWindow().getDecorView(); // laid out, so the pager makes the channel's page
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 854);
        waitFor(() -> false);
        main.findViewById(R.id.bt_key).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FilterAndSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensOnTheChannelsTalentAndListsItsStreams() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterAndSearchActivity.class);
        intent.putExtra("key_filter_show_type", 2);
        FilterAndSearchActivity activity = Robolectric.buildActivity(FilterAndSearchActivity.class, intent).setup().get();
        waitFor(() -> {
            ViewModel model = activity.getViewModelStore().get("filter_2");
            return model != null && !((SearchViewModel) model).getItems().isEmpty();
        });
        SearchViewModel page = (SearchViewModel) activity.getViewModelStore().get("filter_2");
        assertNotNull(page);
        assertEquals(1, page.getItems().size());
        Trends shown = page.getItems().get(0);
        assertEquals("t1", shown.getTrend_id());
    }

    /** The Compose nodes on the activity's screen that show the text, in the order of the screen's tree (the header's before the page's). */
    private static List<SemanticsNode> shown(Activity a, String text) {
        return nodes(a, n -> {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            return texts != null && texts.size() == 1 && texts.get(0).getText().equals(text);
        });
    }

    private static List<SemanticsNode> nodes(Activity a, Predicate<SemanticsNode> which) {
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest screen = compose(a.getWindow().getDecorView());
        if (screen == null) return out; // not attached yet
        screen.measureAndLayoutForTest(); // what a phone's frame does as it draws (Robolectric draws none): a list makes its rows
        Deque<SemanticsNode> todo = new ArrayDeque<>(List.of(screen.getSemanticsOwner().getRootSemanticsNode()));
        while (!todo.isEmpty()) {
            SemanticsNode n = todo.pop();
            if (which.test(n)) out.add(n);
            todo.addAll(n.getChildren());
        }
        return out;
    }

    /** The Compose view under v. */
    private static RootForTest compose(View v) {
        if (v instanceof RootForTest) return (RootForTest) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RootForTest found = compose(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's touch (down, up 50 ms later) on the middle of the Compose node, given to the activity's window. */
    private static void touch(Activity a, SemanticsNode n) {
        androidx.compose.ui.geometry.Rect b = n.getBoundsInWindow();
        float x = (b.getLeft() + b.getRight()) / 2, y = (b.getTop() + b.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        finger(a, down, MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        finger(a, down, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void finger(Activity a, long down, int action, float x, float y) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        c.pressure = 1;
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        a.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Types the text into the search page's field, as the keyboard's input does, and touches 搜索 beside it (the page's 搜索, after the tab's title in the tree). */
    private static void search(Activity a, String text) {
        nodes(a, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).get(0).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<SemanticsNode> keys = shown(a, "搜索");
        touch(a, keys.get(keys.size() - 1));
    }

    /** Runs the screen's frames, 25 ms of its clock each, while the server answers on its own thread, until done (5 s at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * 筛选's 搜索 tab: a part of a nickname lists its users; a name nobody has then shows 没有找到相关的用户, and no
     * network error, though the row of the search before was in view as it began. The server holds each search
     * answer until the test lets it go, so a page load started beside the search is still waiting when the
     * search's answer shows (a page load cancelled then showed 网络连接断开，请检查网络).
     */
    @Test
    public void searchFindsUsersByPartOfTheirNicknameAndNoneForAMissingName() throws Exception {
        String path = "api/v2_0_0/user/search_users";
        Map<String, Backend.Handler> handlers = ReflectionHelpers.getField(backend, "handlers");
        Backend.Handler answer = handlers.get(path);
        Semaphore answers = new Semaphore(0);
        handlers.put(path, req -> {
            answers.acquireUninterruptibly();
            return answer.handle(req);
        });
        // Frames come as the screen's clock moves on (the spinner of a held search asks for frame after frame, and
        // an idle of the looper whose frames run at once would not end while it spins).
        ShadowChoreographer.setPaused(true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterAndSearchActivity.class);
            intent.putExtra("key_filter_show_type", 2);
            FilterAndSearchActivity activity = Robolectric.buildActivity(FilterAndSearchActivity.class, intent).setup().get();
            settle(() -> !shown(activity, "聊天").isEmpty());
            touch(activity, shown(activity, "搜索").get(0));
            settle(() -> shown(activity, "筛选").isEmpty()); // the pager has come to rest on the search page
            search(activity, "小美");
            answers.release();
            settle(() -> !shown(activity, "爱唱歌的小美").isEmpty());
            assertEquals(1, shown(activity, "爱唱歌的小美").size());
            search(activity, "没有这个人");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            answers.release();
            OkHttpClient client = (OkHttpClient) ApiClient.api.retrofit.callFactory();
            settle(() -> !shown(activity, "没有找到相关的用户").isEmpty() && client.dispatcher().runningCallsCount() == 0);
            assertEquals(1, shown(activity, "没有找到相关的用户").size());
            assertTrue(shown(activity, "爱唱歌的小美").isEmpty());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            answers.release(100);
            handlers.put(path, answer);
        }
    }
}

package com.dx.prilalia.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.search.PagedListViewModel;
import app.search.SearchViewModel;
import com.dx.prilalia.model.SearchUser;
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

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 15: the "心动连麦" channel opens the filter screen on the channel's talent; its page lists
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

    /** The search page's query: the users whose nickname holds it (the screen lists them, or "没有找到相关的用户"). */
    private static java.util.List<Object> search(String query) throws InterruptedException {
        PagedListViewModel page = new PagedListViewModel();
        page.getQuery().setValue(query);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> page.refresh(done));
        return page.getItemsView();
    }

    @Test
    public void searchFindsUsersByPartOfTheirNicknameAndNoneForAMissingName() throws Exception {
        java.util.List<Object> found = search("小美");
        assertEquals(1, found.size());
        assertEquals("爱唱歌的小美", ((SearchUser) found.get(0)).getNickname());
        assertEquals(0, search("没有这个人").size());
    }
}

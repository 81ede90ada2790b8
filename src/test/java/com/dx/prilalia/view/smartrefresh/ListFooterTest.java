/*
 * Covers the app's CommonFooter and CommonHeader as used inside SmartRefreshLayout: the
 * end-of-list footer on an empty trend list, the footer arrow after a load-more, and the header
 * arrow after a pull that skips ahead. The first test signs a user in against Backend, opens
 * UserTrendsActivity and polls the view tree while the list loads from the server. The other two
 * tests drive a bare layout or header directly.
 */
package com.dx.prilalia.view.smartrefresh;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.activity.UserTrendsActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.server.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import refresh.RefreshHelper;

/** A trend list the app sets up (RefreshHelper) ends with the app's own footer and its no-more-data text. */
@RunWith(RobolectricTestRunner.class)
public class ListFooterTest {

    /**
     * Searches the view tree depth first for a CommonFooter whose noMoreData flag is set. A footer
     * without the flag is skipped, so null means the end state has not been reached yet.
     */
    private static CommonFooter footer(View v) {
        if (v instanceof CommonFooter && ((CommonFooter) v).noMoreData) return (CommonFooter) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CommonFooter f = footer(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void emptyTrendListShowsTheEndFooter() throws Exception {
        Backend backend = Backend.start();
        JsonObject me = backend.store.userByMobile("13900000141");
        User user = new User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(backend.store.newToken(me));
        // The user and token are set on the application before the activity is built, so its
        // requests are made as this user.
        MyApplication.getInstance().setUser(user);
        UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTrendsActivity.class).putExtra("uid", me.get("id").getAsString())).setup().get();
        View root = list.getWindow().getDecorView();
        // Polls up to 200 times, 25 ms apart (about 5 s), running main-thread work each round
        // until the no-more-data footer appears. If it never appears, footer(root) below returns
        // null and the check throws.
        for (int i = 0; i < 200 && footer(root) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("已经到底了~", footer(root).titleView.getText().toString());
    }

    @Test
    public void footerArrowShowsAgainAfterALoadMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(-1, -1));
        // RefreshHelper is applied before the layout is attached, and the cast further down
        // expects the layout's footer to be a CommonFooter.
        RefreshHelper.init(activity, layout);
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();
        layout.autoLoadMore();
        // One second of main-looper time lets the load-more start before it is finished. Two more
        // seconds let the finish run out, so the arrow's final visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout.finishLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, ((CommonFooter) layout.getRefreshFooter()).arrowView.getVisibility());
    }

    @Test
    public void headerArrowShowsWhenAPullJumpsPastItsFirstFrame() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonHeader header = new CommonHeader(activity, null);
        // The pull jumps straight from 0.3 to 0.6 between two calls. The arrow must be visible
        // after the second, even though no frame in between was reported.
        header.onMoving(true, 0.3f, 60, 200, 500);
        header.onMoving(true, 0.6f, 120, 200, 500);
        assertEquals(View.VISIBLE, header.arrowView.getVisibility());
    }
}

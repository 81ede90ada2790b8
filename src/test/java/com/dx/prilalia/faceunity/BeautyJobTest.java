/*
 * Signs in a user against the in-process test backend, then opens the beauty screen the way the
 * settings screen does: by tapping its row and building FaceBeautyActivity from the intent that
 * tap started. One test moves the whitening slider, tears the screen down, and checks the value
 * both in the faceunity MMKV store and in a freshly opened screen. The other taps a face-shape
 * option and follows the tip's upgrade button to VipActivity. Rows are found by their visible
 * label text, searched through the view tree.
 */
package com.dx.prilalia.faceunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.setting.SettingActivity;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.User;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The beauty settings screen that settings → 美颜设置 opens, for a signed-in user who is not VIP. */
@RunWith(RobolectricTestRunner.class)
public class BeautyJobTest {

    /**
     * This runs before each test so both screens start signed in. It sets the privacy flag, a user
     * with a fresh token from the backend's store, and an empty MyInfo.
     */
    @Before
    public void setUp() {
        Backend backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        JsonObject user = backend.store.userByMobile("13900000044");
        User u = new User();
        u.setUser_id(user.get("id").getAsString());
        u.setToken(backend.store.newToken(user));
        MyApplication.getInstance().setUser(u);
        MyApplication.getInstance().setMyInfo(new MyInfo());
    }

    /**
     * Fails unless the settings row starts FaceBeautyActivity, then builds the screen from that
     * same intent so any extras it carries reach the screen.
     */
    private static ActivityController<FaceBeautyActivity> openFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.beauty_face_set).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FaceBeautyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FaceBeautyActivity.class, next).setup();
    }

    /** The list row showing name (the row, not its label, hears the tap). */
    private static View item(RecyclerView list, String name) {
        View label = withText(list, name);
        assertNotNull("item " + name, label);
        return (View) label.getParent();
    }

    @Test
    public void aChangedValueIsSavedOnLeaveAndReadBackOnTheNextOpen() {
        ActivityController<FaceBeautyActivity> screen = openFromSettings();
        FaceBeautySkinControlView skin = screen.get().faceUnityView.skinControlView;
        item(skin.findViewById(com.faceunity.nama.R.id.recycler_view), "美白").performClick();
        DiscreteSeekBar bar = skin.seekBar;
        long t = SystemClock.uptimeMillis();
        // A press and release at 80% of the bar's width, at y=1 inside it, sets the slider near
        // that fraction without any drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.8f, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() * 0.8f, 1, 0));
        double chosen = screen.get().faceUnityManager.holder.getParam("color_level");
        // Only a lower bound is checked, because the exact value depends on the bar's steps; 0.6
        // sits below the 0.8 touch point.
        assertTrue("the bar changed the value: " + chosen, chosen > 0.6);

        // Leaving the screen is what stores the settings: the JSON under faceBeautyData in the
        // faceunity MMKV must carry the slider value as colorLevel.
        screen.pause().stop().destroy();
        JsonObject saved = JsonParser.parseString(MMKV.mmkvWithID("faceunity").decodeString("faceBeautyData")).getAsJsonObject();
        assertEquals(chosen, saved.get("colorLevel").getAsDouble(), 1e-9);

        // A second opening reads the stored JSON back into the holder, so the same color_level
        // must come out, within 1e-9.
        FaceBeautyActivity again = openFromSettings().get();
        assertEquals(chosen, again.faceUnityManager.holder.getParam("color_level"), 1e-9);
    }

    @Test
    public void shapeChoicesOfferTheVipPageToAUserWhoIsNotVip() {
        FaceBeautyActivity screen = openFromSettings().get();
        RecyclerView shapes = screen.faceUnityView.shapeControlView.findViewById(com.faceunity.nama.R.id.recycler_view);
        item(shapes, "瘦脸").performClick();
        assertEquals(-1, screen.faceUnityView.shapeControlView.selectedIndex);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull("the VIP tip is shown", tip);
        // Tapping 升级VIP in the tip's window is expected both to finish the beauty screen and to
        // start VipActivity once the looper runs.
        withText(tip.getWindow().getDecorView(), "升级VIP").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals("com.prilalia.activity.VipActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static View withText(View v, String text) {
        // contentEquals compares against any CharSequence, so labels held as spanned text match
        // too; the search is depth-first and stops at the first hit.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

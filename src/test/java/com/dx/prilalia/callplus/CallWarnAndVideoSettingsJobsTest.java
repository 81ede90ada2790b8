package com.dx.prilalia.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dx.prilalia.activity.setting.FeedBackActivity;
import com.dx.prilalia.activity.setting.VideoFpsSettingActivity;
import com.prilalia.activity.CallWarnActivity;
import com.prilalia.activity.CallWarnStopActivity;
import com.prilalia.app.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The call warnings the system's command messages open (as MainReceiveListener starts
 * them): the warning shows the server's message and closes on confirm, back does not close it;
 * the stop notice's second button leads to feedback. The call settings: the settings screen
 * loads them (prices with their options, the date topics), and switches and prices left on the
 * screen reach the server; the video picture settings: the frame rate and resolution
 * picked are what the call SDK is set up with next.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text has its font's height (the picker's wheel rows)
public class CallWarnAndVideoSettingsJobsTest {
    private static Intent warning(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("t", 0).putExtra("message", "请文明通话");
    }

    @Test
    public void warningsShowTheMessageAndLeadOn() {
        CallWarnActivity warn = Robolectric.buildActivity(CallWarnActivity.class, warning(CallWarnActivity.class)).setup().get();
        assertEquals("请文明通话", ((TextView) warn.findViewById(R.id.temp3)).getText().toString());
        assertTrue(warn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!warn.isFinishing());
        warn.findViewById(R.id.temp5).performClick();
        assertTrue(warn.isFinishing());

        CallWarnStopActivity stop = Robolectric.buildActivity(CallWarnStopActivity.class, warning(CallWarnStopActivity.class)).setup().get();
        assertEquals("请文明通话", ((TextView) stop.findViewById(R.id.temp3)).getText().toString());
        stop.findViewById(R.id.temp7).performClick();
        assertTrue(stop.isFinishing());
        assertEquals(FeedBackActivity.class.getName(), shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ruleWarningOpensOnTheMainScreenWhenTheCallConnects() throws Exception {
        com.prilalia.server.Backend backend = com.prilalia.server.Backend.start();
        com.google.gson.JsonObject me = backend.store.userByMobile("13900000431");
        me.addProperty("gender", 2);
        com.google.gson.JsonObject him = backend.store.userByMobile("13900000432");
        him.addProperty("gender", 1);
        com.dx.prilalia.model.User user = new com.dx.prilalia.model.User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(backend.store.newToken(me));
        user.setRong_token("rong_" + user.getUser_id());
        MMKV.defaultMMKV().encode("token", user.getToken());
        MMKV.defaultMMKV().encode("sysInit", new com.google.gson.Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", com.dx.prilalia.model.SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        com.prilalia.app.MyApplication.getInstance().setUser(user);
        com.prilalia.activity.MainActivity main = Robolectric.buildActivity(com.prilalia.activity.MainActivity.class).setup().visible().get();
        for (int i = 0; i < 200 && main.rongStatus != 1; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        backend.store.callCommands.computeIfAbsent(user.getUser_id(), k -> new java.util.ArrayList<>()).add(new String[]{"call_break_rule_warn", "请文明通话"});
        app.network.ApiService api = app.network.ApiClient.api.service();
        String call = api.startCall(him.get("id").getAsString(), "1").execute().body().getData().getCall_id();
        assertEquals(0, api.startCall(call, "room43").execute().body().getCode());
        // the IM command reaches the app on the main thread
        Intent warn = null;
        for (int i = 0; i < 200 && warn == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null && warn == null; next = shadowOf(main).getNextStartedActivity()) {
                if (CallWarnActivity.class.getName().equals(next.getComponent().getClassName())) warn = next;
            }
        }
        assertEquals("请文明通话", warn.getStringExtra("message"));
    }

    /** The next screen of that class the app starts, while the clock moves and the stand-ins answer on their threads. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) return next;
            }
        }
        return null;
    }

    // the stop sent as her call connects ends the call as it says: the server puts the call out of its RTC room,
    // the call SDK hangs up and the app ends the call on its summary
    @Test
    public void ruleStopEndsTheCallOnTheSummary() throws Exception {
        com.prilalia.server.Backend backend = com.prilalia.server.Backend.start();
        CallManager.instance = null;
        com.google.gson.JsonObject me = backend.store.userByMobile("13900000433");
        me.addProperty("gender", 2);
        com.google.gson.JsonObject him = backend.store.userByMobile("13900000434");
        him.addProperty("gender", 1);
        String myId = me.get("id").getAsString(), hisId = him.get("id").getAsString();
        // his app asks the server for the call (he pays, with the coins for a minute)
        backend.store.add(hisId, 60);
        com.dx.prilalia.model.User user = new com.dx.prilalia.model.User();
        user.setUser_id(hisId);
        user.setToken(backend.store.newToken(him));
        com.prilalia.app.MyApplication.getInstance().setUser(user);
        app.network.ApiService api = app.network.ApiClient.api.service();
        String call = api.startCall(myId, "1").execute().body().getData().getCall_id();
        // this phone is hers: the call SDK starts once the IM is connected, as the main screen starts it
        user = new com.dx.prilalia.model.User();
        user.setUser_id(myId);
        user.setGender(2);
        user.setToken(backend.store.newToken(me));
        user.setRong_token("rong_" + myId);
        com.prilalia.app.MyApplication.getInstance().setUser(user);
        com.prilalia.app.MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Robolectric.setupContentProvider(cn.rongcloud.calllib.im.GroupCallContentProvider.class, "com.prilalia.app.groupcall");
        com.prilalia.app.MyApplication.getInstance().initRongIM();
        com.prilalia.app.MyApplication.getInstance().connect_RongIM();
        next(Void.class);
        CallPlusManager2.getInstance().onRongConnected();
        backend.store.callCommands.computeIfAbsent(myId, k -> new java.util.ArrayList<>()).add(new String[]{"call_break_rule_stop", "通话违规已被终止"});
        // his phone (the stand-ins') rings hers; she answers on the ring dialog
        io.rong.imlib.OtherClient.of(hisId).call(myId, 1, "{\"call_id\":\"" + call + "\",\"from_nickname\":\"Bo\"}");
        ReveiveCallDialogActivity dialog = Robolectric.buildActivity(ReveiveCallDialogActivity.class, next(ReveiveCallDialogActivity.class)).setup().get();
        ((android.view.View) dialog.binding.titleText).performClick();
        Robolectric.buildActivity(CallMainActivity.class, next(CallMainActivity.class)).setup();
        for (int i = 0; i < 200 && CallMainActivity.callStatus != 6; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // the call's room reported, the call connects on the server: the stop comes, and the call ends
        assertEquals(0, api.startCall(call, dialog.callId).execute().body().getCode());
        Intent end = next(CallEndActivity.class);
        assertEquals(dialog.callId, end.getStringExtra("room_id"));
    }

    @Test
    public void callSettingsLeftAreSavedOnTheServer() throws Exception {
        com.prilalia.server.Backend backend = com.prilalia.server.Backend.start();
        com.google.gson.JsonObject me = backend.store.userByMobile("13900000451");
        me.addProperty("gender", 2);
        com.dx.prilalia.model.User user = new com.dx.prilalia.model.User();
        user.setUser_id(me.get("id").getAsString());
        user.setGender(2);
        user.setToken(backend.store.newToken(me));
        com.prilalia.app.MyApplication.getInstance().setUser(user);
        // her video price as an earlier visit saved it on the server; nothing cached on this phone
        me.add("settings", com.google.gson.JsonParser.parseString("{\"video_price\":\"90\"}"));
        String cache = user.getUser_id() + "setting";
        MMKV.defaultMMKV().encode(cache, "");
        // a woman's settings screen loads them and opens them
        com.dx.prilalia.activity.setting.SettingActivity settings = Robolectric.buildActivity(com.dx.prilalia.activity.setting.SettingActivity.class).setup().get();
        for (int i = 0; i < 200 && MMKV.defaultMMKV().decodeString(cache).isEmpty(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        settings.findViewById(R.id.call_set_lay).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.dx.prilalia.activity.setting.CallSettingActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.dx.prilalia.activity.setting.CallSettingActivity> screen =
                Robolectric.buildActivity(com.dx.prilalia.activity.setting.CallSettingActivity.class, next).setup();
        assertEquals("90金币/分钟", ((TextView) screen.get().binding.videoPrice).getText().toString());
        // the voice price row offers the server's prices; the one confirmed is shown
        screen.get().findViewById(R.id.audio_price_item).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picker_confirm);
        // the wheel under the title row has room on screen for its items
        com.dx.prilalia.view.pictimeview.WheelView wheel = (com.dx.prilalia.view.pictimeview.WheelView)
                ((android.view.ViewGroup) ((android.view.ViewGroup) confirm.getParent().getParent()).getChildAt(1)).getChildAt(0);
        assertTrue(wheel.getItemCount() == 5 && wheel.getGlobalVisibleRect(new android.graphics.Rect()));
        confirm.performClick();
        assertEquals("30金币/分钟", ((TextView) screen.get().binding.audioPrice).getText().toString());
        // the date topic's dice gives one of the server's topics
        screen.get().findViewById(R.id.video_vip_price_topic_item).performClick();
        android.app.Activity topic = Robolectric.buildActivity(com.dx.prilalia.activity.setting.DateSubjectEditActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        topic.findViewById(R.id.random).performClick();
        assertTrue(((TextView) topic.findViewById(R.id.edit)).getText().length() > 0);
        ((android.widget.Switch) screen.get().binding.videoSwitch).setChecked(false);
        screen.pause();
        for (int i = 0; i < 200 && !me.getAsJsonObject("settings").has("video_switch"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("0", me.getAsJsonObject("settings").get("video_switch").getAsString());
        assertEquals("90", me.getAsJsonObject("settings").get("video_price").getAsString());
        assertEquals("30", me.getAsJsonObject("settings").get("audio_price").getAsString());
    }

    @Test
    public void callSettingsOfANewUserAreSavedOnLeavingAndKept() throws Exception {
        com.prilalia.server.Backend backend = com.prilalia.server.Backend.start();
        com.google.gson.JsonObject me = backend.store.userByMobile("13900000452");
        com.dx.prilalia.model.User user = new com.dx.prilalia.model.User();
        user.setUser_id(me.get("id").getAsString());
        user.setGender(2);
        user.setToken(backend.store.newToken(me));
        com.prilalia.app.MyApplication.getInstance().setUser(user);
        // nothing cached yet: the price rows have no options to offer, leaving still saves
        org.robolectric.android.controller.ActivityController<com.dx.prilalia.activity.setting.CallSettingActivity> screen =
                Robolectric.buildActivity(com.dx.prilalia.activity.setting.CallSettingActivity.class).setup();
        screen.get().findViewById(R.id.audio_price_item).performClick();
        ((android.widget.Switch) screen.get().binding.videoSwitch).setChecked(true);
        screen.pause();
        for (int i = 0; i < 200 && !me.has("settings"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("1", me.getAsJsonObject("settings").get("video_switch").getAsString());
        com.dx.prilalia.activity.setting.CallSettingActivity again =
                Robolectric.buildActivity(com.dx.prilalia.activity.setting.CallSettingActivity.class).setup().get();
        assertTrue(((android.widget.Switch) again.binding.videoSwitch).isChecked());
    }

    @Test
    public void pickedFrameRateAndResolutionAreKept() {
        VideoFpsSettingActivity fps = Robolectric.buildActivity(VideoFpsSettingActivity.class).setup().get();
        fps.findViewById(R.id.fps_30).performClick();
        fps.findViewById(R.id.temp13).performClick();
        fps.findViewById(R.id.confirm_button).performClick();
        assertTrue(fps.isFinishing());
        assertEquals(30, MMKV.defaultMMKV().decodeInt("VideoFps"));
        assertEquals("1280*720", MMKV.defaultMMKV().decodeString("VideoResolution"));
    }
}

package com.dx.prilalia.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dx.prilalia.activity.setting.DateSubjectEditActivity;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.RequestCall;
import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import io.rong.imlib.IMServer;
import io.rong.imlib.RongCoreClientImpl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 39-42 as a signed-in man and woman reach them: a call to a woman asked from a screen's call
 * helper rings her on the server and opens the call screen at her video price; a call coming in
 * rings on the answer dialog, and answering opens the call screen on that call; the random match
 * rings a woman the server lists; the summary of a call shows the other user and sends the rating
 * once the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    private Backend backend;
    private ShadowApplication app;
    private String callerId;
    private String calleeId;
    private String callerToken;

    @Before
    public void setUp() {
        backend = Backend.start();
        // one app process per test: the manager an earlier test built (bound to its looper) goes with it
        CallManager.instance = null;
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        JsonObject caller = backend.store.userByMobile("13900000391");
        caller.addProperty("gender", 1);
        caller.addProperty("complete", 0);
        JsonObject callee = backend.store.userByMobile("13900000392");
        callee.addProperty("gender", 2);
        callee.addProperty("complete", 0);
        callee.addProperty("nickname", "Lan");
        callerId = caller.get("id").getAsString();
        calleeId = callee.get("id").getAsString();
        backend.store.markPaid(backend.store.createOrder(callerId, 100, "10").id);
        User user = new User();
        user.setUser_id(callerId);
        user.setGender(1);
        callerToken = backend.store.newToken(caller);
        user.setToken(callerToken);
        MyApplication.getInstance().setUser(user);
        MyApplication.getInstance().setMyInfo(new MyInfo());
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // the backend answers on its own threads: the clock moves in small steps meanwhile
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = app.getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void videoCallRingsTheCalleeAndOpensTheCallScreen() throws Exception {
        DateSubjectEditActivity screen = Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get();
        screen.callPlusVideo(calleeId, 0);
        Intent call = nextStarted(CallMainActivity.class);
        assertNotNull(call);
        assertEquals(calleeId, call.getStringExtra("out_call_uid"));
        assertEquals(1, call.getIntExtra("call_type", 0));
        RequestCall asked = call.getParcelableExtra("requestCall");
        assertEquals("Lan", asked.getTarget_name());
        assertEquals("60", asked.getTarget_price());

        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, call).setup().get();
        assertEquals(calleeId, callScreen.targetId);
        assertEquals(1, callScreen.callDirection);
    }

    @Test
    public void randomMatchRingsAListedWoman() throws Exception {
        // a woman not in a call (the server lists only those)
        JsonObject free = backend.store.userByMobile("13900000393");
        free.addProperty("gender", 2);
        free.addProperty("complete", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallMatchActivity.class).putExtra("call_type", 1);
        CallMatchActivity match = Robolectric.buildActivity(CallMatchActivity.class, intent).setup().get();
        Intent call = nextStarted(CallMainActivity.class);
        assertNotNull(call);
        JsonObject rung = backend.store.user(call.getStringExtra("out_call_uid"));
        assertEquals(2, rung.get("gender").getAsInt());
        assertEquals("match", call.getStringExtra("from"));
        assertTrue(((TextView) match.binding.matchHint).getText().toString().contains("匹配"));
    }

    @Test
    public void summaryShowsTheCallAndSendsTheRating() throws Exception {
        DateSubjectEditActivity screen = Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get();
        screen.callPlusVideo(calleeId, 0);
        Intent call = nextStarted(CallMainActivity.class);
        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, call).setup().get();
        callScreen.startCallEndActivity();
        Intent end = nextStarted(CallEndActivity.class);
        assertNotNull(end);
        assertEquals(((RequestCall) call.getParcelableExtra("requestCall")).getCall_id(), end.getStringExtra("myCallId"));

        org.robolectric.android.controller.ActivityController<CallEndActivity> summary =
                Robolectric.buildActivity(CallEndActivity.class, end).setup();
        CallEndFragment fragment = (CallEndFragment) summary.get().getSupportFragmentManager().findFragmentById(R.id.end_lay);
        waitFor(() -> fragment.binding != null && ((TextView) fragment.binding.textFour).getText().length() > 0);
        assertEquals("Lan", ((TextView) fragment.binding.textFour).getText().toString());
        fragment.binding.iconOne.performClick();
        summary.get().finish();
        summary.pause().stop().destroy();
        waitFor(() -> false);
        // the rating reached the server: the call cannot be rated twice
        java.net.HttpURLConnection again = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + Backend.port() + "/api/v1_1_2/chat/evaluate_call").openConnection();
        again.setRequestProperty("Authorization", "Bearer " + callerToken);
        again.setDoOutput(true);
        again.getOutputStream().write(("call_id=" + end.getStringExtra("myCallId") + "&level=3").getBytes());
        String reply = new String(again.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("已评价"));
    }

    @Test
    public void incomingCallRingsOnTheAnswerDialogAndAnswerOpensTheCallScreen() throws Exception {
        // this phone is the callee's; the caller is the other IM client in the process
        JsonObject callee = backend.store.user(calleeId);
        User me = new User();
        me.setUser_id(calleeId);
        me.setGender(2);
        me.setToken(backend.store.newToken(callee));
        me.setRong_token("rong-" + calleeId);
        IMServer.getInstance().registerToken("rong-" + calleeId, calleeId);
        IMServer.getInstance().registerToken("rong-" + callerId, callerId);
        MyApplication.getInstance().setUser(me);
        // as the platform does at the app's start: the manifest's provider registers the call module
        Robolectric.setupContentProvider(cn.rongcloud.calllib.im.GroupCallContentProvider.class, "com.prilalia.app.groupcall");
        MyApplication.getInstance().initRongIM();
        MyApplication.getInstance().connect_RongIM();
        waitFor(() -> false);

        RongCoreClientImpl caller = new RongCoreClientImpl();
        caller.connectClient("rong-" + callerId, null);
        Class<?> callbackType = Class.forName("io.rong.imlib.GroupCallListener$GroupCallSignalCallBack");
        // the caller's call SDK asks the signal server for the call (the SDK's own signal channel)
        Object callback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{callbackType}, (p, m, a) -> null);
        Method signal = RongCoreClientImpl.class.getDeclaredMethod("sendGroupCallSignalInfo", String.class, String.class, String.class, callbackType);
        signal.setAccessible(true);
        signal.invoke(caller, calleeId, "startSingleCall", "{\"toUserId\":\"" + calleeId + "\",\"mediaType\":1}", callback);

        Intent ring = nextStarted(ReveiveCallDialogActivity.class);
        assertNotNull(ring);
        ReveiveCallDialogActivity dialog = Robolectric.buildActivity(ReveiveCallDialogActivity.class, ring).setup().get();
        assertEquals(callerId, dialog.callerUserId);
        ((android.view.View) dialog.binding.titleText).performClick();
        Intent answer = nextStarted(CallMainActivity.class);
        assertNotNull(answer);
        assertEquals(dialog.callId, answer.getStringExtra("in_callId"));
        assertEquals(callerId, answer.getStringExtra("callerUId"));
    }
}

package com.dx.prilalia.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import io.rong.imlib.OtherClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Calls as a signed-in man and woman reach them: a call to a woman asked from a screen's call
 * helper rings her on the server and opens the call screen at her video price; the chat's call
 * choice shows her prices and a call type she switched off; a call coming in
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
    public void giftPickersMoreSendsTheTypedCountInTheCall() throws Exception {
        DateSubjectEditActivity screen = Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get();
        screen.callPlusVideo(calleeId, 0);
        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup().get();
        int coins = backend.store.coins(callerId);
        callScreen.binding.giftIcon.performClick();
        waitFor(() -> callScreen.giftDialog != null && callScreen.giftDialog.binding != null);
        ((TextView) callScreen.giftDialog.binding.moreText).performClick();
        ((TextView) callScreen.dialog.findViewById(R.id.edit_num)).setText("3");
        callScreen.dialog.findViewById(R.id.zensong).performClick();
        waitFor(() -> backend.store.coins(callerId) < coins);
        // three roses (10 coins each) to the callee
        assertEquals(coins - 30, backend.store.coins(callerId));
    }

    /** The beauty key of a video call shows the beauty panel over the call. */
    @Test
    public void beautyKeyShowsTheBeautyPanelInAVideoCall() throws Exception {
        DateSubjectEditActivity screen = Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get();
        screen.callPlusVideo(calleeId, 0);
        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup().get();
        callScreen.findViewById(R.id.meiyan_img).performClick();
        waitFor(() -> callScreen.beautyDialog != null && callScreen.beautyDialog.binding != null);
        assertTrue(callScreen.beautyDialog.isAdded());
        assertTrue(callScreen.beautyDialog.binding.value instanceof com.faceunity.nama.ui.FaceUnityView);
    }

    @Test
    public void chatsCallChoiceShowsTheCalleesPricesAndHerSwitchedOffVideo() throws Exception {
        // she turned video calls off in her call settings
        JsonObject callee = backend.store.user(calleeId);
        post(backend.store.newToken(callee), "api/v1/user/save_setting", "video_switch=0");
        JsonObject card = post(callerToken, "api/v2_0_0/chat/chat_info", "target_user_id=" + calleeId).getAsJsonObject("data");
        app.dialog.CallPriceDialog choice = new app.dialog.CallPriceDialog();
        choice.userInfo = new com.google.gson.Gson().fromJson(card, com.dx.prilalia.model.ChatUserInfo.class);
        DateSubjectEditActivity screen = Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get();
        choice.show(screen.getSupportFragmentManager(), "CallTypeDialogFragment");
        ShadowLooper.idleMainLooper();
        assertEquals("未开启", ((TextView) choice.binding.videoPriceText).getText().toString());
        assertEquals("30金币/分钟", ((TextView) choice.binding.voicePriceText).getText().toString());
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
        String reply = post(callerToken, "api/v1_1_2/chat/evaluate_call", "call_id=" + end.getStringExtra("myCallId") + "&level=3").toString();
        assertTrue(reply, reply.contains("已评价"));
    }

    @Test
    public void incomingCallIsAnsweredRunsAndEndsOnTheSummaryWithItsLength() throws Exception {
        // this phone is the callee's (a woman's); the caller is the man's phone the stand-ins hold
        signInAsCallee();

        // the caller's app asks the server for the call, then its call SDK rings this phone
        String serverCall = post(callerToken, "api/v1_1/chat/start_call", "call_id=" + calleeId + "&room_id=1")
                .getAsJsonObject("data").get("call_id").getAsString();
        OtherClient caller = OtherClient.of(callerId);
        caller.call(calleeId, 1, "{\"call_id\":\"" + serverCall + "\",\"from_nickname\":\"Bo\"}");

        Intent ring = nextStarted(ReveiveCallDialogActivity.class);
        assertNotNull(ring);
        ReveiveCallDialogActivity dialog = Robolectric.buildActivity(ReveiveCallDialogActivity.class, ring).setup().get();
        assertEquals(callerId, dialog.callerUserId);
        ((android.view.View) dialog.binding.titleText).performClick();
        Intent answer = nextStarted(CallMainActivity.class);
        assertEquals(dialog.callId, answer.getStringExtra("in_callId"));

        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, answer).setup().get();
        // the answered call names the caller, as the caller's app sent it
        assertEquals("Bo", callScreen.userName);
        waitFor(() -> CallMainActivity.callStatus == 6);
        assertEquals("connected", caller.state);
        // the screen turned to the running call (its texts and art all there)
        assertEquals(android.view.View.VISIBLE, callScreen.binding.connectedLayout.getVisibility());
        // the caller's app reports the room joined: the call is billed from now
        post(callerToken, "api/v1_1/chat/start_call", "call_id=" + serverCall + "&room_id=" + dialog.callId);
        Thread.sleep(1100);
        callScreen.findViewById(R.id.hang_up).performClick();
        ((ui.dialog.ChoiceDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).rightButton.performClick();
        Intent end = nextStarted(CallEndActivity.class);
        assertEquals(dialog.callId, end.getStringExtra("room_id"));
        assertEquals("ended", caller.state);

        CallEndFragment summary = (CallEndFragment) Robolectric.buildActivity(CallEndActivity.class, end).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.end_lay);
        waitFor(() -> summary.binding != null && ((TextView) summary.binding.titleText).getText().length() > 0);
        // the length the server measured from the room joined to the hang-up: a second or more
        assertTrue(((TextView) summary.binding.titleText).getText().toString().matches("00:00:0[1-9]"));
    }

    /** A call missed while a message is unread is noted on the main screen, and the next call rings again. */
    @Test
    public void callMissedWhileAMessageIsUnreadLeavesTheNextCallRinging() throws Exception {
        signInAsCallee();
        MMKV.defaultMMKV().encode("sysInit", new com.google.gson.Gson().fromJson("{\"android_latest_version\":\"0.5.0\"}", com.dx.prilalia.model.SysInit.class));
        MMKV.defaultMMKV().encode("guide_video", true);
        com.prilalia.activity.MainActivity main = Robolectric.buildActivity(com.prilalia.activity.MainActivity.class).setup().visible().get();
        waitFor(() -> main.badgeSize > 0);
        // a message from another user waits unread
        io.rong.imlib.RongCoreClientImpl other = new io.rong.imlib.RongCoreClientImpl();
        other.connectClient(backend.store.userByMobile("13900000394").get("id").getAsString(), null);
        other.sendMessage(io.rong.imlib.model.Message.obtain(calleeId, io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                io.rong.message.TextMessage.obtain("在吗")), null, null, null);

        OtherClient caller = OtherClient.of(callerId);
        caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
        assertNotNull(nextStarted(ReveiveCallDialogActivity.class));
        caller.hangup();
        // the missed call's summary joins the caller's conversation, off the call thread
        waitFor(() -> io.rong.imlib.RongCoreClient.getInstance().getConversationList(io.rong.imlib.model.Conversation.ConversationType.PRIVATE)
                .stream().anyMatch(c -> callerId.equals(c.getTargetId())));
        waitFor(() -> main.binding.tvUnreadCount.getVisibility() == android.view.View.VISIBLE);
        caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
        assertNotNull(nextStarted(ReveiveCallDialogActivity.class));
    }

    /** After a call refused on its ringing screen, the next call is answered and connects. */
    @Test
    public void callAfterARefusedOneConnects() throws Exception {
        signInAsCallee();
        OtherClient caller = OtherClient.of(callerId);
        caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
        ReveiveCallDialogActivity ring = Robolectric.buildActivity(ReveiveCallDialogActivity.class, nextStarted(ReveiveCallDialogActivity.class)).setup().get();
        ((android.view.View) ring.binding.subtitleText).performClick();
        // the end reaches this phone over the IM's threads; the next call comes some moments later
        waitFor(() -> false);

        caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
        ReveiveCallDialogActivity again = Robolectric.buildActivity(ReveiveCallDialogActivity.class, nextStarted(ReveiveCallDialogActivity.class)).setup().get();
        ((android.view.View) again.binding.titleText).performClick();
        Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup().get();
        waitFor(() -> "connected".equals(caller.state));
        assertEquals("connected", caller.state);
        caller.hangup();
        waitFor(() -> CallMainActivity.callStatus != 6);
    }

    /** A call left ringing ends as missed when the answer timer runs out, and the next call rings. */
    @Test
    public void callLeftRingingEndsWhenTheAnswerTimerRunsOut() throws Exception {
        signInAsCallee();
        cn.rongcloud.calllib.utils.TimerUtils.getInstance().setDelay(500);
        try {
            OtherClient caller = OtherClient.of(callerId);
            caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
            assertNotNull(nextStarted(ReveiveCallDialogActivity.class));
            waitFor(() -> "ended".equals(caller.state));
            assertEquals("ended", caller.state);
            waitFor(() -> false);
            caller.call(calleeId, 1, "{\"from_nickname\":\"Bo\"}");
            assertNotNull(nextStarted(ReveiveCallDialogActivity.class));
        } finally {
            cn.rongcloud.calllib.utils.TimerUtils.getInstance().setDelay(60 * 1000);
        }
    }

    @Test
    public void callWithTooFewCoinsIsRefusedAndOpensTheRecharge() throws Exception {
        // the caller has spent every coin
        backend.store.spend(callerId, backend.store.coins(callerId));
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), com.prilalia.activity.HomePageActivity.class).putExtra("uid", calleeId);
        com.prilalia.activity.HomePageActivity screen = Robolectric.buildActivity(com.prilalia.activity.HomePageActivity.class, profile).setup().get();
        screen.callPlusVideo(calleeId, 0);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("RechargeDialog") != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("RechargeDialog"));
        assertEquals(0, backend.store.coins(callerId));
    }

    /** A man short of coins who starts the speed match is offered the recharge, as from the chat. */
    @Test
    public void speedMatchWithTooFewCoinsOpensTheRecharge() throws Exception {
        backend.store.spend(callerId, backend.store.coins(callerId));
        CallMatchActivity match = Robolectric.buildActivity(CallMatchActivity.class).setup().get();
        waitFor(() -> match.getSupportFragmentManager().findFragmentByTag("RechargeDialog") != null);
        assertNotNull(match.getSupportFragmentManager().findFragmentByTag("RechargeDialog"));
    }

    /** In a video call out (here a woman's phone calls the man), his hang-up ends the call. */
    @Test
    public void videoCallOutEndsWhenTheCalleeHangsUp() throws Exception {
        JsonObject her = backend.store.userByMobile("13900000395");
        her.addProperty("gender", 2);
        her.addProperty("complete", 0);
        signInAsWoman(her.get("id").getAsString());
        OtherClient callee = OtherClient.of(callerId);
        Robolectric.buildActivity(DateSubjectEditActivity.class).setup().get().callPlusVideo(callerId, 0);
        CallMainActivity callScreen = Robolectric.buildActivity(CallMainActivity.class, nextStarted(CallMainActivity.class)).setup().get();
        waitFor(() -> "ringing".equals(callee.state));
        // once connected, the call's worker thread is in its first removal of remote views (where it reads the session)
        // while the screen lays out the next remote view, as the threads may meet on a phone
        CountDownLatch inside = new CountDownLatch(1), next = new CountDownLatch(1);
        AtomicBoolean removing = new AtomicBoolean();
        java.util.concurrent.atomic.AtomicInteger added = new java.util.concurrent.atomic.AtomicInteger();
        java.io.PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new java.io.PrintStream(System.out) {
            @Override
            public void println(String line) {
                if ("RCCallPlusWorkThread".equals(Thread.currentThread().getName())) {
                    if (line.contains("(CallPlus)removeVideoView")) removing.set(true);
                    else if (removing.get() && line.contains("getCurrentCallSession") && inside.getCount() > 0) {
                        inside.countDown();
                        await(next);
                    }
                }
                super.println(line);
            }
        };
        callScreen.binding.bigVideoContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (added.incrementAndGet() == 1) await(inside);
                else next.countDown();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        callee.accept();
        // connected: the screen has laid out both users' views
        waitFor(() -> added.get() > 1);
        ShadowLog.stream = log;
        callee.hangup();
        // the hang-up reached the call screen: the call is over (7), the end screen opens
        waitFor(() -> CallMainActivity.callStatus == 7);
        assertEquals(7, CallMainActivity.callStatus);
        her.addProperty("gender", 0); // the server's data outlives the test: she leaves the later tests' match lists
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What the server answers the user of token to a request. */
    private static JsonObject post(String token, String route, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + Backend.port() + "/" + route).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * This phone is the callee's (a woman's), signed in: as the platform does at the app's start, the manifest's
     * provider registers the call module; the call SDK starts once the IM is connected, as MainActivity's connect
     * callback starts it.
     */
    private void signInAsCallee() throws Exception {
        signInAsWoman(calleeId);
    }

    private void signInAsWoman(String id) throws Exception {
        User me = new User();
        me.setUser_id(id);
        me.setGender(2);
        me.setToken(backend.store.newToken(backend.store.user(id)));
        me.setRong_token("rong_" + id);
        MyApplication.getInstance().setUser(me);
        Robolectric.setupContentProvider(cn.rongcloud.calllib.im.GroupCallContentProvider.class, "com.prilalia.app.groupcall");
        MyApplication.getInstance().initRongIM();
        MyApplication.getInstance().connect_RongIM();
        waitFor(() -> false);
        CallPlusManager2.getInstance().onRongConnected();
    }

    /** The summary of a service call: the face tapped is the rating taken, its word alone shown. */
    @Test
    public void serviceSummaryTakesTheFaceTapped() throws Exception {
        Intent end = new Intent(RuntimeEnvironment.getApplication(), CallEndActivity.class)
                .putExtra("myCallId", "1").putExtra("service_id", "1");
        CallEndFragment summary = (CallEndFragment) Robolectric.buildActivity(CallEndActivity.class, end).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.end_lay);
        summary.rootView.findViewById(R.id.star_2).performClick();
        assertEquals(2, summary.selectedTag);
        assertEquals(View.GONE, summary.rootView.findViewById(R.id.star_txt_1).getVisibility());
    }

    /** The call ends (the event listener is released on the SDK's thread) while an invite is being passed on: it is dropped. */
    @Test
    public void inviteArrivingAsTheListenerIsReleasedIsDropped() {
        AtomicBoolean told = new AtomicBoolean();
        cn.rongcloud.callplus.impl.CallPlusEventListenerImpl[] events = {new cn.rongcloud.callplus.impl.CallPlusEventListenerImpl(
                new cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener() {
                    @Override
                    public void onReceivedCall(cn.rongcloud.callplus.api.RCCallPlusSession session, String extra) {
                    }

                    @Override
                    public void onRemoteUserInvited(String callId, java.util.ArrayList<String> invitees, String inviterId) {
                        told.set(true);
                    }
                })};
        // the release lands between the listener check and the forward, here while the invitees are logged
        events[0].onRemoteUserInvited("1", new java.util.ArrayList<String>(java.util.List.of(calleeId)) {
            @Override
            public String toString() {
                events[0].release();
                return super.toString();
            }
        }, callerId);
        assertTrue(!told.get());
    }
}

/*
 * Drives the settings, profile, web-page and account screens of a signed-in user under
 * Robolectric, against an in-process Backend whose store the assertions read directly. setUp
 * starts the backend, signs in the stored user for MOBILE through MyApplication with a fresh store
 * token, and seeds a nickname and a web_logout link. Each test builds activities and drives them
 * with clicks, touches, lifecycle steps or direct bridge calls. It then pumps the main looper with
 * waitFor until the user's JsonObject, a started intent or a toast shows the result. withText and
 * dialogButton find views by their text inside a window's view tree.
 */
package com.dx.prilalia.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.webkit.WebView;
import android.widget.TextView;

import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.User;
import com.dx.prilalia.model.WebInit;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilalia.activity.CommonWebActivity;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.EditNameActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.prilalia.activity.TagSelActivity;
import com.prilalia.activity.ZSKFWebActivity;
import com.prilalia.app.MyApplication;
import app.network.ApiClient;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens the mine tab's settings open, for a signed-in user
 * (the mobile from the login, the profile and the web pages as the start screens keep them).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Mobile whose store record setUp looks up and signs in; the phone-change test also reads the
     * verification code the store issued for it.
     */
    private static final String MOBILE = "13900000063";
    /**
     * Backend returned by Backend.start() in setUp; tests seed its store (latestVersion, avatars,
     * social_media) and read it back to check what the app sent.
     */
    private Backend backend;
    /**
     * The store's live JsonObject for MOBILE; tests wait on and assert its fields (nickname,
     * feedback, settings, voice_sign, unsubscribe_status) to see the server side of each request.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        user = backend.store.userByMobile(MOBILE);
        // Resets the server-side nickname to the same value as the local MyInfo below, so
        // editedNicknameIsSaved starts from 旧昵称 whatever an earlier test saved to this record.
        user.addProperty("nickname", "旧昵称");
        user.remove("voice_sign"); // one under review can't be recorded again
        // Signs the store user in locally: the id and the token both come from the store, so the
        // requests the app makes for MyApplication's user are answered for this record.
        User u = new User();
        u.setUser_id(user.get("id").getAsString());
        u.setToken(backend.store.newToken(user));
        u.setMobile(MOBILE);
        MyApplication.getInstance().setUser(u);
        // Local profile kept at the same nickname as the store, so either source gives the editor
        // 旧昵称.
        MyInfo info = new MyInfo();
        info.setNickname("旧昵称");
        MyApplication.getInstance().setMyInfo(info);
        // Stores a WebInit, parsed by Gson, that has only web_logout set, under the webInit MMKV
        // key.
        MMKV.defaultMMKV().encode("webInit", new Gson().fromJson(
                "{\"web_logout\":\"http://127.0.0.1/app/page/logout.html\"}", WebInit.class));
    }

    /**
     * Polls done up to 200 times, each time running the main looper's queued tasks and sleeping 25
     * ms, so responses from the backend can post back to the UI; the wait caps near 5 s (200 × 25
     * ms). On timeout it returns silently and leaves the caller's assertion to fail. It idles once
     * more after the loop, so work posted by the last response also runs. waitFor(() -> false)
     * always spends the full 5 s.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text. contentEquals is
     * used so that spanned or other CharSequence text also matches. Buttons match too, being
     * TextViews. Returns null when no view in the tree matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Searches only ShadowDialog's latest dialog, so a step must have shown its dialog before
     * calling this. Fails the test when no dialog is shown or no view in it has the text.
     */
    private static View dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", d);
        View b = withText(d.getWindow().getDecorView(), text);
        assertNotNull("dialog button " + text, b);
        return b;
    }

    /** Stealth mode asks a non-VIP to upgrade and stays off; log out signs the user out. */
    @Test
    public void stealthNeedsVipAndLogOutSignsOut() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch stealth = settings.findViewById(R.id.hide_switch);
        // Dispatches a bare ACTION_DOWN at (1,1), with down time and event time both now, rather
        // than a click; the upgrade dialog asserted next must come from this down event alone.
        long now = SystemClock.uptimeMillis();
        stealth.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotNull(dialogButton("升级VIP"));
        assertFalse(stealth.isChecked());
        // Dismissed so that the log-out confirmation shown next becomes the latest dialog for
        // dialogButton.
        ShadowDialog.getLatestDialog().dismiss();

        settings.findViewById(R.id.login_out).performClick();
        dialogButton("确定").performClick();
        // Waits up to 5 s for log-out to finish the screen before the started activity is read.
        waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PhotoWallActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The delete-account button works only after the 15 s countdown, then files the request and shows the pending notice. */
    @Test
    public void deleteAccountAfterCountdown() throws Exception {
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        View confirm = logOff.findViewById(R.id.confirm_button);
        // The first click falls inside the countdown. waitFor(() -> false) pumps the looper for
        // its full 5 s, so any request this click had sent would reach the store before the check
        // that the status is still 0.
        confirm.performClick();
        waitFor(() -> false);
        assertEquals(0, user.get("unsubscribe_status").getAsInt());
        // Advances the main looper's clock by 16 s, past the 15 s countdown, running the ticks it
        // had scheduled so the button becomes active.
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.SECONDS);
        confirm.performClick();
        waitFor(() -> user.get("unsubscribe_status").getAsInt() == 1);
        assertEquals(1, user.get("unsubscribe_status").getAsInt());
        // the account now pending cancellation gets the notice that offers to withdraw it
        Intent notice = shadowOf(logOff.getApplication()).getNextStartedActivity();
        // Read from the application's shadow, which records activities started through the
        // application context.
        assertEquals(com.prilalia.activity.UnsubscribeDialogActivity.class.getName(), notice.getComponent().getClassName());
        // Building the notice from the started intent checks that it can be created with that
        // intent's extras.
        Robolectric.buildActivity(com.prilalia.activity.UnsubscribeDialogActivity.class, notice).setup();
    }

    /** Feedback typed and sent is kept for the user. */
    @Test
    public void feedbackIsSent() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit)).setText("视频卡顿");
        feedback.findViewById(R.id.right_btn).performClick();
        // Waits until the user's store record gains a feedback array, which the send request adds.
        waitFor(() -> user.has("feedback"));
        assertEquals("视频卡顿", user.getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** The code sent to the current number proves the owner before the number can change. */
    @Test
    public void changePhoneFirstProvesTheOwner() throws Exception {
        ChangePhoneActivity1 step1 = Robolectric.buildActivity(ChangePhoneActivity1.class).setup().get();
        // Requests a code for MOBILE; lastCode stays null until the backend has issued one, so the
        // wait ends once the request lands.
        step1.findViewById(R.id.get_code).performClick();
        waitFor(() -> backend.store.lastCode(MOBILE) != null);
        ((EditText) step1.findViewById(R.id.edit_code)).setText(backend.store.lastCode(MOBILE));
        step1.findViewById(R.id.confirm_button).performClick();
        // change_mobile_verified is the store's mark that the owner proved the current number; its
        // presence is all this test checks.
        waitFor(() -> user.has("change_mobile_verified"));
        assertTrue(user.has("change_mobile_verified"));
    }

    /** The new number's 获取验证码 tells an empty or malformed number its own message and sends no code. */
    @Test
    public void newNumberTellsEmptyAndMalformedNumbers() {
        ChangePhoneActivity2 step2 = Robolectric.buildActivity(ChangePhoneActivity2.class).setup().get();
        // Clicked with the phone field still empty, so the empty-number message comes first.
        step2.findViewById(R.id.get_code).performClick();
        // No waitFor here or below: both messages are already shown when the click returns, before
        // any request could be made.
        assertEquals("请输入手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.edit_phone)).setText("12345");
        step2.findViewById(R.id.get_code).performClick();
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Five digits fail the number check, and lastCode for them stays null, showing that no
        // code was requested.
        assertNull(backend.store.lastCode("12345"));
    }

    /** The nickname edited on its screen is saved with the profile. */
    @Test
    public void editedNicknameIsSaved() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // editInfo stays null until the profile has loaded, so the test waits on it before driving
        // the screen.
        waitFor(() -> edit.editInfo != null);
        edit.binding.tagLayout.performClick();
        // tagLayout starts the nickname editor for a result, with the current name as extra s.
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(EditNameActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("旧昵称", open.getStringExtra("s"));

        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, open).setup().get();
        ((EditText) name.findViewById(R.id.edit)).setText("新昵称");
        name.findViewById(R.id.confirm_button).performClick();
        waitFor(name::isFinishing);
        assertTrue(name.isFinishing());
        // Robolectric doesn't pass results between activities built separately, so the result set
        // by EditNameActivity is handed to the editor by hand.
        shadowOf(edit).receiveResult(open, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // On that result the editor saves the profile, changing the store's nickname to 新昵称.
        waitFor(() -> "新昵称".equals(user.get("nickname").getAsString()));
        assertEquals("新昵称", user.get("nickname").getAsString());
    }

    /** The profile editor opens again with the photos saved before, in their order. */
    @Test
    public void savedPhotosShowWhenTheEditorOpensAgain() throws Exception {
        // Two URLs in one comma-separated string; the editor must split them into two entries and
        // keep a.jpg first.
        user.addProperty("avatars", "http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        assertEquals(2, edit.avatars.size());
        assertEquals("http://127.0.0.1/a.jpg", edit.avatars.get(0).geturl());
    }

    /** The social apps' dialog of the profile editor saves the home page link of the first app with none. */
    @Test
    public void socialAppLinkIsSaved() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        // headerTitle opens ThirdAppEditDialog. Idling the looper lets the fragment transaction
        // commit, so findFragmentByTag finds the dialog and its view exists.
        edit.binding.headerTitle.performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("ThirdAppEditDialog")).getView();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("https://www.douyin.com/user/me");
        dialog.findViewById(R.id.confirm_button).performClick();
        // the class's backend outlives each test, and an earlier one may leave the user's link list empty
        waitFor(() -> user.has("social_media") && user.getAsJsonObject("social_media").has("douyin"));
        assertEquals("https://www.douyin.com/user/me", user.getAsJsonObject("social_media").get("douyin").getAsString());
    }

    /** The voice recorded on the screen offering the server's lines goes up to storage and is kept under review. */
    @Test
    public void voiceSignatureIsRecordedAndUploaded() throws Exception {
        // Grants microphone permission up front, so the recorder can start without a permission
        // request.
        shadowOf(MyApplication.getInstance()).grantPermissions("android.permission.RECORD_AUDIO");
        VoiceSignatureActivity voice = Robolectric.buildActivity(VoiceSignatureActivity.class).setup().get();
        // contentList holds the lines fetched from the server; the text asserted next must be one
        // of them.
        waitFor(() -> voice.contentList != null);
        assertNotNull(withText(voice.getWindow().getDecorView(), "你好，很高兴认识你，希望我们能成为朋友。"));
        voice.findViewById(R.id.record_img).performClick();
        // Advances the looper clock 5 s between starting and stopping the recording, giving the
        // during of 5 asserted below.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        voice.findViewById(R.id.record_ing).performClick();
        // ok_lay asks for confirmation in a dialog, and that dialog's submit button sends the
        // recording.
        voice.findViewById(R.id.ok_lay).performClick();
        dialogButton("立即提交").performClick();
        waitFor(() -> user.has("voice_sign"));
        JsonObject sign = user.getAsJsonObject("voice_sign");
        assertEquals(5, sign.get("during").getAsInt());
        // 2 is the check_status this test expects for a sign still under review.
        assertEquals(2, sign.get("check_status").getAsInt());
        // The attachment URL is fetched over HTTP to prove that the upload stored a non-empty
        // file.
        java.net.URLConnection stored = new java.net.URL(sign.get("attachment").getAsString()).openConnection();
        assertTrue(stored.getInputStream().readAllBytes().length > 0);
    }

    /** From the profile editor: the first-time voice-sign guide's confirm opens the recorder. */
    @Test
    public void voiceSignGuideOpensRecorder() throws Exception {
        // voice_sign_guide set to false, so the editor shows its first-time guide.
        MMKV.defaultMMKV().encode("voice_sign_guide", false);
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        // Advances the looper in 100 ms steps, at most 20 times (2 s), until the fragment tagged
        // guide is added, since it is not there as soon as editInfo loads.
        for (int i = 0; i < 20 && edit.getSupportFragmentManager().findFragmentByTag("guide") == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        curtain.VideoPanel guide = (curtain.VideoPanel) edit.getSupportFragmentManager().findFragmentByTag("guide");
        // title_ok in the guide's rootView is the confirm that starts the recorder for a result.
        guide.rootView.findViewById(R.id.title_ok).performClick();
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(VoiceSignatureActivity.class.getName(), open.getComponent().getClassName());
    }

    /** A web page of the server's links names its screen's title through the app's bridge (getTitle). */
    @Test
    public void webPageTitlesItsScreenThroughTheBridge() throws Exception {
        String url = "http://127.0.0.1:" + Backend.port() + "/app/page/rule_normal.html";
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView view = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page is fetched separately to read its bridge call. The regex captures the method
        // name (group 1) and the single-quoted argument string (group 2) of the first
        // _dsbridge.call in it.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("_dsbridge\\.call\\(\"(\\w+)\", '([^']*)'").matcher(page);
        assertTrue(call.find());
        assertNull(withText(web.getWindow().getDecorView(), "帮助中心"));
        // Robolectric doesn't run the page's JavaScript, so the test calls the _dsbridge object
        // registered on the WebView directly. It uses reflection with setAccessible and passes the
        // captured method, the argument and an empty third string.
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method invoke = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, call.group(1), call.group(2), "");
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(web.getWindow().getDecorView(), "帮助中心"));
    }

    /** A social app's page linked on the server shows in the editor and can be removed; the tag picker offers the server's tags. */
    @Test
    public void socialLinkShowsAndTagPickerOffersTags() throws Exception {
        // Links douyin through the API client directly, outside any screen; a code of 0 is taken
        // as success.
        assertEquals(0, ApiClient.api.service().saveSocialMedia("douyin", "https://v.douyin.com/abc").execute().body().getCode());
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        assertEquals("https://v.douyin.com/abc", edit.thirdApps.get(0).getUrl());
        // Removal also goes through the API and is checked in the store's social_media object.
        assertEquals(0, ApiClient.api.service().removeSocialMedia("douyin").execute().body().getCode());
        assertFalse(user.getAsJsonObject("social_media").has("douyin"));

        EditInfoActivity.openTagSelection(edit);
        // The picker is built with no intent of its own after openTagSelection runs. It must list
        // as many tags as the profile's label options, and at least one.
        TagSelActivity tags = Robolectric.buildActivity(TagSelActivity.class).setup().get();
        assertEquals(edit.editInfo.getLabelsOptions().length, tags.allTags.size());
        assertTrue(tags.allTags.size() > 0);
    }

    /** About's 隐私政策 opens the privacy page that this machine's server serves. */
    @Test
    public void aboutPrivacyOpensTheServedPage() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // item_first leads to the privacy page. The url extra of the started page is then fetched
        // from the server to check its text.
        about.findViewById(R.id.item_first).performClick();
        String url = shadowOf(about).getNextStartedActivity().getStringExtra("url");
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("隐私政策"));
    }

    /** About's update check offers the release the server publishes. */
    @Test
    public void aboutUpdateCheckOffersThePublishedRelease() throws Exception {
        // 99.0.0 makes the published release newer than the app. The finally resets it, because
        // the store is shared with later tests.
        backend.store.latestVersion = "99.0.0";
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.item_third).performClick();
            waitFor(() -> about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null);
            assertNotNull(about.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
        } finally {
            backend.store.latestVersion = null;
        }
    }

    /** The mine tab's service page (csc.html beside the help page) opens the chat with the service account. */
    @Test
    public void servicePageOpensTheServiceChat() throws Exception {
        MyApplication.getInstance().initRongIM(); // as the start does
        // Takes the help page link from the server's system init and swaps its last path segment
        // for csc.html. For example, a link ending /app/page/rule_normal.html becomes
        // /app/page/csc.html.
        com.dx.prilalia.model.SysInit init = ApiClient.api.service().initSystem("1").execute().body().getData();
        String help = init.getWebs().getRule_normal();
        String url = help.substring(0, help.lastIndexOf('/')) + "/csc.html";
        ZSKFWebActivity web = Robolectric.buildActivity(ZSKFWebActivity.class, new Intent().putExtra("url", url)).setup().get();
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // This page's call puts single quotes around both arguments, so its pattern differs from
        // the one used for rule_normal.html.
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("_dsbridge\\.call\\('(\\w+)','([^']*)'").matcher(page);
        assertTrue(call.find());
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method invoke = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, call.group(1), call.group(2), "");
        ShadowLooper.idleMainLooper();
        Intent chat = shadowOf(web).getNextStartedActivity();
        // The chat must target the id of the first service account in the init data.
        assertEquals(init.getKefus().get(0).getId(), chat.getStringExtra(io.rong.imkit.utils.RouteUtils.TARGET_ID));
    }

    /** The settings screen loads the user's settings; the privacy switches are saved when the screen is left, and the next open shows them. */
    @Test
    public void privacySwitchesAreSavedAndShownAgain() throws Exception {
        MMKV kv = MMKV.defaultMMKV();
        // Empties the cached settings under the userId-plus-setting key and drops the store's
        // settings, so the screen has to load them. The wait ends when that load has refilled the
        // cache.
        String cache = kv.decodeString("userId") + "setting";
        kv.encode(cache, "");
        user.remove("settings");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> !kv.decodeString(cache).isEmpty());
        settings.findViewById(R.id.privacy_lay).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacySettingActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<PrivacySettingActivity> privacy =
                Robolectric.buildActivity(PrivacySettingActivity.class, next).setup();
        ((Switch) privacy.get().findViewById(R.id.match_switch)).setChecked(true);
        // The switches are saved when the screen is left, so its lifecycle is driven through to
        // destroy instead of any button being clicked.
        privacy.pause().stop().destroy();
        waitFor(() -> user.has("settings") && user.getAsJsonObject("settings").has("match_switch"));
        assertEquals("1", user.getAsJsonObject("settings").get("match_switch").getAsString());
        // add_friend_switch, never touched, is saved as 0 alongside.
        assertEquals("0", user.getAsJsonObject("settings").get("add_friend_switch").getAsString());
        // Opened again with no intent; the switch states shown come from what the save left.
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.match_switch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.add_friend_switch)).isChecked());
    }

    /** The mine tab's guide row opens the platform guide. */
    @Test
    public void mineTabGuideRowOpensTheGuide() throws Exception {
        HelpActivity help = com.dx.prilalia.activity.goldicon.MoneyJobsTest.fromMineTab(R.id.help_lay, 1, HelpActivity.class);
        assertEquals("平台攻略", ((TextView) help.findViewById(R.id.title_title)).getText().toString());
    }

    /** From the talent application (技能认证): the recorder there offers no lines, and a tap on 换一换 leaves it up. */
    @Test
    public void talentVoiceRecorderExchangeTapped() {
        // from_talent true opens the recorder as the talent application does, with no lines
        // offered.
        Intent open = new Intent(MyApplication.getInstance(), VoiceSignatureActivity.class).putExtra("from_talent", true);
        VoiceSignatureActivity voice = Robolectric.buildActivity(VoiceSignatureActivity.class, open).setup().get();
        voice.findViewById(R.id.exchange).performClick();
        // Only checks that the screen is still open after 换一换, since in this mode it has no lines
        // to swap.
        assertFalse(voice.isFinishing());
    }

    /** With no settings loaded yet, the privacy switch turned on is still on when the screen opens again, and the server keeps it. */
    @Test
    public void privacySwitchKeptWithoutLoadedSettings() throws Exception {
        MMKV kv = MMKV.defaultMMKV();
        // Empties only the local settings cache, so the screen has no loaded settings to start
        // from.
        kv.encode(kv.decodeString("userId") + "setting", "");
        org.robolectric.android.controller.ActivityController<PrivacySettingActivity> privacy =
                Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        ((Switch) privacy.get().findViewById(R.id.match_switch)).setChecked(true);
        privacy.pause().stop().destroy();
        org.robolectric.android.controller.ActivityController<PrivacySettingActivity> again =
                Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        assertTrue(((Switch) again.get().findViewById(R.id.match_switch)).isChecked());
        again.pause().stop().destroy();
        // Waits the full 5 s so that the save sent on leaving reaches the store before it is read.
        waitFor(() -> false);
        assertEquals("1", user.getAsJsonObject("settings").get("match_switch").getAsString());
    }

    /** A web page's bridge call to open a page that names no url opens none. */
    @Test
    public void webPageLinkWithoutUrlOpensNoPage() throws Exception {
        String url = "http://127.0.0.1:" + Backend.port() + "/app/page/rule_normal.html";
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, new Intent().putExtra("url", url)).setup().get();
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method invoke = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        invoke.setAccessible(true);
        // Calls toWeb with an argument that has is_back_black but no url; no activity may be
        // started.
        invoke.invoke(bridge, "toWeb", "{\"is_back_black\":\"1\"}", "");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** A failed voice upload, reported on the upload library's worker thread, hides the loading view on the main thread. */
    @Test
    public void failedVoiceUploadHidesLoadingOnMainThread() throws Exception {
        VoiceSignatureActivity voice = Robolectric.buildActivity(VoiceSignatureActivity.class).setup().get();
        View loading = (View) voice.binding.loadingView;
        ((com.dx.prilalia.view.ProgressView) loading).showLoading();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Throwable[] thrown = new Throwable[1];
        // onFailure runs on a plain worker thread, as the upload library reports it, with all null
        // arguments. Any throwable is captured into thrown so it can be asserted on the test
        // thread.
        Thread worker = new Thread(() -> {
            try {
                new VoiceSignatureUploadCallback(voice).onFailure(null, null, null);
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        worker.start();
        worker.join();
        // Runs what the callback posted to the main looper; the loading view is hidden there.
        ShadowLooper.idleMainLooper();
        assertNull(thrown[0]);
        assertEquals(View.GONE, loading.getVisibility());
    }

    /** The pending-cancellation notice turned with the phone (made again, its user handed over once) closes instead of crashing. */
    @Test
    public void cancellationNoticeTurnedWithThePhoneCloses() throws Exception {
        // Hands the signed-in user to TempDataUtil once. recreate then builds a new instance
        // without handing the user over again, and that instance must finish.
        com.dx.prilalia.util.TempDataUtil.instance().user = MyApplication.getInstance().getUser_2();
        org.robolectric.android.controller.ActivityController<com.prilalia.activity.UnsubscribeDialogActivity> notice =
                Robolectric.buildActivity(com.prilalia.activity.UnsubscribeDialogActivity.class).setup();
        notice.recreate();
        assertTrue(notice.get().isFinishing());
    }

    /** The profile editor's voice-sign guide turned with the phone closes instead of crashing: its page was built once. */
    @Test
    public void voiceSignGuideTurnedWithThePhoneCloses() throws Exception {
        MMKV.defaultMMKV().encode("voice_sign_guide", false);
        org.robolectric.android.controller.ActivityController<EditInfoActivity> edit = Robolectric.buildActivity(EditInfoActivity.class).setup();
        waitFor(() -> edit.get().editInfo != null);
        for (int i = 0; i < 20 && edit.get().getSupportFragmentManager().findFragmentByTag("guide") == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(edit.get().getSupportFragmentManager().findFragmentByTag("guide"));
        // recreate rebuilds the editor. After the looper idles, no guide fragment may be restored.
        edit.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(edit.get().getSupportFragmentManager().findFragmentByTag("guide"));
    }

    /** A photo whose upload fails (its file gone) tells the user on 保存 instead of stopping silently. */
    @Test
    public void failedPhotoUploadIsToldOnSave() throws Exception {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        com.dx.prilalia.model.EditAvatar photo = new com.dx.prilalia.model.EditAvatar();
        // A path in the cache dir that was never created, so this photo's upload fails. The avatar
        // image tap saves, and the failure must show as the toast below.
        photo.setPath(new java.io.File(edit.getCacheDir(), "gone.jpg").getPath());
        edit.avatars.add(photo);
        edit.findViewById(R.id.edit_info_avatar_image).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接断开，请检查网络", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

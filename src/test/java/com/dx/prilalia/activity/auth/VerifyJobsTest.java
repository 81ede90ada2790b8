package com.dx.prilalia.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.invite.MyInviteActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import app.dialog.IdentityAuthDialog;

import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
import com.prilalia.activity.MyInviteCodeActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens the mine tab opens for a signed-in user: the invite code page, the
 * invite earnings page, the real-name and photo auths, the city and job pickers (also in the edit
 * profile) and the talent application.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {
    private Backend backend;
    private JsonObject account;

    @Before
    public void setUp() {
        backend = Backend.start();
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        account = signIn("13900000058");
    }

    /** The user of that number, nicknamed "user" and its last two digits, signed in. */
    private JsonObject signIn(String mobile) {
        JsonObject u = backend.store.userByMobile(mobile);
        u.addProperty("gender", 1);
        u.addProperty("nickname", "user" + mobile.substring(9));
        User user = new User();
        user.setGender(1);
        user.setUser_id(u.get("id").getAsString());
        user.setToken(backend.store.newToken(u));
        user.setMobile(mobile);
        MyApplication.getInstance().setUser(user);
        MyApplication.getInstance().setMyInfo(new MyInfo());
        return u;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && String.valueOf(((TextView) v).getText()).contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View shows(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        waitFor(() -> withText(root, text) != null);
        View v = withText(root, text);
        assertNotNull(a.getClass().getSimpleName() + " shows " + text, v);
        return v;
    }

    /** The start's web links, as the app keeps them ("webInit") from the server's init. */
    private static void keepWebLinks() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + Backend.port() + "/api/v2_0_0/public/init").openConnection();
        c.setRequestMethod("POST");
        JsonObject init = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        MMKV.defaultMMKV().encode("webInit", new com.google.gson.Gson().fromJson(init.getAsJsonObject("data").get("webs"), com.dx.prilalia.model.WebInit.class));
    }

    /** A tap on the loaded page's button with that text: its bridge call (_dsbridge.call) as the page's script makes it. */
    private static void tapPageButton(android.webkit.WebView web, String text) throws Exception {
        String html = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_dsbridge\\.call\\('(\\w+)','([^']*)','([^']*)'\\)\">" + text + "<").matcher(html);
        assertTrue(text, m.find());
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, m.group(1), m.group(2), m.group(3));
        ShadowLooper.idleMainLooper();
    }

    /** The invite code page tells the reward; its invite page shares the invite link and opens the earnings page, no rewards yet; withdraw shows the balance and refuses more. */
    @Test
    public void invitePagesShowTheirInfo() throws Exception {
        account.addProperty("alipay_account", "pay@example.com");
        account.addProperty("alipay_real_name", "张三");
        keepWebLinks();
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        shows(code, "你可获得5元奖励");
        // The invite page (the start's web_share) opens the earnings from its "我的邀请" button
        shows(code, "点此邀请好友").performClick();
        Activity page = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteShareWebActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        // Its "邀请好友" button opens the share poster (the invite link's QR), whose link can be copied
        tapPageButton(page.findViewById(R.id.webview), "邀请好友");
        DialogFragment poster = (DialogFragment) ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("InviteShareDialogFragment");
        poster.getDialog().findViewById(R.id.link_lay).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) poster.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        sheet.getDialog().findViewById(R.id.bottom_menu_3_txt).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("&share=third"));
        poster.dismiss();
        tapPageButton(page.findViewById(R.id.webview), "我的邀请");
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shows(earnings, "你还没有奖励哦");
        // The withdraw page opens from the earnings page with the account's balance
        earnings.findViewById(R.id.with_draw_money).performClick();
        android.content.Intent open = shadowOf(earnings).getNextStartedActivity();
        assertEquals(com.dx.prilalia.activity.invite.InviteWithDrawActivity.class.getName(), open.getComponent().getClassName());
        Activity withdraw = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawActivity.class, open).setup().get();
        shows(withdraw, "0.00");
        // more than the balance is refused on the page
        ((EditText) withdraw.findViewById(R.id.edit_num)).setText("100");
        withdraw.findViewById(R.id.confirm_button).performClick();
        assertEquals("余额不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The invite page's 分享海报 draws the poster (a picture this machine serves) with the invite link's QR and hands it to the share sheet. */
    @Test
    public void sharePosterGoesToTheShareSheet() throws Exception {
        keepWebLinks();
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        shows(code, "点此邀请好友").performClick();
        Activity page = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteShareWebActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        tapPageButton(page.findViewById(R.id.webview), "邀请好友");
        DialogFragment poster = (DialogFragment) ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("InviteShareDialogFragment");
        poster.getDialog().findViewById(R.id.share_lay).performClick();
        waitFor(() -> poster.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        DialogFragment sheet = (DialogFragment) poster.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        assertTrue(new java.io.File(sheet.getArguments().getString("img_path")).length() > 0);
    }

    /** Invite money exchanged for coins leaves 我的邀请 and the 提现 it opens again with the balance left. */
    @Test
    public void exchangeShowsTheBalanceLeft() throws Exception {
        account.addProperty("invite_balance", 1000);
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        waitFor(() -> "10.00".contentEquals(earnings.binding.descriptionView.getText()));
        earnings.findViewById(R.id.with_draw_money).performClick();
        Activity withdraw = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawActivity.class, shadowOf(earnings).getNextStartedActivity()).setup().get();
        ((EditText) withdraw.findViewById(R.id.exchange_edit)).setText("50");
        withdraw.findViewById(R.id.exchange_button).performClick();
        waitFor(() -> withdraw.isFinishing() && "5.00".contentEquals(earnings.binding.descriptionView.getText()));
        assertEquals("5.00", earnings.binding.descriptionView.getText().toString());
        earnings.findViewById(R.id.with_draw_money).performClick();
        shows(Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawActivity.class, shadowOf(earnings).getNextStartedActivity()).setup().get(), "5.00");
    }

    /** A second code generated shows in the list beside the first, as the count says. */
    @Test
    public void secondGeneratedCodeShowsInTheList() throws Exception {
        signIn("13900000551");
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        View generate = shows(code, "生成邀请码");
        generate.performClick();
        shows(code, "共生成1个");
        generate.performClick();
        shows(code, "共生成2个");
        assertEquals(2, ((RecyclerView) code.findViewById(R.id.code_recyclerview)).getAdapter().getItemCount());
    }

    /** A friend redeems the user's code in settings; the user's earnings list the friend, whose detail shows the reward. */
    @Test
    public void redeemedCodeShowsInTheEarnings() throws Exception {
        signIn("13900000061");
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        shows(code, "生成邀请码").performClick();
        String coupon = ((TextView) shows(code, "INV")).getText().toString();
        signIn("13900000062");
        com.dx.prilalia.activity.setting.SettingActivity settings = Robolectric.buildActivity(com.dx.prilalia.activity.setting.SettingActivity.class).setup().get();
        settings.findViewById(R.id.lay_invite_code).performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.InputDialog redeem = (app.dialog.InputDialog) settings.getSupportFragmentManager().findFragmentByTag("ExchangeInvitedCodeDialog");
        ((EditText) redeem.binding.primary).setText(coupon);
        ((View) redeem.binding.secondary).performClick();
        JsonObject inviter = backend.store.userByMobile("13900000061");
        waitFor(() -> inviter.has("invite_balance"));
        signIn("13900000061");
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        View row = (View) shows(earnings, "user62").getParent();
        // the list is the refresh layout's content (its load-more pages the earnings)
        assertTrue(isDescendant(row, earnings.binding.refreshLayout));
        row.performClick();
        Activity detail = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteDetailActivity.class, shadowOf(earnings).getNextStartedActivity()).setup().get();
        shows(detail, "注册奖励");
    }

    /**
     * A friend who signs up with the user's invite code (what the share link put on the phone's clipboard)
     * is in the user's earnings, whose detail shows the reward, and puts the user in the ranking; the code of a
     * returning user's login credits nothing.
     */
    @Test
    public void signUpWithInviteCodeCreditsTheInviter() throws Exception {
        String code = com.prilalia.server.Store.inviteCode(signIn("13900000071").get("id").getAsString());
        for (String phone : new String[]{"13900000072", "13900000072"}) {
            assertEquals(0, app.network.ApiClient.api.service().sendSmsCode(phone).execute().body().getCode());
            assertEquals(0, app.network.ApiClient.api.service().login("1", phone, backend.store.lastCode(phone), null, code).execute().body().getCode());
        }
        backend.store.userByMobile("13900000072").addProperty("nickname", "user72");
        backend.store.userByMobile("13900000072").addProperty("gender", 1);
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        View row = (View) shows(earnings, "user72").getParent();
        assertEquals(500, backend.store.userByMobile("13900000071").get("invite_balance").getAsInt());
        row.performClick();
        Activity detail = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteDetailActivity.class, shadowOf(earnings).getNextStartedActivity()).setup().get();
        shows(detail, "注册奖励");
        // 邀请人数 lists the invitee with the name in its name column, the sign-up date beside it
        earnings.findViewById(R.id.tab_2).performClick();
        waitFor(() -> earnings.recordAdapter != null);
        View invitee = (View) shows(earnings, "user72").getParent();
        assertEquals("user72", ((TextView) invitee.findViewById(R.id.user_name)).getText().toString());
        com.dx.prilalia.activity.invite.InviteRankActivity ranking = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteRankActivity.class).setup().visible().get();
        waitFor(() -> ranking.firstFragment.users != null && ranking.firstFragment.rankInfo != null);
        // the people ranking counts the invitee (people, what the row reads)
        assertTrue(ranking.firstFragment.users.stream().anyMatch(u -> "user71".equals(((com.dx.prilalia.model.InviteRankUser) u).getNickname())
                && ((com.dx.prilalia.model.InviteRankUser) u).getInvite_num() == 1));
        assertEquals(1, ranking.firstFragment.rankInfo.getMine_in_rank());
        // the ranking's list is on the screen, below the tabs
        View list = ranking.firstFragment.requireView().findViewById(R.id.recyclerView);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertTrue(list.getHeight() > 0 && at[1] < ranking.getWindow().getDecorView().getHeight());
    }

    private static boolean isDescendant(View v, View ancestor) {
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    /** The city picker lists the provinces and the first one's cities; the job picker its trades. */
    @Test
    public void pickersListCitiesAndJobs() throws Exception {
        CitySelActivity cities = Robolectric.buildActivity(CitySelActivity.class).setup().get();
        RecyclerView provinces = cities.findViewById(R.id.parent);
        waitFor(() -> provinces.getAdapter() != null);
        assertEquals(3, provinces.getAdapter().getItemCount());
        RecyclerView sub = cities.findViewById(R.id.child);
        assertEquals(1, sub.getAdapter().getItemCount());
        JobSelActivity jobs = Robolectric.buildActivity(JobSelActivity.class).setup().get();
        RecyclerView trades = jobs.findViewById(R.id.parent);
        waitFor(() -> trades.getAdapter() != null);
        assertEquals(3, trades.getAdapter().getItemCount());
    }

    /** The questionnaire's done screen shows its rows by their words: 去完善资料 opens 编辑资料, 返回我的 closes it. */
    @Test
    public void questionDoneRowsShowWhereTheyGo() throws Exception {
        QuestionDoneActivity done = Robolectric.buildActivity(QuestionDoneActivity.class).setup().visible().get();
        shows(done, "去完善资料").performClick();
        assertEquals(com.prilalia.activity.EditInfoActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        shows(done, "返回我的").performClick();
        assertTrue(done.isFinishing());
    }

    /** In the edit profile: the city picked in the city picker and the job picked in the wheel are saved to the profile. */
    @Test
    public void editProfileSavesPickedCityAndJob() throws Exception {
        com.prilalia.activity.EditInfoActivity edit = Robolectric.buildActivity(com.prilalia.activity.EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        edit.binding.followLayout.performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("CitySelDialogFragment") != null);
        app.dialog.CityPickerDialog picker = (app.dialog.CityPickerDialog) edit.getSupportFragmentManager().findFragmentByTag("CitySelDialogFragment");
        RecyclerView list = (RecyclerView) picker.binding.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitFor(() -> account.has("city"));
        assertEquals("深圳市", account.get("city").getAsString());
        edit.binding.extraLayout.performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picker_confirm).performClick();
        waitFor(() -> account.has("career"));
        assertEquals("产品经理", account.get("career").getAsString());
    }

    /**
     * Manage talents lists the user's application (a pull lists one made meanwhile); applying
     * needs the photo auth first, then the form offers the server's talent templates.
     */
    @Test
    public void manageTalentsListsApplicationsAndGatesApplying() throws Exception {
        signIn("13900000610");
        com.dx.prilalia.activity.talent.ManageTalentActivity manage = Robolectric.buildActivity(com.dx.prilalia.activity.talent.ManageTalentActivity.class).setup().visible().get();
        shows(manage, "还没有技能");
        assertTrue(app.network.ApiClient.api.getService().applyTalent("1", null, "唱歌", "流行", null, null, null,
                "talent/v1.aac", "12", "15", null).execute().isSuccessful());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) manage.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        shows(manage, "唱歌");
        // its 认证记录 lists the application as the refresh layout's content (a pull reloads it); 查看 opens it
        manage.findViewById(R.id.right_txt).performClick();
        com.dx.prilalia.activity.talent.TalentRecodeActivity records = Robolectric.buildActivity(com.dx.prilalia.activity.talent.TalentRecodeActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(isDescendant(shows(records, "唱歌"), records.findViewById(R.id.smartRefreshLayout)));
        shows(records, "查看").performClick();
        assertEquals(com.dx.prilalia.activity.talent.TalentRecodeInfoActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        manage.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "需要先完成颜值认证才能申请技能认证"));
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
        // the photo auth applied for (waiting for review) lets the application through once the start loads the profile again
        passFaceCheck(R.id.go_beautiful);
        assertEquals(0, app.network.ApiClient.api.getService().applyArtist(null, "artist/p1.jpg", null, null).execute().body().getCode());
        MyApplication.getInstance().setMyInfo(app.network.ApiClient.api.service().getMyHome(null).execute().body().getData());
        manage.findViewById(R.id.add_button).performClick();
        ApplyTalentActivity apply = Robolectric.buildActivity(ApplyTalentActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        shows(apply, "唱歌");
        // the 技能说明 row opens its editor
        apply.findViewById(R.id.des_view).performClick();
        assertEquals(com.prilalia.activity.EditIntroductionActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    /** Editing a talent from 技能管理 fills the form with its pictures, and their title counts them. */
    @Test
    public void editedTalentCountsItsPictures() throws Exception {
        signIn("13900000611");
        assertTrue(app.network.ApiClient.api.getService().applyTalent("1", null, "唱歌", "流行", "talent/p1.jpg,talent/p2.jpg", null, null,
                "talent/v1.aac", "12", "15", null).execute().isSuccessful());
        com.dx.prilalia.activity.talent.ManageTalentActivity manage = Robolectric.buildActivity(com.dx.prilalia.activity.talent.ManageTalentActivity.class).setup().visible().get();
        shows(manage, "编辑").performClick();
        ApplyTalentActivity apply = Robolectric.buildActivity(ApplyTalentActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        shows(apply, "图片介绍（2/9）");
        // the talent loads complete, so 提交 takes it
        assertTrue(apply.findViewById(R.id.confirm_button).isEnabled());
    }

    /** A touch on 提交 on a fresh 技能认证 form, before any choice, does nothing (the key is off until the form is complete). */
    @Test
    public void freshTalentFormsSubmitIsOff() throws Exception {
        ApplyTalentActivity apply = Robolectric.buildActivity(ApplyTalentActivity.class).setup().get();
        shows(apply, "唱歌");
        View submit = apply.findViewById(R.id.confirm_button);
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(!submit.isEnabled() && !apply.isFinishing());
    }

    /** With the photo auth passed (the operator's review), 成为达人 marks it 已认证 and opens the talent row (可申请). */
    @Test
    public void becomeTalentShowsThePassedPhotoAuth() throws Exception {
        account.addProperty("artist_auth", 1);
        BuyRealAuthActivity screen = Robolectric.buildActivity(BuyRealAuthActivity.class).setup().get();
        shows(screen, "可申请");
        assertTrue(screen.findViewById(R.id.beautiful_done).isShown());
    }

    /** Right after the photo auth is submitted (its submit's event), 我的认证 marks it in review (amber), not passed, with 预计需要5～15分钟 as on reopening. */
    @Test
    public void submittedPhotoAuthShowsInReview() throws Exception {
        RealAuthInputActivity auth = Robolectric.buildActivity(RealAuthInputActivity.class).setup().get();
        app.bus.TagBus.getInstance().post("event_beautiful_doing", "event_beautiful_doing");
        ShadowLooper.idleMainLooper();
        android.widget.ImageView mark = auth.findViewById(R.id.beautiful_done);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(0xFFFFB300, ((android.graphics.drawable.GradientDrawable) mark.getDrawable()).getColor().getDefaultColor());
        shows(auth, "预计需要5～15分钟");
    }

    /**
     * A details page's month row (here the withdrawal records') opens the month picker on the
     * month shown; its 确定 gives that month back.
     */
    @Test
    public void withdrawRecordsMonthRowOpensThePicker() throws Exception {
        com.dx.prilalia.activity.invite.InviteWithDrawListActivity records = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawListActivity.class).setup().get();
        ((TextView) records.findViewById(R.id.date_text)).setText("2024年03月");
        records.findViewById(R.id.month_lay).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.dialog_picker_confirm).performClick();
        assertEquals("2024年03月", ((TextView) records.findViewById(R.id.date_text)).getText().toString());
    }

    /**
     * Name and ID number start the real-name check; the face check (the SDK stand-in
     * never passes on its own) fails to the fail screen and the account stays unverified.
     */
    @Test
    public void realNameFaceCheckDoesNotPassOnItsOwn() throws Exception {
        RealAuthInputActivity auth = Robolectric.buildActivity(RealAuthInputActivity.class).setup().get();
        auth.findViewById(R.id.go_real).performClick();
        waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("AuthInputDialogFragment") != null);
        IdentityAuthDialog form = (IdentityAuthDialog) auth.getSupportFragmentManager().findFragmentByTag("AuthInputDialogFragment");
        ((CheckBox) form.binding.titleText).setChecked(true);
        ((EditText) form.binding.listView).setText("张三");
        // a malformed ID number is refused before anything is sent
        ((EditText) form.binding.subtitleText).setText("11010119900101");
        ((View) form.binding.container).performClick();
        assertEquals("请输入18位身份证号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) form.binding.subtitleText).setText("110101199001011234");
        ((View) form.binding.container).performClick();
        waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("AuthTipDialogFragment") != null);
        assertEquals("张三", account.get("certify_name").getAsString());
        View tip = ((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("AuthTipDialogFragment")).getView();
        tip.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(RealAuthFailActivity.class.getName(), shadowOf(auth).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(0, account.get("real_name_auth").getAsInt());
    }

    /**
     * What the user does on the auth screen (实名认证 on the mine tab, with the profile the start loaded) from the
     * key given: name and ID number, then the tip's confirm starts the face check, which the person in front of
     * the camera passes (the start command's face:pass). Returns the screen, which has started the next one.
     */
    public static RealAuthInputActivity passFaceCheck(int key) throws Exception {
        MyApplication.getInstance().setMyInfo(app.network.ApiClient.api.service().getMyHome(null).execute().body().getData());
        RealAuthInputActivity auth = Robolectric.buildActivity(RealAuthInputActivity.class).setup().get();
        auth.findViewById(key).performClick();
        waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("AuthInputDialogFragment") != null);
        IdentityAuthDialog form = (IdentityAuthDialog) auth.getSupportFragmentManager().findFragmentByTag("AuthInputDialogFragment");
        ((CheckBox) form.binding.titleText).setChecked(true);
        ((EditText) form.binding.listView).setText("张三");
        // the number's 17th digit tells the gender (odd: a man), which must be the account's
        ((EditText) form.binding.subtitleText).setText(MyApplication.getInstance().getMyInfo().getGender() == 2 ? "110101199001011244" : "110101199001011234");
        ((View) form.binding.container).performClick();
        waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("AuthTipDialogFragment") != null);
        com.alipay.face.api.ZIMFacade.setNextResponseCode(com.alipay.face.api.ZIMFacade.ZIM_RESPONSE_SUCCESS);
        ((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("AuthTipDialogFragment")).getView().findViewById(R.id.confirm_button).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        return auth;
    }

    /**
     * The photo auth asks for the real name first; once the face check passes the account is verified and the photo
     * auth opens, whose examples (two pictures, a video) the server serves.
     */
    @Test
    public void photoAuthOpensOnceTheFaceCheckPasses() throws Exception {
        account = signIn("13900000059");
        RealAuthInputActivity auth = passFaceCheck(R.id.go_beautiful);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(BeautifulAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, account.get("real_name_auth").getAsInt());
        assertEquals(1, MyApplication.getInstance().getMyInfo().getAuth_real_name());
        BeautifulAuthActivity photoAuth = Robolectric.buildActivity(BeautifulAuthActivity.class, next).setup().get();
        for (TextView example : new TextView[]{photoAuth.binding.sampleText1, photoAuth.binding.sampleText2}) {
            example.performClick();
            java.util.List<?> pictures = (java.util.List<?>) shadowOf(photoAuth).getNextStartedActivity().getSerializableExtra("imgposlist");
            String url = ((com.dx.prilalia.commonview.photo.show.entity.ImageInfos) pictures.get(0)).url;
            assertNotNull(url, javax.imageio.ImageIO.read(new java.net.URL(url)));
        }
        photoAuth.binding.sampleText3.performClick();
        java.net.URLConnection video = new java.net.URL(shadowOf(photoAuth).getNextStartedActivity().getStringExtra("url")).openConnection();
        assertEquals("video/mp4", video.getContentType());
    }

    /** A woman's mine tab opens the host's weekly data page, which lists this week's figures from the server. */
    @Test
    public void weeklyDataShowsThisWeek() throws Exception {
        com.dx.prilalia.activity.account.MyDataActivity data = com.dx.prilalia.activity.goldicon.MoneyJobsTest.fromMineTab(
                R.id.my_data_lay, 2, com.dx.prilalia.activity.account.MyDataActivity.class);
        shows(data, "本周礼物收益");
    }

    /** On 我的邀请 the mark sits under the tab picked: 邀请人数 once it is tapped, not under 邀请奖励. */
    @Test
    public void inviteTabMarkFollowsThePickedTab() {
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        earnings.findViewById(R.id.tab_2).performClick();
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.tab_2_sel).getVisibility());
        assertEquals(View.GONE, earnings.findViewById(R.id.tab_1_sel).getVisibility());
    }

    /** On a phone set to Turkish the withdraw records open with their month row (the screen's layout is found by its name). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "tr-rTR")
    public void withdrawRecordsOpenOnATurkishPhone() {
        com.dx.prilalia.activity.invite.InviteWithDrawListActivity records = Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawListActivity.class).setup().get();
        assertNotNull(records.findViewById(R.id.month_lay));
    }

    /** A province without cities (no "child" in the reply) goes back to the caller at once, with no city. */
    @Test
    public void cityPickerReturnsProvinceWithoutCities() throws Exception {
        CitySelActivity cities = Robolectric.buildActivity(CitySelActivity.class).setup().visible().get();
        RecyclerView provinces = cities.findViewById(R.id.parent);
        waitFor(() -> provinces.getChildCount() == 3);
        ((com.dx.prilalia.model.City) cities.cities.get(2)).setSub(null);
        provinces.getChildAt(2).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("广东", shadowOf(cities).getResultIntent().getStringExtra("sel_province_name"));
        assertEquals("", shadowOf(cities).getResultIntent().getStringExtra("sel_city_name"));
    }

    /** In the edit profile: a province without cities (no "child" in the reply) is saved as the profile's city. */
    @Test
    public void editProfileSavesProvinceWithoutCities() throws Exception {
        // its own user: the class's backend outlives each test, and the other city test saves to the usual one
        account = signIn("13900000600");
        com.prilalia.activity.EditInfoActivity edit = Robolectric.buildActivity(com.prilalia.activity.EditInfoActivity.class).setup().get();
        waitFor(() -> edit.editInfo != null);
        edit.binding.followLayout.performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("CitySelDialogFragment") != null);
        app.dialog.CityPickerDialog picker = (app.dialog.CityPickerDialog) edit.getSupportFragmentManager().findFragmentByTag("CitySelDialogFragment");
        RecyclerView list = (RecyclerView) picker.binding.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        ((com.dx.prilalia.model.City) picker.cities.get(2)).setSub(null);
        list.getChildAt(2).performClick();
        waitFor(() -> account.has("city"));
        assertEquals("广东", account.get("city").getAsString());
    }

    /** A talent's order dialog, opened from its row on her profile and turned with the phone, closes instead of crashing. */
    @Test
    public void talentOrderTurnedWithThePhoneCloses() throws Exception {
        JsonObject seller = signIn("13900000611");
        assertTrue(app.network.ApiClient.api.getService().applyTalent("1", null, "唱歌", "流行", null, null, null,
                "talent/v1.aac", "12", "15", null).execute().isSuccessful());
        signIn("13900000612");
        org.robolectric.android.controller.ActivityController<com.prilalia.activity.HomePageActivity> page = Robolectric.buildActivity(com.prilalia.activity.HomePageActivity.class,
                new Intent(MyApplication.getInstance(), com.prilalia.activity.HomePageActivity.class).putExtra("uid", seller.get("id").getAsString())).setup().visible();
        RecyclerView talents = page.get().binding.talentList;
        waitFor(() -> talents.getChildCount() > 0);
        talents.getChildAt(0).findViewWithTag(page.get().userHome.getTalents().get(0)).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("TalentBuyDialogFragment"));
        page.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(null, page.get().getSupportFragmentManager().findFragmentByTag("TalentBuyDialogFragment"));
    }

    /** The photo auth's 正脸照 grid, before a photo is picked, shows one add cell, not two. */
    @Test
    public void photoAuthShowsOneAddCellBeforeAPhoto() {
        BeautifulAuthActivity photoAuth = Robolectric.buildActivity(BeautifulAuthActivity.class).setup().get();
        assertEquals(1, photoAuth.binding.photoRecyclerView.getAdapter().getItemCount());
    }

    /** In the photo picker the photo auth opens, 所有图片 slides the folder popup into place. */
    @Test
    public void pickerFolderPopupSlidesIn() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class).setup().visible().get();
        photos.folderButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(View.VISIBLE, photos.popupLayout.getVisibility());
        assertEquals(0f, photos.popupLayout.getTranslationY(), 0f);
    }

    /** The withdraw page turned with the phone (made again, its account handed over once) closes instead of crashing. */
    @Test
    public void withdrawTurnedWithThePhoneCloses() throws Exception {
        MyInviteActivity earnings = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        waitFor(() -> earnings.account != null);
        earnings.findViewById(R.id.with_draw_money).performClick();
        org.robolectric.android.controller.ActivityController<com.dx.prilalia.activity.invite.InviteWithDrawActivity> withdraw =
                Robolectric.buildActivity(com.dx.prilalia.activity.invite.InviteWithDrawActivity.class, shadowOf(earnings).getNextStartedActivity()).setup();
        withdraw.recreate();
        assertTrue(withdraw.get().isFinishing());
    }

    /** A talent record's page turned with the phone (made again, its record handed over once) closes instead of crashing. */
    @Test
    public void talentRecordTurnedWithThePhoneCloses() throws Exception {
        signIn("13900000612");
        assertTrue(app.network.ApiClient.api.getService().applyTalent("1", null, "唱歌", "流行", null, null, null,
                "talent/v1.aac", "12", "15", null).execute().isSuccessful());
        com.dx.prilalia.activity.talent.TalentRecodeActivity records = Robolectric.buildActivity(com.dx.prilalia.activity.talent.TalentRecodeActivity.class).setup().get();
        shows(records, "查看").performClick();
        org.robolectric.android.controller.ActivityController<com.dx.prilalia.activity.talent.TalentRecodeInfoActivity> info =
                Robolectric.buildActivity(com.dx.prilalia.activity.talent.TalentRecodeInfoActivity.class, shadowOf(records).getNextStartedActivity()).setup();
        info.recreate();
        assertTrue(info.get().isFinishing());
    }

    /** A click listener of the no-argument kind (its target a weak reference) takes a key's click without failing. */
    @Test
    public void weakTargetClickListenerTakesAClick() {
        app.dialog.ViewClickListener listener = new app.dialog.ViewClickListener();
        listener.target = new java.lang.ref.WeakReference<>(new View(MyApplication.getInstance()));
        View key = new View(MyApplication.getInstance());
        key.setId(R.id.remove);
        listener.onClick(key);
    }
}

/*
 * Robolectric tests that drive the app's start, sign-in, set-up, paywall, notice and teen-mode
 * screens against a local backend whose in-memory store each test reads and edits directly.
 * `setUp` resets the stored consent and teen flags and rebinds Compose's shared UI dispatcher
 * before every test. Robolectric never launches the activities a screen starts, so tests read the
 * started intent with `next` and build the target activity themselves. Background network work is
 * awaited by polling with `waitFor`. Compose screens are driven through their semantics tree via
 * `enabledTap`, `composeNode` and `tapCompose`.
 */
package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import app.setup.GenderFilter;
import app.setup.LaunchLambda;
import app.setup.LoginResultHandler;
import app.setup.UserSetupViewModel;
import app.dialog.UpdateDialog;
import com.dx.prilalia.activity.young.YoungShowActivity;
import com.dx.prilalia.activity.young.YoungVerifyCodeActivity;
import com.dx.prilalia.api.ApiResult;
import com.dx.prilalia.view.VerificationCodeView;
import com.google.gson.JsonObject;
import com.dx.prilalia.model.User;
import com.dx.prilalia.nav.RouteModule;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start flow, sign-in, the notices, teen mode and the rating dialog, each driven
 * through the screens a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowJobsTest {
    /**
     * Handle to the local server, set afresh before each test; tests seed users, tokens, codes,
     * bans and version data through its `store`.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Taken before any screen is built, so start-up requests made during `setup()` have a
        // server to reach.
        backend = Backend.start();
        // MMKV values outlive Robolectric's per-test reset, so both flags are forced off here;
        // tests that need consent turn it on again themselves.
        MMKV.defaultMMKV().encode("isPrivacyAgreed", false);
        MMKV.defaultMMKV().encode("young_mode_open", false);
        // A real device, so the start-up fetches its configuration.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putInt("is_Emulator", 10).commit();
        // Compose's UI dispatcher is one per JVM: it gets this test's Choreographer, and the hand-off
        // or frame an earlier test's screen left pending (dropped with Robolectric's reset) is cleared.
        AndroidUiDispatcher ui = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // Without this the dispatcher would keep posting to the Choreographer of a test that has
        // already ended, and this test's Compose screens would never recompose.
        ReflectionHelpers.setField(ui, "choreographer", Choreographer.getInstance());
        // The frame clock keeps its own Choreographer reference, separate from the dispatcher's,
        // so it needs the same rebinding.
        ReflectionHelpers.setField(ui.getFrameClock(), "choreographer", Choreographer.getInstance());
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
    }

    /**
     * Polls `done` up to 200 times; each round advances the main looper by 25 ms and then sleeps
     * 25 ms of real time, a limit of about 200 × 25 ms = 5000 ms. It does not fail when time runs
     * out; the caller's following assertion reports it instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Runs main-thread tasks posted with delays, for example callbacks that network
            // threads hand back to the UI.
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Real sleep gives OkHttp/network threads time to finish, since idling the looper
            // alone does not run them.
            Thread.sleep(25);
        }
        // One final idle runs whatever the last completed background work posted, such as a toast,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the class name of the next intent the activity started, or null. Robolectric's
     * `getNextStartedActivity` removes the intent from the queue, so a second call returns the
     * activity started after it.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // A first start asks for privacy consent before anything else; its 《用户协议》 and 《隐私政策》 open their pages.
    @Test
    public void firstStartAsksForPrivacyConsent() throws Exception {
        // `setup()` takes the activity through create, start and resume, so whatever it launches
        // at start-up is already queued.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(PrivacyDialogActivity.class.getName(), next(start));
        assertFalse(MMKV.defaultMMKV().decodeBool("isPrivacyAgreed"));
        // Built by hand because the intent from `StartActivity` is only recorded, never run.
        PrivacyDialogActivity dialog = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        TextView content = dialog.findViewById(R.id.content);
        // All clickable spans in the consent text; the test expects the first to be the user
        // agreement and the second the privacy policy.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) content.getText()).getSpans(0, content.length(), android.text.style.ClickableSpan.class);
        // Each click starts a web screen; `served` pops that intent and fetches its page.
        links[0].onClick(content);
        assertTrue(served(dialog).contains("<title>用户协议</title>"));
        links[1].onClick(content);
        assertTrue(served(dialog).contains("<title>隐私政策</title>"));
    }

    /** The page that the web screen the activity started last opens, as this machine's server serves it. */
    private static String served(Activity activity) throws Exception {
        // Precondition: the activity has started something with a `url` extra. Otherwise this
        // throws rather than returning null. The intent is consumed, so each call reads a newer
        // start.
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        // Fetches the page over real HTTP from the local server and decodes it as UTF-8 so the
        // Chinese titles compare correctly.
        return new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    // After consent, with nobody signed in, the start page leads to the photo wall.
    @Test
    public void agreedStartWithoutUserOpensPhotoWall() throws Exception {
        // With consent already given, start-up skips the privacy dialog and goes on to load its
        // configuration.
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen finishes once it has chosen where to route, which can only happen after
        // its configuration request returns.
        waitFor(() -> start.isFinishing());
        assertTrue(start.configLoaded);
        assertEquals(PhotoWallActivity.class.getName(), next(start));
    }

    // A signed-in user whose set-up is not done goes to the set-up wizard.
    @Test
    public void userWithSetupLeftOpensIntroduce() throws Exception {
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        User user = new User();
        user.setUser_id("1");
        // The test expects `complete` = 1 to send a signed-in user to the set-up wizard rather
        // than onward.
        user.setComplete(1);
        MyApplication.getInstance().setUser(user);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> start.isFinishing());
        assertEquals(IntroduceActivity.class.getName(), next(start));
    }

    // The wizard's save with no name comes back refused (answered on a network thread) and says why.
    @Test
    public void setupWithoutNameIsRefusedWithTheReason() throws Exception {
        // A real store user with a token issued by the same store, so the save request gets past
        // authentication and reaches the name check.
        JsonObject u = backend.store.userByMobile("13800000661");
        User user = new User();
        user.setUser_id(u.get("id").getAsString());
        user.setToken(backend.store.newToken(u));
        MyApplication.getInstance().setUser(user);
        UserSetupViewModel setup = new UserSetupViewModel();
        // Blocks the test thread on the suspend `submitUserSetup`, called from Java with the
        // continuation `c`. If no answer arrives within 5000 ms, `withTimeout` throws and the test
        // fails.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> TimeoutKt.withTimeout(5000L, (s, c) -> setup.submitUserSetup(c), done));
        // The failure toast is posted back to the main looper, so it only appears after this idle.
        ShadowLooper.idleMainLooper();
        // The cast itself asserts that the result is a failure; the server answers 400 for a
        // missing name.
        assertEquals(400, ((ApiResult.Fail) result).getCode());
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
    }

    // The first-run guide fades in its button, then shows its slogan, an animation that runs and ends; the button leads to the photo wall.
    @Test
    public void guideSkipOpensPhotoWall() {
        StartGuideActivity guide = Robolectric.buildActivity(StartGuideActivity.class).setup().get();
        // Advances the clock one second so the button's fade-in and the slogan's start, both
        // time-delayed, have run.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        com.airbnb.lottie.LottieAnimationView slogan = guide.findViewById(R.id.iv_slogan);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.confirm_button).getVisibility());
        assertEquals(View.VISIBLE, slogan.getVisibility());
        assertTrue(slogan.getComposition().getDuration() > 0);
        // A repeat count of 0 means the Lottie animation plays once and ends rather than looping.
        assertEquals(0, slogan.getRepeatCount());
        guide.findViewById(R.id.confirm_button).performClick();
        assertEquals(PhotoWallActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
    }

    // One-click sign-in never signs in on its own (the phone login opens); the photo wall's and the phone login's 隐私政策 open its page.
    @Test
    public void oneClickLoginNeedsACarrierToken() throws Exception {
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class).setup().get();
        // The one-click login flag stays false under Robolectric, so the fallback path below is
        // the one exercised.
        assertFalse(wall.oneKeyLoginEnabled);
        PhotoWallActivity.showOneKeyLogin(wall);
        assertEquals(LoginMobileActivity.class.getName(), next(wall));
        // Falling back to phone login stores no user.
        assertNull(MyApplication.getInstance().getUser_2());
        // The earlier `next(wall)` already consumed the login intent, so `served` reads the intent
        // from this click.
        wall.findViewById(R.id.privacy_agreement).performClick();
        assertTrue(served(wall).contains("<title>隐私政策</title>"));
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        login.findViewById(R.id.privacy_agreement).performClick();
        assertTrue(served(login).contains("<title>隐私政策</title>"));
    }

    // Phone number and SMS code sign the user in.
    @Test
    public void phoneAndCodeSignIn() throws Exception {
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000001");
        // Asks the server for an SMS code; the store records it, and the test reads it instead of
        // receiving a message.
        login.findViewById(R.id.get_code).performClick();
        // The code request runs off the main thread, so the test waits until the store holds a
        // code for this number.
        waitFor(() -> backend.store.lastCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.code_edit)).setText(backend.store.lastCode("13800000001"));
        login.findViewById(R.id.login).performClick();
        // Sign-in completes asynchronously and then stores the user in the application.
        waitFor(() -> MyApplication.getInstance().getUser_2() != null);
        assertEquals("13800000001", MyApplication.getInstance().getUser_2().getMobile());
    }

    // After a pick on 你更想和哪个异性交往呢 the page moves on and the next pair takes a tap.
    @Test
    public void setupPickTakesTheNextPair() throws Exception {
        User user = new User();
        user.setUser_id(backend.store.userByMobile("13800000003").get("id").getAsString());
        user.setToken(backend.store.newToken(backend.store.userByMobile("13800000003")));
        MyApplication.getInstance().setUser(user);
        // Opens the wizard straight on its pick-person route as a single destination, skipping the
        // earlier pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroduceActivity.class)
                .putExtra("KEY_IS_SINGLE_DESTINATION", true).putExtra("KEY_ROUTE", RouteModule.UserSetup.INSTANCE.getPickPerson());
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        UserSetupViewModel setup = new ViewModelProvider(intro).get(UserSetupViewModel.class);
        // Moves the wizard's step index to 1 directly instead of paging through the UI.
        setup.getStepIndex().setIntValue(1);
        // The pairs come from the server, so nothing can be tapped until the labels list is
        // filled.
        waitFor(() -> !setup.getLabelsView().isEmpty());
        // Walks from the content frame to the view the test expects to be the Compose root; this
        // depends on the activity's view nesting.
        View compose = ((ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int pick = 0; pick < 2; pick++) {
            // Each round waits for an enabled tap to exist, because the page moves on after a pick
            // and only then offers the next pair.
            waitFor(() -> enabledTap(((RootForTest) compose).getSemanticsOwner().getRootSemanticsNode()) != null);
            enabledTap(((RootForTest) compose).getSemanticsOwner().getRootSemanticsNode()).invoke();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The first enabled option of each pair is tapped; the test expects those picks to record
        // label ids 1 and then 3.
        assertEquals(java.util.List.of(1, 3), setup.getSelectedLabelIds());
    }

    /** The tap of the first Compose node that takes taps, or null. */
    private static Function0<Boolean> enabledTap(SemanticsNode n) {
        // Depth-first, parent-first search. A node counts only if it has an on-click action and
        // lacks the Disabled property; a disabled node is skipped but its children are still
        // searched.
        AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        if (click != null && !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) return click.getAction();
        for (SemanticsNode c : n.getChildren()) {
            // Recurses twice for the matching child; the second call repeats the same search and
            // returns the same action.
            if (enabledTap(c) != null) return enabledTap(c);
        }
        return null;
    }

    // The set-up's last step opens the entry paywall for the gender picked on its first page.
    @Test
    public void setupEndsOnThePaywall() throws Exception {
        User user = new User();
        user.setUser_id(backend.store.userByMobile("13800000003").get("id").getAsString());
        user.setToken(backend.store.newToken(backend.store.userByMobile("13800000003")));
        MyApplication.getInstance().setUser(user);
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        UserSetupViewModel setup = new ViewModelProvider(intro).get(UserSetupViewModel.class);
        // Chooses female on the first page; the handler below is expected to pass this to the
        // paywall as `KEY_GENDER`.
        setup.getSelectedGender().setValue(GenderFilter.FEMALE.INSTANCE);
        // Runs the wizard's end-of-flow handler as a coroutine in the activity's lifecycle scope,
        // the same scope the screen would use, so it is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(intro), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, done) -> new LoginResultHandler(intro, setup).run(done));
        waitFor(intro::isFinishing);
        Intent paywall = shadowOf(intro).getNextStartedActivity();
        assertEquals(BuyXZVideoActivity.class.getName(), paywall.getComponent().getClassName());
        // Defaults to 0 when the extra is missing, so 2 proves the picked gender was sent.
        assertEquals(2, paywall.getIntExtra("KEY_GENDER", 0));
    }

    // The entry paywall does not open the main page while nothing is paid.
    @Test
    public void paywallStaysWhileUnpaid() {
        BuyXZVideoActivity buy = Robolectric.buildActivity(BuyXZVideoActivity.class).setup().get();
        Intent started = shadowOf(buy).getNextStartedActivity();
        // Passes when nothing was started or something other than the main page was; only a
        // main-page start fails.
        assertTrue(started == null || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    // 立即开通 offers the entry price to pay (unpaid, the page stays); 使用优惠券 refuses an empty and a
    // wrong code, and a friend's unused code opens the main page with the diamond rights.
    @Test
    public void paywallOffersItsPriceAndTakesAFriendsCoupon() throws Exception {
        // A first user creates a coupon through the real API client while signed in, so the code
        // belongs to someone else.
        signIn(backend.store.userByMobile("13900000071"));
        String code = app.network.ApiClient.api.service().createCoupon(null).execute().body().getData().getCoupon_list().get(0).getCoupon_code();
        JsonObject me = backend.store.userByMobile("13900000072");
        // The second user, whose store object `me` is checked at the end, is the one who redeems
        // the friend's code.
        signIn(me);
        BuyXZVideoActivity buy = Robolectric.buildActivity(BuyXZVideoActivity.class).setup().get();
        // The price comes from the server; the buttons are tapped only after it has loaded.
        waitFor(() -> !buy.viewModel.getPrice().getValue().isEmpty());
        tapCompose("立即开通");
        tapCompose("支付宝支付");
        // Waits until the payment attempt stops loading. With nothing paid, no screen must have
        // been started.
        waitFor(() -> !buy.getLoadingState().getValue());
        assertNull(next(buy));
        // Each row pairs an input with its expected toast: empty input, a code the store never
        // issued (prefixed so it cannot match), then the real code.
        String[][] tries = {{"", "请输入优惠券码"}, {"WRONG" + code, "邀请码不存在"}, {code, "使用成功"}};
        for (String[] t : tries) {
            tapCompose("使用优惠券");
            // In field mode `composeNode` returns the first node with a set-text action, which is
            // the coupon dialog's input, and types the row's input into it.
            composeNode(null, true).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new androidx.compose.ui.text.AnnotatedString(t[0], java.util.List.of(), java.util.List.of()));
            tapCompose("使用");
            // Toasts come after a server round trip. The assertion repeats the check because
            // `waitFor` does not fail on its own.
            waitFor(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(buy));
        // `me` is the store's own user object, so the server's grant is visible here without a new
        // request.
        assertEquals(1, me.get("auth_xz").getAsInt());
    }

    /**
     * Signs `u` in by storing a user with its id and a token from the store of the backend that
     * `Backend.start()` returns.
     */
    private static void signIn(JsonObject u) {
        User user = new User();
        user.setUser_id(u.get("id").getAsString());
        user.setToken(Backend.start().store.newToken(u));
        MyApplication.getInstance().setUser(user);
    }

    /**
     * Clicks the Compose node showing exactly `text`, then advances the clock 100 ms for the
     * resulting recomposition or dialog. It throws if no such node is found.
     */
    private static void tapCompose(String text) throws Exception {
        composeNode(text, false).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The Compose node, on the screen or a dialog over it, that shows the text, or the text field. */
    @SuppressWarnings("unchecked")
    private static SemanticsNode composeNode(String text, boolean field) throws Exception {
        // Reflection on the platform's window registry reaches the root views of every window, so
        // dialogs shown over the screen are searched too.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        // Views and semantics nodes share one queue. `pop` takes from the front and `add` appends
        // at the end, so the search is breadth-first.
        java.util.Deque<Object> todo = new java.util.ArrayDeque<>((java.util.List<View>) ReflectionHelpers.getField(global, "mViews"));
        while (!todo.isEmpty()) {
            Object o = todo.pop();
            // A Compose host view contributes its semantics root, so the walk crosses from views
            // into Compose nodes.
            if (o instanceof RootForTest) todo.add(((RootForTest) o).getSemanticsOwner().getRootSemanticsNode());
            if (o instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) o).getChildCount(); i++) todo.add(((ViewGroup) o).getChildAt(i));
            // Views have now been expanded; only semantics nodes are tested for a match.
            if (!(o instanceof SemanticsNode)) continue;
            SemanticsNode n = (SemanticsNode) o;
            todo.addAll(n.getChildren());
            java.util.List<androidx.compose.ui.text.AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            // In field mode the first editable node wins. Otherwise the node's Text must be a
            // single string equal to `text`, so merged multi-text nodes do not match.
            if (field ? n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                    : shown != null && shown.size() == 1 && shown.get(0).getText().equals(text)) return n;
        }
        return null;
    }

    // A timed call ban counts down and its button closes the notice.
    @Test
    public void callBanShowsCountdownAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForbidDialogActivity.class)
                .putExtra("forbid_type", "block_call").putExtra("during", 3600);
        ForbidDialogActivity ban = Robolectric.buildActivity(ForbidDialogActivity.class, intent).setup().get();
        // Lets the first countdown tick render the remaining time into the view.
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) ban.findViewById(R.id.time)).getText().toString().startsWith("01小时"));
        ban.findViewById(R.id.temp5).performClick();
        assertTrue(ban.isFinishing());
    }

    // An account whose cancellation is pending signs in to the notice that offers to withdraw it.
    @Test
    public void pendingCancellationShowsNoticeAtSignIn() throws Exception {
        // Edits the store's user in place, so the sign-in answer reports the pending cancellation.
        backend.store.userByMobile("13800000002").addProperty("unsubscribe_status", 1);
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000002");
        login.findViewById(R.id.get_code).performClick();
        waitFor(() -> backend.store.lastCode("13800000002") != null);
        ((EditText) login.findViewById(R.id.code_edit)).setText(backend.store.lastCode("13800000002"));
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(UnsubscribeDialogActivity.class.getName(), next(login));
        // The notice intercepts sign-in, so no user is stored while the cancellation stands.
        assertNull(MyApplication.getInstance().getUser_2());
    }

    // A forced upgrade sent by the server opens the update dialog that cannot be dismissed.
    @Test
    public void forcedUpgradeShowsUpdateDialog() throws Exception {
        MMKV.defaultMMKV().encode("isPrivacyAgreed", true);
        // A version higher than the app's, sent together with the must-update flag, is expected to
        // force the upgrade path.
        backend.store.latestVersion = "99.0.0";
        backend.store.mustUpdate = true;
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The flag is set once the start screen's version check returns.
            waitFor(() -> start.mustUpgrade);
            // The start screen hands off to an empty host activity instead of continuing, and does
            // not load its configuration.
            assertEquals(EmptyActivity.class.getName(), next(start));
            assertFalse(start.configLoaded);
            EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // The dialog is found by the tag under which the host adds it.
            UpdateDialog update = (UpdateDialog) empty.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
            assertNotNull(update);
            // A true result from `onKeyBack` means back is consumed, so the forced dialog cannot
            // be left.
            assertTrue(empty.onKeyBack());
            // 立即更新 downloads the package into the app's folder and hands it to the installer
            ((View) update.viewHelper.holder).performClick();
            waitFor(() -> shadowOf(empty).peekNextStartedActivity() != null);
            // The APK MIME type shows the downloaded file was handed to the package installer.
            assertEquals("application/vnd.android.package-archive", shadowOf(empty).getNextStartedActivity().getType());
        } finally {
            // Only `latestVersion` is cleared, even if an assertion fails.
            backend.store.latestVersion = null;
        }
    }

    // The photo wall shows the pictures of the server's photo wall (its users' pictures).
    @Test
    public void photoWallShowsTheServersPictures() throws Exception {
        // An image on the local server's port, set as one store user's avatar, so it should appear
        // among the wall's pictures.
        String picture = "http://127.0.0.1:" + Backend.port() + "/app/img/wall_5.png";
        backend.store.userByMobile("13900000005").addProperty("avatar", picture);
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class).setup().get();
        PhotoWallActivity.PhotoAdapter photos = (PhotoWallActivity.PhotoAdapter) wall.binding.photoList.getAdapter();
        // The adapter fills asynchronously from the server's wall response.
        waitFor(() -> photos.urls.contains(picture));
        assertTrue(photos.urls.contains(picture));
    }

    // A caller the operator banned from calls gets the ban notice with the minutes left, and the start's reminders tell it.
    @Test
    public void bannedCallerGetsTheBanNotice() throws Exception {
        JsonObject me = backend.store.userByMobile("13900000008");
        me.addProperty("gender", 1);
        JsonObject her = backend.store.userByMobile("13900000009");
        her.addProperty("gender", 2);
        User user = new User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(backend.store.newToken(me));
        MyApplication.getInstance().setUser(user);
        // Bans calls for this user for 30 minutes in the store.
        backend.store.ban(user.getUser_id(), "block_call", 30);
        // The reminders endpoint must report the ban as type 7 with the 30 minutes left.
        assertTrue(app.network.ApiClient.api.service().getReminders(null).execute().body().getData().stream()
                .anyMatch(r -> r.getType() == 7 && r.getMinutes() == 30));
        // Any resumed activity will do; the test only watches which intents it starts.
        Activity top = Robolectric.buildActivity(StartGuideActivity.class).setup().get();
        MyApplication.getInstance().request_call(her.get("id").getAsString(), 1, 0, "", false, 0);
        // The call request fails on a network thread, and the ban notice is then started from this
        // activity.
        waitFor(() -> shadowOf(top).peekNextStartedActivity() != null);
        Intent ban = shadowOf(top).getNextStartedActivity();
        assertEquals(ForbidDialogActivity.class.getName(), ban.getComponent().getClassName());
        assertEquals("block_call", ban.getStringExtra("forbid_type"));
        // The notice receives the minutes left as `minutes`; 0 would mean the extra was absent.
        assertEquals(30, ban.getIntExtra("minutes", 0));
    }

    // The package behind the upgrade's download address is served.
    @Test
    public void upgradeDownloadServesThePackage() throws Exception {
        backend.store.latestVersion = "99.0.0";
        try {
            // Asks the server's system-init endpoint for the upgrade download address, as the app
            // does at start-up.
            String url = app.network.ApiClient.api.service().initSystem("1").execute().body().getData().getAndroid_download_url();
            byte[] apk = new java.net.URL(url).openStream().readAllBytes();
            // APKs are ZIP archives, which begin with the bytes "PK". ISO-8859-1 maps each byte to
            // one character for the comparison.
            assertEquals("PK", new String(apk, 0, 2, java.nio.charset.StandardCharsets.ISO_8859_1));
        } finally {
            backend.store.latestVersion = null;
        }
    }

    // With teen mode on, back cannot leave the teen-mode screen.
    @Test
    public void teenModeHoldsTheBackKey() {
        // `opened_mode` true puts the screen into teen mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoungShowActivity.class).putExtra("opened_mode", true);
        YoungShowActivity young = Robolectric.buildActivity(YoungShowActivity.class, intent).setup().get();
        assertTrue(young.onKeyBack());
        // The back key is consumed rather than finishing the screen.
        assertFalse(young.isFinishing());
    }

    // A passcode shorter than the boxes is asked for again, not taken.
    @Test
    public void teenPasscodeMustFillTheBoxes() {
        YoungVerifyCodeActivity code = Robolectric.buildActivity(YoungVerifyCodeActivity.class).setup().get();
        VerificationCodeView boxes = code.findViewById(R.id.verificationcodeview);
        ((EditText) boxes.getChildAt(0)).setText("123");
        code.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入完整的密码", ShadowToast.getTextOfLatestToast());
        // The screen stays open after refusing, so the user can enter the passcode again.
        assertFalse(code.isFinishing());
    }

    // "rate us" opens the store page and closes the dialog.
    @Test
    public void rateOpensStoreAndCloses() {
        PingjiaDialogActivity rate = Robolectric.buildActivity(PingjiaDialogActivity.class).setup().get();
        rate.findViewById(R.id.btn_right).performClick();
        // Finishing is the only effect checked; the store page is not inspected.
        assertTrue(rate.isFinishing());
    }

    // The set-up's last step keeps the avatar the user already has.
    @Test
    public void setupEndKeepsTheUsersAvatar() throws Exception {
        signIn(backend.store.userByMobile("13900000073"));
        User user = MyApplication.getInstance().getUser_2();
        // The avatar is set locally before the wizard starts; the last step must not overwrite it.
        user.setAvatar("avatar/a.jpg");
        MyApplication.getInstance().setUser(user);
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        UserSetupViewModel setup = new ViewModelProvider(intro).get(UserSetupViewModel.class);
        // Runs the wizard's final step directly in the activity's lifecycle scope, with the
        // arguments it takes here.
        new LaunchLambda(LifecycleOwnerKt.getLifecycleScope(intro), setup, intro, 0).invoke();
        waitFor(intro::isFinishing);
        assertEquals("avatar/a.jpg", MyApplication.getInstance().getUser_2().getAvatar());
    }
}

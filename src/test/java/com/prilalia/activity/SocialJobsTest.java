/*
 * Robolectric tests drive the app's profile, trend, fan-circle, blacklist, report and media-picker
 * screens against a local Backend whose store the tests fill and then read. Before each test,
 * setUp starts the Backend, names the second user and signs the first user in; signIn can later
 * switch the session to another stored user. waitFor pumps the main looper while server replies
 * come in. Results pass between screens by hand: a screen's started intent is read from its
 * shadow, the next screen is built from that intent, and its result intent is fed back through
 * receiveResult.
 */
package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FanBadgeDialog;
import app.network.ApiClient;

import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.fans.UserFanBuyActivity;
import com.dx.prilalia.activity.msg.LikeMeUsersActivity;
import com.dx.prilalia.activity.setting.BlackListActivity;
import com.dx.prilalia.fragment.TrendLikesFragment;
import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Profiles, trends and the social lists, each driven through the screens a user
 * sees, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * Started fresh in setUp; tests read its store to check what the screens sent.
     */
    private Backend backend;
    /**
     * Stored record of the first user, who is signed in when each test begins.
     */
    private JsonObject me;
    /**
     * Stored record of the second user, whose profile, circle and blacklist entry the tests act
     * on.
     */
    private JsonObject other;

    @Before
    public void setUp() {
        // The Backend has to be running before any user record or token is read from its store.
        backend = Backend.start();
        // Fetched before any sign-in, so setting her nickname here does not change who holds the
        // session.
        other = backend.store.userByMobile("13900000002");
        other.addProperty("nickname", "Ta" + other.get("id").getAsString());
        // Signing in last leaves the first user as the session for every test that does not
        // switch.
        me = signIn("13900000001");
    }

    /** Signs a user in as the login screen leaves it: the session token and the current user. */
    private JsonObject signIn(String mobile) {
        // Gives each user a nickname made from its id ("me" plus the id) and sets complete to 0 on
        // the stored record before the session is made.
        JsonObject u = backend.store.userByMobile(mobile);
        u.addProperty("nickname", "me" + u.get("id").getAsString());
        u.addProperty("complete", 0);
        User user = new User();
        // The User carries only the id and a token newly issued by the store; setting it on
        // MyApplication replaces any earlier session, which is how tests switch users.
        user.setUser_id(u.get("id").getAsString());
        user.setToken(backend.store.newToken(u));
        MyApplication.getInstance().setUser(user);
        return u;
    }

    /**
     * Runs up to 200 rounds of idling the main looper and sleeping 25 ms, so about 5 s of sleep at
     * most. It returns quietly on timeout, so the assertion after it reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One last idle runs work posted during the final round, including the round that found
        // the condition true.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds an explicit intent to the given activity carrying one string extra, such as the uid
     * of the profile to open.
     */
    private static Intent with(Class<?> cls, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    // Liking from another user's profile menu puts me in that user's "likes me".
    @Test
    public void profileMenuLikeReachesTheirLikers() throws Exception {
        // setup() creates, starts and resumes the profile screen; the uid extra picks her profile.
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                with(HomePageActivity.class, "uid", other.get("id").getAsString())).setup().get();
        // userHome stays null until the profile reply is applied, so this wait marks the end of
        // loading.
        waitFor(() -> page.userHome != null);
        // Her profile starts with is_like "0", so the later "1" can only come from the menu tap.
        assertEquals("0", page.userHome.getIs_like());
        page.binding.moreIcon.performClick();
        ShadowLooper.idleMainLooper();
        // The more icon shows the BottomMenuDialog fragment; its menu_1 item is the like action
        // this test taps.
        page.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog").getView().findViewById(R.id.menu_1).performClick();
        waitFor(() -> "1".equals(page.userHome.getIs_like()));
        assertEquals("1", page.userHome.getIs_like());

        // Switching the session to her means the likers screen loads her list instead of mine.
        signIn("13900000002");
        MMKV.defaultMMKV().encode("sysInit", new SysInit(android.os.Parcel.obtain())); // as the app's start leaves it
        LikeMeUsersActivity likes = Robolectric.buildActivity(LikeMeUsersActivity.class).setup().get();
        // Waits for the first non-empty list; exactly one liker then shows that the single like
        // reached her.
        waitFor(() -> !likes.users.isEmpty());
        assertEquals(1, likes.users.size());
    }

    // The profile of a user with photos opens on its photo pager, one full page a photo.
    @Test
    public void profileWithPhotosShowsThemInItsPager() throws Exception {
        // Photo URLs point at the Backend's own port so the pager's images load locally.
        String img = "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_";
        // avatars is one comma-joined string; here it holds two URLs.
        other.addProperty("avatars", img + "1.png," + img + "2.png");
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                with(HomePageActivity.class, "uid", other.get("id").getAsString())).setup().visible().get();
        // The pager's first child is read as the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) page.binding.avatarPager.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals(4, pages.getAdapter().getItemCount()); // the two photos, with a wrap-around copy at each end
        // Each page is as wide as the pager itself, so one photo fills one page.
        assertEquals(page.binding.avatarPager.getWidth(), pages.getChildAt(0).getWidth());
        assertTrue(pages.getChildAt(0).getHeight() > 0);
    }

    // Once she has saved her profile with her photo (complete_edit, no labels picked), her profile opens with it.
    @Test
    public void profileOpensAfterHerPhotosAreSaved() throws Exception {
        // Her record gets one photo before she signs in, so the edit screen starts with it.
        other.addProperty("avatars", "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_1.png");
        signIn("13900000002");
        // An empty MyInfo is set before the edit screen opens.
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // editInfo stays null until the screen's data has loaded; tapping before then would act on
        // nothing.
        waitFor(() -> edit.editInfo != null);
        // Per the test's description, this tap saves the profile with no labels picked, and the
        // screen closes itself afterward.
        edit.findViewById(R.id.edit_info_avatar_image).performClick();
        waitFor(edit::isFinishing);
        // other is checked for labels straight after the save, so the save has to show up in her
        // stored record.
        assertTrue(other.has("labels"));
        signIn("13900000001");
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                with(HomePageActivity.class, "uid", other.get("id").getAsString())).setup().get();
        waitFor(() -> page.userHome != null);
        // Back as the first user, her profile shows one photo, the same single URL set above.
        assertEquals(1, page.userHome.getAvatars().size());
    }

    // A posted trend shows in the author's trends; a comment on it counts; a reply to it stands under it.
    @Test
    public void postedTrendListsAndTakesAComment() throws Exception {
        // fill(1) puts one picture and one video in the gallery, as the album test's two size
        // checks show.
        com.prilalia.app.AppRun.Gallery.fill(1);
        // The pickers read the phone's media only after this permission has been granted.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SendTrendsActivity send = Robolectric.buildActivity(SendTrendsActivity.class).setup().get();
        // 发布 takes taps once the post has a picture and a text: the picture from the picker first
        send.findViewById(R.id.sel_image).performClick();
        // The picker is built from the very intent the post screen started, so it gets the same
        // extras and request.
        Intent pick = Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class, pick).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView cells = photos.findViewById(R.id.photo_list);
        // Ticks only the first shown checkbox whose cell shows no video length, which is a picture
        // and not the video.
        for (int i = 0; i < cells.getChildCount(); i++) {
            android.view.View box = cells.getChildAt(i).findViewById(R.id.checkbox);
            if (box != null && box.isShown() && !cells.getChildAt(i).findViewById(R.id.video_duration).isShown()) {
                box.performClick();
                break;
            }
        }
        photos.sendButton.performClick();
        // The picker's result intent is handed back to the post screen as the OK result of the
        // same request.
        Shadows.shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, Shadows.shadowOf(photos).getResultIntent());
        ShadowLooper.idleMainLooper();
        ((EditText) send.findViewById(R.id.edit)).setText("今天天气不错");
        send.findViewById(R.id.send_btn).performClick();
        waitFor(send::isFinishing);
        // The store holds exactly one trend after the post, and its id opens the detail screen
        // below.
        assertEquals(1, backend.store.trends.size());
        String id = backend.store.trends.get(0).get("id").getAsString();

        UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                with(UserTrendsActivity.class, "uid", me.get("id").getAsString())).setup().get();
        // The trends list counts as shown once its RecyclerView has an adapter.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);

        TrendsDetailActivity detail = Robolectric.buildActivity(TrendsDetailActivity.class,
                with(TrendsDetailActivity.class, "id", id)).setup().get();
        // trend stays null until the detail reply lands; the comment needs it first.
        waitFor(() -> detail.trend != null);
        detail.binding.commentInput.setText("好看");
        detail.binding.sendButton.performClick();
        // The tab label carries the comment count, so "评论 1" means the store counted one comment.
        // contentEquals is used because the label text is a CharSequence.
        waitFor(() -> "评论 1".contentEquals(detail.binding.commentTab.getText()));
        assertEquals("评论 1", detail.binding.commentTab.getText().toString());

        // a reply to the comment (its row's tap, then 发送) shows under it, the comment staying
        com.dx.prilalia.fragment.TrendsCommentFragment comments = (com.dx.prilalia.fragment.TrendsCommentFragment)
                detail.getSupportFragmentManager().findFragmentByTag(com.dx.prilalia.fragment.TrendsCommentFragment.class.getName());
        // The comment rows are read from the comment fragment's binding, found by its class name
        // as tag.
        RecyclerView rows = (RecyclerView) comments.viewBinding.secondary;
        // The rows are measured and laid out by hand at 480 by 800, so the RecyclerView creates
        // child views and getChildAt(0) returns the first comment row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Tapping the comment's row makes the next send a reply to it.
        rows.getChildAt(0).performClick();
        detail.binding.commentInput.setText("谢谢");
        detail.binding.sendButton.performClick();
        // Two entries mean the comment stayed and the reply was added after it, in that order.
        waitFor(() -> comments.comments.size() == 2);
        com.dx.prilalia.model.TrendsComment top = (com.dx.prilalia.model.TrendsComment) comments.comments.get(0);
        com.dx.prilalia.model.TrendsComment reply = (com.dx.prilalia.model.TrendsComment) comments.comments.get(1);
        assertEquals("好看", top.getComment_content());
        assertEquals("谢谢", reply.getComment_content());
        // The second entry must be marked as a reply, not as a second top-level comment.
        assertTrue(reply.isReply());

        // The likes fragment is created only when its tab is selected, so the tap comes before the
        // lookup.
        detail.binding.likeTab.performClick();
        ShadowLooper.idleMainLooper();
        TrendLikesFragment likes = (TrendLikesFragment) detail.getSupportFragmentManager().findFragmentByTag(TrendLikesFragment.class.getName());
        // likeList stays null until the likes tab has loaded once.
        waitFor(() -> likes.likeList != null);
        detail.binding.likeIcon.performClick();
        waitFor(() -> likes.likeList.size() == 1); // the like reloads the likes tab
        assertEquals(1, likes.likeList.size());
    }

    // Following her is joining her fan circle from her profile; then it counts me.
    @Test
    public void profileFanButtonJoinsHerCircle() throws Exception {
        // She is marked with real_name_auth 1 before she activates her fan circle.
        other.addProperty("real_name_auth", 1);
        signIn("13900000002");
        // She activates her fan circle through the API; reply code 0 is asserted as the success
        // value.
        assertEquals(0, ApiClient.api.service().activateFollower(null).execute().body().getCode());
        me = signIn("13900000001");
        // Gives me 30 in the store; the final check of 0 shows that joining used all 30.
        backend.store.add(me.get("id").getAsString(), 30);
        // An empty MyInfo is set before her profile opens.
        MyApplication.getInstance().setMyInfo(new com.dx.prilalia.model.MyInfo()); // as the mine tab leaves it
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                with(HomePageActivity.class, "uid", other.get("id").getAsString())).setup().get();
        waitFor(() -> page.userHome != null);
        page.binding.fansActionText.performClick();
        UserFanBuyActivity buy = Robolectric.buildActivity(UserFanBuyActivity.class,
                Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        // fanUserData stays null until the buy screen's data has arrived.
        waitFor(() -> buy.fanUserData != null);
        buy.binding.secondShape.performClick();
        ShadowLooper.idleMainLooper();
        // The second shape's tap shows the badge dialog under the tag DialogBuyFansFragment.
        FanBadgeDialog dialog = (FanBadgeDialog) buy.getSupportFragmentManager().findFragmentByTag("DialogBuyFansFragment");
        ((CheckBox) dialog.binding.agreementCheck).setChecked(true);
        dialog.binding.jd.performClick();
        // The check waits on the profile page, which is still alive, until its fan button text
        // changes to "去互动".
        waitFor(() -> "去互动".contentEquals(page.binding.fansActionText.getText()));
        // The count text shows one joined member, me.
        assertEquals("1人已加入互动", page.binding.fansCountText.getText().toString());
        // 30 given and 0 left means the join was charged 30.
        assertEquals(0, backend.store.coins(me.get("id").getAsString()));
    }

    // The fans screen opens on its two lists; the tab marks follow the page.
    @Test
    public void fansScreenShowsBothLists() {
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        assertNotNull(fans.binding.pager.getAdapter());
        // The pager adapter holds exactly two pages, the two lists.
        assertEquals(2, fans.binding.pager.getAdapter().getCount());
        // The second tab's mark starts hidden while page 0 shows.
        assertEquals(android.view.View.INVISIBLE, fans.findViewById(R.id.tab_2_sel).getVisibility());
        fans.binding.pager.setCurrentItem(1);
        // Turning to page 1 shows the second mark and hides the first, so the marks follow the
        // page.
        assertEquals(android.view.View.VISIBLE, fans.findViewById(R.id.tab_2_sel).getVisibility());
        assertEquals(android.view.View.INVISIBLE, fans.findViewById(R.id.tab_1_sel).getVisibility());
    }

    // A blocked user is listed in the blacklist.
    @Test
    public void blockedUserIsListed() throws Exception {
        // Blocks her through the API as me before the blacklist opens; reply code 0 is asserted as
        // the success value.
        assertEquals(0, ApiClient.api.service().addBlack(null, other.get("id").getAsString()).execute().body().getCode());
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class).setup().visible().get();
        // A name view exists only after a list row has been inflated, so this waits for the first
        // row.
        waitFor(() -> black.findViewById(R.id.name) != null);
        // The row shows the "Ta" plus id nickname given to her in setUp.
        assertEquals(other.get("nickname").getAsString(), ((TextView) black.findViewById(R.id.name)).getText().toString());
    }

    // A report with a chosen reason is taken; the server refuses one without a reason.
    @Test
    public void reportNeedsAReason() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                with(ReportActivity.class, "uid", other.get("id").getAsString())).setup().get();
        // config stays null until the report options have loaded; the submit needs them.
        waitFor(() -> report.config != null);
        ((EditText) report.findViewById(R.id.edit)).setText("骚扰");
        report.views.submitButton.performClick();
        // The success toast "举报成功" is the only sign the first report was taken.
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // Blanks the first chosen reason id, so the second submit carries no reason.
        report.typeIds.set(0, "");
        report.views.submitButton.performClick();
        // Waits for the "请选择举报原因" toast, the reply to the report without a reason.
        waitFor(() -> "请选择举报原因".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("请选择举报原因".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The album lists the phone's gallery; a picked picture goes back to the caller on confirm.
    @Test
    public void albumPicksFromThePhonesGallery() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.dx.prilalia.commonview.photo.AlbumActivity album = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.AlbumActivity.class,
                new Intent().putExtra("hasVideo", true).putExtra("isShowCamera", false)).setup().visible().get();
        // fill(1) gives one picture and one video, one in each list.
        assertEquals(1, album.allPhotos.size());
        assertEquals(1, album.allVideos.size());
        ShadowLooper.idleMainLooper();
        // the picture's box ticked (确定 takes taps only once something is picked)
        album.photoGrid.getChildAt(0).findViewById(R.id.checkbox).performClick();
        album.confirmText.performClick();
        assertTrue(album.isFinishing());
        // The result carries the picked items under EXTRA_RETURN_RESULT; one tick gives one item.
        assertEquals(1, org.robolectric.Shadows.shadowOf(album).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT).size());
    }

    // The photo picker lists the gallery's pictures; the one checked goes back to the caller on send.
    @Test
    public void photoPickerReturnsTheCheckedPicture() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class,
                new Intent().putExtra("maxselnum", 1).putExtra("isShowCamera", false)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = photos.findViewById(R.id.photo_list);
        // Ticks the first cell in the list.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        photos.sendButton.performClick();
        assertTrue(photos.isFinishing());
        // The single ticked cell comes back as one item under EXTRA_RETURN_RESULT.
        assertEquals(1, org.robolectric.Shadows.shadowOf(photos).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT).size());
    }

    // The post screen opens on its text, the emoji panel hidden; the emoji key shows it, and again hides it.
    @Test
    public void emojiKeyTogglesThePanel() {
        SendTrendsActivity send = Robolectric.buildActivity(SendTrendsActivity.class).setup().visible().get();
        android.view.View panel = send.findViewById(R.id.emoji_view);
        // The emoji panel starts GONE, so it takes no room until the emoji key is pressed.
        assertEquals(android.view.View.GONE, panel.getVisibility());
        send.findViewById(R.id.emoji).performClick();
        // The first press shows the panel; the second hides it again.
        assertEquals(android.view.View.VISIBLE, panel.getVisibility());
        send.findViewById(R.id.emoji).performClick();
        assertEquals(android.view.View.GONE, panel.getVisibility());
    }

    // A video picked for a post fills its cell on the post screen; a touch on the cell plays it.
    @Test
    public void pickedVideosCellPlaysIt() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SendTrendsActivity send = Robolectric.buildActivity(SendTrendsActivity.class).setup().visible().get();
        // Opens the picker straight from the post screen, without tapping the picture button.
        send.openPhotoPicker();
        Intent pick = Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class, pick).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = photos.findViewById(R.id.photo_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Ticks each cell whose length label shows, which are the videos, so the post gets the
            // video.
            if (list.getChildAt(i).findViewById(R.id.video_duration).getVisibility() == android.view.View.VISIBLE) list.getChildAt(i).findViewById(R.id.checkbox).performClick();
        }
        photos.sendButton.performClick();
        Shadows.shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, Shadows.shadowOf(photos).getResultIntent());
        ShadowLooper.idleMainLooper();
        android.view.View cell = ((RecyclerView) send.findViewById(R.id.recyclerView)).getChildAt(0);
        // A down and an up at the cell's centre, 50 ms apart, are sent through dispatchTouchEvent
        // as one tap, so the cell's touch handling sees a real touch sequence instead of a direct
        // click call.
        long t = android.os.SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        // The play tap shows up as the next activity the post screen started, the video player.
        assertEquals(VideoPlayerActivity.class.getName(), Shadows.shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }

    // The album's 视频 tab shows a video of 59.6 s as 01:00.
    @Test
    public void albumShowsVideoLengthInWholeMinutes() throws Exception {
        galleryWithAVideoOf59_6Seconds();
        com.dx.prilalia.commonview.photo.AlbumActivity album = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.AlbumActivity.class,
                new Intent().putExtra("hasVideo", true).putExtra("isShowCamera", false)).setup().visible().get();
        // Videos show only under the 视频 tab, so the tab is selected before the grid is read.
        album.videoTab.performClick();
        ShadowLooper.idleMainLooper();
        // 59600 ms is 59.6 s. Rounding to the nearest second gives 60 s, shown as 01:00, while
        // cutting off the fraction would give 00:59.
        assertEquals("01:00", videoLength(album.photoGrid));
    }

    private static void galleryWithAVideoOf59_6Seconds() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        // DURATION is given in milliseconds, so 59600 is 59.6 s.
        android.content.ContentValues length = new android.content.ContentValues();
        length.put(android.provider.MediaStore.Video.Media.DURATION, 59600);
        // A null selection updates every row of the external video table, so every gallery video
        // gets this length.
        RuntimeEnvironment.getApplication().getContentResolver().update(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, length, null, null);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Returns the text of the first cell whose length label is visible, or null if no cell shows
     * one.
     */
    private static String videoLength(RecyclerView cells) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView length = cells.getChildAt(i).findViewById(R.id.video_duration);
            if (length != null && length.getVisibility() == android.view.View.VISIBLE) return String.valueOf(length.getText());
        }
        return null;
    }

    // A video of 59.6 s shows its length as 01:00 in the photo picker's cell.
    @Test
    public void photoPickerShowsVideoLengthInWholeMinutes() throws Exception {
        galleryWithAVideoOf59_6Seconds();
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class,
                new Intent().putExtra("hasVideo", true).putExtra("isShowCamera", false)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals("01:00", videoLength(photos.findViewById(R.id.photo_list)));
    }

    // A video recorded in the picker comes back as a file uri (no media row); it fills its cell on the post screen.
    @Test
    public void videoRecordedInThePickerFillsItsCell() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SendTrendsActivity send = Robolectric.buildActivity(SendTrendsActivity.class).setup().visible().get();
        send.openPhotoPicker();
        Intent pick = Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        // The recorded file sits under the public DCIM folder at Camera/VID_1.mp4 and has no media
        // row.
        java.io.File video = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/VID_1.mp4");
        // The picker's reply is rebuilt by hand: a file uri under EXTRA_RETURN_RESULT with
        // file_can_read set true.
        Intent recorded = new Intent().putExtra("file_can_read", true).putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT,
                new java.util.ArrayList<>(java.util.List.of(android.net.Uri.parse("file://" + video.getPath()))));
        // what the phone's decoder gives for the file: a frame in the middle of its 15 s, where the platform takes a thumbnail
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                7_500_000L, android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888));
        // The post screen takes the recorded video as the picker's OK result.
        Shadows.shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, recorded);
        ShadowLooper.idleMainLooper();
        // One adapter item means the recorded video filled a cell even though it has no media row.
        assertEquals(1, ((RecyclerView) send.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // A profile of three photos loaded again (as after a recharge) still shows three page marks.
    @Test
    public void profileLoadedAgainKeepsOneMarkAPhoto() throws Exception {
        String img = "http://127.0.0.1:" + Backend.port() + "/app/img/avatar_";
        // Three photos, so three page marks are expected.
        other.addProperty("avatars", img + "1.png," + img + "2.png," + img + "3.png");
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                with(HomePageActivity.class, "uid", other.get("id").getAsString())).setup().get();
        waitFor(() -> page.userHome != null);
        // userHome is cleared so the wait below can tell when the second load lands.
        page.userHome = null;
        page.loadUserHome();
        waitFor(() -> page.userHome != null);
        // Three marks after two loads means the marks were not added again; adding them twice
        // would give six.
        assertEquals(3, page.binding.indicatorLayout.getChildCount());
    }

    // A video picked for a post, with a text, goes out as a video trend: the video's url, its cover as the thumb.
    @Test
    public void pickedVideoIsPostedAsAVideoTrend() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SendTrendsActivity send = Robolectric.buildActivity(SendTrendsActivity.class).setup().visible().get();
        send.openPhotoPicker();
        Intent pick = Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class, pick).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = photos.findViewById(R.id.photo_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Ticks each cell whose length label shows, which picks the gallery's video.
            if (list.getChildAt(i).findViewById(R.id.video_duration).getVisibility() == android.view.View.VISIBLE) list.getChildAt(i).findViewById(R.id.checkbox).performClick();
        }
        photos.sendButton.performClick();
        Shadows.shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, Shadows.shadowOf(photos).getResultIntent());
        ShadowLooper.idleMainLooper();
        ((EditText) send.findViewById(R.id.edit)).setText("我的视频");
        send.findViewById(R.id.send_btn).performClick();
        // The finally block runs even when an assertion fails, so the posted trend is always
        // removed.
        try {
            waitFor(send::isFinishing);
            // The newest trend is the last entry in the store's list.
            JsonObject trend = backend.store.trends.get(backend.store.trends.size() - 1);
            // Per the test's description, trend type "3" is the video trend type.
            assertEquals("3", trend.get("type").getAsString());
            // The first content entry's file_url must end in .mp4, the video itself, while the
            // thumb must end in .png, the cover.
            assertTrue(trend.get("content").getAsJsonArray().get(0).getAsJsonObject().get("file_url").getAsString().endsWith(".mp4"));
            assertTrue(trend.get("thumb").getAsString().endsWith(".png"));
        } finally {
            // Removes the trend by its title while holding the store's own lock.
            synchronized (backend.store) {
                backend.store.trends.removeIf(t -> t.get("title").getAsString().equals("我的视频"));
            }
        }
    }
}

/*
 * Robolectric tests that drive the app's trend, video, picture-picking, picture-viewing and report
 * screens and check their effects in the store of a Backend started before each test. setUp
 * registers one store user as the logged-in user in MyApplication, so every screen built
 * afterwards acts as that account. Each flow is chained by hand: a click only records the intent
 * it would start, and the test builds the next activity from that intent, passing results back
 * with receiveResult. Tests that add trends lock the store and drop any earlier row with the same
 * trend_id, so reruns do not stack duplicates. waitFor and touch let queued main-looper work and
 * other threads' posted results run before each assertion.
 */
package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.fragment.TrendsFragment;
import com.dx.prilalia.fragment.VideoFragment;

import com.dx.prilalia.model.SysInit;
import com.dx.prilalia.model.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;
import com.prilalia.server.Backend;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** My trends, the picture pickers and the report centre as they run from the mine page and the settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTrendsJobsTest {
    /**
     * Started anew in every setUp; tests read and edit its store's users and trends directly to
     * set up and check each case.
     */
    private Backend backend;
    /**
     * The store's row for the logged-in account, whose id feeds every "uid" extra below.
     */
    private JsonObject me;

    @Before
    public void setUp() {
        backend = Backend.start();
        me = backend.store.userByMobile("13900000005");
        // Gives the row a nickname built from its id, so an id of 42 gives "me42".
        me.addProperty("nickname", "me" + me.get("id").getAsString());
        me.addProperty("complete", 0);
        User user = new User();
        // The app's User carries only the id and a token, both taken from the store row, so the
        // screens and the store refer to the same account.
        user.setUser_id(me.get("id").getAsString());
        // The token comes from the store's newToken for this row, so requests made with it belong
        // to this user.
        user.setToken(backend.store.newToken(me));
        // Set on the application singleton before any activity is built, since screens read the
        // current user while they start.
        MyApplication.getInstance().setUser(user);
    }

    /**
     * Polls done up to 200 times with a 25 ms sleep between checks, about 5 s in all; if it never
     * turns true nothing is thrown here, and the caller's next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Runs everything queued on the main looper, including results that other threads have
            // posted back, before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One last idle, so work posted during the final sleep still runs whether the loop ended
        // early or ran out of tries.
        ShadowLooper.idleMainLooper();
    }

    // My trends screen's publish button opens the post screen; a video with its text lands in the trends.
    @Test
    public void publishFromMyTrendsPostsAVideo() throws Exception {
        // Fills the gallery with one entry before any screen opens; the picker's first row,
        // clicked below, depends on it.
        com.prilalia.app.AppRun.Gallery.fill(1);
        // Granted on the application before the picker is built, so its start finds storage
        // readable.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTrendsActivity.class).putExtra("uid", me.get("id").getAsString())).setup().get();
        list.findViewById(R.id.send_trends).performClick();
        // The click only records the intent; the post screen is built from it on the next line.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SendVideoActivity.class.getName(), next.getComponent().getClassName());

        SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class, next).setup().get();
        // 发布 takes taps once the post has its video and a text: the video from the gallery (从图库选择) first
        send.findViewById(R.id.sel_image).performClick();
        // Lets the bottom menu's dialog fragment commit so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        ((androidx.fragment.app.DialogFragment) send.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog")).getView().findViewById(R.id.menu_2).performClick();
        // The recorded request intent is kept, because receiveResult looks up the request code by
        // this same intent.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        // visible() gives the list a layout pass, so getChildAt(0) below has a row to click.
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class, pick).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) photos.findViewById(R.id.photo_list)).getChildAt(0).findViewById(R.id.checkbox).performClick();
        photos.sendButton.performClick();
        // Hands the picker's result intent back to the post screen as if the picker had finished
        // with RESULT_OK.
        shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        ShadowLooper.idleMainLooper();
        ((EditText) send.findViewById(R.id.edit)).setText("今天天气不错");
        send.findViewById(R.id.send_btn).performClick();
        // Posting finishes the screen once it succeeds; waiting on that lets the upload reach the
        // store before the check.
        waitFor(send::isFinishing);
        assertEquals("今天天气不错", backend.store.trends.get(0).get("title").getAsString());
    }

    // My trends screen opens with 视频 marked as the chosen tab; a tap on 动态 shows its page and moves the mark there.
    @Test
    public void myTrendsTabMarkFollowsThePage() {
        // visible() so the tab marks have real visibility states to compare.
        UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTrendsActivity.class).putExtra("uid", me.get("id").getAsString())).setup().visible().get();
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.videos_ind).getVisibility());
        list.findViewById(R.id.trends).performClick();
        // Lets the page switch and the mark update posted by the click run.
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.trends_ind).getVisibility());
        assertEquals(android.view.View.INVISIBLE, list.findViewById(R.id.videos_ind).getVisibility());
    }

    // A video of my trends opens on its own page (with its back key), and the player plays a video until
    // its back key (both screens' layouts were missing).
    @Test
    public void myVideoOpensOnItsPageAndInThePlayer() throws Exception {
        JsonObject video = new JsonObject();
        video.addProperty("trend_id", "uv1");
        video.addProperty("user_id", me.get("id").getAsString());
        video.addProperty("type", "3");
        video.addProperty("title", "我的视频");
        JsonObject file = new JsonObject();
        file.addProperty("file_url", "http://127.0.0.1:" + Backend.port() + "/video/uv1.mp4");
        JsonArray files = new JsonArray();
        files.add(file);
        video.add("content", files);
        // Stores a SysInit built from a fresh Parcel under "sysInit" in MMKV, so screens that read
        // that key at start find an object there.
        MMKV.defaultMMKV().encode("sysInit", new SysInit(android.os.Parcel.obtain())); // as the app's start leaves it
        // The store is shared with the backend that serves the screens' requests, so each edit
        // here holds its lock.
        synchronized (backend.store) {
            backend.store.trends.add(video);
        }
        // The finally removes the added video even when an assertion fails, so later tests do not
        // list it.
        try {
            UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserTrendsActivity.class).putExtra("uid", me.get("id").getAsString())).setup().visible().get();
            // A one-element array lets the lambda below hand the fragment it found back out.
            TrendsFragment[] videos = new TrendsFragment[1];
            // Waits until a TrendsFragment has an adapter and its list has laid out at least one
            // row, since the rows arrive only after the trends are loaded.
            waitFor(() -> {
                for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments())
                    if (f instanceof TrendsFragment && ((TrendsFragment) f).adapter != null) videos[0] = (TrendsFragment) f;
                return videos[0] != null && ((ViewGroup) videos[0].getView().findViewById(R.id.recyclerView)).getChildCount() > 0;
            });
            ((ViewGroup) videos[0].getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            Intent page = shadowOf(list).getNextStartedActivity();
            assertEquals(UserVideoActivity.class.getName(), page.getComponent().getClassName());
            // Gives every media source a 15000 ms duration and 0 ms preparation delay, so the
            // shadowed MediaPlayer can prepare the video URL without loading it.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
            UserVideoActivity user = Robolectric.buildActivity(UserVideoActivity.class, page).setup().get();
            // Waits until the page's layout, with its back key, has been inflated.
            waitFor(() -> user.findViewById(R.id.title_back) != null);
            assertTrue(user.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoFragment);
            assertEquals(android.view.View.VISIBLE, user.findViewById(R.id.title_back).getVisibility()); // the page shows its back key

        // launch records the start on the video page's activity, and the player is then built from
        // that recorded intent.
        VideoPlayerActivity.launch(user, file.get("file_url").getAsString());
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
            player.findViewById(R.id.iv_back).performClick();
            assertTrue(player.isFinishing());
        } finally {
            // Removed under the same lock as the add.
            synchronized (backend.store) {
                backend.store.trends.remove(video);
            }
        }
    }

    // A like counts on the trend, and its detail shows the count, that I like it and, on 赞, when I did.
    @Test
    public void likedTrendShowsItsCountAndMyLike() throws Exception {
        JsonObject trend = new JsonObject();
        trend.addProperty("id", "t19");
        trend.addProperty("trend_id", "t19");
        trend.addProperty("user_id", me.get("id").getAsString());
        trend.addProperty("title", "今天天气不错");
        trend.addProperty("type", "1");
        trend.addProperty("likes_number", "0");
        synchronized (backend.store) {
            // Drops any earlier "t19", so a rerun in the same store still starts from one trend
            // with zero likes.
            backend.store.trends.removeIf(t -> t.get("trend_id").getAsString().equals("t19"));
            backend.store.trends.add(trend);
        }
        // Likes the trend straight through the API client before the detail opens; a null first
        // argument is passed as is, and the reply's code must be 0.
        assertEquals(0, app.network.ApiClient.api.service().likeTrend(null, "t19").execute().body().getCode());
        TrendsDetailActivity detail = Robolectric.buildActivity(TrendsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrendsDetailActivity.class).putExtra("id", "t19")).setup().get();
        // detail.trend stays null until the detail has been loaded from the backend.
        waitFor(() -> detail.trend != null);
        // With likes_number starting at "0", the one like above makes the tab read "赞 1".
        assertEquals("赞 1", detail.binding.likeTab.getText().toString());
        assertEquals("1", detail.trend.getIs_like());
        // its 赞 tab lists who liked it with when each like was made
        detail.binding.likeTab.performClick();
        // Lets the tab click commit the likes fragment, which is then found under its class name
        // as tag.
        ShadowLooper.idleMainLooper();
        com.dx.prilalia.fragment.TrendLikesFragment likes = (com.dx.prilalia.fragment.TrendLikesFragment)
                detail.getSupportFragmentManager().findFragmentByTag(com.dx.prilalia.fragment.TrendLikesFragment.class.getName());
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) likes.binding.first;
        waitFor(() -> rows.getChildCount() > 0);
        String time = ((app.adapter.CommentHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding.timeText.getText().toString();
        // LocalDate.now() prints as yyyy-MM-dd, so the like time must be today's date, a space and
        // a two-digit hh:mm:ss; the time itself is the assertion's message.
        assertTrue(time, time.matches(java.time.LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d")); // liked just now
    }

    // On another user's trends each key does what it says: the like key likes, the avatar opens her
    // profile; 删除 stands only on one's own.
    @Test
    public void herTrendsKeysDoWhatTheySay() throws Exception {
        JsonObject her = backend.store.userByMobile("13900000006");
        JsonObject trend = new JsonObject();
        trend.addProperty("id", "t18");
        trend.addProperty("trend_id", "t18");
        trend.addProperty("user_id", her.get("id").getAsString());
        trend.addProperty("title", "她的动态");
        trend.addProperty("type", "1");
        trend.addProperty("likes_number", "0");
        synchronized (backend.store) {
            // Same cleanup as for "t19", here for "t18".
            backend.store.trends.removeIf(t -> t.get("trend_id").getAsString().equals("t18"));
            backend.store.trends.add(trend);
        }
        HomeTrendsActivity list = Robolectric.buildActivity(HomeTrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeTrendsActivity.class).putExtra("uid", her.get("id").getAsString())).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list.binding.content;
        waitFor(() -> rows.getChildCount() > 0);
        android.view.View row = rows.getChildAt(0);
        // Her trend's row must hide its delete key.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.trend_delete).getVisibility());
        row.findViewById(R.id.trend_like).performClick();
        // The test polls the store's own row object, so it passes only once the like has reached
        // the backend and updated that row.
        waitFor(() -> "1".equals(trend.get("likes_number").getAsString()));
        assertEquals("1", trend.get("likes_number").getAsString());
        row.findViewById(R.id.trend_avatar).performClick();
        // The avatar click must record a start of her profile screen.
        assertEquals(HomePageActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // The settings' report centre names no user; its report is taken all the same. A finger on its add key
    // (off the key's middle) opens the picture picker.
    @Test
    public void reportCentreWithoutUserIsTaken() throws Exception {
        // Built without extras, so the report names no user.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // config is filled once the screen has loaded its settings; the add key is laid out only
        // after that.
        waitFor(() -> report.config != null);
        android.view.View add = ((ViewGroup) report.findViewById(R.id.recyclerView)).getChildAt(0);
        // Taps at a quarter of the width and height, off the key's centre, so a touch away from
        // the middle must still open the picker.
        touch(add, add.getWidth() / 4f, add.getHeight() / 4f);
        Intent picker = shadowOf(report).getNextStartedActivity();
        // A missing intent turns into null, so the check fails as an assertion instead of a
        // NullPointerException.
        assertEquals(com.dx.prilalia.commonview.photo.PhotosActivity.class.getName(), picker == null ? null : picker.getComponent().getClassName());
        report.views.submitButton.performClick();
        // The report is taken asynchronously; the toast text is polled until it appears.
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    // The picture preview follows a swipe: its counter, and 选择 picks the picture swiped to.
    @Test
    public void previewFollowsTheSwipe() {
        java.util.ArrayList<app.media.MediaItem> pictures = new java.util.ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            app.media.MediaItem picture = new app.media.MediaItem();
            picture.path = "/sdcard/DCIM/Camera/" + name;
            picture.uri = Uri.fromFile(new java.io.File(picture.path));
            picture.mimeType = "image/jpeg";
            pictures.add(picture);
        }
        // The preview takes its pictures from the TempDataUtil singleton, so the list must be set
        // before the activity is built.
        com.dx.prilalia.util.TempDataUtil.instance().adapterList = pictures;
        com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity preview =
                Robolectric.buildActivity(com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity.class).setup().get();
        // Page index 1 is shown as the 1-based counter over 3 pictures: "2/3".
        preview.viewPager.setCurrentItem(1);
        assertEquals("2/3", preview.pageCountView.getText().toString());
        preview.selectView.performClick();
        // selectedPaths must hold exactly the second picture's path and nothing else.
        assertEquals(java.util.List.of(pictures.get(1).path), preview.selectedPaths);
    }

    // The picture viewer (here, the report's pictures) goes to the next picture under a finger's swipe; a touch
    // on the picture closes it and saves nothing (no storage asked for).
    @Test
    public void viewerSwipesAndATouchSavesNothing() {
        java.util.ArrayList<com.dx.prilalia.commonview.photo.show.entity.ImageInfos> pictures = new java.util.ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            pictures.add(new com.dx.prilalia.commonview.photo.show.entity.ImageInfos("/sdcard/DCIM/Camera/" + name));
        }
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // startPreview records an intent on the caller that opens at index 0; the viewer is built
        // from it.
        com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity.startPreview(caller, 0, pictures);
        com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity viewer = Robolectric.buildActivity(
                com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Lets the viewer finish laying out and loading before touch events arrive.
        ShadowLooper.idleMainLooper();
        android.view.View screen = viewer.getWindow().getDecorView();
        float y = screen.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // Presses at 80% of the width, at mid height, to start a leftward swipe.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, screen.getWidth() * 0.8f, y, 0));
        // Six moves 16 ms apart, each 10% of the width further left, reach 20% of the width; that
        // is 60% of the screen in about 96 ms, enough for the pager to turn to the next page.
        for (int i = 1; i <= 6; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    screen.getWidth() * (0.8f - 0.1f * i), y, 0));
        }
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, screen.getWidth() * 0.2f, y, 0));
        // Advances the clock 800 ms so the pager's settle animation completes before the page is
        // read.
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // Page index 1 of 3 pictures shows "2/3".
        assertEquals("2/3", viewer.pageIndexText.getText().toString());
        touch(screen, screen.getWidth() / 2f, screen.getHeight() / 4f);
        // No permission requested means the touch did not try to save the picture to storage.
        assertEquals(null, shadowOf(viewer).getLastRequestedPermission());
        assertTrue(viewer.isFinishing());
    }

    /** A finger's tap (down, then up 50 ms later) at x, y of the view. */
    private static void touch(android.view.View view, float x, float y) {
        // Both events share the down time t; the up is stamped t + 50, well under the long-press
        // timeout, so the view treats the pair as a tap.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the looper clock 50 ms so the pending press checks run before the up arrives.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click after ACTION_UP, so this idle is what makes the click handler
        // run.
        ShadowLooper.idleMainLooper();
    }

    /** The host's media store as the album reads it: one image row. */
    public static final class OneImageStore extends android.content.ContentProvider {
        /**
         * Returning true tells the framework the provider is ready to answer queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor's columns are exactly the caller's projection, whatever it asks for.
            MatrixCursor c = new MatrixCursor(projection);
            // Only queries on the external images URI get the row; any other URI gets an empty
            // cursor. addRow needs one value per projected column, so the album's projection must
            // ask for eight columns in the order these values are listed, or MatrixCursor throws
            // IllegalArgumentException.
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                c.addRow(new Object[]{7L, "/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1L, "image/jpeg", 480, 640, 1024});
            return c;
        }
        /**
         * The provider only answers reads: getType and insert return null, and delete and update
         * change nothing and return 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // With storage allowed the album lists the images the media store holds, in their folder; a tap previews one.
    @Test
    public void albumListsTheStoredImage() {
        // Registered under MediaStore.AUTHORITY, so the album's resolver queries reach
        // OneImageStore instead of the system media store.
        Robolectric.setupContentProvider(OneImageStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The one row from OneImageStore gives one photo.
        assertEquals(1, album.allPhotos.size());
        // The folder is named after the path's parent directory, "Camera".
        assertEquals("Camera", album.folderNames.get(0));
        // tapping the picture opens its preview at its place in the list
        androidx.recyclerview.widget.RecyclerView.Adapter grid = album.photoGrid.getAdapter();
        // The grid's last position is used, so the check holds even when the grid shows other
        // items before the photos.
        int last = grid.getItemCount() - 1;
        // The cell is made and bound by hand through the adapter, so the test does not depend on a
        // layout pass to create it.
        app.album.AlbumViewHolder cell = (app.album.AlbumViewHolder) grid.createViewHolder(album.photoGrid, grid.getItemViewType(last));
        grid.bindViewHolder(cell, last);
        cell.videoIcon.performClick();
        // The preview must open at index 0, the photo's place in the list; -1 is the default if
        // the extra is missing.
        assertEquals(0, shadowOf(album).getNextStartedActivity().getIntExtra("index", -1));
    }

    // The picture preview turned with the phone (made again, its list handed over once) closes instead of crashing.
    @Test
    public void previewTurnedWithThePhoneCloses() {
        app.media.MediaItem picture = new app.media.MediaItem();
        picture.path = "/sdcard/DCIM/Camera/a.jpg";
        picture.uri = Uri.fromFile(new java.io.File(picture.path));
        picture.mimeType = "image/jpeg";
        // Handed over as a mutable ArrayList through the singleton, once, before the first build
        // only.
        com.dx.prilalia.util.TempDataUtil.instance().adapterList = new java.util.ArrayList<>(java.util.List.of(picture));
        org.robolectric.android.controller.ActivityController<com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity> preview =
                Robolectric.buildActivity(com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity.class).setup();
        // recreate destroys the activity and builds a new one from the same controller; get() then
        // returns the new instance.
        preview.recreate();
        assertTrue(preview.get().isFinishing());
    }

    // A video recorded in the picker comes back as a file uri (no media row); it is posted with its text.
    @Test
    public void videoRecordedInThePickerIsPosted() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendVideoActivity.class).putExtra("send_video", true)).setup().get();
        send.findViewById(R.id.sel_image).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.fragment.app.DialogFragment) send.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog")).getView().findViewById(R.id.menu_2).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        // The recorded file's path sits under the public DCIM/Camera directory.
        java.io.File video = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/VID_1.mp4");
        Intent recorded = new Intent().putExtra("file_can_read", true).putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT,
                new java.util.ArrayList<>(java.util.List.of(Uri.parse("file://" + video.getPath()))));
        // what the phone's decoder gives for the file: a frame in the middle of its 15 s, where the platform takes a thumbnail
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                7_500_000L, android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888));
        // Delivered against the same request intent, so the request code matches.
        shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, recorded);
        ShadowLooper.idleMainLooper();
        ((EditText) send.findViewById(R.id.edit)).setText("刚录的视频");
        send.findViewById(R.id.send_btn).performClick();
        waitFor(send::isFinishing);
        // anyMatch, not an index, because other trends may already be in the store.
        assertTrue(backend.store.trends.stream().anyMatch(t -> "刚录的视频".equals(t.get("title").getAsString())));
    }

    // A video of 0 bytes picked from the gallery is refused with 视频处理错误, and no 正在处理视频 stays over the screen.
    @Test
    public void emptyVideoIsRefusedWithoutAProgressLeftOver() throws Exception {
        com.prilalia.app.AppRun.Gallery.fill(1);
        // Opening and closing an output stream leaves the file at 0 bytes.
        new java.io.FileOutputStream(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/VID_1.mp4")).close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendVideoActivity.class).putExtra("send_video", true)).setup().get();
        send.findViewById(R.id.sel_image).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.fragment.app.DialogFragment) send.getSupportFragmentManager().findFragmentByTag("BottomMenuDialog")).getView().findViewById(R.id.menu_2).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        com.dx.prilalia.commonview.photo.PhotosActivity photos = Robolectric.buildActivity(com.dx.prilalia.commonview.photo.PhotosActivity.class, pick).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) photos.findViewById(R.id.photo_list)).getChildAt(0).findViewById(R.id.checkbox).performClick();
        photos.sendButton.performClick();
        shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        ShadowLooper.idleMainLooper();
        ((EditText) send.findViewById(R.id.edit)).setText("空的视频");
        send.findViewById(R.id.send_btn).performClick();
        // A single idle, then the toast and the dialog state are read.
        ShadowLooper.idleMainLooper();
        assertEquals("视频处理错误", ShadowToast.getTextOfLatestToast());
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown or when the latest one has been dismissed.
        assertTrue(shown == null || !shown.isShowing());
    }

    // Another user's trend detail shows its hello key, which was hidden for her trends too.
    @Test
    public void herTrendDetailShowsItsHelloKey() throws Exception {
        JsonObject her = backend.store.userByMobile("13900000006");
        JsonObject trend = new JsonObject();
        trend.addProperty("id", "t18h");
        trend.addProperty("trend_id", "t18h");
        trend.addProperty("user_id", her.get("id").getAsString());
        trend.addProperty("title", "她的动态");
        trend.addProperty("type", "1");
        trend.addProperty("likes_number", "0");
        synchronized (backend.store) {
            // Drops an earlier "t18h" so the detail loads exactly this row.
            backend.store.trends.removeIf(t -> t.get("trend_id").getAsString().equals("t18h"));
            backend.store.trends.add(trend);
        }
        TrendsDetailActivity detail = Robolectric.buildActivity(TrendsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrendsDetailActivity.class).putExtra("id", "t18h")).setup().get();
        waitFor(() -> detail.trend != null);
        // The hello key must be visible on another user's trend.
        assertEquals(android.view.View.VISIBLE, detail.binding.userActionButton.getVisibility());
    }

    // The video page turned with the phone (made again) keeps one video page, not two stacked.
    @Test
    public void videoPageTurnedWithThePhoneKeepsOneVideoPage() {
        MMKV.defaultMMKV().encode("sysInit", new SysInit(android.os.Parcel.obtain())); // as the app's start leaves it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        // A separate account keeps the page's content free of trends other tests added.
        String uid = backend.store.userByMobile("13900000025").get("id").getAsString(); // a user of her own, no trends left by others
        org.robolectric.android.controller.ActivityController<UserVideoActivity> page = Robolectric.buildActivity(UserVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserVideoActivity.class).putExtra("uid", uid)).setup();
        // Rebuilds the activity as a rotation would; the fragment manager restores its saved
        // fragments.
        page.recreate();
        ShadowLooper.idleMainLooper();
        // Counts VideoFragment instances among the new activity's top-level fragments; a restored
        // one plus a freshly added one would make 2.
        long videos = page.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).count();
        assertEquals(1, videos);
    }

    // In the album, the folder toggle slides the folder panel into place.
    @Test
    public void albumFolderPanelSlidesIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().visible().get();
        album.folderToggle.performClick();
        // Advances the main looper by 300 ms so the panel's slide animation reaches its end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(android.view.View.VISIBLE, album.folderPanel.getVisibility());
        // A translationY of 0 means the panel rests where its layout puts it.
        assertEquals(0f, album.folderPanel.getTranslationY(), 0f);
    }

    // The picture viewer opened with a plain path list ("imagelist") pages through those pictures.
    @Test
    public void viewerShowsAPlainPathList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity.class)
                .putStringArrayListExtra("imagelist", new java.util.ArrayList<>(java.util.List.of("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg")));
        com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity viewer = Robolectric.buildActivity(
                com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity.class, intent).setup().get();
        // The pager's adapter must hold one page per path: 2.
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
    }

    // A video page's comments and its whole title (the cut title's 全文 key) turned with the phone close instead of
    // crashing: their trend was handed over once.
    @Test
    public void videoCommentsAndTitleTurnedWithThePhoneClose() throws Exception {
        // Same MMKV and media setup as the other video page test.
        MMKV.defaultMMKV().encode("sysInit", new SysInit(android.os.Parcel.obtain())); // as the app's start leaves it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        String uid = backend.store.userByMobile("13900000027").get("id").getAsString();
        JsonObject video = new JsonObject();
        video.addProperty("trend_id", "uc1");
        video.addProperty("user_id", uid);
        video.addProperty("type", "3");
        video.addProperty("title", "她的视频");
        JsonObject file = new JsonObject();
        file.addProperty("file_url", "http://127.0.0.1:" + Backend.port() + "/video/uc1.mp4");
        JsonArray files = new JsonArray();
        files.add(file);
        video.add("content", files);
        synchronized (backend.store) {
            // Drops an earlier "uc1" so this user has exactly this video.
            backend.store.trends.removeIf(t -> t.get("trend_id").getAsString().equals("uc1"));
            backend.store.trends.add(video);
        }
        org.robolectric.android.controller.ActivityController<UserVideoActivity> page = Robolectric.buildActivity(UserVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserVideoActivity.class).putExtra("uid", uid)).setup().visible();
        // A supplier, not a variable, because each recreate replaces the activity and its
        // fragments; every call looks the feed up again from page.get().
        java.util.function.Supplier<com.dx.prilalia.fragment.VideoFeedFragment> feed = () -> (com.dx.prilalia.fragment.VideoFeedFragment) page.get().getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof com.dx.prilalia.fragment.VideoFeedFragment).findFirst().orElse(null);
        // Each pair is a view id name in the feed's row and the tag its click shows the fragment
        // under: comments first, then the whole title.
        for (String[] key : new String[][] {{"video_comment", "VideoInfoFragment"}, {"open_txt", "VideoInfoDialogFragment2"}}) {
            // Waits for the feed's pager to have a page with the video row before clicking in it.
            waitFor(() -> feed.get() != null && feed.get().viewPager != null && feed.get().viewPager.getChildCount() > 0);
            // getIdentifier resolves the id by its name at run time, so one loop handles both
            // keys.
            feed.get().viewPager.getChildAt(0).findViewById(page.get().getResources().getIdentifier(key[0], "id", page.get().getPackageName())).performClick();
            ShadowLooper.idleMainLooper();
            // The click must have added the fragment under its tag before the rotation.
            assertTrue(feed.get().getChildFragmentManager().findFragmentByTag(key[1]) != null);
            page.recreate();
            waitFor(() -> feed.get() != null);
            // After the rebuild the fragment must be gone instead of restored.
            assertEquals(null, feed.get().getChildFragmentManager().findFragmentByTag(key[1]));
        }
    }
}

package com.prilalia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dx.prilalia.commonview.photo.AlbumActivity;

import com.dx.prilalia.model.User;
import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowToast;

/** Jobs 21, 22 and 33 as they run from the mine page and the settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTrendsJobsTest {
    private Backend backend;
    private JsonObject me;

    @Before
    public void setUp() {
        backend = Backend.start();
        me = backend.store.userByMobile("13900000005");
        me.addProperty("nickname", "me" + me.get("id").getAsString());
        me.addProperty("complete", 0);
        User user = new User();
        user.setUser_id(me.get("id").getAsString());
        user.setToken(backend.store.newToken(me));
        MyApplication.getInstance().setUser(user);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    // Job 21: my trends screen's publish button opens the post screen; a text post lands in the trends.
    @Test
    public void publishFromMyTrendsPostsText() throws Exception {
        UserTrendsActivity list = Robolectric.buildActivity(UserTrendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTrendsActivity.class).putExtra("uid", me.get("id").getAsString())).setup().get();
        list.findViewById(R.id.send_trends).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SendVideoActivity.class.getName(), next.getComponent().getClassName());

        SendVideoActivity send = Robolectric.buildActivity(SendVideoActivity.class, next).setup().get();
        ((EditText) send.findViewById(R.id.edit)).setText("今天天气不错");
        send.findViewById(R.id.send_btn).performClick();
        waitFor(send::isFinishing);
        assertEquals("今天天气不错", backend.store.trends.get(0).get("title").getAsString());
    }

    // Job 33: the settings' report centre names no user; its report is taken all the same.
    @Test
    public void reportCentreWithoutUserIsTaken() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        waitFor(() -> report.config != null);
        report.views.submitButton.performClick();
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** The host's media store as the album reads it: one image row. */
    public static final class OneImageStore extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                c.addRow(new Object[]{7L, "/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1L, "image/jpeg", 480, 640, 1024});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // Job 22: with storage allowed the album lists the images the media store holds, in their folder; a tap previews one.
    @Test
    public void albumListsTheStoredImage() {
        Robolectric.setupContentProvider(OneImageStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(1, album.allPhotos.size());
        assertEquals("Camera", album.folderNames.get(0));
        // tapping the picture opens its preview at its place in the list
        androidx.recyclerview.widget.RecyclerView.Adapter grid = album.photoGrid.getAdapter();
        int last = grid.getItemCount() - 1;
        app.album.AlbumViewHolder cell = (app.album.AlbumViewHolder) grid.createViewHolder(album.photoGrid, grid.getItemViewType(last));
        grid.bindViewHolder(cell, last);
        cell.videoIcon.performClick();
        assertEquals(0, shadowOf(album).getNextStartedActivity().getIntExtra("index", -1));
    }
}

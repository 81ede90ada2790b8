/*
 * Opens the album screen with videos allowed and no camera cell, switches to its video tab, and
 * waits until the first cell of the grid has a drawable.
 */
package com.dx.prilalia.commonview.photo;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import com.prilalia.app.AppRun;
import com.prilalia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The album's 视频 tab shows each video's picture in its cell (pictures decode to their pixels here). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumVideoCellTest {
    @Test
    public void videoCellShowsItsPicture() throws Exception {
        AppRun.Gallery.fill(1);
        // This is granted before the screen is built, so the album can read media storage as soon
        // as it starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("hasVideo", true).putExtra("isShowCamera", false)).setup().visible().get();
        album.videoTab.performClick();
        ShadowLooper.idleMainLooper();
        ImageView cell = album.photoGrid.getChildAt(0).findViewById(R.id.photo_iv);
        // The picture is not set at once, so this loop runs up to 200 rounds of main-looper idling
        // and 25 ms sleeps, about 5 s, before the check.
        for (int i = 0; i < 200 && cell.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(cell.getDrawable());
    }
}

/*
 * Tests the gift animation download and playback under Robolectric, against a local HTTP server
 * that serves one animation file and answers 404 for a second one. Every payload posted on
 * "event_down_gift" is collected in played. waitForDownload repeatedly runs the main looper until
 * something is posted or its time runs out. The last test gives every media source a 2000 ms
 * duration and advances the main looper's clock past the end of that video.
 */
package com.prilalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prilalia.activity.ShowGiftActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bus.SubscriptionRegistry;

/** A gift whose animation is not on the device yet: the chat downloads it and then plays it. */
@RunWith(RobolectricTestRunner.class)
public class GiftAnimationTest {
    private HttpServer server;
    private final SubscriptionRegistry events = new SubscriptionRegistry();
    private final List<Object> played = new ArrayList<>();

    @Before
    public void serveGifts() throws Exception {
        // Port 0 makes the system pick a free port, so url() must read the real port back from the
        // server; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "rose-animation".getBytes("UTF-8");
        server.createContext("/gift/rose.mp4", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/gift/gone.mp4", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // Each posted payload is stored as it arrives; the first test reads it back as the saved
        // file path.
        events.register("event_down_gift", played::add);
    }

    @After
    public void stop() {
        events.clear();
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/gift/" + name;
    }

    private void waitForDownload(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The loop ends early as soon as anything is posted; otherwise it runs until the deadline.
        while (played.isEmpty() && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, so a post queued there reaches played
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadedAnimationIsPostedAndThenFoundLocally() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The file must not be found before the download, so a later match can only come from this
        // download.
        assertNull(app.getGiftAnimationFile(url("rose.mp4")));

        app.downGiftAnimation(url("rose.mp4"), "g1", "chat");
        waitForDownload(10000);

        assertEquals(1, played.size());
        String path = (String) played.get(0);
        // The posted path and the later lookup must agree, and the file must hold exactly the
        // bytes that were served.
        assertEquals(path, app.getGiftAnimationFile(url("rose.mp4")));
        assertEquals("rose-animation", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
    }

    @Test
    public void failedDownloadPostsNothing() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.downGiftAnimation(url("gone.mp4"), "g2", "chat");
        // Since nothing should arrive, played stays empty and the loop always waits the full 1500
        // ms.
        waitForDownload(1500);

        assertTrue(played.isEmpty());
        assertNull(app.getGiftAnimationFile(url("gone.mp4")));
    }

    /** The gift screen plays the animation with the system player and closes when the video ends. */
    @Test
    public void giftScreenClosesWhenItsAnimationEnds() throws Exception {
        File video = File.createTempFile("gift", ".mp4");
        // Every data source reports a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGiftActivity.class).putExtra("path", video.getPath());
        ShowGiftActivity screen = Robolectric.buildActivity(ShowGiftActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        // The total is now 2100 ms, which is past the 2000 ms end, so the screen must be closing.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }
}

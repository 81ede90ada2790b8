package com.dx.prilalia.callplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dx.prilalia.activity.setting.FeedBackActivity;
import com.dx.prilalia.activity.setting.VideoFpsSettingActivity;
import com.prilalia.activity.CallWarnActivity;
import com.prilalia.activity.CallWarnStopActivity;
import com.prilalia.app.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 43, the call warnings the system's command messages open (as MainReceiveListener starts
 * them): the warning shows the server's message and closes on confirm, back does not close it;
 * the stop notice's second button leads to feedback. Job 45, the video picture settings: the
 * frame rate and resolution picked are what the call SDK is set up with next.
 */
@RunWith(RobolectricTestRunner.class)
public class CallWarnAndVideoSettingsJobsTest {
    private static Intent warning(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("t", 0).putExtra("message", "请文明通话");
    }

    @Test
    public void warningsShowTheMessageAndLeadOn() {
        CallWarnActivity warn = Robolectric.buildActivity(CallWarnActivity.class, warning(CallWarnActivity.class)).setup().get();
        assertEquals("请文明通话", ((TextView) warn.findViewById(R.id.temp3)).getText().toString());
        assertTrue(warn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!warn.isFinishing());
        warn.findViewById(R.id.temp5).performClick();
        assertTrue(warn.isFinishing());

        CallWarnStopActivity stop = Robolectric.buildActivity(CallWarnStopActivity.class, warning(CallWarnStopActivity.class)).setup().get();
        assertEquals("请文明通话", ((TextView) stop.findViewById(R.id.temp3)).getText().toString());
        stop.findViewById(R.id.temp7).performClick();
        assertTrue(stop.isFinishing());
        assertEquals(FeedBackActivity.class.getName(), shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedFrameRateAndResolutionAreKept() {
        VideoFpsSettingActivity fps = Robolectric.buildActivity(VideoFpsSettingActivity.class).setup().get();
        fps.findViewById(R.id.fps_30).performClick();
        fps.findViewById(R.id.temp13).performClick();
        fps.findViewById(R.id.confirm_button).performClick();
        assertTrue(fps.isFinishing());
        assertEquals(30, MMKV.defaultMMKV().decodeInt("VideoFps"));
        assertEquals("1280*720", MMKV.defaultMMKV().decodeString("VideoResolution"));
    }
}

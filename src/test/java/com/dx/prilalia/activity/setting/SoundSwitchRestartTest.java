package com.dx.prilalia.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Switch;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message-setting switches the user turns off stay off after the app is started again. */
@RunWith(RobolectricTestRunner.class)
public class SoundSwitchRestartTest {
    @Test
    public void soundSwitchTurnedOffStaysOffAfterRestart() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MMKV.defaultMMKV().encode("userId", "42");

        Switch sound = new Switch(app);
        sound.setChecked(true);
        sound.setOnCheckedChangeListener(new VibrateSoundSwitchListener(1));
        sound.setPressed(true);
        sound.setChecked(false);
        // a change made by code, not by the user's tap, is not saved
        Switch vibrate = new Switch(app);
        vibrate.setChecked(true);
        vibrate.setOnCheckedChangeListener(new VibrateSoundSwitchListener(0));
        vibrate.setChecked(false);

        MMKV.initialize(app); // the app starts again: the values come from the file
        MMKV mmkv = MMKV.defaultMMKV();
        String userId = mmkv.decodeString("userId");
        assertFalse(mmkv.decodeBool(userId + "_sound", true));
        assertTrue(mmkv.decodeBool(userId + "_vibrate", true));
    }
}

/*
 * Reacts to audio devices being connected or disconnected, with mode choosing the owner and the
 * reaction. Mode 0 casts owner to Test4Activity and only writes a log line for wired headsets and
 * headphones. Every other mode casts owner to CallPlusManager2, posts an event_audio_device_change
 * code on TagBus and sets or clears one of its two flags: wired devices drive
 * audioDeviceRegistered, and Bluetooth SCO or A2DP devices drive audioRouteActive. The add and
 * remove handlers mirror each other, and an owner whose type does not match mode fails with
 * ClassCastException at the cast.
 */
package app.callback;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.util.Log;

import com.dx.prilalia.activity.test.Test4Activity;
import com.dx.prilalia.callplus.CallPlusManager2;
import com.dx.prilalia.util.AppLogger;

import app.bus.TagBus;

public final class AudioDeviceListener extends AudioDeviceCallback {

    /**
     * 0 selects the Test4Activity logging path; any other value selects the CallPlusManager2 path.
     */
    public final int mode;

    public final Object owner;

    public AudioDeviceListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    /**
     * Android also calls this right after the callback is registered, listing the devices already
     * present, so a headset plugged in earlier still sets the flags.
     */
    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] infos) {
        int count;
        Object owner = this.owner;

        switch (mode) {
            case 0:
                count = infos.length;

                for (int i = 0; i < count; ++i) {
                    AudioDeviceInfo deviceInfo = infos[i];
                    // Every wired headset or headphones device in the list is logged once.
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        int ignored = Test4Activity.EMPTY_STATE;
                        Test4Activity activity = (Test4Activity) owner;
                        activity.log_w("mlpx  onAudioDevicesAdded");
                    }
                }
                break;

            default:

                // At most one of these flags becomes true because the loop stops at its first
                // match; a list with neither device kind leaves both false, and only the debug log
                // runs.
                boolean newWired = false;
                boolean newBt = false;
                count = infos.length;

                // Only the first wired or Bluetooth device in the list is taken into account
                for (int i = 0; i < count; ++i) {
                    AudioDeviceInfo deviceInfo = infos[i];
                    if (deviceInfo.getType() != AudioDeviceInfo.TYPE_WIRED_HEADPHONES && deviceInfo.getType() != AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        // A list with a Bluetooth device ahead of a wired one reports only bt_added.
                        if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                            newBt = true;
                            break;
                        }
                    } else {
                        newWired = true;
                        break;
                    }
                }

                // The cast runs even when both flags are false, so a wrong owner type fails for
                // any device list.
                CallPlusManager2 callPlusManager = (CallPlusManager2) owner;

                // Codes 1 and 3 pair with 2 and 4 in onAudioDevicesRemoved, so subscribers can
                // tell wired from Bluetooth and arrival from removal.
                if (newWired) {
                    TagBus.getInstance().post(1, "event_audio_device_change");
                    callPlusManager.audioDeviceRegistered = true;
                }
                if (newBt) {
                    Log.w("CallListenerImpl", "onAudioDevicesAdded: bt_added");
                    TagBus.getInstance().post(3, "event_audio_device_change");
                    callPlusManager.audioRouteActive = true;
                }
                AppLogger.d("onAudioDevicesAdded wired_added=" + newWired + ", bt_added=" + newBt);
                break;
        }

    }
    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] infos) {
        int count;

        Object owner = this.owner;

        switch (mode) {
            // Other device types in the list pass without a log line.
            case 0:
                count = infos.length;
                for (int i = 0; i < count; ++i) {
                    AudioDeviceInfo deviceInfo = infos[i];
                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        int ignored = Test4Activity.EMPTY_STATE;
                        Test4Activity activity = (Test4Activity) owner;
                        activity.log_w("mlpx  onAudioDevicesRemoved");
                    }
                }
                break;

            default:
                // The same first-match rule applies here: a removal list holding both a wired and
                // a Bluetooth device clears only the flag of whichever comes first.
                boolean isWiredRemoved = false;
                boolean isBtRemoved = false;
                count = infos.length;

                for (int i = 0; i < count; ++i) {
                    AudioDeviceInfo deviceInfo = infos[i];
                    if (deviceInfo.getType() != AudioDeviceInfo.TYPE_WIRED_HEADPHONES && deviceInfo.getType() != AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                            isBtRemoved = true;
                            break;
                        }
                    } else {
                        isWiredRemoved = true;
                        break;
                    }
                }

                CallPlusManager2 callPlusManager2 = (CallPlusManager2) owner;

                if (isWiredRemoved) {
                    TagBus.getInstance().post(2, "event_audio_device_change");
                    callPlusManager2.audioDeviceRegistered = false;
                }
                if (isBtRemoved) {
                    TagBus.getInstance().post(4, "event_audio_device_change");
                    callPlusManager2.audioRouteActive = false;
                }
                AppLogger.d("onAudioDevicesRemoved wired_removed=" + isWiredRemoved + ", bt_removed=" + isBtRemoved);


                break;
        }

    }
}
